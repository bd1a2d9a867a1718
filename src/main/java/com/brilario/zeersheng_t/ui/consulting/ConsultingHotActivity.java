/*
 * Lets the user edit a teacher's consultation hot-spot tags in two three-column grids, a selected
 * list and a pool of candidates. On start it reads parameCollageId from the intent, puts both
 * adapters into edit mode and fetches both lists from the server. Tapping a pool tag moves it into
 * the selected list, typed text goes into the pool, and deleteSelectItem returns a selected tag to
 * the pool. The right-hand button saves both lists under the fetched bean's id and closes the
 * screen on success. Requests run on the io scheduler and deliver results on the main thread.
 */
package com.brilario.zeersheng_t.ui.consulting;

import android.graphics.Color;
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
import com.brilario.zeersheng_t.base.OnItemRvClickListener;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.ui.consulting.adapter.ConsultingSelectAllAdapter;
import com.brilario.zeersheng_t.ui.consulting.adapter.ConsultingSelectHotAdapter;
import com.brilario.zeersheng_t.ui.consulting.bean.HotTagListBean;
import com.brilario.zeersheng_t.ui.consulting.bean.SaveHotTagBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ConsultingHotActivity extends BaseActivity {
    @BindView(R.id.rv_select)
    RecyclerView rv_select;
    @BindView(R.id.rv_all)
    RecyclerView rv_all;
    @BindView(R.id.et_reson)
    EditText et_reson;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_bottom)
    TextView tv_bottom;
    @BindView(R.id.tv_right)
    TextView tv_right;
    ConsultingSelectHotAdapter mConsultingSelectAdapter;
    ConsultingSelectAllAdapter mConsultingSelectAllAdapter;
    /**
     * 0 blocks pool taps; initView sets it to 1 and nothing in this class sets it back, so taps
     * are accepted once the view is built.
     */
    private int status = 0;
    /**
     * Null until the first successful fetch; updateLabel takes the save id from it.
     */
    HotTagListBean mHotTagListBean;
    /**
     * Taken from the intent extra and passed unchanged to the fetch, so it is null when the extra
     * is absent.
     */
    private String parameCollageId;

    @OnClick({R.id.img_left, R.id.tv_bottom, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.tv_right:
                //保存
                tv_bottom.setBackgroundResource(R.drawable.bg_tag1);
                tv_bottom.setTextColor(Color.parseColor("#ffffff"));
                tv_bottom.setVisibility(View.VISIBLE);
                // The bottom button is restyled and shown before the request is sent, whatever the
                // request's outcome.
                updateLabel();
                break;
            case R.id.tv_bottom:
                //添加
                if (et_reson.getText().toString().trim().length() == 0) {
                    // Empty or whitespace-only input is refused; the same trimmed text is then
                    // used for both the duplicate check and the stored tag.
                    showToast("请输入内容");
                    return;
                }
                boolean repet = false;
                // The duplicate check compares the trimmed text against the pool only, not against
                // the selected list.
                for (String temp : mConsultingSelectAllAdapter.getDataList()) {
                    if (temp.equals(et_reson.getText().toString().trim())) {
                        repet = true;
                    }
                }
                if (repet) {
                    showToast("添加内容重复");
                    return;
                }
                // A typed tag lands in the pool, not in the selected list, so the user still has
                // to tap it to select it.
                mConsultingSelectAllAdapter.addData(et_reson.getText().toString().trim());
                // Clearing the field also fires the text watcher, which resets the counter to
                // 0/10.
                et_reson.setText("");
                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        parameCollageId = getIntent().getStringExtra("parameCollageId");
        mConsultingSelectAdapter = new ConsultingSelectHotAdapter(this);
        // Three columns per row; the pool grid below uses the same layout.
        rv_select.setLayoutManager(new GridLayoutManager(this, 3));
        rv_select.setAdapter(mConsultingSelectAdapter);
        mConsultingSelectAllAdapter = new ConsultingSelectAllAdapter(this);
        rv_all.setLayoutManager(new GridLayoutManager(this, 3));
        rv_all.setAdapter(mConsultingSelectAllAdapter);

        status = 1;
        // Both adapters start in their delete and edit modes, so the screen opens editable without
        // the user pressing anything first.
        mConsultingSelectAdapter.setDelete(true);
        mConsultingSelectAllAdapter.setEdit(true);
        mConsultingSelectAllAdapter.setDelete(true);
        tv_bottom.setBackgroundResource(R.drawable.bg_tag1);
        tv_bottom.setTextColor(Color.parseColor("#ffffff"));
        tv_bottom.setVisibility(View.VISIBLE);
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
                // The counter counts raw characters, spaces included, while the added tag is
                // trimmed, so " ab " shows 4/10 but is stored as "ab".
                int length = s.toString().length();
                tv_num.setText(String.valueOf(length) + "/10");
            }
        });
        mConsultingSelectAllAdapter.setOnItemClickListener(new OnItemRvClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                //非编辑状态时不可选择
                if (status == 0) {
                    return;
                }
                // Equality with 12 is checked before a single tag is added: with 11 selected a tap
                // makes 12, and the next tap is refused.
                if (mConsultingSelectAdapter.getDataList().size() == 12) {
                    showToast("最多选择12个");
                    return;
                }
                boolean repet = false;
                // Duplicates are found by exact string equality, so "Math" and "math" count as
                // different tags.
                for (String temp : mConsultingSelectAdapter.getDataList()) {
                    if (temp.equals(mConsultingSelectAllAdapter.getData(position))) {
                        repet = true;
                    }
                }
                if (repet) {
                    showToast("此选项已选择");
                    return;
                }
                // The tag is read from the pool at this position before deleteData removes that
                // position; swapping the order would copy the neighbouring tag or run past the end
                // of the list.
                mConsultingSelectAdapter.addData(mConsultingSelectAllAdapter.getData(position));
                mConsultingSelectAllAdapter.setData(mConsultingSelectAdapter.getDataList());
                mConsultingSelectAllAdapter.deleteData(position);
            }
        });
        // The fetch starts only after the pool listener is attached, so the lists it fills already
        // respond to taps.
        seeHotLabel();
    }

    /**
     * Copies the selected tag at position back into the pool unless an equal string is already
     * there, then removes it from the selected list; the tag has to be read before deleteData
     * runs, as in the pool tap handler.
     */
    public void deleteSelectItem(int position) {
        boolean repet = false;
        for (String temp : mConsultingSelectAllAdapter.getDataList()) {
            if (temp.equals(mConsultingSelectAdapter.getData(position))) {
                repet = true;
            }
        }
        if (!repet) {
            mConsultingSelectAllAdapter.addData(mConsultingSelectAdapter.getData(position));
        }

        mConsultingSelectAdapter.deleteData(position);
    }

    /**
     * 查看老师问询热点
     */
    private void seeHotLabel() {
        // Replaces both lists with the server's selected and pool lists; a failure is toasted.
        api().seeTeacherConsultationHotspot(Config.TOKEN, parameCollageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseBean<HotTagListBean>>() {
                    @Override
                    public void onNext(BaseBean<HotTagListBean> bean) {
                        if (bean.isCodeSuccess()) {
                            // Kept mainly for its id, which updateLabel sends back with the save.
                            mHotTagListBean = bean.getData();
                            // Each list is cleared before it is filled, so a repeat fetch replaces
                            // the shown tags instead of appending to them.
                            mConsultingSelectAdapter.clearDataList();
                            mConsultingSelectAdapter.addDataList(bean.getData().getTeacherConsultationHotspot());
                            mConsultingSelectAllAdapter.clearDataList();
                            mConsultingSelectAllAdapter.addDataList(bean.getData().getTeacherConsultationGetSetHotspot());
                        } else {
                            showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network error both grids keep whatever they showed before, and
                        // mHotTagListBean stays unchanged.
                        showServerErrorToast();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Refuses to save when no tag is selected; an empty pool is still allowed.
     */
    private void updateLabel() {
        if (mConsultingSelectAdapter.getDataList().size() == 0) {
            showToast("请添加标签");
            return;
        }
        // The id for the save comes from the fetched bean, so saving before the fetch succeeds
        // only shows the failure again.
        if (mHotTagListBean == null) {
            // Nothing is sent in this case, and the adapters remain in edit mode.
            showServerErrorToast();
            return;
        }
        SaveHotTagBean data = new SaveHotTagBean();
        data.setId(mHotTagListBean.getId());
        // Both current adapter lists are sent, so pool tags typed during this visit are saved
        // along with the selection.
        data.setTeacherConsultationHotspot(mConsultingSelectAdapter.getDataList());
        data.setTeacherConsultationGetSetHotspot(mConsultingSelectAllAdapter.getDataList());
        api().updateTeacherConsultationHotspot(Config.TOKEN, data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseBean<Object>>() {
                    @Override
                    public void onNext(BaseBean<Object> bean) {
                        if (bean.isCodeSuccess()) {
                            showToast(bean.getMsg());
                            // Editing ends and the screen closes only on a successful save; on
                            // failure it stays open and editable with the server message.
                            mConsultingSelectAdapter.setDelete(false);
                            mConsultingSelectAllAdapter.setEdit(false);
                            mConsultingSelectAllAdapter.setDelete(false);
                            finish();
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_consultation_hot;
    }


}
