package com.brilario.zeersheng_t.college;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brilario.zeersheng_t.base.BaseRvAdapter;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.List;

/** Small view helpers for the college tests. */
final class Ui {

    /**
     * Clicks a view as a tap would. ButterKnife's debouncing is one static flag that a posted
     * runnable sets back; a test that ended right after a click leaves it off for the next test in
     * the same JVM, so it is set on first, and the looper idled after.
     */
    static void click(View v) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static List<String> list(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        return ((BaseRvAdapter<String>) rv.getAdapter()).getDataList();
    }

    /** The list laid out on a phone-sized area, so its rows have view holders to tap. */
    static RecyclerView laidOut(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }
}
