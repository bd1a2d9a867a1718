/*
 * Calls ApiService directly, with no screen, through ApiStore.createApi and ApiGo.api, and
 * captures each answer in an OnResponse whose onNext stores the bean. The tests then idle the
 * backend until that bean arrives. They check the login and token rules: a right password yields a
 * token that getTeacherId maps back to the teacher's id. A wrong password fails with a message,
 * and an unknown or logged-out token is refused.
 */
package com.brilario.zeersheng_t.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brilario.zeersheng_t.Backend;
import com.brilario.zeersheng_t.ui.login.model.Login;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules every call rests on, through the app's ApiStore, ApiGo and OnResponse. */
@RunWith(RobolectricTestRunner.class)
public class NetTest {

    private ApiService api;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        api = ApiStore.createApi(ApiService.class);
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Turns an asynchronous call into a returned value; it needs onNext to be called with a
     * non-null bean, or the wait never succeeds.
     */
    private <T> T answer(Observable<T> call) throws InterruptedException {
        AtomicReference<T> result = new AtomicReference<>();
        ApiGo.api(call, new OnResponse<T>() {
            @Override
            public void onNext(T t) {
                result.set(t);
            }
        });
        Backend.idleUntil(() -> result.get() != null);
        return result.get();
    }

    private static Login login(String tel, String password) {
        Login login = new Login();
        login.setTel(tel);
        login.setPassword(password);
        return login;
    }

    @Test
    public void rightPasswordGivesATokenThatNamesTheTeacher() throws Exception {
        // Logs in as the second teacher; the token in the answer's data must resolve to id "2".
        BaseBean<String> login = answer(api.loginWithPassword(login("13800000002", "654321")));
        assertTrue(login.isCodeSuccess());
        BaseBean<String> id = answer(api.getTeacherId(login.getData()));
        assertTrue(id.isCodeSuccess());
        assertEquals("2", id.getData());
    }

    @Test
    public void wrongPasswordIsRefusedWithAMessage() throws Exception {
        BaseBean<String> login = answer(api.loginWithPassword(login("13800000001", "wrong")));
        assertFalse(login.isCodeSuccess());
        assertEquals("账号或密码错误", login.getMsg());
    }

    @Test
    public void unknownOrEndedTokenIsRefused() throws Exception {
        assertFalse(answer(api.getTeacherId("no-such-token")).isCodeSuccess());

        // Logs in afresh, logs out with that token, and then expects the same token to resolve no
        // longer.
        String token = answer(api.loginWithPassword(login("13800000001", "123456"))).getData();
        assertTrue(answer(api.outLogin(token)).isCodeSuccess());
        assertFalse(answer(api.getTeacherId(token)).isCodeSuccess());
    }
}
