// Stand-in for XPopup (com.lxj.xpopup), which Maven does not serve: only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * A centred white panel with a title, a message and cancel / confirm buttons. Either button closes
 * the popup after calling its listener. An empty title or message is left out; null button texts
 * fall back to 取消 and 确定.
 */
public class ConfirmPopupView extends BasePopupView {

    private final CharSequence title;
    private final CharSequence content;
    private final CharSequence cancelText;
    private final CharSequence confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean hideCancel;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content,
                            CharSequence cancelText, CharSequence confirmText,
                            OnConfirmListener confirmListener, OnCancelListener cancelListener,
                            boolean hideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.hideCancel = hideCancel;
    }

    @Override
    protected void onCreate() {
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(12 * dp);
        panel.setBackground(bg);
        int pad = (int) (20 * dp);

        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(getContext());
            titleView.setText(title);
            titleView.setTextColor(0xFF222222);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(pad, pad, pad, 0);
            panel.addView(titleView);
        }
        if (!TextUtils.isEmpty(content)) {
            TextView contentView = new TextView(getContext());
            contentView.setText(content);
            contentView.setTextColor(0xFF666666);
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            contentView.setGravity(Gravity.CENTER);
            contentView.setPadding(pad, (int) (12 * dp), pad, 0);
            panel.addView(contentView);
        }

        View divider = new View(getContext());
        divider.setBackgroundColor(0xFFE5E5E5);
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, Math.max(1, (int) dp));
        dividerParams.topMargin = pad;
        panel.addView(divider, dividerParams);

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        int buttonHeight = (int) (48 * dp);
        if (!hideCancel) {
            TextView cancel = makeButton(cancelText == null ? "取消" : cancelText, 0xFF666666);
            cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                    dismiss();
                }
            });
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, buttonHeight, 1f));
            View line = new View(getContext());
            line.setBackgroundColor(0xFFE5E5E5);
            buttons.addView(line, new LinearLayout.LayoutParams(Math.max(1, (int) dp),
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        TextView confirm = makeButton(confirmText == null ? "确定" : confirmText, 0xFF00B0EC);
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
            }
        });
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, buttonHeight, 1f));
        panel.addView(buttons, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, buttonHeight));

        int width = (int) Math.min(getResources().getDisplayMetrics().widthPixels * 0.8f, 320 * dp);
        addView(panel, new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private TextView makeButton(CharSequence text, int color) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        return button;
    }
}
