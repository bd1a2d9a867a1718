/*
 * Drives the college news list screen under Robolectric against a backend that is started and
 * logged into before each test and stopped after it. Each test opens the screen for a college id
 * passed in the "parameCollageId" extra. It waits with Backend.idleUntil for the adapter to reach
 * an expected size. It then triggers a SmartRefreshLayout load-more or refresh, or a row click,
 * and checks the row count, the started Intent or the latest toast. College 11 gives a 10-row
 * first page and a 2-row second page, college 12 lists 3 items, and college 21 is refused.
 */
package com.brilario.zeersheng_t.college;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brilario.zeersheng_t.Backend;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.ui.information.InformationDetailActivity;
import com.brilario.zeersheng_t.ui.information.MoreInformationListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** College news list (jobs 66-69): first page, paging to the end, refresh, opening an item. */
@RunWith(RobolectricTestRunner.class)
public class MoreInformationListTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Backend.login();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * setup() runs the activity through create, start and resume, so the screen is live when the
     * test begins waiting for its data.
     */
    private MoreInformationListActivity open(int collegeId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreInformationListActivity.class)
                .putExtra("parameCollageId", collegeId);
        return Robolectric.buildActivity(MoreInformationListActivity.class, intent).setup().get();
    }

    @Test
    public void pagingStopsAtTheLastPageAndRefreshStartsOver() throws Exception {
        MoreInformationListActivity a = open(11);
        RecyclerView rv = a.findViewById(R.id.rv);
        SmartRefreshLayout refresh = a.findViewById(R.id.refresh_layout);
        // The first page holds 10 rows for college 11.
        Backend.idleUntil(() -> rv.getAdapter().getItemCount() == 10);

        refresh.autoLoadMore();
        // The second page adds 2 rows, 10 + 2 = 12, fewer than a full page.
        Backend.idleUntil(() -> rv.getAdapter().getItemCount() == 12);

        // past the last page: an empty page adds nothing, and the next try asks for the same page
        refresh.autoLoadMore();
        // A fixed wait rather than idleUntil, because the expected outcome is that nothing
        // changes.
        Backend.idleFor(500);
        assertEquals(12, rv.getAdapter().getItemCount());

        // A refresh replaces the list with the first page, so the count falls from 12 back to 10
        // instead of growing.
        refresh.autoRefresh();
        Backend.idleUntil(() -> rv.getAdapter().getItemCount() == 10);
    }

    @Test
    public void aRefusedRefreshAndAFailedLoadMoreStopTheirSpinners() throws Exception {
        MoreInformationListActivity a = open(11);
        RecyclerView rv = a.findViewById(R.id.rv);
        SmartRefreshLayout refresh = a.findViewById(R.id.refresh_layout);
        Backend.idleUntil(() -> rv.getAdapter().getItemCount() == 10);
        // Backend's shared helper performs a refused refresh and then a failed load-more on this
        // layout, and makes its own checks.
        Backend.refusedRefreshThenFailedLoadMore(refresh);
    }

    @Test
    public void tappingANewsItemOpensItsArticle() throws Exception {
        MoreInformationListActivity a = open(12);
        RecyclerView rv = a.findViewById(R.id.rv);
        Backend.idleUntil(() -> rv.getAdapter().getItemCount() == 3);
        // Without a measure and layout pass the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition would return null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(InformationDetailActivity.class.getName(), started.getComponent().getClassName());
        // The second row, position 1, passes its article id as the String extra "602".
        assertEquals("602", started.getStringExtra("id"));
    }

    @Test
    public void anotherTeachersCollegeIsRefused() throws Exception {
        open(21);
        // Only the toast is checked for a refused college, because no rows are expected.
        Backend.idleUntil(() -> "学院不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
