/*
 * Renders education article rows: each row gets the image, title, creation time and education
 * name, and a tap opens EducationDetailActivity for that article's id; the empty view is enabled
 * for an empty list.
 */
package com.brilario.zeersheng_t.ui.education.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseActivity;
import com.brilario.zeersheng_t.base.BaseEmptyRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;
import com.brilario.zeersheng_t.ui.education.EducationDetailActivity;
import com.brilario.zeersheng_t.ui.education.bean.EducationArticleBean;

public class EducationArticleAdapter extends BaseEmptyRvAdapter<EducationArticleBean> {
    public EducationArticleAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_education_article;
    }

    @Override
    protected boolean isEmptyEnable() {
        return true;
    }

    @Override
    protected void bindData(BaseViewHolder holder, EducationArticleBean data, int position) {
        holder.setImage(R.id.iv_image, data.getImg(), R.color.divider)
                .setText(R.id.tv_title, data.getTitle())
                .setText(R.id.tv_time, data.getCreated())
                .setText(R.id.tv_education, data.getEducationNumberName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id goes in as an int under "id", matching the bundle.getInt reads in
                // EducationDetailActivity. The cast needs the adapter's context to be a
                // BaseActivity, or the tap throws ClassCastException.
                Bundle bundle = new Bundle();
                bundle.putInt("id", data.getId());
                ((BaseActivity) mContext).goActivity(EducationDetailActivity.class, bundle);
            }
        });
    }
}
