package com.brilario.zeersheng_t.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;

/**
 * A row of five score icons: the first `score` show the full icon, the rest the empty one. With
 * click support a tap on an icon sets the score to it.
 */
public class ScoreView extends LinearLayout {

    private static final int MAX = 5;
    private int score;
    private int fullRes;
    private int emptyRes;
    private int childSideSize;
    private boolean supportClick;

    public ScoreView(Context context) {
        this(context, null);
    }

    public ScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public ScoreView create(int score, @DrawableRes int fullRes, @DrawableRes int emptyRes) {
        this.score = Math.max(0, Math.min(MAX, score));
        this.fullRes = fullRes;
        this.emptyRes = emptyRes;
        removeAllViews();
        for (int i = 0; i < MAX; i++) {
            final int index = i;
            ImageView child = new ImageView(getContext());
            child.setOnClickListener(v -> {
                if (supportClick) {
                    this.score = index + 1;
                    refresh();
                }
            });
            addView(child);
        }
        refresh();
        return this;
    }

    public ScoreView setChildSideSize(int px) {
        childSideSize = px;
        refresh();
        return this;
    }

    public ScoreView setSupportClick(boolean supportClick) {
        this.supportClick = supportClick;
        return this;
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            ImageView child = (ImageView) getChildAt(i);
            child.setImageResource(i < score ? fullRes : emptyRes);
            if (childSideSize > 0) {
                child.setLayoutParams(new LayoutParams(childSideSize, childSideSize));
            }
        }
    }
}
