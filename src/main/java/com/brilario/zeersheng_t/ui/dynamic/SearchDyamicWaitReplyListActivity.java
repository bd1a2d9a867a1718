/*
 * Shows the consultation orders that match the "search" string passed in the starting intent, and
 * lets the teacher act on each order. searchMajorOrderList fetches the results and replaces the
 * adapter's contents with the response's first dynamic group. The DynamicAdapter item callbacks
 * can open the user's consulting history, show the clock dialog, show the phone dialog for that
 * user, or open the order status dialog. Confirming in the order status dialog calls goFinish or
 * goRefundOrder, and either one re-runs the search when it succeeds. Each of the three dialogs is
 * created on first use and reused after that, with its listeners attached again on every open.
 */
package com.brilario.zeersheng_t.ui.dynamic;

import android.content.Intent;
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
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.ui.main.ConsultingHistoryActivity;
import com.brilario.zeersheng_t.ui.main.adapter.DynamicAdapter;
import com.brilario.zeersheng_t.ui.main.bean.SearchZuxunDynamicBean;
import com.brilario.zeersheng_t.ui.main.bean.ZixunDynamicPage;
import com.brilario.zeersheng_t.ui.main.bean.ZuxunDynamicBean;
import com.brilario.zeersheng_t.view.TitleBar;
import com.brilario.zeersheng_t.view.dialog.ClockDialog;
import com.brilario.zeersheng_t.view.dialog.OrderStatusDialog;
import com.brilario.zeersheng_t.view.dialog.PhoneDialog;

/**
 * 待回复页面
 */
public class SearchDyamicWaitReplyListActivity extends BaseActivity {

    DynamicAdapter mDynamicAdapter;
    ZixunDynamicPage mZixunDynamicPage = new ZixunDynamicPage(1, 10);

    /**
     * Read from the intent in initView, where it falls back to 1 when the intent carries no
     * "teacherId" extra.
     */
    int teacherId;
    /**
     * These stay null until the matching method first opens them; later opens reuse the same
     * instance.
     */
    private ClockDialog mClockDialog;
    private PhoneDialog mPhoneDialog;
    private OrderStatusDialog mOrderStatusDialog;

    @BindView(R.id.rv)
    RecyclerView rv_dynamic;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Load more is turned off because every search fetch returns the whole result set and
        // replaces the list, with no page to advance.
        refreshLayout.setEnableLoadMore(false);
        titleBar.setTitleText("待回复咨询");
        teacherId = getIntent().getIntExtra("teacherId", 1);
        mZixunDynamicPage.setTeacherId(teacherId);
        // Each callback receives the tapped position and its ZuxunDynamicBean, and hands the
        // fields it needs to one of the dialog methods below.
        mDynamicAdapter = new DynamicAdapter(this, new DynamicAdapter.DyamicClickListener() {

            @Override
            public void onItemDyamicHistoryClick(int position, ZuxunDynamicBean data) {
                // Opens the consulting history for the tapped item's user, passed as the "userId"
                // extra.
                Intent intent = new Intent(SearchDyamicWaitReplyListActivity.this, ConsultingHistoryActivity.class);
                intent.putExtra("userId",data.getUserId());
                startActivity(intent);
            }

            @Override
            public void onItemDyamicQuestionClick(int position, ZuxunDynamicBean data) {
            }

            @Override
            public void onItemDyamicClockClick(int position, ZuxunDynamicBean data) {
                ClockDialog();
            }

            @Override
            public void onItemDyamicPhoneClick(int position, ZuxunDynamicBean data) {
                PhoneDialog(data.getTel(), data.getUserName(), data.getUserAvatar());
            }

            @Override
            public void onItemDyamicYesClick(int position, ZuxunDynamicBean data) {

                // Type 0 makes a confirmation in OrderStatusDialog run goFinish on this order.
                OrderStatusDialog(0,data.getOrderId(), "结束咨询", "本订单是否已提前完成？");
            }

            @Override
            public void onItemDyamicNoClick(int position, ZuxunDynamicBean data) {

                // Type 1 makes a confirmation in OrderStatusDialog run goRefundOrder on this
                // order.
                OrderStatusDialog(1,data.getOrderId(), "取消订单", "1.取消订单前，请联系用户且得到同意；\n" +
                        "2.教师主动取消订单，将全额退款，且系统会自动赠送用户1张优惠券。");
            }
        });
        rv_dynamic.setLayoutManager(new LinearLayoutManager(this));
        rv_dynamic.setAdapter(mDynamicAdapter);
        // The first fetch starts here, once the adapter is attached, so the response always has a
        // list to fill.
        searchMajorOrderList();
    }

    @Override
    public void initEvent() {
        // Refresh and load more run the same full search, because a result always replaces the
        // whole list.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                searchMajorOrderList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                searchMajorOrderList();
            }
        });
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * The "search" extra is read from the intent on every call, so refreshes and the re-fetches
     * after finish or refund repeat the original query.
     */
    private void searchMajorOrderList() {
        apiGo(api().searchMajorOrderList(Config.TOKEN,getIntent().getStringExtra("search")),new OnResponse<BaseBean<SearchZuxunDynamicBean>>(){
            @Override
            public void onNext(BaseBean<SearchZuxunDynamicBean> body) {
                if (body.isCodeSuccess()){
                    // The list is cleared before the new group is added, because each response
                    // carries the complete result and appending would duplicate rows.
                    mDynamicAdapter.clearDataList();
                    mDynamicAdapter.addDataList(body.getData().getDynamicGroup1());
                    // Both indicators are closed on every path, since the call could have come
                    // from either a refresh or a load more.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();

                }else {
                    showToast(body.getMsg());
                    dismissLoadingDialog();
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError(Throwable e) {
                showServerErrorToast();
                dismissLoadingDialog();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }


    /**
     * The positive listener is set again on every open and only dismisses the dialog.
     */
    public void ClockDialog() {
        if (mClockDialog == null) {
            mClockDialog = new ClockDialog(this);
        }
        mClockDialog.setPositiveListener("确定", new ClockDialog.OnPositiveListener() {
            @Override
            public void onClick(ClockDialog dialog) {
                dialog.dismiss();
            }
        });
        mClockDialog.show();
    }

    /**
     * setData runs after show(), so a reused dialog shows the tapped item's tel, name and avatar
     * each time it opens.
     */
    public void PhoneDialog(String phone, String userName, String userAvatar) {
        if (mPhoneDialog == null) {
            mPhoneDialog = new PhoneDialog(this);
        }

        mPhoneDialog.setPositiveListener("呼叫用户", new PhoneDialog.OnPositiveListener() {
            @Override
            public void onClick(PhoneDialog dialog) {
                dialog.dismiss();
            }
        });
        mPhoneDialog.show();
        mPhoneDialog.setData(phone, userName, userAvatar);
    }


    /**
     * The listener is set again on every open, so it captures the current type and id and a reused
     * dialog acts on the latest order. For example, tapping No on order "A" passes type 1, and
     * confirming then calls goRefundOrder("A"). Any type other than 0 or 1 only dismisses the
     * dialog.
     */
    public void OrderStatusDialog(int type, String id, String title, String content) {
        if (mOrderStatusDialog == null) {
            mOrderStatusDialog = new OrderStatusDialog(this);
        }

        mOrderStatusDialog.setPositiveListener("确定", new OrderStatusDialog.OnPositiveListener() {
            @Override
            public void onClick(OrderStatusDialog dialog) {
                if (type==0){
                    goFinish(id);
                }else if (type==1){
                    goRefundOrder(id);
                }

                dialog.dismiss();
            }
        });
        mOrderStatusDialog.setNegativeListener("取消", new OrderStatusDialog.OnNegativeListener() {
            @Override
            public void onClick(OrderStatusDialog dialog) {
                dialog.dismiss();
            }
        });
        mOrderStatusDialog.show();
        mOrderStatusDialog.setData(title, content);
    }

    /**
     * On success the search runs again so the list reflects the finished order. On a failure code
     * or an error, a toast appears and the loading dialog is dismissed.
     */
    private void goFinish(String orderId) {
        apiGo(api().goFinish(Config.TOKEN,orderId), new OnResponse<BaseBean<String>>() {
            @Override
            public void onNext(BaseBean<String> body) {
                if (body.isCodeSuccess()){
                    searchMajorOrderList();
                }else {
                    showToast(body.getMsg());
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                showServerErrorToast();
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Follows the same path as goFinish, but calls the refund endpoint for the order.
     */
    private void goRefundOrder(String orderId) {
        apiGo(api().goRefundOrder(Config.TOKEN,orderId), new OnResponse<BaseBean<String>>() {
            @Override
            public void onNext(BaseBean<String> body) {
                if (body.isCodeSuccess()){
                    searchMajorOrderList();
                }else {
                    showToast(body.getMsg());
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                showServerErrorToast();
                dismissLoadingDialog();
            }
        });
    }
}
