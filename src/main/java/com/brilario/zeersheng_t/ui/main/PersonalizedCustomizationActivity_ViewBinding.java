/*
 * Connects PersonalizedCustomizationActivity to its views: it looks up rv_week into the activity's
 * field and sends clicks on eb_tv_right to onViewClicked through a debouncing listener. unbind
 * undoes both, and a second unbind throws.
 */
package com.brilario.zeersheng_t.ui.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilario.zeersheng_t.R;

public class PersonalizedCustomizationActivity_ViewBinding implements Unbinder {
  private PersonalizedCustomizationActivity target;

  private View view7f0900dd;

  public PersonalizedCustomizationActivity_ViewBinding(PersonalizedCustomizationActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalizedCustomizationActivity_ViewBinding(final PersonalizedCustomizationActivity target,
      View source) {
    this.target = target;

    View view;
    target.rv_week = Utils.findRequiredViewAsType(source, R.id.rv_week, "field 'rv_week'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.eb_tv_right, "method 'onViewClicked'");
    // Kept so that unbind can remove the listener.
    view7f0900dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalizedCustomizationActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_week = null;

    view7f0900dd.setOnClickListener(null);
    view7f0900dd = null;
  }
}
