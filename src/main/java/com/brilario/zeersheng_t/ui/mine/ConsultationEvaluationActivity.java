/*
 * Edits a list of labels as two grids: a kept list loaded from the server and a pool of labels the
 * user has typed or taken off the kept list. Clicking a pool item moves it into the kept list, and
 * deleteSelectItem moves a kept item back into the pool; each move checks for duplicates first.
 * seeLabel fills the kept list and stores the returned tag, whose id updateLabel needs, so saving
 * does nothing until that load has succeeded. A successful save closes the screen.
 */
package com.brilario.zeersheng_t.ui.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseActivity;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.ui.consulting.adapter.ConsultingSelectAdapter;
import com.brilario.zeersheng_t.ui.consulting.adapter.ConsultingSelectAllAdapter;
import com.brilario.zeersheng_t.ui.consulting.bean.HotTagBean;
import com.brilario.zeersheng_t.ui.mine.bean.ConsultationEvaluationTag;

/**
 * 咨询评价: the teacher's evaluation labels. rv_select holds the labels kept (seeLabel), rv_all the
 * ones taken off or typed in; tv_right saves the kept ones (updateLabel). Same editor as
 * ConsultingHotActivity.
 */
public class ConsultationEvaluationActivity extends BaseActivity {
    @BindView(R.id.rv_select)
    RecyclerView rv_select;
    @BindView(R.id.rv_all)
    RecyclerView rv_all;
    @BindView(R.id.et_reson)
    EditText et_reson;
    @BindView(R.id.tv_num)
    TextView tv_num;
    /**
     * The kept labels; this list is what updateLabel sends.
     */
    ConsultingSelectAdapter mConsultingSelectAdapter;
    ConsultingSelectAllAdapter mConsultingSelectAllAdapter;
    /**
     * Set only by a successful seeLabel; stays null after a failed load.
     */
    ConsultationEvaluationTag mTag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_consultation_evaluation;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mConsultingSelectAdapter = new ConsultingSelectAdapter(this);
        rv_select.setLayoutManager(new GridLayoutManager(this, 3));
        rv_select.setAdapter(mConsultingSelectAdapter);
        mConsultingSelectAllAdapter = new ConsultingSelectAllAdapter(this);
        rv_all.setLayoutManager(new GridLayoutManager(this, 3));
        rv_all.setAdapter(mConsultingSelectAllAdapter);
        // Both adapters are switched into their delete or edit modes here, before any data
        // arrives.
        mConsultingSelectAdapter.setDelete(true);
        mConsultingSelectAllAdapter.setEdit(true);
        mConsultingSelectAllAdapter.setDelete(true);
    }

    @Override
    public void initEvent() {
        et_reson.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only shows the length against 10, for example "4/10"; nothing here stops longer
                // input.
                tv_num.setText(s.length() + "/10");
            }
        });
        mConsultingSelectAllAdapter.setOnItemClickListener((view, position, data) -> {
            // The tag is read before deleteData, because after removal the position points at a
            // different item or past the end.
            String tag = mConsultingSelectAllAdapter.getData(position);
            if (mConsultingSelectAdapter.getDataList().contains(tag)) {
                showToast("此选项已选择");
                return;
            }
            mConsultingSelectAdapter.addData(tag);
            mConsultingSelectAllAdapter.deleteData(position);
        });
        // Runs after the click listener is attached, so the first load can't come before the
        // handlers exist.
        seeLabel();
    }

    @OnClick({R.id.img_left, R.id.tv_bottom, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.tv_right:
                updateLabel();
                break;
            case R.id.tv_bottom:
                // Surrounding spaces are trimmed, so input made only of spaces counts as empty.
                String text = et_reson.getText().toString().trim();
                if (text.length() == 0) {
                    showToast("请输入内容");
                    return;
                }
                // Duplicates are checked against the pool list with String equality.
                if (mConsultingSelectAllAdapter.getDataList().contains(text)) {
                    showToast("添加内容重复");
                    return;
                }
                mConsultingSelectAllAdapter.addData(text);
                // Clearing the field fires the watcher again, so the counter resets to "0/10".
                et_reson.setText("");
                break;
        }
    }

    /**
     * Takes a kept label off (delete icon in ConsultingSelectAdapter) and puts it in the pool.
     */
    public void deleteSelectItem(int position) {
        // Read before deleteData for the same reason as in the pool click handler; the label is
        // added to the pool only if the pool does not already hold it.
        String tag = mConsultingSelectAdapter.getData(position);
        if (!mConsultingSelectAllAdapter.getDataList().contains(tag)) {
            mConsultingSelectAllAdapter.addData(tag);
        }
        mConsultingSelectAdapter.deleteData(position);
    }

    /**
     * 查看热点
     */
    private void seeLabel() {
        apiGo(api().seeLabel(Config.TOKEN), new OnResponse<BaseBean<ConsultationEvaluationTag>>() {
            @Override
            public void onNext(BaseBean<ConsultationEvaluationTag> bean) {
                if (bean.isCodeSuccess()) {
                    mTag = bean.getData();
                    // The kept list is cleared first, so a label that comes back null leaves it
                    // empty instead of holding stale items.
                    mConsultingSelectAdapter.clearDataList();
                    if (mTag.getLabel() != null) mConsultingSelectAdapter.addDataList(mTag.getLabel());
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
     * 修改热点标签; before seeLabel has answered there is no id to save under
     */
    private void updateLabel() {
        // This check comes before the mTag check, so with no labels the toast shows even when the
        // load has not finished.
        if (mConsultingSelectAdapter.getDataList().size() == 0) {
            showToast("请添加标签");
            return;
        }
        // Without a loaded tag there is no id, so the save is dropped without a message.
        if (mTag == null) {
            return;
        }
        HotTagBean data = new HotTagBean();
        data.setId(mTag.getId());
        // The adapter's own list object is passed as the label list.
        data.setLabel(mConsultingSelectAdapter.getDataList());
        apiGo(api().updateLabel(Config.TOKEN, data), new OnResponse<BaseBean<String>>() {
            @Override
            public void onNext(BaseBean<String> bean) {
                // The server's message is shown on both success and failure; only success closes
                // the screen.
                showToast(bean.getMsg());
                if (bean.isCodeSuccess()) {
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                showServerErrorToast();
            }
        });
    }
}
