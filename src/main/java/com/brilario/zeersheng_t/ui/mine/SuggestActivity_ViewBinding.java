/*
 * Binds SuggestActivity's input field, counter and submit view by id through ButterKnife, and
 * sends submit clicks to onViewClicked through a debouncing listener. unbind nulls the three
 * fields and removes the listener. It clears target first, so calling it twice throws.
 */
package com.brilario.zeersheng_t.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilario.zeersheng_t.R;

public class SuggestActivity_ViewBinding implements Unbinder {
  private SuggestActivity target;

  /**
   * Held only so that unbind can remove the click listener.
   */
  private View tvCoformView;

  public SuggestActivity_ViewBinding(SuggestActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SuggestActivity_ViewBinding(final SuggestActivity target, View source) {
    this.target = target;

    View view;
    target.et_reson = Utils.findRequiredViewAsType(source, R.id.et_reson, "field 'et_reson'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // tv_coform is both a field and the click source. It is looked up once and then cast, and the
    // error text names both uses if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_coform, "field 'tv_coform' and method 'onViewClicked'");
    target.tv_coform = Utils.castView(view, R.id.tv_coform, "field 'tv_coform'", TextView.class);
    tvCoformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuggestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_reson = null;
    target.tv_num = null;
    target.tv_coform = null;

    // Detaching the listener stops the view from keeping the activity reachable.
    tvCoformView.setOnClickListener(null);
    tvCoformView = null;
  }
}
