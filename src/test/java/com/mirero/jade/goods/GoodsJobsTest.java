package com.mirero.jade.goods;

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
import com.mirero.jade.ecbase.goods.ui.CrowdActivity;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {
    private static final String PAGES = "https://whitelist.example/packageProduct/pages/";

    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    /** Starts signed in as the buyer, agrees to the privacy dialog and opens a link the way the app's rows do. */
    private static Activity open(String link) {
        AppHost.signIn("10001");
        AppHost.phone();
        Activity main = AppHost.launch();
        ShadowDialog.getLatestDialog().findViewById(com.mirero.jade.R.id.agreeTv).performClick();
        YRouter.getInstance().openUrl(link);
        return next(main);
    }

    private static boolean shows(Activity a, String text) {
        return AppHost.visibleTexts(a).contains(text);
    }

    /** The dialog fragment of this type the activity shows, once it shows. */
    private static <T extends Fragment> T shown(Activity a, Class<T> type) {
        AppHost.waitFor(() -> find(a, type) != null, 5000);
        return find(a, type);
    }

    private static <T extends Fragment> T find(Activity a, Class<T> type) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void aFixedPriceProductShowsAndItsBuyButtonLeadsToTheOrderConfirmScreen() {
        Activity detail = open(PAGES + "fixedPrice/index?productNo=P1001");
        assertTrue(String.valueOf(detail), detail instanceof GoodsDetailActivity);
        assertTrue(AppHost.waitFor(() -> shows(detail, "白玉平安扣吊坠"), 10000));
        assertTrue(AppHost.visibleTexts(detail).toString(), shows(detail, "翠微山房"));

        detail.findViewById(R.id.likeBuyTv).performClick();
        AppHost.waitFor(() -> true, 0);
        DialogFragment sku = shown(detail, com.mirero.jade.ecbase.goods.fragment.SkuFragment.class);
        assertNotNull(sku);
        sku.getDialog().findViewById(R.id.confirmSpecTv).performClick();
        Intent next = AppHost.nextStarted(5000);
        assertEquals("com.mirero.jade.ecbase.order.view.OrderConfirmActivity", next.getComponent().getClassName());
        assertEquals("P1001", next.getStringExtra("productId"));
        assertEquals(1L, next.getLongExtra("quantity", 0));
    }

    @Test
    public void anAuctionBidBelowThePriceIsRefusedOnceThenTheRaisedBidLeads() {
        Activity detail = open(PAGES + "auction/index?productNo=P2001");
        assertTrue(String.valueOf(detail), detail instanceof ProductDetailActivity);
        assertTrue(AppHost.waitFor(() -> shows(detail, "和田玉籽料小挂件 0元起拍"), 10000));
        assertTrue(shows(detail, "出价记录(0条)"));

        detail.findViewById(R.id.offerBuyTv).performClick();
        OfferFragment offer = shown(detail, OfferFragment.class);
        assertTrue(AppHost.waitFor(() -> "当前价 ¥0".equals(text(offer, R.id.offerTitleTv)), 10000));
        // another buyer bids while this sheet still shows the old price
        assertTrue(post("trade/promotion/auction/v1/bid", "10003", "auctionId=5001&leadPrice=0&raiseCount=1").contains("\"errorCode\":0"));

        offer.getDialog().findViewById(R.id.userBidTv).performClick();
        assertTrue(AppHost.waitFor(() -> "当前价 ¥10".equals(text(offer, R.id.offerTitleTv)), 10000));
        assertEquals(View.VISIBLE, offer.getDialog().findViewById(R.id.bidAgainTv).getVisibility());

        offer.getDialog().findViewById(R.id.userBidTv).performClick();
        assertTrue(AppHost.visibleTexts(detail).toString(), AppHost.waitFor(() -> offer.getDialog() == null && shows(detail, "出价记录(2条)"), 10000));
        String state = post("trade/promotion/auction/v1/bid/query", "10001", "auctionId=5001");
        assertTrue(state, state.contains("\"isLead\":true") && state.contains("\"currentPrice\":\"20.00\""));
    }

    @Test
    public void aShopsCrowdfundingListOpensAProjectWithItsProgress() {
        Activity shop = open(PAGES + "shop/index?shopId=201");
        assertTrue(String.valueOf(shop), shop instanceof ShopDetailActivity);
        assertTrue(AppHost.waitFor(() -> shop.findViewById(R.id.crowContainer).getVisibility() == View.VISIBLE, 10000));
        shop.findViewById(R.id.allCrow).performClick();
        Activity list = next(shop);
        assertTrue(String.valueOf(list), list instanceof CrowListActivity);
        assertTrue(AppHost.waitFor(() -> list.findViewById(R.id.goodDesc) != null
                && ((TextView) list.findViewById(R.id.goodDesc)).getText().toString().contains("四季花开手串"), 10000));
        assertTrue(AppHost.visibleTexts(list).toString(), shows(list, "64件"));

        ((View) list.findViewById(R.id.goodDesc).getParent()).performClick();
        Activity crowd = next(list);
        assertTrue(String.valueOf(crowd), crowd instanceof CrowdActivity);
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(crowd).toString().contains("原创玉雕工作室众筹：四季花开手串"), 10000));
        assertTrue(AppHost.visibleTexts(crowd).toString(), shows(crowd, "100件") && shows(crowd, "64件") && shows(crowd, "64%"));
    }

    @Test
    public void theShopOfAProductShowsItsGoodsAndIsFollowed() {
        Activity detail = open(PAGES + "fixedPrice/index?productNo=P1005");
        assertTrue(AppHost.waitFor(() -> shows(detail, "独山玉山水摆件"), 10000));
        detail.findViewById(R.id.watchShopView).performClick();
        Activity shop = next(detail);
        assertTrue(String.valueOf(shop), shop instanceof ShopDetailActivity);
        assertTrue(AppHost.waitFor(() -> shows(shop, "独山玉山水摆件"), 10000));
        assertTrue(AppHost.visibleTexts(shop).toString(), shows(shop, "听泉阁") && !shows(shop, "白玉平安扣吊坠"));
        TextView follow = shop.findViewById(R.id.followShopTv);
        assertEquals("关注", follow.getText().toString());

        follow.performClick();
        assertTrue(AppHost.waitFor(() -> "已关注".equals(follow.getText().toString()), 10000));
        assertTrue(post("search/shop/v1/detail", "10001", "shopId=203").contains("\"follow\":true"));
    }

    /** The activity the one in front starts next, once it starts. */
    private static Activity next(Activity front) {
        AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000);
        return AppHost.follow(front);
    }

    private static String text(DialogFragment f, int id) {
        return f.getDialog() == null ? null : ((TextView) f.getDialog().findViewById(id)).getText().toString();
    }

    /** A form post to the backend stand-in as a seeded user (another buyer than the one on screen). */
    private static String post(String path, String userId, String form) {
        try {
            return send(path, userId, form);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private static String send(String path, String userId, String form) throws java.io.IOException {
        String token = com.google.gson.JsonParser.parseString(AppHost.backend().session(userId)).getAsJsonObject().get("token").getAsString();
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(AppHost.backend().baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("token", token);
        c.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }
}
