/*
 * Connects a PaperWorkActivity to its layout through ButterKnife. The constructor looks up five
 * views by id, stores them in the activity's fields, and wires three clickable views to the
 * activity's single onViewClicked handler through debouncing listeners. unbind undoes this by
 * nulling the fields and detaching the listeners. It clears target first, so each binding object
 * can be unbound only once.
 */
package com.brilario.zeersheng_t.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilario.zeersheng_t.R;

public class PaperWorkActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private PaperWorkActivity target;

  /**
   * Kept so that unbind can remove the listener. tv_right, tv_bottom and img_left all call the
   * same handler, which has to tell them apart by view id.
   */
  private View tvRightView;

  private View tvBottomView;

  private View imgLeftView;

  public PaperWorkActivity_ViewBinding(PaperWorkActivity target) {
    // Searches from the window's decor view, so the activity must already have its content view
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PaperWorkActivity_ViewBinding(final PaperWorkActivity target, View source) {
    this.target = target;

    View view;
    target.rv_all = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv_all'", RecyclerView.class);
    target.et_reson = Utils.findRequiredViewAsType(source, R.id.et_reson, "field 'et_reson'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // findRequiredView throws if the id is absent; the quoted text names the field and the method
    // in that error.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom, "field 'tv_bottom' and method 'onViewClicked'");
    target.tv_bottom = Utils.castView(view, R.id.tv_bottom, "field 'tv_bottom'", TextView.class);
    tvBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_left has no field on the activity; only its view is kept, so that unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaperWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_all = null;
    target.et_reson = null;
    target.tv_num = null;
    target.tv_right = null;
    target.tv_bottom = null;

    // Removing the listeners stops the views from holding a reference back to the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvBottomView.setOnClickListener(null);
    tvBottomView = null;
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
  }
}
