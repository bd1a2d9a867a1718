/*
 * Arranges child views left to right in rows, starting a new row when the next child would pass
 * the usable width. onMeasure measures every child, then compute walks them in order, stores a
 * Rect in each child's tag and adds up row heights. onLayout only places children at those stored
 * rects, so it relies on a measure pass having run first. The addChildren overloads replace all
 * children and keep the data list, which setOnBindData and the click listener index by child
 * position, so child count and list size must match.
 */
package com.brilario.zeersheng_t.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlowLayout extends ViewGroup {
    /**
     * Gap in pixels: dividerHorizontal becomes each child's right margin in compute.
     */
    private int dividerHorizontal = 0;
    /**
     * Added once between consecutive rows in compute, in pixels.
     */
    private int dividerVertical = 0;
    /**
     * Data list from the last addChildren call; child i is paired with list.get(i).
     */
    private List list = new ArrayList();
    private Context mContext;

    public FlowLayout(Context context) {
        super(context);
        this.mContext = context;
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with this view's own specs before compute reads their measured
        // sizes.
        super.measureChildren(widthMeasureSpec, heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Only the right padding is taken off here; compute starts each row at the left padding
        // instead.
        Map<String, Integer> map = compute(sizeWidth - this.getPaddingRight());
        // Under EXACTLY the given width is kept, under AT_MOST the content width is used, and under
        // UNSPECIFIED the width becomes 0.
        if (modeWidth != MeasureSpec.EXACTLY) {
            if (modeWidth != MeasureSpec.AT_MOST) {
                sizeWidth = 0;
            } else {
                sizeWidth = map.get("allChildWidth").intValue();
            }
        }
        if (modeHeight != MeasureSpec.EXACTLY) {
            // AT_MOST and UNSPECIFIED both measure the content height. Only EXACTLY keeps the
            // given height.
            sizeHeight = map.get("allChildHeight").intValue();
        }
        setMeasuredDimension(sizeWidth, sizeHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            // The Rect set in compute is already in this view's coordinates, padding included, so
            // l, t, r and b are not used.
            Rect rect = (Rect) childView.getTag();
            childView.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    private Map<String, Integer> compute(int sizeWidth) {
        int paddingLeft = this.getPaddingLeft();
        int paddingTop = this.getPaddingTop();
        int paddingBottom = this.getPaddingBottom();
        int childCount = this.getChildCount();
        int lineWidth = paddingLeft;
        int lineHeight = 0;
        int allHeight = paddingTop;
        boolean isSingleLine = true;
        for (int i = 0; i < childCount; i++) {
            View child = this.getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // The cast needs MarginLayoutParams, which the addChildren overloads supply.
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            // Left and right margins are overwritten on every pass, so any set by callers are
            // replaced by 0 and the divider; top and bottom margins are kept.
            params.leftMargin = 0;
            params.rightMargin = dividerHorizontal;
            int xspace = childWidth + params.leftMargin + params.rightMargin;
            int yspace = childHeight + params.topMargin + params.bottomMargin;

            // The fit test leaves out the right divider, so a row's trailing gap may pass
            // sizeWidth. Example: sizeWidth 300, paddingLeft 10, divider 20 and three 100-wide
            // children give row ends 130 and 250; the third needs 100 + 250 = 350 > 300, so it
            // starts a new row at x = 10, with allHeight raised by the first row's height plus
            // dividerVertical.
            if (childWidth + lineWidth > sizeWidth) {
                lineWidth = paddingLeft;
                allHeight += lineHeight + dividerVertical;
                lineHeight = yspace;
                isSingleLine = false;
            }
            // Taken after the wrap test, so a wrapped child counts only in its own row.
            lineHeight = Math.max(lineHeight, yspace);

            lineWidth += xspace;
            // Left is the row position before this child and right is left plus the child's width,
            // leaving the divider as a gap after it; top and bottom are shifted by the top margin.
            child.setTag(new Rect(lineWidth - xspace + params.leftMargin,
                    allHeight + params.topMargin, lineWidth - params.rightMargin,
                    allHeight + yspace - params.bottomMargin));
        }

        Map<String, Integer> map = new HashMap<>();
        // One row reports its real extent, which includes the left padding and the trailing
        // divider; several rows report the whole usable width.
        if (isSingleLine) {
            map.put("allChildWidth", lineWidth);
        } else {
            map.put("allChildWidth", sizeWidth);
        }
        // With no children this gives paddingTop + paddingBottom, and the width above is just
        // paddingLeft.
        map.put("allChildHeight", allHeight + lineHeight + paddingBottom);
        return map;
    }


    public FlowLayout addChildren(List list, int layoutId) {
        this.removeAllViews();
        this.list = list;
        // 添加布局
        for (int i = 0; i < this.list.size(); i++) {
            // Inflated unattached so it can be added with wrapped params; no data is bound here,
            // setOnBindData does that.
            View childView = LayoutInflater.from(mContext).inflate(layoutId, this, false);
            this.addView(childView, new MarginLayoutParams(childView.getLayoutParams()));
        }
        return this;
    }

    public FlowLayout addChildren(List list, OnChildCreate onChildCreate) {
        this.removeAllViews();
        this.list = list;
        // 添加布局
        for (int i = 0; i < this.list.size(); i++) {
            View view = onChildCreate.getChildView(i);
            if (!(view.getLayoutParams() instanceof MarginLayoutParams)) {
                // LayoutParams为空时使用默认值(-2)
                view.setLayoutParams(new MarginLayoutParams(view.getLayoutParams() == null ? generateDefaultLayoutParams() : view.getLayoutParams()));
            }
            this.addView(view);
        }
        return this;
    }

    public FlowLayout addChildren(List list, OnChildCreateBind onChildCreateBind) {
        this.removeAllViews();
        this.list = list;
        // 添加布局
        for (int i = 0; i < this.list.size(); i++) {
            View view = onChildCreateBind.getChildView(i);
            if (!(view.getLayoutParams() instanceof MarginLayoutParams)) {
                // LayoutParams为空时使用默认值(-2)
                view.setLayoutParams(new MarginLayoutParams(view.getLayoutParams() == null ? generateDefaultLayoutParams() : view.getLayoutParams()));
            }
            this.addView(view);
            // 绑定数据
            onChildCreateBind.onBindData(this, view, i, this.list.get(i));
        }
        return this;
    }

    /**
     * Binds each existing child to the list item at the same index, so call it after addChildren.
     */
    public FlowLayout setOnBindData(OnChildDataBind onChildDataBind) {
        for (int i = 0; i < this.getChildCount(); i++) {
            onChildDataBind.onBindData(this, this.getChildAt(i), i, this.list.get(i));
        }
        return this;
    }

    /**
     * Chains with addChildren; it does not request a layout, so new values apply at the next
     * measure pass.
     */
    public FlowLayout setDivider(int dividerHorizontal, int dividerVertical) {
        this.dividerHorizontal = dividerHorizontal;
        this.dividerVertical = dividerVertical;
        return this;
    }

    /**
     * Only children present now get listeners, and the item is read from the list field at click
     * time.
     */
    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        for (int i = 0; i < this.getChildCount(); i++) {
            final int index = i;
            this.getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onChildClickListener.onChildClick(FlowLayout.this, v, index, list.get(index));
                }
            });
        }
    }

    // 接口
    public interface OnChildCreate {
        View getChildView(int index);
    }

    public interface OnChildDataBind<T> {
        void onBindData(FlowLayout parent, View view, int index, T t);
    }

    /**
     * Passing an implementation to addChildren selects the binding overload, as it is more
     * specific than OnChildCreate.
     */
    public interface OnChildCreateBind<T> extends OnChildCreate, OnChildDataBind<T> {
    }

    public interface OnChildClickListener {
        void onChildClick(FlowLayout parent, View view, int index, Object o);
    }
}
