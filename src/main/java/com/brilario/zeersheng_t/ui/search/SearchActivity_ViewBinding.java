/*
 * Wires SearchActivity's views and click handler to the layout, and later undoes that wiring. The
 * constructor looks up each required view by id and stores four of them in the activity's fields.
 * It also routes clicks on four views to onViewClicked through DebouncingOnClickListener. unbind
 * clears those fields and listeners and may run only once per instance.
 */
package com.brilario.zeersheng_t.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.view.FlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View ivDeleteView;
    private View ivClearView;
    private View tvCancelView;
    private View imgCloseView;

    /**
     * Uses the window's decor view as the root, so the activity's content must already be set when
     * this constructor runs.
     */
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // Views with both a field and a click handler are found once, cast for the field, and kept
        // in a member so unbind can detach the listener.
        View view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        ivDeleteView = view;
        ivDeleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.flowSearchRecord = Utils.findRequiredViewAsType(source, R.id.flow_search_record, "field 'flowSearchRecord'", FlowLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onViewClicked'");
        target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
        ivClearView = view;
        ivClearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_cancel and img_close have no field in the activity; only their listeners are bound,
        // and the views are kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
        imgCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etSearch = null;
        target.ivDelete = null;
        target.flowSearchRecord = null;
        target.iv_clear = null;

        // Listeners are removed so the views stop calling into the activity after unbinding.
        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;

        ivClearView.setOnClickListener(null);
        ivClearView = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;

        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
    }
}
