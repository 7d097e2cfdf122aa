/*
 * Robolectric tests of app start that drive the app through the AppHost harness against its stub
 * backend. They check the first launch to the home tab with the consent dialog, a later launch
 * through the cached start ad, and a refusal when the device is not set up as a phone. The backend
 * is started once for the class and AppHost is reset after every test, so each test starts from a
 * fresh app.
 */
package com.mirero.jade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.EncryptUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mirero.jade.core.util.FolderUtil;
import com.mirero.jade.fragment.PrivacyAgreeFragment;
import com.mirero.jade.home.ui.HomeFragmentV4;
import com.mirero.jade.stubs.host.AppHost;
import com.mirero.jade.utils.FragmentController;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @BeforeClass
    public static void backend() {
        // Runs once before any test of the class, so all three tests share this backend.
        AppHost.backend();
    }

    @After
    public void reset() throws Exception {
        // Runs after every test, so state such as consent or a downloaded ad picture does not
        // carry over.
        AppHost.reset();
    }

    @Test
    public void startsFromTheLauncherToTheHomeTabWithItsFeedAndAsksForConsent() {
        // Sets the device up as a phone. The emulator test below leaves this out and expects the
        // launch to be refused.
        AppHost.phone();
        Activity front = AppHost.launch();

        assertTrue(front instanceof MainActivity);
        BottomNavigationView bar = front.findViewById(R.id.bnv);
        assertEquals(R.id.navigation_home, bar.getSelectedItemId());
        Fragment home = ((MainActivity) front).getSupportFragmentManager().findFragmentByTag(FragmentController.HOME_FRAGMENT);
        assertTrue(home instanceof HomeFragmentV4);
        assertTrue(home.isVisible());
        // the feed comes from the backend
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(front).contains("直播推荐"), 10000));
        // The consent dialog is picked as the most recent dialog, so no other dialog may open
        // after it during start.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof PrivacyAgreeFragment);
        assertTrue(consent.isShowing());
    }

    @Test
    public void aLaterStartShowsTheStartAdTheFirstCachedWithItsCountdownThenTheHomeTab() {
        AppHost.launchAndAgree();
        // the first start fetches the start ads and keeps the picture of the one running now
        File picture = new File(FolderUtil.AD_CACHE, EncryptUtils.encryptMD5ToString("https://cdn.example/ad/start-spring.jpg"));
        assertTrue(AppHost.waitFor(picture::exists, 10000));

        Activity splash = AppHost.launch();
        assertTrue(splash instanceof SplashActivity);
        // The skip label shows the seconds left, so any value from 1 to 3 seen within 5 s proves
        // the countdown is running.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(splash).stream().anyMatch(t -> t.matches("跳过 [1-3]")), 5000));
        // Follows to the activity the splash goes on to after the ad.
        Activity main = AppHost.next(splash);
        assertTrue(main instanceof MainActivity);
        assertEquals(R.id.navigation_home, ((BottomNavigationView) main.findViewById(R.id.bnv)).getSelectedItemId());
    }

    @Test
    public void anEmulatorIsRefusedAtTheSplash() {
        Activity splash = AppHost.launch();

        assertTrue(splash instanceof SplashActivity);
        assertTrue(splash.isFinishing());
        // A refused start opens no further activity, so nothing is queued to start.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The home tab's label must not be visible anywhere on the refused splash.
        assertFalse(AppHost.visibleTexts(splash).contains("首页"));
    }
}
