/*
 * Robolectric tests of account tasks, run end to end against the stub backend: signing in with
 * WeChat or an SMS code, binding a phone or WeChat, logging out, editing the profile, uploading an
 * avatar, binding a withdrawal account and setting a pay password. Helpers chain screens together:
 * phone() prepares the device, settings() signs a user in and opens the settings, and
 * settingsRow() opens one row from there. WeChat is imitated by sending its answer straight to the
 * app's entry activity. Most checks confirm the result twice, once in the UI and once in what the
 * backend now returns for the same user.
 */
package com.mirero.jade.account;

import static com.mirero.jade.stubs.host.AppHost.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mirero.jade.MainActivity;
import com.mirero.jade.R;
import com.mirero.jade.SplashActivity;
import com.mirero.jade.core.manager.UserManager;
import com.mirero.jade.login.ui.LoginActivity;
import com.mirero.jade.service.router.RouterUtil;
import com.mirero.jade.stubs.host.AppHost;
import com.mirero.jade.utils.FragmentController;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import sdk.wxsdk.WxConfig;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Starts the shared backend once for the class. All tests use fixed user ids such as 10001 and
     * 10005 that it knows.
     */
    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    @After
    public void reset() throws Exception {
        // Un-pauses frames first, so a test that failed while loginScreen had them paused does not
        // leave the next test without drawing.
        ShadowChoreographer.setPaused(false);
        AppHost.reset();
    }

    /** A phone whose user lets the app post notifications (the app's toasts are system toasts then). */
    private static void phone() {
        AppHost.phone();
        // With notifications allowed the app's toasts are system toasts, which is what the toast
        // checks of these tests read.
        org.robolectric.Shadows.shadowOf((android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(true);
    }

    /**
     * Launches the app on a prepared phone and gives consent, leaving the main activity in front.
     */
    private static Activity startAndAgree() {
        phone();
        Activity main = AppHost.launch();
        AppHost.agree();
        return main;
    }

    /** From the home tab to the login screen, the way every screen that needs a user sends there. */
    private static Activity loginScreen() {
        Activity main = startAndAgree();
        // the user goes on from the home tab once it has loaded: the start's calls have their answers
        AppHost.waitFor(() -> AppHost.backend().quiet(200), 10000);
        // Asks the router for the login screen. The activity is picked up by next(main) below.
        RouterUtil.navigateLogin();
        // the login screen's image strip scrolls without end: it is stopped before frames are drawn
        ShadowChoreographer.setPaused(true);
        Activity login = next(main);
        ((androidx.recyclerview.widget.RecyclerView) login.findViewById(com.mirero.jade.login.R.id.loginRv)).stopScroll();
        ShadowChoreographer.setPaused(false);
        // Lets 50 ms of queued main-thread work run, so the screen has finished starting before it
        // is checked and used.
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(login instanceof LoginActivity);
        ((CheckBox) login.findViewById(com.mirero.jade.login.R.id.cb_protocol)).setChecked(true);
        return login;
    }

    /** Waits for the sign-in to be stored, then lets the login screen's 100 ms close run. */
    private static void loggedIn(Activity login) {
        assertTrue(AppHost.waitFor(() -> UserManager.getInstance().isLogin(), 10000));
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Finishing proves the delayed close ran within the 200 ms just idled.
        assertTrue(login.isFinishing());
    }


    /** WeChat's answer to an auth request, sent to the app's WXEntryActivity the way WeChat sends it. */
    private static void weChatAnswers(String code, String state) {
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        // 0 is the WeChat SDK's success code, so this is an approval and not a cancel or a denial.
        resp.errCode = 0;
        resp.code = code;
        resp.state = state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXEntryActivity";
        // The content names the app's own WeChat app id, so the answer is addressed to this app.
        args.content = "weixin://sendresp?appid=" + WxConfig.WX_APP_ID;
        args.bundle = bundle;
        // A wrapper that reports the package name com.tencent.mm, so the message arrives as if
        // WeChat had sent it.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
    }

    @Test
    public void logInWithWeChat() {
        Activity login = loginScreen();
        login.findViewById(com.mirero.jade.login.R.id.login_wx_container).performClick();
        // The backend issues a code for this openid, and the app must exchange that code with the
        // backend to sign in.
        weChatAnswers(AppHost.backend().wxAuthCode("wx-openid-7731"), WxConfig.STATE);
        // The screen reached from the login must already be finishing once the answer has been
        // passed on.
        assertTrue(AppHost.follow(login).isFinishing());
        loggedIn(login);
        assertTrue(UserManager.getInstance().isLogin());
        // The backend names a new WeChat user after the last digits of the openid, so
        // wx-openid-7731 gives a nickname ending in 7731.
        assertEquals("微信用户7731", UserManager.getInstance().getUser().getNickName());
    }

    @Test
    public void logInWithAnSmsCodeAfterAWrongOne() {
        Activity login = loginScreen();
        // Switches to the other login options, and the next tap opens the phone and code dialog.
        login.findViewById(com.mirero.jade.login.R.id.login_choose_tv).performClick();
        login.findViewById(com.mirero.jade.login.R.id.login_other_login_tv).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(com.mirero.jade.login.R.id.loginPhoneNumberEt)).setText("13800001111");
        dialog.findViewById(com.mirero.jade.login.R.id.loginSendCodeTv).performClick();
        // Waits up to 10 s for the backend to record a code sent to this number.
        assertTrue(AppHost.waitFor(() -> AppHost.backend().lastSmsCode("13800001111") != null, 10000));
        String code = AppHost.backend().lastSmsCode("13800001111");
        EditText codeEt = dialog.findViewById(com.mirero.jade.login.R.id.loginVerifyCodeEt);
        // Types a code that is sure to differ from the one sent. For example, if the backend sent
        // 482915 the test types 000000, and only a sent 000000 makes it type 111111.
        codeEt.setText(code.equals("000000") ? "111111" : "000000");
        dialog.findViewById(com.mirero.jade.login.R.id.loginConfirmTv).performClick();
        // the backend refuses the code: the dialog stays, with what was typed, and nobody is signed in
        AppHost.waitFor(() -> false, 1500);
        assertFalse(UserManager.getInstance().isLogin());
        assertTrue(AppHost.visibleTexts(login).contains("13800001111"));
        assertTrue(dialog.isShowing());

        // Types the real code into the same dialog, which proves a refused attempt doesn't block a
        // second one.
        codeEt.setText(code);
        dialog.findViewById(com.mirero.jade.login.R.id.loginConfirmTv).performClick();
        loggedIn(login);
        assertEquals("13800001111", UserManager.getInstance().getUser().getPhone());
    }

    /** Signed in, from the start to the Mine tab, then its settings. */

    private static Activity settings(String userId) {
        phone();
        AppHost.signIn(userId);
        Activity main = AppHost.launch();
        AppHost.agree();
        ((BottomNavigationView) main.findViewById(R.id.bnv)).setSelectedItemId(R.id.navigation_profile);
        // A condition already true, with no wait, called so the Mine tab is in place before the
        // route is opened.
        AppHost.waitFor(() -> true, 0);
        // the settings icon of the Mine tab's header opens this link
        ARouter.getInstance().build("/profile/setting").navigation(main);
        return next(main);
    }

    /** What the backend now answers this user (the one signed in) for an endpoint. */
    private static JsonObject backendSays(String userId, String path) {
        return AppHost.post(userId, path, "").getAsJsonObject("data");
    }

    /** Types the phone and the code the backend sent into the SMS-code dialog and confirms. */
    private static void enterSmsCode(android.app.Dialog dialog, String phone) {
        ((EditText) dialog.findViewById(com.mirero.jade.login.R.id.loginPhoneNumberEt)).setText(phone);
        dialog.findViewById(com.mirero.jade.login.R.id.loginSendCodeTv).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.backend().lastSmsCode(phone) != null, 10000));
        ((EditText) dialog.findViewById(com.mirero.jade.login.R.id.loginVerifyCodeEt)).setText(AppHost.backend().lastSmsCode(phone));
        dialog.findViewById(com.mirero.jade.login.R.id.loginConfirmTv).performClick();
    }

    @Test
    public void bindAPhoneFromTheSettings() throws Exception {
        Activity bind = settingsRow("10005", com.mirero.jade.profile.R.id.bindAccount);
        TextView phoneShow = bind.findViewById(com.mirero.jade.profile.R.id.phoneBindShow);
        // The label reads "tap to bind" until the bind state has loaded, then "bound" after
        // success. Waiting for the first label proves the screen loaded before the tap.
        assertTrue(AppHost.waitFor(() -> "点击绑定".contentEquals(phoneShow.getText()), 10000));
        AppHost.tap(bind.findViewById(com.mirero.jade.profile.R.id.phoneBind));
        enterSmsCode(ShadowDialog.getLatestDialog(), "13900002222");
        assertTrue(AppHost.waitFor(() -> "已绑定".contentEquals(phoneShow.getText()), 10000));
        // Confirms the bind on the backend and not only in the label.
        assertTrue(backendSays("10005", "member/api/member/queryAccountBindInfo").get("isBindPhone").getAsBoolean());
    }

    @Test
    public void bindWeChatFromTheSettings() throws Exception {
        // Prepares the device so that WeChat counts as installed, which uses a helper from another
        // test class.
        com.mirero.jade.goods.GoodsJobsTest.weChatInstalled(); // the row shows only on a phone with WeChat
        Activity bind = settingsRow("10001", com.mirero.jade.profile.R.id.bindAccount);
        TextView wxShow = bind.findViewById(com.mirero.jade.profile.R.id.wxBindShow);
        assertTrue(AppHost.waitFor(() -> "点击绑定".contentEquals(wxShow.getText()), 10000));
        AppHost.tap(bind.findViewById(com.mirero.jade.profile.R.id.wxBind));
        // Tapping the row must start an activity in WeChat's package, which shows that the request
        // left the app.
        assertEquals("com.tencent.mm", AppHost.nextStarted(5000).getComponent().getPackageName()); // the app asks WeChat
        // Uses the bind state and not the login one, so the answer goes to binding and not to
        // signing in.
        weChatAnswers(AppHost.backend().wxAuthCode("wx-openid-5521"), WxConfig.STATE_BIND);
        AppHost.follow(bind);
        assertTrue(AppHost.waitFor(() -> "已绑定".contentEquals(wxShow.getText()), 10000));
        assertTrue(backendSays("10001", "member/api/member/queryAccountBindInfo").get("isBindWeiXin").getAsBoolean());
    }

    @Test
    public void logOutFromTheSettingsBackToTheHomeTab() throws Exception {
        Activity settings = settings("10001");
        settings.findViewById(com.mirero.jade.profile.R.id.logout).performClick();
        // Logging out finishes the settings screen, and the test waits up to 10 s for it.
        assertTrue(AppHost.waitFor(() -> settings.isFinishing(), 10000));
        assertFalse(UserManager.getInstance().isLogin());
        Activity main = next(settings);
        // with the consent cleared the app starts again at the splash, which shows the start ad
        // cached at the first start (once its picture has arrived) until its countdown ends
        if (main instanceof SplashActivity) {
            main = next(main);
        }
        assertTrue(main instanceof MainActivity);
        // Whichever path the restart took, it must end on the home tab.
        assertEquals(R.id.navigation_home, ((BottomNavigationView) main.findViewById(R.id.bnv)).getSelectedItemId());
    }

    @Test
    public void bindAWithdrawAccountWithAnIdNumberEndingInX() {
        phone();
        AppHost.signIn("10001");
        Activity main = AppHost.launch();
        AppHost.agree();
        // no screen links to it: it opens by its route
        ARouter.getInstance().build("/profile/bindWithDrawAccount").navigation(main);
        Activity bind = next(main);
        // the box ticked first, then the form typed
        AppHost.tap(bind.findViewById(com.mirero.jade.profile.R.id.cb_agree));
        ((EditText) bind.findViewById(com.mirero.jade.profile.R.id.et_real_name)).setText("青石");
        ((EditText) bind.findViewById(com.mirero.jade.profile.R.id.et_id_card)).setText("11010519491231002X");
        ((EditText) bind.findViewById(com.mirero.jade.profile.R.id.et_account)).setText("qingshi@example.com");
        View submit = bind.findViewById(com.mirero.jade.profile.R.id.btn_submit);
        // An enabled submit button proves that the ticked box and the three fields, including the
        // X ID, were all accepted.
        assertTrue(submit.isEnabled());
        AppHost.tap(submit);
        // The toast means "submitting", which proves the tap started the submission.
        assertEquals("提交中...", AppHost.toast());
    }

    @Test
    public void changeTheNickname() throws Exception {
        Activity profile = settingsRow("10001", com.mirero.jade.profile.R.id.personProfile);
        TextView nickname = profile.findViewById(com.mirero.jade.profile.R.id.nickname);
        // The nickname the backend holds for 10001 at the start of the test.
        assertEquals("青石小筑", nickname.getText().toString());
        profile.findViewById(com.mirero.jade.profile.R.id.nicknameContainer).performClick();
        // A condition already true, with no wait, called so the edit dialog has opened before it
        // is fetched.
        AppHost.waitFor(() -> true, 0);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(com.mirero.jade.profile.R.id.nickname)).setText("玉石之声");
        AppHost.tap(dialog.findViewById(com.mirero.jade.profile.R.id.confirm));
        assertTrue(AppHost.waitFor(() -> "玉石之声".contentEquals(nickname.getText()), 10000));
        // The new nickname must also be what the backend now returns for this user.
        assertEquals("玉石之声", backendSays("10001", "member/api/memberCenter/queryMemberDetail").get("nickName").getAsString());
    }

    @Test
    public void editMyGenderAndBirthday() throws Exception {
        Activity settings = settings("10001");
        settings.findViewById(com.mirero.jade.profile.R.id.personProfile).performClick();
        Activity profile = next(settings);
        // The gender label shows 男 (male) for 10001 before the edit.
        assertEquals("男", ((TextView) profile.findViewById(com.mirero.jade.profile.R.id.gender)).getText().toString());
        profile.findViewById(com.mirero.jade.profile.R.id.genderContainer).performClick();
        AppHost.waitFor(() -> true, 0);
        androidx.recyclerview.widget.RecyclerView items = AppHost.inDialogs(com.mirero.jade.ui.R.id.recycler);
        // Clicks every row of the dialog's list that contains 女 (female). One is expected.
        for (int i = 0; i < items.getChildCount(); i++) if (AppHost.find(items.getChildAt(i), "女") != null) items.getChildAt(i).performClick();
        TextView gender = profile.findViewById(com.mirero.jade.profile.R.id.gender);
        assertTrue(AppHost.waitFor(() -> "女".contentEquals(gender.getText()), 10000));

        profile.findViewById(com.mirero.jade.profile.R.id.birthdayContainer).performClick();
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        java.util.List<com.mirero.jade.ui.pickerview.contrarywind.view.WheelView> wheels = new java.util.ArrayList<>();
        // Collects the picker's wheels in layout order, so index 0, 1 and 2 are taken as year,
        // month and day.
        wheels(picker.getWindow().getDecorView(), wheels);
        // the user turns the wheels to 1995 / 6 / 15
        wheels.get(0).setCurrentItem(1995 - 1900);
        wheels.get(1).setCurrentItem(5);
        wheels.get(2).setCurrentItem(14);
        AppHost.find(picker.getWindow().getDecorView(), "确认").performClick();
        TextView birthday = profile.findViewById(com.mirero.jade.profile.R.id.birthday);
        assertTrue(AppHost.waitFor(() -> "1995/06/15".contentEquals(birthday.getText()), 10000));

        JsonObject me = backendSays("10001", "member/api/memberCenter/queryMemberDetail");
        // The backend stores 女 (female) as sex 2.
        assertEquals(2, me.get("sex").getAsInt());
        // GregorianCalendar months start at 0, so 5 is June. The expected value is midnight of
        // that day in the default time zone.
        assertEquals(new java.util.GregorianCalendar(1995, 5, 15).getTimeInMillis(), me.get("birthday").getAsLong());
        // back to the settings and in again: the screen shows what was saved
        profile.finish();
        settings.findViewById(com.mirero.jade.profile.R.id.personProfile).performClick();
        Activity again = next(settings);
        assertEquals("女", ((TextView) again.findViewById(com.mirero.jade.profile.R.id.gender)).getText().toString());
        assertEquals("1995/06/15", ((TextView) again.findViewById(com.mirero.jade.profile.R.id.birthday)).getText().toString());
    }

    @Test
    public void uploadANewAvatarFromTheGallery() throws Exception {
        Activity profile = settingsRow("10001", com.mirero.jade.profile.R.id.personProfile);
        profile.findViewById(com.mirero.jade.profile.R.id.userHeadContainer).performClick();
        AppHost.inDialogs(com.mirero.jade.core.R.id.option_gallery).performClick();
        // The gallery option starts a chooser for a result. That request is captured here and
        // answered by hand below.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = org.robolectric.Shadows.shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(android.content.Intent.ACTION_CHOOSER, pick.intent.getAction());
        // the gallery answers with one of its photos, which its provider serves
        android.net.Uri photo = android.net.Uri.parse("content://media/external/images/media/42");
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, jpeg);
        // Registers the JPEG bytes for the photo's URI, so the app reads exactly these bytes from
        // its content resolver.
        org.robolectric.Shadows.shadowOf(profile.getContentResolver()).registerInputStream(photo, new java.io.ByteArrayInputStream(jpeg.toByteArray()));
        org.robolectric.Shadows.shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new android.content.Intent().setData(photo));

        // Waits up to 20 s for the user's avatar to stop ending in the seeded 10001.png, which
        // marks the end of the upload.
        assertTrue(AppHost.waitFor(() -> !UserManager.getInstance().getUser().getAvatar().endsWith("10001.png"), 20000));
        String avatar = backendSays("10001", "member/api/memberCenter/queryMemberDetail").get("avatar").getAsString();
        assertEquals(UserManager.getInstance().getUser().getAvatar(), avatar);
        // The uploaded file is named with the user id and a number, for example
        // /client/10001_1718.jpg.
        assertTrue(avatar, avatar.matches(".*/client/10001_\\d+\\.jpg"));
        // The substring keeps the leading slash. The stored bytes must equal the JPEG that was
        // supplied, so the app uploads the photo unchanged.
        assertTrue(java.util.Arrays.equals(jpeg.toByteArray(), AppHost.backend().uploaded(avatar.substring(avatar.lastIndexOf('/')))));
    }

    /**
     * Depth-first search in child order that appends every WheelView under v to out, including
     * nested ones.
     */
    private static void wheels(View v, java.util.List<com.mirero.jade.ui.pickerview.contrarywind.view.WheelView> out) {
        if (v instanceof com.mirero.jade.ui.pickerview.contrarywind.view.WheelView) out.add((com.mirero.jade.ui.pickerview.contrarywind.view.WheelView) v);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) wheels(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void setANewPayPasswordWithAnSmsCode() throws Exception {
        Activity pay = settingsRow("10001", com.mirero.jade.profile.R.id.setPayPasswrod);
        TextView phoneShow = pay.findViewById(com.mirero.jade.profile.R.id.phoneNumber);
        // Waits until the screen shows the phone number held for 10001, which is where the code
        // will be sent.
        assertTrue(AppHost.waitFor(() -> "13800000001".contentEquals(phoneShow.getText()), 10000));
        pay.findViewById(com.mirero.jade.profile.R.id.sendCodeTv).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.backend().lastSmsCode("13800000001") != null, 10000));
        ((EditText) pay.findViewById(com.mirero.jade.profile.R.id.verifyCodeEt)).setText(AppHost.backend().lastSmsCode("13800000001"));
        ((EditText) pay.findViewById(com.mirero.jade.profile.R.id.payPassword_et)).setText("246810");
        ((EditText) pay.findViewById(com.mirero.jade.profile.R.id.check_payPassword_et)).setText("246810");
        pay.findViewById(com.mirero.jade.profile.R.id.confirmTv).performClick();
        assertTrue(AppHost.waitFor(pay::isFinishing, 10000));
        // The toast's text and the texts of any custom view are joined together, so the message is
        // found whichever way the toast was built.
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        String toast = String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        if (t != null && t.getView() != null) toast += texts(t.getView());
        // The toast must say the pay password was changed successfully.
        assertTrue(toast, toast.contains("支付密码修改成功"));
        // a withdrawal of 0.01 (to an account bound first) now takes the new password and refuses the seeded one
        assertTrue(AppHost.post("10001", "trade/account/saveSetting", "{\"alipayAccount\":\"a@example.com\",\"realName\":\"张三\"}").get("success").getAsBoolean());
        // The old password is now refused with error code 5014, and the new one is accepted.
        assertEquals(5014, withdrawWith("123456").get("errorCode").getAsInt());
        assertTrue(withdrawWith("246810").get("success").getAsBoolean());
    }

    /** The backend's whole answer to a 0.01 withdrawal by 10001 with this pay password, encrypted as the app does. */
    private static JsonObject withdrawWith(String password) throws Exception {
        String key = AppHost.post("10001", "trade/account/password/key", "{}").get("data").getAsString();
        return AppHost.post("10001", "customer/account/withdraw", "{\"balance\":\"0.01\",\"password\":\""
                + com.mirero.jade.core.util.RSAUtils.encryptWithPublicKey(password, key) + "\"}");
    }

    /**
     * Returns the TextView's own text without looking further, and joins the texts of all children
     * of a ViewGroup with no separator. Any other view gives "".
     */
    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** The screen a row of the settings opens. */
    private static Activity settingsRow(String userId, int row) {
        Activity settings = settings(userId);
        settings.findViewById(row).performClick();
        return next(settings);
    }
}
