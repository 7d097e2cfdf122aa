package com.mirero.jade.live;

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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {
    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    @After
    public void reset() throws Exception {
        // A debounced button takes taps again a moment after the last one.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        AppHost.reset();
    }

    private static Activity startAndAgree(String user) {
        AppHost.phone();
        if (user != null) {
            AppHost.signIn(user);
        }
        Activity main = AppHost.launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.agreeTv).performClick();
        return main;
    }

    /** The live list the way FragmentController shows its live tab: the fragment behind /live/liveList/ in the main container. */
    private static RecyclerView openLiveList(Activity main) {
        Fragment list = (Fragment) ARouter.getInstance().build("/live/liveList/").navigation();
        ((AppCompatActivity) main).getSupportFragmentManager().beginTransaction()
                .replace(R.id.mainContainer, list, FragmentController.LIVE_FRAGMENT).commitNow();
        RecyclerView rv = list.requireView().findViewById(com.mirero.jade.live.R.id.liveListRv);
        AppHost.waitFor(() -> frame() && AppHost.visibleTexts(main).contains("白玉籽料专场 今晚捡漏"), 20000);
        return rv;
    }

    /** Lets a frame pass (layout and drawing wait for the next frame). */
    private static boolean frame() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        return true;
    }

    /** The activity that the one in front starts (ARouter's interceptors hand it on from their own thread). */
    private static Activity next(Activity front) {
        if (front == null) {
            front = org.robolectric.Robolectric.buildActivity(Activity.class).get();
        }
        AppHost.waitFor(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000);
        return AppHost.follow(front);
    }

    /** The text of the last toast (ToastUtils shows its text in a view of its own). */
    private static String toast() {
        AppHost.waitFor(() -> ShadowToast.getLatestToast() != null, 2000);
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast().toString();
        }
        android.widget.TextView text = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }

    /** A tap a second after the last one (debounced buttons take one tap a second). */
    private static void tap(View button) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        button.performClick();
    }

    @Test
    public void browseTheLiveRoomsAndOpenOne() {
        Activity main = startAndAgree("10001");
        RecyclerView rv = openLiveList(main);
        assertTrue(AppHost.visibleTexts(main).toString(), AppHost.visibleTexts(main).contains("翡翠原石开窗"));

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity room = next(main);
        assertTrue(room.getClass().getName(), room instanceof LivePullActivity);
        AppHost.waitFor(() -> AppHost.visibleTexts(room).contains("翠微山房"), 10000);
        assertTrue(AppHost.visibleTexts(room).toString(), AppHost.visibleTexts(room).contains("ID 10002"));
    }

    @Test
    public void chatInARoomAfterAnEmptyMessageIsTurnedDown() {
        startAndAgree("10001");
        ARouter.getInstance().build("/live/pull").withLong("liveId", 402).navigation();
        Activity room = next(null);
        AppHost.waitFor(() -> AppHost.visibleTexts(room).contains("ID 10009"), 10000);

        room.findViewById(com.mirero.jade.live.R.id.commentInputPlaceholder).performClick();
        tap(room.findViewById(com.mirero.jade.live.R.id.commentSend));
        assertEquals("评论不能为空", toast());

        room.findViewById(com.mirero.jade.live.R.id.commentInputPlaceholder).performClick();
        ((EditText) room.findViewById(com.mirero.jade.live.R.id.commentInputReal)).setText("这块开窗能看看吗");
        tap(room.findViewById(com.mirero.jade.live.R.id.commentSend));
        AppHost.waitFor(() -> frame() && AppHost.visibleTexts(room).toString().contains("这块开窗能看看吗"), 10000);
        assertTrue(AppHost.visibleTexts(room).toString(), AppHost.visibleTexts(room).toString().contains("这块开窗能看看吗"));
    }

    /** The anchor's room from its link (a server row), as the seller 10002. */
    private static Activity myRoom() {
        startAndAgree("10002");
        com.mirero.jade.service.yrouter.YRouter.getInstance().openUrl("/live/myRoom?roomId=301");
        Activity room = next(null);
        assertEquals("com.mirero.jade.live.activity.MyLiveRoomActivity", room.getClass().getName());
        AppHost.waitFor(() -> frame() && AppHost.visibleTexts(room).toString().contains("白玉籽料专场"), 10000);
        return room;
    }

    @Test
    public void theAnchorRetitlesTheRoomAfterAnEmptyTitleIsTurnedDown() {
        Activity room = myRoom();
        tap(room.findViewById(com.mirero.jade.live.R.id.liveManager));
        Activity manager = next(room);
        AppHost.waitFor(() -> frame() && AppHost.visibleTexts(manager).toString().contains("白玉籽料专场"), 10000);

        manager.findViewById(com.mirero.jade.live.R.id.titleContainer).performClick();
        Activity edit = next(manager);
        EditText input = edit.findViewById(com.mirero.jade.live.R.id.titleInput);
        input.setText(" ");
        edit.findViewById(com.mirero.jade.ui.R.id.rightText).performClick();
        assertEquals("直播间标题不能为空", toast());

        input.setText("和田玉夜场");
        edit.findViewById(com.mirero.jade.ui.R.id.rightText).performClick();
        AppHost.waitFor(edit::isFinishing, 10000);
        assertTrue(edit.isFinishing());
        com.mirero.jade.service.yrouter.YRouter.getInstance().openUrl("/live/myRoom?roomId=301");
        Activity again = next(null);
        assertTrue(AppHost.visibleTexts(again).toString(), AppHost.waitFor(() -> frame() && AppHost.visibleTexts(again).toString().contains("和田玉夜场"), 10000));
    }

    @Test
    public void theAnchorGoesLiveAndEndsTheLive() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        Activity room = myRoom();
        tap(room.findViewById(com.mirero.jade.live.R.id.startLive));
        Activity preview = next(room);
        assertEquals("com.mirero.jade.live.activity.LivePreviewActivity", preview.getClass().getName());
        AppHost.waitFor(() -> frame() && !((EditText) preview.findViewById(com.mirero.jade.live.R.id.title)).getText().toString().isEmpty(), 10000);

        tap(preview.findViewById(com.mirero.jade.live.R.id.startLive));
        Activity push = next(preview);
        assertEquals("com.mirero.jade.live.activity.LivePushActivity", push.getClass().getName());
        assertTrue(AppHost.visibleTexts(push).toString(), AppHost.waitFor(() -> frame() && AppHost.visibleTexts(push).contains("翠微山房"), 10000));

        push.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(com.mirero.jade.ui.R.id.confirm).performClick();
        Activity finished = next(push);
        assertEquals("com.mirero.jade.live.activity.LiveFinishedActivity", finished.getClass().getName());
    }
}
