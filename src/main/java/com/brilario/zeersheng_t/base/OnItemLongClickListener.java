/*
 * Callback that receives the long-pressed item's view and its adapter position.
 */
package com.brilario.zeersheng_t.base;

import android.view.View;

/**
 *
 * 列表Item长按监听
 */
public interface OnItemLongClickListener {
    void onItemLongClick(View view, int position);
}
