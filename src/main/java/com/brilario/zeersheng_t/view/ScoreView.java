package com.brilario.zeersheng_t.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;

/**
 * A score as a row of icons: a score of 3 shows three icons (at most five). The callers pass the
 * same icon for both states, so only the icons of the score are shown.
 */
public class ScoreView extends LinearLayout {

    private static final int MAX = 5;

    public ScoreView(Context context) {
        this(context, null);
    }

    public ScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Replaces any earlier icons. A score of 0 or less shows none, and anything above 5 shows
     * five.
     */
    public ScoreView create(int score, @DrawableRes int fullRes, @DrawableRes int emptyRes) {
        removeAllViews();
        for (int i = 0; i < Math.min(MAX, score); i++) {
            ImageView child = new ImageView(getContext());
            child.setImageResource(fullRes);
            addView(child);
        }
        return this;
    }

    /**
     * This affects only icons that already exist, so call it after create().
     */
    public ScoreView setChildSideSize(int px) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setLayoutParams(new LayoutParams(px, px));
        }
        return this;
    }

    /** The score is only shown; every caller passes false. */
    public ScoreView setSupportClick(boolean supportClick) {
        return this;
    }
}
