/*
 * Binds CustomEditTimeActivity's list into its rv field and forwards debounced clicks on tv_sync
 * to onViewClicked, searching the window's decor view when no root is given. unbind runs once: it
 * clears rv, detaches the sync listener and drops the stored view, and it throws if called again.
 */
package com.brilario.zeersheng_t.ui.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilario.zeersheng_t.R;

public class CustomEditTimeActivity_ViewBinding implements Unbinder {
  private CustomEditTimeActivity target;

  private View tvSyncView;

  @UiThread
  public CustomEditTimeActivity_ViewBinding(CustomEditTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomEditTimeActivity_ViewBinding(final CustomEditTimeActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // tv_sync only takes clicks, so it is kept here instead of in an activity field, ready for
    // unbind to detach.
    view = Utils.findRequiredView(source, R.id.tv_sync, "method 'onViewClicked'");
    tvSyncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomEditTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    tvSyncView.setOnClickListener(null);
    tvSyncView = null;
  }
}
