/*
 * Binds each EduCYBean to an item_edu_cy row: the title and creation time go into text views, and
 * the picture is loaded into iv_img through ImageUtil.
 */
package com.brilario.zeersheng_t.ui.mine.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;
import com.brilario.zeersheng_t.ui.mine.bean.EduCYBean;
import com.brilario.zeersheng_t.utils.ImageUtil;

/**
 * 教育创业-顶部列表：picture, title and date of each top item.
 */
public class EduCYlAdapter extends BaseRvAdapter<EduCYBean> {

    public EduCYlAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_edu_cy;
    }

    @Override
    protected void bindData(BaseViewHolder holder, EduCYBean bean, int position) {
        // getCreated is shown as it comes, with no date formatting here.
        holder.setText(R.id.tv_title, bean.getTitle())
                .setText(R.id.tv_time, bean.getCreated());
        // The same bg_placeholder drawable is passed in both drawable arguments of loadImage.
        ImageUtil.loadImage(mContext, holder.getView(R.id.iv_img), R.drawable.bg_placeholder, bean.getImg(), R.drawable.bg_placeholder);
    }
}
