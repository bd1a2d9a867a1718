/*
 * Edits the teacher's personal profile text. initView prefills the field from a TeacherDetailBean
 * passed as "data". initEvent's watcher keeps the "n/140" counter and the save button's look in
 * step with the text. Tapping save sends the trimmed text through updatePersonalProfile and closes
 * the screen only when the server reports success. Every click first closes the keyboard.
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
import com.brilario.zeersheng_t.ui.mine.bean.TeacherDetailBean;
import com.brilario.zeersheng_t.utils.DebugLog;
import com.brilario.zeersheng_t.utils.KeyBoardUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

//个人简介
public class IntroductionActivity extends BaseActivity {
    @BindView(R.id.et_reson)
    EditText et_reson;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_right)
    TextView tv_right;

    TeacherDetailBean mTeacherDetailBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_intro;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
          // With no "data" extra the field starts empty and only a debug log is written.
          mTeacherDetailBean = (TeacherDetailBean) getIntent().getSerializableExtra("data");
          if(mTeacherDetailBean!=null){
              et_reson.setText(mTeacherDetailBean.getTeacherPersonalProfile());
          }else {
              DebugLog.e("dfddfdfc==="+mTeacherDetailBean);
          }
    }

    @Override
    public void initEvent() {
        et_reson.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the untrimmed text, so two spaces show "2/140" and the active button
                // style even though saving them is refused.
                final int num = s.toString().length();
                if (s.toString().length() == 0) {
                    // Empty text gives the grey tag background and grey text; any character
                    // switches to the active background with white text.
                    tv_right.setBackgroundResource(R.drawable.bg_tag2);
                    tv_right.setTextColor(Color.parseColor("#A6A6A6"));
                } else {
                    tv_right.setBackgroundResource(R.drawable.bg_tag1);
                    tv_right.setTextColor(Color.parseColor("#ffffff"));
                }
                // The counter is only displayed; this watcher does not limit how much can be
                // typed.
                tv_num.setText(String.valueOf(num) + "/140");
            }
        });
    }

    @OnClick({R.id.img_left, R.id.tv_right})
    public void onViewClicked(View view) {
        // Runs before the switch so the keyboard also closes when leaving through the back button.
        hintKbTwo();
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.tv_right:
                // This checks the trimmed length that is sent, so whitespace-only text is refused.
                if(et_reson.getText().toString().trim().length()==0){
                    showToast("请输入内容");
                    return;
                }
                updatePersonalProfile();
                break;
        }
    }
    private void updatePersonalProfile() {
        // Sends the token and teacher id from Config along with the trimmed text, so surrounding
        // spaces are never stored.
        api().updatePersonalProfile(Config.TOKEN, Config.TEACHERID, et_reson.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> response) {
                        if (response.isCodeSuccess()) {
                            // A success toast is shown, then the screen closes; a failure code
                            // keeps it open and shows the server's message instead.
                            showToast("保存成功");
                            finish();
                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    // Network errors show the network-error toast and the screen stays open.
                    @Override
                    public void onError(Throwable e) {
                        showServerErrorToast();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Closes the soft keyboard that belongs to et_reson.
     */
    public void hintKbTwo() {
        KeyBoardUtils.closeKeybord(et_reson, this);
    }
}
