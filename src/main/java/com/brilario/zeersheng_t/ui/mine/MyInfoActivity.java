/*
 * Shows the signed-in teacher's profile. teacherDetail fetches a TeacherDetailBean and fills the
 * header text, the heart score and five lists. It runs on every onResume and on pull-to-refresh,
 * so changes made in EditMyInfoActivity appear on return. mTeacherDetailBean holds the latest
 * response: it is what both title-bar buttons pass to the edit screen, and while it is null a
 * loading dialog is shown during fetches.
 */
package com.brilario.zeersheng_t.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.ImagePreviewActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseActivity;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.ui.mine.adapter.ImagesAdapter;
import com.brilario.zeersheng_t.ui.mine.adapter.TeacherIntroAdapter;
import com.brilario.zeersheng_t.ui.mine.adapter.TeacherTagAdapter;
import com.brilario.zeersheng_t.ui.mine.bean.TeacherDetailBean;
import com.brilario.zeersheng_t.utils.ImageUtil;
import com.brilario.zeersheng_t.utils.ScreenUtil;
import com.brilario.zeersheng_t.view.CircleImageView;
import com.brilario.zeersheng_t.view.ScoreView;
import com.brilario.zeersheng_t.view.TitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyInfoActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iv_img)
    CircleImageView iv_img;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_teacherPosition)
    TextView tv_teacherPosition;
    @BindView(R.id.tv_teacherConsultationTimes)
    TextView tv_teacherConsultationTimes;
    @BindView(R.id.sv_score)
    ScoreView sv_score;
    @BindView(R.id.rv_tag)
    RecyclerView rv_tag;
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    @BindView(R.id.tv_benke)
    TextView tv_benke;
    @BindView(R.id.tv_shuozhi)
    TextView tv_shuozhi;
    @BindView(R.id.tv_boshi)
    TextView tv_boshi;
    @BindView(R.id.tv_job)
    TextView tv_job;
    @BindView(R.id.rv_intro)
    RecyclerView rv_intro;
    @BindView(R.id.rv_fuze)
    RecyclerView rv_fuze;
    @BindView(R.id.rv_lunwen)
    RecyclerView rv_lunwen;
    @BindView(R.id.rv_fengcai)
    RecyclerView rv_fengcai;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Three TeacherIntroAdapter instances share one class but get separate lists and text colours.
     */
    TeacherTagAdapter mTeacherTagAdapter;
    TeacherIntroAdapter mTeacherIntroAdapter;
    TeacherIntroAdapter mTeacherFuZeAdapter;
    TeacherIntroAdapter mTeacherLunWenAdapter;
    ImagesAdapter mTeacherFengCaiAdapter;

    /**
     * The list handed to ImagesAdapter; teacherDetail refills this same list and then notifies the
     * adapter.
     */
    List<String> fengCaiList = new ArrayList<>();

    /**
     * Null until the first successful fetch; the edit buttons do nothing until then.
     */
    TeacherDetailBean mTeacherDetailBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTeacherTagAdapter = new TeacherTagAdapter(this);
        // Labels are laid out three per row, as are the photos below.
        rv_tag.setLayoutManager(new GridLayoutManager(this, 3));
        rv_tag.setAdapter(mTeacherTagAdapter);
        mTeacherIntroAdapter = new TeacherIntroAdapter(this, "#3B3B3B");
        rv_intro.setLayoutManager(new LinearLayoutManager(this));
        rv_intro.setAdapter(mTeacherIntroAdapter);
        mTeacherFuZeAdapter = new TeacherIntroAdapter(this, "#434343");
        rv_fuze.setLayoutManager(new LinearLayoutManager(this));
        rv_fuze.setAdapter(mTeacherFuZeAdapter);
        mTeacherLunWenAdapter = new TeacherIntroAdapter(this, "#434343");
        rv_lunwen.setLayoutManager(new LinearLayoutManager(this));
        rv_lunwen.setAdapter(mTeacherLunWenAdapter);
        mTeacherFengCaiAdapter = new ImagesAdapter(R.layout.item_image, fengCaiList, this);
        rv_fengcai.setLayoutManager(new GridLayoutManager(this, 3));
        rv_fengcai.setAdapter(mTeacherFengCaiAdapter);
    }

    @Override
    public void initEvent() {
        // Both right-hand title-bar actions open the same edit screen, passing the teacher name
        // and the whole bean.
        titleBar.setOnRight2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mTeacherDetailBean == null)return;
                Intent intent = new Intent(MyInfoActivity.this, EditMyInfoActivity.class);
                intent.putExtra("name", mTeacherDetailBean.getTeacherName());
                intent.putExtra("bean", mTeacherDetailBean);
                startActivity(intent);
            }
        });


        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mTeacherDetailBean == null)return;
                Intent intent = new Intent(MyInfoActivity.this, EditMyInfoActivity.class);
                intent.putExtra("name", mTeacherDetailBean.getTeacherName());
                intent.putExtra("bean", mTeacherDetailBean);
                startActivity(intent);
            }
        });

        mTeacherFengCaiAdapter.setOnItemChildClickListener( new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The preview gets the adapter's current image list and opens at the tapped
                // position, so it matches the grid order.
                ImagePreview
                        .getInstance()
                        .setContext(mContext)
                        .setEnableClickClose(false)
                        // 向下拖动时关闭预览
                        .setEnableDragClose(true)
                        // 向上拖动时关闭预览
                        .setEnableUpDragClose(true)
                        // 不显示下载按钮
                        .setShowDownButton(false)
                        // 需要预览的图片集合
                        .setImageList(mTeacherFengCaiAdapter.getData())
                        // 这里填当前要显示的图片是第几个
                        .setIndex(position)
                        // 开始预览
                        .start(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ImagePreviewActivity.activityStart(mContext);
                            }
                        });
            }
        });


        // Only pull-to-refresh is active; with load-more disabled, onLoadMore stays empty.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                teacherDetail();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here covers the first display and every return from another screen, such as
        // the edit screen.
        teacherDetail();
    }

    private void teacherDetail() {
        // The dialog is shown only until a first successful response; later reloads rely on the
        // refresh indicator or update silently.
        if(mTeacherDetailBean == null){
            showLoadingDialog("请稍后...");
        }
        api().teacherDetail(Config.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseBean<TeacherDetailBean>>() {
                    @Override
                    public void onNext(BaseBean<TeacherDetailBean> response) {
                        if (response.isCodeSuccess()) {
                            mTeacherDetailBean = response.getData();
                            ImageUtil.loadImage(MyInfoActivity.this,iv_img,response.getData().getTeacherAvatar());
                            tv_name.setText(response.getData().getTeacherName());
                            tv_level.setText("LV."+response.getData().getLevel());
                            tv_teacherPosition.setText(response.getData().getTeacherPosition());
                            // Appending "" turns the value into a String, so setText receives
                            // text.
                            tv_teacherConsultationTimes.setText(response.getData().getTeacherConsultationTimes() + "");
                            tv_intro.setText(response.getData().getTeacherPersonalProfile());
                            tv_benke.setText(response.getData().getUndergraduate());
                            tv_shuozhi.setText(response.getData().getDegree());
                            tv_boshi.setText(response.getData().getPhd());
                            // School name and college name are joined with a single space.
                            tv_job.setText(response.getData().getInaugurationCollege().getSchoolName()+" "+response.getData().getInaugurationCollege().getCollegeName());
                            // The heart count is capped at 5: an index of 7 shows 5 hearts and an
                            // index of 3 shows 3. The full-heart icon is passed for both
                            // arguments, hearts are sized 16dp, and tapping them is disabled.
                            sv_score.create(response.getData().getTeacherRaiseIndex() > 5 ? 5 : response.getData().getTeacherRaiseIndex(),
                                    R.mipmap.ic_heart_full,
                                    R.mipmap.ic_heart_full)
                                    .setChildSideSize(ScreenUtil.dp2px(16))
                                    .setSupportClick(false);
                            // Every list is emptied before refilling, so a refresh replaces the
                            // lists instead of adding duplicates.
                            mTeacherIntroAdapter.clearDataList();
                            mTeacherFuZeAdapter.clearDataList();
                            mTeacherLunWenAdapter.clearDataList();
                            mTeacherTagAdapter.clearDataList();
                            fengCaiList.clear();
                            mTeacherIntroAdapter.addDataList(response.getData().getTeacherVisitingScholarExperience());
                            mTeacherFuZeAdapter.addDataList(response.getData().getCollegeList());
                            mTeacherLunWenAdapter.addDataList(response.getData().getTeacherResearchPaper());
                            mTeacherTagAdapter.addDataList(response.getData().getTeacherLabel());
                            // Photos are added straight to the shared list, so the adapter needs
                            // the explicit notifyDataSetChanged below.
                            fengCaiList.addAll(response.getData().getTeacherStyle());
                            mTeacherFengCaiAdapter.notifyDataSetChanged();
                        } else {
                            showToast(response.getMsg());
                        }
                        // Runs for success and failure codes alike, and onError does the same, so
                        // neither the dialog nor the refresh spinner is left running.
                        dismissLoadingDialog();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showServerErrorToast();
                        dismissLoadingDialog();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
