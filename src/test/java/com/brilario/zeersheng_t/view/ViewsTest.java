/*
 * Checks two shared views: the title bar's height in pixels at a fixed density, and a flow of
 * service tags built from a list of type names.
 */
package com.brilario.zeersheng_t.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The shared views: the title bar's height and the service tags. */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    @Test
    @Config(qualifiers = "xhdpi")
    public void theTitleBarIs48dpTallBelowTheStatusBar() {
        TitleBar bar = new TitleBar(Robolectric.buildActivity(Activity.class).setup().get());
        // At xhdpi one dp is two pixels, so 48dp is 96 pixels, plus the status bar's own height.
        assertEquals(96 + bar.getStatusBarHeight(), bar.getLayoutParams().height);
    }

    @Test
    public void serviceTagsShowJustTheTypesGiven() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        FlowLayout flow = new FlowLayout(a);
        FlowViewsManager.addViewToServiceTagsFlow(a, flow, Arrays.asList("升学规划", "留学咨询"));
        assertEquals(2, flow.getChildCount());
        // The tags are added in list order, so the second name becomes the second child.
        assertEquals("留学咨询", ((TextView) flow.getChildAt(1)).getText().toString());
    }
}
