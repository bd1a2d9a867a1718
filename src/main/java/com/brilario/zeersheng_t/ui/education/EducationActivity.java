/*
 * Builds the education home screen from one getEducationData request: a banner plus four article
 * sections, each with its own RecyclerView and EducationArticleAdapter. initView sets up the four
 * lists the same way, with a vertical linear layout and a divider. initEvent starts the fetch. On
 * a success code, the banner is filled and each adapter's rows are replaced with one list from the
 * response. Each section's "more" view opens EducationListActivity with that section's number as
 * "type".
 */
package com.brilario.zeersheng_t.ui.education;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseActivity;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.base.ItemDivider;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.ui.education.adapter.EducationArticleAdapter;
import com.brilario.zeersheng_t.ui.education.bean.EducationBean;
import com.brilario.zeersheng_t.utils.ImageUtil;
import com.brilario.zeersheng_t.utils.ScreenUtil;
import com.brilario.zeersheng_t.view.CustomBanner;

public class EducationActivity extends BaseActivity {

    @BindView(R.id.banner)
    CustomBanner<EducationBean.Banner> customBanner;
    @BindView(R.id.rv_1)
    RecyclerView rv1;
    @BindView(R.id.rv_2)
    RecyclerView rv2;
    @BindView(R.id.rv_3)
    RecyclerView rv3;
    @BindView(R.id.rv_4)
    RecyclerView rv4;

    /**
     * adapter1 to adapter4 belong to rv_1 to rv_4 and get the leader, message, bonus and feedback
     * article lists, in that order.
     */
    private EducationArticleAdapter adapter1;
    private EducationArticleAdapter adapter2;
    private EducationArticleAdapter adapter3;
    private EducationArticleAdapter adapter4;

    @Override
    public void initView(Bundle savedInstanceState) {

        adapter1 = new EducationArticleAdapter(mContext);
        rv1.setAdapter(adapter1);
        rv1.setLayoutManager(new LinearLayoutManager(mContext));
        // The divider is vertical, uses the divider color, and takes 16 dp converted to pixels as
        // its size argument.
        rv1.addItemDecoration(new ItemDivider(
                RecyclerView.VERTICAL, mContext.getResources().getColor(R.color.divider), ScreenUtil.dp2px(16)
        ));

        adapter2 = new EducationArticleAdapter(mContext);
        rv2.setAdapter(adapter2);
        rv2.setLayoutManager(new LinearLayoutManager(mContext));
        rv2.addItemDecoration(new ItemDivider(
                RecyclerView.VERTICAL, mContext.getResources().getColor(R.color.divider), ScreenUtil.dp2px(16)
        ));

        adapter3 = new EducationArticleAdapter(mContext);
        rv3.setAdapter(adapter3);
        rv3.setLayoutManager(new LinearLayoutManager(mContext));
        rv3.addItemDecoration(new ItemDivider(
                RecyclerView.VERTICAL, mContext.getResources().getColor(R.color.divider), ScreenUtil.dp2px(16)
        ));

        adapter4 = new EducationArticleAdapter(mContext);
        rv4.setAdapter(adapter4);
        rv4.setLayoutManager(new LinearLayoutManager(mContext));
        rv4.addItemDecoration(new ItemDivider(
                RecyclerView.VERTICAL, mContext.getResources().getColor(R.color.divider), ScreenUtil.dp2px(16)
        ));
    }

    @Override
    public void initEvent() {
        getData();
    }

    /**
     * The type number matches the section whose more view was tapped, so 2 goes with rv_2 and the
     * message list. putInt overwrites any earlier "type" value in the same bundle.
     */
    @OnClick({R.id.vg_more_1, R.id.vg_more_2, R.id.vg_more_3, R.id.vg_more_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vg_more_1:
                bundle.putInt("type",1);
                goActivity(EducationListActivity.class,bundle);
                break;
            case R.id.vg_more_2:
                bundle.putInt("type",2);
                goActivity(EducationListActivity.class,bundle);
                break;
            case R.id.vg_more_3:
                bundle.putInt("type",3);
                goActivity(EducationListActivity.class,bundle);
                break;
            case R.id.vg_more_4:
                bundle.putInt("type",4);
                goActivity(EducationListActivity.class,bundle);
                break;
        }
    }

    private void getData() {
        apiGo(api().getEducationData(Config.TOKEN), new OnResponse<BaseBean<EducationBean>>() {
            @Override
            public void onNext(BaseBean<EducationBean> body) {
                super.onNext(body);
                if (body.isCodeSuccess()) {
                    // Each banner page loads its image into iv_image and is then set to
                    // CENTER_CROP, so the picture fills the page and its edges are cropped.
                    customBanner.setData(body.getData().getBannerList(), R.layout.item_vp_banner, new CustomBanner.BindView<EducationBean.Banner>() {
                        @Override
                        public void bind(EducationBean.Banner data, View itemView) {
                            ImageUtil.loadImage(mContext, itemView.findViewById(R.id.iv_image), R.color.divider, data.getBannerImg(), R.color.divider);
                            ((ImageView) itemView.findViewById(R.id.iv_image)).setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                    });
                    // resetDataList replaces the rows rather than adding to them, so calling
                    // getData again does not duplicate articles.
                    adapter1.resetDataList(body.getData().getLeaderArticleList());
                    adapter2.resetDataList(body.getData().getMessageArticleList());
                    adapter3.resetDataList(body.getData().getBonusArticleList());
                    adapter4.resetDataList(body.getData().getFeedbackArticleList());
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_education;
    }
}
