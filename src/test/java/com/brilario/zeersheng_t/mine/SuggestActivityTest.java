package com.brilario.zeersheng_t.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brilario.zeersheng_t.Backend;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.ui.mine.SuggestActivity;
import com.brilario.zeersheng_t.view.dialog.SuggestSuccessDialog;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendStandIn;

/** Suggestions: the counter while typing (job 30) and the submission (job 31). */
@RunWith(RobolectricTestRunner.class)
public class SuggestActivityTest {

    private BackendStandIn standIn;
    private SuggestActivity activity;
    private EditText input;

    @Before
    public void setUp() throws Exception {
        standIn = Backend.start();
        Backend.login();
        // Building the screen in setUp gives each test its own screen over its own backend.
        activity = Robolectric.buildActivity(SuggestActivity.class).setup().get();
        input = activity.findViewById(R.id.et_reson);
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private JsonArray stored() {
        return standIn.state.getAsJsonObject("income").getAsJsonArray("suggestions");
    }

    @Test
    public void typingCountsTheCharactersAndLightsTheButton() {
        TextView button = activity.findViewById(R.id.tv_coform);
        input.setText("希望增加夜间咨询");
        // The eight characters typed give "8/200", and with text present the button turns white.
        assertEquals("8/200", ((TextView) activity.findViewById(R.id.tv_num)).getText().toString());
        assertEquals(0xFFFFFFFF, button.getCurrentTextColor());
        input.setText("");
        assertEquals("0/200", ((TextView) activity.findViewById(R.id.tv_num)).getText().toString());
        // Emptying the field resets the counter to 0 and greys the button again.
        assertEquals(0xFFA6A6A6, button.getCurrentTextColor());
    }

    @Test
    public void aSuggestionIsStoredAndThanked() throws Exception {
        // The surrounding spaces are stripped before the text is stored.
        input.setText("  希望增加夜间咨询时段  ");
        activity.findViewById(R.id.tv_coform).performClick();
        // The thanks dialog appears only after the answer arrives, so its arrival is the signal to
        // check.
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() != null);

        assertEquals("希望增加夜间咨询时段", stored().get(0).getAsJsonObject().get("suggestions").getAsString());
        assertEquals("提交成功，感谢您的建议", ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SuggestSuccessDialog);
        // Only the positive button is shown, so the dialog closes through 确定.
        assertEquals(View.GONE, dialog.findViewById(R.id.btnNegative).getVisibility());
        TextView ok = dialog.findViewById(R.id.btnPositive);
        assertEquals("确定", ok.getText().toString());
        ok.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anEmptySuggestionIsRefusedWithItsToast() throws Exception {
        activity.findViewById(R.id.tv_coform).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        // Spaces alone are refused the same way, before anything is sent.
        Backend.idleFor(50); // lets the button take clicks again
        input.setText("   ");
        // Resetting the toasts makes the next assertion prove that a second refusal toast was
        // shown.
        ShadowToast.reset();
        activity.findViewById(R.id.tv_coform).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        Backend.idleFor(300);
        assertNull(ShadowDialog.getLatestDialog());
        // No dialog and an empty stored list show the spaces-only text was never sent.
        assertEquals(0, stored().size());
    }
}
