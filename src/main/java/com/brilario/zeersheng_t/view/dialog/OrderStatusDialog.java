/*
 * Builds a prompt whose two buttons forward to listeners that the caller supplies. onCreate runs
 * on the first show, inflates the layout and finds the views, so setData, which writes to those
 * views, only works after show. The setters store the button texts, and onStart copies them onto
 * the buttons, so each show picks up the latest texts. Neither button dismisses the dialog itself;
 * since cancelling is turned off, only a listener that calls dismiss closes it.
 */
package com.brilario.zeersheng_t.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.brilario.zeersheng_t.R;

/**
 * Confirms a change of an order's status (finish early, cancel with refund). The caller sets the
 * listeners before show() and the title and text with setData() after it.
 */
public class OrderStatusDialog extends Dialog implements View.OnClickListener {

    private TextView tv_title;
    private TextView tv_content;
    private TextView btnPositive;
    private TextView btnNegative;
    private CharSequence mPositiveText;
    private CharSequence mNegativeText;
    private OnPositiveListener mPositiveListener;
    private OnNegativeListener mNegativeListener;

    public interface OnPositiveListener {
        void onClick(OrderStatusDialog dialog);
    }

    public interface OnNegativeListener {
        void onClick(OrderStatusDialog dialog);
    }

    public OrderStatusDialog(Context context) {
        super(context, R.style.PromptDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back key and taps outside do nothing, so the user has to choose a button.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_order_status);
        // Sizes the window to its layout instead of the theme's default width.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        btnPositive = findViewById(R.id.btnPositive);
        btnNegative = findViewById(R.id.btnNegative);
        // Both buttons report to onClick, which tells them apart by view id.
        btnPositive.setOnClickListener(this);
        btnNegative.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listeners are set again before every show, so their texts are applied here.
        btnPositive.setText(mPositiveText);
        btnNegative.setText(mNegativeText);
    }

    public void setData(String title, String content) {
        tv_title.setText(title);
        tv_content.setText(content);
    }

    /**
     * The text is applied at the next onStart, so a call made after show changes the label only on
     * the following show.
     */
    public OrderStatusDialog setPositiveListener(CharSequence text, OnPositiveListener listener) {
        mPositiveText = text;
        mPositiveListener = listener;
        return this;
    }

    public OrderStatusDialog setNegativeListener(CharSequence text, OnNegativeListener listener) {
        mNegativeText = text;
        mNegativeListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.btnPositive == id) {
            // The dialog is passed back so the listener can dismiss it; nothing here closes it.
            mPositiveListener.onClick(this);
        } else if (R.id.btnNegative == id) {
            mNegativeListener.onClick(this);
        }
    }
}
