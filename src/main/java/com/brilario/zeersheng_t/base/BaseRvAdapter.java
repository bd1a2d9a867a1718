package com.brilario.zeersheng_t.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 *   通用adapter,泛型是数据的类型
 *
 *   @Override
 *   protected int getLayoutId(int viewType) {
 *      return 0;
 *   }
 *
 *   @Override
 *   protected void onAfterInflaterView(View view, int viewType) {  可无
 *
 *   }
 *
 *   @Override
 *   protected void bindData(BaseViewHolder holder, DataClass data, int position) {
 *
 *   }
 *
 */
public abstract class BaseRvAdapter<T> extends RecyclerView.Adapter<BaseViewHolder>{

    /**
     * Backing list for every item; the adapter owns it and starts it empty, so getItemCount is 0
     * until data is added.
     */
    protected List<T> dataList;
    protected Context mContext;

    protected OnItemRvClickListener onItemClickListener;
    protected OnItemLongClickListener onItemLongClickListener;

    public BaseRvAdapter(Context context) {
        this.mContext = context;
        dataList = new ArrayList<>();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the layout's own layout params
        // apply while RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        onAfterInflaterView(view, viewType);
        return new BaseViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

        // Listeners are set again on every bind, replacing the ones from the holder's previous
        // position.
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured from the bind, so it
                // follows moves since the last bind; it is NO_POSITION while a change waits for its
                // layout, and such a click is dropped.
                int position = holder.getBindingAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, position, getData(position));
                }
            }
        });
        holder.getRootView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getBindingAdapterPosition();
                if (onItemLongClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemLongClickListener.onItemLongClick(v, position);
                }
                // Returning false leaves the long press unconsumed, so a normal click can also
                // fire after it.
                return false;
            }
        });

        bindData(holder, dataList.get(position), position);

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }



    /**
     * 获得当前ItemView的布局文件id
     * @param viewType
     * @return
     */
    protected abstract int getLayoutId(int viewType);

    /**
     * ItemView被inflater出来的时候
     * 一般用于设置ItemView宽、高等
     * @param itemView
     * @param viewType
     */
    protected void onAfterInflaterView(View itemView, int viewType){}

    /**
     * 此处进行与View相关的数据绑定
     * @param holder
     * @param data 与此项相关的数据
     * @param position   ItemView对应的位置
     */
    protected abstract void bindData(BaseViewHolder holder, T data, int position);



    /**
     * 设置点击回调
     * @param onItemClickListener
     */
    public void setOnItemClickListener(@NonNull OnItemRvClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 设置长按监听器
     * @param onItemLongClickListener
     */
    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }




    //↓以下功能没有使用DiffUtil进行刷新，因此会影响数据的添加和删除的动画

    /**
     * 获取数据
     * @param position
     * @return
     */
    public T getData(int position){
        return dataList.get(position);
    }

    /**
     * 获取数据列表
     * @return
     */
    public List<T> getDataList() {
        // This returns the live backing list; changing it directly does not notify the adapter.
        return dataList;
    }

    /**
     * 添加数据
     * @param data
     */
    public void addData(T data) {
        dataList.add(data);
        // A full refresh is used for every change here, so no item animations run.
        notifyDataSetChanged();
    }

    /**
     * 添加数据到指定位置
     * @param position
     * @param data
     */
    public void addData(int position, T data) {
        dataList.add(position,data);
        notifyDataSetChanged();
    }

    /**
     * 添加一页数据
     * @param pageDatas
     */
    public void addDataList(List<T> pageDatas) {
        dataList.addAll(pageDatas);
        notifyDataSetChanged();
    }

    /**
     * 添加一页数据至指定位置
     * @param position
     * @param pageDatas
     */
    public void addDataList(int position, List<T> pageDatas) {
        // The position must be between 0 and the current size, or the list throws.
        dataList.addAll(position,pageDatas);
        notifyDataSetChanged();
    }

    /**
     * 删除指定数据
     * @param position
     */
    public void deleteData(int position) {
        dataList.remove(position);
        notifyDataSetChanged();
    }

    public void deleteDataWithAnim(int position) {
        dataList.remove(position);
        // Only the removed row is notified here, so rows after it keep the positions they were
        // bound with until rebound.
        notifyItemRemoved(position);
    }

    /**
     * 清空数据列表
     */
    public void clearDataList() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public void resetData(int position,T data) {
        dataList.set(position,data);
        notifyDataSetChanged();
    }

    public void resetDataWithAnim(int position,T data){
        dataList.set(position,data);
        notifyItemChanged(position);
    }

    /**
     * 用一页数据重置列表
     * @param pageDatas
     */
    public void resetDataList(List<T> pageDatas) {
        // Clearing first means an empty page leaves an empty list.
        dataList.clear();
        dataList.addAll(pageDatas);
        notifyDataSetChanged();
    }
}
