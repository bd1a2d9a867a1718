/*
 * Shows AuthenticationTagBean names in the same item_authentication_tag layout, taking the text
 * view's selected state from each bean's isSelect. Its binding matches AuthenticationTagAdapter
 * line for line, and it sets no click handling.
 */
package com.brilario.zeersheng_t.ui.mine.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;
import com.brilario.zeersheng_t.ui.mine.bean.AuthenticationTagBean;

/**
 * Positions already held: read-only tags, drawn as selected.
 */
public class AuthenticationTagAdapter2 extends BaseRvAdapter<AuthenticationTagBean> {

    public AuthenticationTagAdapter2(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_authentication_tag;
    }

    @Override
    protected void bindData(BaseViewHolder holder, AuthenticationTagBean bean, int position) {
        holder.setText(R.id.tv_name, bean.getName());
        // Set on every bind, so a reused row shows the flag of the bean it now holds, not the flag
        // of an earlier one.
        holder.getView(R.id.tv_name).setSelected(bean.isSelect());
    }
}
