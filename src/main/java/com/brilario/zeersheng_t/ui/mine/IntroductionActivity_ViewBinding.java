/*
 * Connects IntroductionActivity to its layout: three views go into the activity's fields, and taps
 * on tv_right and img_left both go to onViewClicked. Each tap passes through a
 * DebouncingOnClickListener, which ignores further taps that arrive in quick succession. The
 * clickable views are kept so that unbind can remove their listeners and then clear the references
 * it set.
 */
package com.brilario.zeersheng_t.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilario.zeersheng_t.R;

public class IntroductionActivity_ViewBinding implements Unbinder {
  private IntroductionActivity target;

  /**
   * Kept only so unbind can detach the listener set on the save button.
   */
  private View tvRightClickView;

  private View imgLeftClickView;

  @UiThread
  public IntroductionActivity_ViewBinding(IntroductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroductionActivity_ViewBinding(final IntroductionActivity target, View source) {
    this.target = target;

    View view;
    target.et_reson = Utils.findRequiredViewAsType(source, R.id.et_reson, "field 'et_reson'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // One lookup serves both the tv_right field and its click listener, so the view must exist as
    // a TextView in the layout.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_left is not stored on the activity; it is looked up only to route its clicks.
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
    imgLeftClickView = view;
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
    IntroductionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_reson = null;
    target.tv_num = null;
    target.tv_right = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    imgLeftClickView.setOnClickListener(null);
    imgLeftClickView = null;
  }
}
