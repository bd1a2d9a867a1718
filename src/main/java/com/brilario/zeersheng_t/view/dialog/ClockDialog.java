/*
 * Presents a non-cancelable dialog listing four lead times. Tapping a row stores its minute value
 * in time and highlights that row. The positive button sends that value, with the id given to
 * setData, to the clock API and then calls the caller's listener. Callers set things up with
 * setData, setPositiveListener and setAnimationEnable before show, because onCreate builds the
 * views and reads the button text once, on first show. Every dismissal goes through dismiss, so
 * when animation is enabled the out-animation plays first and Dialog.dismiss runs only after it
 * ends.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.base.OnItemRvClickListener;
import com.brilario.zeersheng_t.net.ApiService;
import com.brilario.zeersheng_t.net.ApiStore;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.utils.AnimationLoader;
import com.brilario.zeersheng_t.view.dialog.adapter.ClockListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ClockDialog extends Dialog implements View.OnClickListener {

    private TextView                btnPositive;
    private ImageView               iv_close;
    private View mDialogView;
    private AnimationSet mAnimIn;
    private AnimationSet mAnimOut;
    private Context mContext;
    private boolean mIsShowAnim;
    private CharSequence mPositiveText;
    private OnPositiveListener      mPositiveListener;
    private RecyclerView            rv_time_list;
    private ClockListAdapter        mClockListAdapter;
    private boolean                 mIsHintPositiveBtn = false;
    private boolean                 mIsHintNegativeBtn = false;
    /**
     * Minutes sent to the server. It stays 15 if no row is tapped, so the first option acts as the
     * default.
     */
    int time=15;
    /**
     * Target passed to insertClock. It stays empty unless setData is called before the positive
     * button is pressed.
     */
    String id="";
    /**
     * Overridden with an empty body, so any title passed in is discarded.
     */
    @Override
    public void setTitle(CharSequence title) {

    }

    public interface OnPositiveListener {
        void onClick(ClockDialog dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is the target of both animations. It only exists after onCreate, which
        // is why dismissWithAnimation checks it for null.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        init(getContext());
    }

    public ClockDialog(Context context) {
        super(context, R.style.PromptDialog);
        mContext = context;
        // Animations are loaded in the constructor so the end listener is attached before any show
        // or dismiss can use them.
        initAnim();
    }
    private void initAnim() {
        mAnimIn = AnimationLoader.getInAnimation(getContext());
        mAnimOut = AnimationLoader.getOutAnimation(getContext());
        initAnimListener();
    }

    private void init(Context context) {
        // Back presses and outside touches cannot close the dialog; only the close icon or an
        // explicit dismiss call can.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_clock);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        mClockListAdapter = new ClockListAdapter(mContext);
        rv_time_list = findViewById(R.id.rv_time_list);
        rv_time_list.setLayoutManager(new LinearLayoutManager(context));
        rv_time_list.setAdapter(mClockListAdapter);

        mClockListAdapter.addData("提前15分钟");
        mClockListAdapter.addData("提前30分钟");
        mClockListAdapter.addData("提前45分钟");
        mClockListAdapter.addData("提前60分钟");
        mClockListAdapter.notifyDataSetChanged();
        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        btnPositive = findViewById(R.id.btnPositive);
        btnPositive.setOnClickListener(this);
        // Reads the text stored by setPositiveListener, so calling that method after the first
        // show does not change the label.
        btnPositive.setText(mPositiveText);
        if (mIsHintPositiveBtn) {
            btnPositive.setVisibility(View.GONE);
        }
        mClockListAdapter.setOnItemClickListener(new OnItemRvClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                // Maps the row position to minutes in the order the labels were added; for
                // example, tapping the third row (position 2) sets time to 45. Any other position
                // leaves time unchanged.
                if (position == 0){
                    time=15;
                }else if (position==1){
                    time=30;
                }else if (position==2){
                    time=45;
                }else if (position==3){
                    time=60;
                }

                // A full refresh is used so the previously selected row is also redrawn as
                // unselected.
                mClockListAdapter.setSelectPosition(position);
                mClockListAdapter.notifyDataSetChanged();
            }
        });

    }

    public void setData(String id) {
        this.id = id;

    }

    public ClockDialog setPositiveListener(CharSequence text, OnPositiveListener listener) {
        mPositiveText = text;
        mPositiveListener = listener;
        return this;
    }

    @Override
    public void show() {
        super.show();
    }

    private void initAnimListener() {

        // When the out-animation finishes, the real dismiss is posted to the view's message queue
        // rather than run inside the animation callback.
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        // callDismiss goes straight to Dialog.dismiss; calling this.dismiss here
                        // would start the out-animation again in a loop.
                        callDismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every show, so the in-animation replays each time the dialog reappears.
        startWithAnimation(mIsShowAnim);
    }
    @Override
    public void dismiss() {
        // Overriding dismiss makes the close icon and outside callers share the animated path.
        dismissWithAnimation(mIsShowAnim);
    }

    private void startWithAnimation(boolean isShowAnim) {
        if (isShowAnim) {
            mDialogView.startAnimation(mAnimIn);
        }
    }

    private void dismissWithAnimation(boolean isShowAnim) {
        // mDialogView is set in onCreate; a dialog never shown has nothing to animate or close.
        if (isShowAnim && mDialogView != null) {
            mDialogView.startAnimation(mAnimOut);
        } else {
            super.dismiss();
        }
    }

    private void callDismiss() {
        super.dismiss();
    }

    public ClockDialog setAnimationEnable(boolean enable) {
        // Read at each onStart and dismiss, so it can be changed between shows.
        mIsShowAnim = enable;
        return this;
    }

    @Override
    public void onClick(View v) {
        // This local id shadows the id field; insertClock still sends the field's value.
        int id = v.getId();
        if (R.id.btnPositive == id) {
            // The request runs asynchronously on the io scheduler, so the listener on the next
            // line is called at once without waiting for the reply. The dialog is not closed here
            // unless the listener closes it.
            insertClock();
            mPositiveListener.onClick(this);
        } else if (R.id.iv_close == id) {
            dismiss();
        }
    }

    private void insertClock(){
        ApiStore.createApi(ApiService.class)
                .insertClock(Config.TOKEN,String.valueOf(time),id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new  OnResponse<BaseBean<String>>(){
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        // Both outcomes show the server's own message; only the transport-failure
                        // path below uses a fixed text.
                        if (stringBaseBean.isCodeSuccess()) {
                            Toast.makeText(mContext, stringBaseBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(mContext, stringBaseBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }



}
