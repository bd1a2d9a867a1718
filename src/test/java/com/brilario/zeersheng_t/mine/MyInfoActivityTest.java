/*
 * Checks the teacher's own profile screen, the edit hub it opens, and the level screen, against a
 * backend whose JSON state setUp keeps. Each test waits with Backend.idleUntil until a list has
 * its expected size and then reads text views and adapter counts. One test changes the profile in
 * the backend state and pauses and resumes the activity to show that the screen reloads it. The
 * others click through to following screens and check each started Intent and its extras.
 */
package com.brilario.zeersheng_t.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilario.zeersheng_t.Backend;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.ui.mine.EditEduWorkActivity;
import com.brilario.zeersheng_t.ui.mine.ConsultationEvaluationActivity;
import com.brilario.zeersheng_t.ui.mine.EditMyInfoActivity;
import com.brilario.zeersheng_t.ui.mine.FengCaiActivity;
import com.brilario.zeersheng_t.ui.mine.IntroductionActivity;
import com.brilario.zeersheng_t.ui.mine.MyInfoActivity;
import com.brilario.zeersheng_t.ui.mine.MyLevelActivity;
import com.brilario.zeersheng_t.ui.mine.PaperWorkActivity;
import com.brilario.zeersheng_t.ui.mine.XZRActivity;
import com.brilario.zeersheng_t.ui.mine.bean.TeacherDetailBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cc.shinichi.library.view.ImagePreviewActivity;
import stub.backend.BackendStandIn;

/** My info (jobs 14-17), the edit hub that reaches its editors, and my level (job 18). */
@RunWith(RobolectricTestRunner.class)
public class MyInfoActivityTest {

    /**
     * Kept from Backend.start() so a test can edit the profile directly in the backend's JSON
     * state.
     */
    private BackendStandIn standIn;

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
     * Package-visible so other tests in this package can reuse it. It counts adapter items, not
     * laid-out children.
     */
    static int count(android.app.Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        return rv.getAdapter().getItemCount();
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProfileAndReloadsItOnResume() throws Exception {
        ActivityController<MyInfoActivity> c = Robolectric.buildActivity(MyInfoActivity.class).setup();
        MyInfoActivity a = c.get();
        // Two style photos is the readiness signal for the profile. The other fields are asserted
        // straight after it.
        Backend.idleUntil(() -> count(a, R.id.rv_fengcai) == 2);
        assertEquals("张老师", text(a, R.id.tv_name));
        assertEquals("LV.3", text(a, R.id.tv_level));
        assertEquals("西南大学 汉语言文学", text(a, R.id.tv_benke));
        assertEquals("重庆大学 教育学院", text(a, R.id.tv_job));
        assertEquals(1, count(a, R.id.rv_lunwen));
        assertEquals(3, count(a, R.id.rv_tag));

        // Changes profile "1" on the backend only, so the new intro can reach the screen only
        // through a reload.
        standIn.state.getAsJsonObject("profile").getAsJsonObject("1")
                .addProperty("teacherPersonalProfile", "改过的简介");
        // Pausing and resuming through the controller runs onResume again, which requests the
        // profile anew.
        c.pause().resume();
        Backend.idleUntil(() -> text(a, R.id.tv_intro).equals("改过的简介"));
        // After the reload the photo list still has 2 rows, so reloading replaces the rows instead
        // of appending them.
        assertEquals(2, count(a, R.id.rv_fengcai));
    }

    @Test
    public void editOpensTheHubWhoseRowsOpenEachEditor() throws Exception {
        MyInfoActivity a = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        Backend.idleUntil(() -> count(a, R.id.rv_fengcai) == 2);
        // The title bar's right button opens the edit hub and passes the current name as the
        // "name" extra.
        a.findViewById(R.id.tv_title_bar_right).performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(EditMyInfoActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("张老师", edit.getStringExtra("name"));

        EditMyInfoActivity hub = Robolectric.buildActivity(EditMyInfoActivity.class, edit).setup().get();
        assertEquals("张老师", text(hub, R.id.tv_name));
        // rows and screens are parallel arrays, so the row at index i must open the screen at the
        // same index.
        int[] rows = {R.id.ll_intro, R.id.ll_fengcai, R.id.ll_paper, R.id.ll_xzr, R.id.ll_edu, R.id.ll_evaluation};
        Class<?>[] screens = {IntroductionActivity.class, FengCaiActivity.class, PaperWorkActivity.class,
                XZRActivity.class, EditEduWorkActivity.class, ConsultationEvaluationActivity.class};
        for (int i = 0; i < rows.length; i++) {
            hub.findViewById(rows[i]).performClick();
            Intent next = shadowOf(hub).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Only the intro editor is checked for its "data" extra, a TeacherDetailBean that
            // carries the profile text.
            if (i == 0) {
                TeacherDetailBean data = (TeacherDetailBean) next.getSerializableExtra("data");
                assertEquals("从事高考志愿填报指导十年。", data.getTeacherPersonalProfile());
            }
            // Lets the main looper run between clicks before the next row is tapped.
            Backend.idleFor(400);
        }
    }

    @Test
    public void tappingAStylePhotoOpensThePreviewAtIt() throws Exception {
        MyInfoActivity a = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        Backend.idleUntil(() -> count(a, R.id.rv_fengcai) == 2);
        RecyclerView rv = a.findViewById(R.id.rv_fengcai);
        rv.measure(0, 0);
        // A 1000-pixel-tall area is enough to lay out both photo rows, so position 1 has a view
        // holder.
        rv.layout(0, 0, 1080, 1000);
        // The click goes to the image view inside the row rather than to the row itself.
        View second = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_img);
        second.performClick();
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview opens at index 1, the tapped photo, out of the full image list.
        assertEquals(1, preview.getIntExtra(ImagePreviewActivity.EXTRA_INDEX, -1));
        // The second image's URL ends in "/files/p2".
        assertTrue(preview.getStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES).get(1).endsWith("/files/p2"));
    }

    @Test
    public void levelShowsTheCountsAndSumsTheCoursePoints() throws Exception {
        MyLevelActivity a = Robolectric.buildActivity(MyLevelActivity.class).setup().get();
        // Two course rows show that the level data has loaded.
        Backend.idleUntil(() -> count(a, R.id.rv_income) == 2);
        assertEquals("LV.3", text(a, R.id.tv_lever));
        assertEquals("100", text(a, R.id.tv_jifen));
        // The online points shown, 128, are the sum of the course rows' points.
        assertEquals("128", text(a, R.id.tv_xianshang));
        // A drawable on iv_sex shows that the sex icon was set from the loaded data.
        assertNotNull(((android.widget.ImageView) a.findViewById(R.id.iv_sex)).getDrawable());
    }
}
