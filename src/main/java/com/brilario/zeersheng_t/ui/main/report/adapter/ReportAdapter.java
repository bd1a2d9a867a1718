/*
 * Renders each report category as a text cell whose background and text color show whether the
 * user has selected it.
 */
package com.brilario.zeersheng_t.ui.main.report.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;
import com.brilario.zeersheng_t.ui.main.report.bean.ReportReson;

public class ReportAdapter extends BaseRvAdapter<ReportReson> {
    public Context context;
    public ReportAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void bindData(BaseViewHolder holder, ReportReson item, int position) {
        holder.setText(R.id.tv_time1, item.getReson());
        TextView tv_reason = holder.getView(R.id.tv_time1);
        // Both branches set background and color because holders are reused; setting only the
        // selected look would leave a recycled cell looking selected after its row is cleared.
        if (item.isSelect()) {
            tv_reason.setBackgroundResource(R.drawable.shape_solid_part_time_day3);
            tv_reason.setTextColor(Color.parseColor("#ffffff"));
        }else{
            tv_reason.setBackgroundResource(R.drawable.selector_report_type);
            tv_reason.setTextColor(Color.parseColor("#4C4C4C"));
        }

    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_report_type;
    }
}
