package com.brilario.zeersheng_t.mine;

import static com.brilario.zeersheng_t.mine.MyInfoActivityTest.count;
import static com.brilario.zeersheng_t.mine.MyInfoActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brilario.zeersheng_t.Backend;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.ui.mine.EditEduWorkActivity;
import com.brilario.zeersheng_t.ui.mine.IntroductionActivity;
import com.brilario.zeersheng_t.ui.mine.MyInfoActivity;
import com.brilario.zeersheng_t.ui.mine.PaperWorkActivity;
import com.brilario.zeersheng_t.ui.mine.bean.TeacherDetailBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendStandIn;

/** The text editors of my info: profile (jobs 11-13), papers (21-25), education and work. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditorsTest {

    /**
     * This is the object returned by Backend.start(); its state is the stored data that the
     * screens read and write.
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
     * Teacher "1"'s profile is looked up on each call, so it always reflects the latest writes.
     */
    private JsonObject profile() {
        return standIn.state.getAsJsonObject("profile").getAsJsonObject("1");
    }

    /** Clicks and lets ButterKnife's debouncing re-enable clicks. */
    static void click(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling the main looper runs the tasks the click posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Without measure and layout the RecyclerView has no bound rows, and
     * findViewHolderForAdapterPosition would return null.
     */
    private static void rowChildClick(RecyclerView rv, int position, int id) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    @Test
    public void savedProfileTextIsWhatMyInfoShowsNext() throws Exception {
        // The bean travels as the "data" extra and pre-fills the editor with its profile text.
        TeacherDetailBean bean = new TeacherDetailBean();
        bean.setTeacherPersonalProfile("旧简介");
        IntroductionActivity a = Robolectric.buildActivity(IntroductionActivity.class,
                new Intent().putExtra("data", bean)).setup().get();
        EditText et = a.findViewById(R.id.et_reson);
        assertEquals("旧简介", et.getText().toString());
        // The counter counts the trailing space: 2+1+3+1+2+1+4+1 characters gives 15 of the 140
        // allowed, while My Info later shows the text without it.
        et.setText("擅长 新高考/强基 志愿指导 ");
        assertEquals("15/140", text(a, R.id.tv_num));
        click(a, R.id.tv_right);
        // The editor finishes only after the save is answered, so waiting on isFinishing also
        // waits for the request.
        Backend.idleUntil(a::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // A newly built My Info screen loads the profile again, which proves the text was stored
        // and not just kept locally.
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        Backend.idleUntil(() -> text(info, R.id.tv_intro).equals("擅长 新高考/强基 志愿指导"));
    }

    @Test
    public void emptyProfileTextIsRefusedWithItsToast() throws Exception {
        // Without a "data" extra the editor opens with no bean to pre-fill.
        IntroductionActivity a = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_reson)).setText("");
        click(a, R.id.tv_right);
        Backend.idleFor(300);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // The stored profile still holds its seeded text, so the refusal happened before any
        // request was sent.
        assertEquals("从事高考志愿填报指导十年。", profile().get("teacherPersonalProfile").getAsString());
    }

    @Test
    public void addingAPaperListsItAndItsDeleteIconRemovesIt() throws Exception {
        PaperWorkActivity a = Robolectric.buildActivity(PaperWorkActivity.class).setup().get();
        // The seeded profile has one paper.
        Backend.idleUntil(() -> count(a, R.id.rv_all) == 1);
        // An empty field is refused with a toast and no row is added.
        click(a, R.id.tv_bottom);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.et_reson)).setText("强基计划的选拔机制");
        click(a, R.id.tv_bottom);
        Backend.idleUntil(() -> count(a, R.id.rv_all) == 2);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // After a successful add, the input is cleared for the next paper.
        assertEquals("", text(a, R.id.et_reson));
        // The new paper is appended after the seeded one, at index 1.
        assertEquals("强基计划的选拔机制", profile().getAsJsonArray("papers").get(1).getAsJsonObject().get("researchPaper").getAsString());

        // Row 0 is the seeded paper; deleting it leaves only the new one in the stored list.
        rowChildClick(a.findViewById(R.id.rv_all), 0, R.id.iv_delete);
        Backend.idleUntil(() -> count(a, R.id.rv_all) == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, profile().getAsJsonArray("papers").size());
    }

    @Test
    public void aDegreeWithoutItsSchoolOrMajorsShowsTheRest() throws Exception {
        // The stored education is changed before the screen loads: the first degree loses its
        // major and the second gets a null school.
        JsonArray colleges = profile().getAsJsonObject("education").getAsJsonArray("teacherCollegeList");
        colleges.get(0).getAsJsonObject().remove("professionName");
        colleges.get(1).getAsJsonObject().add("schoolName", JsonNull.INSTANCE);
        EditEduWorkActivity a = Robolectric.buildActivity(EditEduWorkActivity.class).setup().get();
        Backend.idleUntil(() -> text(a, R.id.tv_job).length() > 0);
        // A missing field and a null field both show as empty after their label, and the other
        // field still shows.
        assertEquals("学校：西南大学\n专业：", text(a, R.id.tv_benke));
        assertEquals("学校：\n专业：教育学", text(a, R.id.tv_shuoshi));
    }

    @Test
    public void educationDialogSavesTheDegreeAndVisitsAreAddedAndDeleted() throws Exception {
        // The wait covers both the visit list and the degree text, since both come from the same
        // load.
        EditEduWorkActivity a = Robolectric.buildActivity(EditEduWorkActivity.class).setup().get();
        Backend.idleUntil(() -> count(a, R.id.rv_visit) == 1 && text(a, R.id.tv_benke).length() > 0);
        assertEquals("学校：西南大学\n专业：汉语言文学", text(a, R.id.tv_benke));

        click(a, R.id.ll_job);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("现任职", ((android.widget.TextView) dialog.findViewById(R.id.tv_text)).getText().toString());
        ((EditText) dialog.findViewById(R.id.tv_name)).setText("四川大学");
        // With only the school filled in, the dialog is refused with a toast and stays open.
        dialog.findViewById(R.id.btnPositive).performClick();
        assertEquals("请填写专业", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.tv_major)).setText("公共管理学院");
        dialog.findViewById(R.id.btnPositive).performClick();
        // The job line is rebuilt from the saved answer as "学校：" school, a newline, then "专业："
        // major.
        Backend.idleUntil(() -> text(a, R.id.tv_job).equals("学校：四川大学\n专业：公共管理学院"));
        assertFalse(dialog.isShowing());
        // The other degrees went back unchanged.
        assertEquals("学校：西南大学\n专业：汉语言文学", text(a, R.id.tv_benke));

        // Adding an empty visit is refused the same way as an empty paper.
        click(a, R.id.tv_add);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_visit)).setText("北京大学 访问学者 2018");
        click(a, R.id.tv_add);
        Backend.idleUntil(() -> count(a, R.id.rv_visit) == 2);
        // Row 0 is the seeded visit, so the one just added is the one left.
        rowChildClick(a.findViewById(R.id.rv_visit), 0, R.id.iv_delete);
        Backend.idleUntil(() -> count(a, R.id.rv_visit) == 1);

        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        // My Info joins the job's school and major with a single space.
        Backend.idleUntil(() -> text(info, R.id.tv_job).equals("四川大学 公共管理学院"));
        assertEquals(1, count(info, R.id.rv_intro));
        assertTrue(profile().getAsJsonObject("education").getAsJsonArray("teacherVisitingScholarExperience")
                .get(0).getAsString().startsWith("北京大学"));
    }
}
