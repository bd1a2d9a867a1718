/*
 * Assigns SearchDyamicDoneListActivity's title bar, list and refresh layout from a root view and
 * clears them in unbind. The one-argument constructor uses the activity window's decor view as the
 * root, and no click listeners are bound.
 */
package com.brilario.zeersheng_t.ui.dynamic;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.view.TitleBar;

/**
 * 已完成列表
 */
public class SearchDyamicDoneListActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the bindings as cleared.
     */
    private SearchDyamicDoneListActivity target;


    public SearchDyamicDoneListActivity_ViewBinding(SearchDyamicDoneListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchDyamicDoneListActivity_ViewBinding(SearchDyamicDoneListActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field when its id is missing or has
        // another view type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.rv_dynamic = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv_dynamic'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SearchDyamicDoneListActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these drops the activity's references to views from the bound root.
        target.titleBar = null;
        target.rv_dynamic = null;
        target.refreshLayout = null;

    }
}
