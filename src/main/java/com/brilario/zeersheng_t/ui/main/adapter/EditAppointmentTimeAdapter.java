/*
 * Binds editable appointment slots into rows that show start and end times, the price and the user
 * avatar. Price steps of 10 between 100 and 500 change the bean in place and then report to the
 * ClickListener. Taps on either time field or on the delete icon go straight to the listener. A
 * caller marks clashing slots through addOverlapPosition, and bindData reads that shared list to
 * paint both time fields red. resetOverlapList empties the list again.
 */
package com.brilario.zeersheng_t.ui.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;
import com.brilario.zeersheng_t.ui.main.bean.AppointmentBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class EditAppointmentTimeAdapter extends BaseRvAdapter<AppointmentBean> {
    public Context context;
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:SS");
    SimpleDateFormat mSimpleDateFormat;
    private ClickListener mClickListener;
    /**
     * Holds the adapter positions whose time fields are drawn in red. addOverlapPosition keeps the
     * list free of duplicates. The list is only read at bind time, so rows change colour only
     * after the caller rebinds them.
     */
    private List<Integer> overlapPositionList = new ArrayList<>();

    public EditAppointmentTimeAdapter(Context context, ClickListener clickListener) {
        super(context);
        this.context = context;
        this.mClickListener = clickListener;
        mSimpleDateFormat = new SimpleDateFormat("HH:mm");
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_edit_appointment_day;
    }

    @Override
    protected void bindData(BaseViewHolder holder, AppointmentBean data, int position) {
        holder.setImage(R.id.iv_header, data.getUserAvatar())
                .setText(R.id.tv_time1, data.getStart())
                .setText(R.id.tv_time2, data.getEnd())
                .setText(R.id.tv_price2, "¥" + data.getPrice())
                .setText(R.id.tv_time_nouse, data.getStart() + "-" + data.getEnd())
                .setText(R.id.tv_price, "¥" + data.getPrice());
        TextView tvReduce = holder.getView(R.id.tv_reduce);
        TextView tvAdd = holder.getView(R.id.tv_add);
        LinearLayout ll_status2 = holder.getView(R.id.ll_status2);
        LinearLayout ll_status0 = holder.getView(R.id.ll_status0);
        // Only status "2" shows the ll_status2 block, while null, "0" and any other value show
        // ll_status0. The null check comes first, so equals is never called on null.
        if (data.getStatus() == null) {
            ll_status2.setVisibility(View.GONE);
            ll_status0.setVisibility(View.VISIBLE);
        } else if (data.getStatus().equals("2")) {
            ll_status2.setVisibility(View.VISIBLE);
            ll_status0.setVisibility(View.GONE);
        } else if (data.getStatus().equals("0")) {
            ll_status0.setVisibility(View.VISIBLE);
            ll_status2.setVisibility(View.GONE);
        } else {
            ll_status0.setVisibility(View.VISIBLE);
            ll_status2.setVisibility(View.GONE);
        }
        if (isOverlapped(position)) {
            holder.getView(R.id.tv_time1).setBackgroundResource(R.drawable.shape_solid_3_pc_week_day_overlap_red);
            holder.getView(R.id.tv_time2).setBackgroundResource(R.drawable.shape_solid_3_pc_week_day_overlap_red);
        } else {
            holder.getView(R.id.tv_time1).setBackgroundResource(R.drawable.shape_solid_3_pc_week_day);
            holder.getView(R.id.tv_time2).setBackgroundResource(R.drawable.shape_solid_3_pc_week_day);
        }
        // The button colours follow the click limits below: at 100 or less the minus sign turns
        // grey, and at 500 or more the plus sign turns grey.
        double price = data.getPrice();
        if (price <= 100) {
            tvReduce.setTextColor(Color.parseColor("#D8D8D8"));
        } else {
            tvReduce.setTextColor(Color.parseColor("#414141"));
        }
        if (price >= 500) {
            tvAdd.setTextColor(Color.parseColor("#D8D8D8"));
        } else {
            tvAdd.setTextColor(Color.parseColor("#414141"));
        }
        // Each lambda captures the position and bean from this bind, so it reports the row as it
        // was when it was bound.
        holder.setOnViewClickListener(R.id.iv_delete, v -> mClickListener.onItemDelClick(position, data));
        holder.setOnViewClickListener(R.id.tv_add, v -> {
            double newPrice = data.getPrice();
            // Adds 10 only at 490 or below, so 480 goes to 490 and then 500, and later taps do
            // nothing. notifyDataSetChanged rebinds every row, so the button colours follow the
            // new price before the listener is told.
            if (newPrice <= 490) {
                newPrice += 10;
                data.setPrice((int) newPrice);
                notifyDataSetChanged();
                mClickListener.onPriceAddClick(position, data);
            }
        });
        holder.setOnViewClickListener(R.id.tv_reduce, v -> {
            double newPrice = data.getPrice();
            // Mirrors the add step: 110 becomes 100, and taps at 100 or below are ignored.
            if (newPrice >= 110) {
                newPrice -= 10;
                data.setPrice((int) newPrice);
                notifyDataSetChanged();
                mClickListener.onPriceReduceClick(position, data);
            }
        });
        holder.setOnViewClickListener(R.id.tv_time1, v -> mClickListener.onItemTime1Click(position, data));
        holder.setOnViewClickListener(R.id.tv_time2, v -> mClickListener.onItemTime2Click(position, data));
    }

    /**
     * Callbacks for row taps. The price callbacks fire after the bean already holds the new price.
     */
    public interface ClickListener {
        void onPriceAddClick(int position, AppointmentBean time);

        void onPriceReduceClick(int position, AppointmentBean day);

        void onItemTime1Click(int position, AppointmentBean time);

        void onItemTime2Click(int position, AppointmentBean time);

        void onItemDelClick(int position, AppointmentBean time);
    }

    public List<Integer> getOverlapPositionList() {
        return overlapPositionList;
    }

    /**
     * A linear search keeps each position only once, so adding 3 twice leaves a single 3.
     */
    public void addOverlapPosition(int position) {
        boolean exists = false;
        for (Integer i : overlapPositionList) {
            if (i == position) {
                exists = true;
                break;
            }
        }
        if (!exists) {
            overlapPositionList.add(position);
        }
    }

    public void resetOverlapList() {
        overlapPositionList.clear();
    }

    /**
     * Scans overlapPositionList in order, so each bind costs time in proportion to the number of
     * marked positions.
     */
    private boolean isOverlapped(int position) {
        for (Integer i : overlapPositionList) {
            if (position == i)
                return true;
        }
        return false;
    }


}
