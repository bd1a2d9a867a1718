/*
 * Callback that hands a View to the caller to set up a custom layout.
 */
package com.brilario.zeersheng_t.view.pickerwheelview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View view);
}
