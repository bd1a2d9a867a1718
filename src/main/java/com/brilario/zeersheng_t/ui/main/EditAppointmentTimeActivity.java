/*
 * Edits the consultation slots of one date: it loads that date's slots from the server, lists them
 * with editable start, end and price, and on confirm posts each slot that is new or changed.
 * getMajorReservationDate fills both the adapter and originlist, a separate copy that serves as
 * the saved baseline, and checkIsChanged compares the two after every edit to set the confirm
 * button's selected state. Time edits run through showTime, which records the row and the field
 * being edited, then the shared picker callback applies the value and checks duration and overlap.
 * Saves are counted in saving, and once all have answered the date is loaded again so ids and
 * baseline match the server.
 */
package com.brilario.zeersheng_t.ui.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseActivity;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.ui.main.adapter.EditAppointmentTimeAdapter;
import com.brilario.zeersheng_t.ui.main.bean.AppointmentBean;
import com.brilario.zeersheng_t.ui.main.bean.EditAppointmentBean;
import com.brilario.zeersheng_t.utils.DebugLog;
import com.brilario.zeersheng_t.utils.MyDataFormatUtil;
import com.brilario.zeersheng_t.view.pickerwheelview.builder.TimePickerBuilder;
import com.brilario.zeersheng_t.view.pickerwheelview.listener.OnTimeSelectListener;
import com.brilario.zeersheng_t.view.pickerwheelview.view.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EditAppointmentTimeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_appointment_time;
    }

    @Override
    public void initEvent() {

    }

    @BindView(R.id.rv_day)
    RecyclerView rv_day;

    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Both the confirm text (eb_tv_right) and the add button land here; the add branch refuses to
     * append once the last slot ends too late.
     */
    @OnClick({
            R.id.tv_add,
            R.id.eb_tv_right
    })
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.eb_tv_right:
                confirm();
                break;
            case R.id.tv_add:
                if (!isCanAddTime()) return;
                // The first slot of an empty list gets fixed defaults; later slots are placed from
                // the last slot's end using the offsets given to MyDataFormatUtil.baseTimeAdd2, so
                // a new row always follows the current last row.
                if (mEditAppointmentTimeAdapter.getDataList().size() == 0) {
                    AppointmentBean bean = new AppointmentBean();
                    bean.setStart("19:00");
                    bean.setEnd("19:20");
                    bean.setPrice(100.0);
                    mEditAppointmentTimeAdapter.addData(bean);
                } else {
                    AppointmentBean bean = new AppointmentBean();
                    bean.setStart(MyDataFormatUtil.baseTimeAdd2(mEditAppointmentTimeAdapter.getDataList().get(mEditAppointmentTimeAdapter.getDataList().size() - 1).getEnd(), 0.25));
                    bean.setEnd(MyDataFormatUtil.baseTimeAdd2(mEditAppointmentTimeAdapter.getDataList().get(mEditAppointmentTimeAdapter.getDataList().size() - 1).getEnd(), 0.584));
                    bean.setPrice(100.0);
                    mEditAppointmentTimeAdapter.addData(bean);
                }
                // Adding a row changes the list size, so checkIsChanged now reports a change and
                // the confirm button is marked selected.
                refreshPositiveBtnState();
                break;
        }
    }

    /**
     * An empty list can always take a slot; otherwise the last slot must end strictly before
     * 23:25, so a last end of exactly 23:25 is refused with a popup.
     */
    private boolean isCanAddTime() {
        if (mEditAppointmentTimeAdapter.getDataList().isEmpty()) return true;
        if (getTimeLong(mEditAppointmentTimeAdapter.getData(mEditAppointmentTimeAdapter.getDataList().size() - 1).getEnd()) < getTimeLong("23:25"))
            return true;
        new XPopup.Builder(mContext).asConfirm("提示", "剩余时间不足", null, null, null, null, true)
                .show();
        return false;
    }

    /**
     * Starts up to and including 23:40 are accepted; anything later is rejected by the picker
     * callback.
     */
    private boolean isCanSetStartTime(String start) {
        if (getTimeLong(start) > getTimeLong("23:40")) return false;
        return true;
    }

    int week = 1;

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing extra gives 0, which matches no branch, so the header shows the date followed
        // by a blank label.
        week = getIntent().getIntExtra("week", 0);
        String ws = "";
        if (week == 1)
            ws = "周一";
        else if (week == 2)
            ws = "周二";
        else if (week == 3)
            ws = "周三";
        else if (week == 4)
            ws = "周四";
        else if (week == 5)
            ws = "周五";
        else if (week == 6)
            ws = "周六";
        else if (week == 7)
            ws = "周日";
        tv_time.setText(getIntent().getStringExtra("time") + " " + ws);

        // Row callbacks: both time taps open the shared picker for that row, and price taps only
        // refresh the confirm state.
        mEditAppointmentTimeAdapter = new EditAppointmentTimeAdapter(mContext,
                new EditAppointmentTimeAdapter.ClickListener() {
                    @Override
                    public void onItemTime1Click(int position, AppointmentBean bean) {
                        showTime(position, 1);
                    }

                    @Override
                    public void onItemTime2Click(int position, AppointmentBean bean) {
                        showTime(position, 2);
                    }

                    @Override
                    public void onItemDelClick(int position, AppointmentBean bean) {
                        DebugLog.e("knnnn===" + bean.getId());
                        // A slot with a non-empty id already exists on the server and is removed
                        // there first; a slot without one exists only in the list and is dropped
                        // locally.
                        if (bean.getId() != null && bean.getId().length() != 0) {
                            templateDelete(bean.getId(), position);
                        } else {
                            mEditAppointmentTimeAdapter.deleteData(position);
                            mEditAppointmentTimeAdapter.notifyDataSetChanged();
                            refreshPositiveBtnState();
                        }
                    }

                    @Override
                    public void onPriceAddClick(int position, AppointmentBean bean) {
                        refreshPositiveBtnState();
                    }

                    @Override
                    public void onPriceReduceClick(int position, AppointmentBean bean) {
                        refreshPositiveBtnState();
                    }
                });


        rv_day.setLayoutManager(new LinearLayoutManager(this));

        rv_day.setAdapter(mEditAppointmentTimeAdapter);
        mTimePicker2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(String time, View v) {

                // pickType was set by showTime; 1 means the start was edited, anything else the
                // end.
                if (pickType == 1) {
                    if (isCanSetStartTime(time)) {
                        mEditAppointmentTimeAdapter.getData(selectedPosition).setStart(time);

                        // Setting a start always resets the end from it, so a start edit never
                        // keeps an older end.
                        mEditAppointmentTimeAdapter.getData(selectedPosition).setEnd(MyDataFormatUtil.baseTimeAdd2(time,0.334));
                    } else
                        showToast("时间不足");


                } else {
                    mEditAppointmentTimeAdapter.getData(selectedPosition).setEnd(time);

                    String start = mEditAppointmentTimeAdapter.getData(selectedPosition).getStart();
                    String end = mEditAppointmentTimeAdapter.getData(selectedPosition).getEnd();
                    if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                        // Both times are parsed on the same fixed day, so the difference is the
                        // slot length; for example 19:00 to 19:45 gives 45 minutes, above 30, so
                        // the end is reset from the start.
                        long duration = getTimeLong(end) - getTimeLong(start);
                        long min = duration / 60000;
                        if (min > 30) {
                            showToast("每次咨询时间应为20-30分钟");
                            mEditAppointmentTimeAdapter.getData(selectedPosition).setEnd(MyDataFormatUtil.baseTimeAdd2(start,0.5));
                        } else if (min < 20) {
                            showToast("每次咨询时间应为20-30分钟");
                            mEditAppointmentTimeAdapter.getData(selectedPosition).setEnd(MyDataFormatUtil.baseTimeAdd2(start,0.334));
                        }
                    }
                }
                // Runs after either branch so overlap marks and the confirm state reflect the new
                // times.
                checkIsOverlap();
                refreshPositiveBtnState();
            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .isDialog(false)
                .setFormat("HH:mm").build();

        // The date string passed in the intent is used both for the header and as the key to load
        // the slots.
        getMajorReservationDate(getIntent().getStringExtra("time"));
    }


    EditAppointmentBean mEditAppointmentBean;

    EditAppointmentTimeAdapter mEditAppointmentTimeAdapter;
    private TimePickerView mTimePicker2;
    /**
     * Row index and field (1 start, 2 end) chosen in showTime and read by the picker callback.
     */
    private int selectedPosition;
    private int pickType;


    /**
     * Only the hours and minutes matter; the fixed day just lets the string parse. If parsing
     * fails, the picker opens at the current time instead.
     */
    public void showTime(int position, int type) {
        selectedPosition = position;
        pickType = type;
        String starttime = "";
        if (type == 1)
            starttime = "2020-06-06 " + mEditAppointmentTimeAdapter.getData(position).getStart();
        else
            starttime = "2020-06-06 " + mEditAppointmentTimeAdapter.getData(position).getEnd();
        Calendar instance = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = format.parse(starttime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            instance.setTime(date);
        }
        mTimePicker2.setDate(instance);
        mTimePicker2.show(true);
        if (type == 1) {
            // The title is set after show, matching the field recorded in pickType.
            mTimePicker2.setTvTitle("开始时间");
        } else {
            mTimePicker2.setTvTitle("结束时间");
        }
    }

    /**
     * Baseline copy of the last loaded slots, index-aligned with the adapter after each load;
     * checkIsChanged and confirm compare against it.
     */
    List<AppointmentBean> originlist = new ArrayList<>();

    /**
     * Compares every pair once and marks both rows of each overlapping pair in the adapter,
     * clearing old marks first and redrawing at the end. The test is inclusive, so 19:00–19:20 and
     * 19:20–19:40 count as overlapping: 19:00 <= 19:40 and 19:20 <= 19:20.
     */
    private boolean checkIsOverlap() {
        mEditAppointmentTimeAdapter.resetOverlapList();
        boolean result = false;
        for (int i = 0; i < mEditAppointmentTimeAdapter.getItemCount(); i++) {
            AppointmentBean bean1 = mEditAppointmentTimeAdapter.getData(i);
            long start1 = getTimeLong(bean1.getStart());
            long end1 = getTimeLong(bean1.getEnd());
            for (int j = i + 1; j < mEditAppointmentTimeAdapter.getItemCount(); j++) {
                AppointmentBean bean2 = mEditAppointmentTimeAdapter.getData(j);
                long start2 = getTimeLong(bean2.getStart());
                long end2 = getTimeLong(bean2.getEnd());
                if (start1 <= end2 && start2 <= end1) {
                    mEditAppointmentTimeAdapter.addOverlapPosition(i);
                    mEditAppointmentTimeAdapter.addOverlapPosition(j);
                    result = true;
                }
            }
        }

        mEditAppointmentTimeAdapter.notifyDataSetChanged();
        return result;
    }

    /**
     * Prefixes a fixed date so that only the time of day decides the result; values are comparable
     * only with each other.
     */
    public long getTimeLong(String time) {//时间转时间戳
        String date = "2008-08-08 " + time;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar instance = Calendar.getInstance();
        try {
            instance.setTime(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If parsing failed, the Calendar still holds the current moment, and that is returned.
        return instance.getTimeInMillis();//对应的时间戳
    }

    /**
     * Nothing is sent while any slot overlaps. Otherwise slots without an id are posted as new,
     * and slots with an id are posted only when start, end or price differ from the originlist
     * entry with the same id; deletions were already sent on tap.
     */
    public void confirm() {

        if (checkIsOverlap()) {
            showToast("时间有重叠");
        } else {
            for (int i = 0; i < mEditAppointmentTimeAdapter.getDataList().size(); i++) {
                AppointmentBean slot = mEditAppointmentTimeAdapter.getData(i);
                if (slot.getId() == null || slot.getId().length() == 0) {
                    templateAdd(slot, i);
                } else {
                    if (slot.getId() != null && slot.getId().length() > 0) {
                        for (AppointmentBean bean : originlist) {
                            if (bean.getId().equals(slot.getId())) {
                                if (!slot.getStart().equals(bean.getStart()) || !slot.getEnd().equals(bean.getEnd()) || slot.getPrice() != bean.getPrice()) {
                                    templateAdd(slot, i);
                                }
                            }
                        }
                    }
                }
            }
        }

    }


    private void templateAdd(AppointmentBean slot, final int position) {

        // Without a loaded date there is no id to attach the slot to, so nothing is sent.
        if (mEditAppointmentBean == null) return;

        showLoadingDialog("请稍后...");
        slot.setReservationDateId(mEditAppointmentBean.getId());
        // Counted before the request so saved can tell when the last answer has arrived.
        saving++;
        apiGo(api().majorReservationDateBo(Config.TOKEN, slot), new OnResponse<BaseBean<Object>>() {
            @Override
            public void onNext(BaseBean<Object> baseBean) {
                // The server message is shown whatever the outcome, and both outcomes count toward
                // saving.
                showToast(baseBean.getMsg());
                saved();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                saved();
            }
        });

    }

    /** Slots posted whose answer has not come yet. */
    private int saving;

    /**
     * Once every posted slot has its answer, whatever order they came in, the date is fetched
     * again and the list and originlist are refilled from it, so each saved slot carries its id.
     */
    private void saved() {
        dismissLoadingDialog();
        if (--saving == 0) getMajorReservationDate(getIntent().getStringExtra("time"));
    }


    /**
     * On success the row is removed from both the adapter and originlist at the same index,
     * keeping the two lists aligned for checkIsChanged; on failure the row stays.
     */
    public void templateDelete(String id, final int position) {

        showLoadingDialog("请稍后...");
        apiGo(api().deleteAppointment(Config.TOKEN, id), new OnResponse<BaseBean<String>>() {
            @Override
            public void onNext(BaseBean<String> baseBean) {
                dismissLoadingDialog();
                if (baseBean.isCodeSuccess()) {
                    mEditAppointmentTimeAdapter.deleteData(position);
                    mEditAppointmentTimeAdapter.notifyDataSetChanged();
                    originlist.remove(position);
                    refreshPositiveBtnState();
                } else {
                    showToast(baseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                showServerErrorToast();
                dismissLoadingDialog();
            }
        });

    }

    /**
     * Replaces the whole list with the server's slots for the date and rebuilds the baseline; on
     * failure the current list is left as it was.
     */
    private void getMajorReservationDate(String date) {

        showLoadingDialog();
        apiGo(api().getMajorReservationDate(Config.TOKEN, date), new OnResponse<BaseBean<EditAppointmentBean>>() {
            @Override
            public void onNext(BaseBean<EditAppointmentBean> baseBean) {
                dismissLoadingDialog();
                if (baseBean.isCodeSuccess()) {
                    mEditAppointmentBean = baseBean.getData();
                    mEditAppointmentTimeAdapter.clearDataList();
                    mEditAppointmentTimeAdapter.addDataList(baseBean.getData().getList());
                    originlist.clear();
                    // The copies are new objects, so later setStart, setEnd or price changes on
                    // the listed beans leave the baseline untouched.
                    for (AppointmentBean bean :
                            baseBean.getData().getList()) {
                        AppointmentBean copy = new AppointmentBean();
                        copy.setId(bean.getId());
                        copy.setEnd(bean.getEnd());
                        copy.setPrice(bean.getPrice());
                        copy.setStart(bean.getStart());
                        copy.setStatus(bean.getStatus());
                        copy.setTime(bean.getTime());
                        originlist.add(copy);
                    }
                    refreshPositiveBtnState();
                } else {
                    showToast(baseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                showServerErrorToast();
                dismissLoadingDialog();
            }
        });
    }

    @BindView(R.id.eb_tv_right)
    TextView tvOk;

    /**
     * The selected state of the confirm text shows whether anything is unsaved.
     */
    private void refreshPositiveBtnState() {
        tvOk.setSelected(checkIsChanged());
    }

    /**
     * A size difference means a row was added or removed; otherwise rows are compared index by
     * index on start, end and price only, so a reordered list with the same contents still counts
     * as changed.
     */
    private boolean checkIsChanged() {
        if (originlist.size() != mEditAppointmentTimeAdapter.getDataList().size()) {
            return true;
        }
        for (int i = 0; i < mEditAppointmentTimeAdapter.getDataList().size(); i++) {
            AppointmentBean original = originlist.get(i);
            AppointmentBean bean = mEditAppointmentTimeAdapter.getData(i);
            if (!original.getStart().equals(bean.getStart())) {
                return true;
            }
            if (!original.getEnd().equals(bean.getEnd())) {
                return true;
            }
            if (original.getPrice() != bean.getPrice()) {
                return true;
            }
        }
        return false;
    }
}
