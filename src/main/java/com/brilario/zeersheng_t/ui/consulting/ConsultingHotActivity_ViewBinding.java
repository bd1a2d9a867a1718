/*
 * Connects ConsultingHotActivity's annotated view fields to views found under a root view and
 * routes clicks on tv_bottom, tv_right and img_left to its onViewClicked. Each lookup throws if
 * the view is missing or has the wrong type. Each clickable view is also kept in its own field so
 * that unbind can detach its listener later. unbind nulls the activity's view fields and can run
 * only once.
 */
package com.brilario.zeersheng_t.ui.consulting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilario.zeersheng_t.R;

public class ConsultingHotActivity_ViewBinding implements Unbinder {
  private ConsultingHotActivity target;

  private View view7f090131;

  private View view7f0902d8;

  private View view7f09032a;

  public ConsultingHotActivity_ViewBinding(ConsultingHotActivity target) {
    // Without an explicit root it searches the window's decor view, so it has to run after the
    // content view is set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ConsultingHotActivity_ViewBinding(final ConsultingHotActivity target, View source) {
    this.target = target;

    View view;
    target.rv_select = Utils.findRequiredViewAsType(source, R.id.rv_select, "field 'rv_select'", RecyclerView.class);
    target.rv_all = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv_all'", RecyclerView.class);
    target.et_reson = Utils.findRequiredViewAsType(source, R.id.et_reson, "field 'et_reson'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom, "field 'tv_bottom' and method 'onViewClicked'");
    target.tv_bottom = Utils.castView(view, R.id.tv_bottom, "field 'tv_bottom'", TextView.class);
    view7f0902d8 = view;
    // A DebouncingOnClickListener collapses rapid repeat taps, so a double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view7f09032a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // img_left has no field in the activity, so only its click listener is bound and the view is
    // kept here solely for unbind.
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
    view7f090131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ConsultingHotActivity target = this.target;
    // Because target is nulled on the first call, any second unbind throws instead of failing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_select = null;
    target.rv_all = null;
    target.et_reson = null;
    target.tv_num = null;
    target.tv_bottom = null;
    target.tv_right = null;

    // Removing the listeners drops the views' references to the activity.
    view7f0902d8.setOnClickListener(null);
    view7f0902d8 = null;
    view7f09032a.setOnClickListener(null);
    view7f09032a = null;
    view7f090131.setOnClickListener(null);
    view7f090131 = null;
  }
}
