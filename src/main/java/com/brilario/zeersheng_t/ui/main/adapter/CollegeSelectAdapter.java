/*
 * Binds each school-college pair to one row showing the two names joined by a middle dot. The text
 * is blue when the bean's select flag is set and grey otherwise. The colour comes from the bean at
 * bind time, so a selection change only shows once the affected rows are bound again.
 */
package com.brilario.zeersheng_t.ui.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;
import com.brilario.zeersheng_t.ui.main.bean.SchoolCollageBean;

public class CollegeSelectAdapter extends BaseRvAdapter<SchoolCollageBean> {

    public Context context;

    public CollegeSelectAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_collage_select;
    }

    @Override
    protected void bindData(BaseViewHolder holder, SchoolCollageBean data, int position) {
        holder.setText(R.id.tv_college,data.getSname()+"·"+data.getCname());
        TextView textView = holder.getView(R.id.tv_college);
        // Both branches set a colour, so a recycled row never keeps the colour of the item it
        // showed before.
        if (data.isSelect()){
            textView.setTextColor(Color.parseColor("#1DACEE"));
        }else {
            textView.setTextColor(Color.parseColor("#AFAFAF"));
        }
    }
}
