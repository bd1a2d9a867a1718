package com.brilario.zeersheng_t.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brilario.zeersheng_t.Backend;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.ui.college.CollegeDetailActivity;
import com.brilario.zeersheng_t.ui.consulting.ConsultingHotActivity;
import com.brilario.zeersheng_t.ui.dynamic.DyamicDoneListActivity;
import com.brilario.zeersheng_t.ui.dynamic.DyamicWaitReplyListActivity;
import com.brilario.zeersheng_t.ui.education.EducationActivity;
import com.brilario.zeersheng_t.ui.information.MoreInformationListActivity;
import com.brilario.zeersheng_t.ui.OrderRows;
import com.brilario.zeersheng_t.ui.login.LoginActivity;
import com.brilario.zeersheng_t.ui.main.adapter.PartTimeAdapter;
import com.brilario.zeersheng_t.ui.main.event.HomeRefreshEvent;
import com.brilario.zeersheng_t.ui.message.MessageListActivity;
import com.brilario.zeersheng_t.ui.mine.EducationEntrepreneurshipActivity;
import com.brilario.zeersheng_t.ui.mine.GrantListActivity;
import com.brilario.zeersheng_t.ui.mine.IncomeDetailActivity;
import com.brilario.zeersheng_t.ui.mine.MyInfoActivity;
import com.brilario.zeersheng_t.ui.mine.MyLevelActivity;
import com.brilario.zeersheng_t.ui.mine.ProjectRecruitmentActivity;
import com.brilario.zeersheng_t.ui.mine.SeriousIllnessGuaranteeActivity;
import com.brilario.zeersheng_t.ui.mine.SuggestActivity;
import com.brilario.zeersheng_t.ui.mine.TeacherRecruitActivity;
import com.brilario.zeersheng_t.ui.mine.ThesisHelpActivity;
import com.brilario.zeersheng_t.ui.mine.WelfareActivity;
import com.brilario.zeersheng_t.ui.search.SearchActivity;
import com.brilario.zeersheng_t.ui.set.SettingActivity;
import com.brilario.zeersheng_t.view.CurveLineChartView;

import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendStandIn;

/** The main screen's three tabs, the entries they open, back to leave, and logout. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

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

    private static MainActivity main() {
        // setup() takes the activity through create, start and resume, so the first tab is already
        // being loaded when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The view of a tab's fragment (f1..f3), once it is shown. */
    private static View tab(MainActivity a, String tag) {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
        return f == null ? null : f.getView();
    }

    private static String text(View tab, int id) {
        return tab == null ? null : ((TextView) tab.findViewById(id)).getText().toString();
    }

    private static int rows(View tab, int id) {
        // Returns -1 while the tab has no view yet, so an idleUntil condition on a count stays
        // false instead of throwing.
        return tab == null ? -1 : ((RecyclerView) tab.findViewById(id)).getAdapter().getItemCount();
    }

    /** Clicks each view of the tab and checks the activity it starts. */
    private static void opens(MainActivity a, View tab, Object... idThenClass) throws InterruptedException {
        // idThenClass alternates a view id and the activity class it should start, so the index
        // moves in steps of two.
        for (int i = 0; i < idThenClass.length; i += 2) {
            tab.findViewById((Integer) idThenClass[i]).performClick();
            // Gives the click's work a short idle before its started intent is read.
            Backend.idleFor(50);
            // getNextStartedActivity takes the intents in start order, so each click is matched
            // with the activity it started.
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(((Class<?>) idThenClass[i + 1]).getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void homeTabShowsTheTeachersOrdersSlotsAndTrend() throws Exception {
        MainActivity a = main();
        // The home tab needs three pending orders, two finished ones and at least one week slot
        // before its views are read.
        Backend.idleUntil(() -> rows(tab(a, "f1"), R.id.rv_dynamic) == 3 && rows(tab(a, "f1"), R.id.rv_done) == 2
                && rows(tab(a, "f1"), R.id.rv_time) > 0);
        View home = tab(a, "f1");
        // The count badge matches the three pending rows, and the empty placeholder for them stays
        // hidden.
        assertEquals("3", text(home, R.id.tv_num));
        assertEquals(View.GONE, home.findViewById(R.id.no_data_wait).getVisibility());
        opens(a, home, R.id.ll_search, SearchActivity.class, R.id.tv_more_reply, DyamicWaitReplyListActivity.class,
                R.id.iv_more_done, DyamicDoneListActivity.class, R.id.tv_personality, PersonalizedCustomizationActivity.class,
                R.id.iv_education_account, EducationActivity.class, R.id.iv_message, MessageListActivity.class);
    }

    @Test
    public void theTrendKeepsAnAverageAbove500InsideTheChart() throws Exception {
        // Raises order 1005's total to 800, above the other values, so the chart's top point is
        // that order.
        OrderRows.order(standIn, "1005").addProperty("total", 800);
        MainActivity a = main();
        Backend.idleUntil(() -> tab(a, "f1") != null
                && ((CurveLineChartView) tab(a, "f1").findViewById(R.id.line_chart)).getData() != null);
        CurveLineChartView chart = tab(a, "f1").findViewById(R.id.line_chart);
        assertEquals(800f, chart.getData().getYMax(), 0f);
        // The left axis must reach at least 800, so the highest point is drawn inside the chart.
        assertTrue(chart.getAxisLeft().getAxisMaximum() >= 800f);
    }

    @Test
    public void theMainScreenClosedBeforeItsTabIsShownClosesCleanly() {
        // Only create() runs, so no tab is shown yet; destroying at that point must not throw.
        Robolectric.buildActivity(MainActivity.class).create().destroy();
    }

    @Test
    public void weekTabsPullToRefreshAndTheRefreshEventReloadTheHome() throws Exception {
        MainActivity a = main();
        Backend.idleUntil(() -> rows(tab(a, "f1"), R.id.rv_dynamic) == 3);
        View home = tab(a, "f1");
        RecyclerView week = home.findViewById(R.id.rv_time);
        // This week's Monday plus seven days; on a Wednesday it goes back two days, then forward a
        // week.
        String nextMonday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).plusWeeks(1).toString();
        Backend.tap(home.findViewById(R.id.tv_week2));
        // The second week tab fills the slot list with seven days, the first of which is next
        // Monday.
        Backend.idleUntil(() -> ((PartTimeAdapter) week.getAdapter()).getDataList().size() == 7
                && nextMonday.equals(((PartTimeAdapter) week.getAdapter()).getDataList().get(0).getTime()));

        // Status 4 moves order 1001 from pending to finished, so a pull to refresh shows 2 pending
        // rows and 3 finished ones.
        OrderRows.order(standIn, "1001").addProperty("status", 4);
        ((SmartRefreshLayout) home.findViewById(R.id.refresh_layout)).autoRefresh();
        Backend.idleUntil(() -> rows(home, R.id.rv_dynamic) == 2 && rows(home, R.id.rv_done) == 3);

        // Status 9 takes order 1002 out of the pending list; the home reloads through the posted
        // HomeRefreshEvent alone, with no pull, and the badge drops to 1.
        OrderRows.order(standIn, "1002").addProperty("status", 9);
        EventBus.getDefault().post(new HomeRefreshEvent());
        Backend.idleUntil(() -> rows(home, R.id.rv_dynamic) == 1 && "1".equals(text(home, R.id.tv_num)));
    }

    @Test
    public void collegeTabShowsTheFirstCollegeAndOpensItsPages() throws Exception {
        MainActivity a = main();
        a.findViewById(R.id.vgp_tab_2).performClick();
        Backend.idleUntil(() -> "东华大学·计算机学院".equals(text(tab(a, "f2"), R.id.tv_major))
                && rows(tab(a, "f2"), R.id.rv_list_xueyuan) > 0);
        // Switching tabs selects the second tab button and clears the first.
        assertTrue(a.findViewById(R.id.vgp_tab_2).isSelected());
        assertFalse(a.findViewById(R.id.vgp_tab_1).isSelected());
        // another college from the popup list reloads the tab for it
        Backend.tap(tab(a, "f2").findViewById(R.id.ll_xueyuan));
        // The college picker opens as a popup window, so its list is found through the latest
        // popup rather than the activity.
        RecyclerView colleges = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_s);
        Backend.tap(Backend.row(colleges, 1));
        Backend.idleUntil(() -> "东华大学·管理学院".equals(text(tab(a, "f2"), R.id.tv_major))
                && View.VISIBLE == tab(a, "f2").findViewById(R.id.tv_remark).getVisibility());
        opens(a, tab(a, "f2"), R.id.tv_jianjie, CollegeDetailActivity.class, R.id.tv_more_hot, ConsultingHotActivity.class,
                R.id.tv_more_xueyuan, MoreInformationListActivity.class);
    }

    @Test
    public void aCollegeOfType1IsTitledWithItsOwnSchool() throws Exception {
        // Gives the third college a teacherId of "1", so the picker offers it as a third row.
        standIn.state.getAsJsonArray("colleges").get(2).getAsJsonObject().addProperty("teacherId", "1");
        MainActivity a = main();
        a.findViewById(R.id.vgp_tab_2).performClick();
        Backend.idleUntil(() -> "东华大学·计算机学院".equals(text(tab(a, "f2"), R.id.tv_major)));
        Backend.tap(tab(a, "f2").findViewById(R.id.ll_xueyuan));
        RecyclerView colleges = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_s);
        Backend.tap(Backend.row(colleges, 2));
        Backend.idleUntil(() -> View.VISIBLE == tab(a, "f2").findViewById(R.id.tv_intro).getVisibility()
                && View.GONE == tab(a, "f2").findViewById(R.id.tv_remark).getVisibility());
        assertEquals("江南大学·招生办", text(tab(a, "f2"), R.id.tv_major));

        // a college of another type shows its undergraduate majors again
        Backend.tap(tab(a, "f2").findViewById(R.id.ll_xueyuan));
        Backend.tap(Backend.row(colleges, 0));
        Backend.idleUntil(() -> View.VISIBLE == tab(a, "f2").findViewById(R.id.ll_shuobo).getVisibility());
        assertEquals(View.VISIBLE, tab(a, "f2").findViewById(R.id.rv_list_fenbu).getVisibility());
        // Going back to the first college shows its master and doctoral section and its branch
        // list again, and the major text is empty.
        assertEquals("", text(tab(a, "f2"), R.id.tv_zhuanye));
    }

    @Test
    public void aCollegeWithFourteenHotTopicsShowsThemAll() throws Exception {
        JsonArray hot = standIn.state.getAsJsonArray("colleges").get(0).getAsJsonObject().getAsJsonArray("hotspot");
        // Pads the first college's hotspot list with entries named by their index, up to fourteen.
        for (int i = hot.size(); i < 14; i++) hot.add("热点" + i);
        MainActivity a = main();
        Backend.tap(a.findViewById(R.id.vgp_tab_2));
        Backend.idleUntil(() -> rows(tab(a, "f2"), R.id.rv_list_hot) == 14);
        // The last of the fourteen entries, index 13, is shown, so no row is cut off.
        assertEquals("热点13", text(Backend.row(tab(a, "f2").findViewById(R.id.rv_list_hot), 13), R.id.tv_type));
    }

    @Test
    public void theCollegePickerOpenedBeforeTheCollegesArriveIsFilledWhenTheyDo() throws Exception {
        MainActivity a = main();
        List<Runnable> held = new ArrayList<>();
        // IO tasks are kept in a list instead of run, so the college request made by opening the
        // tab cannot answer before the picker opens.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(held::add));
        try {
            Backend.tap(a.findViewById(R.id.vgp_tab_2));
            Backend.tap(tab(a, "f2").findViewById(R.id.ll_xueyuan));
        } finally {
            // Reset in finally so later code in this test gets the normal IO scheduler even if a
            // tap throws.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        RecyclerView colleges = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_s);
        // The picker opens while the request is still held, so it starts with no rows.
        assertEquals(0, colleges.getAdapter().getItemCount());
        // Running the held tasks delivers the colleges, and the open picker must fill to two rows.
        held.forEach(Runnable::run);
        Backend.idleUntil(() -> colleges.getAdapter().getItemCount() == 2);
        assertEquals("东华大学·计算机学院", ((TextView) Backend.row(colleges, 0).findViewById(R.id.tv_college)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void anOrderRowShowsItsSixActionsWholeOnA360dpScreen() throws Exception {
        MainActivity a = main();
        Backend.idleUntil(() -> rows(tab(a, "f1"), R.id.rv_dynamic) == 3);
        View row = ((RecyclerView) tab(a, "f1").findViewById(R.id.rv_dynamic)).getChildAt(0);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // The right edge of the card's content: its left position plus its width, minus the right
        // padding.
        int cardEnd = at[0] + row.getWidth() - row.getPaddingRight();
        int previousEnd = at[0];
        for (int id : new int[]{R.id.tv_history, R.id.tv_question, R.id.iv_clock, R.id.iv_phone, R.id.iv_yes, R.id.iv_no}) {
            TextView action = row.findViewById(id);
            action.getLocationInWindow(at);
            // The width the text needs in full: the measured text plus the view's left and right
            // padding.
            float whole = action.getPaint().measureText(action.getText().toString()) + action.getTotalPaddingLeft() + action.getTotalPaddingRight();
            assertTrue(action.getText() + " is cut", action.getWidth() >= whole);
            // The strict greater-than requires a gap, so two actions may not share an edge.
            assertTrue(action.getText() + " touches the one before", at[0] > previousEnd);
            previousEnd = at[0] + action.getWidth();
            assertTrue(action.getText() + " is off the card", previousEnd <= cardEnd);
        }
    }

    @Test
    public void mineTabShowsProfileAndIncomeAndOpensEveryEntry() throws Exception {
        MainActivity a = main();
        a.findViewById(R.id.vgp_tab_3).performClick();
        // Waits for both the name and the first income figure, since they may arrive at different
        // times.
        Backend.idleUntil(() -> "张老师".equals(text(tab(a, "f3"), R.id.tv_name))
                && "1448.00".equals(text(tab(a, "f3"), R.id.tv_weifa)));
        assertEquals("3686.00", text(tab(a, "f3"), R.id.tv_yifa));
        opens(a, tab(a, "f3"), R.id.ll_xc, SuggestActivity.class, R.id.ll_zes, TeacherRecruitActivity.class,
                R.id.ll_dj, MyLevelActivity.class, R.id.ll_fl, WelfareActivity.class,
                R.id.ll_jc, EducationEntrepreneurshipActivity.class, R.id.ll_lw, ThesisHelpActivity.class,
                R.id.ll_zm, ProjectRecruitmentActivity.class, R.id.ll_zj, SeriousIllnessGuaranteeActivity.class,
                R.id.tv_fafang, GrantListActivity.class, R.id.tv_shouru, IncomeDetailActivity.class,
                R.id.iv_menu_1, MessageListActivity.class, R.id.iv_menu_2, SettingActivity.class,
                R.id.ll_info, MyInfoActivity.class);
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws Exception {
        MainActivity a = main();
        // The first press only shows the toast; the second, straight after and so within two
        // seconds, finishes the activity.
        a.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void logoutEndsTheTokenAndLeavesOnlyTheLoginScreen() throws Exception {
        String token = Config.TOKEN;
        MainActivity main = main();
        // SettingActivity is built on its own while MainActivity is still open, to show that
        // logout finishes both.
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        s.findViewById(R.id.ll_out).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_logout).performClick();
        // Logout clears Config.TOKEN only after its request has finished, so the test waits for
        // that before checking the rest.
        Backend.idleUntil(() -> Config.TOKEN.isEmpty());
        assertEquals(LoginActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertFalse(standIn.tokens.containsKey(token));
        assertEquals("", Config.TEACHERID);
        assertTrue(main.isFinishing() && s.isFinishing());
    }
}
