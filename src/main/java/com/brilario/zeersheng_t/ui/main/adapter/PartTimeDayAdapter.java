/*
 * Binds a day's slots as tiles showing the time range and price, and forwards each tap to the
 * listener given through setListener. The background shows the state: status 0 is free and uses a
 * different shape when selected, while any other status uses a fixed shape.
 */
package com.brilario.zeersheng_t.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;
import com.brilario.zeersheng_t.ui.main.bean.PartTimeBean;
import com.brilario.zeersheng_t.utils.ImageUtil;

public class PartTimeDayAdapter extends BaseRvAdapter<PartTimeBean.ItemVOListBean> {
    public Context context;
    private OnPartTimeDayListener mOnPartTimeDayListener;

    public void setListener(OnPartTimeDayListener listener) {
        mOnPartTimeDayListener = listener;
    }

    public PartTimeDayAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_part_time_day;
    }

    @Override
    protected void bindData(BaseViewHolder holder, PartTimeBean.ItemVOListBean data, int position) {
        holder.setText(R.id.tv_time, data.getStart() + "-" + data.getEnd());
        holder.setText(R.id.tv_price,"¥"+data.getPrice());
        LinearLayout ll = holder.getView(R.id.ll_item);
        ImageView iv_img = holder.getView(R.id.iv_img);
        // The image is loaded for every tile but shown only for status 2.
        ImageUtil.loadImage(mContext, iv_img, data.getImg(), R.color.textWhite1);
        if (data.getStatus()==2){
            iv_img.setVisibility(View.VISIBLE);
        }else{
            iv_img.setVisibility(View.GONE);
        }
        // Taps on tiles of any status are forwarded, and the listener decides what to do. It must
        // be set before the first tap because it is called without a null check.
        ll.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnPartTimeDayListener.onItemClick(position, data);
            }
        });
        // Only status 0 tiles show the selected look. A status 2 tile, for example, keeps its
        // fixed background even if its select flag is true.
        if (data.getStatus() == 0) {
            if (data.isSelect()) {
                ll.setBackgroundResource(R.drawable.shape_solid_part_time_day3);
            } else {
                ll.setBackgroundResource(R.drawable.shape_solid_part_time_day);
            }
        } else {
            ll.setBackgroundResource(R.drawable.shape_solid_part_time_day1);
        }
    }



    public interface OnPartTimeDayListener {
        void onItemClick(int pos, PartTimeBean.ItemVOListBean record);
    }
}
