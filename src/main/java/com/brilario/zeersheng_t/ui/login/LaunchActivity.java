package com.brilario.zeersheng_t.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.BaseActivity;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.ui.main.MainActivity;
import com.brilario.zeersheng_t.utils.ImageUtil;
import com.brilario.zeersheng_t.utils.ScreenUtil;
import com.brilario.zeersheng_t.utils.SharedPrefsUtil;

import java.util.Timer;
import java.util.TimerTask;

public class LaunchActivity extends BaseActivity {


    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    /**
     * Delay in milliseconds before leaving the splash screen, so 2000 means 2 seconds.
     */
    int WAIT_MILLIS = 2000;
    /**
     * Leaves the splash after the wait; cancelled when the splash is destroyed first, e.g. backed
     * out of.
     */
    private Timer timer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImageUtil.loadImageWithRadius(mContext,ivLogo,R.mipmap.ic_logo, ScreenUtil.dp2px(16));
        Intent intent = getIntent();
        // When the launcher brings an existing task to the front, this extra splash instance
        // closes itself.
        if((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) > 0) {
            finish();
        }
    }

    @Override
    public void initEvent() {
        // A splash that closed itself in initView opens nothing.
        if (isFinishing()) return;
        String token = SharedPrefsUtil.getStringParam("token","");
        String teacherId = SharedPrefsUtil.getStringParam("teacher_id","");
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The login screen is shown when either stored value is empty; only with both
                // present are they copied into Config and the main screen opens.
                if(token.isEmpty() || teacherId.isEmpty()){
                    goActivity(LoginActivity.class);
                }else{
                    Config.TOKEN=token;
                    Config.TEACHERID = teacherId;
                    goActivity(MainActivity.class);
                }
                // Runs on the Timer thread after navigation, so the splash screen is not left in
                // the back stack.
                finish();
            }
        }, WAIT_MILLIS);
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
