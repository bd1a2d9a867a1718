/*
 * Loads an HTML string into the web view with no base URL, as UTF-8 text; a null string loads an
 * empty page.
 */
package com.brilario.zeersheng_t.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that shows an article's HTML body.
 */
public class MyWebView extends WebView {

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWebContent(String html) {
        loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
    }
}
