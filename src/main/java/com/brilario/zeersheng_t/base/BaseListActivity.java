/*
 * Activity base for a titled, refreshable list screen built on a fixed layout with a title bar, a
 * RecyclerView and a SmartRefreshLayout. initView wires these using the subclass's title, adapter,
 * refresh and load-more flags, and then calls initData. The subclass itself serves as the item
 * click listener and the refresh/load-more listener.
 */
package com.brilario.zeersheng_t.base;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.view.TitleBar;

/**
 * 显示带下拉刷新BaseActivity
 */
public abstract class BaseListActivity<T extends BaseRvAdapter, D> extends BaseActivity
        implements OnItemRvClickListener<D>, OnRefreshLoadMoreListener {

    protected TitleBar titleBar;
    protected RecyclerView rv;
    protected T adapter;
    protected SmartRefreshLayout refreshLayout;

    //----------------子类必写----------------------
    public abstract String getTitleBarTitle();

    public abstract T getAdapter();

    public abstract boolean isRefreshEnable();

    public abstract boolean isLoadMoreEnable();

    public abstract void initData();

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar = findViewById(R.id.title_bar);
        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        refreshLayout = findViewById(R.id.refresh_layout);

        titleBar.setTitleText(getTitleBarTitle());

        // getAdapter is called once and its result cached in adapter; the list always uses the
        // vertical LinearLayoutManager set above.
        adapter = getAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        refreshLayout.setEnableRefresh(isRefreshEnable());
        refreshLayout.setEnableLoadMore(isLoadMoreEnable());
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // initData runs last, after the adapter, the listeners and the enable flags are in place.
        initData();
    }
}
