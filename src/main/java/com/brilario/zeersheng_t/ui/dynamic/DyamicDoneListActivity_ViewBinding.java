/*
 * Assigns DyamicDoneListActivity's annotated fields from views found by id under a root view,
 * which by default is the window's decor view. It routes clicks on no_data to onViewClicked. It
 * keeps the target and that clicked view so unbind can null every bound field and detach the
 * listener. unbind can run once; a second call throws IllegalStateException.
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

public class DyamicDoneListActivity_ViewBinding implements Unbinder {
  private DyamicDoneListActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View view7f0901d6;

  public DyamicDoneListActivity_ViewBinding(DyamicDoneListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DyamicDoneListActivity_ViewBinding(final DyamicDoneListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is absent or the
    // view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rv_dynamic = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv_dynamic'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.no_data, "field 'no_data' and method 'onViewClicked'");
    target.no_data = Utils.castView(view, R.id.no_data, "field 'no_data'", TextView.class);
    view7f0901d6 = view;
    // Debouncing drops rapid repeat taps, so one burst of clicks triggers a single refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DyamicDoneListActivity target = this.target;
    // Clearing target first makes any later unbind call fail here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv_dynamic = null;
    target.refreshLayout = null;
    target.no_data = null;

    // Detaching the listener drops its reference to the activity, so the activity is no longer
    // held through it.
    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;
  }
}
