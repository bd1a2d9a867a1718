/*
 * Wires InformationDetailActivity's view fields and click handler to its layout. The constructor
 * looks up each ID under the source view, checks the view's type and stores it in the target's
 * field. It also attaches debouncing listeners to tv_dingyue and iv_like that forward to
 * onViewClicked. unbind reverses this by clearing every field and both listeners, and it may be
 * called only once.
 */
package com.brilario.zeersheng_t.ui.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.view.CircleImageView;
import com.brilario.zeersheng_t.view.MyWebView;
import com.brilario.zeersheng_t.view.TitleBar;

public class InformationDetailActivity_ViewBinding implements Unbinder {
  private InformationDetailActivity target;

  private View dingyueView;

  private View likeView;

  public InformationDetailActivity_ViewBinding(InformationDetailActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity's
    // content view is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public InformationDetailActivity_ViewBinding(final InformationDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when an ID is missing
    // or the view has a different type, so a layout lacking any of these IDs fails here at bind
    // time.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // Each clickable view is fetched as a plain view first, so the same reference can be kept in
    // dingyueView or likeView for removing the listener later. The debouncing listener drops rapid
    // repeat taps before they reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_dingyue, "field 'tv_dingyue' and method 'onViewClicked'");
    target.tv_dingyue = Utils.castView(view, R.id.tv_dingyue, "field 'tv_dingyue'", TextView.class);
    dingyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_jiaoyu = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyu, "field 'tv_jiaoyu'", TextView.class);
    target.tv_slogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tv_slogan'", TextView.class);
    target.wv_content = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wv_content'", MyWebView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvEditor = Utils.findRequiredViewAsType(source, R.id.tv_editor, "field 'tvEditor'", TextView.class);
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onViewClicked'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vgUnderWebView = Utils.findRequiredViewAsType(source, R.id.vg_under_web_view, "field 'vgUnderWebView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InformationDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.tv_title = null;
    target.tv_dingyue = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_jiaoyu = null;
    target.tv_slogan = null;
    target.wv_content = null;
    target.iv_avatar = null;
    target.tvSource = null;
    target.tvEditor = null;
    target.ivAd = null;
    target.tvReadNum = null;
    target.tvLikeNum = null;
    target.ivLike = null;
    target.vgUnderWebView = null;

    // The listeners are removed so the kept views no longer call into the activity after unbind.
    dingyueView.setOnClickListener(null);
    dingyueView = null;
    likeView.setOnClickListener(null);
    likeView = null;
  }
}
