/*
 * Binds the activity's views for ButterKnife: it looks up the list, the header text and the
 * confirm text by id, stores them in the activity's fields, and routes clicks on the confirm text
 * and the add button through debouncing listeners to onViewClicked. unbind clears those fields and
 * listeners and may run only once.
 */
package com.brilario.zeersheng_t.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilario.zeersheng_t.R;

public class EditAppointmentTimeActivity_ViewBinding implements Unbinder {
    private EditAppointmentTimeActivity target;

    private View view7f0900dd;
    private View view7f0902d1;

    public EditAppointmentTimeActivity_ViewBinding(EditAppointmentTimeActivity target) {
        // Looks views up from the window's decor view, so the content view must already be set; a
        // missing required view fails the lookup.
        this(target, target.getWindow().getDecorView());
    }

    public EditAppointmentTimeActivity_ViewBinding(final EditAppointmentTimeActivity target, View source) {
        this.target = target;

        View view;
        target.rv_day = Utils.findRequiredViewAsType(source, R.id.rv_day, "field 'rv_day'", RecyclerView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.eb_tv_right, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view, R.id.eb_tv_right, "field 'tvOk'", TextView.class);
        // Kept so unbind can detach the click listener later.
        view7f0900dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
        view7f0902d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        EditAppointmentTimeActivity target = this.target;
        // A second unbind throws because the target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_day = null;
        target.tv_time = null;
        target.tvOk = null;

        // Removing the listeners drops their references to the activity.
        view7f0900dd.setOnClickListener(null);
        view7f0900dd = null;
        view7f0902d1.setOnClickListener(null);
        view7f0902d1 = null;
    }
}
