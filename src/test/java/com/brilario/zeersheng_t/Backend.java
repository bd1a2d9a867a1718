package com.brilario.zeersheng_t;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brilario.zeersheng_t.base.Config;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendStandIn;

/**
 * Test helper: starts the backend stand-in, points the app at it, and idles the main looper until
 * an answer has arrived.
 */
public final class Backend {

    /**
     * Only one backend runs at a time. It is shared by every test in the JVM through this static
     * field.
     */
    private static BackendStandIn standIn;

    /** A fresh stand-in (state as seeded) that the app's ApiStore and privacy page now reach. */
    public static BackendStandIn start() throws Exception {
        // A backend left running by an earlier test is stopped first, so each test starts from
        // seeded state.
        stop();
        standIn = BackendStandIn.start();
        System.setProperty("zeersheng.base_url", standIn.baseUrl());
        System.setProperty("zeersheng.privacy_url", standIn.baseUrl() + "/yinsi/privacy.htm");
        // Each test starts logged out; login() sets a token.
        Config.TOKEN = "";
        // ButterKnife re-enables clicks with a post that a test ending without idling never runs
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, hence the null target.
        enabled.setBoolean(null, true);
        // Retrofit picks its platform once, by the VM's name: as on a device, its Android one
        // hands enqueued calls' answers to the main thread
        String vm = System.getProperty("java.vm.name");
        // The property is restored in finally so later code sees the real VM name. If Platform was
        // already initialised in this class loader, forName does not run its static setup again.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, Backend.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        return standIn;
    }

    /** Logs the seeded teacher 1 in, as a saved token would: Config holds the token and id. */
    public static String login() {
        Config.TOKEN = "token-of-teacher-1";
        Config.TEACHERID = "1";
        // The backend maps the token to teacher id "1". tokens.clear() undoes this.
        standIn.tokens.put(Config.TOKEN, "1");
        return Config.TOKEN;
    }

    public static void stop() {
        if (standIn != null) {
            standIn.stop();
            standIn = null;
        }
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The deadline is 10 000 ms.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("no answer within 10 s", System.currentTimeMillis() < deadline);
            // The 10 ms sleep gives the threads the answers come from time to run.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle runs work posted while the condition's last answer was handled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view as a tap would and runs the main looper, so ButterKnife takes the next click. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at position, after laying the list out tall enough to hold every row. */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // 20 000 px high so every row of a short list is bound. A row beyond that height has no
        // holder and fails the assertion.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Runs the main looper for a while, for answers that are meant to change nothing. */
    public static void idleFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Runs the action with the app's calls held back, sends the calls it made in the reverse order
     * and every later call in the order made, each answered and handled before the next is sent.
     */
    public static void answeredInReverse(Runnable action) {
        List<Runnable> held = new ArrayList<>();
        // Every call scheduled on io() goes into held instead of running, including calls made
        // while held tasks run. Those calls are added at the end, so they run in the order made.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(held::add));
        try {
            action.run();
            assertTrue("fewer than two calls to reverse", held.size() > 1);
            Collections.reverse(held);
            while (!held.isEmpty()) {
                // Taking from the front keeps calls added during run() behind the reversed ones.
                held.remove(0).run();
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // Reset even on failure, or later tests would hold their calls forever.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    /**
     * A refresh refused (the token lapsed), then a load-more failed (the stand-in stopped): each
     * shows its message and ends its spinner, so the list can be refreshed again.
     */
    public static void refusedRefreshThenFailedLoadMore(SmartRefreshLayout refresh) throws InterruptedException {
        // With no tokens the refresh is refused. After stop() the load-more cannot connect. The
        // last autoRefresh returning true shows both spinners ended.
        standIn.tokens.clear();
        assertTrue(refresh.autoRefresh());
        idleUntil(() -> "登录已失效，请重新登录".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        stop();
        assertTrue(refresh.autoLoadMore());
        idleUntil(() -> "网络请求失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(refresh.autoRefresh());
    }
}
