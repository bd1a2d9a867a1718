/*
 * Drives the home tab: it shows in-progress consultations with a count badge, consultations
 * awaiting review or done, open appointment times for one of three weeks, and a cost-trend chart.
 * Each section is filled by its own server request, and onUIRefresh fires all four. onUIRefresh
 * runs on every resume and whenever a HomeRefreshEvent is posted; goFinish and goRefundOrder post
 * one after the server accepts an order change. Pull-to-refresh first clears four completion flags
 * through startRefresh, each request's reply or error then sets its own flag through
 * finishRefresh, and the refresh spinner stops once all four are set. Appointment times are cached
 * per week in three lists, and the week tabs swap which list the adapter shows.
 */
package com.brilario.zeersheng_t.ui.main.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseFragment;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.base.ItemDivider;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.net.BaseListBean;
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.ui.dynamic.DyamicDoneListActivity;
import com.brilario.zeersheng_t.ui.dynamic.DyamicWaitReplyListActivity;
import com.brilario.zeersheng_t.ui.education.EducationActivity;
import com.brilario.zeersheng_t.ui.main.ConsultingHistoryActivity;
import com.brilario.zeersheng_t.ui.main.PersonalizedCustomizationActivity;
import com.brilario.zeersheng_t.ui.main.adapter.DynamicAdapter;
import com.brilario.zeersheng_t.ui.main.adapter.DynamicDoneAdapter;
import com.brilario.zeersheng_t.ui.main.adapter.PartTimeAdapter;
import com.brilario.zeersheng_t.ui.main.bean.ConsultingTrendsBean;
import com.brilario.zeersheng_t.ui.main.bean.PartTimeBean;
import com.brilario.zeersheng_t.ui.main.bean.ZuxunDynamicBean;
import com.brilario.zeersheng_t.ui.main.event.HomeRefreshEvent;
import com.brilario.zeersheng_t.ui.main.report.ReportActivity;
import com.brilario.zeersheng_t.ui.message.MessageListActivity;
import com.brilario.zeersheng_t.ui.search.SearchActivity;
import com.brilario.zeersheng_t.utils.DebugLog;
import com.brilario.zeersheng_t.utils.ScreenUtil;
import com.brilario.zeersheng_t.view.CurveLineChartView;
import com.brilario.zeersheng_t.view.dialog.ClockDialog;
import com.brilario.zeersheng_t.view.dialog.ExtraTimeDialog;
import com.brilario.zeersheng_t.view.dialog.OrderStatusDialog;
import com.brilario.zeersheng_t.view.dialog.PhoneDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment1 extends BaseFragment {
    /**
     * Badge for in-progress orders, filled by getMajorOrderList; it becomes INVISIBLE, keeping its
     * space, when the total is zero.
     */
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_dynamic)
    RecyclerView rv_dynamic;
    @BindView(R.id.rv_done)
    RecyclerView rv_done;
    @BindView(R.id.rv_time)
    RecyclerView rv_time;
    @BindView(R.id.line_chart)
    CurveLineChartView lineChart;
    /**
     * Empty-state labels: no_data_wait shows when the in-progress list comes back empty, and
     * no_data_done when the awaiting-review or done list does.
     */
    @BindView(R.id.no_data_wait)
    TextView no_data_wait;
    @BindView(R.id.no_data_done)
    TextView no_data_done;
    /**
     * The three week tabs; the selected one is drawn in the accent colour and the other two in
     * black.
     */
    @BindView(R.id.tv_week1)
    TextView tv_week1;
    @BindView(R.id.tv_week2)
    TextView tv_week2;
    @BindView(R.id.tv_week3)
    TextView tv_week3;
    DynamicAdapter mDynamicAdapter;
    DynamicDoneAdapter mDynamicDoneAdapter;
    PartTimeAdapter mPartTimeAdapter;
    /**
     * One completion flag per home request, numbered as finishRefresh expects: 1 in-progress
     * orders, 2 cost trend, 3 awaiting-review or done list, 4 appointment times.
     */
    private boolean isApi1Finish = false;
    private boolean isApi2Finish = false;
    private boolean isApi3Finish = false;
    private boolean isApi4Finish = false;
    /**
     * Selected week tab, 1 to 3. onRefresh and onUIRefresh request appointment times for this
     * week, and appointmentTime reloads the adapter only when a reply's week equals it.
     */
    int weektype=1;

    /**
     * Each dialog is created on first use and kept, so later calls set listeners and data on the
     * same instance.
     */
    private ExtraTimeDialog mExtraTimeDialog;
    private OrderStatusDialog mOrderStatusDialog;
    private ClockDialog mClockDialog;
    private PhoneDialog mPhoneDialog;
    /**
     * Per-week caches of appointment times: One, Two and Three match weektype 1, 2 and 3.
     * appointmentTime refills them in place, so each list object stays the same for the whole life
     * of the fragment.
     */
    List<PartTimeBean> mPartListOne=new ArrayList<>();
    List<PartTimeBean> mPartListTwo=new ArrayList<>();
    List<PartTimeBean> mPartListThree=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registering here lets onUIRefresh receive HomeRefreshEvent, including the events this
        // fragment posts itself after an order change.
        EventBus.getDefault().register(this);
        mPartTimeAdapter = new PartTimeAdapter(getActivity());
        rv_time.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_time.setAdapter(mPartTimeAdapter);
        // Starts the time list from the week-one cache, which stays empty until the first reply
        // for week 1 arrives.
        mPartTimeAdapter.clearDataList();
        mPartTimeAdapter.addDataList(mPartListOne);
        // Row actions for the awaiting-review or done list: history, extra time, contact and
        // report.
        mDynamicDoneAdapter = new DynamicDoneAdapter(getActivity(), new DynamicDoneAdapter.ClickListener() {
            @Override
            public void onItemHistoryClick(int position, ZuxunDynamicBean bean) {
                //咨询历史
                Intent intent = new Intent(getActivity(), ConsultingHistoryActivity.class);
                // ConsultingHistoryActivity is launched with only the user's id, under the key
                // userId.
                intent.putExtra("userId", bean.getUserId());
                startActivity(intent);
            }

            @Override
            public void onItemJiaShiClick(int position, ZuxunDynamicBean bean) {
                DebugLog.e("ajishia==="+bean.toString());
                // Both stamps are parsed with the yyyy-MM-dd HH:mm pattern and re-formatted to
                // hours and minutes only; a start stamp whose time part is 14:05 yields "14:05".
                // If either stamp does not match the pattern, parse throws ParseException, the
                // trace is printed and no dialog opens.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
                try {
                    Date startDate = dateFormat.parse(bean.getDateStartTime());

                    // 仅显示时间部分（时分）
                    String hourAndMinute = timeFormat.format(startDate);
                    Date endDate = dateFormat.parse(bean.getDateEndTime());
                    String endHourAndMinute = timeFormat.format(endDate);
                    // The dialog gets the date string as delivered, the two trimmed times, the
                    // price and the whole bean.
                    extraTimeDialog("加时", bean.getDateTime(), hourAndMinute, endHourAndMinute, bean.getPrice(),bean);
                } catch (ParseException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onItemLianXiClick(int position, ZuxunDynamicBean bean) {
                PhoneDialog(bean.getTel(), bean.getUserName(), bean.getUserAvatar());
            }

            @Override
            public void onItemJuBaoClick(int position, ZuxunDynamicBean bean) {
                Intent intent = new Intent(getActivity(), ReportActivity.class);
                // The whole bean is passed under the key data rather than single fields.
                intent.putExtra("data", bean);
                startActivity(intent);
            }
        });
        rv_done.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_done.setAdapter(mDynamicDoneAdapter);
        // Puts a 12 dp gap, converted to pixels, between rows of the done list.
        rv_done.addItemDecoration(new ItemDivider(ScreenUtil.dp2px(12), 0, 0, true, true));

        // Row actions for the in-progress list; the question action does nothing here.
        mDynamicAdapter = new DynamicAdapter(getActivity(), new DynamicAdapter.DyamicClickListener() {
            @Override
            public void onItemDyamicClockClick(int position, ZuxunDynamicBean bean) {
                //打卡签到
                ClockDialog();
            }

            @Override
            public void onItemDyamicPhoneClick(int position, ZuxunDynamicBean bean) {
                PhoneDialog(bean.getTel(), bean.getUserName(), bean.getUserAvatar());
            }

            @Override
            public void onItemDyamicYesClick(int position, ZuxunDynamicBean bean) {
                //结束咨询
                OrderStatusDialog(0, bean.getOrderId(), "结束咨询", "本订单是否已提前完成？");
            }

            @Override
            public void onItemDyamicNoClick(int position, ZuxunDynamicBean bean) {
                //取消订单
                OrderStatusDialog(1, bean.getOrderId(), "取消订单", "1.取消订单前，请联系用户且得到同意；\n" +
                        "2.教师主动取消订单，将全额退款，且系统会自动赠送用户1张优惠券。");
            }

            @Override
            public void onItemDyamicHistoryClick(int position, ZuxunDynamicBean bean) {
                //咨询历史
                Intent intent = new Intent(getActivity(), ConsultingHistoryActivity.class);
                intent.putExtra("userId", bean.getUserId());
                startActivity(intent);
            }

            @Override
            public void onItemDyamicQuestionClick(int position, ZuxunDynamicBean bean) {
            }
        });
        rv_dynamic.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_dynamic.setAdapter(mDynamicAdapter);
        // Clicking tv_week1 goes through the tv_week1 case of onViewClicked, which colours the
        // tabs, sets weektype to 1 and requests this week's times.
        tv_week1.performClick();
        //咨询成本趋势
        consultingCostTrends();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passing null is fine because onUIRefresh ignores its argument; every return to this
        // screen reloads all four sections.
        onUIRefresh(null);
        DebugLog.e("1onResume===");
    }

    @Override
    public void initEvent() {
        // Only pull-down refresh is used; load-more is switched off, so onLoadMore stays empty.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Flags must be cleared before the four requests start, so the spinner waits for
                // this round's replies rather than flags left over from an earlier one.
                startRefresh();
                //学科，咨询中
                getMajorOrderList();
                //待评价 已完成
                getMajorCommentList();
                //预约时间
                appointmentTime(weektype);
                //咨询成本趋势
                consultingCostTrends();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
    }

    /**
     * no_data_wait and no_data_done are bound too. No case below matches them, so their clicks do
     * nothing here.
     */
    @OnClick({R.id.tv_more_reply,R.id.iv_more_reply, R.id.tv_more_done,R.id.iv_more_done,R.id.ll_search, R.id.tv_personality,R.id.iv_personality_reply, R.id.iv_education_account, R.id.iv_message, R.id.tv_week1, R.id.tv_week2, R.id.tv_week3, R.id.no_data_wait, R.id.no_data_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                //搜索
                goActivity(SearchActivity.class);
                break;
            // Icon and text share one case, so either opens the same list.
            case R.id.iv_more_reply:
            case R.id.tv_more_reply:
                //更多 咨询中
                goActivity(DyamicWaitReplyListActivity.class);
                break;
            case R.id.iv_more_done:
            case R.id.tv_more_done:
                //更多 待评价 已完成
                goActivity(DyamicDoneListActivity.class);
                break;
            case R.id.iv_personality_reply:
            case R.id.tv_personality:
                //个性化设置
                goActivity(PersonalizedCustomizationActivity.class);
                break;
            case R.id.iv_education_account:
                //教育账户
                goActivity(EducationActivity.class);
                break;
            case R.id.iv_message:
                //消息
                goActivity(MessageListActivity.class);
                break;
            case R.id.tv_week1:
                // The selected tab is drawn in #1DACEE and the other two in black.
                tv_week1.setTextColor(Color.parseColor("#1DACEE"));
                tv_week2.setTextColor(Color.parseColor("#000000"));
                tv_week3.setTextColor(Color.parseColor("#000000"));
                //本周
                weektype=1;
                // Shows the cached week-one list at once; appointmentTime then replaces it when
                // the server replies.
                mPartTimeAdapter.clearDataList();
                mPartTimeAdapter.addDataList(mPartListOne);
                appointmentTime(weektype);
                break;
            case R.id.tv_week2:
                tv_week2.setTextColor(Color.parseColor("#1DACEE"));
                tv_week1.setTextColor(Color.parseColor("#000000"));
                tv_week3.setTextColor(Color.parseColor("#000000"));
                //下周
                weektype=2;
                mPartTimeAdapter.clearDataList();
                mPartTimeAdapter.addDataList(mPartListTwo);
                appointmentTime(weektype);
                break;
            case R.id.tv_week3:
                tv_week3.setTextColor(Color.parseColor("#1DACEE"));
                tv_week2.setTextColor(Color.parseColor("#000000"));
                tv_week1.setTextColor(Color.parseColor("#000000"));
                //下下周
                weektype=3;
                mPartTimeAdapter.clearDataList();
                mPartTimeAdapter.addDataList(mPartListThree);
                appointmentTime(weektype);
                break;
        }
    }

    /**
     * Runs on the main thread whichever thread posted the event. It does not call startRefresh, so
     * flags set in an earlier round stay set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIRefresh(HomeRefreshEvent event) {
        //学科，咨询中
        getMajorOrderList();
        //待评价 已完成
        getMajorCommentList();
        //预约时间
        appointmentTime(weektype);
        //咨询成本趋势
        consultingCostTrends();
    }

    /**
     * The positive button only closes the dialog; its listener is set again on every call, and the
     * contact data is applied after show.
     */
    public void PhoneDialog(String tel, String userName, String userAvatar) {
        if (mPhoneDialog == null) {
            mPhoneDialog = new PhoneDialog(getActivity());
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
     * Shows the clock-in dialog, whose confirm button only closes it.
     */
    public void ClockDialog() {
        if (mClockDialog == null) {
            mClockDialog = new ClockDialog(getActivity());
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
     * type selects the confirm action: 0 ends the order through goFinish, 1 cancels it through
     * goRefundOrder, and any other value only closes the dialog. The listener is rebuilt on each
     * call, capturing this call's type and id, so the reused dialog acts on the order last tapped.
     */
    public void OrderStatusDialog(int type, String id, String btn, String message) {
        if (mOrderStatusDialog == null) {
            mOrderStatusDialog = new OrderStatusDialog(getActivity());
        }
        mOrderStatusDialog.setPositiveListener("确定", new OrderStatusDialog.OnPositiveListener() {
            @Override
            public void onClick(OrderStatusDialog dialog) {
                if (type == 0) {//结束咨询
                    goFinish(id);
                } else if (type == 1) {//退款
                    goRefundOrder(id);
                }
                // The dialog closes right after the request starts, without waiting for its reply.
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
        mOrderStatusDialog.setData(btn, message);
    }

    /**
     * Both buttons only close the dialog; the title, date, times, price and bean are handed over
     * after show.
     */
    public void extraTimeDialog(String title, String date, String startTime, String endTime, String price,ZuxunDynamicBean data) {
        if (mExtraTimeDialog == null) {
            mExtraTimeDialog = new ExtraTimeDialog(getActivity());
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
        mExtraTimeDialog.setData(title, date, startTime, endTime, price,data);
    }

    private void getMajorOrderList() {
        // Fills the in-progress list and badge; both its reply and its error set flag 1.
        apiGo(api().getMajorOrderList(Config.TOKEN, "1", "3"), new OnResponse<BaseBean<BaseListBean<ZuxunDynamicBean>>>() {
            @Override
            public void onNext(BaseBean<BaseListBean<ZuxunDynamicBean>> baseBean) {
                DebugLog.e("请求==getMajorOrderList");
                if (baseBean.isCodeSuccess()) {
                    // The badge uses getTotal from the reply rather than the number of records put
                    // in the list.
                    if (baseBean.getData().getTotal() > 0) {
                        tv_num.setText(String.valueOf(baseBean.getData().getTotal()));
                        tv_num.setVisibility(View.VISIBLE);
                    } else {
                        tv_num.setVisibility(View.INVISIBLE);
                    }
                    // Clearing first replaces the rows instead of appending them to the previous
                    // reply's rows.
                    mDynamicAdapter.clearDataList();
                    mDynamicAdapter.addDataList(baseBean.getData().getRecords());
                    refreshLayout.finishRefresh();
                    // The empty label is judged from the adapter's list after the reload, so an
                    // empty records list shows no_data_wait.
                    if (mDynamicAdapter.getDataList().size() == 0) {
                        no_data_wait.setVisibility(View.VISIBLE);
                    } else {
                        no_data_wait.setVisibility(View.GONE);
                    }
                } else {
                    showToast(baseBean.getMsg());
                }
                // Flag 1 is set whether or not the code was a success, so a failed reply still
                // counts toward stopping the spinner.
                finishRefresh(1);
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoadingDialog();
                finishRefresh(1);
            }
        });
    }

    private void consultingCostTrends() {
        // Feeds the cost-trend chart; flag 2.
        apiGo(api().consultingCostTrends(Config.TOKEN), new OnResponse<BaseBean<List<ConsultingTrendsBean>>>() {
            @Override
            public void onNext(BaseBean<List<ConsultingTrendsBean>> baseBean) {
                if (baseBean.isCodeSuccess()) {
                    // The chart receives the list exactly as returned.
                    lineChart.setData(baseBean.getData());
                } else {
                    showToast(baseBean.getMsg());
                    dismissLoadingDialog();
                }
                // Flag 2 is set on both a successful and a failed code.
                finishRefresh(2);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                finishRefresh(2);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Uses the caller's type, not weektype, so a late reply still fills the right week cache; it
     * reloads the adapter only while its week's tab is still the chosen one. Config.TEACHERID must
     * hold a number, or parseInt throws before any request.
     */
    private void appointmentTime(int type) {
        // Subscribed here with work on an IO thread and results on the main thread, so the caches
        // and adapter change only on the UI thread.
        api().appointmentTime(Config.TOKEN, Integer.parseInt(Config.TEACHERID), type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseBean<List<PartTimeBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<PartTimeBean>> listBaseBean) {
                        // On a failed code the caches keep their old rows, yet flag 4 is still set
                        // below. If the user picks week 2 while the week-1 reply is in flight,
                        // that reply refills mPartListOne but leaves the adapter showing week 2.
                        if (listBaseBean.isCodeSuccess()) {
                            if (type==1){
                                // The cache is cleared and refilled in place before being given to
                                // resetDataList.
                                mPartListOne.clear();
                                mPartListOne.addAll(listBaseBean.getData());
                                if (weektype==type) mPartTimeAdapter.resetDataList(mPartListOne);
                            }
                            if (type==2){
                                mPartListTwo.clear();
                                mPartListTwo.addAll(listBaseBean.getData());
                                if (weektype==type) mPartTimeAdapter.resetDataList(mPartListTwo);
                            }
                            if (type==3){
                                mPartListThree.clear();
                                mPartListThree.addAll(listBaseBean.getData());
                                if (weektype==type) mPartTimeAdapter.resetDataList(mPartListThree);
                            }
                        }
                        // Flag 4 is set by every reply for any week, including the requests that
                        // week-tab clicks start outside a pull-to-refresh.
                        finishRefresh(4);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        finishRefresh(4);
                    }
                });
    }

    /**
     * Ends an order; on success, posting HomeRefreshEvent reloads this screen through onUIRefresh.
     * On a failed code the message is shown as a toast and the loading dialog is dismissed.
     */
    private void goFinish(String orderNo) {
        apiGo(api().goFinish(Config.TOKEN, orderNo), new OnResponse<BaseBean<String>>() {
            @Override
            public void onNext(BaseBean<String> baseBean) {
                if (baseBean.isCodeSuccess()) {
                    EventBus.getDefault().post(new HomeRefreshEvent());
                } else {
                    showToast(baseBean.getMsg());
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoadingDialog();
            }
        });
    }
    /**
     * Same flow as goFinish, but it cancels and refunds the order.
     */
    private void goRefundOrder(String orderNo) {
        apiGo(api().goRefundOrder(Config.TOKEN, orderNo), new OnResponse<BaseBean<String>>() {
            @Override
            public void onNext(BaseBean<String> baseBean) {
                if (baseBean.isCodeSuccess()) {
                    EventBus.getDefault().post(new HomeRefreshEvent());
                } else {
                    showToast(baseBean.getMsg());
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoadingDialog();
            }
        });
    }

    private void getMajorCommentList() {
        // Fills the awaiting-review or done list; both its reply and its error set flag 3.
        apiGo(api().getMajorCommentList(Config.TOKEN, "1", "3"), new OnResponse<BaseBean<BaseListBean<ZuxunDynamicBean>>>() {
            @Override
            public void onNext(BaseBean<BaseListBean<ZuxunDynamicBean>> baseBean) {
                if (baseBean.isCodeSuccess()) {
                    // Clearing first replaces the rows, and the empty label is then judged from
                    // the reloaded list.
                    mDynamicDoneAdapter.clearDataList();
                    mDynamicDoneAdapter.addDataList(baseBean.getData().getRecords());
                    if (mDynamicDoneAdapter.getDataList().size() == 0) {
                        no_data_done.setVisibility(View.VISIBLE);
                    } else {
                        no_data_done.setVisibility(View.GONE);
                    }
                } else {
                    showToast(baseBean.getMsg());
                }
                finishRefresh(3);
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                finishRefresh(3);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Called only at the start of a pull-to-refresh, so only that path waits for a fresh set of
     * four replies.
     */
    private void startRefresh() {
        isApi1Finish = false;
        isApi2Finish = false;
        isApi3Finish = false;
        isApi4Finish = false;
    }

    /**
     * An index other than 1 to 4 sets no flag but still runs the check.
     */
    private void finishRefresh(int index) {
        switch (index) {
            case 1:
                isApi1Finish = true;
                break;
            case 2:
                isApi2Finish = true;
                break;
            case 3:
                isApi3Finish = true;
                break;
            case 4:
                isApi4Finish = true;
                break;
        }
        isAllApiFinish();
    }

    private void isAllApiFinish() {
        // All four flags must be true. After replies 1, 2 and 3 the spinner keeps going until the
        // appointment-time reply or its error sets flag 4.
        if (isApi1Finish && isApi2Finish && isApi3Finish && isApi4Finish) {
            refreshLayout.finishRefresh();
        }
    }


}
