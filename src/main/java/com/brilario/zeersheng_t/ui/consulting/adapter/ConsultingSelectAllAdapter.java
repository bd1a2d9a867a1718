/*
 * Binds tag strings into item_consulting_tag2 rows with two independent toggles: setEdit shows or
 * hides a select icon and setDelete shows or hides a delete icon. Each toggle applies to every row
 * through a full rebind. setData replaces the contents of mlist with the given list's elements. A
 * tap on a row's delete icon passes that row's position to deleteData.
 */
package com.brilario.zeersheng_t.ui.consulting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ConsultingSelectAllAdapter extends BaseRvAdapter<String> {

    public Context context;
    private boolean isShow = false;
    /**
     * Kept apart from isShow, so select and delete icons can be shown in any combination.
     */
    private boolean isDelete = false;

    List<String> mlist = new ArrayList<>();

    public ConsultingSelectAllAdapter(Context context) {super(context);this.context = context;}
    public void setEdit(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    public void setDelete(boolean isDelete) {
        this.isDelete = isDelete;
        notifyDataSetChanged();
    }


    /**
     * Clearing first keeps repeated calls from piling up duplicates; a null list throws at addAll
     * after mlist is already emptied.
     */
    public void setData(List<String> list) {
        mlist.clear();
        mlist.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected void bindData(BaseViewHolder holder, String tag, int position) {
        holder.setText(R.id.tv_type,tag);
        ImageView iv_select = holder.getView(R.id.iv_select);
        ImageView iv_delete = holder.getView(R.id.iv_delete);
        if (isShow) {
            iv_select.setVisibility(View.VISIBLE);
        } else {
            // GONE frees the icon's space, unlike the INVISIBLE used by the single-toggle tag
            // adapters.
            iv_select.setVisibility(View.GONE);

        }
        if (isDelete) {
            iv_delete.setVisibility(View.VISIBLE);
        } else {
            iv_delete.setVisibility(View.GONE);
        }

        // Rebound on each bind so the position handed to deleteData matches the row being shown.
        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                deleteData(position);
            }});


    }
    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_consulting_tag2;
    }
}
