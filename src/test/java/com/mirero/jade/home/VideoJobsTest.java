/*
 * Exercises the video tab under Robolectric against the shared backend: playing the newest video,
 * liking, collecting, sharing and commenting, and opening the user's liked videos through a
 * Flutter screen. It reuses HomeJobsTest's helpers to start and agree, switch tabs, poll with a
 * running looper and find text. videoTab returns the page of the first video, found by its title,
 * and each test reads that page's counters by id as strings. The backend starts once for the class
 * and AppHost.reset runs after every test.
 */
package com.mirero.jade.home;

import static com.mirero.jade.home.HomeJobsTest.findText;
import static com.mirero.jade.home.HomeJobsTest.select;
import static com.mirero.jade.home.HomeJobsTest.startAndAgree;
import static com.mirero.jade.home.HomeJobsTest.tab;
import static com.mirero.jade.home.HomeJobsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mirero.jade.R;
import com.mirero.jade.flutter.FlutterVideoInteractionsActivity;
import com.mirero.jade.stubs.host.AppHost;
import com.mirero.jade.ui.widget.video.ShortVideoPlayerView;
import com.mirero.jade.utils.FragmentController;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.android.FlutterView;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {
    /**
     * Title of the video the tab shows first; videoTab waits for it and climbs from it to its
     * page.
     */
    private static final String FIRST = "现场开料：揭阳公盘一块料";

    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    /** The video tab, signed in as the buyer, with the first video on screen. */
    private static View videoTab(Activity main) {
        select(main, R.id.navigation_video);
        Fragment video = tab(main, FragmentController.VIDEO_FRAGMENT);
        // Waits up to 10000 ms for the first video's title to be inflated under the tab's view.
        assertTrue(until(() -> findText(video.getView(), FIRST) != null, 10000));
        View page = findText(video.getView(), FIRST);
        // Climbs to the first ancestor holding the like container, which is this video's page, so
        // counters are not read from a neighbouring page.
        while (page.findViewById(R.id.videoTabLikeContainer) == null) {
            page = (View) page.getParent();
        }
        return page;
    }

    private static String text(View page, int id) {
        // Counters are compared as strings, for example 56 likes as "56".
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void theVideoTabPlaysTheNewestVideoWithItsAuthor() {
        Activity main = startAndAgree();
        View page = videoTab(main);
        ShortVideoPlayerView player = page.findViewById(R.id.videoTabPlayer);
        // Polls the player up to 5000 ms until it reports playing.
        assertTrue(until(player::isPlaying, 5000));
        assertTrue(AppHost.visibleTexts(main).contains("南山玉舍"));
        assertEquals("56", text(page, R.id.videoTabLikeTv));

        // performClick calls the click listener directly, and nextStarted then waits up to 5000 ms
        // for the started intent.
        page.findViewById(com.mirero.jade.ui.R.id.shortVideoAuthorRow).performClick();
        Intent author = AppHost.nextStarted(5000);
        assertEquals("com.mirero.jade.home.ui.discover.VideoPublisherActivity", author.getComponent().getClassName());
    }

    @Test
    public void likeAndCollectChangeTheCountsOnTheBackend() {
        AppHost.signIn("10001");
        Activity main = startAndAgree();
        View page = videoTab(main);
        // The backend's like count for the first video starts at 56.
        assertTrue(until(() -> "56".equals(text(page, R.id.videoTabLikeTv)), 5000));

        page.findViewById(R.id.videoTabLikeContainer).performClick();
        page.findViewById(R.id.videoTabCollectContainer).performClick();
        // One like must raise 56 to 57, and one collect must raise the collect count from 0 to 1.
        assertTrue(until(() -> "57".equals(text(page, R.id.videoTabLikeTv))
                && "1".equals(text(page, R.id.videoTabCollectTv)), 10000));
        page.findViewById(R.id.videoTabShareContainer).performClick();
        assertTrue(until(() -> "1".equals(text(page, R.id.videoTabShareTv)), 10000));
        // the share sheet (/ecbase/commonShare) shows once the backend counted the share
        androidx.fragment.app.FragmentManager fm = ((com.mirero.jade.MainActivity) main).getSupportFragmentManager();
        // The share sheet is found among the main activity's fragments and must be added.
        assertTrue(until(() -> fm.getFragments().stream()
                .anyMatch(f -> f instanceof com.mirero.jade.ecbase.share.fragment.CommonShareFragment && f.isAdded()), 5000));

        // a fresh video tab reads the counts back from the backend
        select(main, R.id.navigation_home);
        Fragment old = tab(main, FragmentController.VIDEO_FRAGMENT);
        ((com.mirero.jade.MainActivity) main).getSupportFragmentManager().beginTransaction().remove(old).commitNow();
        View again = videoTab(main);
        assertTrue(until(() -> "57".equals(text(again, R.id.videoTabLikeTv))
                && "1".equals(text(again, R.id.videoTabCollectTv)) && "1".equals(text(again, R.id.videoTabShareTv)), 10000));
    }

    @Test
    public void commentsShowWithRepliesAndAnEmptyOneIsNotSent() {
        AppHost.signIn("10001");
        Activity main = startAndAgree();
        View page = videoTab(main);
        page.findViewById(R.id.videoTabCommentContainer).performClick();
        // The most recent dialog is taken as the comment sheet the click opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(until(() -> AppHost.visibleTexts(main).contains("这块料子的皮色真漂亮"), 10000));
        assertTrue(AppHost.visibleTexts(main).toString(), AppHost.visibleTexts(main).contains("同感，想看切开后的样子"));
        // Liking the first comment must mark its icon selected and show a like count of 1.
        AppHost.tap(sheet.findViewById(R.id.llVideoCommentLike));
        assertTrue(until(() -> sheet.findViewById(R.id.ivVideoCommentLike).isSelected()
                && "1".equals(((TextView) sheet.findViewById(R.id.tvVideoCommentLike)).getText().toString()), 5000));

        EditText input = sheet.findViewById(R.id.videoCommentInputEt);
        // A blank input of spaces only; after submitting and waiting 500 ms the page's comment
        // count must still be 1.
        input.setText("   ");
        sheet.findViewById(R.id.videoCommentSubmitTv).performClick();
        AppHost.waitFor(() -> false, 500);
        assertEquals("1", text(page, R.id.videoTabCommentTv));

        // A real comment must appear in the sheet and raise the page's comment count from 1 to 2.
        input.setText("皮色是天然的吗");
        sheet.findViewById(R.id.videoCommentSubmitTv).performClick();
        assertTrue(until(() -> AppHost.visibleTexts(main).contains("皮色是天然的吗"), 10000));
        assertTrue(until(() -> "2".equals(text(page, R.id.videoTabCommentTv)), 5000));
    }

    @Test
    public void myLikedVideosOpenFromTheVideoTabAndPlayTheChosenOne() {
        AppHost.signIn("10001");
        Activity main = startAndAgree();
        videoTab(main);
        main.findViewById(R.id.videoTabMyVideosTv).performClick();
        // Chooses the popup item with id 1; the session reply below reports video_interaction_type
        // 1.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(1, 0);
        Activity mine = AppHost.follow(main);
        assertTrue(mine instanceof FlutterVideoInteractionsActivity);
        // The FlutterView is taken as the first child of the content frame, and its engine's
        // executor receives the dispatched calls.
        io.flutter.embedding.engine.dart.DartExecutor dart = ((FlutterView) ((android.view.ViewGroup) mine.findViewById(android.R.id.content))
                .getChildAt(0)).getAttachedFlutterEngine().getDartExecutor();

        Object[] answer = new Object[1];
        // Same one-slot reply holder as in HomeJobsTest: the result, the error code or "none".
        MethodChannel.Result result = new MethodChannel.Result() {
            public void success(Object r) { answer[0] = r; }
            public void error(String code, String msg, Object details) { answer[0] = code; }
            public void notImplemented() { answer[0] = "none"; }
        };
        dart.dispatchFromDart(FlutterVideoInteractionsActivity.CHANNEL, new MethodCall("session", null), result);
        assertEquals("10001", ((Map<?, ?>) answer[0]).get("userId"));
        assertEquals(1, ((Map<?, ?>) answer[0]).get("video_interaction_type"));

        Map<String, Object> none = new HashMap<>();
        none.put("video_list_json", "");
        // An empty video_list_json must be refused with INVALID_ARGUMENT.
        dart.dispatchFromDart(FlutterVideoInteractionsActivity.CHANNEL, new MethodCall("openVideo", none), result);
        assertEquals("INVALID_ARGUMENT", answer[0]);

        Map<String, Object> open = new HashMap<>();
        // what the Dart screen hands over for a tapped video of the user's list
        open.put("video_list_json", "[{\"articleId\":\"202\",\"title\":\"三分钟学会看翡翠种水\",\"publisherId\":601,"
                + "\"authorName\":\"玉见书房\",\"videoUrl\":\"https://cdn.example/discover/v202.mp4\"}]");
        // Index 0 picks the only video in the one-element list.
        open.put("video_initial_index", 0);
        dart.dispatchFromDart(FlutterVideoInteractionsActivity.CHANNEL, new MethodCall("openVideo", open), result);
        // arrive waits for the started activity before following it, since the player does not
        // open synchronously.
        Activity player = HomeJobsTest.arrive(mine);
        assertEquals("VideoTabActivity", player.getClass().getSimpleName());
        assertTrue(until(() -> AppHost.visibleTexts(player).contains("三分钟学会看翡翠种水"), 10000));
    }
}
