/*
 * Shows one notice whose kind is chosen by the "title" string extra in the launching intent.
 * initView puts that string into the title bar. initEvent compares it with two fixed titles to
 * pick which notice request to send and which heading to show. Each request runs on an IO thread;
 * on a successful code it writes the returned text into the content view, and otherwise it shows
 * the server's message.
 */
package com.brilario.zeersheng_t.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseActivity;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.view.TitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/***
 * 消息前台信息
 */
public class NoticeDetailActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The extra is shown as-is. For any content to load, the caller's string must also equal
        // one of the two titles checked in initEvent.
        titleBar.setTitleText(getIntent().getStringExtra("title"));

    }

    @Override
    public void initEvent() {
        // The request starts before the heading is set, but its callback is posted to the main
        // thread and runs only after this method returns. A title matching neither string sends no
        // request and leaves both text views as the layout defines them.
        if (getIntent().getStringExtra("title").equals("重疾保障")){
            seriousIllnessGuarantee();
            tv_title.setText("重疾保障公告");
        }else if (getIntent().getStringExtra("title").equals("课题招募")){
            projectRecruitment();
            tv_title.setText("课题招募公告");
        }

    }
    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * Uses the same token and threading as the other request; only the endpoint differs, and both
     * write into the same content view.
     */
    private void projectRecruitment(){
        api().projectRecruitment(Config.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> bean) {
                        if (bean.isCodeSuccess()){
                            tv_content.setText(bean.getData());
                        }else {
                            showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure shows a generic toast and leaves the
                        // content view unchanged.
                        showServerErrorToast();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The success branch sets the returned string directly as the notice body.
     */
    private void seriousIllnessGuarantee(){
        api().seriousIllnessGuarantee(Config.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> bean) {
                        if (bean.isCodeSuccess()){
                            tv_content.setText(bean.getData());
                        }else {
                            showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showServerErrorToast();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
