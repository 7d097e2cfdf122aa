/*
 * Robolectric tests that drive the whole app from a shell: links handed to the app, a push client
 * id and a tapped push, the debug panel's server switch, the update dialog and its installer
 * hand-off, and the one-time notification prompt. Each test builds its state through AppHost:
 * sign-in, launch and consent, then the stub backend's replies. The backend is set up once for the
 * class, and AppHost is reset after every test so no state carries over. Assertions check the
 * screens started, the texts shown, and what the backend or the local managers recorded.
 */
package com.mirero.jade.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.igexin.sdk.message.GTTransmitMessage;
import com.mirero.jade.MainActivity;
import com.mirero.jade.R;
import com.mirero.jade.SplashActivity;
import com.mirero.jade.core.appupdate.UpdateAppBean;
import com.mirero.jade.core.appupdate.UpdateAppManager;
import com.mirero.jade.core.appupdate.UpdateCallback;
import com.mirero.jade.core.manager.UrlManager;
import com.mirero.jade.utils.FragmentController;
import com.mirero.jade.utils.UpdateHttpManager;
import com.mirero.jade.im.getui.TuiIntentService;
import com.mirero.jade.service.mmkvutils.UserInfoManager;
import com.mirero.jade.service.config.PageConfig;
import com.mirero.jade.service.config.RouteKey;
import com.mirero.jade.stubs.host.AppHost;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {
    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    /** A link the phone hands to the app: the manifest's filter picks the splash screen, which routes it. */
    private static Activity openLink(String link) {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.getPackageName());
        // Resolves the link the way the system would; get(0) takes the first matching activity and
        // throws if the manifest has no filter for it.
        String target = app.getPackageManager().queryIntentActivities(view, 0).get(0).activityInfo.name;
        assertEquals(SplashActivity.class.getName(), target);
        // The intent goes to the splash screen unchanged, so its data is what the splash screen
        // routes on.
        return AppHost.follow(Robolectric.buildActivity(SplashActivity.class, view).setup().get());
    }

    @Test
    public void aDeepLinkOpensTheScreenItNames() {
        AppHost.launchAndAgree();
        Activity search = openLink("mirero://dl/pages/search/index");
        // The path "pages/search/index" maps to this search screen; the text check then waits up
        // to 10 s for its content.
        assertEquals("com.mirero.jade.home.ui.search.SearchActivity", search.getClass().getName());
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(search).contains("平安扣"), 10000));
    }

    @Test
    public void aDeepLinkToNoScreenOpensHome() {
        AppHost.launchAndAgree();
        Activity front = openLink("mirero://dl/pages/nowhere/index");
        // An unknown path such as "pages/nowhere/index" falls back to the main screen instead of
        // failing.
        assertTrue(front instanceof MainActivity);
    }

    @Test
    public void aPushReportsTheClientIdAndItsTapOpensTheLinkedScreen() {
        AppHost.signIn("10001");
        AppHost.launchAndAgree();
        TuiIntentService push = Robolectric.buildService(TuiIntentService.class).create().get();
        // The service is called as the push SDK would call it, with itself as the context.
        push.onReceiveClientId(push, "cid-7f3a");
        // Polls for up to 10 s until the backend stub holds this client id for user 10001, since
        // the report goes out asynchronously.
        assertTrue(AppHost.waitFor(() -> "cid-7f3a".equals(AppHost.backend().pushClientId("10001")), 10000));

        // A transmitted message of type "1" whose platformData.url names a page; the path
        // "pages/mine/index" picks the profile tab.
        String payload = "{\"type\":\"1\",\"platformData\":{\"url\":\"https://whitelist.example/pages/mine/index\"}}";
        push.onReceiveMessageData(push, new GTTransmitMessage(payload.getBytes(StandardCharsets.UTF_8)));
        Intent opened = AppHost.nextStarted(5000);
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // The tab is passed as an int extra; -1 is only the default if the extra is absent.
        assertEquals(PageConfig.HOME_PROFILE, opened.getIntExtra(RouteKey.HOME_INDEX, -1));
    }

    @Test
    public void theDebugPanelsEnvironmentEntrySwitchesTheServerAndSignsOut() {
        AppHost.signIn("10001");
        Activity main = AppHost.launchAndAgree();
        // A one-element array lets the lambda store the view it finds, since a lambda can only
        // capture effectively final locals.
        View[] icon = {null};
        assertTrue(AppHost.waitFor(() -> (icon[0] = main.getWindow().getDecorView().findViewById(com.didichuxing.doraemonkit.R.id.float_icon_id)) != null, 5000));
        icon[0].performClick(); // DoKit's floating icon opens its kit panel
        assertTrue(AppHost.waitFor(() -> AppHost.find(main.getWindow().getDecorView(), "环境切换") != null, 5000));
        assertTrue(AppHost.find(main.getWindow().getDecorView(), "更新应用") != null);
        // DoKit's own tools beside them, from the kit list in its AAR's assets
        assertTrue(AppHost.visibleTexts(main).toString(), AppHost.find(main.getWindow().getDecorView(), "App Info") != null);
        View entry = AppHost.find(main.getWindow().getDecorView(), "环境切换");
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        entry.performClick();
        // The environment entry starts a new screen, which follow returns.
        Activity env = AppHost.follow(main);
        assertTrue(AppHost.visibleTexts(env).containsAll(Arrays.asList("开发环境", "测试环境", "预发环境", "正式环境")));

        env.findViewById(com.mirero.jade.profile.R.id.fatEnv).performClick();
        // Choosing the fatEnv button leaves the URL manager on type 2, and the switch also signs
        // the user out and closes both screens.
        assertEquals(2, UrlManager.getInstance().getType());
        assertFalse(UserInfoManager.isLogin());
        assertTrue(env.isFinishing() && main.isFinishing());
    }

    @Test
    public void aNewerVersionIsOfferedAndItsApkGoesToTheInstaller() throws Exception {
        Activity main = AppHost.launchAndAgree(); // the main screen checks for a newer version once the consent is given
        // Waits up to 10 s for the dialog that names version 3.0.0 from the stub backend's answer.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(main).contains("发现新版本 3.0.0"), 10000));
        assertTrue(AppHost.visibleTexts(main).contains("首发版本"));

        AppHost.tap(AppHost.inDialogs(com.mirero.jade.core.R.id.startUpdate));
        Intent install = AppHost.nextStarted(10000);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets the package MIME type and a URI ending in the downloaded file's name.
        assertTrue(install.getData().toString().endsWith("/jade-3.0.0.apk"));
        byte[] apk = java.nio.file.Files.readAllBytes(new java.io.File(main.getCacheDir(), "apk/jade-3.0.0.apk").toPath());
        // The download lands in cacheDir/apk and must be exactly 256 * 1024 = 262144 bytes.
        assertEquals(256 * 1024, apk.length);
        // Only the first 11 bytes are decoded, which is enough to check the "jade 3.0.0" text at
        // the start of the file.
        assertTrue(new String(apk, 0, 11, StandardCharsets.UTF_8).startsWith("jade 3.0.0"));
    }

    @Test
    public void aForcedUpdateCanBeStartedAgainAfterTheInstallerIsLeft() {
        Activity main = AppHost.launchAndAgree();
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(main).contains("发现新版本 3.0.0"), 10000));
        // Closing the optional dialog first means the forced dialog below is the only one offering
        // startUpdate.
        AppHost.tap(AppHost.inDialogs(com.mirero.jade.core.R.id.noUpdateIv));
        // the same version, as the server answers it when the update is forced (isUpdate 1)
        new UpdateAppManager(main, new UpdateHttpManager()).checkNewApp(new UpdateCallback() {
            @Override
            protected UpdateAppBean parseJson(String json) {
                // The parsed answer is kept except that setConstraint(true) marks the update as
                // forced.
                return super.parseJson(json).setConstraint(true);
            }
        });
        // The check runs asynchronously, so this waits up to 10 s for the forced dialog's start
        // button.
        assertTrue(AppHost.waitFor(() -> AppHost.inDialogs(com.mirero.jade.core.R.id.startUpdate) != null, 10000));
        TextView start = AppHost.inDialogs(com.mirero.jade.core.R.id.startUpdate);

        AppHost.tap(start);
        assertTrue(AppHost.nextStarted(10000).getData().toString().endsWith("/jade-3.0.0.apk"));
        // the user backs out of the installer: the forced dialog stays and offers the install again
        assertTrue(start.isShown());
        assertTrue(start.isEnabled());
        assertEquals("立即升级", start.getText().toString());
        AppHost.tap(start);
        assertTrue(AppHost.nextStarted(10000).getData().toString().endsWith("/jade-3.0.0.apk"));
    }

    @Test
    public void theFirstOpenAsksOnceToTurnOnNotifications() {
        // Sets the device up before launch; notifications are then turned off between launch and
        // consent, so the check that runs on consent sees them disabled.
        AppHost.phone();
        Activity main = AppHost.launch();
        shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        AppHost.agree(); // the main screen asks once the consent is given
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.visibleTexts(main).contains("开启消息通知"));
        // The close icon dismisses the prompt without opening settings.
        prompt.findViewById(com.mirero.jade.ui.R.id.pushOpenCloseIv).performClick();
        assertFalse(AppHost.visibleTexts(main).contains("开启消息通知"));

        // A fresh controller runs the check again; the prompt must not return, which shows it is
        // asked only once.
        new FragmentController(main).checkPushPermission(main);
        assertFalse(AppHost.visibleTexts(main).contains("开启消息通知"));
    }
}
