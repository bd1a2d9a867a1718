/*
 * Edits a teacher's education and work background as two separate server records. The four degree
 * and job rows are shown from teacherSchoolprofession, which also fills mSchoolprofession;
 * AddEduWorkDialog changes one part of that bean, and editteacherSchoolprofession sends the whole
 * bean and then reloads. Visiting-scholar lines are never changed in place: every add or delete
 * builds a new full list, sends it, and shows the list the server sends back. Both loads start
 * from initView and run independently.
 */
package com.brilario.zeersheng_t.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseActivity;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.ui.main.bean.WorkBackgroundBean;
import com.brilario.zeersheng_t.ui.mine.adapter.VisitExperienceAdapter;
import com.brilario.zeersheng_t.ui.mine.bean.TeacherSchoolprofessionBean;
import com.brilario.zeersheng_t.view.dialog.AddEduWorkDialog;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 教育与工作背景：本科/硕士/博士/现任职 (tag 0..3, edited in AddEduWorkDialog and saved with
 * editteacherSchoolprofession) and the visiting-scholar lines (added or deleted here, the whole
 * list saved with upTeacherVisitingScholarExperience).
 */
public class EditEduWorkActivity extends BaseActivity {
    /**
     * Indexed by the dialog tag, so the tags run from 0 to 3 and any other value throws in
     * addEduWorkDialog.
     */
    private static final String[] TYPES = {"本科", "硕士", "博士", "现任职"};

    @BindView(R.id.tv_benke)
    TextView tv_benke;
    @BindView(R.id.tv_shuoshi)
    TextView tv_shuoshi;
    @BindView(R.id.tv_boshi)
    TextView tv_boshi;
    @BindView(R.id.tv_job)
    TextView tv_job;
    @BindView(R.id.rv_visit)
    RecyclerView rv_visit;
    @BindView(R.id.et_visit)
    EditText et_visit;

    /**
     * Holds the visiting-scholar lines; it is replaced only by server answers.
     */
    VisitExperienceAdapter mVisitExperienceAdapter;
    /**
     * Created on first use and reused for every later row click.
     */
    AddEduWorkDialog mAddEduWorkDialog;
    /**
     * What editteacherSchoolprofession sends; filled from teacherSchoolprofession, then changed
     * by the dialog.
     */
    TeacherSchoolprofessionBean mSchoolprofession = new TeacherSchoolprofessionBean();

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_edu_work;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The layout manager and adapter are set before the loads start, so their results have a
        // list to go into.
        mVisitExperienceAdapter = new VisitExperienceAdapter(this);
        rv_visit.setLayoutManager(new LinearLayoutManager(this));
        rv_visit.setAdapter(mVisitExperienceAdapter);
        teacherSchoolprofession();
        selectTeacherVisitingScholarExperience();
    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.ll_benke, R.id.ll_shuoshi, R.id.ll_boshi, R.id.ll_job, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_benke:
                // Each row passes its index into TYPES: 0 本科, 1 硕士, 2 博士, 3 现任职.
                addEduWorkDialog(0);
                break;
            case R.id.ll_shuoshi:
                addEduWorkDialog(1);
                break;
            case R.id.ll_boshi:
                addEduWorkDialog(2);
                break;
            case R.id.ll_job:
                addEduWorkDialog(3);
                break;
            case R.id.tv_add:
                // Trimmed, so input made only of spaces is refused.
                String text = et_visit.getText().toString().trim();
                if (text.length() == 0) {
                    showToast("请输入内容");
                    return;
                }
                // A copy is sent and the adapter is left as it is; the new line appears only when
                // the server's list comes back.
                List<String> list = new ArrayList<>(mVisitExperienceAdapter.getDataList());
                list.add(text);
                upTeacherVisitingScholarExperience(list);
                break;
        }
    }

    /**
     * Called by VisitExperienceAdapter's delete icon: saves the list without that line.
     */
    public void deletePosition(int position) {
        // remove(int) removes by index, so a position outside the list throws before anything is
        // sent.
        List<String> list = new ArrayList<>(mVisitExperienceAdapter.getDataList());
        list.remove(position);
        upTeacherVisitingScholarExperience(list);
    }

    /**
     * The dialog gives a school and a major (for 现任职: the college); the server keeps a major only
     * for 本科, so for 硕士 and 博士 only the school is sent.
     */
    private void addEduWorkDialog(int tag) {
        if (mAddEduWorkDialog == null) {
            mAddEduWorkDialog = new AddEduWorkDialog(this);
        }
        // The listener is set again on every open; the tag it switches on is the one the dialog
        // passes back, since that parameter hides the method's own tag.
        mAddEduWorkDialog.setPositiveListener("确定", new AddEduWorkDialog.OnPositiveListener() {
            @Override
            public void onClick(AddEduWorkDialog dialog, String name, String level, int tag) {
                switch (tag) {
                    case 0:
                        mSchoolprofession.setBenkexuexiao(name);
                        mSchoolprofession.setBenkezhuanye(level);
                        break;
                    case 1:
                        mSchoolprofession.setSuoshixuexiao(name);
                        break;
                    case 2:
                        mSchoolprofession.setBoshixuexiao(name);
                        break;
                    // Every tag other than 0, 1 and 2 is treated as 现任职 and fills school and
                    // college.
                    default:
                        mSchoolprofession.setSchoolName(name);
                        mSchoolprofession.setCollegeName(level);
                        break;
                }
                dialog.dismiss();
                // The whole bean is sent, so parts edited earlier in the same session are saved
                // again with this one.
                editteacherSchoolprofession();
            }
        });
        mAddEduWorkDialog.show();
        // setData is called after show, with the tag and its title from TYPES.
        mAddEduWorkDialog.setData(tag, TYPES[tag]);
    }

    private void teacherSchoolprofession() {
        // Uses its own io and main-thread schedulers, so onNext touches the views on the main
        // thread.
        api().teacherSchoolprofession(Config.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseBean<WorkBackgroundBean>>() {
                    @Override
                    public void onNext(BaseBean<WorkBackgroundBean> bean) {
                        if (bean.isCodeSuccess()) {
                            WorkBackgroundBean data = bean.getData();
                            tv_benke.setText(data.getBenKeText());
                            tv_shuoshi.setText(data.getShuoShiText());
                            tv_boshi.setText(data.getBoShiText());
                            tv_job.setText(data.getNowJobText());
                            List<WorkBackgroundBean.College> colleges = data.getTeacherCollegeList();
                            // The bean is filled only when at least four entries come back, read
                            // as 本科, 硕士, 博士 and 现任职 in that order; with fewer it keeps its earlier
                            // values.
                            if (colleges != null && colleges.size() > 3) {
                                mSchoolprofession.setBenkexuexiao(colleges.get(0).getSchoolName());
                                // A profession list such as ["数学", "物理"] is joined into "数学、物理"; a
                                // null list stays null.
                                mSchoolprofession.setBenkezhuanye(colleges.get(0).getProfessionName() == null ? null : TextUtils.join("、", colleges.get(0).getProfessionName()));
                                mSchoolprofession.setSuoshixuexiao(colleges.get(1).getSchoolName());
                                mSchoolprofession.setBoshixuexiao(colleges.get(2).getSchoolName());
                                mSchoolprofession.setSchoolName(colleges.get(3).getSchoolName());
                                mSchoolprofession.setCollegeName(colleges.get(3).getProfessionName() == null ? null : TextUtils.join("、", colleges.get(3).getProfessionName()));
                            }
                        } else {
                            showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showServerErrorToast();
                    }
                });
    }

    private void editteacherSchoolprofession() {
        TeacherSchoolprofessionBean profession = mSchoolprofession;
        // Attention and fans count are sent as the bean holds them; nothing in this class sets
        // them.
        api().editteacherSchoolprofession(Config.TOKEN, profession.getAttention(), profession.getBenkexuexiao(), profession.getBenkezhuanye(),
                profession.getBoshixuexiao(), profession.getCollegeName(), profession.getFansNum(), profession.getSchoolName(), profession.getSuoshixuexiao())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> bean) {
                        // The message is shown and the reload runs whether or not the save
                        // succeeded.
                        showToast(bean.getMsg());
                        // The shown texts are rebuilt from what the server now holds.
                        teacherSchoolprofession();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showServerErrorToast();
                    }
                });
    }

    private void selectTeacherVisitingScholarExperience() {
        api().selectTeacherVisitingScholarExperience(Config.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseBean<List<String>>>() {
                    @Override
                    public void onNext(BaseBean<List<String>> bean) {
                        if (bean.isCodeSuccess()) {
                            // The list is cleared before adding, so a reload replaces lines
                            // instead of adding to them.
                            mVisitExperienceAdapter.clearDataList();
                            mVisitExperienceAdapter.addDataList(bean.getData());
                        } else {
                            showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showServerErrorToast();
                    }
                });
    }

    /**
     * Sends the whole list (as a JSON array in updateE) and shows the list the server answers.
     */
    private void upTeacherVisitingScholarExperience(List<String> list) {
        // The list goes as one JSON array string; for example ["甲", "乙"] becomes "[\"甲\",\"乙\"]".
        api().upTeacherVisitingScholarExperience(Config.TOKEN, new Gson().toJson(list))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseBean<List<String>>>() {
                    @Override
                    public void onNext(BaseBean<List<String>> bean) {
                        if (bean.isCodeSuccess()) {
                            // The input is cleared on any success, including after a delete, when
                            // it may hold unsent text.
                            et_visit.setText("");
                            mVisitExperienceAdapter.clearDataList();
                            mVisitExperienceAdapter.addDataList(bean.getData());
                        } else {
                            showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showServerErrorToast();
                    }
                });
    }
}
