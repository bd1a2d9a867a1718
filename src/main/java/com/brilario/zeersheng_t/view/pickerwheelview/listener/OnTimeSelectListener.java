/*
 * Callback for a confirmed time selection, passing the time as a String and a View.
 */
package com.brilario.zeersheng_t.view.pickerwheelview.listener;

import android.view.View;

public interface OnTimeSelectListener {
    void onTimeSelect(String date, View v);
}
