/*
 * Checks the college detail screen against the backend's seeded college 11, opened with an int
 * extra. The screen fills its header and four lists from the backend, and shows the more-teachers
 * link only while another page remains. Each test starts a freshly seeded backend and logs teacher
 * 1 in, so edits to s.state never reach another test.
 */
package com.brilario.zeersheng_t.college;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilario.zeersheng_t.Backend;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.ui.college.CollegeDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.BackendStandIn;

/** College detail: opened from the college tab with the int extra parameCollageId. */
@RunWith(RobolectricTestRunner.class)
public class CollegeDetailTest {

    /**
     * The running backend; tests edit its JSON state before opening the screen so the first fetch
     * already sees the change.
     */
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

    private CollegeDetailActivity open(int collegeId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollegeDetailActivity.class)
                .putExtra("parameCollageId", collegeId);
        return Robolectric.buildActivity(CollegeDetailActivity.class, intent).setup().get();
    }

    /**
     * Counts the adapter's items, not laid-out children, so rows count even when the list was
     * never measured.
     */
    private static int count(CollegeDetailActivity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void showsTheCollegeItsLabelsHotTopicsAndTeachers() throws Exception {
        CollegeDetailActivity a = open(11);
        TextView school = a.findViewById(R.id.tv_school);
        // Waits on both the school name and the teacher list, so no assertion below can run before
        // the answer that fills it.
        Backend.idleUntil(() -> school.length() > 0 && count(a, R.id.rv_teacher) > 0);
        assertEquals("东华大学", school.getText().toString());
        assertEquals("计算机学院", ((TextView) a.findViewById(R.id.tv_college)).getText().toString());
        assertEquals("上海市 上海市", ((TextView) a.findViewById(R.id.tv_place)).getText().toString());
        assertEquals(2, count(a, R.id.rv_school_tag));
        assertEquals(2, count(a, R.id.rv_college_tag));
        assertEquals(4, count(a, R.id.rv_hot));
        assertEquals(3, count(a, R.id.rv_teacher));
        assertEquals(View.GONE, a.findViewById(R.id.tv_more_teacher).getVisibility());
    }

    @Test
    public void moreTeachersLoadUntilTheLastPage() throws Exception {
        // colleges[0] is college 11 in the seeded state; nine added to its three teachers makes
        // twelve.
        JsonArray teachers = s.state.getAsJsonArray("colleges").get(0).getAsJsonObject().getAsJsonArray("teachers");
        for (int i = 0; i < 9; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("teacherName", "老师" + i);
            teachers.add(t);
        }
        CollegeDetailActivity a = open(11);
        View more = a.findViewById(R.id.tv_more_teacher);
        // With twelve teachers the first page shows ten and keeps the link visible; one tap loads
        // the last two and hides it.
        Backend.idleUntil(() -> count(a, R.id.rv_teacher) == 10);
        assertEquals(View.VISIBLE, more.getVisibility());
        Backend.tap(more);
        Backend.idleUntil(() -> count(a, R.id.rv_teacher) == 12);
        assertEquals(View.GONE, more.getVisibility());
    }
}
