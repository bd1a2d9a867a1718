/*
 * Runs the message screen: messageList fetches the groups and settles groupId, then
 * messageListItem pages that group's messages into adapter, while counts refreshes the two badges.
 * groupId and page are shared state: a group tap, a pull-to-refresh or a successful action resets
 * page to 1 and goes back through messageList, while load-more calls messageListItem directly with
 * the current page. Edit mode, made of isEdit, the two panels and allCheck's enabled flag, is
 * entered through toggleEdit and left through leaveEdit, which is called on every group change and
 * after every successful action.
 */
package com.brilario.zeersheng_t.ui.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseActivity;
import com.brilario.zeersheng_t.base.BaseRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.base.OnItemRvClickListener;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.net.BaseJsonBean;
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.ui.message.adapter.MessageListItemAdapter;
import com.brilario.zeersheng_t.ui.message.bean.MessageListBean;
import com.brilario.zeersheng_t.ui.message.bean.MessageListItemBean;
import com.brilario.zeersheng_t.view.TitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 消息: unread and important counts (the latter opens MessageImportantActivity), the message
 * groups, and the chosen group's messages, which can be marked, unmarked or deleted as in
 * MessageImportantActivity.
 */
public class MessageListActivity extends BaseActivity implements View.OnClickListener {

    private TitleBar titleBar;
    private TextView tvUnread;
    private TextView tvImportantNum;
    private RecyclerView rvGroup;
    private RecyclerView rv;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout llBiaoji;
    private TextView tvDelete;
    /**
     * Its enabled flag stores the select-all state, as in MessageImportantActivity.
     */
    private ImageView allCheck;

    /**
     * Horizontal row of group tabs; messageList replaces its items as a whole.
     */
    private BaseRvAdapter<MessageListBean> groupAdapter;
    /**
     * Holds the loaded messages and their check flags; getIds and select-all read them from here.
     */
    private MessageListItemAdapter adapter;
    /**
     * Id of the group whose messages are listed; the first group until another is chosen.
     */
    private String groupId;
    /**
     * Next page of the group's messages to request.
     */
    private int page = 1;
    /**
     * Mirrors adapter.setEdit; item taps and select-all act only while it is true.
     */
    private boolean isEdit = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar = findViewById(R.id.title_bar);
        tvUnread = findViewById(R.id.tv_unread);
        tvImportantNum = findViewById(R.id.tv_important_num);
        rvGroup = findViewById(R.id.rv_group);
        rv = findViewById(R.id.rv);
        refreshLayout = findViewById(R.id.refresh_layout);
        llBiaoji = findViewById(R.id.ll_biaoji);
        tvDelete = findViewById(R.id.tv_delete);
        allCheck = findViewById(R.id.all_check);

        titleBar.setTitleText("消息");
        // Starts false, so the first select-all tap checks every message.
        allCheck.setEnabled(false);

        groupAdapter = new BaseRvAdapter<MessageListBean>(this) {
            @Override
            protected int getLayoutId(int viewType) {
                return R.layout.item_message_group;
            }

            @Override
            protected void bindData(BaseViewHolder holder, MessageListBean data, int position) {
                holder.setText(R.id.tv_title, data.getTitle());
                // Only the tab whose id equals groupId is marked; when groupId is null, no tab is.
                holder.getView(R.id.tv_title).setSelected(data.getId().equals(groupId));
            }
        };
        rvGroup.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvGroup.setAdapter(groupAdapter);
        groupAdapter.setOnItemClickListener(new OnItemRvClickListener<MessageListBean>() {
            @Override
            public void onItemClick(View view, int position, MessageListBean group) {
                // A refresh starts the chosen group over, load-more included.
                groupId = group.getId();
                // Redraws the tabs so the highlight moves at once, before any data arrives.
                groupAdapter.notifyDataSetChanged();
                // Closes the panels before the list is replaced with the new group's messages.
                leaveEdit();
                // autoRefresh fires onRefresh below, which sets page to 1 and goes through
                // messageList.
                refreshLayout.autoRefresh();
            }
        });

        adapter = new MessageListItemAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemRvClickListener<MessageListItemBean>() {
            @Override
            public void onItemClick(View view, int position, MessageListItemBean item) {
                if (isEdit) {
                    // The flag lives on the bean, so getIds and the select-all loop see it.
                    adapter.getData(position).setCheck(!adapter.getData(position).isCheck());
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // One listener serves seven views; each id needs a case in onClick and must exist in
        // activity_message_list, or findViewById returns null and this line throws.
        for (int id : new int[]{R.id.vg_important, R.id.iv_biaoji, R.id.iv_delete, R.id.tv_biaoji,
                R.id.tv_quxiaobiaoji, R.id.tv_delete, R.id.all_check_layout}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses page as messageListItem left it after its last success.
                messageListItem();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                messageList();
            }
        });
        // First load: the groups, then, through them, the first page of messages.
        messageList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also on return from MessageImportantActivity, where marks may have changed.
        counts();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vg_important:
                goActivity(MessageImportantActivity.class);
                break;
            case R.id.iv_biaoji:
                toggleEdit(llBiaoji, tvDelete);
                break;
            case R.id.iv_delete:
                toggleEdit(tvDelete, llBiaoji);
                break;
            case R.id.tv_biaoji:
                // The Observable is built with the ids checked at this moment; option still
                // returns early when none are checked.
                option(api().messageMark(Config.TOKEN, getIds()));
                break;
            case R.id.tv_quxiaobiaoji:
                option(api().messageCancelMark(Config.TOKEN, getIds()));
                break;
            case R.id.tv_delete:
                option(api().messageDelete(Config.TOKEN, getIds()));
                break;
            case R.id.all_check_layout:
                if (isEdit) {
                    // Flips the flag, then copies it to every loaded message: a first tap checks
                    // all, a second unchecks all.
                    allCheck.setEnabled(!allCheck.isEnabled());
                    // Only messages already loaded are touched; pages not yet fetched are not part
                    // of getIds either.
                    for (MessageListItemBean bean : adapter.getDataList()) {
                        bean.setCheck(allCheck.isEnabled());
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the panel (closing the other one) and enters edit mode; tapping the open panel's
     * button again leaves edit mode.
     */
    private void toggleEdit(View panel, View other) {
        if (panel.getVisibility() == View.VISIBLE) {
            leaveEdit();
        } else {
            // The other panel is hidden first, so only one action bar shows at a time.
            other.setVisibility(View.GONE);
            panel.setVisibility(View.VISIBLE);
            isEdit = true;
            adapter.setEdit(true);
        }
    }

    /**
     * Hides both panels and resets select-all; the messages' own check flags are left as they are.
     */
    private void leaveEdit() {
        llBiaoji.setVisibility(View.GONE);
        tvDelete.setVisibility(View.GONE);
        allCheck.setEnabled(false);
        isEdit = false;
        adapter.setEdit(false);
    }

    /**
     * Checked message ids joined with commas, in list order; empty when none is checked.
     */
    private String getIds() {
        StringBuilder ids = new StringBuilder();
        for (MessageListItemBean bean : adapter.getDataList()) {
            if (bean.isCheck()) {
                // A comma goes before every id but the first, e.g. checked ids 3 and 7 give "3,7".
                if (ids.length() > 0) ids.append(",");
                ids.append(bean.getId());
            }
        }
        return ids.toString();
    }

    /**
     * Runs a mark / unmark / delete call; none is sent with nothing checked. Success leaves edit
     * mode and reloads groups, messages and counts.
     */
    private void option(Observable<BaseJsonBean<String>> call) {
        // With nothing checked, only a toast is shown and call is dropped.
        if (getIds().length() == 0) {
            showToast("请选择选项");
            return;
        }
        apiGo(call, new OnResponse<BaseJsonBean<String>>() {
            @Override
            public void onNext(BaseJsonBean<String> baseJsonBean) {
                if (baseJsonBean.isCodeSuccess()) {
                    leaveEdit();
                    page = 1;
                    messageList();
                }
                // The server's message is shown after success and after failure alike.
                showToast(baseJsonBean.getMsg());
            }
        });
    }

    /**
     * Two independent requests; each badge updates on its own response, and a failed one keeps its
     * old text.
     */
    private void counts() {
        apiGo(api().memberUnread(Config.TOKEN), new OnResponse<BaseBean<Integer>>() {
            @Override
            public void onNext(BaseBean<Integer> bean) {
                if (bean.isCodeSuccess()) {
                    // e.g. data 5 shows "未读消息 5".
                    tvUnread.setText("未读消息 " + bean.getData());
                }
            }
        });
        apiGo(api().importantMessage(Config.TOKEN), new OnResponse<BaseBean<Integer>>() {
            @Override
            public void onNext(BaseBean<Integer> bean) {
                if (bean.isCodeSuccess()) {
                    tvImportantNum.setText(String.valueOf(bean.getData()));
                }
            }
        });
    }

    /**
     * A fresh Gson turns the map into the JSON request body, sent with a UTF-8 JSON media type.
     */
    private static RequestBody json(Map<String, Object> body) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(body));
    }

    /**
     * Loads the groups, keeps the chosen one (the first when it is gone) and loads its first page.
     */
    private void messageList() {
        Map<String, Object> body = new HashMap<>();
        // Groups are always asked for as page 1 with size 20; no later page of groups is
        // requested.
        body.put("page", 1);
        body.put("size", 20);
        apiGo(api().messageList(Config.TOKEN, json(body)), new OnResponse<BaseJsonBean<List<MessageListBean>>>() {
            @Override
            public void onNext(BaseJsonBean<List<MessageListBean>> baseJsonBean) {
                // On failure only the refresh ends; the old groups, groupId and messages stay.
                if (!baseJsonBean.isCodeSuccess()) {
                    refreshLayout.finishRefresh();
                    showToast(baseJsonBean.getMsg());
                    return;
                }
                List<MessageListBean> groups = baseJsonBean.getRows();
                // Defaults to the first group, or null when the list is empty.
                String chosen = groups.isEmpty() ? null : groups.get(0).getId();
                // Keeps groupId only if it is still present, e.g. groups [a, b] with groupId b
                // keep b, and after b is deleted the choice falls back to a.
                for (MessageListBean group : groups) {
                    if (group.getId().equals(groupId)) chosen = groupId;
                }
                groupId = chosen;
                groupAdapter.resetDataList(groups);
                // Reset so that messageListItem replaces the list instead of appending to it.
                page = 1;
                // With no groups, messageListItem, which normally ends the refresh, is not run, so
                // the refresh is ended here.
                if (groupId == null) {
                    adapter.clearDataList();
                    refreshLayout.finishRefresh();
                } else {
                    messageListItem();
                }
            }
        });
    }

    /**
     * Loads page `page` of the chosen group's messages; page 1 replaces the list. The server
     * counts the loaded messages as read, so the unread count is asked again.
     */
    private void messageListItem() {
        Map<String, Object> body = new HashMap<>();
        // groupId is read now, so the request carries the group chosen when it was built, even if
        // the tab changes before the reply.
        body.put("id", groupId);
        body.put("page", page);
        body.put("size", 10);
        apiGo(api().messageListItem(Config.TOKEN, json(body)), new OnResponse<BaseJsonBean<List<MessageListItemBean>>>() {
            @Override
            public void onNext(BaseJsonBean<List<MessageListItemBean>> baseJsonBean) {
                if (baseJsonBean.isCodeSuccess()) {
                    // Page 1 replaces the list; later pages append.
                    if (page == 1) adapter.clearDataList();
                    adapter.addDataList(baseJsonBean.getRows());
                    // e.g. pageTotal 3: successes on pages 1 and 2 advance page to 2 and then 3;
                    // after page 3 load-more is closed and page stays 3.
                    if (page < baseJsonBean.getPageTotal()) {
                        page++;
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    counts();
                } else {
                    // On failure page is not advanced, so the next load-more asks for the same
                    // page.
                    showToast(baseJsonBean.getMsg());
                }
                // Both are ended on success and on failure, since either a refresh or a load-more
                // may have sent this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
