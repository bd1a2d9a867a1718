/*
 * Wires FengCaiActivity to its layout by finding the picture list, visibility toggle and label by
 * id and storing them in the activity. It also routes clicks on the toggle, the submit button and
 * the back button to onViewClicked. The three clicked views are kept in view7f090144, view7f0900dd
 * and view7f090131 so that unbind can detach their listeners.
 */
package com.brilario.zeersheng_t.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilario.zeersheng_t.R;

public class FengCaiActivity_ViewBinding implements Unbinder {
    private FengCaiActivity target;
    private View view7f090144;
    private View view7f0900dd;
    private View view7f090131;

    public FengCaiActivity_ViewBinding(FengCaiActivity target)
    {
        // The window's decor view is the search root, so the activity's layout must be set first.
        this(target, target.getWindow().getDecorView());
    }
    
    public FengCaiActivity_ViewBinding(final FengCaiActivity target, View source)
    {
        this.target = target;
        
        View view;
        target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv_img'", RecyclerView.class);
        // iv_agree is looked up once and serves both for the field and for the click listener.
        view = Utils.findRequiredView(source, R.id.iv_agree, "field 'iv_agree' and method 'onViewClicked'");
        target.iv_agree = Utils.castView(view, R.id.iv_agree, "field 'iv_agree'", ImageView.class);
        view7f090144 = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a double
        // tap on submit starts one upload chain rather than two.
        view.setOnClickListener(new DebouncingOnClickListener(){
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        target.tv_kejian = Utils.findRequiredViewAsType(source, R.id.tv_kejian, "field 'tv_kejian'", TextView.class);
        view = Utils.findRequiredView(source, R.id.eb_tv_right, "method 'onViewClicked'");
        view7f0900dd = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
        view7f090131 = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
    }
    
    public void unbind()
    {
        FengCaiActivity target = this.target;
        // Calling unbind twice throws, since target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rv_img = null;
        target.iv_agree = null;
        target.tv_kejian = null;
        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        this.view7f090144.setOnClickListener(null);
        this.view7f090144 = null;
        this.view7f0900dd.setOnClickListener(null);
        this.view7f0900dd = null;
        this.view7f090131.setOnClickListener(null);
        this.view7f090131 = null;
    }
}
