/*
 * Runs buyer flows through goods, shops, auctions, coupons, crowdfunding, category paging, sharing
 * and the media viewer against the backend that AppHost provides, with AppHost reset after every
 * test. Most tests call open(), which signs in buyer 10001, launches, agrees to the privacy dialog
 * and routes a whitelisted page link through YRouter to the activity it opens. Results are checked
 * on screen through AppHost.visibleTexts and through direct AppHost.post calls to the backend,
 * made as a given user. The helpers find dialog fragments, rows and texts, and tap() delivers
 * clicks the way a finger would, with the debounce wait in front of each.
 */
package com.mirero.jade.goods;

import static com.mirero.jade.stubs.host.AppHost.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.goods.fragment.OfferFragment;
import com.mirero.jade.ecbase.goods.fragment.ReceiveCouponFragment;
import com.mirero.jade.ecbase.goods.ui.CrowdActivity;
import com.mirero.jade.ecbase.goods.ui.GoodMediaShowActivity;
import com.mirero.jade.ecbase.share.fragment.GoodShareFragment;
import com.mirero.jade.ecbase.share.fragment.ShopShareFragment;
import com.mirero.jade.ecbase.goods.ui.GoodsDetailActivity;
import com.mirero.jade.ecbase.shop.CrowListActivity;
import com.mirero.jade.ecbase.shop.ShopDetailActivity;
import com.mirero.jade.ecbase.goods.ui.ProductDetailActivity;
import com.mirero.jade.service.yrouter.YRouter;
import com.mirero.jade.stubs.host.AppHost;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {
    /**
     * Every link in these tests starts with this prefix; the page path and query after it pick the
     * screen and the record it shows.
     */
    private static final String PAGES = "https://whitelist.example/packageProduct/pages/";

    @BeforeClass
    public static void backend() {
        // Runs once before any test, so the backend exists before the first launch.
        AppHost.backend();
    }

    @After
    public void reset() throws Exception {
        // Runs after every test, passed or failed, so each test starts after AppHost.reset().
        AppHost.reset();
    }

    /** Starts signed in as the buyer, agrees to the privacy dialog and opens a link the way the app's rows do. */
    private static Activity open(String link) {
        // Signing in and setting the phone come before the launch, so the app starts with buyer
        // 10001 already logged in.
        AppHost.signIn("10001");
        AppHost.phone();
        // The WeChat share API's static is cleared here, after any weChatInstalled call a test
        // made before open(), so this test sees the field as a fresh process would and not an
        // instance an earlier test left behind.
        newProcess(sdk.wxsdk.WxShareApi.class, "mWxShareApi");
        Activity main = AppHost.launch();
        AppHost.agree();
        YRouter.getInstance().openUrl(link);
        // next(main) hands back the activity that the routed link started, which is why the link
        // is opened from the main activity.
        return next(main);
    }

    /** A static that a new process starts without (the JVM keeps one for all tests). */
    public static void newProcess(Class<?> type, String field) {
        try {
            java.lang.reflect.Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            // The first argument is the instance, which Field.set ignores for a static field; the
            // second sets the field to null.
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A missing field or a refused access fails the test right away instead of letting it
            // run with the old static.
            throw new IllegalStateException(e);
        }
    }

    private static boolean shows(Activity a, String text) {
        // Matches a whole visible text exactly, so a text that only contains the given words does
        // not count; the checks that need a substring use visibleTexts(...).toString().contains
        // instead.
        return AppHost.visibleTexts(a).contains(text);
    }

    /** The dialog fragment of this type the activity shows, once it shows. */
    private static <T extends Fragment> T shown(Activity a, Class<T> type) {
        // Polls for up to 5000 ms and then looks once more, so the result is null if the fragment
        // never appears; callers assert on that or use the value at once.
        AppHost.waitFor(() -> find(a, type) != null, 5000);
        return find(a, type);
    }

    private static <T extends Fragment> T find(Activity a, Class<T> type) {
        // Only the activity's top-level fragments are searched, not the child fragments they hold;
        // the first instance of the type is returned.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void aFixedPriceProductIsCollectedAndItsBuyButtonLeadsToTheOrderConfirmScreen() {
        Activity detail = open(PAGES + "fixedPrice/index?productNo=P1001");
        // String.valueOf(detail) is the failure message, so a wrong screen names the activity that
        // did open.
        assertTrue(String.valueOf(detail), detail instanceof GoodsDetailActivity);
        assertTrue(AppHost.waitFor(() -> shows(detail, "白玉平安扣吊坠"), 10000));
        assertTrue(AppHost.visibleTexts(detail).toString(), shows(detail, "翠微山房"));

        detail.findViewById(R.id.collectTv).performClick();
        // Polls the backend as buyer 10001 until the product detail shows follow true. The regex
        // [^}]* keeps the match inside the fixedProductInfo object, as long as no nested object
        // comes before follow, so a follow field elsewhere in the answer cannot satisfy it.
        assertTrue(AppHost.waitFor(() -> AppHost.post("10001", "product/center/product/detail/getProductDetailInfo", "productNo=P1001")
                .toString().matches(".*\"fixedProductInfo\":\\{[^}]*\"follow\":true.*"), 5000));

        detail.findViewById(R.id.likeBuyTv).performClick();
        // The condition already holds and the timeout is zero; the call sits between the click and
        // the lookup so the SKU sheet can be added first.
        AppHost.waitFor(() -> true, 0);
        DialogFragment sku = shown(detail, com.mirero.jade.ecbase.goods.fragment.SkuFragment.class);
        assertNotNull(sku);
        // The spec is confirmed without picking one, so the order screen gets the product's
        // default choice: product P1001 and quantity 1.
        tap(sku.getDialog().findViewById(R.id.confirmSpecTv));
        Intent next = AppHost.nextStarted(5000);
        assertEquals("com.mirero.jade.ecbase.order.view.OrderConfirmActivity", next.getComponent().getClassName());
        assertEquals("P1001", next.getStringExtra("productId"));
        // quantity is read as a long with default 0, so an absent extra or one of another type
        // fails the check instead of passing.
        assertEquals(1L, next.getLongExtra("quantity", 0));
    }

    @Test
    public void aMemberZoneProductSendsABuyerWhoIsNoMemberToTheUpgradeInsteadOfBuying() {
        // memberSource=member marks the product as a member-zone item; buyer 10001 is no member,
        // so the buy button must lead to the upgrade page.
        Activity detail = open(PAGES + "fixedPrice/index?productNo=P1002&memberSource=member");
        assertTrue(AppHost.waitFor(() -> shows(detail, "青白玉素面手镯"), 10000));
        detail.findViewById(R.id.likeBuyTv).performClick();
        Intent next = AppHost.nextStarted(5000);
        assertEquals("com.mirero.jade.profile.user.activity.MemberUpgradeActivity", next.getComponent().getClassName());
        // No SKU sheet may have been added: the buyer is sent away before choosing a spec.
        assertEquals(null, find(detail, com.mirero.jade.ecbase.goods.fragment.SkuFragment.class));
    }

    @Test
    public void anAuctionBidBelowThePriceIsRefusedOnceThenTheRaisedBidLeads() {
        Activity detail = open(PAGES + "auction/index?productNo=P2001");
        // An auction link opens ProductDetailActivity, not the GoodsDetailActivity that
        // fixed-price links open.
        assertTrue(String.valueOf(detail), detail instanceof ProductDetailActivity);
        assertTrue(AppHost.waitFor(() -> shows(detail, "和田玉籽料小挂件 0元起拍"), 10000));
        assertTrue(AppHost.waitFor(() -> shows(detail, "出价记录(0条)"), 10000)); // the bid records come in an answer of their own

        detail.findViewById(R.id.offerBuyTv).performClick();
        OfferFragment offer = shown(detail, OfferFragment.class);
        // Before anyone bids the sheet shows current price 0; text() gives null while the dialog
        // is gone, so the poll simply waits.
        assertTrue(AppHost.waitFor(() -> "当前价 ¥0".equals(text(offer, R.id.offerTitleTv)), 10000));
        // another buyer bids while this sheet still shows the old price
        assertTrue(AppHost.post("10003", "trade/promotion/auction/v1/bid", "auctionId=5001&leadPrice=0&raiseCount=1").toString().contains("\"errorCode\":0"));

        // This first bid still rests on price 0, which buyer 10003 has just raised to 10 with one
        // step, so it is refused once; the sheet then shows the new price 10 and offers to bid
        // again.
        tap(offer.getDialog().findViewById(R.id.userBidTv));
        assertTrue(AppHost.waitFor(() -> "当前价 ¥10".equals(text(offer, R.id.offerTitleTv)), 10000));
        assertEquals(View.VISIBLE, offer.getDialog().findViewById(R.id.bidAgainTv).getVisibility());

        // the buyer raises by two steps this time
        tap(offer.getDialog().findViewById(R.id.twoHandView));
        // Two steps from 10 give 10 + 2 × 10 = 30. The bid list then holds two records, the other
        // buyer's and this one, since the refused bid left none.
        tap(offer.getDialog().findViewById(R.id.userBidTv));
        // The sheet closes after a bid that goes through, so the wait needs both the dialog gone
        // and the record count at two.
        assertTrue(AppHost.visibleTexts(detail).toString(), AppHost.waitFor(() -> offer.getDialog() == null && shows(detail, "出价记录(2条)"), 10000));
        // Queried as buyer 10001, the auction must report this buyer in the lead at 30.00.
        String state = AppHost.post("10001", "trade/promotion/auction/v1/bid/query", "auctionId=5001").toString();
        assertTrue(state, state.contains("\"isLead\":true") && state.contains("\"currentPrice\":\"30.00\""));
    }

    @Test
    public void aShopsLiveRoomAndCrowdfundingListOpenFromItsPage() {
        Activity shop = open(PAGES + "shop/index?shopId=201");
        assertTrue(String.valueOf(shop), shop instanceof ShopDetailActivity);
        // The crowdfunding container becomes visible only after the shop's crowdfunding data has
        // come, so it is waited on before the live marker is checked.
        assertTrue(AppHost.waitFor(() -> shop.findViewById(R.id.crowContainer).getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.VISIBLE, shop.findViewById(R.id.liveIngView).getVisibility());
        assertTrue(AppHost.visibleTexts(shop).toString(), AppHost.waitFor(() -> shows(shop, "满1000减100"), 10000)); // the shop's coupons, in their cards
        // The shop avatar opens the shop's live room; liveId is read as a long, and a default of 0
        // makes a missing extra fail.
        tap(shop.findViewById(R.id.avatarView));
        Intent live = AppHost.nextStarted(5000);
        assertEquals("com.mirero.jade.live.activity.LivePullActivity", live.getComponent().getClassName());
        assertEquals(401L, live.getLongExtra("liveId", 0));

        tap(shop.findViewById(R.id.allCrow));
        Activity list = next(shop);
        assertTrue(String.valueOf(list), list instanceof CrowListActivity);
        // goodDesc is null until the first row is bound, so the poll checks for the view before
        // reading its text.
        assertTrue(AppHost.waitFor(() -> list.findViewById(R.id.goodDesc) != null
                && ((TextView) list.findViewById(R.id.goodDesc)).getText().toString().contains("四季花开手串"), 10000));
        assertTrue(AppHost.visibleTexts(list).toString(), shows(list, "64件"));

        // Tapping the row's description opens the crowdfunding page of that item.
        tap(list.findViewById(R.id.goodDesc));
        Activity crowd = next(list);
        assertTrue(String.valueOf(crowd), crowd instanceof CrowdActivity);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(crowd).toString().contains("原创玉雕工作室众筹：四季花开手串"), 10000));
        // The page shows the target of 100 pieces, the 64 sold and their share: 64 of 100 gives
        // 64%.
        assertTrue(AppHost.visibleTexts(crowd).toString(), shows(crowd, "100件") && shows(crowd, "64件") && shows(crowd, "64%"));

        // Buying from the crowdfunding page goes through the same SKU sheet and order screen as a
        // fixed-price product.
        crowd.findViewById(R.id.likeBuyTv).performClick();
        tap(shown(crowd, com.mirero.jade.ecbase.goods.fragment.SkuFragment.class).getDialog().findViewById(R.id.confirmSpecTv));
        assertEquals("com.mirero.jade.ecbase.order.view.OrderConfirmActivity", AppHost.nextStarted(5000).getComponent().getClassName());
    }

    @Test
    public void theShopOfAProductShowsItsGoodsAndIsFollowed() {
        // P1005 is a product of another shop and has no activity price.
        Activity detail = open(PAGES + "fixedPrice/index?productNo=P1005");
        assertTrue(AppHost.waitFor(() -> shows(detail, "独山玉山水摆件"), 10000));
        // no activity price: the price row shows the selling price
        assertEquals("5600.00", ((TextView) detail.findViewById(R.id.normalGoodView).findViewById(R.id.goodPriceTv)).getText().toString());
        // The shop entry on the detail page opens the shop that sells the product.
        tap(detail.findViewById(R.id.watchShopView));
        Activity shop = next(detail);
        assertTrue(String.valueOf(shop), shop instanceof ShopDetailActivity);
        assertTrue(AppHost.waitFor(() -> shows(shop, "独山玉山水摆件"), 10000));
        // The shop page lists only its own goods: its name shows and the product of the other shop
        // does not.
        assertTrue(AppHost.visibleTexts(shop).toString(), shows(shop, "听泉阁") && !shows(shop, "白玉平安扣吊坠"));
        TextView follow = shop.findViewById(R.id.followShopTv);
        assertEquals("关注", follow.getText().toString());

        follow.performClick();
        // The button's text changes only after the follow request is answered; the backend is then
        // asked as buyer 10001 whether shop 203 is followed.
        assertTrue(AppHost.waitFor(() -> "已关注".equals(follow.getText().toString()), 10000));
        assertTrue(AppHost.post("10001", "search/shop/v1/detail", "shopId=203").toString().contains("\"follow\":true"));
    }

    @Test
    public void aCategorysNextPageOfGoodsIsAddedOnceBelowTheFirst() {
        // the seller publishes ten more jade pieces into the category: twelve in all, two pages
        for (int i = 1; i <= 10; i++) {
            // Each product goes in as seller 10002 under category path 1, 11, 111 with one SKU on
            // sale, and every answer must carry errorCode 0 before the buyer's app starts.
            assertTrue(AppHost.post("10002", "product/center/product/list/add", "{\"productName\":\"和田玉新品" + i + "\",\"productType\":1,"
                    + "\"categoryPath\":[\"1\",\"11\",\"111\"],\"mediaList\":[{\"url\":\"https://cdn.example/p/1001.jpg\",\"type\":\"image\"},"
                    + "{\"url\":\"https://cdn.example/p/1002.jpg\",\"type\":\"image\"},{\"url\":\"https://cdn.example/p/1005.jpg\",\"type\":\"image\"}],"
                    + "\"fixedProduct\":{\"shelfType\":0,\"skuList\":[{\"price\":\"100\",\"stock\":\"1\"}]}}").toString().contains("\"errorCode\":0"));
        }
        // The buyer signs in only after the products exist, so the first page the app loads
        // already sees all twelve.
        AppHost.signIn("10001");
        AppHost.phone();
        Activity main = AppHost.launch();
        AppHost.agree();
        com.mirero.jade.ecbase.category.view.CategorySearchActivity.startActivity(main, 1, "和田玉");
        Activity results = next(main);
        // The goods fragment is looked up at once, so it must already be added by the time next()
        // hands back the activity.
        Fragment goods = find(results, com.mirero.jade.ecbase.category.view.CategorySearchGoodsFragment.class);
        androidx.recyclerview.widget.RecyclerView grid = goods.getView().findViewById(R.id.category_filter_goods_rv);
        // The first page holds 10 of the 12 pieces.
        assertTrue(AppHost.waitFor(() -> grid.getAdapter().getItemCount() == 10, 10000));
        // A one-element array serves as the counter because the anonymous observer can only
        // capture a final local, whose contents it may still change.
        int[] inserted = {0};
        // The observer is registered after the first page is in, so only the load-more insertion
        // is counted.
        grid.getAdapter().registerAdapterDataObserver(new androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] += itemCount;
            }
        });

        // the buyer pulls the grid up for more
        ((com.scwang.smart.refresh.layout.api.RefreshLayout) goods.getView().findViewById(R.id.categoryRefreshLayout)).autoLoadMore();
        // The second page adds the other two: 10 + 2 = 12 items in the grid.
        assertTrue(AppHost.waitFor(() -> grid.getAdapter().getItemCount() == 12, 10000));
        assertEquals(2, inserted[0]); // the grid is told of the two new pieces once
        // Scrolling to the last index, 11, binds the newest row so its title can be found among
        // the visible texts.
        grid.scrollToPosition(11);
        assertTrue(AppHost.visibleTexts(results).toString(), AppHost.waitFor(() -> shows(results, "和田玉新品10"), 5000));
    }

    @Test
    public void aCouponOfTheProductIsClaimedOnceAndASecondClaimIsRefused() {
        // P1002 carries a coupon, so the coupon row on its detail page becomes visible once the
        // page has loaded.
        Activity detail = open(PAGES + "fixedPrice/index?productNo=P1002");
        assertTrue(AppHost.waitFor(() -> detail.findViewById(R.id.couponNormalView).getVisibility() == View.VISIBLE, 10000));
        // The count text itself takes no click; tap() climbs to the nearest ancestor that does.
        tap(detail.findViewById(R.id.couponCountNormalTv));
        ReceiveCouponFragment sheet = shown(detail, ReceiveCouponFragment.class);
        // row() gives null until the sheet's dialog exists and the coupon has been listed, so it
        // is polled.
        assertTrue(AppHost.waitFor(() -> row(sheet, "满1000减100") != null, 5000));
        TextView claim = row(sheet, "满1000减100").findViewById(R.id.couponUseTv);
        assertEquals("领取", claim.getText().toString());
        // The value and the coupon type are joined with a space and compared as one text: 100 and
        // the type name.
        assertEquals("100 满减券", ((TextView) row(sheet, "满1000减100").findViewById(R.id.valueTv)).getText() + " "
                + ((TextView) row(sheet, "满1000减100").findViewById(R.id.couponTypeTv)).getText());

        claim.performClick();
        // The sheet closes once the claim is answered, so the wait needs its dialog gone.
        assertTrue(AppHost.waitFor(() -> sheet.getDialog() == null, 10000));
        // Asked as buyer 10001, the list of owned coupons with status 1 must now include the
        // claimed one.
        assertTrue(AppHost.post("10001", "trade/promotion/coupon/v1/own/page", "status=1").toString().contains("满1000减100"));
        // The second claim of coupon C01 goes straight to the backend as the same buyer and must
        // be refused with errorCode 4001 and its message.
        String again = AppHost.post("10001", "trade/promotion/coupon/v1/receive", "couponId=C01").toString();
        assertTrue(again, again.contains("\"errorCode\":4001") && again.contains("您已领取过该优惠券"));
    }

    /** The coupon row of the sheet that names this coupon. */
    private static View row(DialogFragment sheet, String name) {
        // Null while the sheet has no dialog, before it shows or after it closes, so polling
        // callers get null instead of an exception.
        if (sheet.getDialog() == null) {
            return null;
        }
        // Finds the text view with exactly this text, then climbs to the first ancestor whose
        // subtree holds a couponUseTv, which is the whole coupon row.
        View v = find(sheet.getDialog().getWindow().getDecorView(), name);
        while (v != null && v.findViewById(R.id.couponUseTv) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View find(View root, String text) {
        // A depth-first search in child order that gives back the first TextView whose whole text
        // equals the given one; it shares the name find with the fragment lookup above.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void sharingAProductWithoutWeChatCopiesItsShortLink() {
        // Without WeChat installed the sheet is opened once its copy entry shows.
        GoodShareFragment share = shareSheet(open(PAGES + "fixedPrice/index?productNo=P1001"), "复制链接");
        Activity detail = share.requireActivity();
        View sheet = share.getDialog().getWindow().getDecorView();
        // Without WeChat the sheet offers the poster and leaves out the entry for sending to a
        // WeChat friend.
        assertTrue(AppHost.find(sheet, "生成海报") != null && AppHost.find(sheet, "微信好友") == null);

        android.content.ClipboardManager clip = (android.content.ClipboardManager) detail.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // A tap before the product's share data has come is let pass, so the copy is tapped until it copies.
        assertTrue(AppHost.waitFor(() -> {
            tap(find(sheet, "复制链接"));
            return clip.hasPrimaryClip();
        }, 10000));
        // The first item of the clip must be the product's short link.
        assertEquals("https://s.example/2/P1001", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The product's share sheet, once this entry of it shows. */
    private static GoodShareFragment shareSheet(Activity detail, String entry) {
        // The wait is for the title of product P1001, so this helper only fits the detail page of
        // that product.
        assertTrue(AppHost.waitFor(() -> shows(detail, "白玉平安扣吊坠"), 10000));
        detail.findViewById(R.id.shareGoodTv).performClick();
        GoodShareFragment share = shown(detail, GoodShareFragment.class);
        assertNotNull(share);
        // The dialog and the wanted entry are both waited for, since the entries can appear after
        // the dialog does.
        assertTrue(AppHost.waitFor(() -> share.getDialog() != null && AppHost.find(share.getDialog().getWindow().getDecorView(), entry) != null, 5000));
        return share;
    }

    @Test
    public void aProductsPosterIsSentToAWeChatFriendThroughTheWeChatSdk() {
        // WeChat is installed before open(), which clears the share API's static, so the API made
        // afterwards sees the WeChat package.
        weChatInstalled();
        GoodShareFragment share = shareSheet(open(PAGES + "fixedPrice/index?productNo=P1001"), "微信好友");
        Activity detail = share.requireActivity();
        // With WeChat installed the Moments entry shows as well.
        assertTrue(AppHost.find(share.getDialog().getWindow().getDecorView(), "朋友圈") != null);

        // A tap before the product's share data has come is let pass, so the poster entry is tapped until the poster is built.
        ViewGroup posterView = share.getDialog().findViewById(com.mirero.jade.ui.R.id.posterCenterView);
        // The poster entry is tapped again on each poll until the poster view holds a child, which
        // marks the poster as built.
        assertTrue(AppHost.waitFor(() -> {
            tap(find(share.getDialog().getWindow().getDecorView(), "生成海报"));
            return posterView.getChildCount() > 0;
        }, 10000));
        assertTrue(AppHost.visibleTexts(detail).toString(), AppHost.waitFor(() -> AppHost.visibleTexts(detail).contains("“籽料白玉，温润细腻，直径32mm。”"), 15000)); // the poster waits for its pictures
        assertTrue(AppHost.visibleTexts(detail).toString(), AppHost.visibleTexts(detail).contains("青石小筑"));
        // Robolectric's legacy graphics hand back the drawing cache itself from Bitmap.createBitmap(cache), where a
        // phone copies it: with the cache kept on, the poster the sheet draws is not recycled along with the cache.
        posterView.setDrawingCacheEnabled(true);
        // Sending to a WeChat friend hands the poster to the WeChat SDK, which starts an intent
        // into the WeChat package.
        share.getDialog().findViewById(com.mirero.jade.ui.R.id.shareWxTv).performClick();

        Intent wx = AppHost.nextStarted(5000);
        assertNotNull(wx);
        // The component is compared in its flattened package/class form.
        assertEquals("com.tencent.mm/com.tencent.mm.plugin.base.stub.WXEntryActivity", wx.getComponent().flattenToString());
        // A default of 0 means that a missing command type fails the check.
        assertEquals(com.tencent.mm.opensdk.constants.ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX, wx.getIntExtra("_wxapi_command_type", 0));
        assertEquals(com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneSession, wx.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        byte[] poster = wx.getByteArrayExtra("_wximageobject_imageData");
        // The poster travels as image bytes in the intent, so a null or empty array fails.
        assertTrue(poster != null && poster.length > 0);
    }

    /** WeChat's signing certificate, as the phone reports it for the installed WeChat (the SDK accepts WeChat by it). */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    /** The phone has WeChat installed: its package, signed by WeChat, serving the open SDK level this app's SDK is built for. */
    public static void weChatInstalled() {
        // The package is built by hand: name, a signature made from the certificate's hex text,
        // and application info whose metaData holds the open SDK level, set to this app's
        // Build.SDK_INT; it is then installed into Robolectric's package manager.
        android.content.pm.PackageInfo wx = new android.content.pm.PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature(WECHAT_CERT)};
        wx.applicationInfo = new android.content.pm.ApplicationInfo();
        wx.applicationInfo.packageName = wx.packageName;
        wx.applicationInfo.metaData = new android.os.Bundle();
        wx.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", com.tencent.mm.opensdk.constants.Build.SDK_INT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
    }

    @Test
    public void sharingAShopShowsItsPosterAndSavesIt() {
        Activity shop = open(PAGES + "shop/index?shopId=201");
        // Shop 201's name has to show before the share entry is clicked.
        assertTrue(AppHost.waitFor(() -> shows(shop, "翠微山房"), 10000));
        shop.findViewById(R.id.shareContainer).performClick();
        ShopShareFragment share = shown(shop, ShopShareFragment.class);
        assertNotNull(share);
        // The dialog's shop name view is checked only once it exists, and it must show the same
        // shop's name.
        assertTrue(AppHost.waitFor(() -> share.getDialog() != null && share.getDialog().findViewById(R.id.shareShopName) != null
                && "翠微山房".equals(((TextView) share.getDialog().findViewById(R.id.shareShopName)).getText().toString()), 5000));
        // the link the sheet shares is the shop's short link, as the other share sheets give
        assertEquals("https://s.example/1/201", share.shareShortUrl());
        java.io.File dir = android.os.Environment.getExternalStorageDirectory();
        // A missing directory counts as zero files, so the count after the save can be compared
        // with this one.
        int before = dir.exists() ? dir.list().length : 0;

        // The click is not followed by a wait, so the poster file has to be written within the
        // click itself.
        share.getDialog().findViewById(com.mirero.jade.ui.R.id.shareSaveTv).performClick();
        java.io.File[] saved = dir.listFiles((d, n) -> n.startsWith("yzt") && n.endsWith(".png"));
        // Exactly one file more than before; the count covers every file in the directory, not
        // only posters.
        assertEquals(before + 1, dir.list().length);
        // Exactly one poster named yzt*.png may match, so a poster left in the directory by an
        // earlier save would fail this check; the file must not be empty.
        assertTrue(saved.length == 1 && saved[0].length() > 0);
    }

    /** Taps the text the way a finger does: the nearest view around it that takes clicks. */
    private static void tap(View view) {
        View v = view;
        // Climbs the parents until a view with a click listener is found; at the top the parent is
        // no View, which ends the climb with null.
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull("nothing takes a click around " + view, v);
        // a debounced view takes one tap a second
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        AppHost.tap(v);
    }

    @Test
    public void aTapOnTheProductPictureShowsItFullScreenAndALongPressSavesIt() throws java.io.IOException {
        // P1001's first page in the picture pager is an image.
        Activity detail = open(PAGES + "fixedPrice/index?productNo=P1001");
        assertTrue(AppHost.waitFor(() -> shows(detail, "白玉平安扣吊坠"), 10000));
        View pager = detail.findViewById(R.id.viewPager);
        // A tap made from raw events: DOWN at 0 ms and UP at 10 ms on the same point (1, 1), short
        // and still enough to count as a tap rather than a swipe or a long press.
        pager.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        pager.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        Activity media = next(detail);
        assertTrue(String.valueOf(media), media instanceof GoodMediaShowActivity);
        // The image view may be absent or not yet shown when the activity starts, so both are
        // polled.
        assertTrue(AppHost.waitFor(() -> media.findViewById(R.id.imageView) != null && media.findViewById(R.id.imageView).isShown(), 5000));

        // The long press opens a dialog whose save entry is tapped through the latest dialog
        // Robolectric tracks.
        media.findViewById(R.id.imageView).performLongClick();
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(media).contains("保存图片"), 5000));
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存图片"));
        java.io.File dir = new java.io.File(com.mirero.jade.core.util.FolderUtil.DIR_PICTURE_DOWNLOAD);
        // The bytes the backend serves for the same picture, fetched directly, are what the saved
        // file must equal.
        byte[] served = get("p/1001.jpg");
        // The wait ends only when the file has the served length, then the contents are compared
        // byte for byte.
        assertTrue(AppHost.waitFor(() -> saved(dir) != null && saved(dir).length() == served.length, 10000));
        org.junit.Assert.assertArrayEquals(served, java.nio.file.Files.readAllBytes(saved(dir).toPath()));
        // The file is deleted because saved() takes the first img_*.jpg it lists, so a leftover
        // would be picked up by a later save check.
        saved(dir).delete();
        // DoKit's floating icon (a debug build's) sits over the close button at the top left; the developer puts it away
        com.didichuxing.doraemonkit.DoKit.hide();
        // finally shows DoKit again even when the tap fails, so the next test is not left without
        // it.
        try {
            tap(media.findViewById(R.id.mediaCloseIv));
        } finally {
            com.didichuxing.doraemonkit.DoKit.show();
        }
        // The close button must finish the media activity.
        assertTrue(media.isFinishing());
    }

    /** The picture the media viewer saved into the download folder, or null. */
    private static java.io.File saved(java.io.File dir) {
        // listFiles gives null for a missing directory, treated like an empty one; with several
        // matches the first in listing order is taken, in no fixed order.
        java.io.File[] files = dir.listFiles((d, n) -> n.startsWith("img_") && n.endsWith(".jpg"));
        return files == null || files.length == 0 ? null : files[0];
    }

    /** The bytes the backend stand-in serves for a path. */
    private static byte[] get(String path) {
        // The path is appended directly to baseUrl(); try-with-resources closes the stream even
        // when the read fails.
        try (java.io.InputStream in = new java.net.URL(AppHost.backend().baseUrl() + path).openStream()) {
            return in.readAllBytes();
        } catch (java.io.IOException e) {
            // The IOException is rethrown unchecked, so the helper can be called inline without a
            // throws clause.
            throw new java.io.UncheckedIOException(e);
        }
    }

    @Test
    public void aProductVideoOpensFullScreenInThePlayerBesideItsPicture() {
        // P1004 has two media items, a video and a picture, so the pager counter reads 1 / 2.
        Activity detail = open(PAGES + "fixedPrice/index?productNo=P1004");
        assertTrue(AppHost.waitFor(() -> shows(detail, "糯种阳绿翡翠观音"), 10000));
        assertTrue(AppHost.visibleTexts(detail).toString(), shows(detail, "1 / 2"));
        View pager = detail.findViewById(R.id.viewPager);
        // The same raw tap as on the picture: DOWN at 0 ms and UP at 10 ms at (1, 1).
        pager.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        pager.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        Activity media = next(detail);
        assertTrue(String.valueOf(media), media instanceof GoodMediaShowActivity);
        // The media page is ready when a GoodVideoFragment is found and the fragment container
        // holds exactly one child view.
        assertTrue(AppHost.waitFor(() -> find(media, com.mirero.jade.ui.widget.goodmedia.GoodVideoFragment.class) != null
                && ((ViewGroup) media.findViewById(com.mirero.jade.ui.R.id.fragment)).getChildCount() == 1, 5000));
        // The media page keeps the same counter, 1 / 2, on the video.
        assertTrue(AppHost.visibleTexts(media).toString(), shows(media, "1 / 2"));
    }

    private static String text(DialogFragment f, int id) {
        // Gives null while the dialog is gone, so the auction sheet's title can be polled across
        // refreshes without an exception.
        return f.getDialog() == null ? null : ((TextView) f.getDialog().findViewById(id)).getText().toString();
    }
}
