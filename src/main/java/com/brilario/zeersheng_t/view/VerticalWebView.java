/*
 * A MyWebView subclass that adds only the (Context, AttributeSet) constructor.
 */
package com.brilario.zeersheng_t.view;

import android.content.Context;
import android.util.AttributeSet;

public class VerticalWebView extends MyWebView {

    public VerticalWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
