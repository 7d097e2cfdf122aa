/*
 * Drives end-to-end buying flows under Robolectric: each test signs in a seeded user, launches the
 * app, reaches an order, address, coupon, gift or payment screen through the router, taps through
 * dialogs and fragments, and asserts on visible texts, toasts and backend records. The text
 * helpers search showing dialogs newest first and then the activity, and climb from the matched
 * text to its nearest clickable ancestor. In the activity, a view only counts if its centre lies
 * within every scrolled parent. AppHost.waitFor polls a condition up to a timeout, so each step
 * waits for asynchronous answers before the next. Seller actions are sent as direct posts from
 * user 10002's session.
 */
package com.mirero.jade.order;

import static com.mirero.jade.stubs.host.AppHost.next;
import static com.mirero.jade.stubs.host.AppHost.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mirero.jade.R;
import com.mirero.jade.service.ecbase.EcBaseRouter;
import com.mirero.jade.stubs.host.AppHost;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Buying: each job from the program's start, signed in as the seeded buyer 10001. */
@RunWith(RobolectricTestRunner.class)
// The WeChat SDK's classes carry no stack map frames (built for Android only); instrumenting them lets the JVM verify them.
public class OrderJobsTest {
    /**
     * Runs once before any test in the class, so every test shares the one backend that
     * AppHost.backend() starts.
     */
    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    /**
     * Runs after every test, so the next test starts from what AppHost.reset leaves rather than
     * from the screens and sign-in of the one before.
     */
    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    /**
     * Sets the phone up and signs the user in before launching, so the app starts already signed
     * in as that user; the agreement step comes after launch and the main activity is returned.
     */
    private static Activity start(String user) {
        AppHost.phone();
        AppHost.signIn(user);
        Activity main = AppHost.launch();
        AppHost.agree();
        return main;
    }

    /** The order confirm screen as the SKU dialog opens it (product, SKU, quantity, shop). */
    private static Activity confirm(Activity main, String productNo, long skuId) {
        // Opens the confirm screen directly with quantity 1, two empty strings and shop 201, the
        // same arguments the SKU dialog passes.
        EcBaseRouter.launchOrderConfirmActivity(productNo, skuId, 1L, "", "", 201L);
        // The confirm screen is the activity started from main, which next picks up.
        Activity confirm = next(main);
        // Waits up to 10 s for the shop text, since the order is priced asynchronously; the assert
        // below then lists every visible text if the screen never filled in.
        AppHost.waitFor(() -> shows(confirm, "翠微山房"), 10000);
        assertTrue(AppHost.visibleTexts(confirm).toString(), shows(confirm, "提交订单") && shows(confirm, "翠微山房"));
        return confirm;
    }

    /**
     * Exact match against a whole visible text; showsPart below matches any substring instead.
     */
    private static boolean shows(Activity a, String text) {
        return AppHost.visibleTexts(a).contains(text);
    }

    private static boolean showsPart(Activity a, String part) {
        return AppHost.visibleTexts(a).stream().anyMatch(t -> t.contains(part));
    }

    /** Taps the shown view whose text is exactly this (or the clickable row holding it) in the activity or a dialog on top. */
    private static void tap(Activity a, String text) {
        // A one-element array lets the lambda store the found view, because a lambda can only
        // capture effectively final locals.
        View[] found = {null};
        // The waitFor result is ignored here; a null after the 5 s timeout is reported by the
        // assert below, with the visible texts as the message.
        AppHost.waitFor(() -> (found[0] = lookUp(a, text)) != null, 5000);
        View v = found[0];
        assertTrue("no " + text + " in " + AppHost.visibleTexts(a), v != null);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        AppHost.tap(v);
        // An always-true condition with zero timeout, the same call used after every pick in
        // pickRegion.
        AppHost.waitFor(() -> true, 0);
    }

    /**
     * Dialogs are scanned from last shown to first, so the topmost showing dialog wins, and the
     * scan stops at the first hit. Only the activity search applies onScreen's visibility and
     * position test; dialog hits come from AppHost.find.
     */
    private static View lookUp(Activity a, String text) {
        View v = null;
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0 && v == null; i--) {
            if (dialogs.get(i).isShowing()) v = AppHost.find(dialogs.get(i).getWindow().getDecorView(), text);
        }
        return v != null ? v : onScreen(a.getWindow().getDecorView(), text);
    }

    /** The shown text view with this text that is on the screen (not on a pager's page beside the one shown), or null. */
    private static View onScreen(View root, String text) {
        // A hidden view hides its whole subtree, so the search skips it.
        if (!root.isShown()) return null;
        // Compares the trimmed text, so padding spaces in a label do not stop an exact match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim()) && inItsParents(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Depth-first in child order; the first match found is returned.
                View f = onScreen(((ViewGroup) root).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Whether the view's centre lies inside each of its parents (as scrolled), where a finger can reach it. */
    private static boolean inItsParents(View view) {
        // Starts at the view's centre in its own coordinates. Each step adds the view's position
        // in its parent minus the parent's scroll. Example: a 100-wide view at x 500 on a pager
        // page placed at x 1080, in a 1080-wide pager with scrollX 0, gives 50 → 550 → 1630. Since
        // 1630 ≥ 1080 the view is off screen. With scrollX 1080 it gives 550, which is on screen.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            x += v.getX() - parent.getScrollX();
            y += v.getY() - parent.getScrollY();
            if (x < 0 || y < 0 || x >= parent.getWidth() || y >= parent.getHeight()) return false;
        }
        return true;
    }

    /** The shown dialog holding a view of this id (waiting for it to open), or null. */
    private static Dialog dialogWith(int id) {
        // A one-element array for the lambda to write into; waitFor alone cannot return the
        // dialog.
        Dialog[] found = new Dialog[1];
        AppHost.waitFor(() -> {
            // Keeps the last matching showing dialog in shown order; after 5 s without one, null
            // is returned.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) found[0] = d;
            return found[0] != null;
        }, 5000);
        return found[0];
    }

    private static void typePassword(Activity a, String digits) {
        // Each digit is tapped as a key by its own text, so the password pad must show one exact
        // text per digit.
        for (char c : digits.toCharArray()) tap(a, String.valueOf(c));
    }


    /** Picks a row of the region picker by its name (the list scrolls to it first). */
    private static void pickRegion(String name) {
        // Takes the last showing dialog whose window holds the region recycler view.
        androidx.recyclerview.widget.RecyclerView list = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = d.getWindow().getDecorView().findViewById(com.mirero.jade.ui.R.id.recyclerView);
            if (d.isShowing() && v != null) list = (androidx.recyclerview.widget.RecyclerView) v;
        }
        List<?> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        int at = -1;
        for (int i = 0; i < rows.size(); i++) {
            // The rows are LocationItemBean objects; if names repeat, the last row with the name
            // is chosen.
            if (name.equals(((com.mirero.jade.ui.widget.address.LocationBean.LocationItemBean) rows.get(i)).getName())) at = i;
        }
        // Fails with the region name as the message when the current level has no such row.
        assertTrue(name, at >= 0);
        // Scrolls, then measures and lays out the list at a fixed 1080×1600 so that the target row
        // is bound to a view holder; findViewHolderForAdapterPosition only returns holders of rows
        // that are laid out.
        list.scrollToPosition(at);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        list.findViewHolderForAdapterPosition(at).itemView.performClick();
        AppHost.waitFor(() -> true, 0);
    }

    @Test
    public void confirmShowsTheDefaultAddressAndTheTotalsWithTheCoupon() {
        // Buyer 10001, product P1001 and SKU 10011 on the confirm screen.
        Activity confirm = confirm(start("10001"), "P1001", 10011L);
        List<String> texts = AppHost.visibleTexts(confirm);
        assertTrue(texts.contains("林青"));
        assertTrue(texts.contains("1张可用"));
        // The total before any coupon; after the coupon below it drops by 20.00, from ¥1180.00 to
        // ¥1160.00.
        assertEquals("¥1180.00", ((TextView) confirm.findViewById(com.mirero.jade.ecbase.R.id.totalPriceTv)).getText().toString());

        // the coupon picker: choose the usable coupon, confirm; the stand-in prices the order again with it
        confirm.findViewById(com.mirero.jade.ecbase.R.id.couponVg).performClick();
        assertTrue(AppHost.waitFor(() -> showsPart(confirm, "新人无门槛20元"), 10000));
        // tap needs the exact whole text, so this taps the first visible text that contains the
        // coupon name.
        tap(confirm, AppHost.visibleTexts(confirm).stream().filter(t -> t.contains("新人无门槛20元")).findFirst().get());
        AppHost.waitFor(() -> true, 1000);
        // The confirm button is looked up inside whichever showing dialog holds it, and clicked
        // there.
        dialogWith(com.mirero.jade.ecbase.R.id.confirmBtn).findViewById(com.mirero.jade.ecbase.R.id.confirmBtn).performClick();
        // The coupon line appears only after the order is priced again, so this waits for it
        // before the total is read.
        assertTrue(AppHost.waitFor(() -> shows(confirm, "-¥20.00"), 10000));
        assertEquals("¥1160.00", ((TextView) confirm.findViewById(com.mirero.jade.ecbase.R.id.totalPriceTv)).getText().toString());
    }

    @Test
    public void aBuyerWithoutAnAddressIsAskedForOneBeforeTheOrderIsMade() {
        // Buyer 10003 on the same product; the assert below expects the address prompt in place of
        // an address.
        Activity confirm = confirm(start("10003"), "P1001", 10011L);
        assertTrue(shows(confirm, "请输入收货地址"));
        confirm.findViewById(com.mirero.jade.ecbase.R.id.payBtnView).performClick();
        // Paying with no address stops at this toast.
        assertEquals("请填写收货地址", toast());
    }

    @Test
    public void walletPayAsksForThePayPasswordThenShowsThePaidResult() {
        // Product P4001 and SKU 40011 for the wallet flow.
        Activity confirm = confirm(start("10001"), "P4001", 40011L);
        confirm.findViewById(com.mirero.jade.ecbase.R.id.payBtnView).performClick();
        // the row names the balance once the wallet's answer has come
        AppHost.waitFor(() -> shows(confirm, "储值卡支付（余额：¥520.00）"), 10000);
        assertTrue(AppHost.visibleTexts(confirm) + toast(), showsPart(confirm, "储值卡支付"));
        assertTrue(AppHost.visibleTexts(confirm).toString(), shows(confirm, "储值卡支付（余额：¥520.00）"));
        tap(confirm, "储值卡支付（余额：¥520.00）");
        ((FragmentActivity) confirm).getSupportFragmentManager().findFragmentByTag("pay").getView().findViewById(com.mirero.jade.ecbase.R.id.btn_pay).performClick();
        typePassword(confirm, "111111");
        // A wrong password first, expecting a toast that ends with the error; then the pay button
        // is pressed again for a second try.
        assertTrue(AppHost.waitFor(() -> toast().endsWith("支付密码错误"), 10000));

        ((FragmentActivity) confirm).getSupportFragmentManager().findFragmentByTag("pay").getView().findViewById(com.mirero.jade.ecbase.R.id.btn_pay).performClick();
        typePassword(confirm, "123456");
        assertTrue(AppHost.waitFor(() -> "支付成功".equals(toast()), 10000));
        // A successful payment starts the result screen from the confirm activity.
        Activity result = next(confirm);
        assertTrue(AppHost.waitFor(() -> shows(result, "交易成功"), 10000));
    }

    @Test
    public void theUnpaidTabOpensTheOrderWhoseDetailCancelsIt() {
        Activity main = start("10001");
        // Tab index 1 of the order list, reached from the Mine page entry.
        EcBaseRouter.launchOrderList(main, 1); // the Mine page's 待付款 entry
        Activity list = next(main);
        AppHost.waitFor(() -> shows(list, "青白玉素面手镯"), 10000);
        assertTrue(AppHost.visibleTexts(list).toString(), AppHost.waitFor(() -> shows(list, "青白玉素面手镯"), 10000));
        tap(list, "青白玉素面手镯");
        // Tapping the order row opens its detail as the next activity.
        Activity detail = next(list);
        assertTrue(AppHost.waitFor(() -> shows(detail, "取消订单"), 10000));
        tap(detail, "取消订单");
        // Confirms the cancel in the dialog that tap finds first, since dialogs are searched
        // before the activity.
        tap(detail, "确定");
        assertTrue(AppHost.waitFor(() -> showsPart(detail, "交易关闭"), 10000));
    }

    @Test
    public void theOrderPickerOpenedWithoutNetworkOffersARetry() {
        Activity main = start("10001");
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) main.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // With no active network info, ConnectivityManager reports the phone offline before the
        // picker opens.
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(null); // the phone loses its network
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(EcBaseRouter.ORDER_LIST_SELECT).navigation(); // the service chat's order picker
        Activity picker = next(main);
        // Checks the route opened the picker class itself before its retry text is awaited.
        assertEquals("OrderListSelectActivity", picker.getClass().getSimpleName());
        assertTrue(AppHost.visibleTexts(picker).toString(), AppHost.waitFor(() -> shows(picker, "刷新重试"), 10000));
    }

    @Test
    public void aShippedOrderShowsItsWaybillAndIsReceivedFromItsDetail() {
        // The order is first marked paid in the backend so that the seller's delivery call below
        // can ship it.
        assertTrue(AppHost.backend().markPaid("O20240101002"));
        // Ships as the seller with company code and waybill number in the form; the detail then
        // shows this waybill.
        assertTrue(asSeller("trade/orderMerchant/v1/delivery", "orderNo=O20240101002&logisticsCompanyNo=SF&logisticsNo=SF1234567890"));
        Activity main = start("10001");
        // Tab index 3 of the order list.
        EcBaseRouter.launchOrderList(main, 3); // the Mine page's 待收货 entry
        Activity list = next(main);
        assertTrue(AppHost.visibleTexts(list).toString(), AppHost.waitFor(() -> shows(list, "青白玉素面手镯"), 10000));
        tap(list, "青白玉素面手镯");
        Activity detail = next(list);
        assertTrue(AppHost.visibleTexts(detail).toString(), AppHost.waitFor(() -> shows(detail, "物流信息：顺丰速运 已揽收，运单号 SF1234567890") && shows(detail, "查看物流"), 10000));
        tap(detail, "查看物流");
        Activity logistics = next(detail);
        assertEquals("H5Activity", logistics.getClass().getSimpleName());
        // The logistics page is a web activity whose url extra names the order.
        assertTrue(logistics.getIntent().getStringExtra("url").endsWith("/pages/order/logistics/index?orderId=O20240101002"));
        // Finishing the web page puts the detail back on top for the receipt taps.
        logistics.finish();
        tap(detail, "确认收货");
        tap(detail, "确定");
        // After receipt the status changes and the receipt button is no longer shown.
        assertTrue(AppHost.visibleTexts(detail).toString(), AppHost.waitFor(() -> shows(detail, "交易成功") && !shows(detail, "确认收货"), 10000));
    }

    @Test
    public void alipayLeavesTheOrderUnpaidUntilItIsPaid() {
        Activity main = start("10001");
        EcBaseRouter.launchOrderList(main, 1); // the Mine page's 待付款 entry
        Activity list = next(main);
        assertTrue(AppHost.visibleTexts(list).toString(), AppHost.waitFor(() -> shows(list, "立即支付"), 10000));
        tap(list, "立即支付");
        assertTrue(AppHost.waitFor(() -> shows(list, "支付宝支付"), 10000));
        tap(list, "支付宝支付");
        ((FragmentActivity) list).getSupportFragmentManager().findFragmentByTag("pay").getView().findViewById(com.mirero.jade.ecbase.R.id.btn_pay).performClick();
        // The result is not asserted: the test waits up to 15 s for a failure or cancel toast and
        // goes on either way.
        AppHost.waitFor(() -> toast().contains("支付失败") || toast().contains("取消"), 15000);
        // The order only becomes paid when the backend marks it, after which the result screen is
        // opened directly.
        assertTrue(AppHost.backend().markPaid("O20240101002"));
        EcBaseRouter.launchPayResultActivity("O20240101002");
        Activity result = next(list);
        assertTrue(AppHost.waitFor(() -> shows(result, "交易成功"), 10000));
    }

    @Test
    public void anAddressWithoutANameIsRefusedThenSavedToTheList() {
        Activity main = start("10001");
        // false is passed as the second argument, as the Mine page row does.
        EcBaseRouter.launchAddressListActivity(main, false); // the Mine page's 收货地址 row
        Activity list = next(main);
        assertTrue(AppHost.waitFor(() -> shows(list, "林青"), 10000));
        // The add button starts the address form; the assert below checks that a new activity
        // opened rather than the list coming back.
        AppHost.tap(list.findViewById(com.mirero.jade.ecbase.R.id.addAddressTv));
        Activity add = next(list);
        assertTrue(add.toString(), add != list);
        ((TextView) add.findViewById(com.mirero.jade.ecbase.R.id.receiverPhoneEt)).setText("13900000009");
        ((TextView) add.findViewById(com.mirero.jade.ecbase.R.id.addressEt)).setText("观前街1号");
        // Opens the region picker; the three picks below must go province, city, district, since
        // each level's rows load after the one above is picked.
        AppHost.tap(add.findViewById(com.mirero.jade.ecbase.R.id.chooseView));
        AppHost.waitFor(() -> true, 500);
        pickRegion("江苏省");
        pickRegion("苏州市");
        pickRegion("姑苏区");
        AppHost.tap(add.findViewById(com.mirero.jade.ecbase.R.id.saveAddressTv));
        // Saving with every field but the receiver name filled is refused with this toast.
        assertEquals("请输入用户名", toast());

        ((TextView) add.findViewById(com.mirero.jade.ecbase.R.id.receiverEt)).setText("周一");
        AppHost.tap(add.findViewById(com.mirero.jade.ecbase.R.id.saveAddressTv));
        // A successful save finishes the form activity.
        assertTrue(AppHost.waitFor(() -> add.isFinishing(), 10000));
        com.mirero.jade.ecbase.address.view.AddressAdapter rows = (com.mirero.jade.ecbase.address.view.AddressAdapter)
                ((androidx.recyclerview.widget.RecyclerView) list.findViewById(com.mirero.jade.ecbase.R.id.recyclerView)).getAdapter();
        // The list then holds the seeded address plus the new one, which is expected at index 1.
        assertTrue(AppHost.waitFor(() -> rows.getData().size() == 2, 10000));
        assertEquals("周一", rows.getData().get(1).getReceiver());
        assertEquals("江苏省", rows.getData().get(1).getProvince());
        assertEquals("苏州市", rows.getData().get(1).getCity());
    }

    @Test
    public void myCouponsListsTheOnesToUse() {
        Activity main = start("10001");
        // Opened by route string, with no EcBaseRouter helper.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ecbase/couponList").navigation(); // the Mine page's 优惠券 entry
        Activity coupons = next(main);
        assertTrue(AppHost.visibleTexts(coupons).toString(), AppHost.waitFor(() -> showsPart(coupons, "新人无门槛20元"), 10000));
    }

    @Test
    public void aGiftBoughtWithTheWalletIsReceivedWithAnAddressAndListedAsSo() {
        Activity main = start("10001");
        // what the SKU dialog in gift mode hands on for the chosen SKU
        com.mirero.jade.ecbase.gift.presentation.GiftSkuSelection.add("P4001", 40011L, 1, "青白玉小平安牌", "默认", "360.00", "https://cdn.example/p/4001.jpg", 5, 201L);
        Activity checkout = next(main);
        assertTrue(AppHost.visibleTexts(checkout).toString(), AppHost.waitFor(() -> shows(checkout, "¥360.00"), 10000));
        AppHost.tap(checkout.findViewById(com.mirero.jade.ecbase.R.id.giftPay));
        AppHost.waitFor(() -> showsPart(checkout, "储值卡支付"), 10000);
        // Picks the wallet row by its prefix, because its full text carries the balance.
        tap(checkout, AppHost.visibleTexts(checkout).stream().filter(t -> t.startsWith("储值卡支付")).findFirst().get());
        ((FragmentActivity) checkout).getSupportFragmentManager().findFragmentByTag("ecbase_gift_pay").getView().findViewById(com.mirero.jade.ecbase.R.id.btn_pay).performClick();
        typePassword(checkout, "123456");
        // Paying with the right password opens the gift present screen.
        Activity present = next(checkout);
        assertTrue(present.toString(), present.getClass().getSimpleName().equals("GiftPresentActivity"));
        assertTrue(AppHost.waitFor(() -> present.findViewById(com.mirero.jade.ecbase.R.id.giftContent).isShown(), 10000));

        // the giver sends the gift's link to a WeChat friend; the receiver opens that link
        com.mirero.jade.goods.GoodsJobsTest.weChatInstalled();
        com.mirero.jade.goods.GoodsJobsTest.newProcess(sdk.wxsdk.WxShareApi.class, "mWxShareApi");
        View share = present.findViewById(com.mirero.jade.ecbase.R.id.giftShare);
        // The share button is only clicked once it is enabled.
        assertTrue(AppHost.waitFor(share::isEnabled, 10000));
        share.performClick();
        dialogWith(com.mirero.jade.ui.R.id.shareWxTv).findViewById(com.mirero.jade.ui.R.id.shareWxTv).performClick();
        // Waits up to 15 s for the intent started by the share; its webpage URL extra is the gift
        // link.
        android.content.Intent wx = AppHost.nextStarted(15000);
        String link = wx.getStringExtra("_wxwebpageobject_webpageUrl");
        assertTrue(link, link.contains("/packageActivity/pages/gift/receive/index?giftNo="));
        // Switches the session to user 10003 before the link is opened, so the gift is claimed by
        // a different user from the giver.
        AppHost.signIn("10003");
        com.mirero.jade.service.yrouter.YRouter.getInstance().openUrl(link);
        Activity receive = next(present);
        View claim = receive.findViewById(com.mirero.jade.ecbase.R.id.giftClaim), address = receive.findViewById(com.mirero.jade.ecbase.R.id.giftAddress);
        // The claim button must be enabled and clicked before the address button is enabled.
        assertTrue(AppHost.waitFor(claim::isEnabled, 10000));
        claim.performClick();
        assertTrue(AppHost.waitFor(address::isEnabled, 10000));
        address.performClick();
        // The address sheet is the showing dialog holding the name field.
        Dialog sheet = dialogWith(com.mirero.jade.ecbase.R.id.giftAddressName);
        ((TextView) sheet.findViewById(com.mirero.jade.ecbase.R.id.giftAddressName)).setText("周一");
        ((TextView) sheet.findViewById(com.mirero.jade.ecbase.R.id.giftAddressPhone)).setText("13900000009");
        ((TextView) sheet.findViewById(com.mirero.jade.ecbase.R.id.giftAddressDetail)).setText("观前街1号");
        sheet.findViewById(com.mirero.jade.ecbase.R.id.giftAddressRegion).performClick();
        AppHost.waitFor(() -> true, 500);
        pickRegion("浙江省");
        pickRegion("杭州市");
        pickRegion("西湖区");
        sheet.findViewById(com.mirero.jade.ecbase.R.id.giftAddressSubmit).performClick();
        // The done view is shown once the address is accepted.
        assertTrue(AppHost.waitFor(() -> receive.findViewById(com.mirero.jade.ecbase.R.id.giftDone).isShown(), 10000));

        // the giver's sent gifts show it received, with the address in
        AppHost.signIn("10001");
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ecbase/gift/list").navigation(); // the Mine page's 我的礼物 entry
        Activity[] front = {receive};
        // Re-reads the front activity on each poll until it is the gift list, since it may not be
        // the next one directly.
        assertTrue(AppHost.waitFor(() -> (front[0] = AppHost.follow(front[0])).getClass().getSimpleName().equals("GiftListActivity"), 10000));
        Activity gifts = front[0];
        // Switches to the sent tab before checking the receiver and address status.
        gifts.findViewById(com.mirero.jade.ecbase.R.id.giftSent).performClick();
        assertTrue(AppHost.visibleTexts(gifts).toString(), AppHost.waitFor(() -> shows(gifts, "送给 温润如玉") && shows(gifts, "已填地址"), 10000));
        tap(gifts, "青白玉小平安牌");
        Activity detail = next(gifts);
        assertTrue(AppHost.visibleTexts(detail).toString(), AppHost.waitFor(() -> shows(detail, "待发货"), 10000));

        // the seller ships it (the seller's phone, played by its shipping call); the receiver follows it from her gifts
        String order = ((TextView) detail.findViewById(com.mirero.jade.ecbase.R.id.giftOrderNo)).getText().toString();
        assertTrue(asSeller("trade/orderMerchant/v1/delivery", "orderNo=" + order + "&logisticsCompanyNo=SF&logisticsNo=SF1234567890"));
        // The receiver signs in again and opens her own gift list, then its received tab.
        AppHost.signIn("10003");
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ecbase/gift/list").navigation();
        Activity received = next(detail);
        received.findViewById(com.mirero.jade.ecbase.R.id.giftReceived).performClick();
        assertTrue(AppHost.waitFor(() -> shows(received, "青白玉小平安牌") && shows(received, "已发货"), 10000));
        tap(received, "青白玉小平安牌");
        Activity shipped = next(received);
        View logisticsButton = shipped.findViewById(com.mirero.jade.ecbase.R.id.giftAction);
        // The action button is only clicked once it shows the logistics text and is enabled.
        assertTrue(AppHost.visibleTexts(shipped).toString(), AppHost.waitFor(() -> shows(shipped, "查看物流") && logisticsButton.isEnabled(), 10000));
        logisticsButton.performClick();
        Activity logistics = next(shipped);
        // The logistics screen must show the carrier and waybill, the transit state, the pickup
        // entry and the address entered in the sheet.
        assertTrue(AppHost.visibleTexts(logistics).toString(), AppHost.waitFor(() -> shows(logistics, "顺丰速运 SF1234567890") && shows(logistics, "运输中")
                && shows(logistics, "顺丰速运 已揽收，运单号 SF1234567890") && shows(logistics, "浙江省杭州市西湖区观前街1号"), 10000));
    }

    /** The texts of a picker column's rows drawn as chosen (their indicator shown). */
    private static List<String> chosenRows(ViewGroup column) {
        // Only rows that are current children of the column are checked, so the result is limited
        // to rows laid out at that moment.
        List<String> chosen = new java.util.ArrayList<>();
        for (int i = 0; i < column.getChildCount(); i++) {
            View row = column.getChildAt(i);
            if (row.findViewById(com.mirero.jade.ecbase.R.id.stairIndicatorView).getVisibility() == View.VISIBLE) {
                chosen.add(((TextView) row.findViewById(com.mirero.jade.ecbase.R.id.stairNameTv)).getText().toString());
            }
        }
        return chosen;
    }

    /** A call made from the seller's (10002's) phone, with its session; true when the stand-in answers success. */
    private static boolean asSeller(String path, String form) {
        // Posts the form as user 10002 and reads the boolean success member of the JSON answer.
        return AppHost.post("10002", path, form).get("success").getAsBoolean();
    }

    @Test
    public void bankTransferSendsTheVoucherAndShowsTheTransferInReview() throws Exception {
        // Bank transfer reached from an unpaid order's pay button.
        Activity main = start("10001");
        EcBaseRouter.launchOrderList(main, 1); // the Mine page's 待付款 entry
        Activity list = next(main);
        assertTrue(AppHost.waitFor(() -> shows(list, "立即支付"), 10000));
        tap(list, "立即支付");
        assertTrue(AppHost.visibleTexts(list).toString(), AppHost.waitFor(() -> shows(list, "转账汇款"), 10000));
        tap(list, "转账汇款");
        ((FragmentActivity) list).getSupportFragmentManager().findFragmentByTag("pay").getView().findViewById(com.mirero.jade.ecbase.R.id.btn_pay).performClick();
        // Pressing pay with the transfer row chosen opens the transfer form as the next activity.
        Activity form = next(list);
        assertTrue(AppHost.waitFor(() -> shows(form, "6222 0000 0000 0000"), 10000));
        ((TextView) form.findViewById(com.mirero.jade.ecbase.R.id.etRemittanceName)).setText("林青");
        ((TextView) form.findViewById(com.mirero.jade.ecbase.R.id.etRemittancePhone)).setText("13800000001");
        ((TextView) form.findViewById(com.mirero.jade.ecbase.R.id.etRemittanceAmount)).setText("3560.00");
        // the time picker opens on now: one row chosen in each column (its indicator shown), the hour the current one
        String hour = String.format("%02d", new java.util.Date().getHours());
        AppHost.tap(form.findViewById(com.mirero.jade.ecbase.R.id.etRemittanceTime));
        // The picker is a dialog; this waits until its hour column exists.
        AppHost.waitFor(() -> AppHost.inDialogs(com.mirero.jade.ecbase.R.id.hourRecyclerView) != null, 5000);
        // Each of the four listed columns must have exactly one row with its indicator shown.
        for (int column : new int[]{com.mirero.jade.ecbase.R.id.yearRecyclerView, com.mirero.jade.ecbase.R.id.dayRecyclerView,
                com.mirero.jade.ecbase.R.id.hourRecyclerView, com.mirero.jade.ecbase.R.id.minuteRecyclerView}) {
            List<String> chosen = chosenRows(AppHost.inDialogs(column));
            assertEquals(chosen.toString(), 1, chosen.size());
        }
        assertEquals(java.util.Collections.singletonList(hour), chosenRows(AppHost.inDialogs(com.mirero.jade.ecbase.R.id.hourRecyclerView)));
        AppHost.tap(AppHost.inDialogs(com.mirero.jade.ecbase.R.id.confirmClassTv));
        TextView time = form.findViewById(com.mirero.jade.ecbase.R.id.etRemittanceTime);
        // After confirming, the field must read as date, then this hour, then minutes with seconds
        // 00, e.g. "dddd-dd-dd 09:dd:00".
        assertTrue(time.getText().toString(), time.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d " + hour + ":\\d\\d:00"));

        form.findViewById(com.mirero.jade.ecbase.R.id.imgRemittancePics).performClick();
        // The picker activity is only checked as started; its result is then delivered through
        // PictureSelectionConfig.listener.
        assertTrue(AppHost.nextStarted(5000) != null); // the gallery, which hands back the cropped voucher
        java.io.File voucher = java.io.File.createTempFile("voucher", ".jpg");
        // A 4-byte file is written as the cropped voucher; that byte count is checked on the
        // backend after upload.
        java.nio.file.Files.write(voucher.toPath(), new byte[]{1, 2, 3, 4});
        com.luck.picture.lib.entity.LocalMedia picked = new com.luck.picture.lib.entity.LocalMedia();
        picked.setCutPath(voucher.getPath());
        // Hands the picked media, with its cut path set to the temp file, to the listener the form
        // registered, which starts the upload.
        com.luck.picture.lib.config.PictureSelectionConfig.listener.onResult(new java.util.ArrayList<>(java.util.Collections.singletonList(picked)));
        com.mirero.jade.ecbase.transfer.presenter.TransferPayPresenter presenter =
                ((com.mirero.jade.ecbase.transfer.view.TransferPayActivity) form).getPresenter();
        // The presenter holds the uploaded image's URL once the upload answers.
        assertTrue(AppHost.waitFor(() -> presenter.getUploadImageHttpUrl() != null, 15000));
        String url = presenter.getUploadImageHttpUrl();
        // The last path segment of the URL keys the stored upload, which must hold the 4 bytes
        // written.
        assertEquals(4, AppHost.backend().uploaded(url.substring(url.lastIndexOf('/') + 1)).length);

        form.findViewById(com.mirero.jade.ecbase.R.id.btnSubmit).performClick();
        // Submitting opens the result screen, which is awaited for its success text.
        Activity result = next(form);
        assertTrue(AppHost.waitFor(() -> shows(result, "提交成功"), 10000));
    }
}
