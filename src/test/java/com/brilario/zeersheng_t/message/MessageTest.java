/*
 * Tests the message list screen and the important-message screen against the backend.
 * MessageImportantActivity pages the important messages, and its iv_biaoji and iv_delete buttons
 * switch between a mark/unmark panel and a delete button. MessageListActivity shows the unread and
 * important counts, a group list and the messages of the chosen group. Helpers read the adapter as
 * BaseRvAdapter<MessageListItemBean> to inspect checked state and ids, and lay the list out so
 * rows can be clicked. message() looks ids up in education.messages of the backend state to
 * confirm that changes reached the backend.
 */
package com.brilario.zeersheng_t.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilario.zeersheng_t.Backend;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseRvAdapter;
import com.brilario.zeersheng_t.ui.message.MessageImportantActivity;
import com.brilario.zeersheng_t.ui.message.MessageListActivity;
import com.brilario.zeersheng_t.ui.message.bean.MessageListItemBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendStandIn;

/** The message list and the important-message screen, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /**
     * Set in setUp from Backend.start(), and read by message() to check marks, reads and deletions
     * on the backend side.
     */
    private BackendStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = Backend.start();
        Backend.login();
    }

    @After
    public void tearDown() {
        // Lets ButterKnife's click debounce re-arm, which it does by a post to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        Backend.stop();
    }

    @SuppressWarnings("unchecked")
    private static BaseRvAdapter<MessageListItemBean> rows(Activity activity) {
        // The cast exposes the row beans, so tests can read isCheck, getId and getTitle directly.
        return (BaseRvAdapter<MessageListItemBean>) ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter();
    }

    private static int count(Activity activity) {
        // Counts adapter items, so it needs no layout pass.
        return rows(activity).getItemCount();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks a view, then lets the main looper run (ButterKnife re-arms its debounce there). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after each click runs the debounce re-arm that ButterKnife posts, so a second
        // click on the same view registers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row's view as the list lays it out now. */
    private static View row(Activity activity, int rvId, int position) {
        RecyclerView rv = activity.findViewById(rvId);
        // Exact 1080x1920 specs and a layout pass create view holders for the visible rows.
        // Without them the lookup below returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void clickRow(Activity activity, int rvId, int position) {
        row(activity, rvId, position).performClick();
    }

    /**
     * Linear search by String id.
     */
    private JsonObject message(String id) {
        for (JsonElement m : standIn.state.getAsJsonObject("education").getAsJsonArray("messages")) {
            if (m.getAsJsonObject().get("id").getAsString().equals(id)) return m.getAsJsonObject();
        }
        // Null means no message has the id, which is how the tests detect a deletion with
        // assertNull.
        return null;
    }

    private MessageImportantActivity important() throws Exception {
        MessageImportantActivity activity = Robolectric.buildActivity(MessageImportantActivity.class).setup().get();
        // The important screen counts as ready once its first page of 10 rows has loaded.
        Backend.idleUntil(() -> count(activity) == 10);
        return activity;
    }

    // ---- MessageImportantActivity

    @Test
    public void importantPagesAndTheLastPageAddsNoRowTwice() throws Exception {
        MessageImportantActivity activity = important();
        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        assertTrue(refresh.autoLoadMore());
        // The second page adds 1 row, 10 + 1 = 11.
        Backend.idleUntil(() -> count(activity) == 11);
        // A page shorter than 10 ends paging, so the next autoLoadMore is refused.
        assertFalse(refresh.autoLoadMore());
        Backend.idleFor(300);
        // After a fixed wait the count is still 11, so the last page's row was not added twice.
        assertEquals(11, count(activity));

        assertTrue(refresh.autoRefresh());
        // Refresh resets to the first page, and paging then works again up to 11 rows.
        Backend.idleUntil(() -> count(activity) == 10);
        assertTrue(refresh.autoLoadMore());
        Backend.idleUntil(() -> count(activity) == 11);
    }

    @Test
    public void importantStopsItsSpinnersOnARefusedRefreshAndAFailedLoadMore() throws Exception {
        MessageImportantActivity activity = important();
        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        Backend.refusedRefreshThenFailedLoadMore(refresh);
    }

    @Test
    public void markAndDeleteButtonsSwitchPanelsAndEditMode() throws Exception {
        MessageImportantActivity activity = important();
        View marks = activity.findViewById(R.id.ll_biaoji);
        View delete = activity.findViewById(R.id.tv_delete);
        clickRow(activity, R.id.rv, 0);
        // Outside edit mode a row tap still chooses it, but no check mark shows.
        assertTrue(rows(activity).getData(0).isCheck());

        // Entering mark mode shows the mark panel, and row taps now show their check marks.
        click(activity, R.id.iv_biaoji);
        assertEquals(View.VISIBLE, marks.getVisibility());
        clickRow(activity, R.id.rv, 1);
        View check = row(activity, R.id.rv, 1).findViewById(R.id.iv_check);
        // The check mark's visibility and selected state both reflect the tapped row in mark mode.
        assertEquals(View.VISIBLE, check.getVisibility());
        assertTrue(check.isSelected());

        // Switching to delete mode hides the mark panel and shows the delete button.
        click(activity, R.id.iv_delete);
        assertEquals(View.GONE, marks.getVisibility());
        assertEquals(View.VISIBLE, delete.getVisibility());
        // A second tap on iv_delete leaves delete mode and hides the button.
        click(activity, R.id.iv_delete);
        assertEquals(View.GONE, delete.getVisibility());
        // Out of edit mode select-all does nothing.
        click(activity, R.id.all_check_layout);
        // Row 2 was never tapped, so it stays unchecked after the ignored select-all.
        assertFalse(rows(activity).getData(2).isCheck());
    }

    @Test
    public void markUnmarkAndDeleteWithNothingChosenAreRefused() throws Exception {
        MessageImportantActivity activity = important();
        click(activity, R.id.iv_biaoji);
        click(activity, R.id.tv_biaoji);
        assertEquals("请选择选项", ShadowToast.getTextOfLatestToast());
        // Clearing the toast ensures the next assertion sees a toast from the next action, not the
        // previous one.
        ShadowToast.reset();
        click(activity, R.id.tv_quxiaobiaoji);
        assertEquals("请选择选项", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(activity, R.id.iv_delete);
        click(activity, R.id.tv_delete);
        assertEquals("请选择选项", ShadowToast.getTextOfLatestToast());
        Backend.idleFor(300);
        // The refused delete sent nothing to the backend, so all 16 messages remain after the
        // wait.
        assertEquals(16, standIn.state.getAsJsonObject("education").getAsJsonArray("messages").size());
    }

    @Test
    public void selectAllChoosesEveryLoadedRowAndUnmarkDropsThem() throws Exception {
        MessageImportantActivity activity = important();
        click(activity, R.id.iv_biaoji);
        // Select-all checks the 10 rows loaded so far.
        click(activity, R.id.all_check_layout);
        for (MessageListItemBean bean : rows(activity).getDataList()) assertTrue(bean.isCheck());

        click(activity, R.id.tv_quxiaobiaoji);
        // Unmarking those 10 leaves only message "11", the row from the second page, as important:
        // 11 - 10 = 1.
        Backend.idleUntil(() -> count(activity) == 1);
        assertEquals("取消标记成功", ShadowToast.getTextOfLatestToast());
        assertEquals("11", rows(activity).getData(0).getId());
        // Message "1" was among the unmarked rows, and the backend now has it as not important.
        assertFalse(message("1").get("important").getAsBoolean());
        // After the action the mark panel closes and select-all is disabled.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_biaoji).getVisibility());
        assertFalse(activity.findViewById(R.id.all_check).isEnabled());
    }

    @Test
    public void markKeepsTheChosenRowsImportant() throws Exception {
        MessageImportantActivity activity = important();
        click(activity, R.id.iv_biaoji);
        // In mark mode, position 2 is message "3".
        clickRow(activity, R.id.rv, 2);
        click(activity, R.id.tv_biaoji);
        Backend.idleUntil(() -> "标记成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(message("3").get("important").getAsBoolean());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_biaoji).getVisibility());
    }

    @Test
    public void aDeletedMessageIsGoneOnTheNextLoad() throws Exception {
        MessageImportantActivity activity = important();
        click(activity, R.id.iv_delete);
        // In delete mode, position 0 is message "1".
        clickRow(activity, R.id.rv, 0);
        click(activity, R.id.tv_delete);
        Backend.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The list reloads after the delete and shows 10 rows again. It now starts with a message
        // other than "1", because the next important message has moved up.
        Backend.idleUntil(() -> count(activity) == 10 && !"1".equals(rows(activity).getData(0).getId()));
        assertNull(message("1"));
    }

    // ---- MessageListActivity

    private MessageListActivity list() throws Exception {
        MessageListActivity activity = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        // The list is ready only when both the 10 rows and the unread label have loaded. The label
        // shows 4 after the first page is opened.
        Backend.idleUntil(() -> count(activity) == 10 && text(activity, R.id.tv_unread).equals("未读消息 4"));
        return activity;
    }

    @Test
    public void listShowsCountsGroupsAndTheFirstGroupsMessagesWhichAreNowRead() throws Exception {
        MessageListActivity activity = list();
        // The important count reads 11, matching the 11 important rows paged above.
        assertEquals("11", text(activity, R.id.tv_important_num));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_group)).getAdapter().getItemCount());
        assertEquals("系统通知1", rows(activity).getData(0).getTitle());
        // Message "10" is on the first page and is now read on the backend. Message "11" has not
        // been shown yet and stays unread.
        assertTrue(message("10").get("read").getAsBoolean());
        assertFalse(message("11").get("read").getAsBoolean());

        ((SmartRefreshLayout) activity.findViewById(R.id.refresh_layout)).autoLoadMore();
        // The second page adds 2 rows and marks them read, so the unread label drops from 4 to 2.
        Backend.idleUntil(() -> count(activity) == 12 && text(activity, R.id.tv_unread).equals("未读消息 2"));
    }

    @Test
    public void choosingAGroupListsItsMessages() throws Exception {
        MessageListActivity activity = list();
        // Choosing the second group replaces the rows with its 3 messages.
        clickRow(activity, R.id.rv_group, 1);
        Backend.idleUntil(() -> count(activity) == 3);
        assertEquals("机构消息1", rows(activity).getData(0).getTitle());
    }

    @Test
    public void markFromTheListRaisesTheImportantCount() throws Exception {
        MessageListActivity activity = list();
        clickRow(activity, R.id.rv_group, 1);
        Backend.idleUntil(() -> count(activity) == 3);
        activity.findViewById(R.id.tv_biaoji).performClick();
        // With nothing chosen, marking only shows a toast.
        assertEquals("请选择选项", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.iv_biaoji).performClick();
        clickRow(activity, R.id.rv, 0);
        activity.findViewById(R.id.tv_biaoji).performClick();
        // Marking message "13" raises the important count from 11 to 12. The group keeps its 3
        // rows because marking removes nothing.
        Backend.idleUntil(() -> text(activity, R.id.tv_important_num).equals("12"));
        assertTrue(message("13").get("important").getAsBoolean());
        assertEquals(3, count(activity));
    }

    @Test
    public void deleteAllFromTheListEmptiesTheGroup() throws Exception {
        MessageListActivity activity = list();
        clickRow(activity, R.id.rv_group, 1);
        Backend.idleUntil(() -> count(activity) == 3);
        activity.findViewById(R.id.iv_delete).performClick();
        activity.findViewById(R.id.all_check_layout).performClick();
        // Select-all in delete mode chooses all 3 rows, so the delete empties the group.
        activity.findViewById(R.id.tv_delete).performClick();
        // The emptied group is gone, so the first group is listed again.
        Backend.idleUntil(() -> count(activity) == 10
                && ((RecyclerView) activity.findViewById(R.id.rv_group)).getAdapter().getItemCount() == 1);
        // Message "14" was in the deleted group and is no longer in the backend.
        assertNull(message("14"));
    }

    @Test
    public void importantEntryOpensTheImportantMessages() throws Exception {
        MessageListActivity activity = list();
        // The important entry starts its screen from the click alone, without waiting for data.
        activity.findViewById(R.id.vg_important).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageImportantActivity.class.getName(), next.getComponent().getClassName());
    }
}
