/*
 * Looks up MessageImportantActivity's views under source, stores them in the activity's fields and
 * wires click listeners, then undoes both in unbind. Each clickable view is also kept in a private
 * field here, because unbind needs it to detach the listener after the activity's fields are
 * nulled. Every lookup is required, so a missing id or a view of the wrong class stops binding
 * with an exception.
 */
package com.brilario.zeersheng_t.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MessageImportantActivity's views; the six action views all route to onViewClicked.
 */
public class MessageImportantActivity_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind, which nulls it to mark the binding as cleared.
     */
    private MessageImportantActivity target;

    /**
     * The click views are kept so that unbind can detach their listeners.
     */
    private View tvBiaojiView;
    private View tvQuxiaobiaojiView;
    private View tvDeleteView;
    private View allCheckLayoutView;
    private View ivDeleteView;
    private View ivBiaojiView;

    /**
     * Searches from the window's decor view, so the activity's layout must already be set.
     */
    public MessageImportantActivity_ViewBinding(MessageImportantActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageImportantActivity_ViewBinding(final MessageImportantActivity target, View source) {
        this.target = target;

        // Finds and casts in one step; a missing view, or one of another class, throws with the
        // field name in the message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.ll_biaoji = Utils.findRequiredViewAsType(source, R.id.ll_biaoji, "field 'll_biaoji'", LinearLayout.class);
        // The description names both the field and the method, and it appears in the error if the
        // id is missing.
        View view = Utils.findRequiredView(source, R.id.tv_biaoji, "field 'tv_biaoji' and method 'onViewClicked'");
        // castView reuses the view found above instead of searching again.
        target.tv_biaoji = Utils.castView(view, R.id.tv_biaoji, "field 'tv_biaoji'", TextView.class);
        tvBiaojiView = view;
        // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so
        // a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six views share this handler, so onViewClicked must tell them apart by the
                // id of p0.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_quxiaobiaoji, "field 'tv_quxiaobiaoji' and method 'onViewClicked'");
        target.tv_quxiaobiaoji = Utils.castView(view, R.id.tv_quxiaobiaoji, "field 'tv_quxiaobiaoji'", TextView.class);
        tvQuxiaobiaojiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onViewClicked'");
        target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_check_layout, "field 'all_check_layout' and method 'onViewClicked'");
        target.all_check_layout = Utils.castView(view, R.id.all_check_layout, "field 'all_check_layout'", LinearLayout.class);
        allCheckLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // all_check is bound as a field but gets no listener; taps on it are handled through its
        // layout.
        target.allCheck = Utils.findRequiredViewAsType(source, R.id.all_check, "field 'allCheck'", ImageView.class);
        // iv_delete and iv_biaoji are only click targets, so no fields are assigned for them.
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
        ivDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_biaoji, "method 'onViewClicked'");
        ivBiaojiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call finds target null and throws, so unbind may run only once per binding.
        MessageImportantActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The activity's fields are nulled, so the activity must not use these views after unbind.
        target.titleBar = null;
        target.refreshLayout = null;
        target.rv = null;
        target.ll_biaoji = null;
        target.tv_biaoji = null;
        target.tv_quxiaobiaoji = null;
        target.tv_delete = null;
        target.all_check_layout = null;
        target.allCheck = null;

        // Each listener is removed before its reference is dropped; the anonymous listeners
        // capture target, so a listener left in place would keep the activity reachable.
        tvBiaojiView.setOnClickListener(null);
        tvBiaojiView = null;
        tvQuxiaobiaojiView.setOnClickListener(null);
        tvQuxiaobiaojiView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        allCheckLayoutView.setOnClickListener(null);
        allCheckLayoutView = null;
        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;
        ivBiaojiView.setOnClickListener(null);
        ivBiaojiView = null;
    }
}
