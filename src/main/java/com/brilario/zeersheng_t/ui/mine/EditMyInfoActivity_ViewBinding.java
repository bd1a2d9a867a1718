/*
 * Connects EditMyInfoActivity to its layout: finds the avatar and name views, and gives each of
 * the seven rows a debouncing listener that calls onViewClicked. unbind removes those listeners
 * and clears the references, and a second call throws.
 */
package com.brilario.zeersheng_t.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.view.CircleImageView;

/**
 * Binds the avatar and name and routes the seven rows' clicks to onViewClicked.
 */
public class EditMyInfoActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is caught.
     */
    private EditMyInfoActivity target;
    private View[] clickViews;

    public EditMyInfoActivity_ViewBinding(EditMyInfoActivity target)
    {
        // Looks views up from the window's decor view, so the content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public EditMyInfoActivity_ViewBinding(final EditMyInfoActivity target, View source)
    {
        this.target = target;

        // A missing id or a view of the wrong type throws here.
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", CircleImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        // Must match the cases in onViewClicked, which switches on the clicked view's id.
        int[] ids = {R.id.ll_avatar, R.id.ll_intro, R.id.ll_fengcai, R.id.ll_paper, R.id.ll_xzr, R.id.ll_edu, R.id.ll_evaluation};
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            View view = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
            clickViews[i] = view;
            view.setOnClickListener(new DebouncingOnClickListener(){
                public void doClick(View clickedView)
                {
                    target.onViewClicked(clickedView);
                }
            });
        }
    }

    public void unbind()
    {
        EditMyInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.iv_img = null;
        target.tv_name = null;
        // Clears every row's listener so the views stop calling the activity after unbind.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
