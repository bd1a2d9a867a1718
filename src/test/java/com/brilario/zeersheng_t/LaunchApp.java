/*
 * Drives the app end to end under Robolectric against the local backend, with each screen handed
 * on by reading the next started Intent from the previous activity's shadow and building that
 * activity in the test. It finds the manifest's launcher activity and waits for it to start the
 * login screen. It then fills in and submits a seeded teacher's credentials and waits for the main
 * screen. A PNG of each screen's decor view is saved, sized by the fixed qualifiers and the native
 * graphics mode set on the class.
 */
package com.brilario.zeersheng_t;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.brilario.zeersheng_t.ui.login.LoginActivity;
import com.brilario.zeersheng_t.ui.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app: the backend stand-in, then the launcher activity under Robolectric, the login
 * screen it opens, and (with a seeded teacher's phone and password) the main screen; writes a
 * screenshot of each to target/screenshots. Not named *Test, so `mvn test` skips it; run it with
 * `mvn -B -ntp test -Dtest=LaunchApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void launch() throws Exception {
        Backend.start();
        Context ctx = RuntimeEnvironment.getApplication();
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        assertNotNull("no LAUNCHER activity in the manifest", launch);
        // The launcher's class is only known at run time from the manifest, so it is loaded by
        // name and cast unchecked for buildActivity.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(cls, launch).setup().get();
        screenshot(splash);

        AtomicReference<Intent> next = new AtomicReference<>();
        // getNextStartedActivity hands each Intent out once, so updateAndGet keeps the first
        // non-null one instead of losing it on the next check.
        Backend.idleUntil(() -> next.updateAndGet(i -> i != null ? i : shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next.get().getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, next.get()).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        // Idling after the agreement tap lets ButterKnife take clicks again, so the login tap
        // below is not swallowed.
        login.findViewById(R.id.iv_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(login);
        login.findViewById(R.id.tv_login).performClick();

        // Cleared so the holder waits for the login screen's Intent, not the splash's.
        next.set(null);
        Backend.idleUntil(() -> next.updateAndGet(i -> i != null ? i : shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next.get().getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, next.get()).setup().get();
        // The main screen's calls answer asynchronously; a fixed idle gives them time to fill it
        // before the capture.
        Backend.idleFor(1500);
        screenshot(main);
    }

    private static void screenshot(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which setup() has already set from the
        // class's qualifiers.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File out = new File("target/screenshots", activity.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("Reached " + activity.getClass().getName() + ", screenshot: " + out.getAbsolutePath());
    }
}
