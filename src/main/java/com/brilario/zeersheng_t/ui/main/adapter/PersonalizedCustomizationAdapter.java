/*
 * Shows one row per week entry, each holding a nested list of that week's time slots drawn by
 * PersonalizedCustomizationDayAdapter2, and hands slot events back to the hosting
 * PersonalizedCustomizationActivity, so the context passed in must be that activity. For each row,
 * bindData sets the label and builds a fresh child adapter over the bean's slot list. It also
 * wires the add and confirm buttons. Adding a slot creates a default one or one placed after the
 * last slot. Confirming runs checkIsOverlap, which compares every pair of slots as times on one
 * fixed day, marks the clashing positions in the child adapter and only calls the activity's
 * confirm when no pair overlaps.
 */
package com.brilario.zeersheng_t.ui.main.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;
import com.brilario.zeersheng_t.ui.main.PersonalizedCustomizationActivity;
import com.brilario.zeersheng_t.ui.main.bean.PersonalizedCustomizationBean;
import com.brilario.zeersheng_t.utils.DebugLog;
import com.brilario.zeersheng_t.utils.MyDataFormatUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PersonalizedCustomizationAdapter extends BaseRvAdapter<PersonalizedCustomizationBean> {

    /**
     * Same object as the mContext handed to the base class, used here only to build the nested
     * list's layout manager.
     */
    public Context context;

    public PersonalizedCustomizationAdapter(Context mContext) {
        super(mContext);
        context = mContext;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_pc_week;
    }

    /**
     * A new layout manager and child adapter are created on every bind, so any state held in the
     * child adapter, such as overlap marks, lasts only until this row is bound again.
     */
    @Override
    protected void bindData(BaseViewHolder holder, PersonalizedCustomizationBean data, final int position) {
        holder.setText(R.id.tv_time, data.getWeek_str());
        RecyclerView rv_day = holder.getView(R.id.rv_day);
        rv_day.setLayoutManager(new LinearLayoutManager(context));
        // The changed flag is read from the activity on each bind, and the selected state of
        // eb_tv_right mirrors it; the confirm click below does nothing unless that view is
        // selected.
        data.setDataChanged(((PersonalizedCustomizationActivity) mContext).isDataChanged(position));
        holder.getView(R.id.eb_tv_right).setSelected(data.isDataChanged());
        final PersonalizedCustomizationDayAdapter2 adapter = new PersonalizedCustomizationDayAdapter2(R.layout.item_pc_week_day, data.getList(), mContext);
        adapter.setClickListener(new PersonalizedCustomizationDayAdapter2.ClickListener() {
            @Override
            public void onItemDelClick(int itemPosition, PersonalizedCustomizationBean.WeekDay itemData) {
                DebugLog.e("2knnnn===" + itemData.getId());
                // A slot with a null or empty id is removed straight from the child list; a slot
                // with an id is passed to the activity's templateDelete with both the row and slot
                // positions.
                if (itemData.getId() == null || itemData.getId().length() == 0) {
                    adapter.remove(itemPosition);
                } else {
                    ((PersonalizedCustomizationActivity) mContext).templateDelete(itemData.getId(), position,itemPosition);
                }
                // Rebinding every row rebuilds the child adapters and re-evaluates whether
                // eb_tv_right is shown for the new slot count.
                notifyDataSetChanged();
            }

            // The last argument tells showTime which field to edit, 1 for the start time and 2 for
            // the end time.
            @Override
            public void onItemTime1Click(int itemPosition, PersonalizedCustomizationBean.WeekDay itemData) {
                ((PersonalizedCustomizationActivity) mContext).showTime(position, itemPosition, 1);
            }

            @Override
            public void onItemTime2Click(int itemPosition, PersonalizedCustomizationBean.WeekDay itemData) {
                ((PersonalizedCustomizationActivity) mContext).showTime(position, itemPosition, 2);
            }


            // The child has already changed the price; this refresh makes the row re-read the
            // changed flag from the activity.
            @Override
            public void onPriceAddClick(int itemPosition, PersonalizedCustomizationBean.WeekDay itemData) {
                notifyDataSetChanged();
            }

            @Override
            public void onPriceReduceClick(int itemPosition, PersonalizedCustomizationBean.WeekDay itemData) {
                notifyDataSetChanged();
            }
        });
        rv_day.setAdapter(adapter);
        holder.setOnViewClickListener(R.id.tv_add, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first slot of an empty row gets fixed defaults: 19:00 to 19:20, price 100,
                // and the row's week value.
                if (adapter.getData().size() == 0) {
                    PersonalizedCustomizationBean.WeekDay weekDay = new PersonalizedCustomizationBean.WeekDay();
                    weekDay.setStart("19:00");
                    weekDay.setEnd("19:20");
                    weekDay.setPrice(100);
                    weekDay.setWeek(data.week);
                    adapter.addData(weekDay);
                } else {
                    PersonalizedCustomizationBean.WeekDay weekDay = new PersonalizedCustomizationBean.WeekDay();
                    // Both the start and the end of a new slot are computed from the end of the
                    // current last slot, using the offsets 0.25 and 0.584.
                    weekDay.setStart(MyDataFormatUtil.baseTimeAdd2(adapter.getData().get(adapter.getData().size() - 1).getEnd(), 0.25));
                    weekDay.setEnd(MyDataFormatUtil.baseTimeAdd2(adapter.getData().get(adapter.getData().size() - 1).getEnd(), 0.584));
                    weekDay.setPrice(100);
                    weekDay.setWeek(data.week);
                    adapter.addData(weekDay);
                }
                notifyDataSetChanged();
            }
        });
        holder.setOnViewClickListener(R.id.eb_tv_right, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unselected means the activity reported no changes for this row, so the click is
                // ignored.
                if (view.isSelected()) {
                    if (checkIsOverlap(adapter)) {
                        ((PersonalizedCustomizationActivity)mContext).showToast("时间有重叠");
                    } else {
                        ((PersonalizedCustomizationActivity) mContext).confirm(position);
                    }
                }
            }
        });
        // The confirm button is hidden for a row with no slots.
        if (data.getList().size() > 0) {
            holder.setVisibility(R.id.eb_tv_right, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.eb_tv_right, View.GONE);
        }
    }

    /**
     * 检查当前item内是否有重叠的时间段
     * 记录发生重叠的时间段的位置,刷新adapter
     */
    private boolean checkIsOverlap(PersonalizedCustomizationDayAdapter2 adapter) {
        // Marks from an earlier check are cleared first, so slots that no longer clash lose their
        // red highlight.
        adapter.resetOverlapList();
        boolean isOverlap = false;
        for (int a = 0; a < adapter.getItemCount(); a++) {
            PersonalizedCustomizationBean.WeekDay item = adapter.getItem(a);
            long start1 = getTimeLong(item.getStart());
            long end1 = getTimeLong(item.getEnd());

            int b = a + 1;
            for (; b < adapter.getItemCount(); b++) {
                PersonalizedCustomizationBean.WeekDay item2 = adapter.getItem(b);
                long start2 = getTimeLong(item2.getStart());
                long end2 = getTimeLong(item2.getEnd());

                // This is a strict interval test, so slots that only touch are allowed. For
                // 19:00–19:20 and 19:20–19:40, 19:20 < 19:20 is false, so there is no overlap. For
                // 19:00–19:30 and 19:20–19:40, both comparisons hold, so both positions are
                // marked.
                if (start1 < end2 && start2 < end1) {
                    adapter.addOverlapPosition(a);
                    adapter.addOverlapPosition(b);
                    isOverlap = true;
                }

            }
        }
        // The child list is refreshed so that convert repaints the marked slots.
        adapter.notifyDataSetChanged();
        return isOverlap;
    }

    /**
     * 时间转成long
     */
    public long getTimeLong(String time) {
        // Each time of day is attached to the same fixed date, so only hours and minutes affect
        // comparisons. If parsing fails, the stack trace is printed and the calendar keeps the
        // current moment from getInstance, and that moment is what gets returned.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse("2008-08-08 " + time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar.getTimeInMillis();
    }
}
