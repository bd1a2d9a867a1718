/*
 * Drives the welfare screen and the teacher recruitment screen through Robolectric against the
 * backend that Backend.start brings up before each test and Backend.stop ends after it, with
 * Backend.login run in between. Each test builds an activity and idles the backend until the first
 * answer reaches the views. It then acts through buttons and fields and checks the toast text, a
 * newly built activity, or the backend's JSON state held in standIn.
 */
package com.brilario.zeersheng_t.mine;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brilario.zeersheng_t.Backend;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.ui.mine.TeacherRecruitActivity;
import com.brilario.zeersheng_t.ui.mine.WelfareActivity;
import com.brilario.zeersheng_t.ui.mine.adapter.TeacherRecruitAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendStandIn;

/** Welfare (welfare / updateWelfare) and teacher recruitment (post and query). */
@RunWith(RobolectricTestRunner.class)
public class WelfareRecruitTest {

    /**
     * Kept from Backend.start so tests can read what the backend really stored, not only what the
     * screen shows.
     */
    private BackendStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = Backend.start();
        // Runs after start, so each screen opens as the logged-in teacher whose name the welfare
        // form later shows.
        Backend.login();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Reads an EditText's current text by id; the cast fails at once if the id names another kind
     * of view.
     */
    private static String text(WelfareActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void welfareShowsTheRewardsAndTheAddressSavedIsTheOneReadNext() throws Exception {
        WelfareActivity activity = Robolectric.buildActivity(WelfareActivity.class).setup().get();
        RecyclerView rewards = activity.findViewById(R.id.rv_welfare);
        // The adapter fills only after the answer arrives, so the count is awaited first and then
        // asserted exactly as two rewards.
        Backend.idleUntil(() -> rewards.getAdapter().getItemCount() > 0);
        assertEquals(2, rewards.getAdapter().getItemCount());
        assertEquals("北京市海淀区学院路1号", text(activity, R.id.et_address));

        ((EditText) activity.findViewById(R.id.et_address)).setText("上海市徐汇区漕溪北路88号");
        // The wait on the next line ends only when some toast appears, which here is the answer to
        // the save request.
        activity.findViewById(R.id.tv_save).performClick();
        Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // A second activity must refill its fields from a new request, and the wait keys on the
        // new prefix so the field is not read before that answer lands.
        WelfareActivity again = Robolectric.buildActivity(WelfareActivity.class).setup().get();
        Backend.idleUntil(() -> text(again, R.id.et_address).startsWith("上海"));
        assertEquals("上海市徐汇区漕溪北路88号", text(again, R.id.et_address));
        // The name is unchanged, so the save changed only the edited field.
        assertEquals("张老师", text(again, R.id.et_name));
    }

    @Test
    public void anIncompleteContactIsNotSent() throws Exception {
        WelfareActivity activity = Robolectric.buildActivity(WelfareActivity.class).setup().get();
        // Waits for the loaded phone number first, so the blank set next is not overwritten by the
        // late answer.
        Backend.idleUntil(() -> text(activity, R.id.et_tel).length() > 0);
        ((EditText) activity.findViewById(R.id.et_tel)).setText(" ");
        activity.findViewById(R.id.tv_save).performClick();
        // A fixed idle gives any request time to land before the stored number is checked as still
        // being the original one.
        Backend.idleFor(300);
        assertEquals("请填写完整的收货信息", ShadowToast.getTextOfLatestToast());
        JsonObject saved = standIn.state.getAsJsonObject("income").getAsJsonArray("welfare").get(0).getAsJsonObject();
        assertEquals("13800000001", saved.get("tel").getAsString());
    }

    @Test
    public void aPostedRecruitmentIsFoundByItsQueryAndAMissFindsNone() throws Exception {
        TeacherRecruitActivity activity = Robolectric.buildActivity(TeacherRecruitActivity.class).setup().get();
        TeacherRecruitAdapter found = (TeacherRecruitAdapter) ((RecyclerView) activity.findViewById(R.id.rv_recruit)).getAdapter();
        // One recruitment is already stored; waiting for it keeps the first load from racing the
        // post below.
        Backend.idleUntil(() -> found.getItemCount() == 1);

        ((EditText) activity.findViewById(R.id.et_title)).setText("艺术类志愿填报指南");
        ((EditText) activity.findViewById(R.id.et_content)).setText("整理近三年艺术类院校的录取资料");
        activity.findViewById(R.id.tv_commit).performClick();
        // Posting refreshes the list, so the count rises from one to two.
        Backend.idleUntil(() -> found.getItemCount() == 2);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonArray stored = standIn.state.getAsJsonObject("income").getAsJsonArray("recruitments");
        // The new record sits at index 1 after the existing one, and its teacher name comes from
        // the logged-in session, not from any field on screen.
        assertEquals("张老师", stored.get(1).getAsJsonObject().get("teacherName").getAsString());

        EditText search = activity.findViewById(R.id.et_search);
        // Both space-separated words occur in the new post's content, so only that post is found.
        search.setText("院校 录取");
        activity.findViewById(R.id.tv_search).performClick();
        Backend.idleUntil(() -> found.getItemCount() == 1);
        assertEquals("艺术类志愿填报指南", found.getData(0).getTitle());

        search.setText("量子力学");
        activity.findViewById(R.id.tv_search).performClick();
        // A query that matches nothing must empty the list; reaching zero is itself the check.
        Backend.idleUntil(() -> found.getItemCount() == 0);
    }
}
