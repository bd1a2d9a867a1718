/*
 * Lists income rows for one MyIncome record: when the launching intent carries a MyIncome under
 * "data", that record is shown, the title becomes "详情" and a tax row is appended. Otherwise
 * myIncomeWeiFa fetches the user's income records and shows the ones whose status is "0". Both
 * paths feed setMyIncome, which turns one record into ten labelled rows stamped with the record's
 * day. initEvent depends on mIncomeAdapter, which initView creates and attaches to the
 * RecyclerView.
 */
package com.brilario.zeersheng_t.ui.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseActivity;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.ui.main.bean.MyIncome;
import com.brilario.zeersheng_t.ui.mine.adapter.IncomeAdapter;
import com.brilario.zeersheng_t.ui.mine.bean.IncomeItemBean;
import com.brilario.zeersheng_t.view.TitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 收入明细
 */
public class IncomeDetailActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.rv_income)
    RecyclerView rv_income;

    /**
     * Collects every row shown; rows are only appended, never cleared, in this class.
     */
    IncomeAdapter mIncomeAdapter;
    /**
     * Non-null only when the screen was opened with a specific record; null selects the network
     * path.
     */
    MyIncome data;

    @Override
    public int getLayoutId() {
        return R.layout.activity_income_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mIncomeAdapter = new IncomeAdapter(this);
        rv_income.setLayoutManager(new LinearLayoutManager(this));
        rv_income.setAdapter(mIncomeAdapter);
    }

    @Override
    public void initEvent() {
        data = (MyIncome) getIntent().getSerializableExtra("data");
        if(data == null){
            myIncomeWeiFa();
        }else {
            title_bar.setTitleText("详情");
            setMyIncome(data);
            // Added after setMyIncome, so the tax row is the eleventh and last row, and it appears
            // only for a record passed in the intent.
            mIncomeAdapter.addData(new IncomeItemBean("缴税",data.getDay(),data.getPayTaxes()));
        }
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * The request runs on the io scheduler, but results come back on the main thread because they
     * touch the adapter and show toasts.
     */
    private void myIncomeWeiFa() {
        api().myIncomeWeiFa(Config.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseBean<List<MyIncome>>>() {

                    @Override
                    public void onNext(BaseBean<List<MyIncome>> response) {
                        if (response.isCodeSuccess()) {
                            // Every record with status "0" is added, not just the first: two
                            // matches give twenty rows, and no match leaves the list empty with no
                            // message.
                            if(response.getData().size()>0){
                                for (int i = 0; i < response.getData().size(); i++) {
                                    MyIncome income = response.getData().get(i);
                                    if("0".equals(income.getStatus())){
                                        setMyIncome(income);
                                    }
                                }
                            }
                        } else {
                            showToast(response.getMsg());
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
     * Row order here is the order on screen; the label is the first argument and the amount comes
     * from the matching getter.
     */
    private void setMyIncome(MyIncome data) {
        mIncomeAdapter.addData(new IncomeItemBean("奖教金",data.getDay(),data.getScholarship()));
        mIncomeAdapter.addData(new IncomeItemBean("线上咨询",data.getDay(),data.getOnlineOnsultation()));
        mIncomeAdapter.addData(new IncomeItemBean("线下填志愿",data.getDay(),data.getOfflineOnsultation()));
        mIncomeAdapter.addData(new IncomeItemBean("红包",data.getDay(),data.getRedEnvelopes()));
        mIncomeAdapter.addData(new IncomeItemBean("分享收益",data.getDay(),data.getShareProfit()));
        mIncomeAdapter.addData(new IncomeItemBean("广告收入",data.getDay(),data.getAdvertisingRevenue()));
        mIncomeAdapter.addData(new IncomeItemBean("差评",data.getDay(),data.getNegativeComment()));
        mIncomeAdapter.addData(new IncomeItemBean("退款",data.getDay(),data.getRefund()));
        mIncomeAdapter.addData(new IncomeItemBean("公益咨询",data.getDay(),data.getPublicConsultation()));
        mIncomeAdapter.addData(new IncomeItemBean("其他",data.getDay(),data.getOther()));
    }
}
