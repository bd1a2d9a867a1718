/*
 * Binds SettingActivity's logout row to its onViewClicked method with a debounced click listener,
 * and removes that listener again on unbind.
 */
package com.brilario.zeersheng_t.ui.set;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilario.zeersheng_t.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    private View view2131296656;

    public SettingActivity_ViewBinding(SettingActivity activity) {
        // Looks up views from the window decor view, so setContentView must have run first.
        this(activity, activity.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_out, "method 'onViewClicked'");
        view2131296656 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is set to null on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131296656.setOnClickListener(null);
        view2131296656 = null;
    }
}
