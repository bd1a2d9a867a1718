package com.brilario.zeersheng_t.ui.mine.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout manager for picture grids inside scrolling screens; the grid measures to its full
 * height (GridLayoutManager's auto-measure) instead of scrolling itself.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        // Only passes its arguments on to GridLayoutManager and adds no behaviour of its own.
        super(context, spanCount, orientation, reverseLayout);
    }
}
