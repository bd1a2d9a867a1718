/*
 * Checks that each dialog with enter and exit animations can be dismissed before it was ever
 * shown.
 */
package com.brilario.zeersheng_t.view.dialog;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The dialogs with enter and exit animations. */
@RunWith(RobolectricTestRunner.class)
public class AnimatedDialogsTest {

    @Test
    public void anAnimatedDialogNeverShownIsDismissedQuietly() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog[] dialogs = {new AddEduWorkDialog(a).setAnimationEnable(true), new TuijianDialog(a).setAnimationEnable(true),
                new AddXZRDialog(a).setAnimationEnable(true), new SuggestSuccessDialog(a).setAnimationEnable(true),
                new ClockDialog(a).setAnimationEnable(true), new ExtraTimeDialog(a).setAnimationEnable(true)};
        for (Dialog dialog : dialogs) {
            // Dismissing with animation enabled must not throw when the dialog never appeared, and
            // it must leave the dialog not showing.
            dialog.dismiss();
            assertFalse(dialog.isShowing());
        }
    }
}
