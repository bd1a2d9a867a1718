/*
 * Lets the user type a suggestion and send it to the server. A text watcher on et_reson keeps
 * tv_num showing the character count out of 200, and switches tv_coform between two backgrounds
 * and text colours depending on whether the field is empty. Tapping tv_coform hides the keyboard,
 * checks the trimmed text and posts it with the token on an IO thread. Back on the main thread, a
 * success code opens SuggestSuccessDialog, and the server's message is shown as a toast in every
 * case.
 */
package com.brilario.zeersheng_t.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseActivity;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.utils.KeyBoardUtils;
import com.brilario.zeersheng_t.view.dialog.SuggestSuccessDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SuggestActivity extends BaseActivity
{
    @BindView(R.id.tv_coform)
    TextView tv_coform;
    @BindView(R.id.et_reson)
    EditText et_reson;
    @BindView(R.id.tv_num)
    TextView tv_num;

    /**
     * Created on first use in tuijianDialog and reused for later submissions.
     */
    private SuggestSuccessDialog mSuggestSuccessDialog;//提交成功弹框

    @Override
    public void initEvent() {
        et_reson.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the untrimmed text. For "ab " it is 3, which gives "3/200", and any
                // non-empty text, spaces included, gets the bg_tag1 style.
                int length = s.toString().length();
                if (s.toString().length() == 0) {
                    tv_coform.setBackgroundResource(R.drawable.bg_tag2);
                    tv_coform.setTextColor(Color.parseColor("#A6A6A6"));
                } else {
                    tv_coform.setBackgroundResource(R.drawable.bg_tag1);
                    tv_coform.setTextColor(Color.parseColor("#ffffff"));
                }
                tv_num.setText(String.valueOf(length)+"/200");
            }
        });
    }

    @OnClick({R.id.tv_coform})
    public void onViewClicked(View view)
    {
        // The keyboard is closed before validation, so it is hidden even when the empty-input
        // toast appears.
        hintKbTwo();
        switch (view.getId()){
            case R.id.tv_coform:
                // This checks the trimmed text that is sent, so input made only of spaces is refused.
                if(et_reson.getText().toString().trim().length() == 0){
                    showToast("请输入内容");
                    return;
                }
                InsertSuggestions();
                break;
        }
    }

    private void InsertSuggestions()
    {
        // Subscribes here with its own schedulers: the request runs on the IO scheduler, and the
        // result arrives on the main thread, where the dialog and toast may touch views.
        api().InsertSuggestions(
                Config.TOKEN,
                et_reson.getText().toString().trim()
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseBean<String>>()
                {
                    @Override
                    public void onNext(BaseBean<String> bean)
                    {
                        if(bean.isCodeSuccess())
                        {
                            tuijianDialog();
                        }
                        // Runs on success and on failure alike, so the server's message is always
                        // shown.
                        showToast(bean.getMsg());
                    }
                });
    }

    public void tuijianDialog() {
        if (mSuggestSuccessDialog == null) {
            mSuggestSuccessDialog = new SuggestSuccessDialog(this);
        }
        // The listener is set again on every call; its only action is to dismiss the dialog.
        mSuggestSuccessDialog.setPositiveListener("确定", new SuggestSuccessDialog.OnPositiveListener() {
            @Override
            public void onClick(SuggestSuccessDialog dialog, String number) {
                dialog.dismiss();
            }
        });

        mSuggestSuccessDialog.show();
        // Called after show each time the dialog opens.
        mSuggestSuccessDialog.hintNegative();
    }

    /**
     * 隐藏键盘
     */
    public void hintKbTwo() {
        KeyBoardUtils.closeKeybord(et_reson, this);
    }
    @Override
    public int getLayoutId()
    {
        return R.layout.activity_suggest;
    }

    @Override
    public void initView(Bundle savedInstanceState)
    {

    }
}
