/*
 * Shows one image per string: each bound cell loads its address into iv_img, and taps on that view
 * reach whatever item-child click listener the screen set on the adapter.
 */
package com.brilario.zeersheng_t.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.utils.ImageUtil;

import java.util.List;

/**
 * Grid of image addresses; a tap on an image is passed to the OnItemChildClickListener.
 */
public class ImagesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Context handed to ImageUtil for each load; it is kept by the adapter for as long as the
     * adapter lives.
     */
    private Context context;

    public ImagesAdapter(int layoutResId, List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        // Runs on every bind, so a recycled cell always gets the image of its new position.
        ImageUtil.loadImage(context, iv_img, item);
        // Marks iv_img as a clickable child, so the item-child click listener gets the view and
        // position.
        helper.addOnClickListener(R.id.iv_img);
    }
}
