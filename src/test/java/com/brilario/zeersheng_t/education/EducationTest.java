/*
 * Exercises the education screens: the home page with its banner and sections, the per-type and
 * account article lists with paging, and the article detail with its read count and like toggle.
 * setUp keeps the BackendStandIn returned by Backend.start, so article() can read its JSON state
 * and confirm that effects reached the backend. Each test builds an activity with setup() and
 * waits with Backend.idleUntil for adapter counts or text. It then clicks views or laid-out rows
 * and checks the started Intent, the screen or the backend state. tearDown idles the main looper
 * before it stops the backend.
 */
package com.brilario.zeersheng_t.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brilario.zeersheng_t.Backend;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.ui.education.EducationAccountActivity;
import com.brilario.zeersheng_t.ui.education.EducationActivity;
import com.brilario.zeersheng_t.ui.education.EducationDetailActivity;
import com.brilario.zeersheng_t.ui.education.EducationListActivity;
import com.brilario.zeersheng_t.view.CustomBanner;
import com.brilario.zeersheng_t.view.TitleBar;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendStandIn;

/** Education home, the type and account lists, and the article detail, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EducationTest {

    /**
     * Reassigned whenever a helper restarts the backend, so article() always reads the state of
     * the backend that is currently running.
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

    /**
     * Counts adapter items rather than laid-out children, so it works before any layout pass.
     */
    private static int count(Activity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks a row as the user would, after the list has laid it out. */
    private static void clickRow(Activity activity, int rvId, int position) {
        // Exact 1080x1920 specs give the list a phone-sized area, and layout then creates view
        // holders for the visible rows.
        RecyclerView rv = activity.findViewById(rvId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Without the layout above, findViewHolderForAdapterPosition would return null for the
        // row.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private JsonObject article(int id) {
        // Scans education.articles in the backend state. An unknown id fails the test with an
        // AssertionError instead of returning null.
        for (JsonElement a : standIn.state.getAsJsonObject("education").getAsJsonArray("articles")) {
            if (a.getAsJsonObject().get("id").getAsInt() == id) return a.getAsJsonObject();
        }
        throw new AssertionError("no article " + id);
    }

    @Test
    public void homeShowsBannerAndTheNewestOfEachSection() throws Exception {
        EducationActivity activity = Robolectric.buildActivity(EducationActivity.class).setup().get();
        // Only the fourth section is awaited. The other sections and the banner are asserted
        // straight after, so they must already be filled once it shows its 2 rows.
        Backend.idleUntil(() -> count(activity, R.id.rv_4) == 2);
        assertEquals(3, count(activity, R.id.rv_1));
        assertEquals(3, count(activity, R.id.rv_2));
        assertEquals(3, count(activity, R.id.rv_3));
        CustomBanner<?> banner = activity.findViewById(R.id.banner);
        // The banner's first child is its ViewPager2, and its adapter holds 2 pages.
        assertEquals(2, ((ViewPager2) banner.getChildAt(0)).getAdapter().getItemCount());
    }

    @Test
    public void moreOpensTheListOfItsSection() throws Exception {
        EducationActivity activity = Robolectric.buildActivity(EducationActivity.class).setup().get();
        // No wait is needed, because the click alone starts the list and passes section number 3
        // as the "type" extra.
        activity.findViewById(R.id.vg_more_3).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EducationListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("type", 0));
    }

    @Test
    public void rowOpensItsArticle() throws Exception {
        EducationActivity activity = Robolectric.buildActivity(EducationActivity.class).setup().get();
        Backend.idleUntil(() -> count(activity, R.id.rv_2) == 3);
        clickRow(activity, R.id.rv_2, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EducationDetailActivity.class.getName(), next.getComponent().getClassName());
        // The second row of section 2 opens article id 14, passed as an int extra.
        assertEquals(14, next.getIntExtra("id", 0));
    }

    @Test
    public void typeListPagesRefreshesAndStopsAtTheEnd() throws Exception {
        Intent intent = new Intent().putExtra("type", 1);
        EducationListActivity activity = Robolectric.buildActivity(EducationListActivity.class, intent).setup().get();
        // The title is checked before any wait, so it is set from the "type" extra rather than
        // from loaded data.
        assertEquals("领导关怀", ((TitleBar) activity.findViewById(R.id.title_bar)).getCenterText());
        Backend.idleUntil(() -> count(activity, R.id.rv) == 10);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);

        // autoLoadMore returns true only when it actually starts a load.
        assertTrue(refresh.autoLoadMore());
        Backend.idleUntil(() -> count(activity, R.id.rv) == 12);
        // The empty third page adds nothing and ends load-more.
        assertTrue(refresh.autoLoadMore());
        Backend.idleFor(500);
        assertEquals(12, count(activity, R.id.rv));
        // After the empty page, load-more is switched off, so autoLoadMore refuses and returns
        // false.
        assertFalse(refresh.autoLoadMore());

        // Refresh still works after load-more has ended, and it brings back the 10-row first page.
        assertTrue(refresh.autoRefresh());
        Backend.idleUntil(() -> count(activity, R.id.rv) == 10);
    }

    /**
     * A load-more refused, then one failing, then one answered: each stops the spinner, and the
     * answered one still brings the second page.
     */
    private void refusedAndFailedLoadMoreAskAgainForTheSamePage(Activity activity, int rows) throws Exception {
        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        Backend.idleUntil(() -> count(activity, R.id.rv) == 10);
        // Replacing the token makes the next request refused, which shows as the expired-login
        // toast.
        Config.TOKEN = "a-lapsed-token";
        assertTrue(refresh.autoLoadMore());
        Backend.idleUntil(() -> "登录已失效，请重新登录".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // With the backend stopped, the next load-more fails as a network error and shows a
        // different toast.
        Backend.stop();
        assertTrue(refresh.autoLoadMore());
        Backend.idleUntil(() -> "网络请求失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The restarted backend needs a fresh login because the token was replaced. standIn is
        // updated so later lookups see the new state.
        standIn = Backend.start();
        Backend.login();
        assertTrue(refresh.autoLoadMore());
        // rows is the count after the second page, 12 for type 1 and 11 for the account list.
        // Reaching it proves that neither the refused nor the failed attempt skipped a page.
        Backend.idleUntil(() -> count(activity, R.id.rv) == rows);
    }

    @Test
    public void typeAndAccountListsRetryTheSamePageAfterARefusedOrFailedLoadMore() throws Exception {
        refusedAndFailedLoadMoreAskAgainForTheSamePage(Robolectric.buildActivity(EducationListActivity.class,
                new Intent().putExtra("type", 1)).setup().get(), 12);
        // The account list has 10 + 1 = 11 rows across its two pages.
        refusedAndFailedLoadMoreAskAgainForTheSamePage(Robolectric.buildActivity(EducationAccountActivity.class).setup().get(), 11);
    }

    @Test
    public void accountListPagesTheAccountsArticles() throws Exception {
        EducationAccountActivity activity = Robolectric.buildActivity(EducationAccountActivity.class).setup().get();
        Backend.idleUntil(() -> count(activity, R.id.rv) == 10);
        ((SmartRefreshLayout) activity.findViewById(R.id.refresh_layout)).autoLoadMore();
        // The second page adds a single row.
        Backend.idleUntil(() -> count(activity, R.id.rv) == 11);
        // Position 10 is the 11th row, the only row of the second page, and it opens article 31.
        clickRow(activity, R.id.rv, 10);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EducationDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(31, next.getIntExtra("id", 0));
    }

    private EducationDetailActivity detail(int id) {
        Bundle bundle = new Bundle();
        // The id travels as an int inside a Bundle, and the detail screen reads it as the "id"
        // extra.
        bundle.putInt("id", id);
        return Robolectric.buildActivity(EducationDetailActivity.class, new Intent().putExtras(bundle)).setup().get();
    }

    @Test
    public void detailShowsTheArticleAndCountsTheRead() throws Exception {
        EducationDetailActivity activity = detail(2);
        // A non-empty title is the sign that the detail has loaded.
        Backend.idleUntil(() -> text(activity, R.id.tv_title).length() > 0);
        assertEquals("领导关怀第2篇", text(activity, R.id.tv_title));
        assertEquals("泽尔升教育号", text(activity, R.id.tv_jiaoyu));
        // Opening the detail counts a read. The screen shows 12 and the backend's readNumber for
        // article 2 matches it.
        assertEquals("12", text(activity, R.id.tv_read_num));
        assertEquals(12, article(2).get("readNumber").getAsInt());
    }

    @Test
    public void likeTogglesOnTheServerAndOnScreen() throws Exception {
        EducationDetailActivity activity = detail(3);
        Backend.idleUntil(() -> text(activity, R.id.tv_like_num).equals("2"));
        View like = activity.findViewById(R.id.iv_like);

        // Each click toggles the like. The first raises the count from 2 to 3, selects the icon
        // and adds "1" to likedBy.
        like.performClick();
        Backend.idleUntil(() -> text(activity, R.id.tv_like_num).equals("3"));
        assertTrue(like.isSelected());
        assertTrue(article(3).getAsJsonArray("likedBy").contains(new JsonPrimitive("1")));

        // The second click returns the count to 2 on screen and in the backend's likeNumber.
        like.performClick();
        Backend.idleUntil(() -> text(activity, R.id.tv_like_num).equals("2"));
        assertFalse(like.isSelected());
        assertEquals(2, article(3).get("likeNumber").getAsInt());
    }
}
