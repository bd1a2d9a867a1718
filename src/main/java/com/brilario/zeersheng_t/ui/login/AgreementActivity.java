package com.brilario.zeersheng_t.ui.login;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseActivity;

/**
 * Shows the privacy page in a WebView; it has no events of its own.
 */
public class AgreementActivity extends BaseActivity {


    @BindView(R.id.wv_content)
    WebView webView;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Loads over plain HTTP from a fixed address.
        webView.loadUrl("http://203.0.113.10/yinsi/privacy.htm");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cours_agreement;
    }

    @Override
    public void initEvent() {

    }



}
