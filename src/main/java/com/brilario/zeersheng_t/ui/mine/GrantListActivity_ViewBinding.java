/*
 * Connects GrantListActivity to its layout by finding the income list by id and assigning it to
 * rv_income; unbind clears that field.
 */
package com.brilario.zeersheng_t.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilario.zeersheng_t.R;

public class GrantListActivity_ViewBinding implements Unbinder {
    private GrantListActivity target;
    
    public GrantListActivity_ViewBinding(GrantListActivity target)
    {
        // Searches the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }
    
    public GrantListActivity_ViewBinding(GrantListActivity target, View source)
    {
        this.target = target;
        
        target.rv_income = Utils.findRequiredViewAsType(source, R.id.rv_income, "field 'rv_income'", RecyclerView.class);
    }
    
    public void unbind()
    {
        GrantListActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rv_income = null;
    }
}
