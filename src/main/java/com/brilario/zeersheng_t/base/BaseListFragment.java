/*
 * Fragment counterpart of the list-screen base. initView finds the RecyclerView and
 * SmartRefreshLayout in the cached root view and attaches the subclass adapter with a vertical
 * layout. It registers the fragment as item click and refresh/load-more listener, applies the
 * enable flags and then calls initData. A title bar, if the layout has one, is hidden, and no
 * title is requested from subclasses.
 */
package com.brilario.zeersheng_t.base;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.view.TitleBar;

/**
 * 显示带下拉刷新BaseFragment
 */
public abstract class BaseListFragment<T extends BaseRvAdapter, D> extends BaseFragment
        implements OnItemRvClickListener<D>, OnRefreshLoadMoreListener {

    protected TitleBar titleBar;
    protected RecyclerView rv;
    protected T adapter;
    protected SmartRefreshLayout refreshLayout;

    //----------------子类必写----------------------
    public abstract T getAdapter();

    public abstract boolean isRefreshEnable();

    public abstract boolean isLoadMoreEnable();

    public abstract void initData();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar = rootView.findViewById(R.id.title_bar);
        // Only the title bar lookup is null-checked, so the layout must contain the rv and
        // refresh_layout ids.
        if (titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }
        rv = rootView.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        refreshLayout = rootView.findViewById(R.id.refresh_layout);

        adapter = getAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        refreshLayout.setEnableRefresh(isRefreshEnable());
        refreshLayout.setEnableLoadMore(isLoadMoreEnable());
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // BaseFragment calls initView only on first inflation, so initData runs once per fragment
        // instance, not on each view recreation.
        initData();
    }

    /**
     * Returns null until initView has run.
     */
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }
}
