/*
 * A TextView that always reports focus, so marquee ellipsizing can scroll without the view holding
 * input focus.
 */
package com.brilario.zeersheng_t.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reports focus whatever the real focus state is.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
