/*
 * Looks up the banner and four RecyclerViews by id and stores them in the activity's fields. It
 * also attaches a DebouncingOnClickListener to each of the four "more" views, which forwards the
 * tapped view to onViewClicked. Those four views are kept in fields so that unbind can remove
 * their listeners and clear the activity's references.
 */
package com.brilario.zeersheng_t.ui.education;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.view.CustomBanner;

public class EducationActivity_ViewBinding implements Unbinder {
  private EducationActivity target;

  /**
   * Holds the vg_more_1 view so unbind can remove its listener; the next three fields do the same
   * for vg_more_2 to vg_more_4.
   */
  private View view7f090384;

  private View view7f090385;

  private View view7f090386;

  private View view7f090387;

  public EducationActivity_ViewBinding(EducationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EducationActivity_ViewBinding(final EducationActivity target, View source) {
    this.target = target;

    // Reused as a temporary for each of the four click-target lookups before the view is stored in
    // its own field.
    View view;
    target.customBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'customBanner'", CustomBanner.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv_2, "field 'rv2'", RecyclerView.class);
    target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv_3, "field 'rv3'", RecyclerView.class);
    target.rv4 = Utils.findRequiredViewAsType(source, R.id.rv_4, "field 'rv4'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.vg_more_1, "method 'onViewClicked'");
    view7f090384 = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, so a fast double tap opens only one list screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_more_2, "method 'onViewClicked'");
    view7f090385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_more_3, "method 'onViewClicked'");
    view7f090386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_more_4, "method 'onViewClicked'");
    view7f090387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EducationActivity target = this.target;
    // A second unbind finds target already null and throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customBanner = null;
    target.rv1 = null;
    target.rv2 = null;
    target.rv3 = null;
    target.rv4 = null;

    // The listeners are removed because each one holds the activity through target; otherwise the
    // views would keep referencing it after unbinding.
    view7f090384.setOnClickListener(null);
    view7f090384 = null;
    view7f090385.setOnClickListener(null);
    view7f090385 = null;
    view7f090386.setOnClickListener(null);
    view7f090386 = null;
    view7f090387.setOnClickListener(null);
    view7f090387 = null;
  }
}
