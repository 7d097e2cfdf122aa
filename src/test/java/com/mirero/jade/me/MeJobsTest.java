/*
 * Drives the Mine tab's screens end to end under Robolectric on a tall 360×2400 dp screen. Each
 * test starts from the launcher through mine(), signed in as buyer 10001. Helpers find views by
 * the text they show: tap searches shown dialogs first, then the activity, scrolling lists between
 * tries, and climbs to the nearest view with a click listener. scrolledTexts collects every text
 * seen while scrolling. Backend state is read directly through AppHost.post, as orderStatus does,
 * to check what the app did, and screens that come back after another closes are resumed by hand
 * with resume.
 */
package com.mirero.jade.me;

import static com.mirero.jade.stubs.host.AppHost.next;
import static com.mirero.jade.stubs.host.AppHost.rotate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mirero.jade.R;
import com.mirero.jade.stubs.host.AppHost;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The jobs of the Mine tab, each from the program's start, signed in as buyer 10001. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MeJobsTest {
    /**
     * Runs once before any test in the class, so every test shares the backend started here.
     */
    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    /**
     * Resets AppHost after each test so the next one starts again from the launcher.
     */
    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    /** From the launcher to the Mine tab, signed in as 10001, once the member info has arrived. */
    private static Activity mine() {
        // Sign-in comes before launch and the agreement after it, then the profile item of the
        // bottom navigation is selected.
        AppHost.phone();
        AppHost.signIn("10001");
        Activity main = AppHost.launch();
        AppHost.agree();
        ((BottomNavigationView) main.findViewById(R.id.bnv)).setSelectedItemId(R.id.navigation_profile);
        // Both the member number and a server row title must show, so the member info and the row
        // list have both arrived before a test starts.
        assertTrue(AppHost.visibleTexts(main).toString(), AppHost.waitFor(() -> shows(main, "直通号:M10001") && shows(main, "视频中心"), 10000));
        return main;
    }

    private static boolean shows(Activity a, String text) {
        return AppHost.visibleTexts(a).contains(text);
    }

    private static void waitShows(Activity a, String text) {
        // On failure the message names the activity class and lists what it did show.
        assertTrue(text + " not in " + a.getClass().getSimpleName() + AppHost.visibleTexts(a), AppHost.waitFor(() -> shows(a, text), 10000));
    }

    /** Taps the shown text (on the activity or a dialog on top): the nearest clickable view around it. */
    private static void tap(Activity a, String text) {
        View v = null;
        // Only dialogs that are showing and have a window are searched, and the first one holding
        // the text wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (v == null && d.isShowing() && d.getWindow() != null) v = AppHost.find(d.getWindow().getDecorView(), text);
        }
        // At most twelve looks in the activity, with every shown list scrolled one step after each
        // miss. A text below the reach of twelve steps fails the assertion.
        for (int i = 0; v == null && i < 12; i++) {
            v = AppHost.find(a.getWindow().getDecorView(), text);
            if (v == null) scroll(a.getWindow().getDecorView());
        }
        assertNotNull(text + " not in " + AppHost.visibleTexts(a), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        // The climb stops at the first ancestor with a click listener. If no ancestor has one, it
        // ends at the window's top view and that view is tapped.
        AppHost.tap(v);
        AppHost.waitFor(() -> true, 0);
    }

    /** Scrolls the shown lists that can go further down by a screenful part, as a finger would. */
    private static void scroll(View v) {
        // Hidden views are skipped. A RecyclerView that can still go down moves 600 px and its
        // children are not searched; any other group is walked child by child, so every shown list
        // moves once per call.
        if (!v.isShown()) return;
        if (v instanceof androidx.recyclerview.widget.RecyclerView && v.canScrollVertically(1)) v.scrollBy(0, 600);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scroll(((ViewGroup) v).getChildAt(i));
        AppHost.waitFor(() -> true, 0);
    }

    /** All texts shown while scrolling the activity's lists down to their end. */
    private static java.util.Set<String> scrolledTexts(Activity a) {
        // The LinkedHashSet keeps first-seen order and drops repeats. Twelve rounds of 600 px
        // reach at most 7200 px down each list.
        java.util.Set<String> all = new java.util.LinkedHashSet<>(AppHost.visibleTexts(a));
        for (int i = 0; i < 12; i++) {
            scroll(a.getWindow().getDecorView());
            all.addAll(AppHost.visibleTexts(a));
        }
        return all;
    }

    /** Taps a view of the Mine header (a profile module id) and follows to the screen it opens. */
    private static Activity open(Activity from, int id) {
        // Uses performClick directly, so unlike tap it does not look in dialogs, scroll or climb
        // to a clickable parent.
        from.findViewById(id).performClick();
        return next(from);
    }

    private static Activity openRow(Activity from, String text) {
        tap(from, text);
        return next(from);
    }

    /** The screen comes to the front again (the one on top of it has closed). */
    private static void resume(Activity a) {
        // Pausing and then resuming runs onResume again, as it would when a screen on top has
        // closed, so the screen reloads what it fetches there.
        android.app.Instrumentation i = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        i.callActivityOnPause(a);
        i.callActivityOnResume(a);
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(a, "onPostResume"); // resumes its fragments
    }

    /** The status the backend now gives buyer 10001 for an order. */
    private static String orderStatus(String orderId) {
        // Reads data.shopInfo.statusName from the order-detail answer. A missing object or field
        // ends in an exception, not a null status.
        return AppHost.post("10001", "trade/order/v1/orderDetailQuery", "orderId=" + orderId).getAsJsonObject("data").getAsJsonObject("shopInfo").get("statusName").getAsString();
    }

    /** Pulls the shown list down to refresh it, as a finger would, and lets the animation run. */
    private static void pullToRefresh(Activity a) {
        // Only the first shown RefreshLayout in the window is refreshed. The 2 s idle then lets
        // the refresh animation and the reload run.
        first(a.getWindow().getDecorView(), RefreshLayout.class).autoRefresh();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /** The first shown view of the type. */
    private static <T> T first(View v, Class<T> type) {
        // The search is depth-first in child order and skips views that are not shown, so the
        // first shown match in tree order is returned, and null when there is none.
        if (!v.isShown()) return null;
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = first(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** A toast with the text (a system toast, or one drawn on the activity's window). */
    private static void toast(Activity a, String text) {
        assertTrue("toast " + ShadowToast.getTextOfLatestToast() + AppHost.visibleTexts(a), AppHost.waitFor(() -> {
            android.widget.Toast t = ShadowToast.getLatestToast();
            // Three forms count: the latest system toast's text, the text shown on the activity,
            // or a TextView inside a custom toast view. && binds tighter than ||, so the custom
            // view is only searched when a toast exists and has a view.
            return text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())) || shows(a, text)
                    || t != null && t.getView() != null && has(t.getView(), text);
        }, 10000));
    }

    private static boolean has(View v, String text) {
        // A TextView matches only when its trimmed text equals the given text, and the whole
        // subtree is searched.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (has(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void theMineTabShowsTheMembersCountersAndServerRows() {
        Activity main = mine();
        List<String> texts = AppHost.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("青石小筑"));
        assertTrue(AppHost.waitFor(() -> {
            TextView follow = main.findViewById(com.mirero.jade.profile.R.id.followNum);
            TextView collect = main.findViewById(com.mirero.jade.profile.R.id.collectNum);
            // Both counters must read 2 for buyer 10001. The wait is needed because the counts
            // arrive after the member info.
            return "2".equals(follow.getText().toString()) && "2".equals(collect.getText().toString());
        }, 10000));
        // Scrolling is needed because the lower rows may be below the screen even on the tall
        // layout.
        java.util.Set<String> rows = scrolledTexts(main);
        assertTrue(rows.toString(), rows.containsAll(List.of("我的余额", "储值卡", "升级会员", "我的佣金", "视频中心", "关于我们")));
        // the store appointment row the server sends is taken off the list
        assertFalse(rows.contains("门店预约"));
    }

    @Test
    public void favouritesLeadToTheFollowedShops() {
        Activity main = mine();
        Activity likes = open(main, com.mirero.jade.profile.R.id.collectContainer);
        waitShows(likes, "冰种飘花翡翠戒面");
        Activity follows = openRow(likes, "关注的店铺");
        waitShows(follows, "南山玉舍");
        assertTrue(shows(follows, "翠微山房"));
        Activity shop = openRow(follows, "南山玉舍");
        assertEquals("com.mirero.jade.ecbase.shop.ShopDetailActivity", shop.getClass().getName());
        waitShows(shop, "已关注");
        // The follow button is clicked directly. After the unfollow toast its text must turn back
        // to the follow label.
        shop.findViewById(com.mirero.jade.ecbase.R.id.followShopTv).performClick();
        toast(shop, "取消关注成功");
        assertEquals("关注", ((TextView) shop.findViewById(com.mirero.jade.ecbase.R.id.followShopTv)).getText().toString());
        // The shop is finished and the followed-shops list is pulled to refresh, so the list
        // reloads without the unfollowed shop while the other one stays.
        shop.finish();
        pullToRefresh(follows);
        assertTrue(AppHost.visibleTexts(follows).toString(), AppHost.waitFor(() -> !shows(follows, "南山玉舍") && shows(follows, "翠微山房"), 10000));
    }

    @Test
    public void myAuctionsListTheLotTheMemberLeads() {
        Activity main = mine();
        Activity auctions = open(main, com.mirero.jade.profile.R.id.auctionContainer);
        assertEquals("com.mirero.jade.profile.user.activity.AuctionActivity", auctions.getClass().getName());
        waitShows(auctions, "翡翠平安无事牌 0元起拍");
        // The lot must show this member as leading and offer a way to look at it.
        assertTrue(AppHost.visibleTexts(auctions).toString(), shows(auctions, "领先") && shows(auctions, "去看看"));
        // turned to landscape, the screen is built again from its saved state and lists the lot again
        Activity turned = rotate(auctions);
        waitShows(turned, "翡翠平安无事牌 0元起拍");
    }

    @Test
    public void theWalletBindsAnAccountThenRefusesMoreThanTheBalanceAndAWithdrawalLowersIt() {
        Activity main = mine();
        Activity balance = openRow(main, "我的余额");
        waitShows(balance, "520.00");
        // Withdrawing with no bound account must open the bind screen, with a toast asking to bind
        // first.
        Activity bind = open(balance, com.mirero.jade.profile.R.id.btn_withdraw);
        toast(bind, "请先绑定提现账户");
        assertEquals("com.mirero.jade.seller.workbench.view.BindAccountActivity", bind.getClass().getName());
        ((EditText) bind.findViewById(com.mirero.jade.seller.R.id.accountNameEt)).setText("青石");
        ((EditText) bind.findViewById(com.mirero.jade.seller.R.id.accountCardEt)).setText("320508199001011234");
        ((EditText) bind.findViewById(com.mirero.jade.seller.R.id.accountNoEt)).setText("qingshi@example.com");
        ((android.widget.CheckBox) bind.findViewById(com.mirero.jade.seller.R.id.checkBox)).setChecked(true);
        // Saving needs the agreement box ticked above it. A successful bind toasts and closes the
        // bind screen.
        bind.findViewById(com.mirero.jade.seller.R.id.saveAccountTv).performClick();
        toast(bind, "绑定成功");
        assertTrue(bind.isFinishing());
        resume(balance); // the wallet asks for the account again; a tap reads the latest answer
        com.mirero.jade.profile.viewmodel.CusAccountViewModel account = new androidx.lifecycle.ViewModelProvider(
                (androidx.lifecycle.ViewModelStoreOwner) balance).get(com.mirero.jade.profile.viewmodel.CusAccountViewModel.class);
        // The view model comes from the wallet's own store, so it holds the account answer that
        // resume asked for. The wait lasts until that answer reports a bound withdrawal account.
        assertTrue(AppHost.waitFor(() -> account.getPersonalAccountLiveData().getValue().isBindWithdraw(), 10000));

        Activity withdraw = open(balance, com.mirero.jade.profile.R.id.btn_withdraw);
        waitShows(withdraw, "qingshi@example.com");
        waitShows(withdraw, "520.00");
        EditText amount = first(withdraw.getWindow().getDecorView(), EditText.class);
        // 600 is more than the 520.00 balance and must be refused with a toast.
        amount.setText("600");
        withdraw.findViewById(com.mirero.jade.profile.R.id.btn_confirm).performClick();
        toast(withdraw, "提现金额不能大于账户余额");

        amount.setText("100");
        withdraw.findViewById(com.mirero.jade.profile.R.id.btn_confirm).performClick();
        // After confirm, six digit keys are tapped by their text through tap, which finds them in
        // the shown dialog.
        for (String d : new String[]{"1", "2", "3", "4", "5", "6"}) tap(withdraw, d);
        toast(withdraw, "提现已申请");
        assertTrue(withdraw.isFinishing());
        // A freshly opened wallet reads the balance again: 520.00 − 100 = 420.00.
        Activity again = openRow(main, "我的余额");
        waitShows(again, "420.00");
    }

    @Test
    public void aboutUsOpensFromItsRow() {
        Activity main = mine();
        Activity about = openRow(main, "关于我们");
        assertEquals("com.mirero.jade.profile.user.activity.AboutUsActivity", about.getClass().getName());
        assertTrue(shows(about, "关于我们"));
        // its picture, under the title bar, fills the page: the stand-in's 72-pixel placeholder (its own host is not reachable)
        View picture = about.findViewById(com.mirero.jade.profile.R.id.background_image);
        assertTrue(AppHost.waitFor(() -> picture.getBackground() instanceof BitmapDrawable, 10000));
        assertEquals(72, ((BitmapDrawable) picture.getBackground()).getBitmap().getWidth());
        // The picture sits below the title bar (top above 0), spans the window's width, and is
        // taller than 1000 px on the 2400 dp tall screen.
        assertTrue(picture.getTop() > 0 && picture.getWidth() == about.getWindow().getDecorView().getWidth() && picture.getHeight() > 1000);
    }

    @Test
    public void aStoredValueCardRechargeLeftUnpaidIsCancelledAndTheBalanceStays() {
        Activity main = mine();
        Activity card = open(main, com.mirero.jade.profile.R.id.layout_stored_value_card);
        waitShows(card, "¥ 520.00");
        waitShows(card, "充100元送10元");
        card.findViewById(com.mirero.jade.profile.R.id.btn_recharge).performClick();
        // Without the agreement ticked, recharge must toast and open no payment.
        toast(card, "请先阅读并同意《储值卡充值协议》");
        ((android.widget.CheckBox) card.findViewById(com.mirero.jade.profile.R.id.cb_protocol)).setChecked(true);
        AppHost.waitFor(() -> false, 1100); // a second tap within a second is taken as a repeat
        card.findViewById(com.mirero.jade.profile.R.id.btn_recharge).performClick();
        androidx.fragment.app.FragmentManager fm = ((androidx.fragment.app.FragmentActivity) card).getSupportFragmentManager();
        assertTrue(AppHost.waitFor(() -> fm.findFragmentByTag("PayDialog") != null, 10000));
        androidx.fragment.app.Fragment pay = fm.findFragmentByTag("PayDialog");
        // The order id is read from the dialog's arguments, so the order's status can be checked
        // directly on the backend.
        String orderId = pay.getArguments().getString("orderId");
        assertEquals("等待买家付款", orderStatus(orderId));
        waitShows(card, "支付宝支付");
        // The payment method row is picked by text before the pay button is clicked inside the
        // dialog's own view.
        tap(card, "支付宝支付");
        pay.getView().findViewById(com.mirero.jade.ecbase.R.id.btn_pay).performClick();
        // the payment stand-in answers unpaid: the dialog closes and the app cancels the recharge order
        assertTrue(AppHost.waitFor(() -> fm.findFragmentByTag("PayDialog") == null, 20000));
        assertTrue(AppHost.waitFor(() -> "交易关闭".equals(orderStatus(orderId)), 10000));
        // The balance must still read ¥ 520.00 after the order is closed.
        assertTrue(shows(card, "¥ 520.00"));

        Activity history = open(card, com.mirero.jade.profile.R.id.tv_view_detail);
        // The card history must list both a recharge and a spending entry.
        waitShows(history, "充值");
        assertTrue(shows(history, "消费"));
    }

    @Test
    public void aMembershipOrderGivenUpIsCancelledThenPassingTheQuizMakesTheMemberAVipWhoIsOfferedTheInvite() {
        Activity main = mine();
        Activity upgrade = openRow(main, "升级会员");
        upgrade.findViewById(com.mirero.jade.profile.R.id.btn_open_member).performClick();
        // Opening membership without the agreement ticked must toast. The second click, after
        // ticking, opens the payment dialog.
        toast(upgrade, "请先阅读并同意协议");
        ((android.widget.CheckBox) upgrade.findViewById(com.mirero.jade.profile.R.id.cb_protocol)).setChecked(true);
        upgrade.findViewById(com.mirero.jade.profile.R.id.btn_open_member).performClick();
        androidx.fragment.app.FragmentManager fm = ((androidx.fragment.app.FragmentActivity) upgrade).getSupportFragmentManager();
        assertTrue(AppHost.waitFor(() -> fm.findFragmentByTag("PayDialog") != null, 10000));
        androidx.fragment.app.DialogFragment pay = (androidx.fragment.app.DialogFragment) fm.findFragmentByTag("PayDialog");
        String orderId = pay.getArguments().getString("orderId");
        pay.getDialog().cancel(); // the member goes back without paying
        // Cancelling the dialog without paying must close the membership order on the backend.
        assertTrue(AppHost.waitFor(() -> "交易关闭".equals(orderStatus(orderId)), 10000));

        upgrade.findViewById(com.mirero.jade.profile.R.id.profile_quiz_entry).performClick();
        Activity quiz = next(upgrade);
        waitShows(quiz, "和田玉主要产自哪里？");
        quiz.findViewById(com.mirero.jade.profile.R.id.profile_quiz_action).performClick();
        // Submitting with no answers must be turned down before any question is answered.
        toast(quiz, "请先作答");
        androidx.recyclerview.widget.RecyclerView questions = quiz.findViewById(com.mirero.jade.profile.R.id.profile_quiz_question_list);
        // There is one entry per question in list order. 0 marks the fill-in question, which gets
        // typed text instead of a tapped option.
        int[] options = {com.mirero.jade.profile.R.id.profile_quiz_option_a, com.mirero.jade.profile.R.id.profile_quiz_option_b,
                com.mirero.jade.profile.R.id.profile_quiz_option_c, 0, com.mirero.jade.profile.R.id.profile_quiz_option_b};
        for (int i = 0; i < options.length; i++) {
            // Each question is scrolled to first, so its row is laid out and findViewByPosition
            // has a row to return.
            questions.scrollToPosition(i);
            AppHost.waitFor(() -> true, 0);
            View row = questions.getLayoutManager().findViewByPosition(i);
            if (options[i] != 0) AppHost.tap(row.findViewById(options[i]));
            else ((EditText) row.findViewById(com.mirero.jade.profile.R.id.profile_quiz_fill_input)).setText("南阳");
        }
        quiz.findViewById(com.mirero.jade.profile.R.id.profile_quiz_action).performClick();
        waitShows(quiz, "恭喜通过考试，已为您开通会员");

        quiz.finish();
        // The quiz is finished and main is pulled to refresh. The customer-management link then
        // shows, which the test takes as the sign of the new member status.
        pullToRefresh(main);
        waitShows(main, "客户管理 >");
        AppHost.tap(main.findViewById(com.mirero.jade.profile.R.id.tv_invited_manage));
        Activity customers = next(main);
        // The invited customers are listed with nick and member number.
        waitShows(customers, "山间清泉M10004");
        assertTrue(shows(customers, "温润如玉M10003"));
        // a VIP is offered the invite in place of the upgrade
        customers.finish();
        // The upgrade row's place is now taken by the invite row, which opens
        // MemberInviteActivity.
        Activity invite = openRow(main, "邀请会员");
        assertEquals("com.mirero.jade.profile.user.activity.MemberInviteActivity", invite.getClass().getName());
    }

    @Test
    public void commissionsListTheMembersOwnPurchases() {
        Activity main = mine();
        Activity stats = openRow(main, "我的佣金");
        // The commission screen must list a purchase made by this member.
        waitShows(stats, "糯种阳绿翡翠观音");
    }

    @Test
    public void aStoreAppointmentIsBookedOnceTheSmsCodeIsRight() {
        Activity main = mine();
        Activity list = open(main, com.mirero.jade.profile.R.id.userSignIv);
        Activity form = openRow(list, "立即预约");
        ((EditText) form.findViewById(com.mirero.jade.profile.R.id.profileAppointmentName)).setText("青石");
        ((EditText) form.findViewById(com.mirero.jade.profile.R.id.profileAppointmentPhone)).setText("13800000001");
        form.findViewById(com.mirero.jade.profile.R.id.profileAppointmentSendCode).performClick();
        // The code sent is read back from the backend by phone number. The wait ends once a code
        // has been recorded for it.
        assertTrue(AppHost.waitFor(() -> AppHost.backend().lastSmsCode("13800000001") != null, 10000));
        String code = AppHost.backend().lastSmsCode("13800000001");
        form.findViewById(com.mirero.jade.profile.R.id.profileAppointmentDate).performClick();
        // The date field opens a picker, confirmed by its OK button found by text.
        tap(form, "OK");
        ((EditText) form.findViewById(com.mirero.jade.profile.R.id.profileAppointmentCode)).setText(code.equals("000000") ? "111111" : "000000");
        // The wrong code is always different from the real one: 111111 if the real one is 000000,
        // otherwise 000000. It must be refused without a booking.
        form.findViewById(com.mirero.jade.profile.R.id.profileAppointmentSubmit).performClick();
        toast(form, "验证码错误");
        assertFalse(shows(form, "预约成功"));

        ((EditText) form.findViewById(com.mirero.jade.profile.R.id.profileAppointmentCode)).setText(code);
        form.findViewById(com.mirero.jade.profile.R.id.profileAppointmentSubmit).performClick();
        waitShows(form, "预约成功");
        tap(form, "确定");
        assertTrue(form.isFinishing());
        // resume makes the list load again, so the new booking shows under the name typed in the
        // form.
        resume(list);
        waitShows(list, "青石");
    }

    @Test
    public void messagesListThePlatformNewsAndOpenTheCustomerServiceChat() {
        Activity main = mine();
        Activity messages = open(main, com.mirero.jade.profile.R.id.messageContainer);
        waitShows(messages, "新人专享礼包");
        assertTrue(shows(messages, "春节发货安排"));
        waitShows(messages, "官方客服");
        // No just-now time shows before the customer-service chat has been opened.
        assertFalse(shows(messages, "刚刚"));
        Activity chat = openRow(messages, "官方客服");
        assertEquals("com.mirero.jade.im.ui.ChatActivity", chat.getClass().getName());
        assertTrue(shows(chat, "官方客服"));
        chat.finish();
        resume(messages);
        waitShows(messages, "刚刚"); // the entry row now shows the conversation just opened
        Activity coupons = openRow(messages, "新人专享礼包");
        // The newcomer-gift row opens the coupon list.
        assertEquals("com.mirero.jade.ecbase.coupon.view.CouponListActivity", coupons.getClass().getName());
    }

    @Test
    public void theNewcomerRedPacketHandsOutItsCouponsOnce() {
        Activity main = mine();
        // the red packet, whichever dialog came last (the update offer may come after it)
        Dialog[] shown = {null};
        // The first shown RedPacketDialog is found by type among shown dialogs, so another dialog
        // coming after it does not matter.
        assertTrue(AppHost.waitFor(() -> (shown[0] = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && d instanceof com.mirero.jade.profile.freshmain.dialog.RedPacketDialog).findFirst().orElse(null)) != null, 10000));
        Dialog packet = shown[0];
        AppHost.tap(packet.findViewById(com.mirero.jade.profile.R.id.redShowContainer));
        // The main looper idles 2 s after the packet is opened before the coupon result is looked
        // for.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(AppHost.waitFor(() -> shows(main, "恭喜获得2张优惠券"), 10000));
        assertTrue(shows(main, "新人无门槛券"));
        // Tapping this area must close the packet and open the coupon list from main.
        AppHost.tap(packet.findViewById(com.mirero.jade.profile.R.id.clickRectView));
        assertFalse(packet.isShowing());
        Activity coupons = next(main);
        assertEquals("com.mirero.jade.ecbase.coupon.view.CouponListActivity", coupons.getClass().getName());
    }
}
