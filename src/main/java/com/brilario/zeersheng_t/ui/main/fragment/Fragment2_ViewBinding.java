/*
 * Binds Fragment2's views by id from its inflated layout and routes eight clickable views to the
 * fragment's onViewClicked handler, then undoes both in unbind. The constructor stores the
 * fragment, assigns its eleven view fields, and keeps its own references to the click views so
 * unbind can detach their listeners later. tv_major is the only view that is both a fragment field
 * and a click target. unbind may run only once; a second call throws.
 */
package com.brilario.zeersheng_t.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilario.zeersheng_t.R;

/**
 * Holds the fragment and the click views from construction until unbind, so the owner can release
 * everything with one call through the Unbinder interface.
 */
public class Fragment2_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which also marks the bindings as cleared.
   */
  private Fragment2 target;

  /**
   * tvMajorView through tvJianjieView are kept only so unbind can remove their listeners;
   * tvMajorView is the same instance as the fragment's tv_major field.
   */
  private View tvMajorView;

  private View tvMoreHotView;

  private View ivMoreHotView;

  private View llXueyuanView;

  private View tvMoreXueyuanView;

  private View ivMoreXueyuanView;

  private View tvShiziView;

  private View tvJianjieView;

  public Fragment2_ViewBinding(final Fragment2 target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class throws at once, and the
    // quoted description names the field in that error message.
    target.rv_list_hot = Utils.findRequiredViewAsType(source, R.id.rv_list_hot, "field 'rv_list_hot'", RecyclerView.class);
    target.rv_list_sucai = Utils.findRequiredViewAsType(source, R.id.rv_list_sucai, "field 'rv_list_sucai'", RecyclerView.class);
    target.rv_list_fenbu = Utils.findRequiredViewAsType(source, R.id.rv_list_fenbu, "field 'rv_list_fenbu'", RecyclerView.class);
    target.rv_list_fenbu2 = Utils.findRequiredViewAsType(source, R.id.rv_list_fenbu2, "field 'rv_list_fenbu2'", RecyclerView.class);
    target.rv_list_fenbu3 = Utils.findRequiredViewAsType(source, R.id.rv_list_fenbu3, "field 'rv_list_fenbu3'", RecyclerView.class);
    target.rv_list_xueyuan = Utils.findRequiredViewAsType(source, R.id.rv_list_xueyuan, "field 'rv_list_xueyuan'", RecyclerView.class);
    View view;
    // tv_major is found once as a plain View and then cast for the field, so the field and the
    // listener share one view instance.
    view = Utils.findRequiredView(source, R.id.tv_major, "field 'tv_major' and method 'onViewClicked'");
    target.tv_major = Utils.castView(view, R.id.tv_major, "field 'tv_major'", TextView.class);
    tvMajorView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself. It then
    // forwards to onViewClicked, which must tell the eight sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_zhuanye = Utils.findRequiredViewAsType(source, R.id.tv_zhuanye, "field 'tv_zhuanye'", TextView.class);
    target.ll_shuobo = Utils.findRequiredViewAsType(source, R.id.ll_shuobo, "field 'll_shuobo'", LinearLayout.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    // The remaining click views have no field on the fragment; only this class holds them.
    view = Utils.findRequiredView(source, R.id.tv_more_hot, "method 'onViewClicked'");
    tvMoreHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_hot, "method 'onViewClicked'");
    ivMoreHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xueyuan, "method 'onViewClicked'");
    llXueyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_xueyuan, "method 'onViewClicked'");
    tvMoreXueyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_xueyuan, "method 'onViewClicked'");
    ivMoreXueyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shizi, "method 'onViewClicked'");
    tvShiziView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jianjie, "method 'onViewClicked'");
    tvJianjieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied before this.target is nulled so the state check runs first; a second
    // call finds null and throws instead of touching the views again.
    Fragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from holding views after its view is gone.
    target.rv_list_hot = null;
    target.rv_list_sucai = null;
    target.rv_list_fenbu = null;
    target.rv_list_fenbu2 = null;
    target.rv_list_fenbu3 = null;
    target.rv_list_xueyuan = null;
    target.tv_major = null;
    target.tv_zhuanye = null;
    target.ll_shuobo = null;
    target.tv_remark = null;
    target.tv_intro = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target. The listener is cleared before the reference is dropped, because after that
    // there is nothing left to call it on.
    tvMajorView.setOnClickListener(null);
    tvMajorView = null;
    tvMoreHotView.setOnClickListener(null);
    tvMoreHotView = null;
    ivMoreHotView.setOnClickListener(null);
    ivMoreHotView = null;
    llXueyuanView.setOnClickListener(null);
    llXueyuanView = null;
    tvMoreXueyuanView.setOnClickListener(null);
    tvMoreXueyuanView = null;
    ivMoreXueyuanView.setOnClickListener(null);
    ivMoreXueyuanView = null;
    tvShiziView.setOnClickListener(null);
    tvShiziView = null;
    tvJianjieView.setOnClickListener(null);
    tvJianjieView = null;
  }
}
