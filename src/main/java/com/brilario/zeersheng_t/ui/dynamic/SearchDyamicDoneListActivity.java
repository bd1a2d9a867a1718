/*
 * Shows completed consultation orders that match a search term from the launching intent, with row
 * actions for extra time, contacting the user, reporting and viewing history. searchMajorOrderList
 * is the only loader: initView calls it once and pull-to-refresh calls it again, and each success
 * replaces the list. Load-more is turned off and there is no paging state, so every request sends
 * the same token and search term. Dialogs are created once and get new listeners each time they
 * are shown.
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
import com.brilario.zeersheng_t.ui.main.adapter.DynamicDoneAdapter;
import com.brilario.zeersheng_t.ui.main.bean.SearchZuxunDynamicBean;
import com.brilario.zeersheng_t.ui.main.bean.ZixunDynamicPage;
import com.brilario.zeersheng_t.ui.main.bean.ZuxunDynamicBean;
import com.brilario.zeersheng_t.ui.main.report.ReportActivity;
import com.brilario.zeersheng_t.view.TitleBar;
import com.brilario.zeersheng_t.view.dialog.ExtraTimeDialog;
import com.brilario.zeersheng_t.view.dialog.PhoneDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 已完成列表
 */
public class SearchDyamicDoneListActivity extends BaseActivity {
    /**
     * Bound by SearchDyamicDoneListActivity_ViewBinding; the layout is shared with other lists,
     * but no_data is not bound here.
     */
    @BindView(R.id.rv)
    RecyclerView rv_dynamic;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    int teacherId;
    DynamicDoneAdapter mDynamicAdapter;
    private PhoneDialog mPhoneDialog;
    ZixunDynamicPage mZixunDynamicPage = new ZixunDynamicPage(1, 10);
    private ExtraTimeDialog mExtraTimeDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Only pull-to-refresh reaches the listener below, although onLoadMore would run the same
        // search.
        refreshLayout.setEnableLoadMore(false);
        titleBar.setTitleText("已完成咨询");
        // Falls back to 1 when the intent has no teacherId extra.
        teacherId = getIntent().getIntExtra("teacherId", 1);
        mZixunDynamicPage.setTeacherId(teacherId);
        mDynamicAdapter = new DynamicDoneAdapter(this, new DynamicDoneAdapter.ClickListener() {
            @Override
            public void onItemHistoryClick(int position, ZuxunDynamicBean data) {
                Intent intent = new Intent(SearchDyamicDoneListActivity.this, ConsultingHistoryActivity.class);
                intent.putExtra("userId",data.getUserId());
                startActivity(intent);
            }

            @Override
            public void onItemJiaShiClick(int position, ZuxunDynamicBean data) {
                // Start and end are parsed with this full pattern and reformatted to time of day;
                // a value ending in 14:30 yields "14:30". Parsing and formatting both use the
                // default time zone, so the clock time is unchanged.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date startDate = simpleDateFormat.parse(data.getDateStartTime());
                    String start = new SimpleDateFormat("HH:mm").format(startDate);

                    Date endDate = simpleDateFormat.parse(data.getDateEndTime());
                    String end = new SimpleDateFormat("HH:mm").format(endDate);
                    // If either time fails to parse, the ParseException is caught and no dialog is
                    // shown.
                    extraTimeDialog("加时", data.getDateTime(), start, end, data.getPrice(),data);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onItemLianXiClick(int position, ZuxunDynamicBean data) {
                PhoneDialog(data.getTel(), data.getUserName(), data.getUserAvatar());
            }

            @Override
            public void onItemJuBaoClick(int position, ZuxunDynamicBean data) {
                Intent intent = new Intent(SearchDyamicDoneListActivity.this, ReportActivity.class);
                // Passes the whole bean under "data", which the putExtra overloads accept only
                // because ZuxunDynamicBean is Parcelable or Serializable.
                intent.putExtra("data",data);
                startActivity(intent);
            }

        });
        rv_dynamic.setLayoutManager(new LinearLayoutManager(this));
        rv_dynamic.setAdapter(mDynamicAdapter);

        // These two empty beans are the initial rows; they stay until a successful search clears
        // the adapter.
        mDynamicAdapter.addData(new ZuxunDynamicBean());
        mDynamicAdapter.addData(new ZuxunDynamicBean());
        searchMajorOrderList();
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                searchMajorOrderList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reruns the same query, because the search term comes from the unchanged intent.
                searchMajorOrderList();
            }
        });
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.no_data:
                break;
        }
    }
    //加时弹窗
    public void extraTimeDialog(String text, String time, String from, String to, String orderFee, ZuxunDynamicBean bean) {
        if (mExtraTimeDialog == null) {
            mExtraTimeDialog = new ExtraTimeDialog(this);
        }
        mExtraTimeDialog.setPositiveListener("确定", new ExtraTimeDialog.OnPositiveListener() {
            @Override
            public void onClick(ExtraTimeDialog dialog) {
                dialog.dismiss();
            }
        });
        mExtraTimeDialog.setNegativeListener("取消", new ExtraTimeDialog.OnNegativeListener() {
            @Override
            public void onClick(ExtraTimeDialog dialog) {
                dialog.dismiss();
            }
        });
        mExtraTimeDialog.show();
        mExtraTimeDialog.setData(text, time, from, to, orderFee,bean);
    }

    /**
     * 已完成资讯订单搜索
     */
    private void searchMajorOrderList() {
        // Reads the search extra on each call; getStringExtra returns null when the intent has
        // none.
        apiGo(api().searchMajorOrderList(Config.TOKEN, getIntent().getStringExtra("search")), new OnResponse<BaseBean<SearchZuxunDynamicBean>>() {
            @Override
            public void onNext(BaseBean<SearchZuxunDynamicBean> response) {
                if (response.isCodeSuccess()) {
                    // Each success replaces the whole list with the records returned by getDynamicGroup2().
                    mDynamicAdapter.clearDataList();
                    mDynamicAdapter.addDataList(response.getData().getDynamicGroup2());
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();

                } else {
                    // On failure the current rows, including the initial placeholders, stay in
                    // place.
                    showToast(response.getMsg());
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
     * Same reused phone dialog as in the reply list: the call button only closes it.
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

}
