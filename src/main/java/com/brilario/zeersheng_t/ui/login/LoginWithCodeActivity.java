/*
 * Runs the phone-and-code login screen. Text watchers and the agreement toggle decide whether the
 * send and login buttons are enabled, and each button's selected state is its enabled flag. The
 * click handler acts only when that flag is set. Sending a code starts a 60-second countdown that
 * blocks resending, and login is refused until a code has been sent. A successful login chains two
 * requests, login and then teacher id, passing the token through Config and local preferences, and
 * keeps one loading dialog open until the main screen opens or a step fails.
 */
package com.brilario.zeersheng_t.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.ActivityStackManager;
import com.brilario.zeersheng_t.base.BaseActivity;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.ui.login.model.Login;
import com.brilario.zeersheng_t.ui.main.MainActivity;
import com.brilario.zeersheng_t.utils.SharedPrefsUtil;

public class LoginWithCodeActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    /**
     * Held so onDestroy can cancel a running countdown. Only one runs at a time, because the send
     * button stays unselected until the previous countdown finishes.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set on the first successful send and never cleared, so login clicks are still accepted after
     * the countdown ends.
     */
    private boolean isSendYet = false;
    /**
     * True while the countdown runs; it stops the phone watcher from re-enabling the send button
     * mid-countdown.
     */
    private boolean isSending = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login_with_code;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Starts disabled because the phone field does not yet hold the 11 characters the send
        // check needs.
        setTvSendAvailable(false);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkLoginAvailable();
                // Skipped during the countdown; otherwise typing a valid number would re-enable
                // sending before the 60 seconds pass.
                if (!isSending)
                    checkSendAvailable();
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkLoginAvailable();
            }
        });
    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.tv_password_login, R.id.tv_send, R.id.iv_agree, R.id.tv_login, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_password_login:
                // Closes this screen and returns to the screen beneath it.
                finish();
                break;
            case R.id.tv_send:
                // The selected state is the enabled flag set by setTvSendAvailable, so clicks on a
                // greyed-out button do nothing.
                if (tvSend.isSelected())
                    sendCode();
                break;
            case R.id.iv_agree:
                ivAgree.setSelected(!ivAgree.isSelected());
                // Toggling the agreement can change whether login is allowed, so the login state
                // is rechecked at once.
                checkLoginAvailable();
                break;
            case R.id.tv_login:
                if (tvLogin.isSelected()) {
                    // A filled code field is not enough: a code must have been sent from this
                    // screen first, otherwise a toast asks for one.
                    if (!isSendYet)
                        showToast("请先获取验证码");
                    else
                        login();
                }
                break;
            case R.id.tv_agreement:
                goActivity(AgreementActivity.class);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from updating the views of a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


    private void checkSendAvailable() {
        String phone = etPhone.getText().toString().trim();
        // Only the length of the trimmed text is checked. "12345678901" enables sending, while a
        // 10- or 12-character entry does not, and the characters themselves are not validated.
        setTvSendAvailable(phone.length() == 11);
    }

    private void checkLoginAvailable() {
        // Login is enabled only when both fields are non-blank after trimming and the agreement is
        // ticked. Each test runs only if the earlier ones passed.
        boolean canLogin = !etPhone.getText().toString().trim().isEmpty();
        if (canLogin)
            canLogin = !etCode.getText().toString().trim().isEmpty();
        if (canLogin)
            canLogin = ivAgree.isSelected();
        tvLogin.setSelected(canLogin);

    }

    /**
     * Asks the server to text a code to the phone; the countdown starts once it has been sent.
     */
    private void sendCode() {
        Login login = new Login();
        login.setTel(etPhone.getText().toString().trim());
        // A success code starts the countdown. A refusal shows the server message and an error
        // shows a generic toast, and both leave the send button enabled.
        apiGo(api().sendLoginCode(login), new OnResponse<BaseBean<String>>() {
            @Override
            public void onNext(BaseBean<String> response) {
                if (response.isCodeSuccess())
                    startSendCodeCount();
                else
                    showToast(response.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                showServerErrorToast();
            }
        });
    }

    /**
     * Logs in with phone and code, then goes on as the password login does.
     */
    private void login() {
        Login login = new Login();
        login.setTel(etPhone.getText().toString().trim());
        login.setCode(etCode.getText().toString().trim());
        showLoadingDialog("正在登录");
        apiGo(api().loginWithCode(login), new OnResponse<BaseBean<String>>() {
            @Override
            public void onNext(BaseBean<String> response) {
                if (response.isCodeSuccess()) {
                    // The token goes into Config before getTeacherId runs, because that request
                    // reads Config.TOKEN.
                    Config.TOKEN = response.getData();
                    // The trimmed phone number is saved as the username alongside the token.
                    saveToSP(response.getData(), login.getTel());
                    getTeacherId();
                } else {
                    showToast(response.getMsg());
                    // On success the dialog stays open, because getTeacherId closes it when the
                    // chain ends.
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                showServerErrorToast();
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Saves the teacher id of the token and opens the main screen with the login screens popped;
     * a refusal or a failure closes the wait with a message.
     */
    private void getTeacherId() {
        apiGo(api().getTeacherId(Config.TOKEN), new OnResponse<BaseBean<String>>() {
            @Override
            public void onNext(BaseBean<String> response) {
                if (response.isCodeSuccess()) {
                    Config.TEACHERID = response.getData();
                    // The id is kept both in Config and in preferences under "teacher_id", next to
                    // the "token" and "username" keys written by saveToSP.
                    SharedPrefsUtil.saveParam("teacher_id", response.getData());
                    dismissLoadingDialog();
                    goActivity(MainActivity.class);
                    ActivityStackManager.getActivityStackManager().popAllActivity();
                } else {
                    showToast(response.getMsg());
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                showServerErrorToast();
                dismissLoadingDialog();
            }
        });
    }

    private void saveToSP(String token, String username) {
        SharedPrefsUtil.saveParam("token", token);
        SharedPrefsUtil.saveParam("username", username);
    }

    private void startSendCodeCount() {
        isSendYet = true;
        isSending = true;
        setTvSendAvailable(false);
        // Runs 60 000 ms in ticks of 1 000 ms. onTick shows whole seconds left by integer
        // division, so 59 400 ms left shows 59.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSend.setText("重新发送（"
                        .concat(String.valueOf(millisUntilFinished / 1000))
                        .concat("S）"));
            }

            @Override
            public void onFinish() {
                // Enables and relabels the button and clears isSending, then checkSendAvailable
                // disables it again if the phone field no longer holds 11 characters.
                setTvSendAvailable(true);
                tvSend.setText("重新发送");
                isSending = false;
                checkSendAvailable();
            }
        }.start();
    }

    private void setTvSendAvailable(boolean available) {
        if (available) {
            // The textTheme colour plus the selected state mark the button enabled, and
            // textBlackB9 plus unselected mark it disabled. onViewClicked reads only the selected
            // state.
            tvSend.setTextColor(getResources().getColor(R.color.textTheme));
            tvSend.setSelected(true);
        } else {
            tvSend.setTextColor(getResources().getColor(R.color.textBlackB9));
            tvSend.setSelected(false);
        }
    }

}
