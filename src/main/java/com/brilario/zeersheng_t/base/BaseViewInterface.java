/*
 * Shared contract for screens: provide a layout id, set up views from saved state, and wire
 * events.
 */
package com.brilario.zeersheng_t.base;

import android.os.Bundle;

/**
 *   Activity和Fragment的通用接口
 *
 *
 */

public interface BaseViewInterface {

    int getLayoutId();

    void initView(Bundle savedInstanceState);

    void initEvent();
}
