/*
 * Butter Knife binding for MoreInformationListActivity: it looks up the title bar, list and
 * refresh layout by id in the given root view and stores them in the activity's fields, and unbind
 * clears them again.
 */
package com.brilario.zeersheng_t.ui.information;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.view.TitleBar;

public class MoreInformationListActivity_ViewBinding implements Unbinder {
  private MoreInformationListActivity target;

  public MoreInformationListActivity_ViewBinding(MoreInformationListActivity target) {
    // The root is the window's decor view, so the ids must be in the activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  public MoreInformationListActivity_ViewBinding(MoreInformationListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rv_dynamic = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv_dynamic'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MoreInformationListActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rv_dynamic = null;
    target.refreshLayout = null;
  }
}
