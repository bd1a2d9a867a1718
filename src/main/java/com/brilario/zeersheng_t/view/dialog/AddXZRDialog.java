/*
 * A modal dialog with one text input whose positive button adds the typed text as a tag to an
 * AuthenticationTagAdapter supplied through setData. Pressing the button removes the adapter's
 * last item, appends the new tag, appends a "自定义" item again, and then notifies the listener; the
 * dialog stays open. Its lifecycle matches the education dialog: views are bound in onCreate, the
 * button label comes from setPositiveListener, and dismiss runs the out animation before closing
 * when enabled.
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
import com.brilario.zeersheng_t.ui.mine.adapter.AuthenticationTagAdapter;
import com.brilario.zeersheng_t.ui.mine.bean.AuthenticationTagBean;
import com.brilario.zeersheng_t.utils.AnimationLoader;

public class AddXZRDialog extends Dialog implements View.OnClickListener {
    private EditText tv_name;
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
     * Shared with the caller through setData, so the edits below show up in the caller's list.
     */
    AuthenticationTagAdapter authenticationTagAdapter;

    public AddXZRDialog(Context context) {
        super(context, R.style.PromptDialog);
        mContext = context;
        initAnim();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Animations run on the content container, which holds the whole layout.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        init(getContext());
    }

    private void initAnim() {
        mAnimIn = AnimationLoader.getInAnimation(getContext());
        mAnimOut = AnimationLoader.getOutAnimation(getContext());
        initAnimListener();
    }

    private void init(Context context) {

        // Only the close icon or a caller's dismiss can close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_xzr);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();


        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT; //宽度自适应
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT; //高度自适应
        getWindow().setAttributes(layoutParams);
        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);

        btnPositive = findViewById(R.id.btnPositive);
        tv_name =findViewById(R.id.tv_name);
        btnPositive.setOnClickListener(this);
        // The label is copied once, at creation; later setPositiveListener calls do not update it.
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
                // With a single input, the button look depends only on whether it is empty.
                if (s.toString().length()==0){
                    btnPositive.setBackgroundResource(R.drawable.bg_tag2);
                    btnPositive.setTextColor(Color.parseColor("#A6A6A6"));
                }else {
                    btnPositive.setBackgroundResource(R.drawable.bg_tag1);
                    btnPositive.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        });

    }

    @Override
    public void setTitle(CharSequence title) {
    }


    public AddXZRDialog setPositiveListener(CharSequence text, OnPositiveListener listener) {
        mPositiveText = text;
        mPositiveListener = listener;
        return this;
    }

    @Override
    public void show() {
        // Unlike the education dialog, the input is not cleared, so earlier text stays when the
        // dialog is reopened.
        super.show();

    }

    private void initAnimListener() {
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting defers the real dismiss until after the animation callback has returned.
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
        // Replays the in animation on each show when enabled.
        startWithAnimation(mIsShowAnim);
    }

    @Override
    public void dismiss() {
        // Routes every close through the optional out animation.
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

        // Bypasses the overridden dismiss so the out animation is not started again.
        super.dismiss();
    }

    public AddXZRDialog setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.btnPositive == id) {
            // Untrimmed length, so input made only of spaces is accepted.
            if (tv_name.getText().toString().length()>0) {

                // Example: [A, B, 自定义] loses its last item to become [A, B], then gains the typed
                // tag and 自定义 to become [A, B, typed, 自定义], so the 自定义 entry stays last.
                authenticationTagAdapter.deleteData(authenticationTagAdapter.getDataList().size()-1);
                authenticationTagAdapter.addData(new AuthenticationTagBean(tv_name.getText().toString()));
                authenticationTagAdapter.addData(new AuthenticationTagBean("自定义"));
                // The listener gets the untrimmed text; the dialog stays open for the caller to
                // close.
                mPositiveListener.onClick(this,tv_name.getText().toString());
            } else {
                Toast.makeText(mContext,"请填写内容",Toast.LENGTH_SHORT).show();
            }



        } else if (R.id.iv_close == id) {
            dismiss();
        }
    }

    /**
     * 外部调用获取返回的标签
     */
    public interface OnPositiveListener {
        void onClick(AddXZRDialog dialog, String name);
    }

    /**
     * Must be called before the positive button is pressed, because onClick uses this adapter.
     */
    public void setData(AuthenticationTagAdapter authenticationTagAdapter) {
        this.authenticationTagAdapter = authenticationTagAdapter;

    }
}
