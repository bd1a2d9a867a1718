/*
 * Lists MyIncome records as item_grant rows showing the day, total and tax, and opens
 * IncomeDetailActivity for the tapped record. The whole record travels in the intent under the
 * "data" key, which compiles only because MyIncome is Serializable or Parcelable.
 */
package com.brilario.zeersheng_t.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;
import com.brilario.zeersheng_t.ui.main.bean.MyIncome;
import com.brilario.zeersheng_t.ui.mine.IncomeDetailActivity;

/**
 * 已发放：one row per paid-out record; a tap opens the record's breakdown (IncomeDetailActivity
 * with the record as "data").
 */
public class GrantAdapter extends BaseRvAdapter<MyIncome> {

    public GrantAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_grant;
    }

    @Override
    protected void bindData(BaseViewHolder holder, MyIncome bean, int position) {
        // The tax is prefixed with "缴税 "; for example, a getPayTaxes value of "12.5" shows as "缴税
        // 12.5".
        holder.setText(R.id.tv_day, bean.getDay())
                .setText(R.id.tv_total, bean.getTotal())
                .setText(R.id.tv_tax, "缴税 " + bean.getPayTaxes());
        // The listener is rebuilt on every bind and captures that bind's bean, so a recycled row
        // opens the record it currently shows.
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, IncomeDetailActivity.class);
                intent.putExtra("data", bean);
                mContext.startActivity(intent);
            }
        });
    }
}
