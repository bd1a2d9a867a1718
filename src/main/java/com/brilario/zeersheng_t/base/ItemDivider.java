/*
 * Item decoration for a vertical list. It reserves dividerHeight pixels below each item and paints
 * a filled rectangle in that gap between adjacent visible children. The first item's top and the
 * last item's bottom take their own margin fields instead, which default to zero. The
 * five-argument constructor can set both of them to the divider height.
 */
package com.brilario.zeersheng_t.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brilario.zeersheng_t.R;

/**
 * RecycleView 分割线
 *
 */
public class ItemDivider extends RecyclerView.ItemDecoration {
    private int dividerHeight = 2;//分割线高度
    /**
     * Pixels trimmed from both the left and right ends of each drawn divider.
     */
    private int inset = 0;//内缩
    private Paint paint;//画笔

    private int firstItemMargintop = 0;
    private int lastItemMarginBottom = 0;


    /**
     * 构造
     *
     * @param dividerHeight 分割线的高度
     * @param dividerColor 分割线的颜色
     * @param inset 内缩
     */
    public ItemDivider(final int dividerHeight, final int dividerColor, int inset){
        this.dividerHeight = dividerHeight;
        this.inset = inset;
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(dividerColor);
    }

    public ItemDivider(Context context){
        // Defaults: 1 pixel high, the divider color resource, and no inset.
        this(1, context.getResources().getColor(R.color.divider),0);
    }

    public ItemDivider(final int dividerHeight, final int dividerColor){
        this(dividerHeight, dividerColor,0);
    }

    public ItemDivider(final int dividerHeight, final int dividerColor,int inset,boolean firstItemMargin,boolean lastItemMargin){
        this(dividerHeight, dividerColor,inset);
        if (firstItemMargin) {
            setFirstItemMargintop(dividerHeight);
        }
        if (lastItemMargin) {
            setLastItemMarginBottom(dividerHeight);
        }
    }

    /**
     * 设置第一个item MarginTop的值
     * @param firstItemMargintop
     */
    public void setFirstItemMargintop(final int firstItemMargintop) {
        this.firstItemMargintop = firstItemMargintop;
    }

    public void setLastItemMarginBottom(final int lastItemMarginBottom) {
        this.lastItemMarginBottom = lastItemMarginBottom;
    }



    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        //①获取item总个数a
        int childCount = state.getItemCount();

        //②获取当前item在此处的位置p
        int position = parent.getChildLayoutPosition(view);
        // A view that is not yet laid out gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        //对第一ItemView和最后ItemView做个判断开头和尾部有X dp的空间
        int top = 0;
        // A middle item gets no top space and dividerHeight below it.
        int bottom = dividerHeight;

        // With a single item, both edges come only from the margin fields, so no divider space is
        // reserved. For example, dividerHeight 2 with both margin flags on gives top 2 and bottom
        // 2.
        if (childCount - 1 == 0) {
            top = firstItemMargintop;
            bottom = lastItemMarginBottom;
        }else if (position == 0){
            top = firstItemMargintop;
        }else if (position >= childCount - 1){
            // The last item's bottom uses lastItemMarginBottom instead of a divider gap.
            bottom = lastItemMarginBottom;
        }

        outRect.set(0, top, 0, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawVertical(c, parent);
    }

    private void drawVertical(Canvas c, RecyclerView parent) {

        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        // Stops one short of the last attached child, so no line is drawn below it. This counts
        // attached children, not adapter items.
        for (int i = 0; i < childCount-1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Draws just below the child's bottom margin, in the space that getItemOffsets
            // reserved.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerHeight;
            c.drawRect(new Rect(left + inset, top, right - inset, bottom), paint);
        }
    }
}
