/*
 * Fills each item_income row from one IncomeItemBean, copying its title, day and amount strings
 * into three text views as they are.
 */
package com.brilario.zeersheng_t.ui.mine.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;
import com.brilario.zeersheng_t.ui.mine.bean.IncomeItemBean;

/**
 * 收入明细：one row per income category with its day and amount.
 */
public class IncomeAdapter extends BaseRvAdapter<IncomeItemBean> {

    public IncomeAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_income;
    }

    @Override
    protected void bindData(BaseViewHolder holder, IncomeItemBean bean, int position) {
        // Each setText returns the holder, so the three fields are set in one chained call on
        // every bind.
        holder.setText(R.id.tv_title, bean.getTitle())
                .setText(R.id.tv_day, bean.getDay())
                .setText(R.id.tv_amount, bean.getAmount());
    }
}
