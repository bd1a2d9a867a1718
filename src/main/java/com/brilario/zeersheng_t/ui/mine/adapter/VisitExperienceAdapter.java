/*
 * Shows visiting experience strings as rows, each with a delete icon that asks the hosting edit
 * activity to remove that row's position; setEdit stores an edit flag and rebinds every row.
 */
package com.brilario.zeersheng_t.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;
import com.brilario.zeersheng_t.ui.mine.EditEduWorkActivity;

/**
 * 访学经历
 */
public class VisitExperienceAdapter extends BaseRvAdapter<String>{
    private boolean isShow = false;
    public Context context;

    public VisitExperienceAdapter(@NonNull Context context) {
        super(context);
        this.context=context;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_visit_experience;
    }

    public void setEdit(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    @Override
    protected void bindData(BaseViewHolder holder, String s, int position) {
        holder.setText(R.id.tv_type,s);
        // The click casts the base adapter's mContext to EditEduWorkActivity, so the adapter must
        // be built with that activity or a click throws ClassCastException.
        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((EditEduWorkActivity) mContext).deletePosition(position);
            }
        });
    }
}
