/*
 * Checks three income screens against the backend: GrantListActivity's paid-out records,
 * IncomeDetailActivity started with no extra, and IncomeDetailActivity given a MyIncome record in
 * the "data" extra. The first two wait with Backend.idleUntil for rows. The third builds its
 * record in the test and waits a fixed time. Each test then reads the IncomeAdapter rows or clicks
 * a laid-out row and inspects the started Intent.
 */
package com.brilario.zeersheng_t.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilario.zeersheng_t.Backend;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.ui.main.bean.MyIncome;
import com.brilario.zeersheng_t.ui.mine.GrantListActivity;
import com.brilario.zeersheng_t.ui.mine.IncomeDetailActivity;
import com.brilario.zeersheng_t.ui.mine.adapter.IncomeAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Paid-out list (job 8), unpaid breakdown (job 9) and one record's breakdown (job 10). */
@RunWith(RobolectricTestRunner.class)
public class IncomeScreensTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Backend.login();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void paidOutListShowsTheTeachersPaidRecordsAndARowOpensItsBreakdown() throws Exception {
        GrantListActivity activity = Robolectric.buildActivity(GrantListActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_income);
        // Waits for any rows to appear, then asserts the exact count of 2.
        Backend.idleUntil(() -> rv.getAdapter().getItemCount() > 0);
        assertEquals(2, rv.getAdapter().getItemCount());

        // measure(0, 0) passes UNSPECIFIED specs, and the layout then creates the child views that
        // getChildAt reads.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        // The second child, index 1, shows month "2024-04".
        assertEquals("2024-04", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_day)).getText().toString());
        rv.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(IncomeDetailActivity.class.getName(), started.getComponent().getClassName());
        // The clicked row passes its whole MyIncome as a Serializable "data" extra, and its id is
        // "502".
        assertEquals("502", ((MyIncome) started.getSerializableExtra("data")).getId());
    }

    @Test
    public void unpaidBreakdownListsOnlyRecordsWhoseStatusIsZero() throws Exception {
        // Teacher 1 has one record with status "0" and one with "2" among the unpaid ones.
        IncomeDetailActivity activity = Robolectric.buildActivity(IncomeDetailActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_income);
        Backend.idleUntil(() -> rv.getAdapter().getItemCount() > 0);
        IncomeAdapter adapter = (IncomeAdapter) rv.getAdapter();
        // Only the status-0 record is broken down, into 10 rows. The status-2 record adds none.
        assertEquals(10, adapter.getItemCount());
        assertEquals("奖教金", adapter.getData(0).getTitle());
        assertEquals("100.00", adapter.getData(0).getAmount());
        // The last row, index 9, carries the record's month, 2024-05.
        assertEquals("2024-05", adapter.getData(9).getDay());
    }

    @Test
    public void aPassedRecordShowsItsTenRowsAndTheTaxWithoutAsking() throws Exception {
        MyIncome record = new MyIncome();
        record.setDay("2024-03");
        record.setPayTaxes("266.80");
        record.setRefund("-20.00");
        Intent intent = new Intent().putExtra("data", record);
        IncomeDetailActivity activity = Robolectric.buildActivity(IncomeDetailActivity.class, intent).setup().get();
        IncomeAdapter adapter = (IncomeAdapter) ((RecyclerView) activity.findViewById(R.id.rv_income)).getAdapter();
        // A fixed wait, because the rows come from the passed record and no count change is
        // awaited.
        Backend.idleFor(300);

        // The record's 10 breakdown rows plus a tax row make 11.
        assertEquals(11, adapter.getItemCount());
        assertEquals("详情", ((TextView) activity.findViewById(R.id.tv_title_bar_center)).getText().toString());
        // The refund set on the record appears at index 7. Row 0, whose amount the record never
        // set, shows "0.00".
        assertEquals("-20.00", adapter.getData(7).getAmount());
        assertEquals("0.00", adapter.getData(0).getAmount());
        // Index 10 is the tax row, and it takes the record's payTaxes.
        assertEquals("缴税", adapter.getData(10).getTitle());
        assertEquals("266.80", adapter.getData(10).getAmount());
    }
}
