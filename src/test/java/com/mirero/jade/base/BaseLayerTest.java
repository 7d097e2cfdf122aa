/*
 * Checks how answers from the app's two HTTP client paths are handled for a signed-in user. A
 * backend that has forgotten every session must lead to a logout and the login screen. A business
 * error from the HttpLauncher and RetrofitManager path reaches the caller's onSuccess with the
 * user still signed in, while an error from the trade service on the NetWorkApiManager path goes
 * to onFailure and is also posted to errorFailed. One more test checks that
 * SafeAreaUtils.setFullScreen hides the system bars. Every test starts through startSignedIn.
 */
package com.mirero.jade.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.WindowInsets;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mirero.jade.R;
import com.mirero.jade.core.manager.UserManager;
import com.mirero.jade.core.network.BaseObserver;
import com.mirero.jade.core.network.NetWorkApiManager;
import com.mirero.jade.core.network.ServiceType;
import com.mirero.jade.core.network.YztBaseResponse;
import com.mirero.jade.core.util.SafeAreaUtils;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.login.LoginApi;
import com.mirero.jade.login.bean.SmsMessageBean;
import com.mirero.jade.profile.user.api.MineApi;
import com.mirero.jade.profile.user.api.PayPassWordApi;
import com.mirero.jade.stubs.host.AppHost;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** The HTTP stack's rules as every screen meets them: the envelope, business errors and an expired session. */
@RunWith(RobolectricTestRunner.class)
public class BaseLayerTest {
    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    private static Activity startSignedIn() {
        // The order matters: the phone and user 10001 are set before launch so the activity starts
        // already logged in, and agree() then closes the privacy dialog so later taps and requests
        // are not held at the consent.
        AppHost.phone();
        AppHost.signIn("10001");
        Activity main = AppHost.launch();
        AppHost.agree();
        return main;
    }

    @Test
    public void anExpiredSessionLogsOutAndOpensTheLoginScreen() {
        Activity main = startSignedIn();
        assertTrue(UserManager.getInstance().isLogin());
        AppHost.backend().reseed(); // the backend forgets every session, as when a token expires

        ((BottomNavigationView) main.findViewById(R.id.bnv)).setSelectedItemId(R.id.navigation_profile);

        // Opening the profile tab sends a request with the session the backend no longer knows;
        // the test waits up to 10 s for the login screen, then checks that the local login state
        // was cleared too.
        Intent next = AppHost.nextStarted(10000);
        assertEquals("com.mirero.jade.login.ui.LoginActivity", next.getComponent().getClassName());
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void fullScreenHidesTheStatusAndNavigationBars() {
        Activity main = startSignedIn();

        SafeAreaUtils.setFullScreen(main);

        // getRequestedVisibleTypes is a bit mask of inset types. Masked with the status and
        // navigation bar types it must give 0, that is, neither is still requested visible; if
        // only the status bar stayed shown, the AND would equal WindowInsets.Type.statusBars() and
        // the check would fail.
        int shown = main.getWindow().getInsetsController().getRequestedVisibleTypes();
        assertEquals(0, shown & (WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars()));
    }

    @Test
    public void aBusinessErrorReachesTheCallerAndKeepsTheUser() {
        startSignedIn();
        // The reference carries the answer from the callback to the polling in waitFor; null means
        // no answer yet.
        AtomicReference<BaseBean<SmsMessageBean>> answer = new AtomicReference<>();

        // Sending phone number "123" makes the backend answer with business error 1001.
        // HttpObserver hands that envelope to onSuccess, not to a failure callback, with its data
        // part null.
        HttpLauncher.execute(RetrofitManager.getInstance().create(LoginApi.class)
                        .sendSMS(HttpLauncher.getRequestBody(Collections.singletonMap("phoneNumber", "123"))),
                new HttpObserver<BaseBean<SmsMessageBean>>() {
                    @Override
                    public void onSuccess(BaseBean<SmsMessageBean> data) {
                        answer.set(data);
                    }
                });

        assertTrue(AppHost.waitFor(() -> answer.get() != null, 10000));
        assertEquals(1001, answer.get().getErrorCode());
        assertEquals("手机号格式不正确", answer.get().getErrorMsg());
        assertNull(answer.get().getData());
        // A business error must not be treated like an expired session: the user is still logged
        // in afterwards.
        assertTrue(UserManager.getInstance().isLogin());
    }

    @Test
    public void aTradeServerErrorFailsTheCallThoughAnotherServiceIsMadeWhileItRuns() {
        startSignedIn();
        // Both callbacks write into this one reference, so whichever fires first ends the wait.
        // onSuccess stores an AssertionError that names the error code, so a pass that should have
        // failed is reported at once instead of running until the timeout.
        AtomicReference<Throwable> failed = new AtomicReference<>();
        Map<String, Object> params = new HashMap<>();
        params.put("validCode", "000000");
        params.put("password", "123456");

        NetWorkApiManager.createService(PayPassWordApi.class, ServiceType.TRADE).payPasswordSet(params)
                .compose(NetWorkApiManager.bindLifecycle(null))
                .subscribe(new BaseObserver<YztBaseResponse<Boolean>>() {
                    @Override
                    public void onSuccess(YztBaseResponse<Boolean> o) {
                        failed.set(new AssertionError("passed unchecked: " + o.getErrorCode()));
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        failed.set(e);
                    }
                });
        // The MEMBER service is created only so the manager is asked for another service while the
        // TRADE answer is still pending; the checks below require the answer to be judged as a
        // trade error all the same.
        NetWorkApiManager.createService(MineApi.class, ServiceType.MEMBER); // another call starts before the answer

        assertTrue(AppHost.waitFor(() -> failed.get() != null, 10000));
        assertEquals("验证码已失效，请重新获取", failed.get().getMessage());
        // The value posted to errorFailed joins the message and the code in one text, here with
        // code 1003.
        assertEquals("错误信息:验证码已失效，请重新获取 错误码:1003", NetWorkApiManager.errorFailed.getValue());
    }
}
