/*
 * Binds each MyLevelBosBean into item_my_level: course name and purchase time as given, the points
 * gained with a plus sign, and the cumulative total after a fixed label.
 */
package com.brilario.zeersheng_t.ui.mine.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;
import com.brilario.zeersheng_t.ui.mine.bean.MyLeve;

/**
 * 课程积分：course, purchase date, points gained and the running total.
 */
public class MyLevelAdapter extends BaseRvAdapter<MyLeve.MyLevelBosBean> {

    public MyLevelAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_my_level;
    }

    @Override
    protected void bindData(BaseViewHolder holder, MyLeve.MyLevelBosBean bean, int position) {
        holder.setText(R.id.tv_name, bean.getCourseName());
        holder.setText(R.id.tv_time, bean.getBuyingCoursesTime());
        // String concatenation adds the sign, so 5 points shows as "+5".
        holder.setText(R.id.tv_points, "+" + bean.getGetPoints());
        // A cumulative value of 120 shows as "累计120"; the value is appended as text, not
        // formatted.
        holder.setText(R.id.tv_total, "累计" + bean.getCumulativePoints());
    }
}
