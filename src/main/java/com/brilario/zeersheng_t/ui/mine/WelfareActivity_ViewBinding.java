/*
 * Connects WelfareActivity's fields to its layout's views and sends taps on the save view to
 * onViewClicked through a debouncing listener. unbind reverses this once: it clears the six
 * fields, detaches the listener and throws on a second call.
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
import com.brilario.zeersheng_t.view.TitleBar;

public class WelfareActivity_ViewBinding implements Unbinder {
  private WelfareActivity target;

  /**
   * Kept so that unbind can detach the listener after target.tv_save has been nulled.
   */
  private View tvSaveView;

  public WelfareActivity_ViewBinding(WelfareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelfareActivity_ViewBinding(final WelfareActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.rv_welfare = Utils.findRequiredViewAsType(source, R.id.rv_welfare, "field 'rv_welfare'", RecyclerView.class);
    // One required lookup serves as both the field and the click source; if the id is missing, the
    // error names the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    tvSaveView = view;
    // The debouncing listener ignores a rapid repeat tap, which helps keep a double tap from
    // sending two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WelfareActivity target = this.target;
    // Guards against a second unbind, which would otherwise act on a binder that has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_name = null;
    target.et_tel = null;
    target.et_address = null;
    target.tv_save = null;
    target.rv_welfare = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
