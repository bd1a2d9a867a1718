/*
 * Shows a report form for one entry passed in by the caller, with reason categories in a grid and
 * a free-text reason, and posts both with the entry's order id. initView fills the header and the
 * category list, and initEvent wires the character counter and category toggling. A tap on the
 * commit button passes through the checks in onViewClicked and then commitReport before the
 * network call, and the screen closes only when the server reports success.
 */
package com.brilario.zeersheng_t.ui.main.report;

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
import com.brilario.zeersheng_t.ui.main.bean.ZuxunDynamicBean;
import com.brilario.zeersheng_t.ui.main.report.adapter.ReportAdapter;
import com.brilario.zeersheng_t.ui.main.report.bean.ReportBean;
import com.brilario.zeersheng_t.ui.main.report.bean.ReportReson;
import com.brilario.zeersheng_t.utils.DebugLog;
import com.brilario.zeersheng_t.utils.ImageUtil;
import com.brilario.zeersheng_t.view.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity {

    @BindView(R.id.rv_type)
    RecyclerView rv_type;
    @BindView(R.id.et_reson)
    EditText et_reson;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_commit)
    TextView tv_commit;

    @BindView(R.id.iv_header)
    CircleImageView iv_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_info)
    TextView tv_info;

    /**
     * Holds the category rows; each row's selected flag is the only record of which categories the
     * user picked, and commitReport reads it back.
     */
    ReportAdapter mReportAdapter;
    ZuxunDynamicBean data;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // The caller must put a ZuxunDynamicBean under the key data, since the following lines use
        // it without a null check.
        data = (ZuxunDynamicBean) getIntent().getSerializableExtra("data");
        DebugLog.e("data===" + data.toString());

        ImageUtil.loadImage(this, iv_header, data.getUserAvatar());

        tv_name.setText(data.getUserName());
        tv_info.setText(data.getUserCity());


        mReportAdapter = new ReportAdapter(mContext);
        // Three columns, so the four categories lay out as a full row of three and a second row
        // holding the last one.
        rv_type.setLayoutManager(new GridLayoutManager(this, 3));
        rv_type.setAdapter(mReportAdapter);
        mReportAdapter.addData(new ReportReson("账号名违规"));
        mReportAdapter.addData(new ReportReson("头像违规"));
        mReportAdapter.addData(new ReportReson("辱骂老师"));
        mReportAdapter.addData(new ReportReson("其他"));
    }

    @Override
    public void initEvent() {
        // The selected state only styles the button as ready; clicks are still delivered while it
        // is unselected, and onViewClicked does the real check.
        tv_commit.setSelected(false);
        et_reson.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Counts raw characters, whitespace included, so five typed spaces show 5/200.
                int len = s.toString().length();
                tv_num.setText(String.valueOf(len) + "/200");
                setCheck();
            }
        });


        mReportAdapter.setOnItemClickListener(new OnItemRvClickListener() {
            @Override
            public void onItemClick(View view, int position, Object reason) {
                // Flips only the tapped row, so several categories can be selected at once; the
                // full refresh redraws its background and text color.
                mReportAdapter.getData(position).setSelect(!mReportAdapter.getData(position).isSelect());
                mReportAdapter.notifyDataSetChanged();
            }
        });

    }

    private void setCheck() {
        // Tests the untrimmed text, so whitespace-only input still marks the button selected,
        // while onViewClicked trims and shows the fill-in toast for it.
        if (et_reson.getText().toString().length() > 0 ) {
            tv_commit.setSelected(true);
        }else{
            tv_commit.setSelected(false);
        }
    }

    @OnClick({R.id.tv_commit})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_commit:
                if (et_reson.getText().toString().trim().length() == 0) {
                    showToast("请填写理由");
                } else {
                    commitReport();
                }
                break;
        }
    }



    private void commitReport() {


        // An empty or absent order id stops here with an error toast, before the category
        // selection is looked at.
        if (data == null || data.getOrderId() == null || data.getOrderId().length() == 0) {
            showToast("订单数据错误");
            return;
        }

        ReportBean dto = new ReportBean();
        dto.setOrderId(data.getOrderId());
        dto.setReason(et_reson.getText().toString().trim());

        // Collects the labels of selected rows in adapter order; picking the second and fourth
        // rows sends those two labels in that order.
        List<String> types = new ArrayList<>();
        for (ReportReson bean : mReportAdapter.getDataList()) {
            if (bean.isSelect()) {
                types.add(bean.getReson());
            }
        }

        if (types.size() == 0) {
            showToast("请选择类型");
            return;
        }

        dto.setUserType(types);

        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the toasts and finish must run.
        api().report(Config.TOKEN, dto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        // The server message is shown whether or not the code reports success;
                        // only a success code closes the screen, so otherwise the user stays on
                        // the form.
                        showToast(stringBaseBean.getMsg());

                        if (stringBaseBean.isCodeSuccess()) {
                            finish();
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

}
