/*
 * Connects EditEduWorkActivity to its layout: the constructor finds the six bound views and gives
 * each of the five clickable rows a debouncing listener that calls onViewClicked. The clickable
 * views are kept in an array so unbind can remove their listeners and then drop the references.
 */
package com.brilario.zeersheng_t.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilario.zeersheng_t.R;

/**
 * Binds the four degree texts, the visiting list and its input, and routes the four rows' and the
 * add button's clicks to onViewClicked.
 */
public class EditEduWorkActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that is how a second unbind is detected.
     */
    private EditEduWorkActivity target;
    /**
     * Holds the views in the same order as ids, for unbind to walk.
     */
    private View[] clickViews;

    public EditEduWorkActivity_ViewBinding(EditEduWorkActivity target)
    {
        // Looks views up from the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public EditEduWorkActivity_ViewBinding(final EditEduWorkActivity target, View source)
    {
        this.target = target;

        // A missing id or a view of the wrong type throws here, with the field named in the
        // message.
        target.tv_benke = Utils.findRequiredViewAsType(source, R.id.tv_benke, "field 'tv_benke'", TextView.class);
        target.tv_shuoshi = Utils.findRequiredViewAsType(source, R.id.tv_shuoshi, "field 'tv_shuoshi'", TextView.class);
        target.tv_boshi = Utils.findRequiredViewAsType(source, R.id.tv_boshi, "field 'tv_boshi'", TextView.class);
        target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
        target.rv_visit = Utils.findRequiredViewAsType(source, R.id.rv_visit, "field 'rv_visit'", RecyclerView.class);
        target.et_visit = Utils.findRequiredViewAsType(source, R.id.et_visit, "field 'et_visit'", EditText.class);
        // These ids must match the cases in the activity's onViewClicked, which switches on the
        // clicked view's id.
        int[] ids = {R.id.ll_benke, R.id.ll_shuoshi, R.id.ll_boshi, R.id.ll_job, R.id.tv_add};
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            View view = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
            clickViews[i] = view;
            // Each view gets its own listener object; the debouncing drops rapid repeat taps
            // before onViewClicked runs.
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
        EditEduWorkActivity target = this.target;
        // Unbinding twice throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tv_benke = null;
        target.tv_shuoshi = null;
        target.tv_boshi = null;
        target.tv_job = null;
        target.rv_visit = null;
        target.et_visit = null;
        // Listeners are removed before the array is dropped, so the views no longer call the
        // activity.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
