/*
 * Shows one college and its teachers. initView reads the college id from the intent, copies it
 * into the paging body and wires three three-column tag grids and a teacher list. initEvent then
 * starts two requests. collegeDetails replaces the header texts, images and tag grids. teacherList
 * posts the shared page body as JSON and appends each returned page of teachers. The page field is
 * the only paging state. It moves forward only after a successful page, and the "more" row calls
 * teacherList again while pages remain.
 */
package com.brilario.zeersheng_t.ui.college;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseActivity;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.net.BaseJsonBean;
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.ui.college.adapter.CollegeTeacherAdapter;
import com.brilario.zeersheng_t.ui.college.adapter.SchoolTagAdapter;
import com.brilario.zeersheng_t.ui.college.bean.CollegeDetailBean;
import com.brilario.zeersheng_t.ui.college.bean.TeacherBean;
import com.brilario.zeersheng_t.ui.main.bean.CollagePageBean;
import com.brilario.zeersheng_t.utils.ImageUtil;
import com.brilario.zeersheng_t.view.CircleImageView;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 学院介绍: the college the teacher works for (int extra "parameCollageId"), its labels, the
 * teacher's hot topics and the college's teachers, a page at a time.
 */
public class CollegeDetailActivity extends BaseActivity {

    @BindView(R.id.iv_background)
    ImageView iv_background;
    @BindView(R.id.iv_avatar)
    CircleImageView iv_avatar;
    @BindView(R.id.tv_school)
    TextView tv_school;
    @BindView(R.id.tv_college)
    TextView tv_college;
    @BindView(R.id.tv_place)
    TextView tv_place;
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    @BindView(R.id.rv_school_tag)
    RecyclerView rv_school_tag;
    @BindView(R.id.rv_college_tag)
    RecyclerView rv_college_tag;
    @BindView(R.id.rv_hot)
    RecyclerView rv_hot;
    @BindView(R.id.rv_teacher)
    RecyclerView rv_teacher;
    @BindView(R.id.tv_more_teacher)
    TextView tv_more_teacher;

    /**
     * The school-label, college-label and hot-topic adapters. tagGrid builds all three, and
     * collegeDetails refills them.
     */
    SchoolTagAdapter mSchoolTagAdapter;
    SchoolTagAdapter mCollegeTagAdapter;
    SchoolTagAdapter mHotAdapter;
    /**
     * Teacher rows are appended across pages and never cleared in this class.
     */
    CollegeTeacherAdapter mCollegeTeacherAdapter;
    /**
     * Reused request body for every teacherList call. It starts at page 1 with size 10.
     */
    CollagePageBean page = new CollagePageBean(1, 10);
    private int parameCollageId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_college_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing extra gives 0, and that 0 is then sent as the college id in both requests.
        parameCollageId = getIntent().getIntExtra("parameCollageId", 0);
        // This must be set before teacherList serializes page; otherwise the body carries
        // collegeId 0.
        page.setCollegeId(parameCollageId);
        mSchoolTagAdapter = tagGrid(rv_school_tag);
        mCollegeTagAdapter = tagGrid(rv_college_tag);
        mHotAdapter = tagGrid(rv_hot);
        mCollegeTeacherAdapter = new CollegeTeacherAdapter(this);
        rv_teacher.setLayoutManager(new LinearLayoutManager(this));
        rv_teacher.setAdapter(mCollegeTeacherAdapter);
    }

    /**
     * Each of the three tag lists gets its own adapter on a three-column grid. The adapter is
     * returned so the caller can keep it for later fills.
     */
    private SchoolTagAdapter tagGrid(RecyclerView rv) {
        SchoolTagAdapter adapter = new SchoolTagAdapter(this);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        rv.setAdapter(adapter);
        return adapter;
    }

    @Override
    public void initEvent() {
        // The two requests run independently; neither waits for the other's answer.
        collegeDetails();
        teacherList();
    }

    @OnClick({R.id.tv_more_teacher})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_more_teacher) {
            teacherList();
        }
    }

    /**
     * 学校详情
     */
    private void collegeDetails() {
        // Config.TEACHERID is parsed on every call. A non-numeric value throws
        // NumberFormatException here, before any request is made.
        apiGo(api().collegeDetails(Config.TOKEN, Integer.parseInt(Config.TEACHERID), parameCollageId), new OnResponse<BaseBean<CollegeDetailBean>>() {
            @Override
            public void onNext(BaseBean<CollegeDetailBean> bean) {
                // A non-200 envelope shows the server's message and leaves the current views as
                // they were.
                if (!bean.isCodeSuccess()) {
                    showToast(bean.getMsg());
                    return;
                }
                CollegeDetailBean data = bean.getData();
                ImageUtil.loadImage(mContext, iv_background, R.color.textBlue2, data.getSchoolBackground(), R.color.textBlue2);
                ImageUtil.loadImage(mContext, iv_avatar, R.mipmap.ic_logo, data.getSchoolAvatar(), R.mipmap.ic_logo);
                tv_school.setText(data.getSchoolName());
                tv_college.setText(data.getCollegeName());
                // Province and city are joined with a space, e.g. "Jiangsu Nanjing". A null part
                // is printed as the text "null" by string concatenation.
                tv_place.setText(data.getSchoolProvince() + " " + data.getSchoolCity());
                tv_intro.setText(data.getCollegeIntroduction());
                // All three grids are cleared first, so a repeated load replaces the labels
                // instead of appending them. A null label list then leaves its grid empty.
                mSchoolTagAdapter.clearDataList();
                mCollegeTagAdapter.clearDataList();
                mHotAdapter.clearDataList();
                if (data.getSchoolLabel() != null) mSchoolTagAdapter.addDataList(data.getSchoolLabel());
                if (data.getCollegeLabel() != null) mCollegeTagAdapter.addDataList(data.getCollegeLabel());
                if (data.getTeacherConsultationHotspot() != null) mHotAdapter.addDataList(data.getTeacherConsultationHotspot());
            }

            @Override
            public void onError(Throwable e) {
                showServerErrorToast();
            }
        });
    }

    /**
     * 查看学院老师列表: the next page; the "more" row stays while pages are left
     */
    private void teacherList() {
        // page is serialized as it stands at this moment. On the second load it becomes
        // {"page":2,"size":10,"collegeId":7}.
        String json = new Gson().toJson(page);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        apiGo(api().teacherList(Config.TOKEN, body), new OnResponse<BaseJsonBean<List<TeacherBean>>>() {
            @Override
            public void onNext(BaseJsonBean<List<TeacherBean>> bean) {
                if (!bean.isCodeSuccess()) {
                    showToast(bean.getMsg());
                    return;
                }
                // New rows are appended, so each successful page appears below the pages already
                // shown.
                mCollegeTeacherAdapter.addDataList(bean.getRows());
                // The check runs before the increment. With pageTotal 3, loading pages 1 and 2
                // shows the row and loading page 3 hides it. A pageTotal of 0 or 1 hides it after
                // the first load.
                tv_more_teacher.setVisibility(page.getPage() < bean.getPageTotal() ? View.VISIBLE : View.GONE);
                // The page advances only on success, so a failed or rejected request asks for the
                // same page again on the next tap.
                page.setPage(page.getPage() + 1);
            }

            @Override
            public void onError(Throwable e) {
                showServerErrorToast();
            }
        });
    }
}
