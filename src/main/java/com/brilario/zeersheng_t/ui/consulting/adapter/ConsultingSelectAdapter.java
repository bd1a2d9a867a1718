/*
 * Binds each tag string into an item_consulting_tag row, showing the delete icon on every row only
 * after setDelete(true). A tap on a row's delete icon sends that row's position to
 * deleteSelectItem on the ConsultationEvaluationActivity held as context, which does the removal.
 * So the adapter must be built with that activity as its context.
 */
package com.brilario.zeersheng_t.ui.consulting.adapter;

import android.content.Context;
import android.view.View;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;
import com.brilario.zeersheng_t.ui.mine.ConsultationEvaluationActivity;

public class ConsultingSelectAdapter extends BaseRvAdapter<String> {

    public Context context;
    /**
     * One flag shared by all rows; false by default, so icons start hidden.
     */
    private boolean isShow = false;
    public ConsultingSelectAdapter(Context context) {super(context);this.context = context;}
    /**
     * The new flag shows on rows only through the full rebind that notifyDataSetChanged requests.
     */
    public void setDelete( boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }
    @Override
    protected void bindData(BaseViewHolder holder, String tag, int position) {
        holder.setText(R.id.tv_type,tag);
        if (isShow) {
            holder.setVisibility(R.id.iv_delete, View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space, so row layout does not shift when delete mode
            // toggles.
            holder.setVisibility(R.id.iv_delete, View.INVISIBLE);
        }
        // The listener is rebound on every bind, so it captures the position this holder currently
        // shows.
        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ((ConsultationEvaluationActivity)context).deleteSelectItem(position);
            }});
    }
    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_consulting_tag;
    }
}
