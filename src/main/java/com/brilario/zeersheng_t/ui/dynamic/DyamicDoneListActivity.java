/*
 * Shows a paged, pull-to-refresh list of ZuxunDynamicBean records, each page fetched by
 * getMajorCommentList. The page counter is shared state: a refresh resets it to 1 so the next
 * response clears the adapter, and each non-empty response advances it so load-more asks for the
 * following page. Row actions from DynamicDoneAdapter open the history or report screen, or fill a
 * reused phone or extra-time dialog. Tapping the empty-data view starts a refresh.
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
import com.brilario.zeersheng_t.ui.main.adapter.DynamicDoneAdapter;
import com.brilario.zeersheng_t.ui.main.bean.ZixunDynamicPage;
import com.brilario.zeersheng_t.ui.main.bean.ZuxunDynamicBean;
import com.brilario.zeersheng_t.ui.main.report.ReportActivity;
import com.brilario.zeersheng_t.view.TitleBar;
import com.brilario.zeersheng_t.view.dialog.ExtraTimeDialog;
import com.brilario.zeersheng_t.view.dialog.PhoneDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DyamicDoneListActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rv)
    RecyclerView rv_dynamic;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data)
    TextView no_data;

    DynamicDoneAdapter mDynamicAdapter;
    /**
     * Starts at page 1 with size 10 and gets the teacherId from the intent in initView.
     */
    ZixunDynamicPage mZixunDynamicPage = new ZixunDynamicPage(1, 10);
    private PhoneDialog mPhoneDialog;
    /**
     * Read from the launching intent; 1 when the extra is absent.
     */
    int teacherId;
    private ExtraTimeDialog mExtraTimeDialog;
    /**
     * The next page to request: refresh resets it to 1, and it is incremented only when a response
     * brings records.
     */
    int page = 1;
    int pageSixe = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setTitleText("已完成咨询");
        teacherId = getIntent().getIntExtra("teacherId", 1);
        mZixunDynamicPage.setTeacherId(teacherId);

        // Every row action receives the row position and its record; these handlers use only the
        // record.
        mDynamicAdapter = new DynamicDoneAdapter(this, new DynamicDoneAdapter.ClickListener() {
            @Override
            public void onItemHistoryClick(int position, ZuxunDynamicBean data) {
                // The history screen gets the record's user id as its userId extra.
                Intent intent = new Intent(DyamicDoneListActivity.this, ConsultingHistoryActivity.class);
                intent.putExtra("userId", data.getUserId());
                startActivity(intent);
            }

            @Override
            public void onItemJiaShiClick(int position, ZuxunDynamicBean data) {
                // Both times must match yyyy-MM-dd HH:mm and are reduced to their HH:mm part (a
                // time of 14:05 gives "14:05") before being shown as the from and to range.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date startDate = format.parse(data.getDateStartTime());
                    String start = new SimpleDateFormat("HH:mm").format(startDate);
                    Date endDate = format.parse(data.getDateEndTime());
                    String end = new SimpleDateFormat("HH:mm").format(endDate);
                    extraTimeDialog("加时", data.getDateTime(), start, end, data.getPrice(), data);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onItemLianXiClick(int position, ZuxunDynamicBean data) {
                // The contact dialog is filled from the record's phone number, name and avatar.
                PhoneDialog(data.getTel(), data.getUserName(), data.getUserAvatar());
            }

            @Override
            public void onItemJuBaoClick(int position, ZuxunDynamicBean data) {
                Intent intent = new Intent(DyamicDoneListActivity.this, ReportActivity.class);
                // The whole record goes along as the data extra, so ZuxunDynamicBean must be
                // Serializable or Parcelable for this putExtra call.
                intent.putExtra("data", data);
                startActivity(intent);
            }
        });
        rv_dynamic.setLayoutManager(new LinearLayoutManager(this));
        rv_dynamic.setAdapter(mDynamicAdapter);

        // First load, using page 1.
        getMajorCommentList();
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests the current page, which the last non-empty response has
                // already advanced.
                getMajorCommentList();
            }

            @Override
            public void onRefresh( RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response clear old rows before adding, so the list is
                // replaced rather than appended.
                page = 1;
                getMajorCommentList();
            }
        });

    }
    @OnClick({R.id.no_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.no_data:
                showLoadingDialog("加载中...");
                // A programmatic refresh runs onRefresh, reloading from page 1; the loading dialog
                // is closed when that request finishes.
                refreshLayout.autoRefresh(0,100, 1, false);
                break;
        }
    }

    /**
     * A single dialog is reused; each call replaces both listeners, and both buttons only dismiss.
     */
    public void extraTimeDialog(String text, String time, String from, String to, String orderFee, ZuxunDynamicBean data) {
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
        // The data is set after show(); keep this order when changing it.
        mExtraTimeDialog.setData(text, time, from, to, orderFee, data);

    }
    private void getMajorCommentList() {
        // Sends the token, the page number and the page size, all as strings.
        apiGo(api().getMajorCommentList(Config.TOKEN, String.valueOf(page), String.valueOf(pageSixe)), new OnResponse<BaseBean<BaseListBean<ZuxunDynamicBean>>>() {
            @Override
            public void onNext(BaseBean<BaseListBean<ZuxunDynamicBean>> bean) {
                if (bean.isCodeSuccess()) {
                    // Clearing only on page 1 keeps refresh as a replace and load-more as an
                    // append.
                    if (page == 1) {
                        mDynamicAdapter.clearDataList();
                    }
                    // An empty page leaves page unchanged, so the next load-more asks for the same
                    // page again.
                    if (bean.getData().getRecords().size() > 0) {
                        page++;
                        mDynamicAdapter.addDataList(bean.getData().getRecords());
                    }

                    // Both indicators are stopped whichever gesture started the request.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    // The empty view depends on the adapter's total rows, not on this page: with
                    // 10 rows loaded, an empty next page keeps the list visible.
                    if (mDynamicAdapter.getDataList().size()==0){
                        no_data.setVisibility(View.VISIBLE);
                    }else {
                        no_data.setVisibility(View.GONE);
                    }
                } else {
                    // A non-success code shows the server message and leaves the rows and page as
                    // they were.
                    showToast(bean.getMsg());
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
                // Called on every success and failure-code path, even when no loading dialog was
                // opened.
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                // A network failure gets the same cleanup, and the loaded rows stay untouched.
                showServerErrorToast();
                dismissLoadingDialog();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }
    /**
     * A single dialog is reused across taps; the positive button is rebound each time and only
     * dismisses.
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
