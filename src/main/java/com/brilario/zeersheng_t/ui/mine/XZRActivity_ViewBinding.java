/*
 * Looks up six RecyclerView fields of XZRActivity under a root view and sends taps on img_left and
 * eb_tv_right to the same onViewClicked, which has to tell them apart by view id. The two
 * clickable views are not assigned to the activity and are kept only in this binder. unbind nulls
 * the grid fields, detaches both listeners and throws if it is called again.
 */
package com.brilario.zeersheng_t.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilario.zeersheng_t.R;

/**
 * Binds the six tag and file grids and routes the back and submit clicks to onViewClicked.
 */
public class XZRActivity_ViewBinding implements Unbinder {
    private XZRActivity target;
    /**
     * view7f090131 holds the img_left view and view7f0900dd holds the eb_tv_right view; they are
     * kept only so unbind can detach their listeners.
     */
    private View view7f090131;
    private View view7f0900dd;

    public XZRActivity_ViewBinding(XZRActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public XZRActivity_ViewBinding(final XZRActivity target, View source)
    {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or is not a RecyclerView, and the quoted text
        // names the field in that error.
        target.rv_done = Utils.findRequiredViewAsType(source, R.id.rv_done, "field 'rv_done'", RecyclerView.class);
        target.rv_honor = Utils.findRequiredViewAsType(source, R.id.rv_honor, "field 'rv_honor'", RecyclerView.class);
        target.rv_other = Utils.findRequiredViewAsType(source, R.id.rv_other, "field 'rv_other'", RecyclerView.class);
        target.rv_file = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rv_file'", RecyclerView.class);
        target.rv_xueli = Utils.findRequiredViewAsType(source, R.id.rv_xueli, "field 'rv_xueli'", RecyclerView.class);
        target.rv_zhicheng = Utils.findRequiredViewAsType(source, R.id.rv_zhicheng, "field 'rv_zhicheng'", RecyclerView.class);
        // The description names only the method, since this view is used for its listener and is
        // not stored in the activity.
        view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
        view7f090131 = view;
        // The debouncing listener ignores a rapid second tap, so one quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener(){
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.eb_tv_right, "method 'onViewClicked'");
        view7f0900dd = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
    }

    public void unbind()
    {
        XZRActivity target = this.target;
        // A second unbind fails here, before any field is touched.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rv_done = null;
        target.rv_honor = null;
        target.rv_other = null;
        target.rv_file = null;
        target.rv_xueli = null;
        target.rv_zhicheng = null;
        // Detaching each listener releases the anonymous class that captured target.
        this.view7f090131.setOnClickListener(null);
        this.view7f090131 = null;
        this.view7f0900dd.setOnClickListener(null);
        this.view7f0900dd = null;
    }
}
