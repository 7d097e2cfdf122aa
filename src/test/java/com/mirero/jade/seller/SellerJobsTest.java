/*
 * Robolectric tests that drive the app's seller side from start to finish. Each test signs in a
 * seeded user, hands a link to YRouter.openUrl as a server row or H5 page would, then taps views
 * by their shown text and checks the screens, and also the fake backend's answers through
 * AppHost.post. The helpers open, arrive, next, tap and assertToast wrap AppHost's polling waits,
 * mostly with 10-second limits, so each step waits for text to show or for an activity to start
 * rather than sleeping. AppHost.backend() is called once for the class, and AppHost.reset() runs
 * after every test. OnePictureLibrary is registered as the "media" content provider in the
 * photo-publishing test, so the picture selector lists exactly one image.
 */
package com.mirero.jade.seller;

import static com.mirero.jade.stubs.host.AppHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.mirero.jade.R;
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

import java.io.File;

/** The seller: each job from the program's start, reached by the links the app follows (seeded seller 10002, shop 201). */
@RunWith(RobolectricTestRunner.class)
public class SellerJobsTest {
    /**
     * Runs once, before any test signs in or launches. Later tests call AppHost.backend() again to
     * mark orders paid and to read uploaded bytes.
     */
    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    /**
     * Runs after every test, failed ones included. What one test leaves behind (a shop opened, a
     * coupon ended, a product taken off sale) is thus handed to AppHost.reset before the next test
     * starts.
     */
    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    /** Starts signed in, agrees to the privacy dialog, then opens a link as a server row or H5 page hands it to YRouter. */
    private static Activity open(String user, String link) {
        // The order matters: the phone is set up and the user signed in before launch, so the main
        // activity starts signed in; agree then dismisses the privacy dialog before any link is
        // routed.
        AppHost.phone();
        AppHost.signIn(user);
        Activity main = AppHost.launch();
        AppHost.agree();
        // The path is prefixed with the host the router is given for every link in these tests.
        // The activity it starts is then picked up by arrive, with the main activity as the one it
        // was started from.
        YRouter.getInstance().openUrl("https://whitelist.example" + link);
        return arrive(main);
    }

    /**
     * Opens seeded seller 10002's workbench. It waits up to 10 s until both the shop name and the
     * 商品管理 tool show, so callers can tap tools at once. On timeout the message holds the visible
     * texts and the last toast.
     */
    private static Activity workbench() {
        Activity bench = open("10002", "/pages/shop/workbench/index");
        assertEquals("WorkBenchActivity", bench.getClass().getSimpleName());
        assertTrue(AppHost.visibleTexts(bench) + " " + toast(), AppHost.waitFor(() -> shows(bench, "翠微山房") && shows(bench, "商品管理"), 10000));
        return bench;
    }

    /**
     * Matches a whole visible text, not a substring: "上架中(3)" passes only if some view's text is
     * exactly that. assertToast, by contrast, matches parts.
     */
    private static boolean shows(Activity a, String text) {
        return AppHost.visibleTexts(a).contains(text);
    }

    /** Taps the shown view whose text is exactly this (or the clickable view holding it), in a dialog on top first. */
    private static void tap(Activity a, String text) {
        View v = null;
        // Showing dialogs are searched before the activity, so a confirm button such as 确定 or 保存
        // wins over a view with the same text underneath. The v == null guard keeps the first
        // dialog that has a match.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (v == null && d.isShowing()) v = AppHost.find(d.getWindow().getDecorView(), text);
        }
        // Only when no showing dialog holds the text is the activity's own view tree searched. The
        // assert below then fails with the activity's visible texts.
        if (v == null) v = AppHost.find(a.getWindow().getDecorView(), text);
        assertTrue("no " + text + " in " + AppHost.visibleTexts(a), v != null);
        while (!v.hasOnClickListeners() && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        AppHost.tap(v);
        AppHost.waitFor(() -> true, 0);
    }

    /** The activity a link or tap starts (ARouter starts it after its interceptors ran on a worker). */
    private static Activity arrive(Activity from) {
        // Polls up to 10 s for the application's next started intent; peek leaves it queued for
        // AppHost.follow. The wait's result is not checked, so follow is called even if nothing
        // started in time.
        AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000);
        return AppHost.follow(from);
    }

    /**
     * Like arrive, plus a check of the started activity's simple name, so a wrong page fails at
     * this step rather than at a later view lookup.
     */
    private static Activity next(Activity from, String simpleName) {
        Activity a = arrive(from);
        assertEquals(simpleName, a.getClass().getSimpleName());
        return a;
    }

    /** A toast with this text: a system toast, or the one the toast utility draws on the activity when notifications are off. */
    private static void assertToast(Activity a, String part) {
        // Passes when the text is part of the latest toast or of any visible text, e.g. "已被占用"
        // inside a longer message. It polls up to 10 s; the failure message holds the toast, the
        // count of system toasts and the visible texts.
        assertTrue("toast: " + toast() + " of " + ShadowToast.shownToastCount() + " " + AppHost.visibleTexts(a), AppHost.waitFor(() -> toast().contains(part)
                || AppHost.visibleTexts(a).stream().anyMatch(t -> t.contains(part)), 10000));
    }

    /** The latest toast's text (the toast utility puts it in a view of its own). */
    /** Each list's size and rows (for a failure message). */
    private static String lists(Activity a) {
        // Starts with the visible texts, then appends one entry for each RecyclerView found by the
        // recursive walk below from the decor view.
        StringBuilder b = new StringBuilder(AppHost.visibleTexts(a).toString());
        lists(a.getWindow().getDecorView(), b);
        return b.toString();
    }

    /**
     * For each RecyclerView it appends its size, whether it is shown and its row count (-1 without
     * an adapter), then each ancestor's class and height up to the root. For example, "rows=3"
     * with a height of 0 separates a layout problem from missing data.
     */
    private static void lists(View v, StringBuilder b) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView r = (androidx.recyclerview.widget.RecyclerView) v;
            b.append(" list ").append(r.getWidth()).append('x').append(r.getHeight()).append(" shown=").append(r.isShown())
                    .append(" rows=").append(r.getAdapter() == null ? -1 : r.getAdapter().getItemCount());
            for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) b.append('<').append(p.getClass().getSimpleName()).append(p.getHeight());
        }
        // Recurses depth-first through every ViewGroup, a RecyclerView's own children included, so
        // nested lists are also reported.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), b);
    }

    @Test
    public void theWorkbenchShowsTheShopItsOrdersToShipAndItsTools() {
        Activity bench = workbench();
        assertTrue(shows(bench, "店铺粉丝：1320"));
        // The two badges are read by id rather than by visible text, since a bare "1" could match
        // many views.
        TextView toShip = bench.findViewById(com.mirero.jade.seller.R.id.waitSendTvTips);
        TextView afterSale = bench.findViewById(com.mirero.jade.seller.R.id.afterSaleTvTips);
        assertEquals("1", toShip.getText().toString());
        assertEquals("1", afterSale.getText().toString());
        // The tool labels must be shown, not only present in the layout, for shows to find them.
        assertTrue(shows(bench, "优惠券") && shows(bench, "草稿箱"));
    }

    @Test
    public void openingAShopRefusesATakenNameOnceThenSavesTheApplication() throws Exception {
        // Seeded user 10001 is signed in and opens the open-a-shop form.
        Activity info = open("10001", "/pages/shop/mine/shop");
        assertEquals("OpenShopInfoActivity", info.getClass().getSimpleName());
        EditText wx = info.findViewById(com.mirero.jade.seller.R.id.shopWxEt);
        // Waits until the form's WeChat field holds the loaded value before typing, so the later
        // text changes come after the form has been filled from the server.
        assertTrue(AppHost.waitFor(() -> "qingshi_xz".equals(wx.getText().toString()), 10000));
        EditText name = info.findViewById(com.mirero.jade.seller.R.id.shopNameEt);
        ((CheckBox) info.findViewById(com.mirero.jade.seller.R.id.checkBox)).setChecked(true);

        // The seeded shop of seller 10002 already uses this name, so the next step is refused with
        // a toast, and no activity is started within 500 ms.
        name.setText("翠微山房");
        AppHost.tap(info.findViewById(com.mirero.jade.seller.R.id.shopNextTv));
        assertToast(info, "已被占用");
        assertNull(AppHost.nextStarted(500));

        name.setText("青石玉坊");
        AppHost.tap(info.findViewById(com.mirero.jade.seller.R.id.shopNextTv));
        // nextStarted gives the started intent, so the next page is checked by its component class
        // name.
        assertEquals("com.mirero.jade.seller.shop.OpenShopSgsActivity", AppHost.nextStarted(10000).getComponent().getClassName());
        // The saved application is read back as 10001 from verifyInfo, with an empty body, and the
        // shop name compared.
        JsonObject saved = AppHost.post("10001", "product/center/customer/shop/verifyInfo", "");
        assertEquals("青石玉坊", saved.getAsJsonObject("data").get("shopName").getAsString());
    }

    @Test
    public void aShopOpenedAndPaidShowsOnTheWorkbench() throws Exception {
        // the licence step as the applicant filled it earlier (its pictures uploaded)
        AppHost.post("10001", "product/center/customer/shop/saveVerifyInfo", "{\"licenseName\":\"青石玉坊\",\"licenseId\":\"92320508MA1XXXXX0X\","
                + "\"maintainer\":\"林青\",\"maintainerId\":\"320508199001011234\",\"shopImage\":{\"logo\":\"https://cdn.example/shop/apply-10001.png\","
                + "\"outletImage\":\"https://cdn.example/shop/outlet-10001.png\"},\"idCardImage\":{\"frontImage\":\"https://cdn.example/id/f.png\","
                + "\"backendImage\":\"https://cdn.example/id/b.png\",\"licenseImage\":\"https://cdn.example/id/l.png\"}}");
        // The licence details were posted above, so the licence page is passed below with a single
        // tap and nothing typed.
        Activity info = open("10001", "/pages/shop/mine/shop");
        EditText wx = info.findViewById(com.mirero.jade.seller.R.id.shopWxEt);
        assertTrue(AppHost.waitFor(() -> "qingshi_xz".equals(wx.getText().toString()), 10000));
        ((EditText) info.findViewById(com.mirero.jade.seller.R.id.shopNameEt)).setText("青石玉坊");
        ((CheckBox) info.findViewById(com.mirero.jade.seller.R.id.checkBox)).setChecked(true);
        AppHost.tap(info.findViewById(com.mirero.jade.seller.R.id.shopNextTv));
        Activity licence = next(info, "OpenShopSgsActivity");
        AppHost.tap(licence.findViewById(com.mirero.jade.seller.R.id.shopNextTv));
        Activity fee = next(licence, "ShopChargeActivity");
        assertTrue(AppHost.waitFor(() -> shows(fee, "技术服务费"), 10000));
        // Confirming the fee is expected to open the pay dialog, which the next lines wait for as
        // a fragment.
        AppHost.tap(fee.findViewById(com.mirero.jade.seller.R.id.confirmOpenTv));

        // The pay dialog is found as the fragment tagged "NewPayDialog". Its orderId argument is
        // kept so the backend can mark that order paid later.
        androidx.fragment.app.FragmentManager fm = ((androidx.fragment.app.FragmentActivity) fee).getSupportFragmentManager();
        assertTrue(toast(), AppHost.waitFor(() -> fm.findFragmentByTag("NewPayDialog") != null, 10000));
        androidx.fragment.app.Fragment pay = fm.findFragmentByTag("NewPayDialog");
        String orderId = pay.getArguments().getString("orderId");
        assertTrue(AppHost.waitFor(() -> shows(fee, "支付宝支付"), 10000));
        // The payment method is tapped by its text, then the pay button inside the dialog
        // fragment's own view.
        tap(fee, "支付宝支付");
        AppHost.tap(pay.getView().findViewById(com.mirero.jade.ecbase.R.id.btn_pay));
        // Waits up to 15 s for a failure or cancel toast without asserting it; the check that
        // follows requires that no shop exists yet.
        AppHost.waitFor(() -> toast().contains("支付失败") || toast().contains("取消"), 15000);
        assertFalse(AppHost.post("10001", "product/center/customer/shop/workPage", "").get("success").getAsBoolean()); // no shop while unpaid
        // markPaid must report true for the dialog's order. After that, reopening the workbench
        // link must show the new shop's name.
        assertTrue(AppHost.backend().markPaid(orderId));

        YRouter.getInstance().openUrl("https://whitelist.example/pages/shop/workbench/index");
        Activity bench = arrive(fee);
        assertEquals("WorkBenchActivity", bench.getClass().getSimpleName());
        assertTrue(AppHost.visibleTexts(bench) + " " + toast(), AppHost.waitFor(() -> shows(bench, "青石玉坊") && shows(bench, "商品管理"), 10000));
    }

    @Test
    public void theShopIntroSavedFromTheWorkbenchIsReadBack() {
        Activity intro = open("10002", "/pages/shop/decorate/index"); // the workbench's 店铺装修 tool
        assertEquals("ShopDecorateActivity", intro.getClass().getSimpleName());
        // After loading, the intro switch is expected to be on, as asserted below.
        android.widget.CompoundButton shown = intro.findViewById(com.mirero.jade.seller.R.id.defaultSwitch);
        TextView save = intro.findViewById(com.mirero.jade.ui.R.id.rightText);
        // The save button (rightText) turning unclickable is taken as the sign that the intro has
        // loaded with no unsaved change.
        assertTrue(AppHost.waitFor(() -> !save.isClickable(), 10000));
        assertTrue(shown.isChecked());
        AppHost.tap(shown); // the switch beside its label turns the intro off
        // leaving by the back arrow with the change unsaved asks first; its 保存 saves (DoKit's
        // floating icon of a debug build, over the arrow, put away)
        com.didichuxing.doraemonkit.DoKit.hide();
        // try/finally brings the floating icon back even if the tap throws.
        try {
            AppHost.tap(intro.findViewById(com.mirero.jade.ui.R.id.leftImg));
        } finally {
            com.didichuxing.doraemonkit.DoKit.show();
        }
        // The unsaved-change prompt must be shown in full, as an exact text.
        assertTrue(AppHost.visibleTexts(intro).contains("店铺介绍尚未保存，确定保存吗？"));
        tap(intro, "保存");
        assertToast(intro, "保存成功");
        // The page finishing is the sign that saving through the prompt also closed it.
        assertTrue(AppHost.waitFor(intro::isFinishing, 10000));

        // Reopening loads the intro again, so the switch being off in the new activity shows the
        // change was saved on the backend, not just left on the old screen.
        YRouter.getInstance().openUrl("https://whitelist.example/pages/shop/decorate/index");
        Activity again = next(intro, "ShopDecorateActivity");
        TextView saved = again.findViewById(com.mirero.jade.ui.R.id.rightText);
        assertTrue(AppHost.waitFor(() -> !saved.isClickable(), 10000));
        assertFalse(((android.widget.CompoundButton) again.findViewById(com.mirero.jade.seller.R.id.defaultSwitch)).isChecked());
    }

    @Test
    public void aProductTakenOffSaleLeavesTheOnSaleListAndDraftsShow() {
        Activity bench = workbench();
        tap(bench, "商品管理");
        Activity manager = next(bench, "ProductManagerActivity");
        // The 一口价商品 tab is expected to list three products on sale.
        tap(manager, "一口价商品");
        assertTrue(lists(manager), AppHost.waitFor(() -> shows(manager, "白玉平安扣吊坠") && shows(manager, "上架中(3)"), 10000));
        // The first tap hits the row's 下架 button. The second finds the 下架 in the confirm dialog,
        // because tap searches showing dialogs first.
        tap(manager, "下架");
        tap(manager, "下架");
        assertToast(manager, "下架成功");
        // The off-sale tab count moving to (1) confirms the product left the on-sale list.
        assertTrue(AppHost.waitFor(() -> shows(manager, "已下架(1)"), 10000));

        // The workbench activity is still alive under the manager, so its 草稿箱 tool can be tapped
        // directly.
        tap(bench, "草稿箱");
        Activity drafts = next(bench, "DraftListActivity");
        assertTrue(AppHost.waitFor(() -> shows(drafts, "白玉籽料手把件（草稿）"), 10000));
    }

    @Test
    public void aPaidOrderShippedFromTheWorkbenchShowsShippedToTheBuyer() throws Exception {
        // The order is marked paid before the workbench opens, so it is already in the 待发货 list.
        assertTrue(AppHost.backend().markPaid("O20240101002"));
        Activity bench = workbench();
        tap(bench, "待发货");
        Activity orders = next(bench, "ShopOrderActivity");
        assertTrue(AppHost.waitFor(() -> shows(orders, "青白玉素面手镯") && shows(orders, "发货"), 10000));
        tap(orders, "发货");
        Activity deliver = next(orders, "DeliverActivity");
        assertTrue(shows(deliver, "林青"));
        tap(deliver, "物流信息");
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(deliver).contains("顺丰速运"), 10000));
        // Picks the carrier from the logistics list by its text before the tracking number is
        // typed.
        tap(deliver, "顺丰速运");
        EditText number = deliver.findViewById(com.mirero.jade.seller.R.id.deliverNoEditText);
        number.setText("SF1234567890");
        // the scanner opened and left with the back key gives no code: the typed number stays
        AppHost.tap(deliver.findViewById(com.mirero.jade.seller.R.id.deliverScanIv));
        // The scanner's intent is answered with RESULT_CANCELED and no data, as when the user
        // backs out of it.
        shadowOf(deliver).receiveResult(AppHost.nextStarted(5000), Activity.RESULT_CANCELED, null);
        assertEquals("SF1234567890", number.getText().toString());
        tap(deliver, "确认发货");
        assertTrue(AppHost.waitFor(deliver::isFinishing, 10000));

        // The order is read back as buyer 10001, and its shop status is compared with "3" as a
        // string.
        JsonObject buyer = AppHost.post("10001", "trade/order/v1/orderDetailQuery", "orderId=O20240101002");
        assertEquals("3", buyer.getAsJsonObject("data").getAsJsonObject("shopInfo").get("status").getAsString());
    }

    @Test
    public void aRefundAgreedFromTheAfterSaleListIsRefunded() throws Exception {
        Activity bench = workbench();
        tap(bench, "售后");
        Activity refunds = next(bench, "RefundOrderListActivity");
        assertTrue(AppHost.waitFor(() -> shows(refunds, "青白玉素面手镯"), 10000));
        tap(refunds, "同意退款");
        // Confirms the refund in the dialog; tap searches dialogs first.
        tap(refunds, "确定");
        assertToast(refunds, "操作成功");
        // Read back as seller 10002 by refund number; the status is compared with 6.
        JsonObject refund = AppHost.post("10002", "trade/orderMerchant/v1/orderRefundDetailForApp", "refundNo=R20240302001");
        assertEquals(6, refund.getAsJsonObject("data").get("refundStatus").getAsInt());
    }

    @Test
    public void aRunningShopCouponEndedByLongPressLeavesTheRunningList() {
        Activity coupons = open("10002", "/pages/shop/coupon/index");
        assertEquals("CouponActivity", coupons.getClass().getSimpleName());
        assertTrue(AppHost.waitFor(() -> shows(coupons, "满1000减100"), 10000));
        // the one page there is ends the list's paging instead of leaving it loading
        assertTrue(AppHost.visibleTexts(coupons).toString(), AppHost.waitFor(() -> shows(coupons, "No more data") && !shows(coupons, "Loading..."), 10000));
        // Climbs from the coupon's text to the nearest long-clickable ancestor, or to the root if
        // none is found.
        View row = AppHost.find(coupons.getWindow().getDecorView(), "满1000减100");
        while (!row.isLongClickable() && row.getParent() instanceof View) row = (View) row.getParent();
        row.performLongClick();
        tap(coupons, "确定");
        assertToast(coupons, "已结束发放");
        // The empty-list text shows that the only running coupon was removed.
        assertTrue(AppHost.waitFor(() -> shows(coupons, "暂无生效中优惠券"), 10000));
    }

    @Test
    public void theCouponListOpenedWithoutNetworkOffersARetryThatLoadsIt() {
        AppHost.phone();
        AppHost.signIn("10002");
        Activity main = AppHost.launch();
        AppHost.agree();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) main.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // The network is removed after launch but before the link, so the coupon list's first load
        // runs without one.
        shadowOf(cm).setActiveNetworkInfo(null); // the phone loses its network
        YRouter.getInstance().openUrl("https://whitelist.example/pages/shop/coupon/index");
        Activity coupons = arrive(main);
        assertTrue(AppHost.visibleTexts(coupons).toString(), AppHost.waitFor(() -> shows(coupons, "刷新重试"), 10000));

        // The network is restored before the retry tap, so the retry's load can succeed.
        shadowOf(cm).setActiveNetworkInfo(online);
        tap(coupons, "刷新重试");
        assertTrue(AppHost.visibleTexts(coupons).toString(), AppHost.waitFor(() -> shows(coupons, "满1000减100"), 10000));
    }

    @Test
    public void aFurtherPageOfCouponsThatFailsIsAskedForAgainByTheFootersRetry() {
        // Each coupon runs from now for 864000000 ms, that is 10 days.
        long now = System.currentTimeMillis();
        // Coupon i gets value i, so the tenth, "满100减10", has a value of 10.
        for (int i = 1; i <= 10; i++) { // ten newer coupons fill the first page; the seeded one is on the second
            AppHost.post("10002", "product/center/customer/coupon/shop/addShopCoupon", "{\"couponName\":\"满100减" + i
                    + "\",\"value\":" + i + ",\"thresholdValue\":100,\"number\":5,\"startDate\":" + now + ",\"endDate\":" + (now + 864000000L) + "}");
        }
        Activity coupons = open("10002", "/pages/shop/coupon/index");
        // Waiting for "满100减10" shows the first page has loaded.
        assertTrue(AppHost.waitFor(() -> shows(coupons, "满100减10"), 10000));
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) coupons.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null); // the phone loses its network as the user scrolls down
        RecyclerView list = coupons.findViewById(com.mirero.jade.ui.R.id.recycler);
        // Position 10 is past the ten coupons, i.e. the list's footer, whose load-more failure
        // text is waited for.
        list.scrollToPosition(10);
        // Each poll scrolls again and draws the list, so the footer is laid out and its text
        // becomes visible.
        assertTrue(AppHost.visibleTexts(coupons).toString(), AppHost.waitFor(() -> { list.scrollToPosition(10); AppHost.drawn(list); return shows(coupons, "load more failed"); }, 10000));

        shadowOf(cm).setActiveNetworkInfo(online);
        // Tapping the footer's failure text asks for the second page again, now with the network
        // back.
        tap(coupons, "load more failed");
        assertTrue(AppHost.visibleTexts(coupons).toString(), AppHost.waitFor(() -> { list.scrollToPosition(10); AppHost.drawn(list); return shows(coupons, "满1000减100"); }, 10000));
    }

    @Test
    public void theSaleAddressAskedForBeforePublishingIsSavedAndPublishingOpens() {
        Activity bench = workbench();
        // With no sale address saved, publishing is expected to show a prompt whose 去填写 opens the
        // address page.
        AppHost.tap(bench.findViewById(com.mirero.jade.seller.R.id.btnPublish));
        tap(bench, "去填写");
        Activity address = next(bench, "ShopAddressActivity");
        ((EditText) address.findViewById(com.mirero.jade.seller.R.id.receiverEt)).setText("翠微");
        ((EditText) address.findViewById(com.mirero.jade.seller.R.id.receiverPhoneEt)).setText("13800000002");
        ((EditText) address.findViewById(com.mirero.jade.seller.R.id.addressEt)).setText("观前街1号");
        // The region picker is walked down its levels by text: 北京市, then 市辖区, then 东城区.
        tap(address, "所在地区");
        tap(address, "北京市"); // the picker's first rows: the whole country's regions are listed
        tap(address, "市辖区");
        tap(address, "东城区");
        tap(address, "保存");
        assertTrue(AppHost.waitFor(address::isFinishing, 10000));

        // The condition is never met, so this only lets 1 s pass before publishing is tapped
        // again.
        AppHost.waitFor(() -> false, 1000);
        AppHost.tap(bench.findViewById(com.mirero.jade.seller.R.id.btnPublish));
        AppHost.waitFor(() -> false, 500);
        // Publishing must now open without the address prompt.
        assertFalse(AppHost.visibleTexts(bench).toString(), AppHost.visibleTexts(bench).contains("去填写"));
        next(bench, "GoodPubInfoActivity");
        // Also checks that the latest dialog, if it is still showing, holds no 去填写.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去填写") != null);
    }

    @Test
    public void aSettlementAccountSavedFromTheShopInfoShowsInItsRow() {
        Activity info = open("10002", "/pages/shop/info/index");
        assertEquals("ShopEditActivity", info.getClass().getSimpleName());
        assertTrue(AppHost.waitFor(() -> shows(info, "个体户店铺"), 10000));
        tap(info, "收款账户");
        Activity bind = next(info, "BindAccountActivity");
        ((EditText) bind.findViewById(com.mirero.jade.seller.R.id.accountNameEt)).setText("翠微");
        ((EditText) bind.findViewById(com.mirero.jade.seller.R.id.accountCardEt)).setText("320508199001011234");
        ((EditText) bind.findViewById(com.mirero.jade.seller.R.id.accountNoEt)).setText("13800000002");
        ((CheckBox) bind.findViewById(com.mirero.jade.seller.R.id.checkBox)).setChecked(true);
        // Saves the account after the agreement box is ticked.
        AppHost.tap(bind.findViewById(com.mirero.jade.seller.R.id.saveAccountTv));
        assertToast(bind, "绑定成功");
        // The shop info row shows the account masked: 13800000002 keeps its first three and last
        // four digits, giving 138****0002.
        assertTrue(AppHost.visibleTexts(info).toString(), AppHost.waitFor(() -> shows(info, "支付宝 138****0002"), 10000));
    }

    @Test
    public void aDraftPublishedFromTheWorkbenchShowsToBuyers() throws Exception {
        // A sale address is saved first, so publishing is not stopped by the address prompt seen
        // in the earlier test.
        AppHost.post("10002", "product/center/customer/shop/saleAddress", "{\"name\":\"翠微\",\"phone\":\"13800000002\",\"region\":\"江苏省苏州市姑苏区\","
                + "\"returnAddress\":\"观前街1号\",\"regionCode\":[\"320000\",\"320500\",\"320508\"]}");
        Activity bench = workbench();
        tap(bench, "草稿箱");
        Activity drafts = next(bench, "DraftListActivity");
        assertTrue(lists(drafts), AppHost.waitFor(() -> shows(drafts, "白玉籽料手把件（草稿）"), 10000));
        tap(drafts, "编辑");
        Activity info = next(drafts, "GoodPubInfoActivity");
        assertTrue(AppHost.waitFor(() -> shows(info, "白玉籽料手把件"), 10000));
        AppHost.tap(info.findViewById(com.mirero.jade.seller.R.id.pubNextTv));
        Activity spec = next(info, "GoodPubSkuActivity");
        EditText price = spec.findViewById(com.mirero.jade.seller.R.id.singlePriceEt);
        String drafted = price.getText().toString();
        // Checked with startsWith so a formatted price such as "1680.00" also passes.
        assertTrue(drafted.startsWith("1680"));
        // a price pasted with two points is refused; the field keeps the draft's
        ((android.content.ClipboardManager) spec.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(android.content.ClipData.newPlainText("price", "12.5.0"));
        // Pasting through the context menu sends "12.5.0" through the field's own input handling,
        // as a user's paste would.
        price.onTextContextMenuItem(android.R.id.paste);
        assertEquals(drafted, price.getText().toString());
        EditText freight = spec.findViewById(com.mirero.jade.seller.R.id.goodExpressEt);
        // Freight is set only when the draft left it empty.
        if (freight.getText().toString().isEmpty()) freight.setText("0");
        AppHost.tap(spec.findViewById(com.mirero.jade.seller.R.id.pubConfirmTv));
        Activity result = next(spec, "GoodPubResultActivity");
        // The new product's number arrives in the result page's goodCode extra. It is used to read
        // the product as buyer 10001.
        String productNo = result.getIntent().getStringExtra("goodCode");

        JsonObject detail = AppHost.post("10001", "product/center/product/detail/getProductDetailInfo", "productNo=" + productNo);
        assertTrue(detail.toString(), detail.get("success").getAsBoolean() && detail.toString().contains("白玉籽料手把件"));
    }

    @Test
    public void aSupplierProductIsRefusedBelowItsSupplyPriceThenPublished() throws Exception {
        // Opens the supplier product page for supply product 7001, with a supply price the next
        // steps test against.
        Activity pub = open("10002", "/supplier/pages/native/publishProduct?supplyProductId=7001");
        assertEquals("ProviderGoodActivity", pub.getClass().getSimpleName());
        assertTrue(AppHost.waitFor(() -> shows(pub, "和田玉青花籽料手串"), 10000));
        EditText price = pub.findViewById(com.mirero.jade.seller.R.id.singlePriceEt);
        EditText freight = pub.findViewById(com.mirero.jade.seller.R.id.goodExpressEt);
        freight.setText("0");
        price.setText("500");
        AppHost.tap(pub.findViewById(com.mirero.jade.seller.R.id.confirmPubTv));
        // A price of 500 is refused with a toast; 1280 is then accepted and published.
        assertToast(pub, "不能小于供货价");

        price.setText("1280");
        AppHost.tap(pub.findViewById(com.mirero.jade.seller.R.id.confirmPubTv));
        Activity result = next(pub, "GoodPubResultActivity");
        JsonObject detail = AppHost.post("10001", "product/center/product/detail/getProductDetailInfo", "productNo=" + result.getIntent().getStringExtra("goodCode"));
        assertTrue(detail.toString(), detail.toString().contains("和田玉青花籽料手串"));
    }
    /** The phone's media library: one picture, answered to any query with the columns asked for. */
    public static class OnePictureLibrary extends android.content.ContentProvider {
        /**
         * Set by the test before registration and read on every query. Being static, it reaches
         * whatever provider instance Robolectric creates.
         */
        static File picture;

        @Override public boolean onCreate() { return true; }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // A single row of MediaStore-style columns, whose width and height match the 64x48
            // image the test writes.
            java.util.Map<String, Object> row = new java.util.HashMap<>();
            row.put("_id", 1L); row.put("_data", picture.getPath()); row.put("mime_type", "image/png"); row.put("media_type", 1);
            row.put("width", 64); row.put("height", 48); row.put("duration", 0L); row.put("_size", picture.length());
            row.put("bucket_id", 1L); row.put("bucket_display_name", "Camera"); row.put("_display_name", picture.getName());
            row.put("date_added", 1L); row.put("orientation", 0); row.put("count", 1);
            // With no projection every key is returned. A column missing from the map gets null,
            // e.g. a projection of {"_id", "title"} gives the row {1, null}.
            String[] columns = projection != null ? projection : row.keySet().toArray(new String[0]);
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(columns);
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) values[i] = row.get(columns[i]);
            cursor.addRow(values);
            return cursor;
        }

        /**
         * Every URI is reported as a PNG.
         */
        @Override public String getType(android.net.Uri uri) { return "image/png"; }
        /**
         * insert, delete and update change nothing and report nothing done.
         */
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1280dp")
    public void aNewProductWithPhotosPickedInThePictureSelectorIsPublishedFromTheWorkbenchForBuyers() throws Exception {
        // The sale address is saved first, so publishing opens straight away.
        AppHost.post("10002", "product/center/customer/shop/saleAddress", "{\"name\":\"翠微\",\"phone\":\"13800000002\",\"region\":\"江苏省苏州市姑苏区\","
                + "\"returnAddress\":\"观前街1号\",\"regionCode\":[\"320000\",\"320500\",\"320508\"]}");
        // A 64x48 PNG is written under the external storage's camera folder, with one pixel
        // coloured.
        File picture = new File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Camera/jade.png");
        picture.getParentFile().mkdirs();
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        image.setRGB(10, 10, 0x2E8B57);
        javax.imageio.ImageIO.write(image, "png", picture);
        // The picture is set before the provider is registered, so the first query already has it.
        OnePictureLibrary.picture = picture;
        // Registered under the "media" authority, so MediaStore queries the selector makes reach
        // OnePictureLibrary.
        org.robolectric.Robolectric.setupContentProvider(OnePictureLibrary.class, "media");
        // Storage permissions are granted up front, so the picker opens without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Activity bench = workbench();
        AppHost.tap(bench.findViewById(com.mirero.jade.seller.R.id.btnPublish));
        Activity info = next(bench, "GoodPubInfoActivity");
        androidx.recyclerview.widget.RecyclerView grid = info.findViewById(com.mirero.jade.seller.R.id.recyclerView);
        // Tile 0 of the media grid is the add-a-picture tile that pickPhoto taps.
        assertTrue(lists(info), AppHost.waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null, 5000));
        com.mirero.jade.seller.publish.adapter.GoodMediaAdapter media = (com.mirero.jade.seller.publish.adapter.GoodMediaAdapter) grid.getAdapter();
        Activity picker = pickPhoto(info, grid);
        // After one pick the adapter holds 3 entries, the photo at index 2; two more picks raise
        // this to 4 and then 5.
        assertTrue(lists(info), AppHost.waitFor(() -> media.getData().size() == 3, 10000));
        com.mirero.jade.seller.publish.bean.GoodMediaBean photo = media.getData().get(2);
        assertEquals(3, photo.getTypeClass());
        assertTrue(picker.isFinishing());
        // The bytes uploaded under the photo's key must equal the file's bytes.
        assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(picture.toPath()), AppHost.backend().uploaded(photo.getKey())));
        AppHost.waitFor(() -> grid.findViewHolderForAdapterPosition(2) != null, 2000);
        View tile = grid.findViewHolderForAdapterPosition(2).itemView;
        // The first picked photo's tile is numbered "1" and shows its image.
        assertEquals("1", ((TextView) tile.findViewById(com.mirero.jade.seller.R.id.numberPicTv)).getText().toString());
        assertTrue(tile.findViewById(com.mirero.jade.seller.R.id.goodPicIv).isShown());

        // two more photos (three at least), a name, a description and a category of the shop's own, then the price
        pickPhoto(info, grid);
        assertTrue(AppHost.waitFor(() -> media.getData().size() == 4, 10000));
        pickPhoto(info, grid);
        assertTrue(AppHost.waitFor(() -> media.getData().size() == 5, 10000));
        ((EditText) info.findViewById(com.mirero.jade.seller.R.id.goodNameEt)).setText("和田玉福豆挂件");
        ((EditText) info.findViewById(com.mirero.jade.seller.R.id.goodDescEt)).setText("籽料福豆，长28mm。");
        AppHost.tap(info.findViewById(com.mirero.jade.seller.R.id.chooseClassView));
        androidx.fragment.app.FragmentManager fm = ((androidx.fragment.app.FragmentActivity) info).getSupportFragmentManager();
        // Waits for the category fragment and for its 挂件 entry before confirming.
        assertTrue(toast(), AppHost.waitFor(() -> fm.findFragmentByTag("GoodClassFragment") != null
                && AppHost.find(fm.findFragmentByTag("GoodClassFragment").requireView(), "挂件") != null, 10000));
        AppHost.tap(fm.findFragmentByTag("GoodClassFragment").requireView().findViewById(com.mirero.jade.seller.R.id.confirmClassTv));
        // The form then shows the category path from the confirmed selection.
        assertTrue(AppHost.waitFor(() -> shows(info, "和田玉 · 手镯 · 手镯"), 5000));
        AppHost.tap(info.findViewById(com.mirero.jade.seller.R.id.fixedPriceRb));
        AppHost.tap(info.findViewById(com.mirero.jade.seller.R.id.pubNextTv));
        Activity spec = next(info, "GoodPubSkuActivity");
        ((EditText) spec.findViewById(com.mirero.jade.seller.R.id.singlePriceEt)).setText("880");
        ((EditText) spec.findViewById(com.mirero.jade.seller.R.id.goodExpressEt)).setText("15");
        AppHost.tap(spec.findViewById(com.mirero.jade.seller.R.id.pubConfirmTv));
        Activity result = next(spec, "GoodPubResultActivity");
        JsonObject detail = AppHost.post("10001", "product/center/product/detail/getProductDetailInfo", "productNo=" + result.getIntent().getStringExtra("goodCode"));
        assertTrue(detail.toString(), detail.toString().contains("和田玉福豆挂件") && detail.toString().contains("翠微山房"));

        // the product's page shows its three photos and its freight
        YRouter.getInstance().openUrl("https://whitelist.example/packageProduct/pages/fixedPrice/index?productNo=" + result.getIntent().getStringExtra("goodCode"));
        Activity page = next(result, "GoodsDetailActivity");
        assertTrue(AppHost.visibleTexts(page).toString(), AppHost.waitFor(() -> shows(page, "和田玉福豆挂件") && shows(page, "1 / 3") && shows(page, "快递 ¥15.00"), 10000));
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) page.findViewById(com.mirero.jade.ecbase.R.id.viewPager)).getAdapter().getCount());
    }

    /** Taps the add-a-picture tile and picks the library's picture; returns the picker. */
    private static Activity pickPhoto(Activity info, androidx.recyclerview.widget.RecyclerView grid) {
        // the picker opens once in 0.8 s (of the clock on the wall); the grid lays its tiles out again after an upload
        AppHost.waitFor(() -> false, 900);
        // Each poll idles the main looper 20 ms, then requires no pending adapter updates and a
        // laid-out tile 0 before tapping it.
        assertTrue(AppHost.waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return !grid.hasPendingAdapterUpdates() && grid.findViewHolderForAdapterPosition(0) != null;
        }, 5000));
        AppHost.tap(grid.findViewHolderForAdapterPosition(0).itemView);
        Activity picker = next(info, "PictureSelectorWeChatStyleActivity");
        androidx.recyclerview.widget.RecyclerView album = picker.findViewById(com.luck.picture.lib.R.id.picture_recycler);
        // Waits for the album's item at position 1, whose check box is ticked, and picture_right
        // confirms the choice.
        assertTrue(AppHost.waitFor(() -> album.findViewHolderForAdapterPosition(1) != null, 10000));
        AppHost.tap(album.findViewHolderForAdapterPosition(1).itemView.findViewById(com.luck.picture.lib.R.id.btnCheck));
        AppHost.tap(picker.findViewById(com.luck.picture.lib.R.id.picture_right));
        // The picker is returned so the caller can check that it finished after the pick.
        return picker;
    }
}
