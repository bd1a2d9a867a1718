/*
 * Lists the user's marked messages in pages with pull-to-refresh and load-more, and lets the user
 * check messages to mark, unmark or delete in batches. Two toolbar icons switch between a mark bar
 * and a delete button and turn the adapter's edit mode on or off. The isEdit flag, the visibility
 * of those controls and the select-all state together describe the current mode. Each batch action
 * gathers the checked ids through getIds and sends them, and on success optionSuccess leaves edit
 * mode and reloads from page one.
 */
package com.brilario.zeersheng_t.ui.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.brilario.zeersheng_t.base.OnItemRvClickListener;
import com.brilario.zeersheng_t.net.BaseJsonBean;
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.ui.main.bean.HotConsultMoreBean;
import com.brilario.zeersheng_t.ui.message.adapter.MessageListItemAdapter;
import com.brilario.zeersheng_t.ui.message.bean.MessageListItemBean;
import com.brilario.zeersheng_t.utils.DebugLog;
import com.brilario.zeersheng_t.view.TitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MessageImportantActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;

    MessageListItemAdapter mMessageListItemAdapter;
    List<HotConsultMoreBean> mList = new ArrayList<>();
    @BindView(R.id.ll_biaoji)
    LinearLayout ll_biaoji;
    @BindView(R.id.tv_biaoji)
    TextView tv_biaoji;
    @BindView(R.id.tv_quxiaobiaoji)
    TextView tv_quxiaobiaoji;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    /**
     * Mirrors the adapter's edit mode; select-all only works while it is true, and optionSuccess
     * resets it.
     */
    private boolean isEdit = false;
    /**
     * Next page to request, starting at 1; messageList advances it after each successful load, and
     * refresh or optionSuccess puts it back to 1.
     */
    int page = 1;
    @BindView(R.id.all_check_layout)
    LinearLayout all_check_layout;
    @BindView(R.id.all_check)
    ImageView allCheck;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_jigou;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The enabled state of allCheck stands for whether select-all is on, so it starts off.
        allCheck.setEnabled(false);
        titleBar.setTitleText("标记消息");
        mMessageListItemAdapter = new MessageListItemAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mMessageListItemAdapter);

        mMessageListItemAdapter.setOnItemClickListener(new OnItemRvClickListener<MessageListItemBean>() {
            @Override
            public void onItemClick(View view, int position, MessageListItemBean item) {
                // Toggles the row's check flag whether or not edit mode is on; getIds later reads
                // these flags to build the request.
                mMessageListItemAdapter.getData(position).setCheck(!mMessageListItemAdapter.getData(position).isCheck());
                mMessageListItemAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void initEvent() {

        // Load-more requests the current page, which already points past the last one shown;
        // refresh first rewinds it to 1 so the response replaces the list.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                messageList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                messageList();
            }
        });

        // First load of page 1 when the screen opens.
        messageList();
    }




    @OnClick({R.id.tv_biaoji, R.id.tv_quxiaobiaoji, R.id.tv_delete, R.id.all_check_layout, R.id.iv_delete, R.id.iv_biaoji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_biaoji:
                messageMark();
                break;
            case R.id.tv_quxiaobiaoji:
                messageCancelMark();
                break;
            case R.id.tv_delete:
                messageDelete();
                break;
            case R.id.all_check_layout:
                // Outside edit mode the tap does nothing; inside it flips the select-all flag and
                // copies the new value to every loaded row, so select-all covers only pages
                // already fetched.
                if (isEdit) {
                    allCheck.setEnabled(!allCheck.isEnabled());
                    for (MessageListItemBean bean : mMessageListItemAdapter.getDataList()) {
                        bean.setCheck(allCheck.isEnabled());
                    }
                    mMessageListItemAdapter.notifyDataSetChanged();
                }

                break;
            case R.id.iv_biaoji://点的标记
                // With the delete button showing, this switches to the mark bar and stays in edit
                // mode; otherwise it toggles the mark bar and flips edit mode with it.
                if (tv_delete.getVisibility() == View.VISIBLE) {
                    tv_delete.setVisibility(View.GONE);
                    ll_biaoji.setVisibility(View.VISIBLE);
                } else {
                    if (ll_biaoji.getVisibility() == View.VISIBLE) {
                        ll_biaoji.setVisibility(View.GONE);
                    } else if (ll_biaoji.getVisibility() == View.GONE) {
                        ll_biaoji.setVisibility(View.VISIBLE);
                    }

                    if (isEdit) {
                        isEdit = false;
                        mMessageListItemAdapter.setEdit(isEdit);

                    } else if (isEdit == false) {
                        isEdit = true;
                        mMessageListItemAdapter.setEdit(isEdit);
                    }
                }
                break;
            case R.id.iv_delete://点的删除
                // The mirror of the mark case: from the mark bar it swaps to the delete button and
                // keeps edit mode, otherwise it toggles the delete button and flips edit mode.
                if (ll_biaoji.getVisibility() == View.VISIBLE) {
                    ll_biaoji.setVisibility(View.GONE);
                    tv_delete.setVisibility(View.VISIBLE);
                } else {
                    // The mark bar is already not visible here; setting it gone keeps only one of
                    // the two controls on screen.
                    ll_biaoji.setVisibility(View.GONE);
                    if (tv_delete.getVisibility() == View.VISIBLE) {
                        tv_delete.setVisibility(View.GONE);
                    } else if (tv_delete.getVisibility() == View.GONE) {
                        tv_delete.setVisibility(View.VISIBLE);
                    }

                    if (isEdit) {
                        isEdit = false;
                        mMessageListItemAdapter.setEdit(isEdit);

                    } else if (isEdit == false) {
                        isEdit = true;
                        mMessageListItemAdapter.setEdit(isEdit);
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Joins the ids of checked rows with commas in list order, so checked rows with ids 3 and 7
     * give 3,7; with nothing checked it returns an empty string, which callers treat as no
     * selection.
     */
    private String getIds() {
        String ids = "";
        for (MessageListItemBean bean : mMessageListItemAdapter.getDataList()) {
            if (bean.isCheck()) {
                if (ids.length() > 0) {
                    ids = ids + "," + bean.getId();
                } else {
                    ids = bean.getId();
                }
            }
        }

        DebugLog.e("请求ids===" + ids);
        return ids;
    }

    private void messageList() {

        // Asks for ten messages per page at the current page number.
        api().importantMessagePage(Config.TOKEN, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseJsonBean<List<MessageListItemBean>>>() {
                    @Override
                    public void onNext(BaseJsonBean<List<MessageListItemBean>> baseJsonBean) {
                        if (baseJsonBean.isCodeSuccess()) {

                            // Only a page-1 response replaces the list; later pages are appended.
                            if (page == 1) mMessageListItemAdapter.clearDataList();
                            mMessageListItemAdapter.addDataList(baseJsonBean.getRows());

                            // page only advances when more pages remain; on the last page
                            // load-more stops, so that page is not appended again.
                            if (page < baseJsonBean.getPageTotal()) page++;
                            else refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            showToast(baseJsonBean.getMsg());
                        }
                        // Both finish calls run on every response, so whichever gesture started
                        // the load, its spinner stops; the error path does the same.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showServerErrorToast();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    private void messageDelete() {

        // An empty id string means no row is checked, so nothing is sent; getIds runs again for
        // the request itself and returns the same string, since nothing changes the flags in
        // between.
        if (getIds().length() == 0) {
            showToast("请选择选项");
            return;
        }

        api().messageDelete(Config.TOKEN, getIds())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseJsonBean<String>>() {
                    @Override
                    public void onNext(BaseJsonBean<String> baseJsonBean) {
                        // The server message is shown on both success and failure; only success
                        // resets the screen through optionSuccess.
                        if (baseJsonBean.isCodeSuccess()) {
                            optionSuccess();
                        }
                        showToast(baseJsonBean.getMsg());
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

    private void messageMark() {

        // Same guard and flow as messageDelete, calling the mark endpoint.
        if (getIds().length() == 0) {
            showToast("请选择选项");
            return;
        }

        api().messageMark(Config.TOKEN, getIds())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseJsonBean<String>>() {
                    @Override
                    public void onNext(BaseJsonBean<String> baseJsonBean) {
                        if (baseJsonBean.isCodeSuccess()) {
                            optionSuccess();
                        }
                        showToast(baseJsonBean.getMsg());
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

    private void messageCancelMark() {
        // Same guard and flow as messageDelete, calling the cancel-mark endpoint.
        if (getIds().length() == 0) {
            showToast("请选择选项");
            return;
        }

        api().messageCancelMark(Config.TOKEN, getIds())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseJsonBean<String>>() {
                    @Override
                    public void onNext(BaseJsonBean<String> baseJsonBean) {
                        if (baseJsonBean.isCodeSuccess()) {
                            optionSuccess();
                        }
                        showToast(baseJsonBean.getMsg());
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
     * Returns the screen to browsing: hides both action controls, leaves edit mode in the adapter
     * and here, clears select-all and reloads from page 1, which replaces the list with freshly
     * loaded rows.
     */
    private void optionSuccess() {
        tv_delete.setVisibility(View.GONE);
        ll_biaoji.setVisibility(View.GONE);
        mMessageListItemAdapter.setEdit(false);
        allCheck.setEnabled(false);
        isEdit = false;
        page = 1;
        messageList();
    }
}
