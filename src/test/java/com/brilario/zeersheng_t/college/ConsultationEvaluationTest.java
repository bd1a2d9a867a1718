/*
 * Tests the teacher's evaluation-label editor: the selected labels load from the backend, can be
 * taken off into the pool, typed in and added to the pool, picked back, and saved with the
 * right-hand button. Each test opens the screen and waits for the first selected label before
 * acting, then reads the backend's evaluationLabels entry for teacher 1 to see what a save stored.
 */
package com.brilario.zeersheng_t.college;

import static com.brilario.zeersheng_t.Backend.tap;
import static com.brilario.zeersheng_t.college.Ui.laidOut;
import static com.brilario.zeersheng_t.college.Ui.list;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.brilario.zeersheng_t.Backend;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.ui.mine.ConsultationEvaluationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stub.backend.BackendStandIn;

/** Consultation-evaluation labels: seeLabel, taking off, adding, updateLabel. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationEvaluationTest {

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
     * Waits until the selected list is non-empty, which needs the seeded labels to have loaded; a
     * teacher with none saved would time out here.
     */
    private ConsultationEvaluationActivity open() throws Exception {
        ConsultationEvaluationActivity a = Robolectric.buildActivity(ConsultationEvaluationActivity.class).setup().get();
        Backend.idleUntil(() -> list(a, R.id.rv_select).size() > 0);
        return a;
    }

    @Test
    public void labelsChangedAndSavedAreWhatTheNextOpenShows() throws Exception {
        ConsultationEvaluationActivity a = open();
        assertEquals(Arrays.asList("耐心细致", "回复及时"), list(a, R.id.rv_select));

        // Taking off the first selected label moves it into the pool, which opens empty.
        laidOut(a, R.id.rv_select).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        assertEquals(Arrays.asList("耐心细致"), list(a, R.id.rv_all));
        ((EditText) a.findViewById(R.id.et_reson)).setText(" 幽默 ");
        // The typed label joins the pool trimmed, as its later place in the selection shows.
        tap(a.findViewById(R.id.tv_bottom));
        // Pool position 1 is the label just added; tapping it appends it to the selection.
        laidOut(a, R.id.rv_all).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Arrays.asList("回复及时", "幽默"), list(a, R.id.rv_select));

        tap(a.findViewById(R.id.tv_right));
        Backend.idleUntil(a::isFinishing);
        // The save stored the labels under teacher 1's id in the shown order, and a fresh open
        // reads that order back.
        assertEquals("[\"回复及时\",\"幽默\"]", s.state.getAsJsonObject("evaluationLabels").getAsJsonObject("1").get("label").toString());
        assertEquals(Arrays.asList("回复及时", "幽默"), list(open(), R.id.rv_select));
    }

    @Test
    public void anEmptyLabelAndAnEmptySelectionAreRefused() throws Exception {
        ConsultationEvaluationActivity a = open();
        ((EditText) a.findViewById(R.id.et_reson)).setText("  ");
        tap(a.findViewById(R.id.tv_bottom));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list(a, R.id.rv_all).size());

        // Emptying the adapter's list directly skips the UI; the save must then refuse with a
        // toast and leave the backend's two seeded labels as they were.
        list(a, R.id.rv_select).clear();
        tap(a.findViewById(R.id.tv_right));
        assertEquals("请添加标签", ShadowToast.getTextOfLatestToast());
        assertEquals(2, s.state.getAsJsonObject("evaluationLabels").getAsJsonObject("1").getAsJsonArray("label").size());
    }
}
