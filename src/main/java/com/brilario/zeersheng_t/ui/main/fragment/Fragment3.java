/*
 * Shows a teacher's profile, a poster banner and two income summaries, and opens other screens
 * when its menu entries are tapped. initView builds the banner and three list adapters. initEvent
 * then requests the teacher details and the banner images once, while onResume requests income
 * again each time the fragment resumes. Each request sends Config.TOKEN, runs on the io scheduler
 * and delivers on the main thread. There, a success code fills the views and any other code shows
 * the server's message as a toast. The detail callback writes into adapters created in initView,
 * so those adapters must exist before it arrives.
 */
package com.brilario.zeersheng_t.ui.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseFragment;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.ui.main.bean.MyIncome;
import com.brilario.zeersheng_t.ui.main.bean.MyIncomeBean;
import com.brilario.zeersheng_t.ui.message.MessageListActivity;
import com.brilario.zeersheng_t.ui.mine.EducationEntrepreneurshipActivity;
import com.brilario.zeersheng_t.ui.mine.GrantListActivity;
import com.brilario.zeersheng_t.ui.mine.IncomeDetailActivity;
import com.brilario.zeersheng_t.ui.mine.MyInfoActivity;
import com.brilario.zeersheng_t.ui.mine.MyLevelActivity;
import com.brilario.zeersheng_t.ui.mine.ProjectRecruitmentActivity;
import com.brilario.zeersheng_t.ui.mine.SeriousIllnessGuaranteeActivity;
import com.brilario.zeersheng_t.ui.mine.SuggestActivity;
import com.brilario.zeersheng_t.ui.mine.TeacherRecruitActivity;
import com.brilario.zeersheng_t.ui.mine.ThesisHelpActivity;
import com.brilario.zeersheng_t.ui.mine.WelfareActivity;
import com.brilario.zeersheng_t.ui.mine.adapter.TeacherIntroAdapter;
import com.brilario.zeersheng_t.ui.mine.adapter.TeacherTagAdapter;
import com.brilario.zeersheng_t.ui.mine.banner.BannerAdapter;
import com.brilario.zeersheng_t.ui.mine.bean.TeacherDetailBean;
import com.brilario.zeersheng_t.ui.set.SettingActivity;
import com.brilario.zeersheng_t.utils.ImageUtil;
import com.brilario.zeersheng_t.utils.ScreenUtil;
import com.brilario.zeersheng_t.view.CircleImageView;
import com.brilario.zeersheng_t.view.ScoreView;
import com.zhpan.bannerview.BannerViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class Fragment3 extends BaseFragment {

    /**
     * Header views filled by teacherDetail.
     */
    @BindView(R.id.tv_job)
    TextView tv_job;
    @BindView(R.id.sv_score)
    ScoreView sv_score;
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
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    @BindView(R.id.tv_benke)
    TextView tv_benke;
    @BindView(R.id.tv_shuozhi)
    TextView tv_shuozhi;
    @BindView(R.id.tv_boshi)
    TextView tv_boshi;
    /**
     * Banner of image strings; its data comes only from seePoster.
     */
    @BindView(R.id.vp_banner)
    BannerViewPager<String> vpBanner;
    @BindView(R.id.rv_tag)
    RecyclerView rv_tag;
    @BindView(R.id.rv_intro)
    RecyclerView rv_intro;
    @BindView(R.id.rv_fuze)
    RecyclerView rv_fuze;

    /**
     * Figures filled by setMyIncome from getMyIncomeVO.
     */
    @BindView(R.id.tv_weifa)
    TextView tv_weifa;
    @BindView(R.id.tv_w_jiangjin)
    TextView tv_w_jiangjin;
    @BindView(R.id.tv_w_xianshang)
    TextView tv_w_xianshang;
    @BindView(R.id.tv_w_xianxia)
    TextView tv_w_xianxia;
    @BindView(R.id.tv_w_hongbao)
    TextView tv_w_hongbao;
    @BindView(R.id.tv_w_fenxiang)
    TextView tv_w_fenxiang;
    @BindView(R.id.tv_w_guanggao)
    TextView tv_w_guanggao;
    @BindView(R.id.tv_w_chapin)
    TextView tv_w_chapin;
    @BindView(R.id.tv_w_tuikuan)
    TextView tv_w_tuikuan;
    @BindView(R.id.tv_w_gongyi)
    TextView tv_w_gongyi;
    @BindView(R.id.tv_w_qita)
    TextView tv_w_qita;

    /**
     * Figures filled by setMyIncomeY from getMyNoneIncomeVO; this group has one view more than the
     * group above, tv_y_jiaoshui, which shows getPayTaxes.
     */
    @BindView(R.id.tv_yifa)
    TextView tv_yifa;
    @BindView(R.id.tv_y_jiangjin)
    TextView tv_y_jiangjin;
    @BindView(R.id.tv_y_xianshang)
    TextView tv_y_xianshang;
    @BindView(R.id.tv_y_xianxia)
    TextView tv_y_xianxia;
    @BindView(R.id.tv_y_hongbao)
    TextView tv_y_hongbao;
    @BindView(R.id.tv_y_fenxiang)
    TextView tv_y_fenxiang;
    @BindView(R.id.tv_y_guanggao)
    TextView tv_y_guanggao;
    @BindView(R.id.tv_y_chapin)
    TextView tv_y_chapin;
    @BindView(R.id.tv_y_tuikuan)
    TextView tv_y_tuikuan;
    @BindView(R.id.tv_y_gongyi)
    TextView tv_y_gongyi;
    @BindView(R.id.tv_y_qita)
    TextView tv_y_qita;
    @BindView(R.id.tv_y_jiaoshui)
    TextView tv_y_jiaoshui;


    /**
     * Created in initView and refilled by teacherDetail. The intro list and the fuze list share
     * one adapter class and differ only in the colour string passed in.
     */
    TeacherTagAdapter mTeacherTagAdapter;
    TeacherIntroAdapter mTeacherIntroAdapter;
    TeacherIntroAdapter mTeacherFuZeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_3;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The banner is tied to the fragment's lifecycle and built with an adapter that has no
        // data yet. create() must come after the setters, and the images arrive later through
        // refreshData in seePoster. The reveal width is given as 0 and as 24dp converted to pixels
        // for the current screen.
        vpBanner.setLifecycleRegistry(getLifecycle()).setAdapter(new BannerAdapter(mContext))
                .setRevealWidth(0, ScreenUtil.dp2px(24))
                .create();
        //老师tag
        mTeacherTagAdapter = new TeacherTagAdapter(getActivity());
        // Tags wrap three to a row.
        rv_tag.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rv_tag.setAdapter(mTeacherTagAdapter);
        //老师简介
        mTeacherIntroAdapter = new TeacherIntroAdapter(getActivity(), "#3B3B3B");
        rv_intro.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_intro.setAdapter(mTeacherIntroAdapter);
        //老师院系负责人
        mTeacherFuZeAdapter = new TeacherIntroAdapter(getActivity(), "#434343");
        rv_fuze.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_fuze.setAdapter(mTeacherFuZeAdapter);
    }

    @Override
    public void initEvent() {
        // Both requests start together and neither waits for the other, so the banner and the
        // profile may fill in either order.
        teacherDetail();
        seePoster();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Income is reloaded on every resume, including the return from screens opened by
        // onViewClicked, so the figures update while the fragment stays alive.
        myIncome();
    }

    /**
     * 广告位
     */
    private void seePoster() {
        // On a success code the whole banner list is replaced. On any other code the server's
        // message is shown, and an error in the stream shows the generic server-error toast.
        // onComplete does nothing.
        api().seePoster(Config.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseBean<List<String>>>() {
                    @Override
                    public void onNext(BaseBean<List<String>> bean) {
                        if (bean.isCodeSuccess()) {
                            vpBanner.refreshData(bean.getData());
                        } else {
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

    /**
     * Thirteen ids are bound and each opens one activity. An id added to the annotation but not to
     * the switch falls to default and does nothing.
     */
    @OnClick({R.id.ll_xc, R.id.ll_zes, R.id.ll_dj, R.id.ll_fl, R.id.ll_jc, R.id.ll_lw, R.id.ll_zm, R.id.ll_zj, R.id.tv_fafang, R.id.tv_shouru, R.id.iv_menu_1, R.id.iv_menu_2, R.id.ll_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_xc:
                goActivity(SuggestActivity.class);
                break;
            case R.id.ll_zes:
                goActivity(TeacherRecruitActivity.class);
                break;
            case R.id.ll_dj:
                goActivity(MyLevelActivity.class);
                break;
            case R.id.ll_fl:
                goActivity(WelfareActivity.class);
                break;
            case R.id.ll_jc:
                goActivity(EducationEntrepreneurshipActivity.class);
                break;
            case R.id.ll_lw:
                goActivity(ThesisHelpActivity.class);
                break;
            case R.id.ll_zm:
                goActivity(ProjectRecruitmentActivity.class);
                break;
            case R.id.ll_zj:
                goActivity(SeriousIllnessGuaranteeActivity.class);
                break;
            case R.id.tv_fafang:
                goActivity(GrantListActivity.class);
                break;
            case R.id.tv_shouru:
                goActivity(IncomeDetailActivity.class);
                break;
            case R.id.iv_menu_1:
                goActivity(MessageListActivity.class);
                break;
            case R.id.iv_menu_2:
                goActivity(SettingActivity.class);
                break;
            case R.id.ll_info:
                goActivity(MyInfoActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 老师基本信息
     */
    private void teacherDetail() {
        // Same request pattern as seePoster, but a success code fills the header and all three
        // lists from one response.
        api().teacherDetail(Config.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseBean<TeacherDetailBean>>() {
                    @Override
                    public void onNext(BaseBean<TeacherDetailBean> bean) {
                        if (bean.isCodeSuccess()) {
                            ImageUtil.loadImage(getActivity(), iv_img, bean.getData().getTeacherAvatar());
                            tv_name.setText(bean.getData().getTeacherName());
                            // The level gets a prefix, so level 3 is shown as LV.3.
                            tv_level.setText("LV." + bean.getData().getLevel());
                            tv_teacherPosition.setText(bean.getData().getTeacherPosition());
                            // Appending an empty string turns the count into text. A bare int
                            // passed to setText would be read as a string resource id instead.
                            tv_teacherConsultationTimes.setText(bean.getData().getTeacherConsultationTimes() + "");
                            tv_intro.setText(bean.getData().getTeacherPersonalProfile());
                            tv_benke.setText(bean.getData().getUndergraduate());
                            tv_shuozhi.setText(bean.getData().getDegree());
                            tv_boshi.setText(bean.getData().getPhd());
                            // The school name and the college name are joined with one space.
                            tv_job.setText(bean.getData().getInaugurationCollege().getSchoolName() + " " + bean.getData().getInaugurationCollege().getCollegeName());
                            // The raise index is capped at 5 before it is drawn: 7 becomes 5 and 3
                            // stays 3.
                            sv_score.create(bean.getData().getTeacherRaiseIndex() > 5 ? 5 : bean.getData().getTeacherRaiseIndex(), R.mipmap.ic_heart_full, R.mipmap.ic_heart_full)
                                    .setChildSideSize(ScreenUtil.dp2px(16))
                                    .setSupportClick(false);

                            // All three lists are cleared before they are refilled, so a repeated
                            // response replaces the rows instead of appending duplicates.
                            mTeacherIntroAdapter.clearDataList();
                            mTeacherFuZeAdapter.clearDataList();
                            mTeacherTagAdapter.clearDataList();

                            mTeacherIntroAdapter.addDataList(bean.getData().getTeacherVisitingScholarExperience());
                            mTeacherFuZeAdapter.addDataList(bean.getData().getCollegeList());
                            mTeacherTagAdapter.addDataList(bean.getData().getTeacherLabel());
                        } else {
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

    /**
     * 我的收入
     */
    private void myIncome() {
        // Unlike the other two requests, this one calls super.onNext and overrides no onError,
        // which leaves failures to OnResponse's own handling.
        api().myIncome(Config.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseBean<MyIncomeBean>>() {
                    @Override
                    public void onNext(BaseBean<MyIncomeBean> bean) {
                        super.onNext(bean);
                        if (bean.isCodeSuccess()) {
                            // The two income objects fill separate groups of views: getMyIncomeVO
                            // fills the w_ group and getMyNoneIncomeVO fills the y_ group.
                            setMyIncome(bean.getData().getMyIncomeVO());
                            setMyIncomeY(bean.getData().getMyNoneIncomeVO());
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }


    /**
     * A null income returns early and leaves the values shown before. If one half of the response
     * is missing, the other half still gets filled.
     */
    private void setMyIncome(MyIncome income) {
        if (income == null) return;
        tv_weifa.setText(income.getTotal());
        tv_w_jiangjin.setText(income.getScholarship());
        tv_w_xianshang.setText(income.getOnlineOnsultation());
        tv_w_xianxia.setText(income.getOfflineOnsultation());
        tv_w_hongbao.setText(income.getRedEnvelopes());
        tv_w_fenxiang.setText(income.getShareProfit());
        tv_w_guanggao.setText(income.getAdvertisingRevenue());
        tv_w_chapin.setText(income.getNegativeComment());
        tv_w_tuikuan.setText(income.getRefund());
        tv_w_gongyi.setText(income.getPublicConsultation());
        tv_w_qita.setText(income.getOther());
    }

    /**
     * Works like setMyIncome for the second group, and also sets the tax figure, which only this
     * group shows.
     */
    private void setMyIncomeY(MyIncome income) {
        if (income == null) return;
        tv_yifa.setText(income.getTotal());
        tv_y_jiangjin.setText(income.getScholarship());
        tv_y_xianshang.setText(income.getOnlineOnsultation());
        tv_y_xianxia.setText(income.getOfflineOnsultation());
        tv_y_hongbao.setText(income.getRedEnvelopes());
        tv_y_fenxiang.setText(income.getShareProfit());
        tv_y_guanggao.setText(income.getAdvertisingRevenue());
        tv_y_chapin.setText(income.getNegativeComment());
        tv_y_tuikuan.setText(income.getRefund());
        tv_y_gongyi.setText(income.getPublicConsultation());
        tv_y_qita.setText(income.getOther());
        tv_y_jiaoshui.setText(income.getPayTaxes());
    }
}
