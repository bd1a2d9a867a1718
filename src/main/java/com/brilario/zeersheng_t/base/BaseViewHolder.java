/*
 * Wraps one list item's root view and caches child lookups by id, so each id found in the layout
 * is searched with findViewById only once per holder. Each setter fetches a child through that
 * cache, changes one property and returns the holder, so calls can be chained. The image setters
 * pass loading to ImageUtil along with the context stored at construction.
 */
package com.brilario.zeersheng_t.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilario.zeersheng_t.utils.ImageUtil;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;

    /**
     * Keyed by view id; holds child views already found inside itemView.
     */
    private SparseArray<View> views;        // 存放View的数组

    public BaseViewHolder(Context context,View view) {
        super(view);

        this.mContext = context;

        views = new SparseArray<>();

    }

    /**
     * 当我们调用getView方法的时候，会先从views数组里面去找view对象，找到了直接返回，找不到的话，通过findViewById()方法去布局layout中找。
     * views.put(viewId, view);就是find过后再放到缓存，供下次使用。
     */
    public <T extends View> T getView(int viewId){
        View view = views.get(viewId);
        // On a miss it searches itemView and stores the result. A null result is stored too, but
        // it reads back as null, so an id missing from the layout is searched again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: the caller's target type decides T. Asking for the wrong widget class
        // fails with ClassCastException where the result is assigned.
        return (T) view;
    }

    public View getRootView() {
        return itemView;
    }


    public BaseViewHolder setVisibility(int viewId, int visibility) {
        View view = getView(viewId);
        // Throws NullPointerException if viewId is not in this item's layout, as every setter here
        // does.
        view.setVisibility(visibility);
        return this;
    }

    /**
     * 设置文字
     *
     * @param viewId
     * @param text
     * @return
     */
    public BaseViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * 设置文字的颜色
     *
     * @param viewId
     * @param color
     * @return
     */
    public BaseViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    /**
     * 设置文字内容以及颜色内容
     *
     * @param viewId
     * @param text
     * @param color
     * @return
     */
    public BaseViewHolder setTextColor(int viewId, String text, int color) {
        TextView view = getView(viewId);
        view.setText(text);
        view.setTextColor(color);
        return this;
    }

    public BaseViewHolder setLocalImage(int imageId, int resId){
        ImageView view = getView(imageId);
        view.setImageResource(resId);
        return this;
    }

    /**
     * 设置图片
     *
     * @param imageId
     * @param resId
     * @return
     */
    public BaseViewHolder setImage(int imageId, int resId) {
        ImageView view = getView(imageId);

        // Unlike setLocalImage, which sets the resource on the ImageView directly, this sends the
        // resource through ImageUtil.
        ImageUtil.loadImage(mContext, view, resId);
        return this;
    }

    public BaseViewHolder setImage(int imageId, String imageUrl) {
        ImageView view = getView(imageId);

        ImageUtil.loadImage(mContext, view, imageUrl);
        return this;
    }

    public BaseViewHolder setImage(int imageId, int defaultResource, String imageUrl) {
        ImageView view = getView(imageId);

        ImageUtil.loadImage(mContext, view, defaultResource, imageUrl);
        return this;
    }


    public BaseViewHolder setImage(int imageId, String imageUrl, int errorResId) {
        ImageView view = getView(imageId);

        ImageUtil.loadImage(mContext, view, imageUrl, errorResId);
        return this;
    }

    /**
     * 设置view的点击监听事件
     */
    public BaseViewHolder setOnViewClickListener(View view,View.OnClickListener listener){
        // The given view is used as is and does not go through the id cache.
        view.setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder setOnViewClickListener(int viewID, View.OnClickListener listener) {
        View view = getView(viewID);
        view.setOnClickListener(listener);
        return this;
    }

    /**
     * Puts the same listener on every id in the array; an empty array changes nothing.
     */
    public BaseViewHolder setOnViewsClickListener(int viewIDs[], View.OnClickListener listener) {
        for(int id : viewIDs){
            View view = getView(id);
            view.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * 设置Switch开关的状态
     *
     * @param viewId
     * @param isCheck
     * @return
     */
    public BaseViewHolder setSwitchChecked(int viewId, boolean isCheck) {
        Switch aSwitch = getView(viewId);
        aSwitch.setChecked(isCheck);
        return this;
    }

    /**
     * 设置view的背景颜色
     *
     * @param viewId
     * @param color
     * @return
     */
    public BaseViewHolder setBackgroundColor(int viewId, int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    /**
     * 设置view的背景图片
     *
     * @param viewId
     * @param background
     * @return
     */
    public BaseViewHolder setViewBackground(int viewId, Drawable background) {
        View view = getView(viewId);
        view.setBackground(background);
        return this;
    }


}
