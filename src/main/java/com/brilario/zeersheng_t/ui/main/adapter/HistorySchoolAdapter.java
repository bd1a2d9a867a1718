/*
 * Shows one row per school or college with its frequency count, and hides the divider above the
 * first row.
 */
package com.brilario.zeersheng_t.ui.main.adapter;

import android.content.Context;
import android.view.View;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;
import com.brilario.zeersheng_t.ui.main.bean.MajorModel;

public class HistorySchoolAdapter extends BaseRvAdapter<MajorModel.ListBean> {
    public Context context;

    public HistorySchoolAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_zixun_history_major_school;
    }

    @Override
    protected void bindData(BaseViewHolder holder, MajorModel.ListBean data, int position) {
        holder.setText(R.id.tv_school, data.getSchoolAndCollegeName())
                .setText(R.id.tv_num, data.getFrequency() + "");
        // INVISIBLE rather than GONE keeps the divider's space, so row heights stay equal.
        // Recycled rows get VISIBLE back in the other branch.
        if (position == 0) {
            holder.setVisibility(R.id.divider, View.INVISIBLE);
        } else {
            holder.setVisibility(R.id.divider, View.VISIBLE);
        }
    }
}
