/*
 * Binds each finished order to one consulting-history row. The row shows the teacher's name and
 * avatar, the question, the evaluation, the chosen categories, school and college, price, a tip
 * badge and a heart score. The category text is built first from the order's nested list. All text
 * views are then filled in one chained call, and the avatar and score view are set up last.
 */
package com.brilario.zeersheng_t.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;
import com.brilario.zeersheng_t.ui.main.bean.UserDoneOrder;
import com.brilario.zeersheng_t.utils.ImageUtil;
import com.brilario.zeersheng_t.utils.ScreenUtil;
import com.brilario.zeersheng_t.view.ScoreView;

public class ConsultingHistoryAdapter extends BaseRvAdapter<UserDoneOrder> {

    public Context context;

    public ConsultingHistoryAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_zixun_history;
    }

    @Override
    protected void bindData(BaseViewHolder holder, UserDoneOrder data, int position) {
        String category = "";
        // Joins category names with commas and no leading separator: names A and B give "A,B", and
        // an empty list leaves "". getList() must not return null.
        for (UserDoneOrder.ListBean bean : data.getList()) {
            if (category.length() == 0) {
                category = bean.getCategoryName();
            } else {
                category += "," + bean.getCategoryName();
            }
        }

        TextView tv_status = holder.getView(R.id.tv_status);
        // The badge shows only when tip is "1". getTip() must be non-null because equals is called
        // on it.
        if (data.getTip().equals("1")){
            tv_status.setVisibility(View.VISIBLE);
        }else {
            tv_status.setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_time, data.getTime())
                .setText(R.id.tv_name, data.getTeacherName())
                .setText(R.id.tv_question, data.getContext())
                .setText(R.id.tv_evaluate, data.getContent())
                .setText(R.id.tv_choose, category)
                .setText(R.id.tv_content, data.getSchoolName()+" "+data.getCollegeName())
                .setText(R.id.tv_money, data.getPrice()+"" );

        ImageUtil.loadImage(context, holder.getView(R.id.iv_img), data.getTeacherAvatar());
        ScoreView scoreView = holder.getView(R.id.sv_score);
        // The score defaults to 5 when the scope is null or empty. Otherwise the text must parse
        // as an integer; for example, "3" gives a score of 3.
        int scope = 5;
        if (data.getScope() != null && data.getScope().length() > 0) {
            scope = Integer.valueOf(data.getScope());
        }
        scoreView.create(scope, R.mipmap.ic_heart_full, R.mipmap.ic_heart_full)
                .setChildSideSize(ScreenUtil.dp2px(16))//图片大小
                .setSupportClick(false);//是否响应点击事件
    }
}
