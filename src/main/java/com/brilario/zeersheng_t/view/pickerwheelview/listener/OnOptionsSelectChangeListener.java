/*
 * Callback that reports three option indices each time the options selection changes.
 */
package com.brilario.zeersheng_t.view.pickerwheelview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int option2, int options3);
}
