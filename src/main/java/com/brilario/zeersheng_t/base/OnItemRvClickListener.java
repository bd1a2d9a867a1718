/*
 * Click callback that receives the item's view, its adapter position and its data item of type D.
 */
package com.brilario.zeersheng_t.base;

import android.view.View;

/**
 *
 * 列表Item点击监听
 */
public interface OnItemRvClickListener<D>{
    void onItemClick(View view, int position, D data);
}
