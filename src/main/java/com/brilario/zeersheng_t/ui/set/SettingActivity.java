/*
 * Settings screen whose only action is logging out. A click on the logout row opens a bottom
 * dialog, and confirming it calls the logout endpoint with the stored token. On a success response
 * the code clears the global token and teacher id and both preference stores, sets result code 99,
 * opens the login screen and pops the activity stack. The layout comes from getLayoutId, and the
 * click is wired through the @OnClick annotation by the matching view binding class.
 */
package com.brilario.zeersheng_t.ui.set;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.ActivityStackManager;
import com.brilario.zeersheng_t.base.BaseActivity;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.net.BaseBean;
import com.brilario.zeersheng_t.net.OnResponse;
import com.brilario.zeersheng_t.ui.login.LoginActivity;
import com.brilario.zeersheng_t.utils.DebugLog;
import com.brilario.zeersheng_t.utils.SharedPreferenceUtil;
import com.brilario.zeersheng_t.utils.SharedPrefsUtil;
import com.brilario.zeersheng_t.view.BottomCustomDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initEvent() {

    }

    /**
     * Only ll_out is bound, so any other id falls through the switch with no effect.
     */
    @OnClick({ R.id.ll_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_out:
                showLogoutDialog();
                break;
        }
    }

    /**
     * Each dialog button dismisses the dialog itself. Only btn_logout goes on to logout, so
     * cancelling leaves the session as it is.
     */
    private void showLogoutDialog(){
        BottomCustomDialog.showCustomDialog(this,R.layout.dialog_logout)
                .setOnViewClickListener(R.id.btn_logout, new BottomCustomDialog.OnDialogViewClickListener() {
                    @Override
                    public void onViewClick(View view, final BottomCustomDialog dialog) {
                        dialog.dismiss();
                        logout();
                    }
                })
                .setOnViewClickListener(R.id.btn_cancel, new BottomCustomDialog.OnDialogViewClickListener() {
                    @Override
                    public void onViewClick(View view, final BottomCustomDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
    /**
     * 退出登录
     */
    private void logout() {
        // The request runs on the io scheduler and delivers its result on the main thread, where
        // the navigation in onNext must happen. Config.TOKEN is read here, before onNext clears
        // it.
        api().outLogin(Config.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnResponse<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> bean) {
                        // On a response without a success code nothing is cleared, and the user
                        // stays signed in on this screen.
                        if (bean.isCodeSuccess()) {
                            Config.TEACHERID = "";
                            Config.TOKEN = "";
                            SharedPreferenceUtil.clear(SettingActivity.this);
                            SharedPrefsUtil.clear();
                            // Result code 99 is handed back to whichever screen started this one
                            // for a result.
                            setResult(99);
                            goActivity(LoginActivity.class);
                            // Only the login screen is left, as only main is after a login.
                            ActivityStackManager.getActivityStackManager().popAllActivity();

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures are only logged; no message is shown and the
                        // session stays intact.
                        DebugLog.e("json===000");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    private void saveToSP(String token,String name){
        SharedPrefsUtil.saveParam("token",token);
        SharedPrefsUtil.saveParam("username",name);
    }


}
