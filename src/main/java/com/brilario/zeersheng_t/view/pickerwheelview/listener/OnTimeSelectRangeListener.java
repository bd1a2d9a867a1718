/*
 * Callback for a confirmed time range, passing two Dates and a View.
 */
package com.brilario.zeersheng_t.view.pickerwheelview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectRangeListener {
    void onTimeSelect(Date date1,Date date2, View v);
}
