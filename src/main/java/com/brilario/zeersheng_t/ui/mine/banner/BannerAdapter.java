/*
 * Binds banner pages from image URL strings, loading each one into the page's image view through
 * Glide with rounded corners.
 */
package com.brilario.zeersheng_t.ui.mine.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.utils.ScreenUtil;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class BannerAdapter extends BaseBannerAdapter<String> {

    /**
     * Kept from the constructor because it is not passed to the base class, and each Glide load
     * needs a context.
     */
    private Context mContext;

    public BannerAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected void bindData(BaseViewHolder<String> holder, String data, int position, int pageSize) {
        // The corner radius is 24dp converted to pixels, so the rounding looks the same across
        // screen densities.
        Glide.with(mContext).load(data).apply(new RequestOptions().transform(new RoundedCorners(ScreenUtil.dp2px(24)))).into((ImageView) holder.findViewById(R.id.iv_image));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_vp_banner;
    }
}
