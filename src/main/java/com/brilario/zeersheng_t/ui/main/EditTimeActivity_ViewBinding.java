/*
 * Binds EditTimeActivity's fields to views found by id under a root view, and routes confirm
 * clicks to onViewClicked through a debouncing listener. unbind clears those fields and the
 * listener, and it may run only once per binding.
 */
package com.brilario.zeersheng_t.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilario.zeersheng_t.R;

public class EditTimeActivity_ViewBinding implements Unbinder {
    private EditTimeActivity target;

    /**
     * Keeps the confirm view so unbind can remove its click listener.
     */
    private View view7f0902df;

    public EditTimeActivity_ViewBinding(EditTimeActivity target) {
        // With no root given, views are looked up in the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public EditTimeActivity_ViewBinding(final EditTimeActivity target, View source) {
        this.target = target;

        View view;
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // One lookup serves both the tvConfirm field and the click handler, so both share the same
        // view.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view7f0902df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditTimeActivity target = this.target;
        // A second unbind throws because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.rv = null;
        target.tvConfirm = null;

        view7f0902df.setOnClickListener(null);
        view7f0902df = null;
    }
}
