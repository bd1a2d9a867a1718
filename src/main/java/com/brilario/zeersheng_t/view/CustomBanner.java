/*
 * Wraps a ViewPager2 whose inner adapter inflates itemLayoutRes for each page and passes the item
 * and view to the caller's BindView. setData must run before any page is created, since both the
 * layout and the binder come from it. A self-reposting Runnable advances the page while the view
 * is attached and is removed on detach.
 */
package com.brilario.zeersheng_t.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pager: one page per item, inflated from the item layout and filled by the caller's
 * BindView; it turns to the next page every few seconds while shown.
 */
public class CustomBanner<T> extends FrameLayout {

    /**
     * In milliseconds, so pages turn every three seconds.
     */
    private static final long TURN_DELAY = 3000;

    public interface BindView<T> {
        void bind(T data, View itemView);
    }

    private final ViewPager2 pager;
    private final List<T> data = new ArrayList<>();
    private int itemLayoutRes;
    private BindView<T> binder;

    /**
     * Wraps around: with 3 items on page 2, the next index is (2 + 1) % 3 = 0. With one item or
     * none it does not move, but it keeps rescheduling, so later data starts turning without
     * reattaching.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (data.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % data.size());
            }
            postDelayed(this, TURN_DELAY);
        }
    };

    public CustomBanner(Context context) {
        this(context, null);
    }

    public CustomBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Reads itemLayoutRes when a holder is created; with no data the count is 0 and
                // nothing is inflated.
                View view = LayoutInflater.from(parent.getContext()).inflate(itemLayoutRes, parent, false);
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // view.
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                binder.bind(data.get(position), holder.itemView);
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        });
    }

    /**
     * Replaces the pages with one per item of data, each from itemLayoutRes and filled by binder.
     */
    public void setData(List<T> data, int itemLayoutRes, BindView<T> binder) {
        this.itemLayoutRes = itemLayoutRes;
        this.binder = binder;
        // Copies into the banner's own list, so later changes to the caller's list do not show
        // until setData runs again; null leaves the banner empty.
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        pager.getAdapter().notifyDataSetChanged();
        // Jumps back to the first page without a scroll animation.
        pager.setCurrentItem(0, false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clears any pending turn first, so repeated attaches never leave two loops running.
        removeCallbacks(turn);
        postDelayed(turn, TURN_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so the posted Runnable does not keep running after the view leaves the
        // window.
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
