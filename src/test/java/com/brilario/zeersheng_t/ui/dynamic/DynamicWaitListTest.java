package com.brilario.zeersheng_t.ui.dynamic;

import static com.brilario.zeersheng_t.ui.OrderRows.click;
import static com.brilario.zeersheng_t.ui.OrderRows.copies;
import static com.brilario.zeersheng_t.ui.OrderRows.order;
import static com.brilario.zeersheng_t.Backend.row;
import static com.brilario.zeersheng_t.Backend.tap;
import static com.brilario.zeersheng_t.ui.OrderRows.text;
import static com.brilario.zeersheng_t.ui.OrderRows.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brilario.zeersheng_t.Backend;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.ui.main.ConsultingHistoryActivity;
import com.brilario.zeersheng_t.view.dialog.ClockDialog;
import com.brilario.zeersheng_t.view.dialog.OrderStatusDialog;
import com.brilario.zeersheng_t.view.dialog.PhoneDialog;
import com.brilario.zeersheng_t.view.dialog.QuestionDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.BackendStandIn;

/** The in-progress order list and every action its rows offer, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DynamicWaitListTest {

    /**
     * Handle whose state tests edit before open() and read after each action.
     */
    private BackendStandIn standIn;
    /**
     * Null until open() runs, or until the empty-state test builds the screen itself.
     */
    private DyamicWaitReplyListActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        standIn = Backend.start();
        Backend.login();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private void open() throws Exception {
        // Builds and lays out the screen and waits for at least one row; it waits for no
        // particular count, so tests assert sizes themselves.
        activity = Robolectric.buildActivity(DyamicWaitReplyListActivity.class).setup().get();
        list = activity.findViewById(R.id.rv);
        Backend.idleUntil(() -> activity.mDynamicAdapter.getDataList().size() > 0);
    }

    /** Position of the row of that order. */
    private int rowOf(String orderId) {
        // Scans the adapter's data, not the laid-out views, so it also finds rows that are off
        // screen; an order that is absent fails the test.
        for (int i = 0; i < activity.mDynamicAdapter.getDataList().size(); i++) {
            if (activity.mDynamicAdapter.getData(i).getOrderId().equals(orderId)) return i;
        }
        throw new AssertionError("no row for " + orderId);
    }

    private static void confirm(Dialog dialog) {
        // Every confirmation dialog used here exposes its accept button as btnPositive.
        dialog.findViewById(R.id.btnPositive).performClick();
    }

    @Test
    public void finishingAnOrderRemovesItFromTheList() throws Exception {
        open();
        // Three in-progress orders are seeded, and 1001's row shows its date with its start and
        // end times.
        assertEquals(3, activity.mDynamicAdapter.getDataList().size());
        assertEquals("2030-06-01 10:00-10:30", text(row(list, rowOf("1001")), R.id.tv_time));

        click(list, rowOf("1001"), R.id.iv_yes);
        OrderStatusDialog dialog = (OrderStatusDialog) ShadowDialog.getLatestDialog();
        assertEquals("结束咨询", text(dialog.getWindow().getDecorView(), R.id.tv_title));
        confirm(dialog);
        Backend.idleUntil(() -> activity.mDynamicAdapter.getDataList().size() == 2);

        assertEquals(4, order(standIn, "1001").get("status").getAsInt());
    }

    @Test
    public void aRefusedRefreshAndAFailedLoadMoreStopTheirSpinners() throws Exception {
        open();
        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        Backend.refusedRefreshThenFailedLoadMore(refresh);
    }

    @Test
    public void cancellingRefundsAPaidOrderAndCancelsAnUnpaidOne() throws Exception {
        open();
        click(list, rowOf("1002"), R.id.iv_no);
        OrderStatusDialog dialog = (OrderStatusDialog) ShadowDialog.getLatestDialog();
        assertEquals("取消订单", text(dialog.getWindow().getDecorView(), R.id.tv_title));
        confirm(dialog);
        Backend.idleUntil(() -> activity.mDynamicAdapter.getDataList().size() == 2);
        // Paid order 1002 ends with status 2 after cancelling; unpaid 1003 below ends at -1. Each
        // cancel removes one row, so the waits are for 2 rows, then 1.
        assertEquals(2, order(standIn, "1002").get("status").getAsInt());

        click(list, rowOf("1003"), R.id.iv_no);
        confirm(ShadowDialog.getLatestDialog());
        Backend.idleUntil(() -> activity.mDynamicAdapter.getDataList().size() == 1);
        assertEquals(-1, order(standIn, "1003").get("status").getAsInt());
    }

    @Test
    public void anUnpaidOrderOffersOnlyTheNoticeForPaidActions() throws Exception {
        open();
        // Each paid-only action on unpaid order 1003 shows the unpaid notice instead; it is
        // dismissed so that the next click's dialog becomes the latest one.
        for (int id : new int[]{R.id.iv_yes, R.id.iv_clock, R.id.iv_phone, R.id.tv_history, R.id.tv_question}) {
            click(list, rowOf("1003"), id);
            Dialog shown = ShadowDialog.getLatestDialog();
            assertNotNull(withText(shown.getWindow().getDecorView(), "该订单尚未支付哦"));
            shown.dismiss();
        }
        // None of the five clicks started a screen, and the order keeps status 0.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals(0, order(standIn, "1003").get("status").getAsInt());
    }

    @Test
    public void theReminderIsStoredWithTheChosenMinutesForThatOrder() throws Exception {
        open();
        click(list, rowOf("1002"), R.id.iv_clock);
        ClockDialog dialog = (ClockDialog) ShadowDialog.getLatestDialog();
        // Minutes entry 1 is stored on the order as 30.
        click(dialog.findViewById(R.id.rv_time_list), 1, R.id.tv_name);
        confirm(dialog);
        Backend.idleUntil(() -> order(standIn, "1002").has("clock"));
        assertEquals(30, order(standIn, "1002").get("clock").getAsInt());
    }

    @Test
    public void acknowledgingTheQuestionMarksTheOrderRead() throws Exception {
        open();
        int position = rowOf("1001");
        // Order 1001 starts with its unread badge showing.
        assertEquals(View.VISIBLE, row(list, position).findViewById(R.id.tv_num).getVisibility());

        click(list, position, R.id.tv_question);
        QuestionDialog dialog = (QuestionDialog) ShadowDialog.getLatestDialog();
        assertEquals("想了解计算机专业的保研情况", text(dialog.getWindow().getDecorView(), R.id.tv_content));
        confirm(dialog);
        Backend.idleUntil(() -> "1".equals(order(standIn, "1001").get("unread").getAsString()));
        Backend.idleFor(100);
        assertEquals(View.GONE, row(list, position).findViewById(R.id.tv_num).getVisibility());
    }

    @Test
    public void callingOpensTheDiallerWithTheUsersNumber() throws Exception {
        open();
        click(list, rowOf("1001"), R.id.iv_phone);
        PhoneDialog dialog = (PhoneDialog) ShadowDialog.getLatestDialog();
        assertEquals("王小明", text(dialog.getWindow().getDecorView(), R.id.tv_name));
        confirm(dialog);

        Intent dial = shadowOf(activity).getNextStartedActivity();
        // The dialler opens through ACTION_DIAL with order 1001's user number.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000101", dial.getData().toString());
    }

    @Test
    public void historyOpensTheUsersConsultations() throws Exception {
        open();
        click(list, rowOf("1002"), R.id.tv_history);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConsultingHistoryActivity.class.getName(), started.getComponent().getClassName());
        // The history screen receives order 1002's user id, 102.
        assertEquals("102", started.getStringExtra("userId"));
    }

    @Test
    public void loadMoreAppendsTheNextPageAndRefreshStartsOver() throws Exception {
        // Nine copies of 1001, with ids 9100 to 9108, make twelve in-progress orders; the first
        // load shows ten of them.
        copies(standIn, "1001", 9);
        open();
        assertEquals(10, activity.mDynamicAdapter.getDataList().size());

        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        refresh.autoLoadMore();
        // The next page adds the remaining two.
        Backend.idleUntil(() -> activity.mDynamicAdapter.getDataList().size() == 12);
        refresh.autoLoadMore();
        Backend.idleFor(300);
        // A further load-more finds nothing new, and the list stays at twelve.
        assertEquals(12, activity.mDynamicAdapter.getDataList().size());

        refresh.autoRefresh();
        // Refresh replaces the list with the first page again instead of appending, and the empty
        // state stays hidden.
        Backend.idleUntil(() -> activity.mDynamicAdapter.getDataList().size() == 10);
        assertFalse(activity.no_data.getVisibility() == View.VISIBLE);
    }

    @Test
    public void anEmptyListShowsTheEmptyStateWhichLoadsAgain() throws Exception {
        // Status 2 on all three orders leaves none in progress; open() is not used because it
        // waits for a row that never comes.
        for (String id : new String[]{"1001", "1002", "1003"}) order(standIn, id).addProperty("status", 2);
        activity = Robolectric.buildActivity(DyamicWaitReplyListActivity.class).setup().get();
        Backend.idleUntil(() -> activity.no_data.getVisibility() == View.VISIBLE);

        order(standIn, "1002").addProperty("status", 1);
        // With 1002 set back to status 1, tapping the empty view reloads, showing one row and
        // hiding the empty state.
        tap(activity.no_data);
        Backend.idleUntil(() -> activity.mDynamicAdapter.getDataList().size() == 1);
        assertTrue(activity.no_data.getVisibility() == View.GONE);
    }
}
