package com.mirero.jade.order;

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
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Buying (issue 9): each job from the program's start, signed in as the seeded buyer 10001. */
@RunWith(RobolectricTestRunner.class)
// The WeChat SDK's classes carry no stack map frames (built for Android only); instrumenting them lets the JVM verify them.
public class OrderJobsTest {
    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    private static Activity start(String user) {
        AppHost.phone();
        AppHost.signIn(user);
        Activity main = AppHost.launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.agreeTv).performClick();
        return main;
    }

    /** The order confirm screen as the SKU dialog opens it (product, SKU, quantity, shop). */
    private static Activity confirm(Activity main, String productNo, long skuId) {
        EcBaseRouter.launchOrderConfirmActivity(productNo, skuId, 1L, "", "", 201L);
        Activity confirm = AppHost.follow(main);
        AppHost.waitFor(() -> shows(confirm, "翠微山房"), 10000);
        assertTrue(AppHost.visibleTexts(confirm).toString(), shows(confirm, "提交订单") && shows(confirm, "翠微山房"));
        return confirm;
    }

    private static boolean shows(Activity a, String text) {
        return AppHost.visibleTexts(a).contains(text);
    }

    private static boolean showsPart(Activity a, String part) {
        return AppHost.visibleTexts(a).stream().anyMatch(t -> t.contains(part));
    }

    /** Taps the shown view whose text is exactly this (or the clickable row holding it) in the activity or a dialog on top. */
    private static void tap(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (v == null && d.isShowing()) v = find(d.getWindow().getDecorView(), text);
        }
        assertTrue("no " + text + " in " + AppHost.visibleTexts(a), v != null);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        AppHost.waitFor(() -> true, 0);
    }

    private static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static void typePassword(Activity a, String digits) {
        for (char c : digits.toCharArray()) tap(a, String.valueOf(c));
    }

    /** The latest toast's text (ToastUtils shows its text in a view of its own). */
    private static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return "";
        if (ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().length() > 0) return ShadowToast.getTextOfLatestToast().toString();
        View v = t.getView() == null ? null : t.getView().findViewById(android.R.id.message);
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    @Test
    public void confirmShowsTheDefaultAddressAndTheTotalsWithTheCoupon() {
        Activity confirm = confirm(start("10001"), "P1001", 10011L);
        List<String> texts = AppHost.visibleTexts(confirm);
        System.out.println("CONFIRM " + texts);
        assertTrue(texts.contains("林青"));
        assertTrue(texts.contains("1张可用"));
    }

    @Test
    public void walletPayAsksForThePayPasswordThenShowsThePaidResult() {
        Activity confirm = confirm(start("10001"), "P4001", 40011L);
        confirm.findViewById(com.mirero.jade.ecbase.R.id.payBtnView).performClick();
        AppHost.waitFor(() -> showsPart(confirm, "储值卡支付"), 10000);
        assertTrue(AppHost.visibleTexts(confirm) + toast(), showsPart(confirm, "储值卡支付"));
        System.out.println("PAY " + AppHost.visibleTexts(confirm));
        tap(confirm, AppHost.visibleTexts(confirm).stream().filter(t -> t.startsWith("储值卡支付")).findFirst().get());
        ((FragmentActivity) confirm).getSupportFragmentManager().findFragmentByTag("pay").getView().findViewById(com.mirero.jade.ecbase.R.id.btn_pay).performClick();
        typePassword(confirm, "111111");
        assertTrue(AppHost.waitFor(() -> toast().endsWith("支付密码错误"), 10000));

        ((FragmentActivity) confirm).getSupportFragmentManager().findFragmentByTag("pay").getView().findViewById(com.mirero.jade.ecbase.R.id.btn_pay).performClick();
        typePassword(confirm, "123456");
        assertTrue(AppHost.waitFor(() -> "支付成功".equals(toast()), 10000));
        Activity result = AppHost.follow(confirm);
        assertTrue(AppHost.waitFor(() -> shows(result, "交易成功"), 10000));
        System.out.println("RESULT " + AppHost.visibleTexts(result));
    }
}
