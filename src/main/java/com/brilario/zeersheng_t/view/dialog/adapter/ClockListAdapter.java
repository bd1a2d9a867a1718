/*
 * Lists strings and draws the row at mPosition in blue at size 20 and every other row in dark grey
 * at size 15. mPosition starts at 0, so the first row is highlighted until another position is
 * set.
 */
package com.brilario.zeersheng_t.view.dialog.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;

public class ClockListAdapter extends BaseRvAdapter<String> {
    // 选中位置
    public int mPosition = 0;

    public ClockListAdapter(Context context) {
        super(context);
    }

    /**
     * Only stores the position; the caller must refresh the adapter for the highlight to move.
     */
    public void setSelectPosition(int position) {
        this.mPosition = position;
    }

    public int getSelectPosition() {
        return mPosition;
    }

    @Override
    protected void bindData(BaseViewHolder holder, String data, int position) {
        holder.setText(R.id.tv_name, data);
        TextView tv_name = holder.getView(R.id.tv_name);
        if (mPosition == position) {
            tv_name.setTextColor(Color.parseColor("#00B3EF"));
            tv_name.setTextSize(20);
        } else {
            tv_name.setTextColor(Color.parseColor("#222222"));
            tv_name.setTextSize(15);
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_clock;
    }
}
