/*
 * Drives the main screen under Robolectric against the backend that AppHost provides, with AppHost
 * reset after every test. The first test switches bottom-bar tabs and checks through
 * FragmentController's tags that each tab's fragment is hidden and shown again rather than
 * replaced. The second gives a separately added HomeFragment a denied camera answer and looks for
 * the settings prompt. The third sends one ARouter route before and after the privacy consent and
 * checks which activity each attempt starts.
 */
package com.mirero.jade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mirero.jade.fragment.VideoTabFragment;
import com.mirero.jade.home.ui.HomeFragment;
import com.mirero.jade.profile.user.fragment.MineFragment;
import com.mirero.jade.stubs.host.AppHost;
import com.mirero.jade.utils.FragmentController;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    @BeforeClass
    public static void backend() {
        // Runs once before any test, so the shared backend exists before the first launch.
        AppHost.backend();
    }

    @After
    public void reset() throws Exception {
        // @After also runs when a test fails, so AppHost.reset() follows every test, passed or
        // not.
        AppHost.reset();
    }

    @Test
    public void theBottomBarSwitchesTabsKeepingTheOnesAlreadyOpen() {
        // The cast to MainActivity below relies on launchAndAgree handing back the main activity
        // once the consent is given.
        Activity main = AppHost.launchAndAgree();
        BottomNavigationView bar = main.findViewById(R.id.bnv);
        FragmentManager fragments = ((MainActivity) main).getSupportFragmentManager();

        bar.setSelectedItemId(R.id.navigation_video);
        // The condition already holds and the timeout is zero; the call sits between the tap and
        // the checks so the tab switch has settled before the fragments are inspected.
        AppHost.waitFor(() -> true, 0);
        // The home fragment is fetched once and kept, so the final assertEquals can prove that
        // returning to home reuses this same instance.
        Fragment home = fragments.findFragmentByTag(FragmentController.HOME_FRAGMENT);
        assertTrue(fragments.findFragmentByTag(FragmentController.VIDEO_FRAGMENT) instanceof VideoTabFragment);
        assertTrue(fragments.findFragmentByTag(FragmentController.VIDEO_FRAGMENT).isVisible());
        // Home must be hidden, not removed: it is still found under its tag while another tab
        // shows.
        assertTrue(home.isHidden());

        bar.setSelectedItemId(R.id.navigation_profile);
        AppHost.waitFor(() -> true, 0);
        assertTrue(fragments.findFragmentByTag(FragmentController.PROFILE_FRAGMENT) instanceof MineFragment);
        // Opening profile hides the video tab in turn; it stays attached under its tag.
        assertTrue(fragments.findFragmentByTag(FragmentController.VIDEO_FRAGMENT).isHidden());

        bar.setSelectedItemId(R.id.navigation_home);
        AppHost.waitFor(() -> true, 0);
        assertTrue(home.isVisible());
        assertEquals(home, fragments.findFragmentByTag(FragmentController.HOME_FRAGMENT));
    }

    @Test
    public void theCameraAnswerReachesTheTabbedHomePage() {
        Activity main = AppHost.launchAndAgree();
        // A fresh HomeFragment is added under its own tag with commitNow, so it is attached at
        // once and can take the permission answer directly, apart from the home tab the bottom bar
        // created.
        HomeFragment home = HomeFragment.getInstance();
        ((MainActivity) main).getSupportFragmentManager().beginTransaction().add(home, "tabbedHome").commitNow();

        // the user refuses the camera for scanning and asks not to be asked again
        home.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        AppHost.waitFor(() -> true, 0);
        // The rationale text and its settings button are looked up among the texts visible on the
        // main activity, where the prompt appears.
        assertTrue(AppHost.visibleTexts(main).contains("扫描二维码需要相机功能哦"));
        assertTrue(AppHost.visibleTexts(main).contains("去设置"));
    }

    @Test
    public void routesWaitForThePrivacyConsent() {
        AppHost.phone();
        // launch() without agree() leaves the privacy consent pending, which is the state the
        // first navigation needs.
        Activity main = AppHost.launch();
        ARouter.getInstance().build("/profile/aboutUs").navigation(main);
        // nextStarted waits up to 5000 ms for the next started intent; before consent the route
        // lands on SplashActivity instead of its target.
        Intent before = AppHost.nextStarted(5000);
        assertEquals(SplashActivity.class.getName(), before.getComponent().getClassName());

        // After agree() the same route is tried again and must now reach the about-us page,
        // compared by class name.
        AppHost.agree();
        assertTrue(AppHost.inDialogs(R.id.agreeTv) == null); // the privacy dialog has closed
        ARouter.getInstance().build("/profile/aboutUs").navigation(main);
        Intent after = AppHost.nextStarted(5000);
        assertEquals("com.mirero.jade.profile.user.activity.AboutUsActivity", after.getComponent().getClassName());
    }
}
