/*
 * Shows one card per day, each holding a two-column grid of that day's slots in a nested
 * PartTimeDayAdapter. Selection is shared across all days: tapping a free slot clears every slot's
 * flag in every day and marks only that slot. The edit button opens the editing screen for the
 * card's date and weekday.
 */
package com.brilario.zeersheng_t.ui.main.adapter;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;
import com.brilario.zeersheng_t.ui.main.EditAppointmentTimeActivity;
import com.brilario.zeersheng_t.ui.main.bean.PartTimeBean;

public class PartTimeAdapter extends BaseRvAdapter<PartTimeBean> {

    public Context context;

    public PartTimeAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_part_time;
    }

    @Override
    protected void bindData(BaseViewHolder holder, PartTimeBean data, int position) {
        String week = "";
        // Week values 1 to 7 map to the Chinese day names for Monday to Sunday, and any other
        // value leaves the suffix empty.
        switch (data.getWeek()) {
            case 1:
                week = "一";
                break;
            case 2:
                week = "二";
                break;
            case 3:
                week = "三";
                break;
            case 4:
                week = "四";
                break;
            case 5:
                week = "五";
                break;
            case 6:
                week = "六";
                break;
            case 7:
                week = "日";
                break;
        }
        holder.setText(R.id.tv_time, data.getTime() + "星期" + week);
        // The grid gets a new layout manager and adapter on each bind, so each rebind redraws the
        // slots from the beans' current flags.
        RecyclerView rv_time = holder.getView(R.id.rv_time);
        rv_time.setLayoutManager(new GridLayoutManager(context, 2));
        PartTimeDayAdapter partTimeDayAdapter = new PartTimeDayAdapter(context);
        rv_time.setAdapter(partTimeDayAdapter);
        partTimeDayAdapter.addDataList(data.getItemVOList());
        partTimeDayAdapter.setListener(new PartTimeDayAdapter.OnPartTimeDayListener() {
            @Override
            public void onItemClick(int pos, PartTimeBean.ItemVOListBean record) {
                // Only status 0 slots that are not already selected react. The full reset plus
                // notifyDataSetChanged on this outer adapter rebuilds every inner grid, so exactly
                // one slot stays highlighted.
                if ((record.getStatus() == 0)&&!(record.isSelect()) ) {
                    for (PartTimeBean day : getDataList()) {
                        for (PartTimeBean.ItemVOListBean slot : day.getItemVOList()) {
                            slot.setSelect(false);
                        }
                    }
                    record.setSelect(true);
                    notifyDataSetChanged();
                }
            }
        });

        // Passes the card's date and weekday number to EditAppointmentTimeActivity.
        holder.setOnViewClickListener(R.id.tv_edit, v -> {
            Intent intent = new Intent(context, EditAppointmentTimeActivity.class);
            intent.putExtra("id", "");
            intent.putExtra("time", data.getTime());
            intent.putExtra("week", data.getWeek());
            context.startActivity(intent);
        });


    }


}
