package com.brilario.zeersheng_t.ui.dynamic;

import static com.brilario.zeersheng_t.ui.OrderRows.click;
import static com.brilario.zeersheng_t.ui.OrderRows.order;
import static com.brilario.zeersheng_t.Backend.row;
import static com.brilario.zeersheng_t.ui.OrderRows.text;
import static com.brilario.zeersheng_t.ui.OrderRows.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.brilario.zeersheng_t.Backend;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.ui.main.ConsultingHistoryActivity;
import com.brilario.zeersheng_t.ui.main.bean.ZuxunDynamicBean;
import com.brilario.zeersheng_t.ui.main.report.ReportActivity;
import com.brilario.zeersheng_t.view.dialog.ExtraTimeDialog;
import com.brilario.zeersheng_t.view.dialog.adapter.AddTimeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stub.backend.BackendStandIn;

/** The finished order list: its rows' links and adding time through the extra-time dialog. */
@RunWith(RobolectricTestRunner.class)
public class DynamicDoneListTest {

    /**
     * Handle from Backend.start(); its state holds the orders that tests edit before a reload and
     * read after an action.
     */
    private BackendStandIn standIn;
    /**
     * Built fresh for every test in setUp; its mDynamicAdapter is read directly to know when a
     * load has landed.
     */
    private DyamicDoneListActivity activity;
    /**
     * The order list (R.id.rv), whose rows are clicked by position, so position 0 is order 1004 in
     * every test.
     */
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        standIn = Backend.start();
        Backend.login();
        activity = Robolectric.buildActivity(DyamicDoneListActivity.class).setup().get();
        list = activity.findViewById(R.id.rv);
        // Waits on the adapter's data rather than the views, so no test acts before the first
        // page's two orders have arrived.
        Backend.idleUntil(() -> activity.mDynamicAdapter.getDataList().size() == 2);
    }

    @After
    public void tearDown() {
        // Runs after every test, including the ones that already stopped the backend themselves.
        Backend.stop();
    }

    /**
     * Walks the tree depth first in child-index order, so index 0 is the first wheel laid out: the
     * year in the date picker, and hour then minute in the time picker. A NumberPicker's own
     * children are not searched.
     */
    private static List<NumberPicker> wheels(View root) {
        List<NumberPicker> found = new ArrayList<>();
        if (root instanceof NumberPicker) {
            found.add((NumberPicker) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(wheels(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    /** Opens the extra-time dialog of the first row (order 1004) once its slots have loaded. */
    private ExtraTimeDialog openExtraTime() throws Exception {
        click(list, 0, R.id.tv_jiashi);
        // The cast expects the add-time click to have shown the dialog at once, as the latest one.
        ExtraTimeDialog dialog = (ExtraTimeDialog) ShadowDialog.getLatestDialog();
        RecyclerView slots = dialog.findViewById(R.id.tv_time_list);
        Backend.idleUntil(() -> slots.getAdapter().getItemCount() == 4);
        return dialog;
    }

    @Test
    public void eachRowShowsAsManyHeartsAsItsScore() throws Exception {
        List<ZuxunDynamicBean> rows = activity.mDynamicAdapter.getDataList();
        // Row 1's score of 4 is pinned so the loop below checks a nonzero count, not only rows
        // that might show no hearts.
        assertEquals("4", rows.get(1).getScope());
        // The heart container must hold exactly as many children as the parsed score, for example
        // 4 for row 1.
        for (int i = 0; i < rows.size(); i++)
            assertEquals(Integer.parseInt(rows.get(i).getScope()), ((ViewGroup) row(list, i).findViewById(R.id.sv_score)).getChildCount());
    }

    @Test
    public void rowsShowTheFinishedOrdersAndLinkToHistoryReportAndDialler() throws Exception {
        View first = row(list, 0);
        assertEquals("1004", text(first, R.id.tv_danhao));
        // The text must match exactly as rendered, with two spaces before the start time and one
        // after the dash.
        assertEquals("咨询时间：2024-03-10  10:00- 10:30", text(first, R.id.tv_time));
        assertEquals("举报", text(first, R.id.tv_jubao));

        click(list, 0, R.id.tv_history);
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConsultingHistoryActivity.class.getName(), history.getComponent().getClassName());
        // The history screen gets the order's user id, 101 for order 1004, under the key userId.
        assertEquals("101", history.getStringExtra("userId"));

        click(list, 0, R.id.tv_jubao);
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The report screen receives the whole row bean as a Serializable under data, not just the
        // order id.
        assertEquals("1004", ((ZuxunDynamicBean) report.getSerializableExtra("data")).getOrderId());

        click(list, 1, R.id.tv_lianxita);
        // The dial button shows a confirmation first, and only its positive button opens the
        // dialler with the second order's user number.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        assertEquals("tel:13900000102", shadowOf(activity).getNextStartedActivity().getData().toString());
    }

    @Test
    public void aReportedOrderSaysSoAndDoesNotOpenTheReportAgain() throws Exception {
        order(standIn, "1004").addProperty("reported", true);
        ((SmartRefreshLayout) activity.findViewById(R.id.refresh_layout)).autoRefresh();
        Backend.idleUntil(() -> activity.mDynamicAdapter.getData(0).isReported());

        assertEquals("已举报", text(row(list, 0), R.id.tv_jubao));
        click(list, 0, R.id.tv_jubao);
        // A reported row's label changes and clicking it starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void addTimeOnAnOrderWithoutAStartTimeOpensNothing() throws Exception {
        // As an order the server sends without its start time.
        activity.mDynamicAdapter.getData(0).setDateStartTime(null);
        // The bean is edited in place with no reload; a null latest dialog shows that no dialog
        // was shown at all in this test.
        click(list, 0, R.id.tv_jiashi);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aRefusedRefreshAndAFailedLoadMoreStopTheirSpinners() throws Exception {
        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        // The shared Backend helper carries this test's checks; this screen only supplies its
        // refresh layout.
        Backend.refusedRefreshThenFailedLoadMore(refresh);
    }

    @Test
    public void extraTimeOnAnotherDayIsStoredOnTheOrderAndTakesTheSlot() throws Exception {
        ExtraTimeDialog dialog = openExtraTime();

        // The date picker: the same day next year.
        dialog.findViewById(R.id.tv_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker year = wheels(picker.getWindow().getDecorView()).get(0);
        // Raising the year wheel by one picks the same month and day a year ahead, which the
        // Calendar below computes independently for comparison.
        year.setValue(year.getValue() + 1);
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        Calendar next = Calendar.getInstance();
        next.add(Calendar.YEAR, 1);
        // The expected text is built from the test's own clock, in the yyyy-MM-dd form that the
        // dialog shows.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(next.getTime());
        assertEquals(date, text(dialog.getWindow().getDecorView(), R.id.tv_time));

        RecyclerView slots = dialog.findViewById(R.id.tv_time_list);
        // Lets the new day's slot request settle before confirming with no slot chosen.
        Backend.idleFor(300);
        dialog.findViewById(R.id.btnPositive).performClick();
        // Confirming without a slot only raises the choose-a-slot toast.
        assertEquals("请选择时间段", ShadowToast.getTextOfLatestToast());

        click(slots, 2, R.id.ll_item);
        dialog.findViewById(R.id.btnPositive).performClick();
        Backend.idleUntil(() -> order(standIn, "1004").has("extensions"));

        assertEquals("加时成功", ShadowToast.getTextOfLatestToast());
        assertEquals("500", order(standIn, "1004").get("total").getAsString());
        assertEquals(date, order(standIn, "1004").getAsJsonArray("extensions").get(0)
                .getAsJsonObject().get("dateTime").getAsString());

        // Opened again on that day, the slot shows as booked.
        dialog = openExtraTime();
        // The reopened dialog starts on its default day, so the year is moved forward again before
        // slot 2 is checked.
        dialog.findViewById(R.id.tv_time).performClick();
        picker = ShadowDialog.getLatestDialog();
        year = wheels(picker.getWindow().getDecorView()).get(0);
        year.setValue(year.getValue() + 1);
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        Backend.idleUntil(() -> "2".equals(((AddTimeAdapter) slots.getAdapter()).getData(2).getStatus()));
    }

    @Test
    public void aNewDayWhoseSlotsFailToLoadLeavesNoSlotOfTheOldDayToBook() throws Exception {
        ExtraTimeDialog dialog = openExtraTime();
        RecyclerView slots = dialog.findViewById(R.id.tv_time_list);
        // A slot of the starting day is chosen first, so the test can show that the choice does
        // not survive a change of day.
        click(slots, 2, R.id.ll_item);

        // With the backend stopped, the new day's slot request fails.
        Backend.stop();
        dialog.findViewById(R.id.tv_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker year = wheels(picker.getWindow().getDecorView()).get(0);
        year.setValue(year.getValue() + 1);
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        // The failed load empties the slot list instead of keeping the old day's slots, and it
        // toasts the network-failure message.
        Backend.idleUntil(() -> ((AddTimeAdapter) slots.getAdapter()).getDataList().isEmpty());
        assertEquals("网络请求失败", ShadowToast.getTextOfLatestToast());

        // With the old choice gone, confirming asks for a slot again instead of booking the old
        // day's slot.
        dialog.findViewById(R.id.btnPositive).performClick();
        assertEquals("请选择时间段", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePickersRefuseAPastDayAndKeepTheStartAtTheLatestSlot() throws Exception {
        ExtraTimeDialog dialog = openExtraTime();
        View content = dialog.getWindow().getDecorView();
        // Remembers the default date to prove that a refused choice leaves the field unchanged.
        String today = text(content, R.id.tv_time);

        content.findViewById(R.id.tv_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker year = wheels(picker.getWindow().getDecorView()).get(0);
        // A year back lies before today, so the choice is refused with a toast and the date field
        // keeps its old text.
        year.setValue(year.getValue() - 1);
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("不可选择之前时间", ShadowToast.getTextOfLatestToast());
        assertEquals(today, text(content, R.id.tv_time));

        content.findViewById(R.id.tv_time1).performClick();
        picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> hm = wheels(picker.getWindow().getDecorView());
        // The start-time picker has exactly two wheels, hour at index 0 and minute at index 1.
        assertEquals(2, hm.size());
        hm.get(0).setValue(23);
        hm.get(1).setValue(50);
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        // 23:50 is later than the allowed start, so the start is set to 23:40 and the end field
        // then reads 00:00.
        assertEquals("开始时间最晚为23:40哦", ShadowToast.getTextOfLatestToast());
        assertEquals("23:40", text(content, R.id.tv_time1));
        assertEquals("00:00", text(content, R.id.tv_time2));
    }
}
