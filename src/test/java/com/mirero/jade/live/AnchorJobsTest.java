package com.mirero.jade.live;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.mirero.jade.live.LiveJobsTest.frame;
import static com.mirero.jade.live.LiveJobsTest.rowOf;
import static com.mirero.jade.live.LiveJobsTest.tap;
import static com.mirero.jade.stubs.host.AppHost.next;
import static com.mirero.jade.stubs.host.AppHost.rotate;
import static com.mirero.jade.stubs.host.AppHost.toast;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.mirero.jade.R;
import com.mirero.jade.live.fragment.LivePushFragment;
import com.mirero.jade.live.logic.LiveDataManager;
import com.mirero.jade.stubs.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The anchor's push screen: beauty and filter, a seckill, an auction. The anchor 10020's room 320 has no live running (so no seckill or auction). */
@RunWith(RobolectricTestRunner.class)
public class AnchorJobsTest {
    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    @Before
    public void freshProcess() {
        // A new install's process holds no live of an earlier test (the live screens clear it when destroyed).
        LiveDataManager.getInstance().release();
    }

    @After
    public void reset() throws Exception {
        // A debounced button takes taps again a moment after the last one.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        AppHost.reset();
    }

    /** The shown view with this text in the dialog on top, once it shows. */
    private static View inDialog(String text) {
        View[] v = new View[1];
        AppHost.waitFor(() -> frame() && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && (v[0] = AppHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text)) != null, 5000);
        assertNotNull(text, v[0]);
        return v[0];
    }

    /** The anchor 10020 goes live from the anchor's room (its link) through the preview to the push screen. */
    private static AppCompatActivity goLive() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        AppHost.phone();
        AppHost.signIn("10020");
        AppHost.launch();
        AppHost.agree();
        com.mirero.jade.service.yrouter.YRouter.getInstance().openUrl("/live/myRoom?roomId=320");
        Activity room = next(null);
        AppHost.waitFor(() -> frame() && AppHost.visibleTexts(room).toString().contains("青岩小铺 周末场"), 10000);
        tap(room.findViewById(com.mirero.jade.live.R.id.startLive));
        Activity preview = next(room);
        AppHost.waitFor(() -> frame() && !((EditText) preview.findViewById(com.mirero.jade.live.R.id.title)).getText().toString().isEmpty(), 10000);
        tap(preview.findViewById(com.mirero.jade.live.R.id.startLive));
        Activity push = next(preview);
        assertEquals("com.mirero.jade.live.activity.LivePushActivity", push.getClass().getName());
        assertTrue(AppHost.visibleTexts(push).toString(), AppHost.waitFor(() -> frame() && AppHost.visibleTexts(push).contains("青岩小铺"), 10000));
        return (AppCompatActivity) push;
    }

    /** A setting the pusher stand-in holds (it has no camera to show it on). */
    private static Object pusherHolds(AppCompatActivity push, String setting) throws ReflectiveOperationException {
        Fragment fragment = push.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof LivePushFragment).findFirst().get();
        java.lang.reflect.Field f = LivePushFragment.class.getDeclaredField("mLivePusher");
        f.setAccessible(true);
        Object pusher = f.get(fragment);
        java.lang.reflect.Field s = pusher.getClass().getDeclaredField(setting);
        s.setAccessible(true);
        return s.get(pusher);
    }

    @Test
    public void theAnchorSetsBeautyAndAFilterOnThePusher() throws Exception {
        AppCompatActivity push = goLive();
        tap(push.findViewById(com.mirero.jade.live.R.id.more));
        tap(rowOf(inDialog("美化")));
        inDialog("滤镜");
        Dialog panel = ShadowDialog.getLatestDialog();

        // the beauty page's level, slid to 6
        View beautyPage = panel.findViewById(com.mirero.jade.live.R.id.textBeauty);
        while (!(beautyPage.getParent() instanceof androidx.viewpager.widget.ViewPager)) beautyPage = (View) beautyPage.getParent();
        SeekBar level = beautyPage.findViewById(com.mirero.jade.live.R.id.seekBar);
        level.setProgress(6);
        org.robolectric.Shadows.shadowOf(level).getOnSeekBarChangeListener().onStopTrackingTouch(level);
        assertArrayEquals(new int[]{0, 6, 6, 6}, (int[]) pusherHolds(push, "mBeauty"));
        // 自然, then 美颜 again: the pusher takes each type with the level kept
        tap(beautyPage.findViewById(com.mirero.jade.live.R.id.nature));
        assertArrayEquals(new int[]{1, 6, 6, 6}, (int[]) pusherHolds(push, "mBeauty"));
        tap(beautyPage.findViewById(com.mirero.jade.live.R.id.beauty));
        assertArrayEquals(new int[]{0, 6, 6, 6}, (int[]) pusherHolds(push, "mBeauty"));

        // the filter page: 白皙
        View tab = inDialog("滤镜");
        while (!(tab instanceof TabLayout.TabView)) tab = (View) tab.getParent();
        tap(tab);
        // the pager slides to the filter page as frames are drawn (a smooth scroll moves on when the pager draws)
        View pager = (View) beautyPage.getParent();
        assertTrue(AppHost.waitFor(() -> frame() && AppHost.drawn(pager) && pager.getScrollX() == pager.getWidth(), 5000));
        TextView baixi = (TextView) inDialog("白皙");
        tap(rowOf(baixi));
        AppHost.waitFor(() -> frame() && ((TextView) inDialog("白皙")).getCurrentTextColor() == Color.parseColor("#FF3340"), 5000);
        assertEquals(Color.parseColor("#FF3340"), ((TextView) inDialog("白皙")).getCurrentTextColor());
        assertNotNull(pusherHolds(push, "mFilter"));
        assertEquals(0.5f, (float) pusherHolds(push, "mSpecialRatio"), 0.001f);

        // turned to landscape, the push screen is built again from its saved state with the panel on it, whose level still reaches the pusher
        AppCompatActivity turned = rotate(push);
        inDialog("滤镜");
        SeekBar again = ShadowDialog.getLatestDialog().findViewById(com.mirero.jade.live.R.id.seekBar);
        again.setProgress(3);
        org.robolectric.Shadows.shadowOf(again).getOnSeekBarChangeListener().onStopTrackingTouch(again);
        assertArrayEquals(new int[]{0, 3, 3, 3}, (int[]) pusherHolds(turned, "mBeauty"));
    }

    @Test
    public void theAnchorPublishesASeckillFromThePushScreen() {
        AppCompatActivity push = goLive();
        tap(push.findViewById(com.mirero.jade.live.R.id.secKill));
        assertTrue(AppHost.visibleTexts(push).contains("秒杀截屏倒计时"));
        // three seconds' count, then the centre of the picture becomes the goods' picture
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        inDialog("3分钟");
        Dialog publish = ShadowDialog.getLatestDialog();
        ((EditText) publish.findViewById(com.mirero.jade.live.R.id.goodOriginalPrice)).setText("1280");
        ((EditText) publish.findViewById(com.mirero.jade.live.R.id.secKillPrice)).setText("999");
        ((EditText) publish.findViewById(com.mirero.jade.live.R.id.goodNum)).setText("3");
        tap(publish.findViewById(com.mirero.jade.live.R.id.publishAuction));
        assertEquals("请选择秒杀时长", toast());

        tap(rowOf(inDialog("3分钟")));
        tap(publish.findViewById(com.mirero.jade.live.R.id.publishAuction));
        AppHost.waitFor(() -> frame() && !publish.isShowing(), 20000);
        assertEquals("发布秒杀成功", toast());
        // the server starts the seckill in the room: the push screen shows it
        assertTrue(AppHost.visibleTexts(push).toString(), AppHost.waitFor(() -> frame() && AppHost.visibleTexts(push).contains("¥999.00"), 10000));
        assertTrue(AppHost.visibleTexts(push).toString(), AppHost.visibleTexts(push).contains("库存：3"));
        assertNotNull(AppHost.backend().uploaded(".jpg"));
    }

    @Test
    public void theShopOwnerStartsAnAuctionFromTheRoomsPullScreen() {
        // the shop owner 10002 watches the shop's running live 401, whose more button is a manager's
        AppHost.phone();
        AppHost.signIn("10002");
        AppHost.launch();
        AppHost.agree();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/live/pull").withLong("liveId", 401).navigation();
        Activity room = next(null);
        View more = room.findViewById(com.mirero.jade.live.R.id.liveMore);
        assertTrue(AppHost.waitFor(() -> frame() && more.isShown(), 10000));
        tap(more);
        tap(rowOf(inDialog("发拍")));
        assertTrue(AppHost.visibleTexts(room).contains("拍品截屏倒计时"));
        // three seconds' count, then the centre of the playing picture becomes the lot's picture
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        inDialog("5分钟");
        assertTrue(AppHost.visibleTexts(room).toString(), !AppHost.visibleTexts(room).contains("拍品截屏倒计时"));
    }

    /** A viewer's request the way the pull screen's LiveApi sends it (a form, the viewer's session token); the reply's data. */
    private static com.google.gson.JsonObject asViewer(String user, String path, String form) {
        return AppHost.post(user, path, form).getAsJsonObject("data");
    }

    @Test
    public void theAnchorsAuctionReachesTheRoomAndTakesAViewersBid() throws Exception {
        AppCompatActivity push = goLive();
        // the snapshot counts down 3 s, then the publish dialog opens with it as the cover
        tap(push.findViewById(com.mirero.jade.live.R.id.publishAuction));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        inDialog("5分钟");
        Dialog publish = ShadowDialog.getLatestDialog();
        ((EditText) publish.findViewById(com.mirero.jade.live.R.id.startPrice)).setText("100");
        ((EditText) publish.findViewById(com.mirero.jade.live.R.id.stepPrice)).setText("10");
        tap(rowOf(inDialog("5分钟")));
        tap(publish.findViewById(com.mirero.jade.live.R.id.publishAuction));
        AppHost.waitFor(() -> frame() && !publish.isShowing(), 20000);
        assertEquals("发布拍品成功", toast());
        assertNotNull(AppHost.backend().uploaded(".jpg"));
        // the server tells the room: the push screen shows the auction
        assertTrue(AppHost.visibleTexts(push).toString(), AppHost.waitFor(() -> frame() && AppHost.visibleTexts(push).contains("起拍：¥100.00"), 10000));

        // a viewer (10001) in the room, as the pull screen's auction delegate asks: the auction, then a stale bid and a taken one
        long liveId = LiveDataManager.getInstance().getLiveId();
        com.google.gson.JsonObject auction = asViewer("10001", "live/viewer/queryBidingRecord", "liveId=" + liveId);
        assertEquals("100.00", auction.get("leadPrice").getAsString());
        String id = auction.get("auctionId").getAsString();
        com.google.gson.JsonObject refused = asViewer("10001", "live/viewer/v2/addPrice", "price=90&auctionId=" + id + "&roomId=320");
        assertEquals(false, refused.get("success").getAsBoolean());
        assertEquals("100.00", refused.get("leadPrice").getAsString());
        assertEquals("110.00", asViewer("10001", "live/viewer/v2/addPrice", "price=100.00&auctionId=" + id + "&roomId=320").get("leadPrice").getAsString());
        // the room hears of the new lead: the anchor sees the bidder and the price
        assertTrue(AppHost.visibleTexts(push).toString(), AppHost.waitFor(() -> frame() && AppHost.visibleTexts(push).contains("青石小筑")
                && AppHost.visibleTexts(push).contains("¥110.00"), 10000));

        // the auction records open over the push screen, and again once closed
        tap(push.findViewById(com.mirero.jade.live.R.id.auctionRecord));
        inDialog("拍卖订单");
        tap(AppHost.inDialogs(com.mirero.jade.live.R.id.close));
        tap(push.findViewById(com.mirero.jade.live.R.id.auctionRecord));
        inDialog("拍卖订单");
        // turned to landscape, the push screen is built again from its saved state with them on it
        AppCompatActivity turned = rotate(push);
        inDialog("拍卖订单");
        assertTrue(AppHost.visibleTexts(turned).toString(), AppHost.visibleTexts(turned).contains("私发订单"));
    }
}
