/*
 * Binds each college information item to one item_college_consulting row. The row shows the title
 * and the creation time cut to a date. It shows the school and college names, which share one pair
 * of square brackets split across two text views. It also loads the item's image into the row's
 * image view.
 */
package com.brilario.zeersheng_t.ui.main.adapter;

import android.content.Context;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;
import com.brilario.zeersheng_t.ui.main.bean.CollageInformationBean;
import com.brilario.zeersheng_t.utils.ImageUtil;

/**
 * 学院咨询
 */
public class CollegeConsultingAdapter extends BaseRvAdapter<CollageInformationBean> {

    public CollegeConsultingAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public Context context;

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_college_consulting;
    }

    @Override
    protected void bindData(BaseViewHolder holder, CollageInformationBean data, int position) {
        // Only created values longer than ten characters are cut, keeping their first ten
        // characters. For example, a 19-character "yyyy-MM-dd HH:mm:ss" value becomes
        // "yyyy-MM-dd". Shorter values and null pass through unchanged.
        String time = "";
        if (data.getCreated() != null && data.getCreated().length() > 10) {
            time = data.getCreated().substring(0, 10);
        } else {
            time = data.getCreated();
        }
        holder.setText(R.id.tv_name, data.getTitle())
                .setText(R.id.tv_time, time)
                .setText(R.id.tv_place, "[" + data.getSchoolName())
                .setText(R.id.tv_place2, data.getCollegeName() + "]");

        ImageUtil.loadImage(context, holder.getView(R.id.iv_img), data.getImage());

    }
}
