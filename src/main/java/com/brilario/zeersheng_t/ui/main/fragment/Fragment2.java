/*
 * Shows, for one selected school and college, four server-loaded sections: hot consultation tags,
 * source materials, a major distribution split over three lists, and college consultation
 * articles. initView gives each RecyclerView its adapter. initEvent wires the click and see-more
 * listeners, then calls majorList, which loads the colleges, picks the first one and fires the
 * four section requests. The shared field parameCollageId keys every request and every Intent sent
 * from here. Choosing another college in the popup changes that id and reloads all four sections,
 * while collageBeanList feeds both the header text and the popup list.
 */
package com.brilario.zeersheng_t.ui.main.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseFragment;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.base.OnItemRvClickListener;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.ui.college.CollegeDetailActivity;
import com.brilario.zeersheng_t.ui.consulting.ConsultingHotActivity;
import com.brilario.zeersheng_t.ui.consulting.bean.HotTagListBean;
import com.brilario.zeersheng_t.ui.information.InformationDetailActivity;
import com.brilario.zeersheng_t.ui.information.MoreInformationListActivity;
import com.brilario.zeersheng_t.ui.main.adapter.CollegeConsultingAdapter;
import com.brilario.zeersheng_t.ui.main.adapter.CollegeSelectAdapter;
import com.brilario.zeersheng_t.ui.main.adapter.HotConsultingAdapter;
import com.brilario.zeersheng_t.ui.main.adapter.MajorDistributionAdapter;
import com.brilario.zeersheng_t.ui.main.adapter.MaterialAdapter;
import com.brilario.zeersheng_t.ui.main.bean.CollageInformationBean;
import com.brilario.zeersheng_t.ui.main.bean.CollagePageBean;
import com.brilario.zeersheng_t.ui.main.bean.ConsultationMaterialsBean;
import com.brilario.zeersheng_t.ui.main.bean.ProfessionalDistribution;
import com.brilario.zeersheng_t.ui.main.bean.ProfessionalDistributionBean;
import com.brilario.zeersheng_t.ui.main.bean.SchoolCollageBean;
import com.brilario.zeersheng_t.utils.DebugLog;
import com.brilario.zeersheng_t.view.dialog.SeeMoreDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * ButterKnife fills each BindView field with the view of the same id in the layout from
 * getLayoutId; an id missing from that layout makes binding fail instead of leaving the field
 * null.
 */
public class Fragment2 extends BaseFragment {
    @BindView(R.id.tv_major)
    TextView tv_major;
    @BindView(R.id.rv_list_hot)
    RecyclerView rv_list_hot;
    @BindView(R.id.rv_list_sucai)
    RecyclerView rv_list_sucai;
    /**
     * The three distribution lists receive majors of status 0, 1 and 2 respectively, as sorted in
     * majorDistribution.
     */
    @BindView(R.id.rv_list_fenbu)
    RecyclerView rv_list_fenbu;
    @BindView(R.id.rv_list_fenbu2)
    RecyclerView rv_list_fenbu2;
    @BindView(R.id.rv_list_fenbu3)
    RecyclerView rv_list_fenbu3;
    @BindView(R.id.rv_list_xueyuan)
    RecyclerView rv_list_xueyuan;
     /**
      * Made visible only when the distribution type is neither "1" nor "2".
      */
     @BindView(R.id.ll_shuobo)
        LinearLayout ll_shuobo;
    @BindView(R.id.tv_zhuanye)
    TextView tv_zhuanye;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    /**
     * Each adapter belongs to exactly one list. Every load clears its adapter before adding, so a
     * list shows only the latest response.
     */
    HotConsultingAdapter mHotConsultingAdapter;
    MaterialAdapter mMaterialAdapter;
    MajorDistributionAdapter mMajorDistributionAdapter;
    MajorDistributionAdapter mMajorDistributionAdapter2;
    MajorDistributionAdapter mMajorDistributionAdapter3;
    CollegeConsultingAdapter mCollegeConsultingAdapter;
    /**
     * The college list inside the popup, looked up and given its adapter on the first popupCollage
     * call.
     */
    RecyclerView tv_s;
    /**
     * Built lazily by popupCollage and then reused, so its focus and touch settings are applied
     * once.
     */
    PopupWindow collegePopup;
    /**
     * -1 means no college has been chosen yet; onResume checks this before requesting hot tags.
     */
    int parameCollageId = -1;
    /**
     * Built with 1 and 10. Its college id is overwritten just before each collegeConsultation
     * request, so the body always carries the current selection.
     */
    CollagePageBean page = new CollagePageBean(1, 10);

    CollegeSelectAdapter mCollegeSelectAdapter;
    /**
     * Colleges from majorList, in response order. A popup position indexes this list directly, so
     * it must stay aligned with the popup adapter.
     */
    List<SchoolCollageBean> collageBeanList = new ArrayList<>();

    /**
     * Created on the first see-more click and reused afterwards.
     */
    private SeeMoreDialog mSeeMoreDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Hot tags use a grid and every other section a vertical list; the adapters are created
        // here, before initEvent attaches listeners to them.
        mHotConsultingAdapter = new HotConsultingAdapter(getActivity());
        // Three columns, so seven tags, for example, lay out as rows of 3, 3 and 1.
        rv_list_hot.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rv_list_hot.setAdapter(mHotConsultingAdapter);

        mMaterialAdapter = new MaterialAdapter(getActivity());
        rv_list_sucai.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_list_sucai.setAdapter(mMaterialAdapter);

        mMajorDistributionAdapter = new MajorDistributionAdapter(getActivity());
        rv_list_fenbu.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_list_fenbu.setAdapter(mMajorDistributionAdapter);

        mMajorDistributionAdapter2 = new MajorDistributionAdapter(getActivity());
        rv_list_fenbu2.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_list_fenbu2.setAdapter(mMajorDistributionAdapter2);

        mMajorDistributionAdapter3 = new MajorDistributionAdapter(getActivity());
        rv_list_fenbu3.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_list_fenbu3.setAdapter(mMajorDistributionAdapter3);


        mCollegeConsultingAdapter = new CollegeConsultingAdapter(getActivity());
        rv_list_xueyuan.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_list_xueyuan.setAdapter(mCollegeConsultingAdapter);

    }

    @Override
    public void initEvent() {

        // The detail screen gets the id of the clicked item, read from the adapter by position
        // rather than from the data argument.
        mCollegeConsultingAdapter.setOnItemClickListener(new OnItemRvClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {

                Intent intent = new Intent(getActivity(), InformationDetailActivity.class);
                intent.putExtra("id", mCollegeConsultingAdapter.getData(position).getId());
                startActivity(intent);

            }
        });

        // All three distribution lists share the same handler: the major name becomes the dialog
        // title and its label the body text.
        mMajorDistributionAdapter.setSeeMoreListener(new MajorDistributionAdapter.SeeMoreListener() {
            @Override
            public void seeMore(ProfessionalDistributionBean data) {
                SeeMoreDialog(data.getMajorName(),data.getLabel());
            }
        });
        mMajorDistributionAdapter2.setSeeMoreListener(new MajorDistributionAdapter.SeeMoreListener() {
            @Override
            public void seeMore(ProfessionalDistributionBean data) {
                SeeMoreDialog(data.getMajorName(),data.getLabel());
            }
        });
        mMajorDistributionAdapter3.setSeeMoreListener(new MajorDistributionAdapter.SeeMoreListener() {
            @Override
            public void seeMore(ProfessionalDistributionBean data) {
                SeeMoreDialog(data.getMajorName(),data.getLabel());
            }
        });

        // Called last so the first responses land in adapters whose listeners are already in
        // place.
        majorList();

    }

    @Override
    public void onResume() {
        super.onResume();
        // parameCollageId stays -1 until majorList picks the first college, so the first resume
        // loads no hot tags for a college that was never chosen; later resumes refresh them.
        if (parameCollageId >= 0) {
            seeHotLabel();

        }
    }

    /**
     * The five-way switch only groups ids; each target screen receives the current
     * parameCollageId, which is still -1 if majorList has not answered yet.
     */
    @OnClick({R.id.tv_shizi, R.id.tv_jianjie, R.id.tv_more_xueyuan, R.id.ll_xueyuan, R.id.iv_more_xueyuan, R.id.tv_major, R.id.tv_more_hot, R.id.iv_more_hot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shizi:
            case R.id.tv_jianjie:
            case R.id.tv_major: //跳转学院介绍
                // Teacher list, intro and header all open the same college detail screen with the
                // id as an int extra.
                Intent intent1 = new Intent(getActivity(), CollegeDetailActivity.class);
                intent1.putExtra("parameCollageId", parameCollageId);
                startActivity(intent1);
                break;
            case R.id.tv_more_hot:
            case R.id.iv_more_hot: //跳转热门标签
                // Unlike the other screens, this one gets the id as a String: 7 is sent as "7" and
                // -1 as "-1", so the receiver must read a string extra.
                Intent intent = new Intent(getActivity(), ConsultingHotActivity.class);
                intent.putExtra("parameCollageId", parameCollageId + "");
                startActivity(intent);
                break;
            case R.id.ll_xueyuan:
                popupCollage();
                break;
            case R.id.tv_more_xueyuan:
            case R.id.iv_more_xueyuan:
                // The more-articles screen receives the id as an int extra, the same type used for
                // the college detail screen.
                Intent intent2 = new Intent(getActivity(), MoreInformationListActivity.class);
                intent2.putExtra("parameCollageId", parameCollageId);
                startActivity(intent2);
                break;
        }
    }

    /**
     * Toggles the college picker: the first call builds the adapter and window, and later calls
     * show it or hide it again.
     */
    private void popupCollage() {
        View popView = getLayoutInflater().inflate(R.layout.pop_select_collage, null);

        View v_close = popView.findViewById(R.id.v_close);
        ImageView iv_close = popView.findViewById(R.id.iv_close);

        // The adapter and tv_s are bound to the first inflated popView only. Later calls inflate a
        // fresh view, but collegePopup keeps showing the first one. The close listeners set further
        // down are attached to the new, unshown view.
        if (mCollegeSelectAdapter == null) {
            mCollegeSelectAdapter = new CollegeSelectAdapter(getActivity());
            tv_s = popView.findViewById(R.id.tv_s);

            tv_s.setLayoutManager(new LinearLayoutManager(getActivity()));
            tv_s.setAdapter(mCollegeSelectAdapter);
            mCollegeSelectAdapter.setOnItemClickListener(new OnItemRvClickListener() {
                @Override
                public void onItemClick(View view, int position, Object data) {
                    // position indexes both collageBeanList and the adapter's own list. This only
                    // holds while both keep the same order and length, which they do because the
                    // adapter is filled with the same colleges in the same order.
                    parameCollageId = collageBeanList.get(position).getCid();
                    // The popup closes before the header and lists update, so the refresh happens
                    // on the visible fragment.
                    collegePopup.dismiss();
                    tv_major.setText(collageBeanList.get(position).getSname() + "·" + collageBeanList.get(position).getCname());

                    // Clears every flag before marking the tapped row, so exactly one college
                    // shows as selected; notifyDataSetChanged redraws all rows because two of them
                    // change.
                    for (SchoolCollageBean collageBean : mCollegeSelectAdapter.getDataList()) {
                        collageBean.setSelect(false);
                    }

                    mCollegeSelectAdapter.getData(position).setSelect(true);
                    mCollegeSelectAdapter.notifyDataSetChanged();

                    // The four reloads run independently and may finish in any order, since each
                    // one fills only its own section.
                    collegeConsultation();

                    seeHotLabel();
                    findSourceMaterial();
                    majorDistribution();
                }
            });

            // The adapter is filled once, on the first popup; if that comes before majorList's
            // answer, majorList fills it when the answer arrives.
            mCollegeSelectAdapter.addDataList(collageBeanList);
        }
        if (collegePopup == null) {

            // Focusable is true, so the popup takes touch and key focus while shown; MATCH_PARENT
            // makes it cover the whole window.
            collegePopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            // 点击外部关闭
            collegePopup.setOutsideTouchable(true);
            // 设置一个透明的背景，不然无法实现点击弹框外，弹框消失
            collegePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 设置点击弹窗外隐藏自身
            collegePopup.setOutsideTouchable(true);
            // 设置弹窗可触摸
            collegePopup.setTouchable(true);
        }

        // A second tap while the popup is showing closes it instead of opening it again.
        if (collegePopup.isShowing()) {
            collegePopup.dismiss();
        } else {
            collegePopup.showAtLocation(popView, Gravity.TOP, 0, 0);
            // Lowering the activity window alpha to 0.8 dims the screen behind the popup; the
            // dismiss listener sets it back to 1.
            WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
            params.alpha = 0.8f;
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getActivity().getWindow().setAttributes(params);
        }

        // 关闭弹窗时恢复窗口透明度
        collegePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Only alpha is reset here. Each popupCollage call replaces this listener with an
                // equal one.
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1F;
                getActivity().getWindow().setAttributes(params);
            }
        });


        // Both close controls just dismiss the popup, which in turn restores the window alpha
        // through the dismiss listener.
        v_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collegePopup.dismiss();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collegePopup.dismiss();
            }
        });


    }


    private void seeHotLabel() {
        // Every request here subscribes on the IO scheduler and delivers on the main thread,
        // because the callbacks touch views and adapters. Errors of the section requests are
        // ignored, so a failed call leaves the previous content on screen.
        api().seeTeacherConsultationHotspot(Config.TOKEN, String.valueOf(parameCollageId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseBean<HotTagListBean>>() {
                    @Override
                    public void onNext(BaseBean<HotTagListBean> hotTagListBeanBaseBean) {
                        // On success the hot tags replace the grid's contents; otherwise the
                        // server's message is shown as a toast and the grid keeps its tags.
                        if (hotTagListBeanBaseBean.isCodeSuccess()) {
                            mHotConsultingAdapter.clearDataList();
                            // The tag list sits inside the data object, under
                            // getTeacherConsultationHotspot.
                            mHotConsultingAdapter.addDataList(hotTagListBeanBaseBean.getData().getTeacherConsultationHotspot());
                        } else {
                            showToast(hotTagListBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void findSourceMaterial() {
        api().findSourceMaterial(Config.TOKEN, String.valueOf(parameCollageId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseBean<List<ConsultationMaterialsBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<ConsultationMaterialsBean>> listBaseBean) {
                        // Unlike the hot tags, the material list is the payload itself and goes
                        // into the adapter directly.
                        if (listBaseBean.isCodeSuccess()) {
                            mMaterialAdapter.clearDataList();
                            mMaterialAdapter.addDataList(listBaseBean.getData());
                        } else {
                            showToast(listBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sorts majors into three lists by status and switches the header, labels and visibilities by
     * the response type.
     */
    private void majorDistribution() {
        api().majorDistribution(Config.TOKEN, String.valueOf(parameCollageId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseBean<ProfessionalDistribution>>() {
                    @Override
                    public void onNext(BaseBean<ProfessionalDistribution> baseBean) {
                        if (baseBean.isCodeSuccess()) {
                            // All three lists are cleared before sorting, so a major can never
                            // stay in a list from an earlier college.
                            mMajorDistributionAdapter.clearDataList();
                            mMajorDistributionAdapter2.clearDataList();
                            mMajorDistributionAdapter3.clearDataList();

                            // 按状态分到三个列表
                            for (ProfessionalDistributionBean bean : baseBean.getData().getMajorDistributionList()) {
                                // Statuses outside 0 to 2 are dropped: for statuses 0, 2, 5 and 1,
                                // each of the three lists gets one major and the 5 is not shown.
                                if (bean.getStatus() == 0) {
                                    mMajorDistributionAdapter.addData(bean);
                                } else if (bean.getStatus() == 1) {
                                    mMajorDistributionAdapter2.addData(bean);
                                } else if (bean.getStatus() == 2) {
                                    mMajorDistributionAdapter3.addData(bean);
                                }
                            }

                            // Only type "1" overwrites the header with the chosen college's
                            // school plus a fixed suffix. getType() must be non-null here, or
                            // equals throws.
                            if (baseBean.getData().getType().equals("1")) {
                                // The linear search keeps the last college whose id matches; if
                                // none matches, the header keeps its current text.
                                for (SchoolCollageBean collage : collageBeanList)
                                    if (collage.getCid() == parameCollageId) tv_major.setText(collage.getSname() + "·招生办");
                                // Type "1" hides the first list, the remark and ll_shuobo and
                                // shows the intro text; lists two and three keep their visibility
                                // in every branch.
                                tv_zhuanye.setText("学院专业：");
                                ll_shuobo.setVisibility(View.GONE);
                                tv_remark.setVisibility(View.GONE);
                                rv_list_fenbu.setVisibility(View.GONE);
                                tv_intro.setVisibility(View.VISIBLE);
                                tv_intro.setText(baseBean.getData().getDistribution());
                            } else if (baseBean.getData().getType().equals("2")) {
                                // Type "2" shows the first list, the remark and the intro text,
                                // and hides ll_shuobo.
                                tv_zhuanye.setText("高职专业：");
                                rv_list_fenbu.setVisibility(View.VISIBLE);
                                ll_shuobo.setVisibility(View.GONE);
                                tv_remark.setVisibility(View.VISIBLE);
                                tv_intro.setVisibility(View.VISIBLE);
                                tv_intro.setText(baseBean.getData().getDistribution());
                            } else {
                                // Any other type clears the label and shows the first list and
                                // ll_shuobo, with no remark and no intro.
                                tv_zhuanye.setText("");
                                tv_remark.setVisibility(View.GONE);
                                tv_intro.setVisibility(View.GONE);
                                rv_list_fenbu.setVisibility(View.VISIBLE);
                                ll_shuobo.setVisibility(View.VISIBLE);
                            }


                        } else {
                            showToast(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void collegeConsultation() {

        // The shared page object is changed in place, so its id must be set before serializing or
        // the body would carry the previous college.
        page.setCollegeId(parameCollageId);
        // Gson serializes the paging fields together with the college id into the JSON body.
        String json = new Gson().toJson(page);
        DebugLog.e("json===" + json);
        // The endpoint takes a JSON body, unlike the other section requests, which pass the id as
        // a string parameter.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        api().collegeConsultation(Config.TOKEN, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseBean<List<CollageInformationBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<CollageInformationBean>> baseBean) {
                        if (baseBean.isCodeSuccess()) {
                            mCollegeConsultingAdapter.clearDataList();
                            // This response carries its items in rows rather than data.
                            mCollegeConsultingAdapter.addDataList(baseBean.getRows());
                        } else {
                            showToast(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the colleges once, at startup, and makes the first one the default selection before
     * any section loads.
     */
    private void majorList() {

        api().majorList(Config.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseBean<List<SchoolCollageBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<SchoolCollageBean>> listBaseBean) {
                        if (listBaseBean.isCodeSuccess()) {
                            // Entries are appended to collageBeanList, so positions in it follow
                            // the response order.
                            collageBeanList.addAll(listBaseBean.getData());
                            // If the popup adapter already exists it gets the same entries in the
                            // same order; otherwise popupCollage copies collageBeanList when it
                            // creates the adapter.
                            if (mCollegeSelectAdapter != null) mCollegeSelectAdapter.addDataList(listBaseBean.getData());
                            if(listBaseBean.getData().size()>0) {
                                // The first school/college in the response becomes the default
                                // selection. Only then are the four section requests fired, since
                                // they all depend on parameCollageId. An empty list leaves the
                                // initial id of -1 and loads nothing.
                                parameCollageId=listBaseBean.getData().get(0).getCid();
                                tv_major.setText(collageBeanList.get(0).getSname() + "·" + collageBeanList.get(0).getCname());
                                // The default entry is flagged so the picker can show it as
                                // selected.
                                collageBeanList.get(0).setSelect(true);
                                majorDistribution();
                                collegeConsultation();
                                seeHotLabel();
                                findSourceMaterial();
                            }
                        } else {
                            showToast(listBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The only request in this class that reports a failed call; the section
                        // requests drop their errors.
                        showServerErrorToast();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows the major's title and label in a reusable dialog.
     */
    public void SeeMoreDialog(String title,String text) {

        if (mSeeMoreDialog == null) {
            mSeeMoreDialog = new SeeMoreDialog(getActivity());
        }

        // show comes before setData. A Dialog's onCreate runs during its first show, so anything
        // set up there exists by the time setData runs.
        mSeeMoreDialog.show();

        mSeeMoreDialog.setData(title,text);
    }


}
