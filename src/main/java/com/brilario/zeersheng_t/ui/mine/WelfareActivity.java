/*
 * Loads the user's welfare record, fills the name, phone and address boxes, and lists the record's
 * welfare items; the user can then save edited contact details. initEvent calls welfare(), which
 * keeps the record in mWelfare. updateWelfare needs that record's id, so saving does nothing until
 * a load has succeeded. Both requests send Config.TOKEN and report a transport error or a
 * non-success code as a toast.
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
import com.brilario.zeersheng_t.ui.mine.adapter.WelfareAdapter;
import com.brilario.zeersheng_t.ui.mine.bean.MyWelfare;
import com.brilario.zeersheng_t.view.TitleBar;

/**
 * 福利：the welfare rewards the teacher has earned and the mailing contact they are sent to; the
 * contact can be edited and saved.
 */
public class WelfareActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.rv_welfare)
    RecyclerView rv_welfare;

    WelfareAdapter mWelfareAdapter;
    /**
     * Stays null until the first successful load; updateWelfare's guard depends on this and takes
     * the record id from it.
     */
    MyWelfare mWelfare;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welfare;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setTitleText("福利");
        mWelfareAdapter = new WelfareAdapter(this);
        rv_welfare.setLayoutManager(new LinearLayoutManager(this));
        rv_welfare.setAdapter(mWelfareAdapter);
    }

    @Override
    public void initEvent() {
        welfare();
    }

    @OnClick({R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                updateWelfare();
                break;
        }
    }

    /**
     * 福利
     */
    private void welfare() {
        apiGo(api().welfare(Config.TOKEN), new OnResponse<BaseBean<MyWelfare>>() {
            @Override
            public void onNext(BaseBean<MyWelfare> bean) {
                if (bean.isCodeSuccess()) {
                    mWelfare = bean.getData();
                    et_name.setText(mWelfare.getName());
                    et_tel.setText(mWelfare.getTel());
                    et_address.setText(mWelfare.getAddress());
                    // When the item list is null, the adapter keeps its earlier content, which is
                    // empty on the first load.
                    if (mWelfare.getWelfareS() != null) {
                        mWelfareAdapter.resetDataList(mWelfare.getWelfareS());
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

    /**
     * 更新福利信息
     */
    private void updateWelfare() {
        // A tap before the load finishes, or after a failed load, returns silently with no toast.
        if (mWelfare == null) {
            return;
        }
        String name = et_name.getText().toString().trim();
        String tel = et_tel.getText().toString().trim();
        String address = et_address.getText().toString().trim();
        // All three fields are required after trimming; for example, a filled name and phone with
        // a blank address shows the toast and sends nothing.
        if (name.length() == 0 || tel.length() == 0 || address.length() == 0) {
            showToast("请填写完整的收货信息");
            return;
        }
        // mWelfare is not updated with the saved values, so it keeps the contact details as they
        // were loaded.
        apiGo(api().updateWelfare(Config.TOKEN, address, name, tel, mWelfare.getId()), new OnResponse<BaseBean<Object>>() {
            @Override
            public void onNext(BaseBean<Object> bean) {
                // Success and failure both end in a toast; the boxes keep the edited text either
                // way.
                showToast(bean.isCodeSuccess() ? "保存成功" : bean.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                showServerErrorToast();
            }
        });
    }
}
