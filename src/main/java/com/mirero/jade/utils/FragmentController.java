/*
 * Runs one container of tab fragments, keeping one instance per tag and switching by showing the
 * chosen fragment and hiding the one shown before. Fragments are created lazily through
 * newInstance the first time their tag is asked for. The tag last shown is kept in
 * mLastFragmentTag, so switches must go through changeFragmentByTag for hide and show to stay
 * paired. The class also uses values kept in MMKV to decide when to queue the push-permission
 * dialog: on the first open, then once on the third day and once on the seventh day after it.
 */
package com.mirero.jade.utils;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;
import com.tencent.mmkv.MMKV;
import com.mirero.jade.R;
import com.mirero.jade.core.util.DialogQueueUtils;
import com.mirero.jade.flutter.FlutterVipZoneFragment;
import com.mirero.jade.fragment.VideoTabFragment;
import com.mirero.jade.home.ui.HomeFragmentV4;
import com.mirero.jade.ui.dialog.PushPerOpenDialog;

import timber.log.Timber;

public class FragmentController {

    /**
     * Null when the constructor argument is neither a FragmentActivity nor a Fragment, in which
     * case any later lookup or switch fails.
     */
    private final FragmentManager fragmentManager;
    /**
     * Starts empty, so on the first switch no fragment is found under it and nothing is hidden.
     */
    private String mLastFragmentTag = "";

    public final static String HOME_FRAGMENT = "home_fragment";
    public final static String MESSAGE_FRAGMENT = "message_fragment";
    public final static String VIDEO_FRAGMENT = "video_fragment";
    public final static String VIP_FRAGMENT = "vip_fragment"; // VIP专区
    public final static String LIVE_FRAGMENT = "live_fragment";
    public final static String PROFILE_FRAGMENT = "profile_fragment";
    public final static String CATEGORY_FRAGMENT = "category_fragment";
    // 发现页/逛逛
    public final static String DISCOVER_FRAGMENT = "discover_fragment";
    public final static String STROLL_FRAGMENT = "stroll_fragment";

    /**
     * The owner picks the scope: an activity's support manager or a fragment's child manager, so
     * tabs can be nested inside another fragment.
     */
    public FragmentController(Object object) {
        this.fragmentManager = getFragmentManager(object);
    }

    /**
     * 根据TAG切换Fragment（带调试日志）
     */
    public void changeFragmentByTag(String tag) {
        Timber.tag("TabSwitch").d("changeFragmentByTag: tag=%s, lastTag=%s", tag, mLastFragmentTag);
        
        // 如果是同一个Tag，不需要切换
        if (tag.equals(mLastFragmentTag)) {
            Timber.tag("TabSwitch").d("相同 tag，跳过切换");
            return;
        }
        
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // A fragment that was added before still sits hidden in the manager, so it is shown again
        // with its state kept instead of being rebuilt.
        if (fragmentManager.findFragmentByTag(tag) != null) {
            // 先前添加过，直接显示；否则创建新的fragment并add
            transaction.show(fragmentManager.findFragmentByTag(tag));
        } else {
            // Unknown tags give null from newInstance, so only the tag constants of this class are
            // valid here.
            Fragment newFragment = newInstance(tag);
            transaction.add(R.id.mainContainer, newFragment, tag);
        }

        //隐藏之前添加过的fragment
        Fragment lastFragment = fragmentManager.findFragmentByTag(mLastFragmentTag);
        if (lastFragment != null) {
            transaction.hide(lastFragment);
        }
        
        try {
            // State loss is allowed so a switch made after the host saved its state does not
            // throw; executing pending transactions right away makes the new fragment findable by
            // tag as soon as this returns.
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
            Timber.tag("TabSwitch").d("Fragment 切换完成: %s -> %s", mLastFragmentTag, tag);
        } catch (IllegalStateException e) {
            Timber.tag("TabSwitch").e(e, "Fragment 切换异常");
            e.printStackTrace();
        }

        // Updated even when the commit threw, so the next switch will try to hide this tag.
        mLastFragmentTag = tag;
    }

    /**
     * Builds a fresh fragment for a tag, most of them through ARouter paths and the video and VIP
     * tabs by direct construction; returns null for any other tag.
     */
    public static Fragment newInstance(String tag) {
        if (tag.equals(HOME_FRAGMENT)) {
            // The ARouter result is cast straight to Fragment, so each path must be registered to
            // a Fragment class.
            return (Fragment) ARouter.getInstance().build("/home/homeFragment/").navigation();
        } else if (tag.equals(MESSAGE_FRAGMENT)) {
            return (Fragment) ARouter.getInstance().build("/message/messageList").navigation();
        } else if (tag.equals(VIDEO_FRAGMENT)) {
            return VideoTabFragment.newInstance("");
        } else if (tag.equals(VIP_FRAGMENT)) {
            // VIP专区 - 直接实例化
            return FlutterVipZoneFragment.newInstance();
        } else if (tag.equals(LIVE_FRAGMENT)) {
            return (Fragment) ARouter.getInstance().build("/live/liveList/").navigation();
        } else if (tag.equals(PROFILE_FRAGMENT)) {
            return (Fragment) ARouter.getInstance().build("/profile/profileFragment/").navigation();
        } else if (tag.equals(CATEGORY_FRAGMENT)) {
            return (Fragment) ARouter.getInstance().build("/category/categoryFragment").navigation();
        } else if (tag.equals(DISCOVER_FRAGMENT)) {
            // 发现页
            return (Fragment) ARouter.getInstance().build("/home/discover").navigation();
        } else if (tag.equals(STROLL_FRAGMENT)) {
            // 逛逛页
            return (Fragment) ARouter.getInstance().build("/home/stroll").navigation();
        }
        return null;
    }

    /**
     * Only does something if the home tab has already been added and is a HomeFragmentV4;
     * otherwise the call is silently ignored.
     */
    public void refreshHomeFragment() {
        Fragment fragmentByTag = getFragmentByTag(HOME_FRAGMENT);
        if (fragmentByTag instanceof HomeFragmentV4) {
            ((HomeFragmentV4) fragmentByTag).requestRefresh();
        }
    }

    public Fragment getFragmentByTag(String tag) {
        return fragmentManager.findFragmentByTag(tag);
    }

    public FragmentManager getFragmentManager(Object object) {
        if (object instanceof FragmentActivity) {
            return ((FragmentActivity) object).getSupportFragmentManager();
        } else if (object instanceof Fragment) {
            return ((Fragment) object).getChildFragmentManager();
        }
        return null;
    }

    /**
     * Same lookup as getFragmentByTag; returns null if that tag has never been added.
     */
    public Fragment getFragment(String tag) {
        return fragmentManager.findFragmentByTag(tag);
    }

    public void checkPushPermission(Context context) {
        // A missing key reads as true, so the first call after install counts as the first open,
        // and from then on the stored false holds.
        boolean firstOpen = MMKV.defaultMMKV().decodeBool("app_first_open", true);
        if (firstOpen) {
            MMKV.defaultMMKV().encode("app_first_open", false);
            // This first-open time is the base from which the third and seventh day checks are
            // counted.
            MMKV.defaultMMKV().encode("app_first_time", System.currentTimeMillis());
        }
        // Evaluation short-circuits: on the first open neither day check runs, and when the
        // third-day check returns true the seventh-day flag is not read or set.
        if (firstOpen || isThreeDayShow() || isSevenDayShow()) {

            PushPerOpenDialog dialog = PushPerOpenDialog.checkPermissionGetDialog(context);
            DialogQueueUtils.getInstance().addDialog(dialog).show();

        }
    }

    //  首次打开后第3天只弹一次
    private boolean isThreeDayShow() {
        // 1000*60*60*24 is 86,400,000 and fits in an int before the multiply by 3L makes the
        // product a long of 259,200,000 ms.
        long threeDayTime = 1000 * 60 * 60 * 24 * 3L;

        // First open at 10:00 on day 0 plus three days lands at 10:00 on day 3, so isToday is true
        // for any call made on that calendar day.
        long firstTime = MMKV.defaultMMKV().decodeLong("app_first_time") + threeDayTime;
        if (TimeUtils.isToday(firstTime)) {
            // The flag is set on the first true result, so the dialog shows at most once on that
            // day even when this is called again.
            boolean isThreeDayShow = MMKV.defaultMMKV().decodeBool("app_three_days_show", false);
            if (isThreeDayShow) {
                return false;
            } else {
                MMKV.defaultMMKV().encode("app_three_days_show", true);
                return true;
            }
        } else {
            return false;
        }
    }

    //  首次打开后第7天只弹一次
    private boolean isSevenDayShow() {
        long sevenDayTime = 1000 * 60 * 60 * 24 * 7L;

        // Same scheme as the three-day check with a seven-day offset and its own flag, so the two
        // showings are tracked apart.
        long firstTime = MMKV.defaultMMKV().decodeLong("app_first_time") + sevenDayTime;
        if (TimeUtils.isToday(firstTime)) {
            boolean isSevenDayShow = MMKV.defaultMMKV().decodeBool("app_seven_days_show", false);
            if (isSevenDayShow) {
                return false;
            } else {
                MMKV.defaultMMKV().encode("app_seven_days_show", true);
                return true;
            }
        } else {
            return false;
        }
    }
}
