/*
 * Connects DyamicWaitReplyListActivity's annotated fields and its no_data click handler to views
 * under a root view, and undoes that in unbind. The one-argument constructor uses the activity
 * window's decor view as the root. Both constructors assign all four fields, and unbind may be
 * called only once.
 */
package com.brilario.zeersheng_t.ui.dynamic;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.view.TitleBar;

public class DyamicWaitReplyListActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private DyamicWaitReplyListActivity target;

    /**
     * Keeps the no_data view so unbind can remove its click listener after target.no_data has been
     * cleared.
     */
    private View view7f0901d6;

    public DyamicWaitReplyListActivity_ViewBinding(DyamicWaitReplyListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DyamicWaitReplyListActivity_ViewBinding(final DyamicWaitReplyListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing or the view has another type.
        target.rv_dynamic = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv_dynamic'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The no_data view is looked up once and serves both the field and the click handler, so
        // the error message names both.
        View view = Utils.findRequiredView(source, R.id.no_data, "field 'no_data' and method 'onViewClicked'");
        target.no_data = Utils.castView(view, R.id.no_data, "field 'no_data'", TextView.class);
        view7f0901d6 = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables, so rapid taps
        // do not start several refreshes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        DyamicWaitReplyListActivity target = this.target;
        // A second unbind throws instead of failing on the null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_dynamic = null;
        target.refreshLayout = null;
        target.no_data = null;
        target.titleBar = null;

        // Removing the listener stops the view from calling back into the unbound activity.
        view7f0901d6.setOnClickListener(null);
        view7f0901d6 = null;
    }
}
