/*
 * Callback with no arguments, fired when the time wheel selection changes.
 */
package com.brilario.zeersheng_t.view.pickerwheelview.listener;

/**
 * DESCRIPTION:时间滚轮回调接口
 */

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
