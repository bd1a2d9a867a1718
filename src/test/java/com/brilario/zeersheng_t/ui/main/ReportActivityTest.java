package com.brilario.zeersheng_t.ui.main;

import static com.brilario.zeersheng_t.ui.OrderRows.order;
import static com.brilario.zeersheng_t.Backend.row;
import static com.brilario.zeersheng_t.Backend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.brilario.zeersheng_t.Backend;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.ui.main.bean.ZuxunDynamicBean;
import com.brilario.zeersheng_t.ui.main.report.ReportActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendStandIn;

/** Reporting the user of a finished order. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    private BackendStandIn standIn;
    private ReportActivity activity;
    private EditText text;
    private RecyclerView reasons;

    @Before
    public void setUp() throws Exception {
        standIn = Backend.start();
        Backend.login();
        // The bean is the screen's input under the "data" extra; only the order id, user name and
        // city are set.
        ZuxunDynamicBean bean = new ZuxunDynamicBean();
        bean.setOrderId("1004");
        bean.setUserName("王小明");
        bean.setUserCity("北京");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("data", bean);
        activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        text = activity.findViewById(R.id.et_reson);
        reasons = activity.findViewById(R.id.rv_type);
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private void commit() {
        tap(activity.findViewById(R.id.tv_commit));
    }

    @Test
    public void theReportIsStoredWithItsReasonsAndMarksTheOrder() throws Exception {
        assertEquals("王小明", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        text.setText("恶意辱骂");
        // The counter shows the typed length over the 200 limit: four characters give "4/200", and
        // the submit button turns selected.
        assertEquals("4/200", ((TextView) activity.findViewById(R.id.tv_num)).getText().toString());
        assertTrue(activity.findViewById(R.id.tv_commit).isSelected());
        row(reasons, 0).performClick();
        // Rows 0 and 2 are picked; their labels are stored in the order they appear in the list.
        row(reasons, 2).performClick();

        commit();
        Backend.idleUntil(activity::isFinishing);

        JsonObject order = order(standIn, "1004");
        assertTrue(order.get("reported").getAsBoolean());
        assertEquals("恶意辱骂", order.getAsJsonObject("report").get("reason").getAsString());
        assertEquals("[\"账号名违规\",\"辱骂老师\"]", order.getAsJsonObject("report").get("userType").toString());
    }

    @Test
    public void noTextNoReasonOrAnOrderReportedBeforeIsRefused() throws Exception {
        // Text of only spaces counts as empty.
        text.setText("   ");
        commit();
        assertEquals("请填写理由", ShadowToast.getTextOfLatestToast());

        text.setText("恶意辱骂");
        commit();
        // These toasts are read without waiting, so both checks happen before any request is sent,
        // and the order stays unmarked.
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
        assertFalse(order(standIn, "1004").has("reported"));

        order(standIn, "1004").addProperty("reported", true);
        row(reasons, 3).performClick();
        commit();
        // This refusal comes back after a round trip, hence the wait, and the screen stays open.
        Backend.idleUntil(() -> "该订单已举报".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
