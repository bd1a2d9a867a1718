/*
 * Callback that reports a dismissal and passes one untyped Object.
 */
package com.brilario.zeersheng_t.view.pickerwheelview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
