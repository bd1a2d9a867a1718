/*
 * Password login screen: the username is prefilled from SharedPreferences, and the login button's
 * selected state tracks whether the agreement box is ticked and both fields hold non-blank text. A
 * click on the selected button posts the phone and password. On success the token goes to Config
 * and SharedPreferences, and a second request fetches the teacher id. Only after that second
 * request succeeds, and 800 ms more have passed, does the main screen open. The loading dialog
 * opened in login stays up across both requests and is closed by whichever path ends the chain.
 */
package com.brilario.zeersheng_t.ui.login;

import android.os.Bundle;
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
import com.brilario.zeersheng_t.utils.DebugLog;
import com.brilario.zeersheng_t.utils.SharedPrefsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @desc 密码登录
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        etUsername.setText(SharedPrefsUtil.getStringParam("username"));
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit in either field, which keeps tvLogin's selected state
                // current.
                checkInputIsCorrect();
            }
        };
        etUsername.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);
    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.tv_agreement, R.id.tv_code_login, R.id.tv_login, R.id.iv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement:
                goActivity(AgreementActivity.class);

                break;

            case R.id.tv_code_login:
                goActivity(LoginWithCodeActivity.class);
                break;

            case R.id.iv_agree:
                // Toggling the box rechecks the inputs, since agreeing can enable or disable the
                // login button.
                ivAgree.setSelected(!ivAgree.isSelected());
                checkInputIsCorrect();
                break;

            case R.id.tv_login:
                // These checks use untrimmed length, so a field of only spaces passes them;
                // checkInputIsCorrect trims, though, so the button stays unselected and no request
                // is made.
                if(etUsername.getText().toString().length() == 0){
                    showToast("请输入账号");
                    return;
                }
                if(etPassword.getText().toString().length() == 0){
                    showToast("请输入密码");
                    return;
                }
                // Here view is tvLogin, so this reads the state set by checkInputIsCorrect:
                // agreement ticked and both fields non-blank.
                if(view.isSelected()){
                    login();
                }
                break;
        }
    }

    /**
     * 校验输入框是否均有输入
     */
    private void checkInputIsCorrect() {
        // Starts from the agreement state, and either blank field clears it, so all three
        // conditions must hold.
        boolean isCorrect = ivAgree.isSelected();
        if (etUsername.getText().toString().trim().isEmpty()) {
            isCorrect = false;
        }
        if (etPassword.getText().toString().trim().isEmpty()) {
            isCorrect = false;
        }
        tvLogin.setSelected(isCorrect);
    }

    /**
     * 登录
     */
    private void login() {
        Login login = new Login();
        login.setTel(etUsername.getText().toString().trim());
        login.setPassword(etPassword.getText().toString().trim());
        // The dialog is not dismissed on success here; getTeacherId's handlers close it.
        showLoadingDialog("正在登录");
        apiGo(api().loginWithPassword(login), new OnResponse<BaseBean<String>>() {

            @Override
            public void onNext(BaseBean<String> stringBaseBean) {
                if(stringBaseBean.isCodeSuccess()){
                    // getTeacherId reads Config.TOKEN, so the token must be set before that call.
                    Config.TOKEN = stringBaseBean.getData();
                    // The username is stored trimmed, matching what was sent, and initView reloads
                    // it on the next visit.
                    saveToSP(stringBaseBean.getData(),etUsername.getText().toString().trim());
                    getTeacherId();

                }else{
                    showToast(stringBaseBean.getMsg());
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
     * 获取教师ID
     */
    private void getTeacherId(){

        // Subscribes directly with io and main-thread schedulers, so onNext and onError run on the
        // main thread and can touch views and dialogs.
        api().getTeacherId(Config.TOKEN).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new OnResponse<BaseBean<String>>() {

            @Override
            public void onNext(BaseBean<String> response) {
                // If this call fails or is rejected, the loading dialog is closed with a
                // message and no navigation happens.
                if (response.isCodeSuccess()) {
                    // Saved next to the token under teacher_id, the key LaunchActivity reads on a
                    // later start.
                    Config.TEACHERID = response.getData();
                    SharedPrefsUtil.saveParam("teacher_id", response.getData());
                    // Waits 800 ms on the Timer thread, then goes on on the main thread, where
                    // the loading popup's animation can run; the one task ends the Timer's thread.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Cancelling inside the running task is allowed; the task still
                            // finishes, and no further tasks run on this Timer.
                            timer.cancel();
                            runOnUiThread(() -> {
                                dismissLoadingDialog();
                                goActivity(MainActivity.class);
                                ActivityStackManager.getActivityStackManager().popAllActivity();
                            });
                        }
                    }, 800);
                } else {
                    showToast(response.getMsg());
                    dismissLoadingDialog();
                }
            }
            @Override
            public void onError(Throwable e) {
                DebugLog.e("json===" + "000");
                showServerErrorToast();
                dismissLoadingDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 请求之后，存储到SharedPreferences中
     */
    private void saveToSP(String token,String userName) {
        // Keys are token and username; teacher_id is saved separately once getTeacherId succeeds.
        SharedPrefsUtil.saveParam("token", token);
        SharedPrefsUtil.saveParam("username", userName);
    }



}
