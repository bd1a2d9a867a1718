/*
 * Displays an order's question. On the positive button it sends a mark-read request for the order
 * and informs the caller at once. setData must follow show, because onCreate finds the views; it
 * also records the order id, the list adapter and the row that updateUnread later uses. The
 * request runs on an IO thread and its answer is handled on the main thread, where a success
 * changes the row's unread value and redraws only that row. The caller's listener does not wait
 * for that answer.
 */
package com.brilario.zeersheng_t.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.net.ApiService;
import com.brilario.zeersheng_t.net.ApiStore;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.ui.main.adapter.DynamicAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows the question a user sent with an order. Acknowledging it ("已知晓") marks the order read on
 * the server and, once that succeeds, takes the unread mark off the row it came from.
 */
public class QuestionDialog extends Dialog implements View.OnClickListener {

    private TextView tv_content;
    private TextView btnPositive;
    private CharSequence mPositiveText;
    private OnPositiveListener mPositiveListener;
    /**
     * orderId, adapter and position are set together by setData and are read only by updateUnread.
     */
    private String orderId;
    private DynamicAdapter adapter;
    private int position;

    public interface OnPositiveListener {
        void onClick(QuestionDialog dialog);
    }

    public QuestionDialog(Context context) {
        super(context, R.style.PromptDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A tap outside closes the dialog without sending the mark-read request.
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_question);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        tv_content = findViewById(R.id.tv_content);
        btnPositive = findViewById(R.id.btnPositive);
        btnPositive.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        btnPositive.setText(mPositiveText);
    }

    public void setData(String question, String orderId, DynamicAdapter adapter, int position) {
        this.orderId = orderId;
        this.adapter = adapter;
        this.position = position;
        tv_content.setText(question);
    }

    public QuestionDialog setPositiveListener(CharSequence text, OnPositiveListener listener) {
        mPositiveText = text;
        mPositiveListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (R.id.btnPositive == v.getId()) {
            // This only starts the request; the listener runs straight after, without waiting for
            // the server.
            updateUnread();
            mPositiveListener.onClick(this);
        }
    }

    private void updateUnread() {
        // Kept for the answer, as the dialog may be reused for another row before it arrives.
        final DynamicAdapter rowAdapter = adapter;
        final int row = position;
        // The network call runs on the IO scheduler, and the result is delivered on the main
        // thread, where the adapter may be changed.
        ApiStore.createApi(ApiService.class)
                .updateUnread(Config.TOKEN, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseBean<Object>>() {
                    @Override
                    public void onNext(BaseBean<Object> bean) {
                        // "0" is the unread mark the row shows its badge for.
                        if (bean.isCodeSuccess() && row < rowAdapter.getDataList().size()) {
                            // The size check skips the update when the list has shrunk below the
                            // saved row since the dialog was opened.
                            rowAdapter.getData(row).setUnread("1");
                            // Redraws only the affected row, not the whole list.
                            rowAdapter.notifyItemChanged(row);
                        }
                    }

                    // Failures are dropped: the row keeps its unread mark and nothing is shown to
                    // the user.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
}
