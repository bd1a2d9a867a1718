/*
 * Shows each String in the list as one item_school_tag row, writing the string unchanged into
 * tv_name, while BaseRvAdapter keeps the list and this class also keeps the context in a public
 * field.
 */
package com.brilario.zeersheng_t.ui.college.adapter;

import android.content.Context;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;

public class SchoolTagAdapter extends BaseRvAdapter<String> {
    public Context context;

    public SchoolTagAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void bindData(BaseViewHolder holder, String tag, int position) {
        holder.setText(R.id.tv_name,tag);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_school_tag;
    }
}
