package com.brilario.zeersheng_t.ui.search;

import static com.brilario.zeersheng_t.ui.OrderRows.click;
import static com.brilario.zeersheng_t.ui.OrderRows.copies;
import static com.brilario.zeersheng_t.ui.OrderRows.order;
import static com.brilario.zeersheng_t.Backend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.brilario.zeersheng_t.Backend;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.ui.dynamic.SearchDyamicDoneListActivity;
import com.brilario.zeersheng_t.ui.dynamic.SearchDyamicWaitReplyListActivity;
import com.brilario.zeersheng_t.view.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendStandIn;

/** Searching the orders by user or order id, the search history, and the full result lists. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private BackendStandIn standIn;
    private SearchResultActivity result;

    @Before
    public void setUp() throws Exception {
        standIn = Backend.start();
        Backend.login();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Each call replaces result with a new activity, so a test can search several times in a row.
     */
    private void search(String keywords) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("keywords", keywords);
        result = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        // The counts are filled in only once the answer has come back, so the asserts wait for
        // them rather than reading empty views.
        Backend.idleUntil(() -> result.tv_num.getText().length() > 0);
    }

    /**
     * The waiting-orders count, then the done-orders count: "(1) (1)" means one of each.
     */
    private String counts() {
        return result.tv_num.getText() + " " + result.tv_num2.getText();
    }

    @Test
    public void findsOrdersByUserNameAndByOrderIdAndNoneForAMiss() throws Exception {
        search("王小明");
        assertEquals("(1) (1)", counts());
        assertEquals("1001", result.mDynamicAdapter.getData(0).getOrderId());
        assertEquals("1004", result.mDynamicDoneAdapter.getData(0).getOrderId());

        // An order id matches as well: 1005 is a done order and comes back with its user name.
        search("1005");
        assertEquals("(0) (1)", counts());
        assertEquals("李华", result.mDynamicDoneAdapter.getData(0).getUserName());

        search("13900000103");
        assertEquals("(1) (0)", counts());

        // A miss must leave the list itself empty, not just show zero in the count.
        search("无此人");
        assertEquals("(0) (0)", counts());
        assertEquals(0, result.mDynamicAdapter.getDataList().size());
    }

    @Test
    public void cancellingFromTheResultsRefundsAndSearchesAgain() throws Exception {
        search("李华");
        assertEquals("(1) (1)", counts());
        // The cancel button on the first waiting row opens a confirmation dialog titled 取消订单
        // before anything is sent.
        click(result.rvWait, 0, R.id.iv_no);
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
        assertEquals("取消订单", title.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();

        Backend.idleUntil(() -> "(0) (1)".equals(counts()));
        assertEquals(2, order(standIn, "1002").get("status").getAsInt());
    }

    @Test
    public void moreThanThreeShowThreeAndTheFullListsShowAll() throws Exception {
        // With three copies of 1001 added, 王小明 has four waiting orders, one more than the three
        // rows the result screen shows.
        copies(standIn, "1001", 3);
        search("王小明");
        assertEquals("(4) (1)", counts());
        assertEquals(3, result.mDynamicAdapter.getDataList().size());
        // The "more" link shows only for a list that was cut: the single done order needs none.
        assertEquals(View.VISIBLE, result.ll_wait_more.getVisibility());
        assertEquals(View.GONE, result.ll_done_more.getVisibility());

        tap(result.ll_wait_more);
        Intent more = shadowOf(result).getNextStartedActivity();
        assertEquals(SearchDyamicWaitReplyListActivity.class.getName(), more.getComponent().getClassName());
        // The full list gets the keyword under "search", not "keywords".
        assertEquals("王小明", more.getStringExtra("search"));

        SearchDyamicWaitReplyListActivity waiting = Robolectric.buildActivity(SearchDyamicWaitReplyListActivity.class, more).setup().get();
        RecyclerView rows = waiting.findViewById(R.id.rv);
        Backend.idleUntil(() -> rows.getAdapter().getItemCount() == 4);

        // The done list is opened directly, with an intent built like the one the waiting "more"
        // link sent.
        Intent doneIntent = new Intent(RuntimeEnvironment.getApplication(), SearchDyamicDoneListActivity.class)
                .putExtra("search", "王小明");
        SearchDyamicDoneListActivity done = Robolectric.buildActivity(SearchDyamicDoneListActivity.class, doneIntent).setup().get();
        RecyclerView doneRows = done.findViewById(R.id.rv);
        Backend.idleUntil(() -> doneRows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void theFullListStopsItsSpinnerOnARefusedOrFailedSearch() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchDyamicDoneListActivity.class)
                .putExtra("search", "王小明");
        SearchDyamicDoneListActivity done = Robolectric.buildActivity(SearchDyamicDoneListActivity.class, intent).setup().get();
        RecyclerView rows = done.findViewById(R.id.rv);
        Backend.idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        SmartRefreshLayout refresh = done.findViewById(R.id.refresh_layout);
        // Once tokens is cleared, Call.teacherId refuses every call with code 401 and this
        // message, which the screen shows as a toast.
        standIn.tokens.clear();
        // autoRefresh gives false while a refresh is still running, so each true here shows that
        // the previous load or refresh had finished.
        assertTrue(refresh.autoRefresh());
        Backend.idleUntil(() -> "登录已失效，请重新登录".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After Backend.stop, the next refresh is expected to fail with the network-failure toast.
        Backend.stop();
        assertTrue(refresh.autoRefresh());
        Backend.idleUntil(() -> "网络请求失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // This true shows that the failed refresh also stopped its spinner.
        assertTrue(refresh.autoRefresh());
    }

    @Test
    public void theSearchScreenKeepsAHistoryAndOpensTheResults() throws Exception {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity activity = controller.get();
        EditText field = activity.findViewById(R.id.et_search);

        // With the field empty, a tap gives a toast and starts no activity.
        tap(activity.findViewById(R.id.tv_cancel));
        assertEquals("请输入用户信息或订单", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The spaces around the keyword are trimmed before it is passed on as "keywords".
        field.setText(" 李华 ");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("李华", shadowOf(activity).getNextStartedActivity().getStringExtra("keywords"));

        // After a pause and resume, the history shows the one search made, and tapping that entry
        // runs it again.
        controller.pause().resume();
        FlowLayout history = activity.findViewById(R.id.flow_search_record);
        assertEquals(1, history.getChildCount());
        history.getChildAt(0).performClick();
        assertEquals("李华", shadowOf(activity).getNextStartedActivity().getStringExtra("keywords"));

        // Deleting the history removes every entry and hides the delete button.
        tap(activity.findViewById(R.id.iv_delete));
        assertEquals(0, history.getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_delete).getVisibility());
    }
}
