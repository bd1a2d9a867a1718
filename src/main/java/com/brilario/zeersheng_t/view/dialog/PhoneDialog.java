/*
 * Shows a callee's avatar, name and number and offers to open the dialler. onCreate runs on the
 * first show and finds the views, so setData must follow show; setData also keeps the number in
 * tel for the dial intent. setPositiveListener stores the positive text, and onStart puts it on
 * the button. A tap outside or on the close icon dismisses the dialog, while the positive button
 * leaves dismissing to its listener.
 */
package com.brilario.zeersheng_t.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.utils.ImageUtil;

/**
 * Shows the user to call (avatar, name, number). The positive button opens the dialler with the
 * number and then calls the listener; the close icon only closes.
 */
public class PhoneDialog extends Dialog implements View.OnClickListener {

    private ImageView iv_img;
    private TextView tv_name;
    private TextView tv_phone;
    private TextView btnPositive;
    private ImageView iv_close;
    private CharSequence mPositiveText;
    private OnPositiveListener mPositiveListener;
    /**
     * Kept for starting the dialler and for loading the avatar.
     */
    private Context mContext;
    /**
     * Only setData sets it, and it is read when the positive button is pressed.
     */
    private String tel;

    public interface OnPositiveListener {
        void onClick(PhoneDialog dialog);
    }

    public PhoneDialog(Context context) {
        super(context, R.style.PromptDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A tap outside the dialog closes it.
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_phone);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        iv_img = findViewById(R.id.iv_img);
        tv_name = findViewById(R.id.tv_name);
        tv_phone = findViewById(R.id.tv_phone);
        iv_close = findViewById(R.id.iv_close);
        btnPositive = findViewById(R.id.btnPositive);
        iv_close.setOnClickListener(this);
        btnPositive.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        btnPositive.setText(mPositiveText);
    }

    public void setData(String tel, String userName, String avatarUrl) {
        this.tel = tel;
        tv_name.setText(userName);
        tv_phone.setText(tel);
        ImageUtil.loadImage(mContext, iv_img, avatarUrl);
    }

    public PhoneDialog setPositiveListener(CharSequence text, OnPositiveListener listener) {
        mPositiveText = text;
        mPositiveListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.btnPositive == id) {
            // ACTION_DIAL only opens the dialler with the number filled in, so for example tel
            // 12345 gives the URI tel:12345; the user still places the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
            mContext.startActivity(intent);
            // The listener runs after the dialler has been started and decides whether to dismiss.
            mPositiveListener.onClick(this);
        } else if (R.id.iv_close == id) {
            dismiss();
        }
    }
}
