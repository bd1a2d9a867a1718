/*
 * Connects a Fragment1 instance to its inflated layout. The constructor looks up each required
 * view in the source hierarchy, stores typed references in the fragment's fields, and attaches
 * click listeners that all forward to the fragment's single onViewClicked method. Every view that
 * gets a listener is also kept in a private field here so unbind can detach it later. The
 * constructor runs once with the inflated root, and unbind may run only once afterwards; it clears
 * both the fragment's view fields and this object's listener references.
 */
package com.brilario.zeersheng_t.ui.main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.view.CurveLineChartView;

public class Fragment1_ViewBinding implements Unbinder {
  /**
   * The bound fragment, kept so unbind can null its view fields; unbind sets it to null, and a
   * null value marks the bindings as already cleared.
   */
  private Fragment1 target;

  /**
   * Views with click listeners are held here only so unbind can remove those listeners; from
   * iv_message onward, this object is the only place those views are referenced.
   */
  private View tvWeek1View;

  private View tvWeek2View;

  private View tvWeek3View;

  private View noDataWaitView;

  private View noDataDoneView;

  private View ivMessageView;

  private View tvMoreDoneView;

  private View ivMoreDoneView;

  private View tvMoreReplyView;

  private View ivMoreReplyView;

  private View llSearchView;

  private View tvPersonalityView;

  private View ivPersonalityReplyView;

  private View ivEducationAccountView;

  /**
   * Each lookup is required: Utils.findRequiredView throws if the id is absent from source, and
   * the quoted description names the field or method in that error. Removing any of these ids from
   * the layout therefore fails at bind time, not on first use.
   */
  public Fragment1_ViewBinding(final Fragment1 target, View source) {
    this.target = target;

    View view;
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // A view that is both a fragment field and a click target is looked up once as a plain View
    // and then cast, so the same instance is stored in the fragment, kept here, and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_week1, "field 'tv_week1' and method 'onViewClicked'");
    target.tv_week1 = Utils.castView(view, R.id.tv_week1, "field 'tv_week1'", TextView.class);
    tvWeek1View = view;
    // DebouncingOnClickListener passes a click on to doClick only if no other debounced click is
    // still pending on the main thread, so a fast double tap on any of these views reaches the
    // fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All listeners share this one handler and pass the tapped view, so
        // Fragment1.onViewClicked must branch on v's id to tell the sources apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week2, "field 'tv_week2' and method 'onViewClicked'");
    target.tv_week2 = Utils.castView(view, R.id.tv_week2, "field 'tv_week2'", TextView.class);
    tvWeek2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week3, "field 'tv_week3' and method 'onViewClicked'");
    target.tv_week3 = Utils.castView(view, R.id.tv_week3, "field 'tv_week3'", TextView.class);
    tvWeek3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_data_wait, "field 'no_data_wait' and method 'onViewClicked'");
    target.no_data_wait = Utils.castView(view, R.id.no_data_wait, "field 'no_data_wait'", TextView.class);
    noDataWaitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_data_done, "field 'no_data_done' and method 'onViewClicked'");
    target.no_data_done = Utils.castView(view, R.id.no_data_done, "field 'no_data_done'", TextView.class);
    noDataDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are display-only: they get no listener, so no private reference is kept and
    // unbind only nulls the fragment's field.
    target.rv_dynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'rv_dynamic'", RecyclerView.class);
    target.rv_time = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'rv_time'", RecyclerView.class);
    target.rv_done = Utils.findRequiredViewAsType(source, R.id.rv_done, "field 'rv_done'", RecyclerView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", CurveLineChartView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // From here on the views are click targets only: the fragment gets no field for them, and the
    // description string mentions only the method.
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_done, "method 'onViewClicked'");
    tvMoreDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_done, "method 'onViewClicked'");
    ivMoreDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_reply, "method 'onViewClicked'");
    tvMoreReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_reply, "method 'onViewClicked'");
    ivMoreReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personality, "method 'onViewClicked'");
    tvPersonalityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_personality_reply, "method 'onViewClicked'");
    ivPersonalityReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_education_account, "method 'onViewClicked'");
    ivEducationAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    Fragment1 target = this.target;
    // A second call throws instead of passing silently, so whoever tears down the fragment's view
    // must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if a later line throws, a repeat call still hits the
    // guard above.
    this.target = null;

    // After these assignments, fragment code that reads any of these fields gets null, so it must
    // not touch them once the view is unbound.
    target.tv_num = null;
    target.tv_week1 = null;
    target.tv_week2 = null;
    target.tv_week3 = null;
    target.no_data_wait = null;
    target.no_data_done = null;
    target.rv_dynamic = null;
    target.rv_time = null;
    target.rv_done = null;
    target.lineChart = null;
    target.refreshLayout = null;

    // Each anonymous listener captures target, so detaching it before dropping the view reference
    // stops the view from keeping the fragment reachable.
    tvWeek1View.setOnClickListener(null);
    tvWeek1View = null;
    tvWeek2View.setOnClickListener(null);
    tvWeek2View = null;
    tvWeek3View.setOnClickListener(null);
    tvWeek3View = null;
    noDataWaitView.setOnClickListener(null);
    noDataWaitView = null;
    noDataDoneView.setOnClickListener(null);
    noDataDoneView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    tvMoreDoneView.setOnClickListener(null);
    tvMoreDoneView = null;
    ivMoreDoneView.setOnClickListener(null);
    ivMoreDoneView = null;
    tvMoreReplyView.setOnClickListener(null);
    tvMoreReplyView = null;
    ivMoreReplyView.setOnClickListener(null);
    ivMoreReplyView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    tvPersonalityView.setOnClickListener(null);
    tvPersonalityView = null;
    ivPersonalityReplyView.setOnClickListener(null);
    ivPersonalityReplyView = null;
    // After the last listener is cleared every field is null, and this instance cannot be bound
    // again; a new binding needs a new instance.
    ivEducationAccountView.setOnClickListener(null);
    ivEducationAccountView = null;
  }
}
