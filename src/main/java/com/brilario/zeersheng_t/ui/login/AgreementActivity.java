/*
 * Full-screen WebView page for the privacy policy; all work happens in initView, and there are no
 * event handlers.
 */
package com.brilario.zeersheng_t.ui.login;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseActivity;
import com.brilario.zeersheng_t.base.Config;

public class AgreementActivity extends BaseActivity {


    @BindView(R.id.wv_content)
    WebView webView;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Loads over plain HTTP; the setting zeersheng.privacy_url can point it at another server.
        webView.loadUrl(System.getProperty("zeersheng.privacy_url", Config.URL_PRIVACY_POLICY));
    }

    @Override
    public int getLayoutId() {
        // This layout must contain wv_content, which the binding requires.
        return R.layout.activity_cours_agreement;
    }

    @Override
    public void initEvent() {

    }



}
