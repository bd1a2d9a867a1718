/*
 * Binds ConsultingHistoryActivity's chart, two lists and refresh layout into its fields, searching
 * the window's decor view when no root is given. There are no click bindings. unbind clears the
 * four fields and throws if it is called a second time.
 */
package com.brilario.zeersheng_t.ui.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.view.PieChartView;

public class ConsultingHistoryActivity_ViewBinding implements Unbinder {
  private ConsultingHistoryActivity target;

  @UiThread
  public ConsultingHistoryActivity_ViewBinding(ConsultingHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultingHistoryActivity_ViewBinding(ConsultingHistoryActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids fails here with the quoted
    // field name in the message.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChartView.class);
    target.rv_consultation = Utils.findRequiredViewAsType(source, R.id.rv_consultation, "field 'rv_consultation'", RecyclerView.class);
    target.rv_xueyuan = Utils.findRequiredViewAsType(source, R.id.rv_xueyuan, "field 'rv_xueyuan'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultingHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind call throw.
    this.target = null;

    target.pieChart = null;
    target.rv_consultation = null;
    target.rv_xueyuan = null;
    target.refreshLayout = null;
  }
}
