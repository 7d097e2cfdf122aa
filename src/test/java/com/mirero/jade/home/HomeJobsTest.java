/*
 * Drives the home-side screens end to end under Robolectric. Each test starts the app through
 * AppHost on a phone and agrees to the prompt, signing in first where needed. It then taps,
 * scrolls and waits until the expected text or state shows in the view tree. The static helpers
 * work as one toolkit: until pumps the main looper while polling, findText and allTexts walk the
 * tree depth first, tap and around climb from a text to its row or clickable container, and arrive
 * waits for a routed start before following it. The backend is set up once for the class and
 * AppHost.reset runs after every test.
 */
package com.mirero.jade.home;

import static com.mirero.jade.stubs.host.AppHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mirero.jade.MainActivity;
import com.mirero.jade.flutter.FlutterVipZoneFragment;
import com.mirero.jade.flutter.VipZonePlatformBridge;
import com.mirero.jade.home.productpreview.ui.ProductPreviewActivity;
import com.mirero.jade.home.ui.search.SearchActivity;
import com.mirero.jade.service.yrouter.YRouter;
import com.mirero.jade.stubs.host.AppHost;
import com.mirero.jade.utils.FragmentController;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.android.FlutterView;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Called once for the whole class, so every test talks to the same backend that
     * AppHost.backend set up.
     */
    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    /**
     * Runs after each test, failing ones included, so the next test starts from AppHost's reset
     * state rather than the last test's screens.
     */
    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    /**
     * Tests that need a user call AppHost.signIn before this, never after, so the launched app
     * already holds that user.
     */
    static Activity startAndAgree() {
        AppHost.phone();
        Activity main = AppHost.launch();
        AppHost.agree();
        return main;
    }

    /**
     * Waits like AppHost.waitFor, letting the looper's clock run on so that frames (layout passes of views added after a
     * network reply, such as pager pages and list rows) come too.
     */
    static boolean until(java.util.function.BooleanSupplier done, long millis) {
        // Each poll first moves the main looper's clock on by 20 ms, so runnables and frame
        // callbacks due in that window run before the condition is read again.
        return AppHost.waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return done.getAsBoolean();
        }, millis);
    }

    /** The first text view under root showing exactly this text, shown or not (a feed row below the fold). */
    static TextView findText(View root, String text) {
        // Only the view's text is trimmed, not the query, and it must equal it whole: a view
        // showing " 手镯 " matches "手镯", while "手镯套装" does not.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return (TextView) root;
        }
        // Children are searched in index order and depth first, so the first match in tree order
        // wins; null comes back when nothing in the tree matches.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static java.util.List<String> allTexts(View root) {
        // Texts come untrimmed, shown or not; the tests use this list only as an assertion message
        // so a failure prints what the screen held.
        java.util.List<String> out = new java.util.ArrayList<>();
        if (root instanceof TextView) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(allTexts(((ViewGroup) root).getChildAt(i)));
        return out;
    }

    static boolean shows(Activity activity, String text) {
        // Searching from the activity window's decor view leaves out dialogs, which live in
        // windows of their own.
        return findText(activity.getWindow().getDecorView(), text) != null;
    }

    /** Taps the text the way a finger does: the nearest view around it that takes clicks. */
    static void tap(View view) {
        View v = view;
        // The walk ends at the root because the root's parent is a ViewParent but not a View, so v
        // becomes null and the assertion names the view it started from.
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull("nothing takes a click around " + view, v);
        AppHost.tap(v);
    }

    static void select(Activity main, int item) {
        ((BottomNavigationView) main.findViewById(com.mirero.jade.R.id.bnv)).setSelectedItemId(item);
        AppHost.waitFor(() -> true, 0);
    }

    /** The screen the app starts next, once a routed navigation (its interceptors run off the main thread) arrives. */
    static Activity arrive(Activity from) {
        // peekNextStartedActivity leaves the intent queued, so AppHost.follow can still take it
        // after the wait of up to 5 s.
        until(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000);
        return AppHost.follow(from);
    }

    static Fragment tab(Activity main, String tag) {
        // Null until the tab's fragment has been added under that FragmentController tag.
        return ((MainActivity) main).getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void searchFromTheHomeBoxRefusesAnEmptyBoxThenFindsGoods() {
        Activity main = startAndAgree();
        // The home search box routes to SearchActivity, which arrive picks up once the routing
        // lands.
        AppHost.tap(main.findViewById(R.id.searchTv));
        Activity search = arrive(main);
        assertTrue(search instanceof SearchActivity);
        // the hot words come from the backend
        assertTrue(until(() -> shows(search, "平安扣"), 10000));

        // With the edit box still empty, the search button only shows a prompt toast and starts no
        // search.
        AppHost.tap(search.findViewById(R.id.searchTv));
        assertEquals("请输入要搜索的宝贝", toast());

        ((EditText) search.findViewById(R.id.searchEditText)).setText("手镯");
        AppHost.tap(search.findViewById(R.id.searchTv));
        // The results must hold the matching bracelet and must not hold a product that does not
        // match the keyword.
        assertTrue(until(() -> shows(search, "青白玉素面手镯"), 10000));
        assertFalse(shows(search, "冰种飘花翡翠戒面"));
    }

    @Test
    public void theFourthHotWordShowsItsRankBesideTheTitle() {
        Activity main = startAndAgree();
        AppHost.tap(main.findViewById(R.id.searchTv));
        Activity search = arrive(main);
        // rows 1-3 carry a rank icon, row 4 its number
        assertTrue(until(() -> AppHost.visibleTexts(search).contains("0元起拍"), 10000));
        // The rank view is looked up from the title's direct parent, which takes title and rank to
        // be in the same row layout.
        View row = (View) findText(search.getWindow().getDecorView(), "0元起拍").getParent();
        TextView rank = row.findViewById(R.id.hotNumberTv);
        assertTrue(rank.isShown());
        assertEquals("4", rank.getText().toString());
        // A title left edge at or past the rank's right edge means no overlap; on failure the
        // message prints both numbers, such as title at 40 over the rank ending at 56.
        assertTrue("title at " + row.findViewById(R.id.textView).getLeft() + " over the rank ending at " + rank.getRight(),
                row.findViewById(R.id.textView).getLeft() >= rank.getRight());
    }

    @Test
    public void aFeedCardOpensThePreviewWhereTheProductIsFavourited() {
        // Signing in before launch lets the favourite tap later in the test run as user 10001.
        AppHost.signIn("10001");
        Activity main = startAndAgree();
        // scroll down the feed to the category pages; the best seller comes first
        androidx.recyclerview.widget.RecyclerView feed = main.findViewById(R.id.recycler);
        // Waiting for more than five adapter items gives the scrolling below content to move
        // through.
        assertTrue(until(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 5, 10000));
        // Each poll scrolls 300 px further and succeeds only when both products are in the tree at
        // once; findText ignores visibility, so they may sit below the fold.
        boolean found = until(() -> {
            feed.scrollBy(0, 300);
            return shows(main, "翡翠新人礼盒众筹") && shows(main, "冰种飘花翡翠戒面");
        }, 10000);
        assertTrue(allTexts(main.getWindow().getDecorView()).toString(), found);
        // P1003 sells at its activity price, with its full price struck through beside it
        View card = findText(main.getWindow().getDecorView(), "冰种飘花翡翠戒面");
        // Climbs from the title to the first ancestor holding an original-price view, which is the
        // whole product card.
        while (card.findViewById(com.mirero.jade.ui.R.id.originPrice) == null) {
            card = (View) card.getParent();
        }
        // The card shows the activity price as goodPrice and the full price as originPrice, both
        // with the yuan sign and two decimals.
        assertEquals("¥880.00", ((TextView) card.findViewById(com.mirero.jade.ui.R.id.goodPrice)).getText().toString());
        assertEquals("¥980.00", ((TextView) card.findViewById(com.mirero.jade.ui.R.id.originPrice)).getText().toString());
        tap(findText(main.getWindow().getDecorView(), "翡翠新人礼盒众筹"));
        // follow is called at once, without the wait that arrive adds, so the tap itself must
        // already have started the preview.
        Activity preview = AppHost.follow(main);
        assertTrue(preview instanceof ProductPreviewActivity);
        assertTrue(until(() -> AppHost.visibleTexts(preview).contains("翡翠新人礼盒众筹"), 10000));
        assertTrue(AppHost.visibleTexts(preview).toString(), AppHost.visibleTexts(preview).contains("南山玉舍"));

        // findPage picks the preview page that shows this title, so the favourite button tapped
        // and the icon checked belong to the same product.
        AppHost.tap(findPage(preview, "翡翠新人礼盒众筹").findViewById(R.id.home_layoutProductPreviewFavorite));
        // The icon counts as favourited once its drawable was created from the favourite resource;
        // the resource id is compared, not the image.
        assertTrue(until(() -> shadowOf(((ImageView) findPage(preview, "翡翠新人礼盒众筹")
                .findViewById(R.id.home_ivProductPreviewFavorite)).getDrawable()).getCreatedFromResId()
                == R.drawable.home_ic_product_preview_favorite, 10000));
    }

    @Test
    public void aMastersWorkInTheCategoryFeedShowsItsPicture() {
        Activity main = startAndAgree();
        androidx.recyclerview.widget.RecyclerView feed = main.findViewById(R.id.recycler);
        assertTrue(until(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 5, 10000));
        assertTrue(until(() -> {
            feed.scrollBy(0, 300);
            return shows(main, "冰种飘花翡翠戒面");
        }, 10000));
        // a master's work is a shop-goods row of style 3 (the backend stand-in's feed has none): one made from the
        // first product row goes on top of the category's goods
        androidx.recyclerview.widget.RecyclerView goods = main.findViewById(R.id.auctionRecycler);
        // The cast relies on the category goods list being backed by a HomeCategoryAdapter.
        com.mirero.jade.home.adapter.HomeCategoryAdapter adapter = (com.mirero.jade.home.adapter.HomeCategoryAdapter) goods.getAdapter();
        // A Gson round trip builds a new HomeBean from the first row, so setting its style does
        // not change the row it came from.
        com.mirero.jade.home.bean.HomeBean work = com.blankj.utilcode.util.GsonUtils.fromJson(
                com.blankj.utilcode.util.GsonUtils.toJson(adapter.getData().get(0)), com.mirero.jade.home.bean.HomeBean.class);
        work.setStyle(3);
        // Inserted at position 0 with style 3, so the adapter binds it with the master's-work
        // layout.
        adapter.addData(0, work);
        goods.scrollToPosition(0);
        assertTrue(until(() -> {
            androidx.recyclerview.widget.RecyclerView.ViewHolder cell = goods.findViewHolderForAdapterPosition(0);
            // A holder with no masterName view is not yet the master's-work row, or is not bound
            // yet, so the poll keeps waiting.
            if (cell == null || cell.itemView.findViewById(com.mirero.jade.ui.R.id.masterName) == null) return false;
            ImageView picture = cell.itemView.findViewById(com.mirero.jade.ui.R.id.goodImg);
            // The picture counts as loaded only once a drawable is set and it was not made from
            // the 3x4 placeholder resource.
            return picture.getDrawable() != null
                    && shadowOf(picture.getDrawable()).getCreatedFromResId() != com.mirero.jade.ui.R.drawable.ui_placeholder_3x4;
        }, 10000));
    }

    @Test
    public void theZeroPriceAuctionsCountDownOnTheFirstLoad() {
        // the deadline is kept for the whole process: an earlier test's app may have set it
        com.mirero.jade.home.adapter.home.ZeroAuctionProvider.Companion.setSLeftTime(0L);
        Activity main = startAndAgree();
        androidx.recyclerview.widget.RecyclerView feed = main.findViewById(R.id.recycler);
        assertTrue(until(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 5, 10000));
        // scroll down the feed to the 0-yuan auctions; their countdown shows hours, minutes and seconds
        assertTrue(until(() -> {
            // Checks before scrolling, so the feed stops moving at the first poll that finds the
            // countdown group in the tree.
            if (main.findViewById(R.id.timeGroup) != null) return true;
            feed.scrollBy(0, 300);
            return false;
        }, 10000));
        // Being in the tree is not enough: isShown also needs the view and each of its ancestors
        // to be visible.
        assertTrue("the countdown is hidden", until(() -> main.findViewById(R.id.timeHour).isShown(), 2000));
        // The seconds must be exactly two digits, such as 05 and not 5.
        assertTrue(((TextView) main.findViewById(R.id.timeSec)).getText().toString().matches("\\d\\d"));
        // above the products, not under them
        View zero = (View) main.findViewById(R.id.timeGroup).getParent();
        // Both views are looked up inside the countdown group's parent, so the countdown's bottom
        // must be at or above the top of the products list in that same block.
        assertTrue(zero.findViewById(R.id.timeHour).getBottom() <= zero.findViewById(R.id.recycler).getTop());
    }

    @Test
    public void aRefreshOfTheHomeTabShowsTheZeroPriceAuctionsNewBids() {
        Activity main = startAndAgree();
        androidx.recyclerview.widget.RecyclerView feed = main.findViewById(R.id.recycler);
        assertTrue(until(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 5, 10000));
        String lot = "和田玉籽料小挂件 0元起拍";
        assertTrue(until(() -> {
            if (shows(main, lot)) return true;
            feed.scrollBy(0, 300);
            return false;
        }, 10000));
        // around climbs from the lot's title to the nearest ancestor with a wantCount view, so the
        // count read belongs to this lot and not to a neighbour.
        assertEquals("0人想要", ((TextView) around(main, lot, R.id.wantCount)).getText().toString());

        // another buyer bids on it; the refreshed feed (scrolled back to the top) shows the bid
        AppHost.post("10002", "trade/promotion/auction/v1/bid", "auctionId=5001&leadPrice=0");
        ((com.mirero.jade.home.ui.HomeFragmentV4) tab(main, FragmentController.HOME_FRAGMENT)).requestRefresh();
        // The refresh must first bring the list back to offset 0, so the search below starts again
        // from the top.
        assertTrue(until(() -> feed.computeVerticalScrollOffset() == 0, 5000));
        assertTrue(until(() -> {
            // Scrolls from the top until the same lot shows a want count of one.
            if (shows(main, lot) && "1人想要".equals(((TextView) around(main, lot, R.id.wantCount)).getText().toString())) return true;
            feed.scrollBy(0, 300);
            return false;
        }, 10000));
    }

    @Test
    public void moreLivesOnTheHomeTabListsTheLiveRoomsAndOneOpens() {
        AppHost.signIn("10001");
        Activity main = startAndAgree();
        androidx.recyclerview.widget.RecyclerView feed = main.findViewById(R.id.recycler);
        assertTrue(until(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 5, 10000));
        assertTrue(allTexts(main.getWindow().getDecorView()).toString(), until(() -> {
            if (shows(main, "更多直播")) return true;
            feed.scrollBy(0, 300);
            return false;
        }, 10000));
        // tap climbs from the link text to the nearest clickable container.
        tap(findText(main.getWindow().getDecorView(), "更多直播"));
        Activity lives = arrive(main);
        // The screens are compared by simple class name, so this test does not import the live
        // module's activity classes.
        assertEquals("LiveListActivity", lives.getClass().getSimpleName());
        assertTrue(until(() -> AppHost.visibleTexts(lives).contains("白玉籽料专场 今晚捡漏"), 10000));

        androidx.recyclerview.widget.RecyclerView rooms = lives.findViewById(com.mirero.jade.live.R.id.liveListRv);
        // The first room row's item view takes the click itself, so AppHost.tap is used directly
        // instead of the climbing helper.
        AppHost.tap(rooms.findViewHolderForAdapterPosition(0).itemView);
        Activity room = arrive(lives);
        assertEquals("LivePullActivity", room.getClass().getSimpleName());
        // The pull screen shows the room owner's ID once the room's data has arrived.
        assertTrue(until(() -> AppHost.visibleTexts(room).contains("ID 10002"), 10000));
    }

    /** The preview page (the card) that shows this title. */
    private static View findPage(Activity preview, String title) {
        View v = findText(preview.getWindow().getDecorView(), title);
        // The same climb as around, stopping at the first ancestor that holds the favourite icon.
        while (v.findViewById(R.id.home_ivProductPreviewFavorite) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void aCategoryLinkShowsTheCategoriesAndOneOpensItsGoods() {
        Activity main = startAndAgree();
        // The link is opened through YRouter, whose navigation lands later, hence arrive rather
        // than follow.
        YRouter.getInstance().openUrl("https://whitelist.example/pages/category/index");
        Activity categories = arrive(main);
        assertTrue(until(() -> shows(categories, "手镯"), 10000));
        assertTrue(AppHost.visibleTexts(categories).toString(), shows(categories, "和田玉"));

        // A category opens CategorySearchActivity with only that category's goods, so a product
        // from another category must be absent.
        tap(findText(categories.getWindow().getDecorView(), "手镯"));
        Activity results = arrive(categories);
        assertEquals("CategorySearchActivity", results.getClass().getSimpleName());
        assertTrue(until(() -> shows(results, "青白玉素面手镯"), 10000));
        assertFalse(shows(results, "糯种阳绿翡翠观音"));
    }

    @Test
    public void strollShowsShopCardsAndALikeIsKept() {
        AppHost.signIn("10001");
        Activity main = startAndAgree();
        select(main, com.mirero.jade.R.id.navigation_stroll);
        Fragment stroll = tab(main, FragmentController.STROLL_FRAGMENT);
        assertTrue(until(() -> AppHost.visibleTexts(main).contains("白玉平安扣吊坠"), 10000));
        ViewGroup avatars = stroll.getView().findViewById(R.id.avatarLayout);
        // The avatar count before the tap is the baseline; a like that is kept adds exactly one
        // avatar.
        int before = avatars.getChildCount();

        View card = findText(stroll.getView(), "白玉平安扣吊坠");
        // Climbs from the title to the first ancestor holding a like button, which is that shop
        // card.
        while (card.findViewById(R.id.like) == null) {
            card = (View) card.getParent();
        }
        AppHost.tap(card.findViewById(R.id.like));
        assertTrue(until(() -> avatars.getChildCount() == before + 1, 10000));
    }

    @Test
    public void signingInOnTheStrollTabReloadsTheCardsOnce() {
        Activity main = startAndAgree();
        select(main, com.mirero.jade.R.id.navigation_stroll);
        Fragment stroll = tab(main, FragmentController.STROLL_FRAGMENT);
        assertTrue(until(() -> AppHost.visibleTexts(main).contains("白玉平安扣吊坠"), 10000));
        androidx.recyclerview.widget.RecyclerView cards = stroll.getView().findViewById(R.id.recycler);
        // The first page's item count is kept for comparison after the two login events.
        int firstPage = cards.getAdapter().getItemCount();

        // the login screen stores the user, then posts its LoginEvent twice (the second as it
        // closes, which may be before the first reload is answered)
        AppHost.signIn("10001");
        com.mirero.jade.core.event.LoginEvent login = new com.mirero.jade.core.event.LoginEvent();
        login.setPrivacyAgreed(true);
        org.greenrobot.eventbus.EventBus.getDefault().post(login);
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.mirero.jade.core.event.LoginEvent());
        // The condition never holds, so the full 1.5 s runs and both reloads get time to answer
        // before anything is counted.
        AppHost.waitFor(() -> false, 1500);

        java.util.List<String> shops = new java.util.ArrayList<>();
        // Only StrollShop entries are collected; other card types are skipped, and the three shops
        // must come once each in this order.
        for (Object card : ((com.mirero.jade.home.adapter.StrollAdapter) cards.getAdapter()).getData()) {
            if (card instanceof com.mirero.jade.home.bean.StrollShop) shops.add(((com.mirero.jade.home.bean.StrollShop) card).getShopName());
        }
        assertEquals(java.util.Arrays.asList("翠微山房", "南山玉舍", "听泉阁"), shops);
        // An unchanged item count shows the second event did not leave the list with extra cards.
        assertEquals(firstPage, cards.getAdapter().getItemCount());
    }

    @Test
    public void aDiscoverLinkListsArticlesAndTheUserFollowsAnAuthor() {
        AppHost.signIn("10001");
        Activity main = startAndAgree();
        YRouter.getInstance().openUrl("https://whitelist.example/find/category?categoryIndex=2");
        Activity discover = arrive(main);
        assertEquals("DiscoverActivity", discover.getClass().getSimpleName());
        assertTrue(allTexts(discover.getWindow().getDecorView()).toString(), until(() -> shows(discover, "籽料和山料，一眼看懂的三个差别"), 10000));

        // the row of an article by 玉见书房: follow its author
        String title = "籽料和山料，一眼看懂的三个差别";
        // once the pager has moved to the category's page
        assertTrue(until(() -> AppHost.drawn(discover.getWindow().getDecorView()) && AppHost.reachable(around(discover, title, R.id.followShopTv)), 5000));
        // The follow button reads as not followed before the tap, so the later label shows the
        // tap's effect.
        assertEquals("关注", ((TextView) around(discover, title, R.id.followShopTv)).getText().toString());
        tap(around(discover, title, R.id.followShopTv));
        assertTrue(until(() -> "已关注".equals(((TextView) around(discover, title, R.id.followShopTv)).getText().toString()), 10000));

        // the author's page reads the follow back from the backend
        tap(around(discover, title, R.id.authorView));
        Activity page = arrive(discover);
        assertEquals("DiscoverAuthorActivity", page.getClass().getSimpleName());
        assertTrue(until(() -> AppHost.visibleTexts(page).contains("已关注"), 10000));
        assertTrue(AppHost.visibleTexts(page).contains("玉见书房"));
    }

    /** The view with this id in the nearest row around the text. */
    static View around(Activity activity, String text, int id) {
        View v = findText(activity.getWindow().getDecorView(), text);
        // The first ancestor that contains the id wins, so the row's own view is found before one
        // in a neighbouring row.
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    @Test
    public void theVipTabRunsTheZonesCallsInTheApp() {
        AppHost.signIn("10001");
        Activity main = startAndAgree();
        select(main, com.mirero.jade.R.id.navigation_vip);
        Fragment vip = tab(main, FragmentController.VIP_FRAGMENT);
        assertTrue(vip instanceof FlutterVipZoneFragment);
        // The Dart executor of the engine attached to the tab's FlutterView lets the test send
        // method calls on the channel as Dart code would.
        io.flutter.embedding.engine.dart.DartExecutor dart = ((FlutterView) vip.getView()).getAttachedFlutterEngine().getDartExecutor();

        // A one-slot array lets the anonymous Result store its reply: success keeps the value,
        // error keeps the code, and notImplemented keeps a marker string.
        Object[] answer = new Object[1];
        MethodChannel.Result result = new MethodChannel.Result() {
            public void success(Object r) { answer[0] = r; }
            public void error(String code, String msg, Object details) { answer[0] = code; }
            public void notImplemented() { answer[0] = "none"; }
        };
        dart.dispatchFromDart(VipZonePlatformBridge.CHANNEL, new MethodCall("session", null), result);
        // The session reply is a map with the signed-in user's id and a flag that the zone runs as
        // an embedded tab.
        assertEquals("10001", ((Map<?, ?>) answer[0]).get("userId"));
        assertEquals(true, ((Map<?, ?>) answer[0]).get("embeddedVipTab"));

        Map<String, Object> bad = new HashMap<>();
        // A product number with a quote and a semicolon must be refused with INVALID_ARGUMENT.
        bad.put("productNo", "P1001'; drop");
        dart.dispatchFromDart(VipZonePlatformBridge.CHANNEL, new MethodCall("openProduct", bad), result);
        assertEquals("INVALID_ARGUMENT", answer[0]);

        Map<String, Object> product = new HashMap<>();
        product.put("productNo", "P2001");
        product.put("type", 2);
        // A plain product number with type 2 succeeds with a null result and starts the product
        // detail screen.
        dart.dispatchFromDart(VipZonePlatformBridge.CHANNEL, new MethodCall("openProduct", product), result);
        assertEquals(null, answer[0]);
        // The started intent is read from the queue within 5 s; its component and productNo extra
        // show which screen opened and for which product.
        Intent detail = AppHost.nextStarted(5000);
        assertEquals("com.mirero.jade.ecbase.goods.ui.ProductDetailActivity", detail.getComponent().getClassName());
        assertEquals("P2001", detail.getStringExtra("productNo"));
    }
}
