/*
 * A custom title bar that reads its styled XML attributes into fields once, in the constructor,
 * and then inflates view_titlebar into itself. initView applies those fields to the centre title,
 * the left text view, two right text views and a bottom divider, and it can grow the bar by the
 * status bar height. Clicks on the left view go through onClick, which finishes the hosting
 * Activity unless a left listener has been set. Clicks on the right, second right and title views
 * go straight to listeners passed in by callers. The public setters change the child views after
 * construction.
 */
package com.brilario.zeersheng_t.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilario.zeersheng_t.R;

public class TitleBar extends RelativeLayout implements View.OnClickListener {

    /**
     * Used for resources, and cast to Activity in onClick when no left listener is set.
     */
    private Context mContext;
    private View rootView;
    private TextView tvTitle;
    private TextView tvLeft;
    private TextView tvRight;
    private TextView tvRight2;
    private View viewBottomLine;

    private String strLeft;
    private String strTitle;
    private String strRight;
    private int colorBg;  //背景色
    private boolean showBottomLine; //是否显示底部分割线
    private int centerTitleColor; //中间标题文字颜色
    private boolean showRight; //是否显示右边
    private boolean showLeft; //是否显示左边
    private int rightTitleColor; //右边正常状态的颜色
    private Drawable leftDrawable; //显示在最左边
    private Drawable rightDrawable;//显示在最右边
    private Drawable rightDrawable2;//显示在右边第二个按钮
    private boolean isIncludeStatusBar; //是否包含状态栏
    /**
     * Null means a left click finishes the Activity; a non-null listener replaces that behaviour.
     */
    private OnClickListener onLeftClickListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // With the one-argument constructor, attrs is null, so every read below returns its
        // default: null texts, the fallback colours, showLeft true, showRight false, and status
        // bar and bottom line both true.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        strTitle = typedArray.getString(R.styleable.TitleBar_centerTitle);
        strLeft = typedArray.getString(R.styleable.TitleBar_leftTitle);
        strRight = typedArray.getString(R.styleable.TitleBar_rightTitle);
        // Missing colour attributes fall back to app colour resources, so the bar is never left
        // without a background or text colour.
        colorBg = typedArray.getColor(R.styleable.TitleBar_titleBgColor, getResources().getColor(R.color.app_title_bg_color_white));
        centerTitleColor = typedArray.getColor(R.styleable.TitleBar_centerTitleColor, getResources().getColor(R.color.app_title_txt_color));
        rightTitleColor = typedArray.getColor(R.styleable.TitleBar_rightTitleColor, getResources().getColor(R.color.app_title_txt_color));

        showLeft = typedArray.getBoolean(R.styleable.TitleBar_showLeft, true);
        showRight = typedArray.getBoolean(R.styleable.TitleBar_showRight, false);
        leftDrawable = typedArray.getDrawable(R.styleable.TitleBar_leftDrawable);
        rightDrawable = typedArray.getDrawable(R.styleable.TitleBar_rightDrawable);
        rightDrawable2 = typedArray.getDrawable(R.styleable.TitleBar_rightDrawable2);
        isIncludeStatusBar = typedArray.getBoolean(R.styleable.TitleBar_isIncludeStatusBar, true);
        showBottomLine = typedArray.getBoolean(R.styleable.TitleBar_showBottomLine, true);

        // With attachToRoot true, inflate returns this TitleBar itself, so rootView is this layout
        // and the lookups below search the inflated children.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_titlebar, this, true);
        tvTitle = rootView.findViewById(R.id.tv_title_bar_center);
        tvLeft = rootView.findViewById(R.id.tv_title_bar_left);
        tvRight = rootView.findViewById(R.id.tv_title_bar_right);
        tvRight2 = rootView.findViewById(R.id.tv_title_bar_right_2);
        viewBottomLine = rootView.findViewById(R.id.view_bottom_line);
        // initView reads only the fields copied above, so recycling the TypedArray afterwards does
        // not affect it.
        initView();
        typedArray.recycle();
    }

    private void initView() {
        setBackgroundColor(colorBg);
        // Bar height becomes the title height plus the status bar height; top padding of that same
        // height keeps the children in the lower part.
        if (isIncludeStatusBar) {
            int statusBarHeight = getStatusBarHeight();
            // getDimension already returns pixels: 48dp at density 3 gives 144, to which the status
            // bar height is added.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) mContext.getResources().getDimension(R.dimen.title_bar_height) + statusBarHeight);
            rootView.setLayoutParams(layoutParams);
            // Only the top padding is replaced; the existing bottom padding is kept.
            rootView.setPadding(0, statusBarHeight, 0, rootView.getPaddingBottom());
        }
        viewBottomLine.setVisibility(showBottomLine ? View.VISIBLE : View.GONE);
        // A null attribute leaves whatever text the layout already defines.
        if (strTitle!=null){
            tvTitle.setText(strTitle);
        }
        tvTitle.setTextColor(centerTitleColor);
        tvLeft.setVisibility(showLeft ? View.VISIBLE : View.GONE);
        tvRight.setVisibility(showRight ? View.VISIBLE : View.GONE);
        tvRight.setTextColor(rightTitleColor);
        if (strLeft!=null){
            tvLeft.setText(strLeft);
        }
        if (strRight!=null){
            tvRight.setText(strRight);
        }
        if (leftDrawable != null) {
            // setCompoundDrawables draws nothing without explicit bounds, so each drawable is
            // sized to its minimum width and height.
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            tvLeft.setCompoundDrawables(leftDrawable, null, null, null);
        }
        if (rightDrawable != null) {
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            tvRight.setCompoundDrawables(null, null, rightDrawable, null);
        }

        if (rightDrawable2 != null) {
            rightDrawable2.setBounds(0, 0, rightDrawable2.getMinimumWidth(), rightDrawable2.getMinimumHeight());
            tvRight2.setCompoundDrawables(null, null, rightDrawable2, null);
        }
        // Only the left view is routed through onClick; the other views get listeners only through
        // the setters below.
        tvLeft.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Only the left view's id is handled; clicks from any other id do nothing.
        switch (v.getId()){
            case R.id.tv_title_bar_left:
                // With no listener, the context must be an Activity for the cast to succeed.
                if (onLeftClickListener==null){
                    ((Activity) mContext).finish();
                }else {
                    onLeftClickListener.onClick(v);
                }
                break;
        }
    }

    /**
     * 设置标题栏背景色
     */
    public void setBgColor(int color){
        setBackgroundColor(color);
    }
    /**
     * 设置标题栏标题
     */
    public void setTitleText(String title){
        tvTitle.setText(title);
    }
    /**
     * 设置标题栏左边文字
     */
    public void setLeftText(String title){
        tvLeft.setText(title);
    }
    /**
     * 设置标题栏右边文字
     */
    public void setRightText(String title){
        tvRight.setText(title);
    }
    /**
     * 设置标题栏右边文字颜色
     */
    public void setRightTextColor(int color){
        this.tvRight.setTextColor(color);
    }

    /**
     * 设置标题左边是否可见
     */
    public void setShowLeft(int visibility){

        // Takes a View visibility constant (VISIBLE, INVISIBLE or GONE), not a boolean.
        tvLeft.setVisibility(visibility);
    }

    /**
     * 设置标题右边是否可见
     */
    public void setShowRight(int visibility) {
        this.tvRight.setVisibility(visibility);
    }

    /**
     * 设置标题左边的图片
     */
    public void setLeftDrawable(Drawable leftDrawable){
        // A scale of 1 keeps the drawable at its minimum size.
        setLeftDrawable(leftDrawable,1);

    }
    /**
     * 设置标题左边的图片
     */
    public void setLeftDrawable(Drawable leftDrawable,float drawableScale){
        this.leftDrawable = leftDrawable;

        if (this.leftDrawable != null) {
            // Example: minimum width 25 and scale 0.5 gives 12.5, which rounds to 13. A null
            // drawable nulls the field but leaves the drawable already shown on the view.
            this.leftDrawable.setBounds(0, 0, Math.round(leftDrawable.getMinimumWidth()*drawableScale), Math.round(leftDrawable.getMinimumHeight()*drawableScale));
            tvLeft.setCompoundDrawables(this.leftDrawable, null, null, null);
        }

    }
    /**
     * 设置标题右边的图片
     */
    public void setRightDrawable(Drawable rightDrawable){
        setRightDrawable(rightDrawable,1);

    }
    /**
     * 设置标题右边的图片
     */
    public void setRightDrawable(Drawable rightDrawable,float drawableScale){
        this.rightDrawable = rightDrawable;

        if (this.rightDrawable != null) {
            this.rightDrawable.setBounds(0, 0, Math.round(rightDrawable.getMinimumWidth()*drawableScale), Math.round(rightDrawable.getMinimumHeight()*drawableScale));
            // Same rounding as the left drawable; the drawable is placed at the end of the right
            // text view.
            tvRight.setCompoundDrawables(null, null, this.rightDrawable, null);
        }

    }
    /**
     * 设置标题右边的图片
     */
    public void setRightDrawable2(Drawable rightDrawable,float drawableScale){
        this.rightDrawable2 = rightDrawable;

        if (this.rightDrawable2 != null) {
            // Bounds come from the argument, which is the same object just stored in the field.
            this.rightDrawable2.setBounds(0, 0, Math.round(rightDrawable.getMinimumWidth()*drawableScale), Math.round(rightDrawable.getMinimumHeight()*drawableScale));
            tvRight2.setCompoundDrawables(null, null, this.rightDrawable2, null);
        }

    }
    /**
     * 获取中间的content
     */
    public String getCenterText(){

        // Returns the text currently shown, whether it came from XML or setTitleText.
        return  tvTitle.getText().toString();
    }

    /**
     * 设置标题左侧点击监听事件
     */
    public void setOnLeftClickListener(OnClickListener leftClickListener) {
        // Passing null restores the default of finishing the Activity.
        this.onLeftClickListener = leftClickListener;
    }

    /**
     * 设置标题栏右边标题的点击监听事件
     */
    public void setOnRightClickListener(OnClickListener listener) {
        // Sets the listener directly on the right view, bypassing onClick.
        this.tvRight.setOnClickListener(listener);
    }

    public void setOnTitleClickListener(OnClickListener listener) {
        this.tvTitle.setOnClickListener(listener);
    }
    public void setOnRight2ClickListener(OnClickListener listener) {
        this.tvRight2.setOnClickListener(listener);
    }
    //dp转pix
    public int dp2px(Context context, int dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel; for example,
        // 16dp at density 2.75 gives 44.5, which becomes 44.
        return (int) (dp * scale + 0.5);
    }
    //获取状态栏高度
    public int getStatusBarHeight() {
        Resources res = mContext.getResources();
        // Looks up the platform's status_bar_height dimension by name at runtime and returns it in
        // pixels.
        return res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
    }
}
