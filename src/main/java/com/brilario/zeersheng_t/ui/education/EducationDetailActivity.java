/*
 * Shows an education article through the InformationDetailActivity screen, swapping in the
 * education detail and like endpoints, which take the article id as an int read from bundle under
 * "id".
 */
package com.brilario.zeersheng_t.ui.education;

import android.os.Bundle;

import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.ui.information.InformationDetailActivity;
import com.brilario.zeersheng_t.ui.information.bean.ArticleDetailBean;

import io.reactivex.Observable;

/**
 * 详情信息参照InformationDetailActivity，额外重写高校获取详情和点赞接口
 */
public class EducationDetailActivity extends InformationDetailActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Mirrors the int id as a String extra under "id", the form the inherited default
        // endpoints read; the detail request already started in super.initView goes through the
        // overridden getApi and reads bundle instead.
        getIntent().putExtra("id", String.valueOf(bundle.getInt("id")));
    }

    @Override
    protected Observable<BaseBean<ArticleDetailBean>> getApi() {
        return api().getEducationDetail(Config.TOKEN, bundle.getInt("id"));
    }

    @Override
    protected Observable<BaseBean> getLikeApi() {
        return api().educationArticleLike(Config.TOKEN, bundle.getInt("id"));
    }
}
