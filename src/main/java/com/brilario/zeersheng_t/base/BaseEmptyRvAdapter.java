/*
 * RecyclerView adapter that shows a single empty-view row in place of zero rows when isEmptyEnable
 * returns true and the data list is empty. onCreateViewHolder inflates either the empty layout or
 * the subclass item layout, depending on the view type. onBindViewHolder either calls bindEmpty,
 * or sets click and long-click listeners and calls bindData. When the adapter was built with a
 * RecyclerView that uses a GridLayoutManager, creating the empty view installs a span lookup so
 * the empty row spans the whole grid width.
 */
package com.brilario.zeersheng_t.base;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilario.zeersheng_t.R;

public abstract class BaseEmptyRvAdapter<T> extends BaseRvAdapter<T> {

    /**
     * getItemViewType returns only these two types, so getLayoutId(viewType) receives
     * VIEW_TYPE_ITEM for every data row.
     */
    public static final int VIEW_TYPE_EMPTY = -1;
    public static final int VIEW_TYPE_ITEM = 0;

    /**
     * Only read when the empty view is created, to detect a GridLayoutManager; with the
     * one-argument constructor the spans are never adjusted.
     */
    private RecyclerView recyclerView;

    public BaseEmptyRvAdapter(Context mContext) {
        super(mContext);
    }

    public BaseEmptyRvAdapter(Context mContext, RecyclerView recyclerView) {
        super(mContext);
        this.recyclerView = recyclerView;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView;
        if (viewType == VIEW_TYPE_EMPTY) {
            rootView = getEmptyView(parent);
            // The span lookup is installed only when an empty holder is created, which requires
            // the list to have been empty with the empty view enabled.
            if (recyclerView != null && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                setEmptyFitGridSpan((GridLayoutManager) recyclerView.getLayoutManager());
            }
        } else {
            rootView = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
            onAfterInflaterView(rootView, viewType);
        }
        return new BaseViewHolder(mContext, rootView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_EMPTY) {
            bindEmpty(holder);
        } else {
            // Listeners are set again on every bind because holders are recycled across positions.
            holder.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, holder.getLayoutPosition(), getData(position));
                    }
                }
            });

            holder.getRootView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.onItemLongClick(v, holder.getLayoutPosition());
                    }
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });

            bindData(holder, dataList.get(position), position);
        }
    }

    /**
     * Item总数量
     */
    @Override
    public int getItemCount() {
        if (isEmptyEnable()) {
            // Example: with the empty view enabled, an empty list counts as 1 and three items
            // count as 3; with it disabled, an empty list counts as 0.
            return dataList.isEmpty() ? 1 : dataList.size();
        } else {
            return dataList.size();
        }
    }

    /**
     * 当没有数据的时候，显示数据空布局
     */
    @Override
    public int getItemViewType(int position) {
        // The type does not depend on position; the empty type applies only to the single row that
        // getItemCount reports for an empty list.
        if (isEmptyEnable() && dataList.isEmpty()) {
            return VIEW_TYPE_EMPTY;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    /**
     * 使Empty布局占GridLayoutManager一行
     */
    protected void setEmptyFitGridSpan(final GridLayoutManager manager) {
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: on a 3-column grid, the empty row gets span 3 and fills the row; once
                // data exists, each item gets span 1. Setting this lookup replaces any span lookup
                // already set on the manager.
                return dataList.isEmpty() && isEmptyEnable() ? manager.getSpanCount() : 1;
            }
        });
    }

    /**
     * 获取Empty数据布局布局，子类可覆写
     *
     * @return 数据为空时显示的布局
     */
    protected View getEmptyView(ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(getEmptyLayoutId(), parent, false);
    }

    /**
     * 当无数据的时候，获取空据布局的布局id
     */
    protected int getEmptyLayoutId() {
        return R.layout.item_empty;
    }

    /**
     * 获取一个默认的EmptyTextView
     */
    protected TextView getDefaultEmptyText() {
        // Subclasses can return this from an overridden getEmptyView. The height 100 is in pixels,
        // while setTextSize(12) is in sp.
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        textView.setGravity(Gravity.CENTER);
        textView.setText("暂无数据");

        textView.setTextColor(Color.LTGRAY);
        textView.setTextSize(12);

        return textView;
    }

    /**
     * 没有数据的时候，是否要显示空布局
     */
    protected abstract boolean isEmptyEnable();

    /**
     * 绑定数据为空时的数据，子类可覆写
     *
     * @param holder 没有数据时的ViewHolder
     */
    protected void bindEmpty(BaseViewHolder holder) {

    }

}
