/*
 * Shows a user's consulting history. On creation it reads the userId extra, loads the user's major
 * list once into both the pie chart and the second list, and loads the first page of past
 * consultations. The refresh layout drives paging: a refresh resets page to 1 and reloads, and a
 * load-more fetches the next page. Both go through one callback that clears the list on page 1,
 * advances page while more pages exist, and finishes both the refresh and the load-more
 * indicators.
 */
package com.brilario.zeersheng_t.ui.main;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseActivity;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.net.BaseListBean;
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.ui.main.adapter.ConsultingHistoryAdapter;
import com.brilario.zeersheng_t.ui.main.adapter.CustomerConsultingHistoryAdapter;
import com.brilario.zeersheng_t.ui.main.bean.MajorModel;
import com.brilario.zeersheng_t.ui.main.bean.UserDoneOrder;
import com.brilario.zeersheng_t.view.PieChartView;

import java.util.List;

public class ConsultingHistoryActivity extends BaseActivity {
    @BindView(R.id.pie_chart)
    PieChartView pieChart;
    @BindView(R.id.rv_consultation)
    RecyclerView rv_consultation;
    @BindView(R.id.rv_xueyuan)
    RecyclerView rv_xueyuan;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    ConsultingHistoryAdapter mConsultingHistoryAdapter;
    CustomerConsultingHistoryAdapter mCustomerConsultingHistoryAdapter;
    /**
     * Read from the "userId" intent extra and sent with both requests; it is null when the extra
     * is missing.
     */
    String userId;
    /**
     * The next page to request, starting at 1. It advances only after a successful response, and
     * only while pages remain.
     */
    int page = 1;
    int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_consultation_dynamic;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra("userId");
        mConsultingHistoryAdapter = new ConsultingHistoryAdapter(ConsultingHistoryActivity.this);
        rv_consultation.setLayoutManager(new LinearLayoutManager(ConsultingHistoryActivity.this));
        rv_consultation.setAdapter(mConsultingHistoryAdapter);
        mCustomerConsultingHistoryAdapter = new CustomerConsultingHistoryAdapter(ConsultingHistoryActivity.this);
        rv_xueyuan.setLayoutManager(new LinearLayoutManager(ConsultingHistoryActivity.this));
        rv_xueyuan.setAdapter(mCustomerConsultingHistoryAdapter);
        getMyMajor();
        historyUserConsultation();
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                historyUserConsultation();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response handler clear the list before adding the first
                // page.
                page = 1;
                historyUserConsultation();
            }
        });
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    private void getMyMajor(){
        apiGo(api().getMyMajor(Config.TOKEN,userId), new OnResponse<BaseBean<List<MajorModel>>>() {
            @Override
            public void onNext(BaseBean<List<MajorModel>> listBaseBean) {
                super.onNext(listBaseBean);
                if(listBaseBean.isCodeSuccess()) {
                    // The same major list feeds both the chart and the second adapter. A failure
                    // code leaves both unchanged.
                    pieChart.setData(listBaseBean.getData());
                    mCustomerConsultingHistoryAdapter.resetDataList(listBaseBean.getData());
                }
            }
        });
    }

    private void historyUserConsultation() {
        // Page and size are sent as strings, for example "2" and "10".
        apiGo(api().historyUserConsultation(Config.TOKEN,userId,String.valueOf(page),String.valueOf(pageSize)), new OnResponse<BaseBean<BaseListBean<UserDoneOrder>>>() {
            @Override
            public void onNext(BaseBean<BaseListBean<UserDoneOrder>> baseListBeanBaseBean) {
                if (baseListBeanBaseBean.isCodeSuccess()){
                    if(page==1){
                        mConsultingHistoryAdapter.clearDataList();
                    }
                    // Page is compared with the page count; at the last page load-more stops.
                    if(page<baseListBeanBaseBean.getData().getPages()){
                        // With 3 pages, the responses for pages 1 and 2 advance page to 2 and then
                        // 3. The response for page 3 marks no more data and leaves page at 3. An
                        // empty result with 0 pages stops load-more on page 1.
                        page++;
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    mConsultingHistoryAdapter.addDataList(baseListBeanBaseBean.getData().getRecords());
                    // Both indicators are finished because the same handler serves refresh and
                    // load-more.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }else {
                    showToast(baseListBeanBaseBean.getMsg());
                    dismissLoadingDialog();
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors run the same cleanup, so neither indicator keeps spinning after a
                // failure.
                showServerErrorToast();
                dismissLoadingDialog();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }


}
