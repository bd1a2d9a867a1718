/*
 * Connects ConsultationEvaluationActivity to its layout: the constructor looks up the four bound
 * views and attaches one click listener to the back, add and save views, and unbind undoes it.
 * Lookups go through the given root view, which is the window's decor view when only the activity
 * is passed.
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

/**
 * Binds the views of ConsultationEvaluationActivity and routes back, add and save to
 * onViewClicked.
 */
public class ConsultationEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a second unbind is detected.
   */
  private ConsultationEvaluationActivity target;

  private View leftView;

  private View bottomView;

  private View rightView;

  public ConsultationEvaluationActivity_ViewBinding(ConsultationEvaluationActivity target) {
    // Uses the whole window as the root, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ConsultationEvaluationActivity_ViewBinding(final ConsultationEvaluationActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, naming the field in the message.
    target.rv_select = Utils.findRequiredViewAsType(source, R.id.rv_select, "field 'rv_select'", RecyclerView.class);
    target.rv_all = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv_all'", RecyclerView.class);
    target.et_reson = Utils.findRequiredViewAsType(source, R.id.et_reson, "field 'et_reson'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // One debouncing listener is shared by the three views; it collapses rapid repeat taps and
    // then passes the clicked view to onViewClicked, which switches on its id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    };
    leftView = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
    leftView.setOnClickListener(click);
    bottomView = Utils.findRequiredView(source, R.id.tv_bottom, "method 'onViewClicked'");
    bottomView.setOnClickListener(click);
    rightView = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    rightView.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    ConsultationEvaluationActivity target = this.target;
    // Calling unbind twice throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_select = null;
    target.rv_all = null;
    target.et_reson = null;
    target.tv_num = null;

    // Listeners are removed so the views no longer call into the activity after unbind.
    leftView.setOnClickListener(null);
    leftView = null;
    bottomView.setOnClickListener(null);
    bottomView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
