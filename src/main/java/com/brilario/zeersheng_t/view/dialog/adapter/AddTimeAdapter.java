/*
 * Binds time-slot rows that show a start-end range, a price and an avatar, and lets the user
 * change each slot's price in steps of 10 between 100 and 500. A price tap changes the bean in
 * place and then refreshes the whole list, so the greyed buttons and the price text follow the new
 * value. Row taps go to the listener set by setListener, which must be set before any row is
 * clicked. An empty list shows the base class's default empty text.
 */
package com.brilario.zeersheng_t.view.dialog.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseEmptyRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;
import com.brilario.zeersheng_t.utils.ImageUtil;
import com.brilario.zeersheng_t.view.dialog.bean.AddPartTimeBean;

public class AddTimeAdapter extends BaseEmptyRvAdapter<AddPartTimeBean> {

    public void setListener(OnPartTimeDayListener onPartTimeDayListener) {
        mOnPartTimeDayListener = onPartTimeDayListener;
    }

    private OnPartTimeDayListener mOnPartTimeDayListener;

    public AddTimeAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getEmptyView(ViewGroup parent) {
        return getDefaultEmptyText();
    }

    @Override
    protected boolean isEmptyEnable() {
        return true;
    }


    @Override
    protected void bindData(BaseViewHolder holder, AddPartTimeBean data, int position) {
        holder.setText(R.id.tv_time, data.getStart() + "-" + data.getEnd());


        LinearLayout ll_item = holder.getView(R.id.ll_item);

        ImageView iv_img = holder.getView(R.id.iv_img);
        TextView tv_reduce = holder.getView(R.id.tv_reduce);
        TextView tv_add = holder.getView(R.id.tv_add);
        ImageUtil.loadImage(mContext, iv_img, data.getUserAvatar(), R.color.textWhite1);
        // Only status "2" shows the avatar; getStatus must be non-null because equals is called on
        // it.
        if (data.getStatus().equals("2")) {
            iv_img.setVisibility(View.VISIBLE);
        } else {
            iv_img.setVisibility(View.GONE);
        }
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnPartTimeDayListener.onItemClick(position, data);
            }
        });
        // The step buttons are greyed at the bounds: reduce at 100 or less, add at 500 or more.
        double price = data.getPrice();
        if (price <= 100) {
            tv_reduce.setTextColor(Color.parseColor("#D8D8D8"));
        } else {
            tv_reduce.setTextColor(Color.parseColor("#414141"));
        }
        if (price >= 500) {
            tv_add.setTextColor(Color.parseColor("#D8D8D8"));
        } else {
            tv_add.setTextColor(Color.parseColor("#414141"));
        }
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double price = data.getPrice();
                // Add is allowed up to 490, so the price tops out at 500; the int cast truncates,
                // so 105.5 becomes 115.
                if (price <= 490) {
                    data.setPrice((int) (price + 10d));
                    notifyDataSetChanged();
                }
            }
        });
        tv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double price = data.getPrice();
                // Reduce is allowed from 110, so this button never takes the price below 100; for
                // example, 110 becomes 100, after which reduce is greyed and does nothing.
                if (price >= 110) {
                    data.setPrice((int) (price - 10d));
                    notifyDataSetChanged();
                }
            }
        });
        // Status "0" rows switch background by selection; any other status gets one fixed
        // background whatever isSelect returns.
        if (data.getStatus().equals("0")) {
            if (data.isSelect()) {
                ll_item.setBackgroundResource(R.drawable.shape_solid_part_time_day3);

            } else {
                ll_item.setBackgroundResource(R.drawable.shape_solid_part_time_day);

            }
        } else {
            ll_item.setBackgroundResource(R.drawable.shape_solid_part_time_day1);

        }
        // The price text is set after the listeners are bound, so it always shows the current
        // value of the bean.
        holder.setText(R.id.tv_price, "¥" + data.getPrice());

    }


    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_add_part_time_day;
    }


    public interface OnPartTimeDayListener {
        void onItemClick(int position, AddPartTimeBean data);
    }

}
