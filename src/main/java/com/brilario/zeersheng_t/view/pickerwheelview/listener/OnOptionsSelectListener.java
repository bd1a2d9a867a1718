/*
 * Callback for a confirmed option selection, passing three indices, a View and one more index.
 */
package com.brilario.zeersheng_t.view.pickerwheelview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int option2, int options3, View v, int index);
}
