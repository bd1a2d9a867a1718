/*
 * A modal dialog with two inputs, a name (the toast asks for a school) and a major, and a positive
 * button whose background and text colour switch between a dimmed and an active look as the inputs
 * fill. Callers should call setPositiveListener before the first show, because onCreate copies the
 * button text then, and setData after it, because tv_text is bound there. Pressing the button
 * checks both trimmed inputs and hands them, with the stored tag, to the listener; the dialog
 * stays open. dismiss plays the out animation when enabled and only closes the window after it
 * ends.
 */
package com.brilario.zeersheng_t.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.utils.AnimationLoader;

public class AddEduWorkDialog extends Dialog implements View.OnClickListener {
    private TextView tv_text;
    private EditText tv_name;
    private EditText tv_major;
    private TextView btnPositive;
    private CharSequence mPositiveText;
    private OnPositiveListener mPositiveListener;
    private Context mContext;

    private ImageView iv_close;

    private AnimationSet mAnimIn;
    private AnimationSet mAnimOut;
    private boolean mIsShowAnim;
    private View mDialogView;
    private boolean mIsHintPositiveBtn = false;

    /**
     * Shown in tv_text by setData; nothing else reads it.
     */
    private String major;
    /**
     * Passed through unchanged to the listener.
     */
    private int tag;

    public AddEduWorkDialog(Context context) {
        super(context, R.style.PromptDialog);
        mContext = context;
        // Animations are loaded in the constructor; a dismiss before onCreate has run finds no
        // view to animate and does nothing.
        initAnim();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content container holds the whole dialog layout, so the in and out animations move
        // everything together.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        init(getContext());
    }

    private void initAnim() {
        mAnimIn = AnimationLoader.getInAnimation(getContext());
        mAnimOut = AnimationLoader.getOutAnimation(getContext());
        initAnimListener();
    }

    private void init(Context context) {

        // Back and outside taps do not close it, so only the close icon or a caller's dismiss
        // does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_edu_work);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();


        // Wrap content makes the window size itself to the inflated layout.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT; //宽度自适应
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT; //高度自适应
        getWindow().setAttributes(layoutParams);
        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        tv_text = findViewById(R.id.tv_text);
        btnPositive = findViewById(R.id.btnPositive);
        tv_name =findViewById(R.id.tv_name);
        tv_major =findViewById(R.id.tv_major);
        btnPositive.setOnClickListener(this);
        // mPositiveText is read only here, so a later setPositiveListener does not change the
        // button label.
        btnPositive.setText(mPositiveText);
        if (mIsHintPositiveBtn) {
            btnPositive.setVisibility(View.GONE);
        }

        tv_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The look uses untrimmed length, while onClick checks the trimmed text
                // separately.
                if (s.toString().length()==0){
                    btnPositive.setBackgroundResource(R.drawable.bg_tag2);
                    btnPositive.setTextColor(Color.parseColor("#A6A6A6"));
                }else {
                    // The active look needs both inputs non-empty; otherwise the look set earlier
                    // stays as it was.
                    if (tv_major.getText().toString().length()>0){
                        btnPositive.setBackgroundResource(R.drawable.bg_tag1);
                        btnPositive.setTextColor(Color.parseColor("#ffffff"));
                    }

                }
            }
        });

        tv_major.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length()==0){
                    btnPositive.setBackgroundResource(R.drawable.bg_tag2);
                    btnPositive.setTextColor(Color.parseColor("#A6A6A6"));
                }else {
                    // Mirrors the name watcher: the active look appears only once the name is
                    // non-empty as well.
                    if (tv_name.getText().toString().length()>0){
                        btnPositive.setBackgroundResource(R.drawable.bg_tag1);
                        btnPositive.setTextColor(Color.parseColor("#ffffff"));
                    }

                }
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
    }


    public AddEduWorkDialog setPositiveListener(CharSequence text, OnPositiveListener listener) {
        mPositiveText = text;
        mPositiveListener = listener;
        return this;
    }

    @Override
    public void show() {
        super.show();
        // These run after super.show(), which creates the views on first call, so every show
        // starts with empty inputs; the watchers then see empty text and set the dimmed look.
        tv_major.setText("");
        tv_name.setText("");

    }

    private void initAnimListener() {
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting delays the real dismiss until after the animation callback returns,
                // instead of closing the window during the animation pass.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        callDismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on each show, so the in animation replays every time when enabled.
        startWithAnimation(mIsShowAnim);
    }

    @Override
    public void dismiss() {
        // Every close path, including the close icon, goes through here, so the out animation
        // plays when enabled.
        dismissWithAnimation(mIsShowAnim);
    }

    private void startWithAnimation(boolean isAnim) {
        if (isAnim) {
            mDialogView.startAnimation(mAnimIn);
        }
    }

    private void dismissWithAnimation(boolean isAnim) {
        // mDialogView is set in onCreate; a dialog never shown has nothing to animate or close.
        if (isAnim && mDialogView != null) {
            mDialogView.startAnimation(mAnimOut);
        } else {
            super.dismiss();
        }
    }

    private void callDismiss() {

        // Calls Dialog.dismiss directly; going through the overridden dismiss would start the out
        // animation again.
        super.dismiss();
    }

    public AddEduWorkDialog setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.btnPositive == id) {
            // The name is checked first; for example, "  " trims to empty, so only the school
            // toast shows and nothing is sent.
            if (tv_name.getText().toString().trim().length() == 0) {
                Toast.makeText(mContext,"请填写学校",Toast.LENGTH_SHORT).show();
                return;
            } else if (tv_major.getText().toString().trim().length() == 0) {
                Toast.makeText(mContext,"请填写专业",Toast.LENGTH_SHORT).show();
                return;
            }
            // The dialog is not dismissed here; the listener gets the dialog so it can close it.
            mPositiveListener.onClick(AddEduWorkDialog.this,tv_name.getText().toString().trim(),tv_major.getText().toString().trim(),tag);


        } else if (R.id.iv_close == id) {
            dismiss();
        }
    }

    /**
     * 外部调用获取返回的标签
     */
    public interface OnPositiveListener {
        void onClick(AddEduWorkDialog dialog, String name,String major,int tag);
    }

    /**
     * tv_text is bound in onCreate, so this must come after the dialog has been shown once.
     */
    public void setData(int tag,String major) {
        this.tag = tag;
        this.major = major;
        tv_text.setText(major);

    }
}
