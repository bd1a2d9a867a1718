/*
 * Shows the teacher's consultation orders that are waiting for a reply as a paged, pull-to-refresh
 * list, and lets the teacher finish or cancel an order from a row. getMajorOrderList is the one
 * loader: initView calls it once, the refresh listener resets page to 1 before calling it,
 * load-more calls it with the current page, and both order actions reset page and call it after
 * the server accepts them. The shared page field only advances when a response brings records, and
 * a page-1 response clears the adapter first. Row taps open dialogs that are created once and get
 * fresh listeners on each show.
 */
package com.brilario.zeersheng_t.ui.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.brilario.zeersheng_t.ui.main.ConsultingHistoryActivity;
import com.brilario.zeersheng_t.ui.main.adapter.DynamicAdapter;
import com.brilario.zeersheng_t.ui.main.bean.ZixunDynamicPage;
import com.brilario.zeersheng_t.ui.main.bean.ZuxunDynamicBean;
import com.brilario.zeersheng_t.view.TitleBar;
import com.brilario.zeersheng_t.view.dialog.ClockDialog;
import com.brilario.zeersheng_t.view.dialog.OrderStatusDialog;
import com.brilario.zeersheng_t.view.dialog.PhoneDialog;

/**
 * 待回复咨询列表
 */
public class DyamicWaitReplyListActivity extends BaseActivity {
    /**
     * Filled by DyamicWaitReplyListActivity_ViewBinding from the layout that getLayoutId returns;
     * each of these ids must exist in it.
     */
    @BindView(R.id.rv)
    RecyclerView rv_dynamic;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * no_data is both the empty-list indicator and a retry button; see onViewClicked.
     */
    @BindView(R.id.no_data)
    TextView no_data;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    int teacherId;
    DynamicAdapter mDynamicAdapter;
    ZixunDynamicPage mZixunDynamicPage = new ZixunDynamicPage(1, 10);
    /**
     * page is the 1-based next page to request and pageSixe is the page size, 10; both are sent to
     * the server as strings.
     */
    int page = 1, pageSixe = 10;
    /**
     * Each dialog is created on first use and reused afterwards.
     */
    private OrderStatusDialog mOrderStatusDialog;
    private PhoneDialog mPhoneDialog;
    private ClockDialog mClockDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setTitleText("待回复咨询");
        // Falls back to 1 when the launching intent carries no teacherId extra.
        teacherId = getIntent().getIntExtra("teacherId", 1);
        mZixunDynamicPage.setTeacherId(teacherId);
        // Every callback gets the tapped row's bean; the yes and no taps map to types 0 (finish)
        // and 1 (cancel with refund), which OrderStatusDialog dispatches on.
        mDynamicAdapter = new DynamicAdapter(this, new DynamicAdapter.DyamicClickListener() {
            @Override
            public void onItemDyamicClockClick(int position, ZuxunDynamicBean data) {
                ClockDialog();
            }

            @Override
            public void onItemDyamicPhoneClick(int position, ZuxunDynamicBean data) {
                PhoneDialog(data.getTel(), data.getUserName(), data.getUserAvatar());
            }

            @Override
            public void onItemDyamicYesClick(int type,ZuxunDynamicBean data) {
                OrderStatusDialog(0, data.getOrderId(), "结束咨询", "本订单是否已提前完成？");
            }

            @Override
            public void onItemDyamicNoClick(int type,ZuxunDynamicBean data) {
                OrderStatusDialog(1, data.getOrderId(), "取消订单", "1.取消订单前，请联系用户且得到同意；\n" +
                        "2.教师主动取消订单，将全额退款，且系统会自动赠送用户1张优惠券。");
            }

            @Override
            public void onItemDyamicHistoryClick(int position, ZuxunDynamicBean data) {
                // Opens ConsultingHistoryActivity with the row's user id under the "userId" key.
                Intent intent = new Intent(DyamicWaitReplyListActivity.this, ConsultingHistoryActivity.class);
                intent.putExtra("userId", data.getUserId());
                startActivity(intent);
            }

            @Override
            public void onItemDyamicQuestionClick(int position, ZuxunDynamicBean data) {

            }

        });
        rv_dynamic.setLayoutManager(new LinearLayoutManager(this));
        rv_dynamic.setAdapter(mDynamicAdapter);
        // page is still 1 here, so the loader clears the adapter before adding the first rows.
        getMajorOrderList();
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses page as the last non-empty response left it, so there is no reset here.
                getMajorOrderList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the loader clear the adapter and start over; without it a
                // refresh would append the next page to the old rows.
                page = 1;
                getMajorOrderList();
            }
        });
    }

    @OnClick({R.id.no_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.no_data:
                // The loading dialog is dismissed by getMajorOrderList's callbacks once the
                // refresh started below completes.
                showLoadingDialog("加载中...");
                // Arguments are a 0 ms delay, a 100 ms animation, drag rate 1 and animationOnly
                // false; with animationOnly false the layout calls the onRefresh listener set in
                // initEvent, which resets page and reloads.
                refreshLayout.autoRefresh(0, 100, 1f, false);
                break;
        }
    }

    /**
     * 待回复咨询订单
     */
    private void getMajorOrderList() {
        apiGo(api().getMajorOrderList(Config.TOKEN, String.valueOf(page), String.valueOf(pageSixe)), new OnResponse<BaseBean<BaseListBean<ZuxunDynamicBean>>>() {
            @Override
            public void onNext(BaseBean<BaseListBean<ZuxunDynamicBean>> response) {
                if (response.isCodeSuccess()) {
                    // A page-1 response replaces the list instead of appending to it.
                    if (page == 1) {
                        mDynamicAdapter.clearDataList();
                    }
                    // Example: page 1 returns 10 records, so page becomes 2 and the rows are
                    // appended; a later load-more that returns 0 records leaves page at 2 and the
                    // list unchanged, so the next load-more asks for page 2 again.
                    if (response.getData().getRecords().size() > 0) {
                        page++;
                        mDynamicAdapter.addDataList(response.getData().getRecords());
                    }
                    // Both finish calls run whichever gesture started the request, because refresh
                    // and load-more share this loader.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    // Checks the adapter's total rather than this response, so an empty later page
                    // keeps the earlier rows and hides no_data.
                    if (mDynamicAdapter.getDataList().size() == 0){
                        no_data.setVisibility(View.VISIBLE);
                    }else {
                        no_data.setVisibility(View.GONE);
                    }

                } else {
                    // A server-side failure keeps the current rows and page.
                    showToast(response.getMsg());
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                // On a transport error the rows and page stay as they were; only the toast, dialog
                // and refresh animations are handled.
                showServerErrorToast();
                dismissLoadingDialog();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Listeners are replaced on every call, so the single reused dialog acts on the type and id of
     * the most recent tap.
     */
    public void OrderStatusDialog(int type, String id, String title, String content) {
        if (mOrderStatusDialog == null) {
            mOrderStatusDialog = new OrderStatusDialog(this);
        }
        mOrderStatusDialog.setPositiveListener("确定", new OrderStatusDialog.OnPositiveListener() {
            @Override
            public void onClick(OrderStatusDialog dialog) {
                // Any type other than 0 or 1 only closes the dialog.
                if (type == 0) {// 0 结束咨询 1 取消订单
                    goFinish(id);
                } else if (type == 1) {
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
        // Title and content are applied on every call, replacing the previous order's text.
        mOrderStatusDialog.setData(title, content);
    }

    /**
     * 结束咨询(完成)
     */
    private void goFinish(String id) {
        // On success page is reset and the list reloaded, and the loader's callback dismisses the
        // loading dialog; on failure it is dismissed here because no reload follows.
        apiGo(api().goFinish(Config.TOKEN, id), new OnResponse<BaseBean<String>>() {
            @Override
            public void onNext(BaseBean<String> response) {
                if (response.isCodeSuccess()) {
                    page = 1;
                    getMajorOrderList();
                } else {
                    showToast(response.getMsg());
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
     * 教师取消订单(退款)
     */
    private void goRefundOrder(String id) {
        // Follows the same success and failure handling as goFinish, differing only in the
        // endpoint called.
        apiGo(api().goRefundOrder(Config.TOKEN, id), new OnResponse<BaseBean<String>>() {
            @Override
            public void onNext(BaseBean<String> response) {
                if (response.isCodeSuccess()) {
                    page = 1;
                    getMajorOrderList();
                } else {
                    showToast(response.getMsg());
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
     * The "呼叫用户" button only closes the reused dialog; the row's phone, name and avatar are set
     * after show.
     */
    public void PhoneDialog(String tel, String userName, String userAvatar) {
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
        mPhoneDialog.setData(tel, userName, userAvatar);
    }

    /**
     * Takes no row data; the reused dialog's confirm button only closes it.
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
}
