/*
 * Binds each tag string into an item_consulting_tag row, with a delete icon that setDelete shows
 * or hides on every row. A tap on a row's delete icon calls deleteSelectItem with that position on
 * the ConsultingHotActivity held as context. So this adapter works only when that activity creates
 * it and passes itself as the context.
 */
package com.brilario.zeersheng_t.ui.consulting.adapter;

import android.content.Context;
import android.view.View;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;
import com.brilario.zeersheng_t.ui.consulting.ConsultingHotActivity;

public class ConsultingSelectHotAdapter extends BaseRvAdapter<String> {

    public Context context;
    /**
     * Shared across all rows; false means icons start hidden.
     */
    private boolean isShow = false;
    public ConsultingSelectHotAdapter(Context context) {super(context);this.context = context;}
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
            // INVISIBLE keeps the icon's space, so tag widths stay stable while toggling.
            holder.setVisibility(R.id.iv_delete, View.INVISIBLE);
        }
        // Reset on every bind so the click reports the position currently bound to this holder.
        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ((ConsultingHotActivity)context).deleteSelectItem(position);
            }});
    }
    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_consulting_tag;
    }
}
