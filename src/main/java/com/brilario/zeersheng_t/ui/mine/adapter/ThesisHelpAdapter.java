/*
 * Binds help items into a list, showing each one either as an image or as HTML-rendered text,
 * depending on its type. Image items are loaded through Glide into a custom target, which resizes
 * the image view to keep the picture's aspect ratio at nearly full screen width before showing the
 * bitmap. Text items hide the image view instead.
 */
package com.brilario.zeersheng_t.ui.mine.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseRvAdapter;
import com.brilario.zeersheng_t.base.BaseViewHolder;
import com.brilario.zeersheng_t.ui.mine.bean.ThesisHelpBean;
import com.brilario.zeersheng_t.utils.ScreenUtil;

/**
 * 论文助手-vp
 */
public class ThesisHelpAdapter extends BaseRvAdapter<ThesisHelpBean> {

    public ThesisHelpAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_view_pager;
    }

    @Override
    protected void bindData(BaseViewHolder holder, ThesisHelpBean bean, int position) {
        // Only type 1 is an image, and its text holds what Glide loads; every other type value is
        // rendered as HTML in the text view.
        if(bean.getType() == 1) {
            holder.setVisibility(R.id.tv_text,View.GONE)
                    .setVisibility(R.id.iv_image,View.VISIBLE);
            // The target is tied to the row's image view, so binding the view again cancels a
            // load still running for the item it showed before; the placeholder and the original
            // size are those the view and the plain target had.
            Glide.with(mContext).asBitmap().load(bean.getText()).placeholder(R.drawable.bg_placeholder)
                    .override(Target.SIZE_ORIGINAL).into(new BitmapImageViewTarget(holder.getView(R.id.iv_image)) {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    int w = resource.getWidth();
                    int h = resource.getHeight();
                    // Scales the height by the width ratio in integer math, multiplying first so
                    // little precision is lost: a 1000x500 bitmap on a 1080px screen where 32dp is
                    // 96px gives 500 * 984 / 1000 = 492.
                    int height = h * (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dp2px(32)) / w;
                    holder.getView(R.id.iv_image).getLayoutParams().height = height;
                    ((AppCompatImageView) holder.getView(R.id.iv_image)).setImageBitmap(resource);
                }
            });
        }else{

            holder.setVisibility(R.id.tv_text,View.VISIBLE)
                    .setVisibility(R.id.iv_image,View.GONE);
            ((TextView)holder.getView(R.id.tv_text)).setText(Html.fromHtml(bean.getText()));

        }


    }
}
