package com.mirero.jade;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.core.manager.CheckAppUpdateManager;
import com.mirero.jade.core.util.PrivacyPolicyChecker;
import com.mirero.jade.fragment.PrivacyAgreeFragment;
import com.mirero.jade.fragment.PrivacyAgreeStep2Fragment;
import com.mirero.jade.service.config.PageConfig;
import com.mirero.jade.service.config.RouteKey;
import com.mirero.jade.utils.FragmentController;
import com.mirero.jade.utils.UpdateHttpManager;
import com.tencent.mmkv.MMKV;

/**
 * The main screen (route /app/main, extra home_index): the bottom tab bar over R.id.mainContainer,
 * whose fragments FragmentController switches; asks for the privacy consent until it is given.
 */
public class MainActivity extends BaseActivity {
    private FragmentController mFragmentController;
    private BottomNavigationView mBottomBar;

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        mFragmentController = new FragmentController(this);
        mBottomBar = findViewById(R.id.bnv);
        mBottomBar.setOnItemSelectedListener(item -> {
            mFragmentController.changeFragmentByTag(tagOf(item.getItemId()));
            return true;
        });
        showTab(getIntent());
        PrivacyPolicyChecker.checkAndRequestAgreement(this, this::showPrivacyDialog, this::afterConsent);
    }

    /** What needs the consent: the notifications prompt and the check for a newer version. */
    private void afterConsent() {
        mFragmentController.checkPushPermission(this);
        CheckAppUpdateManager.check(this, new UpdateHttpManager());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showTab(intent);
    }

    private void showTab(Intent intent) {
        int itemId = itemOf(intent.getIntExtra(RouteKey.HOME_INDEX, PageConfig.HOME_HOME));
        mBottomBar.setSelectedItemId(itemId);
        mFragmentController.changeFragmentByTag(tagOf(itemId));
    }

    /**
     * The tabs the bar has; a page index without a tab (category, live, discover) opens home.
     */
    private static int itemOf(int homeIndex) {
        switch (homeIndex) {
            case PageConfig.HOME_STROLL:
                return R.id.navigation_stroll;
            case PageConfig.HOME_VIDEO:
                return R.id.navigation_video;
            case PageConfig.HOME_PROFILE:
                return R.id.navigation_profile;
            default:
                return R.id.navigation_home;
        }
    }

    private static String tagOf(int itemId) {
        if (itemId == R.id.navigation_stroll) {
            return FragmentController.STROLL_FRAGMENT;
        } else if (itemId == R.id.navigation_video) {
            return FragmentController.VIDEO_FRAGMENT;
        } else if (itemId == R.id.navigation_vip) {
            return FragmentController.VIP_FRAGMENT;
        } else if (itemId == R.id.navigation_profile) {
            return FragmentController.PROFILE_FRAGMENT;
        }
        return FragmentController.HOME_FRAGMENT;
    }

    /**
     * Declining the first dialog twice leads to the second one, whose decline closes the app.
     */
    private void showPrivacyDialog(Runnable onAgree) {
        PrivacyAgreeFragment dialog = new PrivacyAgreeFragment(this);
        dialog.setOnPrivacyAgreedListener(() -> {
            if (onAgree != null) {
                onAgree.run();
            }
        });
        dialog.setOnSelectConfirmList(() -> {
            PrivacyAgreeStep2Fragment step2 = new PrivacyAgreeStep2Fragment(this);
            step2.setOnSelectConfirmList(new PrivacyAgreeStep2Fragment.OnSelectConfirmList() {
                @Override
                public void onAgree() {
                    MMKV.defaultMMKV().encode("app_first_privacy", false);
                    step2.dismiss();
                    if (onAgree != null) {
                        onAgree.run();
                    }
                }

                @Override
                public void onNotAgree() {
                    step2.dismiss();
                    finish();
                }
            });
            step2.show();
        });
        dialog.show();
    }
}
