package com.brilario.zeersheng_t.base;

import android.view.View;

/**
 * item点击回调
 *
 */
@Deprecated
public abstract class OnItemClickListener implements OnItemRvClickListener {
    //这里将onItemClick(View view, int position, D data)重定向为onItemClick(View view, int position)
    @Override
    public void onItemClick(View view, int position, Object data) {
        // Forwards the three-argument callback to the two-argument form and drops the data item.
        onItemClick(view,position);
    }

    /**
     * 废弃的ItemClick，建议使用onItemClick(View view, int position, D data)
     * @param view
     * @param position
     */
    public abstract void onItemClick(View view, int position);

}
