/*
 * Lists the paper materials that teachers offer and lets the user post a new one. initView
 * attaches the adapter to the recycler, and initEvent loads the list once through
 * queryTeacherRecruitment, using whatever is in the search box. The search button reruns that
 * query. The commit button posts the title and content through teacherRecruitment, which clears
 * the form and reloads the list when the post succeeds. Both requests send Config.TOKEN, and both
 * report a transport error or a non-success code as a toast.
 */
package com.brilario.zeersheng_t.ui.mine;

import android.os.Bundle;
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
import com.brilario.zeersheng_t.ui.mine.adapter.TeacherRecruitAdapter;
import com.brilario.zeersheng_t.ui.mine.bean.TeacherRecruitBean;
import com.brilario.zeersheng_t.utils.KeyBoardUtils;
import com.brilario.zeersheng_t.view.TitleBar;

import java.util.List;

/**
 * 找老师：search the paper materials teachers offer (搜索论文资料) and offer one's own
 * (我提供论文资料).
 */
public class TeacherRecruitActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.rv_recruit)
    RecyclerView rv_recruit;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_commit)
    TextView tv_commit;

    /**
     * Created in initView; queryTeacherRecruitment replaces its whole list on each successful
     * reply, so it relies on initView having run first.
     */
    TeacherRecruitAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_recruit;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setTitleText("找老师");
        mAdapter = new TeacherRecruitAdapter(this);
        rv_recruit.setLayoutManager(new LinearLayoutManager(this));
        rv_recruit.setAdapter(mAdapter);
    }

    @Override
    public void initEvent() {
        queryTeacherRecruitment();
    }

    @OnClick({R.id.tv_search, R.id.tv_commit})
    public void onViewClicked(View view) {
        // Runs before the switch, so the keyboard also closes when the commit button is pressed.
        KeyBoardUtils.closeKeybord(et_search, this);
        switch (view.getId()) {
            case R.id.tv_search:
                queryTeacherRecruitment();
                break;
            case R.id.tv_commit:
                teacherRecruitment();
                break;
        }
    }

    /**
     * 找老师-搜索论文资料: an empty box lists them all.
     */
    private void queryTeacherRecruitment() {
        // The query is trimmed, so input made only of spaces is sent as an empty string.
        apiGo(api().queryTeacherRecruitment(Config.TOKEN, et_search.getText().toString().trim()),
                new OnResponse<BaseBean<List<TeacherRecruitBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<TeacherRecruitBean>> bean) {
                        if (bean.isCodeSuccess()) {
                            // The rows are replaced, not appended, so a narrower search drops the
                            // rows from the previous result.
                            mAdapter.resetDataList(bean.getData());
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
     * 我提供论文资料
     */
    private void teacherRecruitment() {
        String title = et_title.getText().toString().trim();
        String content = et_content.getText().toString().trim();
        // Both fields are checked after trimming, so a title made only of spaces is rejected here
        // and no request is made.
        if (title.length() == 0 || content.length() == 0) {
            showToast("请填写标题和内容");
            return;
        }
        TeacherRecruitBean recruit = new TeacherRecruitBean();
        recruit.setTitle(title);
        recruit.setContent(content);
        apiGo(api().teacherRecruitment(Config.TOKEN, recruit), new OnResponse<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                if (bean.isCodeSuccess()) {
                    showToast("发布成功");
                    // The fields are cleared only on success, so a failed post keeps the typed
                    // text for another try.
                    et_title.setText("");
                    et_content.setText("");
                    // The list is refetched with the current search text, so the new post appears
                    // only if it matches that filter.
                    queryTeacherRecruitment();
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
