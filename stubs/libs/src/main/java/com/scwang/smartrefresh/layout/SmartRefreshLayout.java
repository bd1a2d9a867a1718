// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout), which Maven does not serve: only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Wraps one content view (a list or a scroll view, declared inside it in XML). Pulling the content
 * down while it is at its top shows a header and, released far enough, starts a refresh; pulling
 * it up while it is at its bottom does the same for load-more. The listener is told when either
 * starts, and the caller ends it with finishRefresh / finishLoadMore. autoRefresh and autoLoadMore
 * start them from code, as a pull would.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private static final int PULL_NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    /** The content moves by this share of the finger's travel. */
    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_DURATION = 250;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int indicatorHeight;
    private final Indicator header;
    private final Indicator footer;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private OnRefreshLoadMoreListener listener;

    private int state = IDLE;
    private int pull = PULL_NONE;
    /** How far the content is moved: above 0 the header shows, below 0 the footer. */
    private float offset;
    private float downY;
    private float pullStartY;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        indicatorHeight = (int) (60 * getResources().getDisplayMetrics().density);
        header = new Indicator(context);
        footer = new Indicator(context);
        // Added before the XML content, so the content is drawn over them; they are only seen in
        // the gap the moved content leaves.
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, indicatorHeight, Gravity.TOP));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, indicatorHeight, Gravity.BOTTOM));
        header.show("下拉可以刷新", false);
        footer.show("上拉加载更多", false);
        moveTo(0);
    }

    // ------------------------------------------------------------------ settings

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    // ------------------------------------------------------------------ starting and finishing

    @Override
    public boolean autoRefresh() {
        return autoRefresh(0, ANIMATION_DURATION, 1f, false);
    }

    /**
     * Starts a refresh as a pull would, when refresh is enabled and nothing is running.
     *
     * @param delayed       wait this many milliseconds first
     * @param duration      how long the header takes to open, in milliseconds
     * @param dragRate      how far the header is pulled first, as a multiple of its height; it then
     *                      settles at its own height
     * @param animationOnly show the refreshing header without telling the listener
     * @return false when no refresh can start now
     */
    public boolean autoRefresh(int delayed, final int duration, final float dragRate, final boolean animationOnly) {
        if (!enableRefresh || state != IDLE) {
            return false;
        }
        Runnable start = new Runnable() {
            @Override
            public void run() {
                if (enableRefresh && state == IDLE) {
                    startRefresh(Math.max(1f, dragRate), duration, !animationOnly);
                }
            }
        };
        if (delayed > 0) {
            handler.postDelayed(start, delayed);
        } else {
            start.run();
        }
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || state != IDLE) {
            return false;
        }
        startLoadMore();
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (state == REFRESHING) {
            state = IDLE;
            header.show("刷新完成", false);
            animateTo(ANIMATION_DURATION, 0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (state == LOADING) {
            state = IDLE;
            footer.show(noMoreData ? "没有更多数据了" : "上拉加载更多", false);
            animateTo(ANIMATION_DURATION, 0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        footer.show("没有更多数据了", false);
        return finishLoadMore();
    }

    private void startRefresh(float openRate, int duration, boolean notify) {
        state = REFRESHING;
        // A refresh starts the list over, so load-more may find data again.
        noMoreData = false;
        footer.show("上拉加载更多", false);
        header.show("正在刷新...", true);
        if (openRate > 1f) {
            animateTo(duration, indicatorHeight * openRate, indicatorHeight);
        } else {
            animateTo(duration, indicatorHeight);
        }
        if (!notify) {
            return;
        }
        if (listener != null) {
            listener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void startLoadMore() {
        state = LOADING;
        footer.show("正在加载...", true);
        animateTo(ANIMATION_DURATION, -indicatorHeight);
        if (listener != null) {
            listener.onLoadMore(this);
        } else {
            finishLoadMore();
        }
    }

    // ------------------------------------------------------------------ touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || state != IDLE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = PULL_NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                return pull != PULL_NONE || beginPull(ev.getY());
            default:
                pull = PULL_NONE;
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || state != IDLE) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the touch, e.g. an empty content: keep the gesture.
                downY = ev.getY();
                pull = PULL_NONE;
                return enableRefresh || enableLoadMore;
            case MotionEvent.ACTION_MOVE:
                if (pull == PULL_NONE && !beginPull(ev.getY())) {
                    return true;
                }
                drag(ev.getY());
                return true;
            case MotionEvent.ACTION_UP:
                release();
                return true;
            case MotionEvent.ACTION_CANCEL:
                pull = PULL_NONE;
                animateTo(ANIMATION_DURATION, 0);
                return true;
            default:
                return true;
        }
    }

    /** Decides whether the finger's travel so far starts a pull the content cannot take itself. */
    private boolean beginPull(float y) {
        float dy = y - downY;
        View content = findContent();
        if (dy > touchSlop && enableRefresh && !canScroll(content, -1)) {
            pull = PULL_DOWN;
        } else if (dy < -touchSlop && enableLoadMore && !canScroll(content, 1)) {
            pull = PULL_UP;
        } else {
            return false;
        }
        if (animator != null) {
            animator.cancel();
        }
        pullStartY = y - offset / DRAG_RATE;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    private void drag(float y) {
        float value = (y - pullStartY) * DRAG_RATE;
        if (pull == PULL_DOWN) {
            value = Math.max(0, value);
            header.show(value >= indicatorHeight ? "释放立即刷新" : "下拉可以刷新", false);
        } else {
            value = Math.min(0, value);
            footer.show(noMoreData ? "没有更多数据了"
                    : -value >= indicatorHeight ? "释放立即加载" : "上拉加载更多", false);
        }
        moveTo(value);
    }

    private void release() {
        int released = pull;
        pull = PULL_NONE;
        if (released == PULL_DOWN && offset >= indicatorHeight) {
            startRefresh(1f, ANIMATION_DURATION, true);
        } else if (released == PULL_UP && -offset >= indicatorHeight && !noMoreData) {
            startLoadMore();
        } else {
            animateTo(ANIMATION_DURATION, 0);
        }
    }

    private View findContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    /** Whether view, or a visible view inside it, can still scroll in the direction (-1 up, 1 down). */
    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ moving

    private void moveTo(float value) {
        offset = value;
        View content = findContent();
        if (content != null) {
            content.setTranslationY(value);
        }
        header.setTranslationY(value - indicatorHeight);
        footer.setTranslationY(value + indicatorHeight);
    }

    private void animateTo(int duration, float... values) {
        if (animator != null) {
            animator.cancel();
        }
        float[] path = new float[values.length + 1];
        path[0] = offset;
        System.arraycopy(values, 0, path, 1, values.length);
        animator = ValueAnimator.ofFloat(path);
        animator.setDuration(Math.max(0, duration));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null);
        if (animator != null) {
            animator.cancel();
            moveTo(state == REFRESHING ? indicatorHeight : state == LOADING ? -indicatorHeight : 0);
        }
        super.onDetachedFromWindow();
    }

    /** The header or footer: a spinner while busy, and a line of text. */
    private static class Indicator extends LinearLayout {

        private final ProgressBar spinner;
        private final TextView text;

        Indicator(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            float dp = getResources().getDisplayMetrics().density;
            spinner = new ProgressBar(context);
            LayoutParams spinnerParams = new LayoutParams((int) (20 * dp), (int) (20 * dp));
            spinnerParams.rightMargin = (int) (10 * dp);
            addView(spinner, spinnerParams);
            text = new TextView(context);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setTextColor(0xFF666666);
            addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        void show(CharSequence message, boolean busy) {
            text.setText(message);
            spinner.setVisibility(busy ? VISIBLE : GONE);
        }
    }
}
