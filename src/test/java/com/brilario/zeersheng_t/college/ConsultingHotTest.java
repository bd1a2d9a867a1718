/*
 * Tests the hot-topic editor for college 11: the selected topics and the pool come from the
 * backend, topics move between them by taps, custom topics are typed in, and the right-hand button
 * saves the selection. Tests change the lists either by tapping rows of laid-out lists or by
 * editing the adapters' lists directly, and read the backend's colleges[0].hotspot to see what was
 * stored. One test runs with the backend stopped to show that both a failed load and a save report
 * failure.
 */
package com.brilario.zeersheng_t.college;

import static com.brilario.zeersheng_t.Backend.tap;
import static com.brilario.zeersheng_t.college.Ui.laidOut;
import static com.brilario.zeersheng_t.college.Ui.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brilario.zeersheng_t.Backend;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.ui.consulting.ConsultingHotActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stub.backend.BackendStandIn;

/** Hot-topic editor (jobs 70-76). */
@RunWith(RobolectricTestRunner.class)
public class ConsultingHotTest {

    private BackendStandIn s;

    @Before
    public void setUp() throws Exception {
        s = Backend.start();
        Backend.login();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Unlike the college detail screen, this one takes the college id as a String extra; a
     * selected topic appearing means the load has finished.
     */
    private ConsultingHotActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultingHotActivity.class)
                .putExtra("parameCollageId", "11");
        ConsultingHotActivity a = Robolectric.buildActivity(ConsultingHotActivity.class, intent).setup().get();
        Backend.idleUntil(() -> list(a, R.id.rv_select).size() > 0);
        return a;
    }

    @Test
    public void aFailedFetchSaysSoAndSoDoesASaveWithoutIt() throws Exception {
        // Stopped before the screen opens, so its first fetch fails and no topic list arrives.
        Backend.stop();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultingHotActivity.class)
                .putExtra("parameCollageId", "11");
        ConsultingHotActivity a = Robolectric.buildActivity(ConsultingHotActivity.class, intent).setup().get();
        Backend.idleUntil(() -> "网络请求失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // A topic is added directly so the save is not refused as empty; the toast count proves
        // the tap shows exactly one new toast, the failure one.
        list(a, R.id.rv_select).add("保研");
        int shown = ShadowToast.shownToastCount();
        tap(a.findViewById(R.id.tv_right));
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals("网络请求失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPickedTopicIsSavedAndShownOnTheNextOpen() throws Exception {
        ConsultingHotActivity a = open();
        assertEquals(Arrays.asList("保研", "考研复试", "导师选择", "就业方向"), list(a, R.id.rv_select));
        // Pool row 1 is picked: it becomes the fifth selected topic and the five-topic pool drops
        // to four.
        laidOut(a, R.id.rv_all).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("奖学金", list(a, R.id.rv_select).get(4));
        assertEquals(4, list(a, R.id.rv_all).size());

        tap(a.findViewById(R.id.tv_right));
        Backend.idleUntil(a::isFinishing);
        JsonObject college = s.state.getAsJsonArray("colleges").get(0).getAsJsonObject();
        // The save put the new topic into college 11's hotspot array; reopening shows five
        // selected and still four in the pool.
        assertTrue(college.getAsJsonArray("hotspot").toString().contains("奖学金"));

        ConsultingHotActivity again = open();
        assertEquals(5, list(again, R.id.rv_select).size());
        assertEquals(4, list(again, R.id.rv_all).size());
    }

    @Test
    public void aSecondTapOnAPickedTopicBeforeTheListIsRedrawnPicksNothingMore() throws Exception {
        ConsultingHotActivity a = open();
        // Both taps hit the same row view before any redraw; the second must not pick again, so
        // exactly one topic moves.
        View last = laidOut(a, R.id.rv_all).findViewHolderForAdapterPosition(4).itemView;
        last.performClick();
        last.performClick();
        assertEquals(5, list(a, R.id.rv_select).size());
        assertEquals(4, list(a, R.id.rv_all).size());
    }

    @Test
    public void aTopicTakenOffGoesBackToThePool() throws Exception {
        ConsultingHotActivity a = open();
        // Taking off a selected topic returns it to the pool.
        laidOut(a, R.id.rv_select).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        assertEquals(3, list(a, R.id.rv_select).size());
        assertTrue(list(a, R.id.rv_all).contains("保研"));
    }

    @Test
    public void aTopicIsRemovedFromThePool() throws Exception {
        ConsultingHotActivity a = open();
        // A pool row's delete icon drops the topic outright; the other four keep their order.
        laidOut(a, R.id.rv_all).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        assertEquals(Arrays.asList("奖学金", "实习机会", "转专业", "宿舍条件"), list(a, R.id.rv_all));
    }

    @Test
    public void aCustomTopicIsAddedOnceAndAnEmptyOneIsRefused() throws Exception {
        ConsultingHotActivity a = open();
        EditText input = a.findViewById(R.id.et_reson);
        // Whitespace alone counts as empty: refused with a toast, and the pool keeps its five
        // topics.
        input.setText("  ");
        tap(a.findViewById(R.id.tv_bottom));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(5, list(a, R.id.rv_all).size());

        input.setText("学费");
        // The counter follows typed length out of 10: two characters give 2/10.
        assertEquals("2/10", ((android.widget.TextView) a.findViewById(R.id.tv_num)).getText().toString());
        tap(a.findViewById(R.id.tv_bottom));
        assertEquals("学费", list(a, R.id.rv_all).get(5));
        // Surrounding spaces are trimmed before the duplicate check, so this matches the topic
        // just added and the pool stays at six.
        input.setText(" 学费 ");
        tap(a.findViewById(R.id.tv_bottom));
        assertEquals("添加内容重复", ShadowToast.getTextOfLatestToast());
        assertEquals(6, list(a, R.id.rv_all).size());
    }

    @Test
    public void thirteenTopicsAreRefusedAndAnEmptySelectionIsNotSaved() throws Exception {
        ConsultingHotActivity a = open();
        List<String> selected = list(a, R.id.rv_select);
        while (selected.size() < 12) selected.add("话题" + selected.size());
        laidOut(a, R.id.rv_all).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("最多选择12个", ShadowToast.getTextOfLatestToast());

        // With nothing selected the save is refused, and the backend keeps its four seeded topics.
        selected.clear();
        tap(a.findViewById(R.id.tv_right));
        assertEquals("请添加标签", ShadowToast.getTextOfLatestToast());
        JsonArray saved = s.state.getAsJsonArray("colleges").get(0).getAsJsonObject().getAsJsonArray("hotspot");
        assertEquals(4, saved.size());
    }

    @Test
    public void aRefusedSaveLeavesTheTopicsRemovable() throws Exception {
        // After a refused save, picking from the pool must still leave delete icons visible in
        // both lists, so the editor stays usable.
        ConsultingHotActivity a = open();
        list(a, R.id.rv_select).clear();
        tap(a.findViewById(R.id.tv_right));
        assertEquals("请添加标签", ShadowToast.getTextOfLatestToast());
        laidOut(a, R.id.rv_all).findViewHolderForAdapterPosition(0).itemView.performClick();
        for (int id : new int[]{R.id.rv_select, R.id.rv_all})
            assertEquals(View.VISIBLE, laidOut(a, id).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).getVisibility());
    }
}
