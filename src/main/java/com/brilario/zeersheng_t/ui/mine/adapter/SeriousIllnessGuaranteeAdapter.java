/*
 * Renders each SeriousIllnessGuaranteeBean as one item_view_pager page: type 1 loads
 * seriousIllnessGuarantee as an image through ImageUtil, every other type parses the same string
 * with Html.fromHtml into the text view, and only the view in use is left visible.
 */
package com.brilario.zeersheng_t.ui.mine.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;
import com.brilario.zeersheng_t.ui.mine.bean.SeriousIllnessGuaranteeBean;
import com.brilario.zeersheng_t.utils.ImageUtil;

/**
 * 重疾保障-vp: one page per item; type 1 is an image address, any other type HTML (as in
 * ThesisHelpAdapter).
 */
public class SeriousIllnessGuaranteeAdapter extends BaseRvAdapter<SeriousIllnessGuaranteeBean> {

    public SeriousIllnessGuaranteeAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_view_pager;
    }

    @Override
    protected void bindData(BaseViewHolder holder, SeriousIllnessGuaranteeBean bean, int position) {
        // Type is compared with 1 only, so an unset type, which is 0, renders as HTML.
        if (bean.getType() == 1) {
            // Visibility of both views is reset on every bind, since a recycled page may have been
            // shown with the other type.
            holder.setVisibility(R.id.tv_text, View.GONE)
                    .setVisibility(R.id.iv_image, View.VISIBLE);
            ImageUtil.loadImage(mContext, holder.getView(R.id.iv_image), bean.getSeriousIllnessGuarantee());
        } else {
            // Html.fromHtml turns the markup into styled text; tags it does not know are dropped
            // rather than shown.
            holder.setVisibility(R.id.tv_text, View.VISIBLE)
                    .setVisibility(R.id.iv_image, View.GONE);
            ((TextView) holder.getView(R.id.tv_text)).setText(Html.fromHtml(bean.getSeriousIllnessGuarantee()));
        }
    }
}
