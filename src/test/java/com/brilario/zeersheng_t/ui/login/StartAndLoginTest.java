package com.brilario.zeersheng_t.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.brilario.zeersheng_t.Backend;
import com.brilario.zeersheng_t.R;
import com.brilario.zeersheng_t.base.Config;
import com.brilario.zeersheng_t.ui.main.MainActivity;
import com.brilario.zeersheng_t.utils.SharedPrefsUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendStandIn;

/** The splash's choice of screen and the password login, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    /**
     * Its tokens and loginCodes are read or cleared by the login tests.
     */
    private BackendStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private static Intent nextStarted(Activity activity) throws InterruptedException {
        // getNextStartedActivity consumes the intent it returns, so the first non-null result is
        // kept here rather than fetched again.
        AtomicReference<Intent> next = new AtomicReference<>();
        // The started screen may appear only after the looper has run, hence the polling loop
        // instead of a single read.
        Backend.idleUntil(() -> next.updateAndGet(i -> i != null ? i : shadowOf(activity).getNextStartedActivity()) != null);
        return next.get();
    }

    @Test
    public void splashOpensLoginWithNothingSaved() throws Exception {
        LaunchActivity splash = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // With nothing saved, the splash routes to the login screen.
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void splashOpensMainWithASavedTokenAndId() throws Exception {
        SharedPrefsUtil.saveParam("token", "saved-token");
        SharedPrefsUtil.saveParam("teacher_id", "1");
        LaunchActivity splash = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        // A saved token and teacher id route to main and are loaded into Config's statics.
        assertEquals("saved-token", Config.TOKEN);
        assertEquals("1", Config.TEACHERID);
    }

    @Test
    public void splashAsksForLoginWhenTheTeacherIdIsMissing() throws Exception {
        // a token saved by a login whose teacher-id step failed
        SharedPrefsUtil.saveParam("token", "saved-token");
        LaunchActivity splash = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // A token with no teacher id still routes to login.
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void aSplashBroughtToFrontOpensNothing() throws Exception {
        Intent front = new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        LaunchActivity closed = Robolectric.buildActivity(LaunchActivity.class, front).setup().get();
        // A launch carrying FLAG_ACTIVITY_BROUGHT_TO_FRONT finishes at once.
        assertTrue(closed.isFinishing());
        // a splash started after it opens main with the login saved since; the closed one, due
        // first, would have opened the login screen before that
        SharedPrefsUtil.saveParam("token", "saved-token");
        SharedPrefsUtil.saveParam("teacher_id", "1");
        LaunchActivity later = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(later).getComponent().getClassName());
    }

    @Test
    public void aSplashBackedOutOfOpensNothing() throws Exception {
        ActivityController<LaunchActivity> splash = Robolectric.buildActivity(LaunchActivity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // Idling 2.5 seconds after destroying the splash shows that no delayed navigation fires
        // from it.
        Backend.idleFor(2500);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    private LoginActivity fill(String tel, String password, boolean agree) {
        // A fresh screen on every call, so several attempts in one test never share field
        // contents.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(tel);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // The agreement is ticked with one click, only when agree is true.
        if (agree) login.findViewById(R.id.iv_agree).performClick();
        // lets ButterKnife take the next click
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    @Test
    public void emptyFieldsAndNoAgreementSendNothing() throws Exception {
        // Each of the three fills leaves out one thing: account, then password, then agreement.
        LoginActivity login = fill("", "123456", true);
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());

        login = fill("13800000001", "", true);
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        login = fill("13800000001", "123456", false);
        login.findViewById(R.id.tv_login).performClick();
        // The missing agreement raises no toast that the test checks, so it waits 300 ms, then
        // checks that no screen opened and no token was set.
        Backend.idleFor(300);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(Config.TOKEN.isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = fill("13800000001", "wrong", true);
        login.findViewById(R.id.tv_login).performClick();
        // String.valueOf keeps the comparison working while no toast has appeared yet.
        Backend.idleUntil(() -> "账号或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * Logs in with the calls held: the login's answer is handled, then the teacher-id call is
     * sent after beforeTeacherId has run.
     */
    private LoginActivity loginWithTeacherIdAfter(Runnable beforeTeacherId) {
        List<Runnable> held = new ArrayList<>();
        // Work sent to the io scheduler is queued in held instead of running, so each network call
        // is run by hand in a fixed order.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(held::add));
        try {
            LoginActivity login = fill("13800000001", "123456", true);
            login.findViewById(R.id.tv_login).performClick();
            // The first queued task is the login call; idling the main looper afterwards handles
            // its answer, which queues the teacher-id call.
            held.remove(0).run();
            shadowOf(Looper.getMainLooper()).idle();
            beforeTeacherId.run();
            // The teacher-id call runs only after the caller's step, and one second of idling
            // delivers its result to the screen.
            held.remove(0).run();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return login;
        } finally {
            // Reset even when a step throws, so later tests do not keep queueing io work that
            // never runs.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    @Test
    public void aRefusedOrFailedTeacherIdClosesTheWaitWithAMessage() throws Exception {
        // Cleared tokens make the teacher-id call refused as an expired session; a stopped backend
        // makes it fail as a network error. Either way the waiting dialog closes and no screen
        // opens.
        LoginActivity login = loginWithTeacherIdAfter(standIn.tokens::clear);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());

        login = loginWithTeacherIdAfter(Backend::stop);
        assertEquals("网络请求失败", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void agreementShowsTheServersPrivacyPage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Backend.tap(login.findViewById(R.id.tv_agreement));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, next).setup().get();
        WebView page = agreement.findViewById(R.id.wv_content);
        // The agreement page loads the privacy page from the base URL given in the
        // zeersheng.base_url system property.
        assertEquals(System.getProperty("zeersheng.base_url") + "/yinsi/privacy.htm", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void codeLoginOnlyAsksForACodeAndGoesBack() throws Exception {
        LoginWithCodeActivity code = Robolectric.buildActivity(LoginWithCodeActivity.class).setup().get();
        ((EditText) code.findViewById(R.id.et_phone)).setText("1380000000");
        // A ten-digit number leaves the send button unselected, and the eleven-digit one selects
        // it.
        assertFalse(code.findViewById(R.id.tv_send).isSelected());
        ((EditText) code.findViewById(R.id.et_phone)).setText("13800000001");
        assertTrue(code.findViewById(R.id.tv_send).isSelected());
        ((EditText) code.findViewById(R.id.et_code)).setText("1234");
        Backend.tap(code.findViewById(R.id.iv_agree));
        Backend.tap(code.findViewById(R.id.tv_login));
        // Logging in before a code was requested only toasts and sets no token; the password-login
        // link then closes this screen.
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        assertTrue(Config.TOKEN.isEmpty());
        Backend.tap(code.findViewById(R.id.tv_password_login));
        assertTrue(code.isFinishing());
    }

    /** The code screen with the phone typed, the agreement ticked and 获取验证码 tapped. */
    private static LoginWithCodeActivity codeSent(Intent intent, String tel) throws Exception {
        // Taking the intent the password screen started lets a test check that both screens finish
        // after a code login.
        LoginWithCodeActivity code = Robolectric.buildActivity(LoginWithCodeActivity.class, intent).setup().get();
        ((EditText) code.findViewById(R.id.et_phone)).setText(tel);
        Backend.tap(code.findViewById(R.id.iv_agree));
        Backend.tap(code.findViewById(R.id.tv_send));
        return code;
    }

    private static void logInWithCode(LoginWithCodeActivity code, String typed) {
        ((EditText) code.findViewById(R.id.et_code)).setText(typed);
        Backend.tap(code.findViewById(R.id.tv_login));
    }

    @Test
    public void codeSentToThePhoneLogsInAndOpensMain() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Backend.tap(login.findViewById(R.id.tv_code_login));
        LoginWithCodeActivity code = codeSent(shadowOf(login).getNextStartedActivity(), "13800000002");
        TextView send = code.findViewById(R.id.tv_send);
        Backend.idleUntil(() -> send.getText().toString().startsWith("重新发送（"));
        assertFalse(send.isSelected());
        logInWithCode(code, standIn.state.getAsJsonObject("loginCodes").get("13800000002").getAsString());
        assertEquals(MainActivity.class.getName(), nextStarted(code).getComponent().getClassName());
        assertTrue(code.isFinishing() && login.isFinishing());
        assertEquals("2", Config.TEACHERID);
        assertEquals("2", SharedPrefsUtil.getStringParam("teacher_id"));
        assertEquals(Config.TOKEN, SharedPrefsUtil.getStringParam("token"));
        assertEquals("13800000002", SharedPrefsUtil.getStringParam("username"));
    }

    @Test
    public void aRefusedTeacherIdAfterACodeLoginClosesTheWaitWithAMessage() throws Exception {
        LoginWithCodeActivity code = codeSent(null, "13800000001");
        TextView send = code.findViewById(R.id.tv_send);
        Backend.idleUntil(() -> send.getText().toString().startsWith("重新发送（"));
        // once the login has answered, the token is dropped before the teacher-id call goes out
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(call -> {
            if (!Config.TOKEN.isEmpty()) standIn.tokens.clear();
            io.scheduleDirect(call);
        }));
        try {
            logInWithCode(code, standIn.state.getAsJsonObject("loginCodes").get("13800000001").getAsString());
            Backend.idleUntil(() -> "登录已失效，请重新登录".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(code).getNextStartedActivity());
    }

    @Test
    public void unknownPhoneAndWrongCodeAreRefused() throws Exception {
        LoginWithCodeActivity code = codeSent(null, "13900000000");
        Backend.idleUntil(() -> "该手机号未注册".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // An unregistered phone gets the server's refusal, and send stays selected so another code
        // can be requested.
        assertTrue(code.findViewById(R.id.tv_send).isSelected());

        code = codeSent(null, "13800000001");
        // the app has taken the send's answer, not just the stand-in
        TextView send = code.findViewById(R.id.tv_send);
        Backend.idleUntil(() -> send.getText().toString().startsWith("重新发送（"));
        String sent = standIn.state.getAsJsonObject("loginCodes").get("13800000001").getAsString();
        // Appending a digit gives a code that cannot match the one sent.
        logInWithCode(code, sent + "0");
        Backend.idleUntil(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(code).getNextStartedActivity());
        assertTrue(Config.TOKEN.isEmpty());
        // A refused code leaves both the in-memory token and the saved one empty.
        assertEquals("", SharedPrefsUtil.getStringParam("token"));
    }

    @Test
    public void rightPasswordOpensMainAndSavesTokenAndTeacherId() throws Exception {
        LoginActivity login = fill("13800000002", "654321", true);
        login.findViewById(R.id.tv_login).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // Phone 13800000002 logs in as teacher id 2, and token, id and username are all saved for
        // the splash to find.
        assertEquals("2", Config.TEACHERID);
        assertEquals("2", SharedPrefsUtil.getStringParam("teacher_id"));
        assertEquals(Config.TOKEN, SharedPrefsUtil.getStringParam("token"));
        assertEquals("13800000002", SharedPrefsUtil.getStringParam("username"));
    }
}
