/*
 * Lists time slots for editing, and each bean carries one of three type codes. Slots of
 * TYPE_ALREADY_APPOINT only show their booked summary. Other slots toggle between TYPE_NOT_SELECT
 * and TYPE_SELECTED when tapped, and only selected slots accept price steps of 10 between 100 and
 * 500. All state lives in the beans themselves, and getSelectedList later filters them.
 */
package com.brilario.zeersheng_t.ui.main.adapter;

import android.content.Context;
import android.view.View;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;
import com.brilario.zeersheng_t.ui.main.bean.TimeBean;

import java.util.ArrayList;
import java.util.List;

public class EditTimeAdapter extends BaseRvAdapter<TimeBean.Time> {
    public static final int TYPE_ALREADY_APPOINT = 0;// 已预约，不可修改
    public static final int TYPE_SELECTED = 1;// 已选中，价格可修改
    public static final int TYPE_NOT_SELECT = 2;// 未选中

    public EditTimeAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_edit_appointment_day;
    }

    @Override
    protected void bindData(BaseViewHolder holder, TimeBean.Time data, int position) {
        // An appointed slot shows only the ll_status2 summary, and this branch gives it no click
        // handlers.
        int type = data.getType();
        if (type == TYPE_ALREADY_APPOINT) {
            holder.setVisibility(R.id.ll_status0, View.GONE);
            holder.setVisibility(R.id.ll_status2, View.VISIBLE);
            holder.setImage(R.id.iv_header, data.getUserAvatar())
                    .setText(R.id.tv_time_nouse, data.getStart() + "-" + data.getEnd())
                    .setText(R.id.tv_price2, "¥" + data.getPrice());
        } else {
            holder.setVisibility(R.id.ll_status0, View.VISIBLE);
            holder.setVisibility(R.id.ll_status2, View.GONE);
            // Selected slots use the dark colour and all others the light one. The minus and plus
            // signs also go light when the slot is not selected or the price sits at its limit.
            // For example, a selected slot at 100 has a light minus and a dark plus.
            holder.setTextColor(R.id.tv_time1, data.getStart(), mContext.getResources().getColor(data.getType() == TYPE_SELECTED ? R.color.textBlackB3 : R.color.textBlackB10))
                    .setTextColor(R.id.tv_time2, data.getEnd(), mContext.getResources().getColor(data.getType() == TYPE_SELECTED ? R.color.textBlackB3 : R.color.textBlackB10))
                    .setTextColor(R.id.tv_price, "¥" + data.getPrice(), mContext.getResources().getColor(data.getType() == TYPE_SELECTED ? R.color.textBlackB3 : R.color.textBlackB10))
                    .setTextColor(R.id.tv_reduce, mContext.getResources().getColor(data.getType() == TYPE_NOT_SELECT || !(data.getPrice() > 100)? R.color.textBlackB10 : R.color.textBlackB3))
                    .setTextColor(R.id.tv_add, mContext.getResources().getColor(data.getType() == TYPE_NOT_SELECT || !(data.getPrice() < 500)? R.color.textBlackB10 : R.color.textBlackB3))
                    .setOnViewClickListener(R.id.tv_reduce, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Uses the same limits as the colours: 110 steps down to 100, and then
                            // taps stop. notifyItemChanged rebinds only this row.
                            if (data.getType() == TYPE_SELECTED &&data.getPrice()>100) {
                                data.setPrice(data.getPrice()-10);
                                notifyItemChanged(position);
                            }
                        }
                    })
                    .setOnViewClickListener(R.id.tv_add, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // At 490 a tap gives 500, after which this check fails.
                            if (data.getType() == TYPE_SELECTED &&data.getPrice()<500) {
                                data.setPrice(data.getPrice()+10);
                                notifyItemChanged(position);
                            }
                        }
                    })
                    .setOnViewClickListener(holder.itemView, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Any type other than TYPE_NOT_SELECT, not only TYPE_SELECTED, is
                            // switched to TYPE_NOT_SELECT.
                            if (data.getType() == TYPE_NOT_SELECT)
                                data.setType(TYPE_SELECTED);
                            else
                                data.setType(TYPE_NOT_SELECT);
                            notifyItemChanged(position);
                        }
                    });
            // iv_checkbox is drawn from its selected state, which takes up the new type on the
            // rebind that notifyItemChanged triggers.
            boolean selected = data.getType() == TYPE_SELECTED;
            holder.getView(R.id.iv_checkbox).setSelected(selected);
        }
    }

    /**
     * Builds a new list of the currently selected beans in adapter order. These are the same
     * objects the rows edit, and an empty list means nothing is selected.
     */
    public List<TimeBean.Time> getSelectedList() {
        List<TimeBean.Time> list = new ArrayList<>();
        for (TimeBean.Time time : dataList) {
            if (time.getType() == TYPE_SELECTED) {
                list.add(time);
            }
        }
        return list;
    }


}
