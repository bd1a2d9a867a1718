/*
 * Shows search results for a keyword as two short lists with counts, and lets the user act on each
 * order. initView copies the "keywords" extra into the field and builds both adapters and the
 * keyboard listener. initEvent then searches if the field holds text, so it depends on initView
 * having run first. searchMajorOrderList fetches both groups and shows at most three rows of each,
 * with links to the full list screens. Row actions open reusable dialogs; finishing or refunding
 * an order reruns the search, and keyboard and initial searches update the same "search"
 * preference history that SearchActivity uses.
 */
package com.brilario.zeersheng_t.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseActivity;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.ui.dynamic.SearchDyamicDoneListActivity;
import com.brilario.zeersheng_t.ui.dynamic.SearchDyamicWaitReplyListActivity;
import com.brilario.zeersheng_t.ui.main.adapter.DynamicAdapter;
import com.brilario.zeersheng_t.ui.main.adapter.DynamicDoneAdapter;
import com.brilario.zeersheng_t.ui.main.bean.SearchZuxunDynamicBean;
import com.brilario.zeersheng_t.ui.main.bean.ZuxunDynamicBean;
import com.brilario.zeersheng_t.ui.main.report.ReportActivity;
import com.brilario.zeersheng_t.utils.SharedPrefsUtil;
import com.brilario.zeersheng_t.view.dialog.ClockDialog;
import com.brilario.zeersheng_t.view.dialog.OrderStatusDialog;
import com.brilario.zeersheng_t.view.dialog.PhoneDialog;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity {

    /**
     * Bound by ButterKnife from activity_course_search_result; tv_num and tv_num2 hold the wait
     * and done counts.
     */
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_num2)
    TextView tv_num2;
    @BindView(R.id.rv_wait)
    RecyclerView rvWait;
    @BindView(R.id.rv_done)
    RecyclerView rvDone;
    @BindView(R.id.ll_wait_more)
    LinearLayout ll_wait_more;
    @BindView(R.id.ll_done_more)
    LinearLayout ll_done_more;
    /**
     * Created in init; searchMajorOrderList clears and refills them.
     */
    DynamicAdapter mDynamicAdapter;
    DynamicDoneAdapter mDynamicDoneAdapter;


    /**
     * Each dialog is built on first use and reused afterwards.
     */
    private ClockDialog mClockDialog;
    private PhoneDialog mPhoneDialog;
    private OrderStatusDialog mOrderStatusDialog;

    @Override
    public void initView(Bundle bundle) {
        // The extra is set by SearchActivity.goSearch.
        etSearch.setText(getIntent().getStringExtra("keywords"));
        init();
        setHotData();
    }

    @Override
    public void initEvent() {
        etSearch.addTextChangedListener(new TextWatcher() {
            // Shows the clear icon only while the field has text.
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    iv_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_clear.setVisibility(View.GONE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

        });
        // Tests the untrimmed length, then records and searches the trimmed text.
        if (etSearch.getText().toString().length() > 0) {
            String keywords = etSearch.getText().toString().trim();
            addRecord(keywords);
            goSearch(keywords);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_search_result;
    }

    @OnClick({R.id.iv_clear, R.id.img_close, R.id.tv_cancel, R.id.ll_wait_more, R.id.ll_done_more})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_clear:
                etSearch.setText("");
                break;
            case R.id.tv_cancel:
                // With an empty field this still requests results, passing "" instead of showing a
                // toast as SearchActivity does; otherwise the untrimmed text is sent and nothing
                // is recorded.
                if (etSearch.getText().toString().length() == 0) {
                    goSearch("");
                    return;
                }
                goSearch(etSearch.getText().toString());
                break;
            case R.id.img_close:
                finish();
                break;
            case R.id.ll_wait_more:
                // The full-list screens receive the field's current trimmed text under the extra
                // "search", which may differ from the keyword the lists were loaded with.
                intent = new Intent(this, SearchDyamicWaitReplyListActivity.class);
                intent.putExtra("search", etSearch.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.ll_done_more:
                intent = new Intent(this, SearchDyamicDoneListActivity.class);
                intent.putExtra("search", etSearch.getText().toString().trim());
                startActivity(intent);
                break;

        }
    }


    private void init() {
        // Wait-list row actions: the clock opens ClockDialog, the phone opens PhoneDialog with the
        // row's contact, and yes or no opens OrderStatusDialog with type 0 to finish or type 1 to
        // refund the row's order.
        mDynamicAdapter = new DynamicAdapter(R.layout.item_zixun_dynamic2,this, new DynamicAdapter.DyamicClickListener() {
            @Override
            public void onItemDyamicClockClick(int position, ZuxunDynamicBean item) {
                //咨询时间
                ClockDialog();
            }
            @Override
            public void onItemDyamicPhoneClick(int position, ZuxunDynamicBean item) {
                //联系用户
                PhoneDialog(item.getTel(),item.getUserName(),item.getUserAvatar());
            }

            @Override
            public void onItemDyamicYesClick(int position, ZuxunDynamicBean item) {
                //结束咨询
                OrderStatusDialog(0,item.getOrderId(),"结束咨询","本订单是否已提前完成？");
            }

            @Override
            public void onItemDyamicNoClick(int position, ZuxunDynamicBean item) {
                //取消订单
                OrderStatusDialog(1,item.getOrderId(),"取消订单","1.取消订单前，请联系用户且得到同意；\n" +
                        "2.教师主动取消订单，将全额退款，且系统会自动赠送用户1张优惠券。");
            }

            @Override
            public void onItemDyamicHistoryClick(int position, ZuxunDynamicBean item) {

            }

            @Override
            public void onItemDyamicQuestionClick(int position, ZuxunDynamicBean item) {

            }
        });
        rvWait.setLayoutManager(new LinearLayoutManager(this));
        rvWait.setAdapter(mDynamicAdapter);


        // Done-list row actions: contact reuses PhoneDialog, and report opens ReportActivity with
        // the row under the extra "data", which compiles only because ZuxunDynamicBean matches a
        // Parcelable or Serializable putExtra overload.
        mDynamicDoneAdapter = new DynamicDoneAdapter(this, new DynamicDoneAdapter.ClickListener() {
            @Override
            public void onItemLianXiClick(int position, ZuxunDynamicBean item) {
                //联系
                PhoneDialog(item.getTel(),item.getUserName(),item.getUserAvatar());
            }

            @Override
            public void onItemJuBaoClick(int position, ZuxunDynamicBean item) {
                //举报
                Intent intent = new Intent(SearchResultActivity.this, ReportActivity.class);
                intent.putExtra("data", item);
                startActivity(intent);
            }

            @Override
            public void onItemJiaShiClick(int position, ZuxunDynamicBean item) {

            }

            @Override
            public void onItemHistoryClick(int position, ZuxunDynamicBean item) {

            }
        });
        rvDone.setLayoutManager(new LinearLayoutManager(this));
        rvDone.setAdapter(mDynamicDoneAdapter);

        // Same keyboard rule as SearchActivity: a blank query is consumed, and a real one is
        // recorded first and then searched on this screen.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keywords = etSearch.getText().toString().trim();
                    if (keywords.isEmpty()) {
                        return true;
                    }
                    addRecord(keywords);
                    goSearch(keywords);
                }
                return false;
            }
        });
    }

    /**
     * Writes the whole list back as JSON under the key shared with SearchActivity, so both screens
     * read and change one history.
     */
    private void saveSearchRecord(List<String> record) {
        SharedPrefsUtil.saveParam("search", new Gson().toJson(record));
    }

    private List<String> getSearchRecord() {
        String json = SharedPrefsUtil.getStringParam("search", new Gson().toJson(new ArrayList<>()));
        return new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    /**
     * Same backward de-duplication as in SearchActivity: [a, b, a] plus a becomes [a, b].
     */
    private void addRecord(String keywords) {
        List<String> dataList = getSearchRecord();
        for (int i = dataList.size() - 1; i >= 0; i--) {
            String keyword = dataList.get(i);
            if (keyword.equals(keywords)) {
                dataList.remove(i);
            }
        }
        dataList.add(0, keywords);
        saveSearchRecord(dataList);
    }

    /**
     * Unlike SearchActivity's version, this refreshes the current screen by requesting results
     * instead of starting an activity.
     */
    private void goSearch(String keywords) {
        searchMajorOrderList(keywords);
    }

    /**
     * The response has two lists: getDynamicGroup1 fills the wait list and getDynamicGroup2 fills
     * the done list. Each counter shows the full size, while each list shows at most 3 rows.
     */
    private void searchMajorOrderList(String keywords) {
        // Both adapters and both counters change only when the response code succeeds.
        apiGo(api().searchMajorOrderList(Config.TOKEN, keywords), new OnResponse<BaseBean<SearchZuxunDynamicBean>>() {
            @Override
            public void onNext(BaseBean<SearchZuxunDynamicBean> response) {
                if (response.isCodeSuccess()) {

                    // Counters show the full group sizes, e.g. "(7)", even though at most three
                    // rows are listed.
                    tv_num.setText("(" + response.getData().getDynamicGroup1().size() + ")");
                    tv_num2.setText("(" + response.getData().getDynamicGroup2().size() + ")");
                    // Cleared first so that repeated searches replace the rows rather than extend
                    // them.
                    mDynamicAdapter.clearDataList();
                    //大于3条只显示3条
                    if (response.getData().getDynamicGroup1().size() > 3) {
                        mDynamicAdapter.addData(response.getData().getDynamicGroup1().get(0));
                        mDynamicAdapter.addData(response.getData().getDynamicGroup1().get(1));
                        mDynamicAdapter.addData(response.getData().getDynamicGroup1().get(2));
                        // Example: 5 results give rows 0 to 2 and a visible more link; exactly 3
                        // give all three rows and hide the link.
                        ll_wait_more.setVisibility(View.VISIBLE);
                    } else {
                        mDynamicAdapter.addDataList(response.getData().getDynamicGroup1());
                        ll_wait_more.setVisibility(View.GONE);
                    }

                    mDynamicDoneAdapter.clearDataList();
                    //大于3条只显示3条
                    if (response.getData().getDynamicGroup2().size() > 3) {
                        mDynamicDoneAdapter.addData(response.getData().getDynamicGroup2().get(0));
                        mDynamicDoneAdapter.addData(response.getData().getDynamicGroup2().get(1));
                        mDynamicDoneAdapter.addData(response.getData().getDynamicGroup2().get(2));
                        ll_done_more.setVisibility(View.VISIBLE);
                    } else {
                        mDynamicDoneAdapter.addDataList(response.getData().getDynamicGroup2());
                        ll_done_more.setVisibility(View.GONE);
                    }

                } else {
                    showToast(response.getMsg());
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors reported here show a generic server error and close the loading dialog,
                // leaving the current lists as they were.
                showServerErrorToast();
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Opened from a wait-list row's clock action.
     */
    public void ClockDialog() {
        if (mClockDialog == null) {
            mClockDialog = new ClockDialog(this);
        }
        // The positive listener is reset on every call and only dismisses the dialog.
        mClockDialog.setPositiveListener("确定", new ClockDialog.OnPositiveListener() {
            @Override
            public void onClick(final ClockDialog dialog) {
                dialog.dismiss();
            }
        });
        mClockDialog.show();
    }

    /**
     * 联系用户
     */
    public void PhoneDialog(String tel, String userName, String userAvatar) {
        if (mPhoneDialog == null) {
            mPhoneDialog = new PhoneDialog(this);
        }
        // Only dismisses the dialog; the details come from setData, which is called after show()
        // and overwrites the previous user's details on each call.
        mPhoneDialog.setPositiveListener("呼叫用户", new PhoneDialog.OnPositiveListener() {
            @Override
            public void onClick(final PhoneDialog dialog) {
                dialog.dismiss();
            }
        });
        mPhoneDialog.show();
        mPhoneDialog.setData(tel, userName, userAvatar);
    }

    /**
     * Opened with type 0 to end a consultation or type 1 to cancel; title and content are set
     * after show() and replace any earlier text.
     */
    public void OrderStatusDialog(int type, String orderId, String title, String content) {
        if (mOrderStatusDialog == null) {
            mOrderStatusDialog = new OrderStatusDialog(this);
        }
        // Re-registered on each call so the callback captures this call's type and orderId even
        // though the dialog is reused; type 0 finishes, type 1 refunds, and any other value only
        // dismisses.
        mOrderStatusDialog.setPositiveListener("确定", new OrderStatusDialog.OnPositiveListener() {
            @Override
            public void onClick(final OrderStatusDialog dialog) {
                if (type == 0) {
                    goFinish(orderId);
                } else if (type == 1) {
                    goRefundOrder(orderId);
                }
                dialog.dismiss();
            }
        });
        // The negative button only dismisses, leaving the order unchanged.
        mOrderStatusDialog.setNegativeListener("取消", new OrderStatusDialog.OnNegativeListener() {
            @Override
            public void onClick(final OrderStatusDialog dialog) {
                dialog.dismiss();
            }
        });
        mOrderStatusDialog.show();
        mOrderStatusDialog.setData(title, content);
    }

    /**
     * 结束咨询，订单改为已完成
     */
    private void goFinish(String orderId) {
        apiGo(api().goFinish(Config.TOKEN, orderId), new OnResponse<BaseBean<String>>() {
            @Override
            public void onNext(BaseBean<String> response) {
                if (response.isCodeSuccess()) {
                    // On success the search reruns with the field's current untrimmed text, so
                    // both lists and counts refresh.
                    goSearch(etSearch.getText().toString());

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
     * 退款
     */
    private void goRefundOrder(String orderId) {
        apiGo(api().goRefundOrder(Config.TOKEN, orderId), new OnResponse<BaseBean<String>>() {
            @Override
            public void onNext(BaseBean<String> response) {
                if (response.isCodeSuccess()) {
                    // Refreshes the results the same way goFinish does.
                    goSearch(etSearch.getText().toString());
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

    private void setHotData() {
    }
}
