/*
 * Callback that passes the newly selected Date each time the time selection changes.
 */
package com.brilario.zeersheng_t.view.pickerwheelview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
