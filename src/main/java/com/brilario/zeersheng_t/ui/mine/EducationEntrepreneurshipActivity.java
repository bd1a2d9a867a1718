/*
 * Shows the education-entrepreneurship screen, where a vertical list fed by EduCYlAdapter and a
 * ViewPager2 fed by EducationEntrepreneurshipAdapter are both filled from one request. initView
 * creates the two adapters, and getData, started from initEvent, fills them. The adapters must
 * therefore exist before the response arrives.
 */
package com.brilario.zeersheng_t.ui.mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseActivity;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.ui.mine.adapter.EduCYlAdapter;
import com.brilario.zeersheng_t.ui.mine.adapter.EducationEntrepreneurshipAdapter;
import com.brilario.zeersheng_t.ui.mine.bean.EducationEntrepreneurshipBean;
import com.brilario.zeersheng_t.view.TitleBar;

public class EducationEntrepreneurshipActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.view_pager)
    ViewPager2 viewPager;
    @BindView(R.id.rv)
    RecyclerView rv;

    private EduCYlAdapter mEduCYlAdapter;


    private EducationEntrepreneurshipAdapter vp2Adapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setTitleText("教育创业");
        mEduCYlAdapter = new EduCYlAdapter(mContext);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mEduCYlAdapter);
        vp2Adapter = new EducationEntrepreneurshipAdapter(mContext);
        viewPager.setAdapter(vp2Adapter);
    }

    @Override
    public void initEvent() {
        getData();
    }


    private void getData() {
        // The request carries Config.TOKEN, and its parsed BaseBean reaches onNext below.
        apiGo(api().getEducationEntrepreneurship(Config.TOKEN), new OnResponse<BaseBean<EducationEntrepreneurshipBean>>() {
            @Override
            public void onNext(BaseBean<EducationEntrepreneurshipBean> bean) {
                super.onNext(bean);
                // On a failed code nothing is changed, so both views keep whatever they showed
                // before.
                if (bean.isCodeSuccess()) {

                    // The top part replaces the list rows and the content part replaces the pager
                    // pages. Clearing the pager first keeps a repeated load from appending
                    // duplicate pages after the old ones.
                    mEduCYlAdapter.resetDataList(bean.getData().getTop());
                    vp2Adapter.clearDataList();
                    vp2Adapter.addData(bean.getData().getContent());
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_education_entrepreneurship;
    }
}
