/*
 * Shows one article. initView starts articleDetail, which runs getApi on an io thread and then, on
 * the main thread, fills the header, author block, web content, source, editor, counts, like state
 * and ad image. The like icon calls apiLike, which sends getLikeApi and on success flips the icon
 * and adjusts the count locally. getApi and getLikeApi read the id from the intent's String extra
 * "id", and they are the hooks a subclass overrides to change endpoints, as
 * EducationDetailActivity does. The row under the web view stays hidden until the page finishes
 * loading.
 */
package com.brilario.zeersheng_t.ui.information;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.dialog.v3.ShareDialog;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseActivity;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.ui.information.bean.ArticleDetailBean;
import com.brilario.zeersheng_t.utils.ImageUtil;
import com.brilario.zeersheng_t.view.CircleImageView;
import com.brilario.zeersheng_t.view.MyWebView;
import com.brilario.zeersheng_t.view.TitleBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class InformationDetailActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_dingyue)
    TextView tv_dingyue;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_jiaoyu)
    TextView tv_jiaoyu;
    @BindView(R.id.tv_slogan)
    TextView tv_slogan;
    @BindView(R.id.wv_content)
    MyWebView wv_content;
    @BindView(R.id.iv_avatar)
    CircleImageView iv_avatar;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_editor)
    TextView tvEditor;
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.tv_read_num)
    TextView tvReadNum;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.vg_under_web_view)
    LinearLayout vgUnderWebView;

    @Override
    public void initView(Bundle savedInstanceState) {
        articleDetail();
    }

    @Override
    public void initEvent() {
        title_bar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // INVISIBLE hides the row but keeps its space, so the source, editor and like controls do
        // not show beneath a half-loaded page; the chrome client reveals the row once progress
        // reaches 100.
        vgUnderWebView.setVisibility(View.INVISIBLE);
        wv_content.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    vgUnderWebView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Clicks arrive here from the view binding, which attaches debouncing listeners to these two
     * IDs.
     */
    @OnClick({R.id.iv_like, R.id.tv_dingyue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_like:
                apiLike();
                break;
            case R.id.tv_dingyue:
                Toast.makeText(InformationDetailActivity.this, "好像暂无接口", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Set only when a detail response succeeds, so it is null until then and afterwards holds the
     * last good article.
     */
    ArticleDetailBean mArticleDetailBean;

    /**
     * Default detail endpoint. It takes the id from the intent's String extra "id", so a missing
     * extra passes null to the call.
     */
    protected Observable<BaseBean<ArticleDetailBean>> getApi() {
        return api().articleDetail(Config.TOKEN, getIntent().getStringExtra("id"));
    }

    public void articleDetail() {
        // Subscribing on Schedulers.io and observing on the main thread lets onNext update views
        // directly; the request starts as soon as initView runs.
        getApi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseBean<ArticleDetailBean>>() {
                    @Override
                    public void onNext(BaseBean<ArticleDetailBean> articleDetailBeanBaseBean) {
                        if (articleDetailBeanBaseBean.isCodeSuccess()) {
                            mArticleDetailBean = articleDetailBeanBaseBean.getData();
                            ImageUtil.loadImage(InformationDetailActivity.this, iv_avatar, articleDetailBeanBaseBean.getData().getEducationNumberImg());
                            title_bar.setTitleText("");
                            tv_title.setText(articleDetailBeanBaseBean.getData().getTitle());
                            tv_name.setText(articleDetailBeanBaseBean.getData().getAuthor());
                            tv_time.setText(articleDetailBeanBaseBean.getData().getCreated());
                            tv_jiaoyu.setText(articleDetailBeanBaseBean.getData().getEducationNumberName());
                            tv_slogan.setText(articleDetailBeanBaseBean.getData().getEducationNumberIntroduction());
                            wv_content.setWebContent(articleDetailBeanBaseBean.getData().getContent());
                            // A missing source or editor shows as empty after its label.
                            tvSource.setText("来源：".concat(Objects.toString(articleDetailBeanBaseBean.getData().getSource(), "")));
                            tvEditor.setText("责任编辑：".concat(Objects.toString(articleDetailBeanBaseBean.getData().getEditor(), "")));
                            tvReadNum.setText(String.valueOf(articleDetailBeanBaseBean.getData().getReadNumber()));
                            tvLikeNum.setText(String.valueOf(articleDetailBeanBaseBean.getData().getLikeNumber()));
                            // Only a like value of exactly 1 marks the icon selected; any other
                            // value leaves it unselected.
                            ivLike.setSelected(articleDetailBeanBaseBean.getData().getLike() == 1);
                            ImageUtil.loadImage(mContext, ivAd, R.color.divider, articleDetailBeanBaseBean.getData().getAdsPictures(), R.color.divider);
                        } else {
                            // A non-success code keeps the screen open and shows the server
                            // message, while a transport error in onError closes the activity.
                            Toast.makeText(InformationDetailActivity.this, articleDetailBeanBaseBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        finish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void apiLike() {
        apiGo(getLikeApi(), new OnResponse<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                super.onNext(bean);
                // The new state is toggled locally rather than read from the response, and the
                // count is parsed back from the label. For example, with "12" shown and the icon
                // unselected, a success selects the icon and shows "13", and a second success
                // returns it to "12". The label must therefore already hold a plain integer, as
                // articleDetail writes it.
                if (bean.isCodeSuccess()) {
                    ivLike.setSelected(!ivLike.isSelected());
                    if (ivLike.isSelected()) {
                        tvLikeNum.setText(String.valueOf(Integer.parseInt(tvLikeNum.getText().toString()) + 1));
                    } else {
                        tvLikeNum.setText(String.valueOf(Integer.parseInt(tvLikeNum.getText().toString()) - 1));
                    }
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * Default like endpoint, keyed by the same String id extra as getApi; a subclass overrides
     * both so that loading and liking refer to the same article.
     */
    protected Observable<BaseBean> getLikeApi() {
        return api().articleLike(Config.TOKEN, getIntent().getStringExtra("id"));
    }

    ShareDialog successDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_detail;
    }

}
