/*
 * Extends BaseFragment and overrides its view-setup, event-wiring and layout-id hooks without
 * adding any views or listeners.
 */
package com.brilario.zeersheng_t.ui.mine.fragment;

import android.os.Bundle;

import com.brilario.zeersheng_t.base.BaseFragment;

/**
 * 图文咨询
 */
public class ImageTextFragment extends BaseFragment {

    @Override
    public void initView(Bundle bundle) {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
