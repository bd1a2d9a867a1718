/*
 * Builds a non-cancelable prompt with a positive and a negative button, plus optional in and out
 * animations on the dialog's content view. The constructor loads the animations, and onCreate, on
 * the first show, fixes the content view they play on and inflates the layout. When animation is
 * enabled, onStart plays the in-animation and dismiss plays the out-animation, whose end posts the
 * real Dialog.dismiss. The positive button calls the listener with an empty string and leaves
 * closing to it; the negative button dismisses.
 */
package com.brilario.zeersheng_t.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.utils.AnimationLoader;

/**
 * 提交成功弹框 (SuggestActivity): the same shape as TuijianDialog, with a thank-you message.
 */
public class SuggestSuccessDialog extends Dialog implements View.OnClickListener {
    private TextView btnPositive, btnNegative;
    /**
     * When true, init hides the positive button; it starts false, and only init reads it.
     */
    private boolean mIsHintPositiveBtn = false;
    //动画
    private AnimationSet mAnimIn;
    private AnimationSet mAnimOut;
    /**
     * Set through setAnimationEnable and read by onStart and dismiss.
     */
    private boolean mIsShowAnim;
    private OnPositiveListener mPositiveListener;
    private CharSequence mPositiveText;
    /**
     * The window's content view, set in onCreate; both animations play on it.
     */
    private View mDialogView;
    private Context mContext;

    public SuggestSuccessDialog(Context context) {
        super(context, R.style.PromptDialog);
        mContext = context;
        // Loading here means the out-animation's listener is in place before any dismiss.
        initAnim();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        init(getContext());
    }

    private void initAnim() {
        mAnimIn = AnimationLoader.getInAnimation(getContext());
        mAnimOut = AnimationLoader.getOutAnimation(getContext());
        initAnimListener();
    }

    private void init(Context context) {
        // The back key and outside taps are ignored, so the negative button or a listener must
        // close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_suggest_success);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        getWindow().setAttributes(layoutParams);
        btnPositive = findViewById(R.id.btnPositive);
        btnPositive.setOnClickListener(this);
        // The positive text is read only here, so setPositiveListener must come before the first
        // show for the button to carry its text.
        btnPositive.setText(mPositiveText);
        if (mIsHintPositiveBtn) {
            btnPositive.setVisibility(View.GONE);
        }
        btnNegative = findViewById(R.id.btnNegative);
        btnNegative.setOnClickListener(this);
    }

    @Override
    public void setTitle(CharSequence title) {
    }

    public SuggestSuccessDialog setPositiveListener(CharSequence text,
                                             OnPositiveListener listener) {
        mPositiveText = text;
        mPositiveListener = listener;

        return this;
    }

    //隐藏取消按钮
    public void hintNegative() {
        // btnNegative exists only after onCreate, so a call before the first show does nothing.
        if (btnNegative != null)
            btnNegative.setVisibility(View.GONE);
    }


    @Override
    public void show() {
        super.show();
    }

    private void initAnimListener() {
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting delays the real dismiss until the animation callback has returned.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        callDismiss();
                    }
                });
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Plays the in-animation on every show while animation is enabled.
        startWithAnimation(mIsShowAnim);
    }

    @Override
    public void dismiss() {
        // Every close, including the negative button, comes through here, so it animates out when
        // animation is enabled.
        dismissWithAnimation(mIsShowAnim);
    }

    private void startWithAnimation(boolean isAnimate) {
        if (isAnimate) {
            mDialogView.startAnimation(mAnimIn);
        }
    }

    private void dismissWithAnimation(boolean isAnimate) {
        // mDialogView is set in onCreate; a dialog never shown has nothing to animate or close.
        if (isAnimate && mDialogView != null) {
            mDialogView.startAnimation(mAnimOut);
        } else {
            super.dismiss();
        }
    }

    /**
     * Calls Dialog.dismiss directly, since going through the overridden dismiss would start the
     * out-animation again.
     */
    private void callDismiss() {
        super.dismiss();
    }

    public SuggestSuccessDialog setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.btnPositive == id) {
            // The content passed is always empty here, and the dialog stays open unless the
            // listener dismisses it.
            mPositiveListener.onClick(this, "");
        } else if (R.id.btnNegative == id) {
            dismiss();
        }
    }

    public interface OnPositiveListener {
        void onClick(SuggestSuccessDialog dialog, String content);
    }
}
