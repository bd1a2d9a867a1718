/*
 * Looks up the activity's RecyclerView, refresh layout and title bar by id and stores them in its
 * fields; unbind sets those fields back to null. When no source view is given, the lookup uses the
 * activity window's decor view.
 */
package com.brilario.zeersheng_t.ui.dynamic;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.view.TitleBar;

public class SearchDyamicWaitReplyListActivity_ViewBinding implements Unbinder {
  private SearchDyamicWaitReplyListActivity target;

  /**
   * Delegates to the two-argument constructor, using the window's decor view as the root to
   * search.
   */
  public SearchDyamicWaitReplyListActivity_ViewBinding(SearchDyamicWaitReplyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchDyamicWaitReplyListActivity_ViewBinding(SearchDyamicWaitReplyListActivity target,
      View source) {
    this.target = target;

    target.rv_dynamic = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv_dynamic'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    SearchDyamicWaitReplyListActivity target = this.target;
    // unbind can succeed only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_dynamic = null;
    target.refreshLayout = null;
    target.titleBar = null;
  }
}
