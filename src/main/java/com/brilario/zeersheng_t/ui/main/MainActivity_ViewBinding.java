/*
 * Finds the three tab views, gives each a debouncing listener that forwards to onViewClicked, and
 * fills vgpTabs with the same views in tab order, which setTabTvStatus indexes by position. unbind
 * clears the array and removes all three listeners; a second call throws.
 */
package com.brilario.zeersheng_t.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilario.zeersheng_t.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Holds the first, second and third tab views so unbind can remove their listeners.
     */
    private View view7f09038b;
    private View view7f09038c;
    private View view7f09038d;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.vgp_tab_1, "method 'onViewClicked'");
        view7f09038b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.vgp_tab_2, "method 'onViewClicked'");
        view7f09038c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.vgp_tab_3, "method 'onViewClicked'");
        view7f09038d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredView fails instead of returning null, so the array always holds the three
        // tabs in order 1, 2, 3.
        target.vgpTabs = Utils.arrayFilteringNull(
                Utils.findRequiredView(source, R.id.vgp_tab_1, "field 'vgpTabs'"),
                Utils.findRequiredView(source, R.id.vgp_tab_2, "field 'vgpTabs'"),
                Utils.findRequiredView(source, R.id.vgp_tab_3, "field 'vgpTabs'"));
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The array is cleared before the listeners are removed; after this, setTabTvStatus would
        // fail on the null array.
        target.vgpTabs = null;

        view7f09038b.setOnClickListener(null);
        view7f09038b = null;
        view7f09038c.setOnClickListener(null);
        view7f09038c = null;
        view7f09038d.setOnClickListener(null);
        view7f09038d = null;
    }
}
