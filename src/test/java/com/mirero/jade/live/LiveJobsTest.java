/*
 * Drives the live-streaming screens end to end under Robolectric. Each test starts the app from
 * its launcher with a signed-in user and acts on real views by taps and typed text. Shared helpers
 * build the starting points: startAndAgree launches and accepts the agreement, roomAsViewer opens
 * room 402 as viewer 10001, myRoom and myRoomOffAir open room 301 as anchor 10002, and goLive
 * continues from myRoom through the preview to the push screen. Waits pair AppHost.waitFor with
 * frame() so the main looper moves on between checks, and tap spaces taps a second apart. After
 * each test the looper is idled, the IM login is dropped and AppHost is reset.
 */
package com.mirero.jade.live;

import static com.mirero.jade.stubs.host.AppHost.next;
import static com.mirero.jade.stubs.host.AppHost.rotate;
import static com.mirero.jade.stubs.host.AppHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mirero.jade.R;
import com.mirero.jade.live.activity.LivePullActivity;
import com.mirero.jade.stubs.host.AppHost;
import com.mirero.jade.utils.FragmentController;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {
    /**
     * Runs once before any test in the class. Its result is dropped here, while the cover test
     * calls the same method again to read back what was uploaded.
     */
    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    /**
     * The order is idle, then IM logout, then AppHost.reset. The debounce interval and the IM
     * session both end before the next test builds its own app.
     */
    @After
    public void reset() throws Exception {
        // A debounced button takes taps again a moment after the last one.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // A new process has no IM login: the next test's IM login is its own user's.
        com.mirero.jade.live.logic.ImManager.getInstance().logout();
        AppHost.reset();
    }

    /**
     * Order matters: the phone is set up before sign-in, sign-in before launch, and the agreement
     * is accepted only once launch has shown the first screen. A null user skips sign-in, though
     * every caller here passes a user id.
     */
    private static Activity startAndAgree(String user) {
        AppHost.phone();
        if (user != null) {
            AppHost.signIn(user);
        }
        Activity main = AppHost.launch();
        AppHost.agree();
        return main;
    }

    /** The live list the way FragmentController shows its live tab: the fragment behind /live/liveList/ in the main container. */
    private static RecyclerView openLiveList(Activity main) {
        // The fragment is got from the router by path, not by class, and put into mainContainer
        // under the live tab's tag. commitNow makes its view exist at once, which requireView on
        // the following line needs.
        Fragment list = (Fragment) ARouter.getInstance().build("/live/liveList/").navigation();
        ((AppCompatActivity) main).getSupportFragmentManager().beginTransaction()
                .replace(R.id.mainContainer, list, FragmentController.LIVE_FRAGMENT).commitNow();
        RecyclerView rv = list.requireView().findViewById(com.mirero.jade.live.R.id.liveListRv);
        // The wait has up to 20 s for a known row title to show, and frame() runs in each check so
        // the list can load and lay out. Its result is not asserted, so a miss surfaces in the
        // caller's own assertion.
        AppHost.waitFor(() -> frame() && AppHost.visibleTexts(main).contains("白玉籽料专场 今晚捡漏"), 20000);
        return rv;
    }

    /** Lets a frame pass (layout and drawing wait for the next frame). */
    static boolean frame() {
        // It always returns true so it can lead an && chain inside a waitFor condition, advancing
        // the main looper by 20 ms on every check.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        return true;
    }

    /** A tap a second after the last one (debounced buttons take one tap a second). */
    static void tap(View button) {
        // The 1 s idle comes before the tap, so two taps through this helper are never closer than
        // a second apart.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        AppHost.tap(button);
    }

    @Test
    public void browseTheLiveRoomsAndOpenOne() {
        Activity main = startAndAgree("10001");
        RecyclerView rv = openLiveList(main);
        assertTrue(AppHost.visibleTexts(main).toString(), AppHost.visibleTexts(main).contains("翡翠原石开窗"));

        // findViewHolderForAdapterPosition gives null for a row not yet laid out. openLiveList's
        // wait for a row title is what makes row 0 present here.
        tap(rv.findViewHolderForAdapterPosition(0).itemView);
        Activity room = next(main);
        assertTrue(room.getClass().getName(), room instanceof LivePullActivity);
        // The room must show the anchor's shop name and then the anchor's ID. The first wait is
        // not asserted, but the assertion after it is.
        AppHost.waitFor(() -> AppHost.visibleTexts(room).contains("翠微山房"), 10000);
        assertTrue(AppHost.visibleTexts(room).toString(), AppHost.visibleTexts(room).contains("ID 10002"));
    }

    /** Room 402 (anchor 10009) opened by the viewer 10001 from its link. */
    private static AppCompatActivity roomAsViewer() {
        startAndAgree("10001");
        // The room is opened through the router with liveId 402 rather than from the list, so
        // there is no starting activity and next is given null.
        ARouter.getInstance().build("/live/pull").withLong("liveId", 402).navigation();
        AppCompatActivity room = (AppCompatActivity) next(null);
        // The anchor's ID showing is the sign this helper waits for before handing the room back.
        // A timeout is not asserted here.
        AppHost.waitFor(() -> AppHost.visibleTexts(room).contains("ID 10009"), 10000);
        return room;
    }

    @Test
    public void chatInARoomAfterAnEmptyMessageIsTurnedDown() {
        Activity room = roomAsViewer();

        // The placeholder tap opens the real input. Sending it empty must give the empty-comment
        // toast, read through AppHost.toast().
        tap(room.findViewById(com.mirero.jade.live.R.id.commentInputPlaceholder));
        tap(room.findViewById(com.mirero.jade.live.R.id.commentSend));
        assertEquals("评论不能为空", toast());

        // the input stays open after the empty message
        ((EditText) room.findViewById(com.mirero.jade.live.R.id.commentInputReal)).setText("这块开窗能看看吗");
        tap(room.findViewById(com.mirero.jade.live.R.id.commentSend));
        // The match is made on the joined string of all visible texts, so the message also counts
        // when it sits inside a longer chat line, for example after the sender's nick.
        AppHost.waitFor(() -> frame() && AppHost.visibleTexts(room).toString().contains("这块开窗能看看吗"), 10000);
        assertTrue(AppHost.visibleTexts(room).toString(), AppHost.visibleTexts(room).toString().contains("这块开窗能看看吗"));
    }

    /** The list row (or grid cell) that holds a view, which takes the row's click. */
    static View rowOf(View v) {
        // The walk climbs until the parent is a RecyclerView and returns the child the list holds.
        // The view passed in must sit inside a RecyclerView, otherwise the climb reaches a parent
        // that is not a View and the cast fails.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void aRoomsGoodsOpenTheSpecPickerOnBuy() {
        AppCompatActivity room = roomAsViewer();
        // the room's auction (P2002, bids of ¥60 then ¥80) shows the lead bid and 加一手; the room runs no sale beside it
        // (the viewer's one panel would go to whichever answer came last)
        android.widget.TextView lead = room.findViewById(com.mirero.jade.live.R.id.curAuctionPrice), markup = room.findViewById(com.mirero.jade.live.R.id.auctionMarkup);
        // The lead price must reach ¥80.00, the last of the two bids on P2002. Without it the
        // raises checked later would not start from a known price.
        assertTrue(AppHost.waitFor(() -> frame() && "¥80.00".equals(lead.getText().toString()), 10000));
        // The same query is posted twice: once to build the failure message and once to read
        // success. That flag must be false, since the room runs no flash sale.
        assertTrue(AppHost.post("10001", "live/viewer/querySeckillRecord", "liveId=402").toString(),
                !AppHost.post("10001", "live/viewer/querySeckillRecord", "liveId=402").get("success").getAsBoolean());
        // The condition is always false, so this waits the full second and lets the auction panel
        // settle before its views are checked.
        AppHost.waitFor(() -> !frame(), 1000);
        assertTrue(lead.isShown() && markup.isShown() && "加一手".equals(markup.getText().toString())
                && !room.findViewById(com.mirero.jade.live.R.id.secKillInfoContainer).isShown());
        // an anchor can't start a sale while the room's auction runs (10002's room 401 holds P2001's)
        assertTrue(AppHost.post("10002", "product/center/product/list/addActProduct", "{\"productNo\":\"P1001\",\"activity\":{\"liveId\":401,"
                + "\"activityPrice\":\"800\",\"stock\":1,\"timeSlice\":5}}").toString().contains("当前已有商品正在拍卖中"));
        // another viewer's 加一手 raises the lead by the step (¥20) and the room is told
        assertTrue(AppHost.post("10003", "live/viewer/v2/addPrice", "price=80.00&auctionId=5002&roomId=302").toString().contains("出价成功"));
        // Another viewer bids on ¥80.00, and one step of ¥20 makes ¥100.00. The room only learns
        // it from the server's notice, so the wait keeps frames running.
        assertTrue(lead.getText().toString(), AppHost.waitFor(() -> frame() && "¥100.00".equals(lead.getText().toString()), 10000));
        // and the user's own 加一手, above the like area, takes the lead
        tap(markup);
        // The user's own tap adds one more step: ¥100.00 + ¥20 = ¥120.00.
        assertTrue(lead.getText().toString(), AppHost.waitFor(() -> frame() && "¥120.00".equals(lead.getText().toString()), 10000));

        // The shop icon opens a goods dialog. The wait needs visible texts and a buy button found
        // in a shown dialog through inDialogs.
        tap(room.findViewById(com.mirero.jade.live.R.id.shopIv));
        AppHost.waitFor(() -> frame() && !AppHost.visibleTexts(room).isEmpty()
                && AppHost.inDialogs(com.mirero.jade.live.R.id.goodsBuyTv) != null, 10000);
        View buy = AppHost.inDialogs(com.mirero.jade.live.R.id.goodsBuyTv);
        tap(buy);
        // SkuFragment is matched by simple class name and must be visible in the room's own
        // fragment manager.
        assertTrue(AppHost.waitFor(() -> frame() && room.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getClass().getSimpleName().equals("SkuFragment") && f.isVisible()), 10000));
    }

    @Test
    public void aRoomsGoodsShowAgainOnceThePhoneIsTurned() {
        AppCompatActivity room = roomAsViewer();
        // The goods dialog is opened before rotation, so the recreated room has to bring it back
        // from its saved state.
        tap(room.findViewById(com.mirero.jade.live.R.id.shopIv));
        assertTrue(AppHost.waitFor(() -> frame() && AppHost.inDialogs(com.mirero.jade.live.R.id.goodsBuyTv) != null, 10000));
        // the room is built again from its saved state with the goods on it, whose buy still opens the spec picker
        AppCompatActivity turned = rotate(room);
        assertTrue(AppHost.waitFor(() -> frame() && AppHost.inDialogs(com.mirero.jade.live.R.id.goodsBuyTv) != null, 10000));
        tap(AppHost.inDialogs(com.mirero.jade.live.R.id.goodsBuyTv));
        // The picker is looked for in the recreated activity's fragment manager, not the one from
        // before rotation.
        assertTrue(AppHost.waitFor(() -> frame() && turned.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getClass().getSimpleName().equals("SkuFragment") && f.isVisible()), 10000));
    }

    @Test
    public void aViewerOpensTheRoomsRedPacket() {
        Activity room = roomAsViewer();
        View entry = room.findViewById(com.mirero.jade.live.R.id.redpkgReceive);
        assertTrue(AppHost.waitFor(() -> frame() && entry.isShown(), 10000));
        tap(entry);
        // The latest dialog is taken straight after the tap, so the tap must have shown the
        // red-packet dialog by then.
        android.app.Dialog pkg = ShadowDialog.getLatestDialog();
        tap(pkg.findViewById(com.mirero.jade.live.R.id.receiveRedpkg));
        android.widget.TextView amount = pkg.findViewById(com.mirero.jade.live.R.id.redpkgAmount);
        assertTrue(AppHost.waitFor(() -> frame() && amount.isShown(), 10000));
        // The amount must be a yuan sign, digits, a point and exactly two digits, such as ¥3.25,
        // and must not be ¥0.00.
        assertTrue(amount.getText().toString(), amount.getText().toString().matches("¥\\d+\\.\\d\\d") && !"¥0.00".equals(amount.getText().toString()));
    }

    @Test
    public void sharingARoomWithoutWeChatCopiesItsLink() {
        AppCompatActivity room = roomAsViewer();
        tap(room.findViewById(com.mirero.jade.live.R.id.liveShare));
        android.content.ClipboardManager clip = (android.content.ClipboardManager) room.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // A tap before the room's share data has come is let pass, so the copy is tapped until it copies.
        assertTrue(AppHost.waitFor(() -> {
            // Only the latest dialog is searched. rowOf lifts the tap from the label to its list
            // cell, which takes the click, and frame() runs before each tap.
            View copy = ShadowDialog.getLatestDialog() == null ? null : AppHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接");
            if (copy != null && frame()) {
                AppHost.tap(rowOf(copy));
            }
            return clip.hasPrimaryClip();
        }, 10000));
        // The copied link ends with the room's liveId 402.
        assertEquals("https://s.example/5/402", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The anchor's room from its link (a server row), as the seller 10002. */
    private static Activity myRoom() {
        startAndAgree("10002");
        // The anchor's room is opened by URL through YRouter with roomId 301, and the activity
        // class is then checked by its name.
        com.mirero.jade.service.yrouter.YRouter.getInstance().openUrl("/live/myRoom?roomId=301");
        Activity room = next(null);
        assertEquals("com.mirero.jade.live.activity.MyLiveRoomActivity", room.getClass().getName());
        // The room's title is the sign of a loaded room. This wait is not asserted; the callers'
        // later steps fail if it never came.
        AppHost.waitFor(() -> frame() && AppHost.visibleTexts(room).toString().contains("白玉籽料专场"), 10000);
        return room;
    }

    /** The anchor's room with no live running, when its shop owner may manage it: 10002 ends live 401 first. */
    private static Activity myRoomOffAir() {
        // The live is ended through the backend as 10002 before the room opens, so the room loads
        // already off air and its manager can be used.
        AppHost.post("10002", "live/room/endlive", "liveId=401");
        return myRoom();
    }

    @Test
    public void theAnchorRetitlesTheRoomAfterAnEmptyTitleIsTurnedDown() {
        Activity room = myRoomOffAir();
        tap(room.findViewById(com.mirero.jade.live.R.id.liveManager));
        Activity manager = next(room);
        AppHost.waitFor(() -> frame() && AppHost.visibleTexts(manager).toString().contains("白玉籽料专场"), 10000);

        tap(manager.findViewById(com.mirero.jade.live.R.id.titleContainer));
        Activity edit = next(manager);
        EditText input = edit.findViewById(com.mirero.jade.live.R.id.titleInput);
        // A single space must be turned down like an empty title, and the same input then takes a
        // real one.
        input.setText(" ");
        tap(edit.findViewById(com.mirero.jade.ui.R.id.rightText));
        assertEquals("直播间标题不能为空", toast());

        input.setText("和田玉夜场");
        tap(edit.findViewById(com.mirero.jade.ui.R.id.rightText));
        // The wait uses isFinishing as its condition. The assertion after it checks the same
        // state, so a timeout fails there.
        AppHost.waitFor(edit::isFinishing, 10000);
        assertTrue(edit.isFinishing());
        tap(room.findViewById(com.mirero.jade.live.R.id.liveManager)); // the manager, opened again from the room
        Activity again = next(room);
        assertTrue(AppHost.visibleTexts(again).toString(), AppHost.waitFor(() -> frame() && AppHost.visibleTexts(again).toString().contains("和田玉夜场"), 10000));
    }

    @Test
    public void theAnchorAddsAnAssistantAfterAWrongPhoneIsTurnedDown() {
        Activity room = myRoomOffAir();
        tap(room.findViewById(com.mirero.jade.live.R.id.liveManager));
        Activity manager = next(room);
        // The one-slot array lets the lambda hand back the view it found, since a local captured
        // by a lambda must be effectively final.
        View[] add = new View[1];
        AppHost.waitFor(() -> frame() && (add[0] = AppHost.find(manager.getWindow().getDecorView(), "添加助理")) != null, 10000);
        tap((View) add[0].getParent());
        Activity edit = next(manager);
        EditText phone = edit.findViewById(com.mirero.jade.live.R.id.phoneInput);
        // Seven digits must be turned down as a wrong phone. The eleven-digit number typed next is
        // accepted and closes the screen.
        phone.setText("1380000");
        tap(edit.findViewById(com.mirero.jade.ui.R.id.rightText));
        assertEquals("请输入正确的手机号码", toast());

        phone.setText("13800000003");
        tap(edit.findViewById(com.mirero.jade.ui.R.id.rightText));
        AppHost.waitFor(edit::isFinishing, 10000);
        assertEquals("添加助理成功", toast());
        tap(room.findViewById(com.mirero.jade.live.R.id.liveManager));
        Activity again = next(room);
        // The added assistant shows in the reopened manager under a nick, not under the phone
        // number typed.
        assertTrue(AppHost.visibleTexts(again).toString(), AppHost.waitFor(() -> frame() && AppHost.visibleTexts(again).contains("温润如玉"), 10000));
    }

    @Test
    public void theAnchorPicksANewCoverThatIsUploaded() throws Exception {
        Activity room = myRoomOffAir();
        tap(room.findViewById(com.mirero.jade.live.R.id.liveManager));
        Activity manager = next(room);
        AppHost.waitFor(() -> frame() && AppHost.visibleTexts(manager).toString().contains("白玉籽料专场"), 10000);
        tap(manager.findViewById(com.mirero.jade.live.R.id.liveCover));
        // The cover tap shows an option dialog, and picking the gallery option starts an activity
        // for a result, answered below.
        tap(AppHost.inDialogs(com.mirero.jade.core.R.id.option_gallery));

        // The gallery hands back a picture.
        java.io.File picture = new java.io.File(manager.getCacheDir(), "cover.png");
        // A 30×40 bitmap in one colour is written as PNG. PNG ignores the quality value of 100.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(30, 40, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2E7D32);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery intent the manager started for a result is taken and answered with RESULT_OK
        // and a file URI, so the manager goes on to upload that file.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = org.robolectric.Shadows.shadowOf(manager).getNextStartedActivityForResult();
        org.robolectric.Shadows.shadowOf(manager).receiveResult(pick.intent, Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(picture)));
        assertEquals("上传封面成功", toast());
        // The file's bytes must equal what the backend recorded for a .png upload, which shows the
        // picture was sent unchanged.
        assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(picture.toPath()), AppHost.backend().uploaded(".png")));
    }

    @Test
    public void aRoomsPageCountsDownToALiveThatStartsLater() {
        // room 303 from its link, as the viewer 10001: live 403 starts in 300 min, counted in days, hours, minutes, seconds left in any time zone
        startAndAgree("10001");
        com.mirero.jade.service.yrouter.YRouter.getInstance().openUrl("/live/myRoom?roomId=303");
        Activity room = next(null);
        // 300 minutes is 5 h. Once a little time has passed, 04 h 59 min is left, and the pattern
        // 5\d takes 50 to 59 minutes, so the check allows up to ten minutes to pass. (?s) lets .*
        // run across the joined texts.
        assertTrue(AppHost.visibleTexts(room).toString(), AppHost.waitFor(() -> frame()
                && AppHost.visibleTexts(room).toString().matches("(?s).*00天04小时5\\d分\\d\\d秒后开播.*"), 10000));
    }

    /** The anchor 10002 goes live from the anchor's room to the push screen of room 301. */
    private static Activity goLive() {
        // Camera and microphone are granted before the room opens, so the preview and push screens
        // do not stop at a permission request.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        Activity room = myRoom();
        tap(room.findViewById(com.mirero.jade.live.R.id.startLive));
        Activity preview = next(room);
        assertEquals("com.mirero.jade.live.activity.LivePreviewActivity", preview.getClass().getName());
        // The preview fills its title field from the room. The start tap below waits for it,
        // though the wait itself is not asserted.
        AppHost.waitFor(() -> frame() && !((EditText) preview.findViewById(com.mirero.jade.live.R.id.title)).getText().toString().isEmpty(), 10000);

        // Room and preview both have a view with the startLive id, and each is looked up in its
        // own activity.
        tap(preview.findViewById(com.mirero.jade.live.R.id.startLive));
        Activity push = next(preview);
        assertEquals("com.mirero.jade.live.activity.LivePushActivity", push.getClass().getName());
        assertTrue(AppHost.visibleTexts(push).toString(), AppHost.waitFor(() -> frame() && AppHost.visibleTexts(push).contains("翠微山房"), 10000));
        return push;
    }

    @Test
    public void theAnchorGoesLiveAndEndsTheLive() {
        Activity push = goLive();
        // Back on the push screen asks for confirmation. Confirming must lead to
        // LiveFinishedActivity.
        push.onBackPressed();
        tap(AppHost.inDialogs(com.mirero.jade.ui.R.id.confirm));
        Activity finished = next(push);
        assertEquals("com.mirero.jade.live.activity.LiveFinishedActivity", finished.getClass().getName());
    }

    @Test
    public void aViewersChatReachesTheAnchorsCommentList() {
        Activity push = goLive();
        // A viewer's phone on this machine in the room's IM group; its chat goes out as the pull screen sends it.
        com.tencent.imsdk.v2.ImRooms.login("10001", new java.util.ArrayList<>());
        try {
            // The viewer logs into IM as 10001 and joins group 301, the room's id, so the message
            // reaches the anchor's group.
            com.tencent.imsdk.v2.ImRooms.joinGroup("10001", "301");
            // The chat body is JSON with channelType LIVE_CHAT, type 601, the text and a user
            // object holding id and nick. It is sent as UTF-8 bytes.
            com.google.gson.JsonObject chat = new com.google.gson.JsonObject(), viewer = new com.google.gson.JsonObject();
            viewer.addProperty("id", "10001");
            viewer.addProperty("nick", "小玉");
            chat.addProperty("channelType", "LIVE_CHAT");
            chat.addProperty("type", 601);
            chat.addProperty("msgContent", "主播看下第三块");
            chat.add("user", viewer);
            com.tencent.imsdk.v2.ImRooms.sendGroupCustomMessage("10001", "301", chat.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            assertTrue(AppHost.visibleTexts(push).toString(), AppHost.waitFor(() -> frame()
                    && AppHost.visibleTexts(push).toString().contains("主播看下第三块"), 10000));
        } finally {
            // Logout runs in finally, so a failed assertion still leaves no second IM login for
            // later tests.
            com.tencent.imsdk.v2.ImRooms.logout("10001");
        }
    }

    @Test
    public void theAnchorsCouponReachesTheRoomAndIsClaimed() {
        AppCompatActivity push = (AppCompatActivity) goLive();
        tap(push.findViewById(com.mirero.jade.live.R.id.more));
        View[] cell = new View[1];
        // The issuing cell is searched in the latest dialog's view tree. The wait is not asserted,
        // and the found cell is lifted to its row by rowOf before the tap.
        AppHost.waitFor(() -> frame() && (cell[0] = AppHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发券")) != null, 5000);
        tap(rowOf(cell[0]));
        // && binds tighter than ||, so frame() runs only with the first check. The wait ends once
        // the publish button exists in the activity or in a shown dialog.
        AppHost.waitFor(() -> frame() && push.findViewById(com.mirero.jade.live.R.id.couponPubTv) != null
                || AppHost.inDialogs(com.mirero.jade.live.R.id.couponPubTv) != null, 5000);
        View entry = push.findViewById(com.mirero.jade.live.R.id.couponReceive);
        // The claim entry must be hidden before the coupons are published, so its showing later
        // comes from the publish.
        assertTrue(!entry.isShown());
        android.app.Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(com.mirero.jade.live.R.id.couponAmountEt)).setText("20");
        ((EditText) create.findViewById(com.mirero.jade.live.R.id.couponNumberEt)).setText("5");
        // The amount 20 and the count 5 are typed into the create dialog before it is published.
        tap(create.findViewById(com.mirero.jade.live.R.id.couponPubTv));

        // The server tells the room's IM group that coupons are out: the entry shows.
        assertTrue(AppHost.waitFor(() -> frame() && entry.isShown(), 10000));
        // The entry only shows once the server has told the room's IM group. Tapping it opens the
        // claim dialog, and claiming must give the success toast.
        tap(entry);
        AppHost.waitFor(() -> frame() && AppHost.inDialogs(com.mirero.jade.live.R.id.couponBtnTv) != null, 10000);
        tap(AppHost.inDialogs(com.mirero.jade.live.R.id.couponBtnTv));
        assertEquals("领取成功", toast());
    }
}
