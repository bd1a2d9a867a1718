/*
 * Fills each welfare row with the bean's welfare text, time and order number, one value per text
 * view, so the row layout must contain all three ids.
 */
package com.brilario.zeersheng_t.ui.mine.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;
import com.brilario.zeersheng_t.ui.mine.bean.MyWelfare;

/**
 * 公益奖励
 */
public class WelfareAdapter extends BaseRvAdapter<MyWelfare.WelfareSBean> {

    public Context context;

    public WelfareAdapter(@NonNull Context context) {
        super(context);
        this.context=context;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_welfare;
    }

    @Override
    protected void bindData(BaseViewHolder holder, MyWelfare.WelfareSBean welfareSBean, int position) {
        // Values are shown exactly as the bean returns them; no formatting or fallback text is
        // applied here.
        holder.setText(R.id.tv_content,welfareSBean.getWelfare())
                .setText(R.id.tv_time,welfareSBean.getWelfareTime())
                .setText(R.id.tv_num,welfareSBean.getOrderNumber());
    }
}
