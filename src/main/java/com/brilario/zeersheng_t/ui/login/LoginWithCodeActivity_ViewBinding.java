/*
 * Wires LoginWithCodeActivity to its layout. The constructor finds each required view by id,
 * stores it in the activity's matching field, and attaches a debounced click listener that
 * forwards the view to onViewClicked. The clicked views are also kept here so unbind can detach
 * their listeners and clear the activity's fields. unbind may run only once.
 */
package com.brilario.zeersheng_t.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilario.zeersheng_t.R;

public class LoginWithCodeActivity_ViewBinding implements Unbinder {
  private LoginWithCodeActivity target;

  private View tvSendView;

  private View ivAgreeView;

  private View tvLoginView;

  private View tvAgreementView;

  private View tvPasswordLoginView;

  @UiThread
  public LoginWithCodeActivity_ViewBinding(LoginWithCodeActivity target) {
    // With no explicit root, views are searched under the activity window's decor view, so the
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginWithCodeActivity_ViewBinding(final LoginWithCodeActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // tv_send both fills a field and takes clicks, so it is found once as a plain View and then
    // cast. The description names both uses in any error.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'onViewClicked'");
    target.ivAgree = Utils.castView(view, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    ivAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_agreement and tv_password_login only take clicks, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_login, "method 'onViewClicked'");
    tvPasswordLoginView = view;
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
    LoginWithCodeActivity target = this.target;
    // A second call throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.tvSend = null;
    target.etCode = null;
    target.ivAgree = null;
    target.tvLogin = null;

    // Removing the listeners means the views no longer hold references back to the activity.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    ivAgreeView.setOnClickListener(null);
    ivAgreeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvPasswordLoginView.setOnClickListener(null);
    tvPasswordLoginView = null;
  }
}
