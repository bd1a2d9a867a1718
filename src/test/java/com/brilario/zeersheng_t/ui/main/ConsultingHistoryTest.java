package com.brilario.zeersheng_t.ui.main;

import static com.brilario.zeersheng_t.ui.OrderRows.copies;
import static com.brilario.zeersheng_t.Backend.row;
import static com.brilario.zeersheng_t.ui.OrderRows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.brilario.zeersheng_t.Backend;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.view.PieChartView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stub.backend.BackendStandIn;

/** A user's majors and past consultations, paged. */
@RunWith(RobolectricTestRunner.class)
public class ConsultingHistoryTest {

    private BackendStandIn standIn;
    private ConsultingHistoryActivity activity;

    @Before
    public void setUp() throws Exception {
        standIn = Backend.start();
        Backend.login();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private void open(String userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultingHistoryActivity.class)
                .putExtra("userId", userId);
        activity = Robolectric.buildActivity(ConsultingHistoryActivity.class, intent).setup().get();
    }

    private int shown() {
        return activity.mConsultingHistoryAdapter.getItemCount();
    }

    @Test
    public void showsTheUsersMajorsAsSlicesAndTheirPastConsultations() throws Exception {
        open("101");
        Backend.idleUntil(() -> shown() == 2 && activity.mCustomerConsultingHistoryAdapter.getItemCount() == 2);

        // 计算机科学与技术 twice (orders 1001, 1007), 软件工程 once (1004).
        PieChartView pie = activity.findViewById(R.id.pie_chart);
        // Sweeps are shares of 360 degrees: two of three orders give 2/3 × 360 = 240, and one
        // gives 120.
        assertEquals(Arrays.asList(240f, 120f), pie.getSweeps());
        RecyclerView majors = activity.findViewById(R.id.rv_xueyuan);
        assertEquals("计算机科学与技术", text(row(majors, 0), R.id.tv_name));

        // Only the consultation this teacher gave carries the mark.
        RecyclerView past = activity.findViewById(R.id.rv_consultation);
        assertEquals("北京大学 信息科学技术学院", text(row(past, 0), R.id.tv_content));
        assertEquals(View.VISIBLE, row(past, 0).findViewById(R.id.tv_status).getVisibility());
        assertEquals(View.GONE, row(past, 1).findViewById(R.id.tv_status).getVisibility());
    }

    @Test
    public void loadMoreFetchesTheNextPageAndStopsAfterTheLast() throws Exception {
        // Adds copies of order 1004 so the history no longer fits in one page, and the first load
        // stops at ten rows.
        copies(standIn, "1004", 11);
        open("101");
        Backend.idleUntil(() -> shown() == 10);

        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        refresh.autoLoadMore();
        // The next page brings the count to 13; autoLoadMore then returns false because the layout
        // no longer starts a load after the last page.
        Backend.idleUntil(() -> shown() == 13);
        assertFalse(refresh.autoLoadMore());
        // Waiting here shows that no further page arrives after the last one.
        Backend.idleFor(300);
        assertEquals(13, shown());

        refresh.autoRefresh();
        // A refresh starts again from the first page, so the list drops back to ten rows.
        Backend.idleUntil(() -> shown() == 10);
    }

    @Test
    public void aFailedRefreshEndsSoTheListCanBeRefreshedAgain() throws Exception {
        open("101");
        Backend.idleUntil(() -> shown() == 2);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        Backend.stop();
        refresh.autoRefresh();
        Backend.idleUntil(() -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast()));
        // autoRefresh returns true only when no refresh is still running, so this shows the failed
        // one was ended.
        assertTrue(refresh.autoRefresh());
    }
}
