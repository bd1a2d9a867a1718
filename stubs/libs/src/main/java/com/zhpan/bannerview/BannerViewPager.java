// Stand-in for BannerViewPager (com.zhpan.bannerview), which Maven does not serve: only the members this app calls.
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * A horizontally paged banner over ViewPager2. With more than one page it turns to the next page
 * every few seconds, wrapping round to the first; it pauses while the user drags, and, when bound
 * to a lifecycle, while that lifecycle is not resumed.
 *
 * Set up with setAdapter (and optionally setLifecycleRegistry, setRevealWidth), then create();
 * the pages come from refreshData.
 *
 * @param <T> the page data type
 */
public class BannerViewPager<T> extends FrameLayout {

    private static final long INTERVAL = 3000;

    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                int next = (viewPager.getCurrentItem() + 1) % count;
                // Wraps from the last page to the first by jumping with no animation, unlike
                // BannerViewPager, which by default loops on smoothly.
                viewPager.setCurrentItem(next, next != 0);
            }
            scheduleNext();
        }
    };

    private BaseBannerAdapter<T> adapter;
    private Lifecycle lifecycle;
    private boolean created;
    private boolean dragging;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                dragging = state == ViewPager2.SCROLL_STATE_DRAGGING;
                scheduleNext();
            }
        });
    }

    /**
     * Pages only while this lifecycle is resumed.
     */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                }
                scheduleNext();
            }
        });
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    /**
     * Leaves this many pixels of the previous page (left) and the next page (right) showing
     * beside the current one.
     */
    public BannerViewPager<T> setRevealWidth(int leftRevealWidth, int rightRevealWidth) {
        View child = viewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) child;
            recyclerView.setPadding(leftRevealWidth, recyclerView.getPaddingTop(),
                    rightRevealWidth, recyclerView.getPaddingBottom());
            recyclerView.setClipToPadding(false);
        }
        return this;
    }

    /**
     * Attaches the adapter and starts paging. Call after setAdapter.
     */
    public void create() {
        if (adapter == null) {
            throw new IllegalStateException("Call setAdapter before create");
        }
        viewPager.setAdapter(adapter);
        created = true;
        scheduleNext();
    }

    /**
     * Shows these pages from the first one.
     */
    public void refreshData(List<T> list) {
        if (adapter == null) {
            throw new IllegalStateException("Call setAdapter before refreshData");
        }
        if (!created) {
            create();
        }
        adapter.setData(list);
        viewPager.setCurrentItem(0, false);
        scheduleNext();
    }

    private void scheduleNext() {
        handler.removeCallbacks(nextPage);
        boolean resumed = lifecycle == null || lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        if (created && resumed && !dragging && isAttachedToWindow()
                && adapter != null && adapter.getItemCount() > 1) {
            handler.postDelayed(nextPage, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleNext();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }
}
