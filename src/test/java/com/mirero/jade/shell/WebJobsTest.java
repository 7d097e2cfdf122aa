/*
 * Robolectric tests for the app's web screens and the media and scan flows reached from them.
 * Tests route links or ARouter paths, then build whatever activity was started next through
 * opened(). They inspect the WebView's client, chrome client and the "_dsbridge" JavaScript
 * interface, and feed picked, photographed or cropped images back as activity results. qrPng
 * produces real PNG files for the scanner and uploads, and shopLogo reads back what the stub
 * backend stored. The backend is started once per class, and AppHost is reset after each test.
 */
package com.mirero.jade.shell;

import static com.mirero.jade.stubs.host.AppHost.rotate;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mirero.jade.R;
import com.mirero.jade.core.manager.UserManager;
import com.mirero.jade.h5.H5Activity;
import com.mirero.jade.h5.SystemWebViewActivity;
import com.mirero.jade.login.ui.LoginActivity;
import com.mirero.jade.service.yrouter.YRouter;
import com.mirero.jade.stubs.host.AppHost;

import android.Manifest;
import android.net.Uri;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import androidx.recyclerview.widget.RecyclerView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mirero.jade.ui.widget.scan.CustomScannerActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import javax.imageio.ImageIO;


import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {
    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    /** The screen the app starts next (routes pass their interceptors off the main thread), and what it starts. */
    private static Activity opened() {
        // Waits up to 15 s because route interceptors hand the navigation on from another thread.
        Intent next = AppHost.nextStarted(15000);
        try {
            // asSubclass throws ClassCastException if the started component is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // The activity is built with the very intent that was started, so its extras and data
            // match what the app sent.
            return AppHost.follow(Robolectric.buildActivity(type, next).setup().get());
        } catch (ClassNotFoundException e) {
            // Wrapping the checked exception lets callers use opened() without a throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Depth-first search that checks the view itself, then each child in order, and returns the
     * first WebView found or null if there is none.
     */
    private static WebView webViewIn(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webViewIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the page's script gets back from the bridge for _dsbridge.call(name, args). */
    private static JSONObject pageCalls(WebView web, String name, String args) throws Exception {
        // The shadow returns the object the screen registered through addJavascriptInterface under
        // the name "_dsbridge".
        Object bridge = shadowOf(web).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        // setAccessible lets the reflective call through even when the bridge's class is not
        // public.
        call.setAccessible(true);
        // The bridge returns a JSON string; its "data" field is itself a JSON string that the
        // caller parses again.
        return new JSONObject((String) call.invoke(bridge, name, args));
    }

    private static String fetch(String url) throws Exception {
        // try-with-resources closes the stream; the whole body is read and decoded as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** An H5 page of the server opened after login: its script asks the "user" bridge object for the token. */
    private static Activity openSignedInPage() {
        AppHost.signIn("10001");
        Activity main = AppHost.launchAndAgree();
        // A server address with no native screen; it loads as the backend base URL plus the same
        // path and query.
        YRouter.getInstance().openUrl("https://m.example/pages/order/logistic?orderNo=O1001");
        Activity h5 = opened();
        assertTrue(h5 instanceof H5Activity);
        // Idles the main looper 600 ms so the page's posted setup work runs before callers use the
        // WebView.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return h5;
    }

    /** The agreement page, opened from the second link of the privacy dialog at the first start. */
    private static Activity openTheAgreementPage() {
        AppHost.phone();
        AppHost.launch();
        TextView privacy = AppHost.inDialogs(R.id.privacyTv);
        Spanned text = (Spanned) privacy.getText();
        // The privacy text must contain at least two clickable spans; links[1] is the second in
        // the order getSpans returns them.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        links[1].onClick(privacy);
        return opened();
    }

    @Test
    public void theAgreementLinkOfThePrivacyDialogOpensTheAgreementPage() throws Exception {
        Activity page = openTheAgreementPage();
        assertEquals(SystemWebViewActivity.class, page.getClass());
        String loaded = shadowOf(webViewIn(page.getWindow().getDecorView())).getLastLoadedUrl();
        // The agreement page is served by the stub backend; the message shows the actual URL if
        // the check fails.
        assertTrue(loaded, loaded.startsWith(AppHost.backend().baseUrl()));
        assertTrue(fetch(loaded).contains("<title>用户协议</title>"));
    }

    @Test
    public void aLinkOfTheAgreementPageToAnotherSiteOpensInTheBrowserAndOneToTheSameSiteInThePage() throws Exception {
        WebView web = webViewIn(openTheAgreementPage().getWindow().getDecorView());
        String loaded = shadowOf(web).getLastLoadedUrl();

        String other = "https://sdk.vendor.example/privacy.html";
        // Returning true means the WebView does not load the link itself; the unchanged last URL
        // and the VIEW intent show it went to a browser.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, linkTo(other)));
        assertEquals(loaded, shadowOf(web).getLastLoadedUrl());
        Intent browser = AppHost.nextStarted(2000);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse(other), browser.getData());

        String same = AppHost.backend().baseUrl() + "web-static-page/user_privacy.html";
        // A link under the backend's base also returns true, but here the client loads it into the
        // same WebView, so it becomes the last loaded URL.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, linkTo(same)));
        assertEquals(same, shadowOf(web).getLastLoadedUrl());
    }

    /** The request a tap on a link of the page makes. */
    private static WebResourceRequest linkTo(String url) {
        // A main-frame GET with a user gesture, no redirect and no headers, as a tap on a link
        // would produce.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
    }

    @Test
    public void aSignedInUserOpensTheMemberAgreementPageWithoutBeingSentToLogin() {
        AppHost.signIn("10001");
        AppHost.launchAndAgree();
        YRouter.getInstance().openUrl("https://m.example/member/agreement.html");

        // the screen alone (the login screen it would send to scrolls its strip without end)
        Intent next = AppHost.nextStarted(15000);
        assertEquals(SystemWebViewActivity.class.getName(), next.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(SystemWebViewActivity.class, next).setup().get();
        // A page that is not finishing was not closed and sent on to login.
        assertFalse(page.isFinishing());
        assertEquals(AppHost.backend().baseUrl() + "member/agreement.html",
                shadowOf(webViewIn(page.getWindow().getDecorView())).getLastLoadedUrl());
    }

    @Test
    public void aSignedOutUserSentToLoginFromTheMemberAgreementPageComesBackToItAfterLoggingIn() {
        Activity main = AppHost.launchAndAgree();
        // Its result is not asserted; the test goes on even if the backend has not gone quiet
        // within 10 s.
        AppHost.waitFor(() -> AppHost.backend().quiet(200), 10000);
        YRouter.getInstance().openUrl("https://m.example/member/agreement.html");
        // the login screen's image strip scrolls without end: it is stopped before frames are drawn
        ShadowChoreographer.setPaused(true);
        Activity page = AppHost.next(main);
        // the page closes and asks ARouter for the login screen, which its interceptors hand on from their own thread
        Activity login = page instanceof LoginActivity ? page : AppHost.next(page);
        ((RecyclerView) login.findViewById(com.mirero.jade.login.R.id.loginRv)).stopScroll();
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(login instanceof LoginActivity);
        ((CheckBox) login.findViewById(com.mirero.jade.login.R.id.cb_protocol)).setChecked(true);
        login.findViewById(com.mirero.jade.login.R.id.login_choose_tv).performClick();
        login.findViewById(com.mirero.jade.login.R.id.login_other_login_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(com.mirero.jade.login.R.id.loginPhoneNumberEt)).setText("13800001111");
        dialog.findViewById(com.mirero.jade.login.R.id.loginSendCodeTv).performClick();
        // The stub backend records the code it "sent" to this number, and the test reads it back
        // to type it in.
        assertTrue(AppHost.waitFor(() -> AppHost.backend().lastSmsCode("13800001111") != null, 10000));
        ((EditText) dialog.findViewById(com.mirero.jade.login.R.id.loginVerifyCodeEt)).setText(AppHost.backend().lastSmsCode("13800001111"));
        dialog.findViewById(com.mirero.jade.login.R.id.loginConfirmTv).performClick();
        assertTrue(AppHost.waitFor(() -> UserManager.getInstance().isLogin(), 10000));
        // Idles 200 ms so the post-login navigation back to the page is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        Intent back = AppHost.nextStarted(10000);
        assertEquals(SystemWebViewActivity.class.getName(), back.getComponent().getClassName());
        // The page comes back with the original m.example address in its "url" extra, not the
        // rewritten backend address.
        assertEquals("https://m.example/member/agreement.html", back.getStringExtra("url"));
    }

    @Test
    public void aServerLinkWithNoScreenOpensTheWebPageWhoseScriptGetsTheToken() throws Exception {
        Activity h5 = openSignedInPage();
        WebView web = webViewIn(h5.getWindow().getDecorView());
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertEquals(AppHost.backend().baseUrl() + "pages/order/logistic?orderNo=O1001", loaded);
        // The served page's script really calls the bridge method tested next.
        assertTrue(fetch(loaded).contains("user.getUserTokenSync"));

        // The call is made as the page's script would make it, with null data.
        JSONObject reply = pageCalls(web, "user.getUserTokenSync", "{\"data\":null}");
        JSONObject result = new JSONObject(reply.getString("data"));
        // The bridge answers with the same token the user manager holds.
        assertEquals(UserManager.getInstance().getToken(), result.getString("result"));
    }

    @Test
    public void thePagesPushGuideAsksToTurnOnNotificationsAndOpensTheirSettings() throws Exception {
        Activity h5 = openSignedInPage();
        NotificationManager notifications = (NotificationManager) h5.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(notifications).setNotificationsEnabled(false);
        // The arguments carry a callback stub name as an asynchronous call from the page would;
        // the reply itself is not checked.
        pageCalls(webViewIn(h5.getWindow().getDecorView()), "push.showPushGuide", "{\"data\":null,\"_dscbstub\":\"cb1\"}");
        AppHost.waitFor(() -> true, 0);
        assertTrue(AppHost.visibleTexts(h5).contains("开启消息通知"));

        AppHost.tap(AppHost.inDialogs(com.mirero.jade.ui.R.id.pushOpenStartTv));
        Intent settings = AppHost.nextStarted(2000);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(h5.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // inDialogs returns null once no shown dialog holds the button.
        assertTrue(AppHost.inDialogs(com.mirero.jade.ui.R.id.pushOpenStartTv) == null); // the guide has closed
    }

    @Test
    public void aPhotoPickedFromTheGalleryOrTakenWithTheCameraForThePagesFileInputGoesToThePage() throws Exception {
        Activity h5 = openSignedInPage();
        WebView web = webViewIn(h5.getWindow().getDecorView());
        // The outer array lets the callback lambda store the Uri array handed back to the page.
        Uri[][] chosen = new Uri[1][];
        // FileChooserParams are passed as null.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, files -> chosen[0] = files, null);
        AppHost.waitFor(() -> true, 0);
        assertTrue(AppHost.visibleTexts(h5).containsAll(java.util.Arrays.asList("拍照", "从相册选择", "取消")));

        AppHost.tap(AppHost.inDialogs(com.mirero.jade.ui.R.id.galleryTv));
        ShadowActivity.IntentForResult pick = shadowOf(h5).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri image = Uri.parse("content://media/external/images/media/42");
        // Delivers the gallery result to the pending request; the picked URI must reach the page's
        // callback unchanged.
        shadowOf(h5).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        AppHost.waitFor(() -> true, 0);
        assertEquals(image, chosen[0][0]);

        // the page asks again; this time the user takes a photo (the phone has its storage and the camera allowed)
        shadowOf(h5.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, files -> chosen[0] = files, null);
        AppHost.waitFor(() -> true, 0);
        AppHost.tap(AppHost.inDialogs(com.mirero.jade.ui.R.id.photographTv));
        ShadowActivity.IntentForResult shot = shadowOf(h5).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The capture intent names the file the camera should write to.
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera writes the picture where the app's file provider puts that address (its "external" root)
        assertTrue(output.getPath(), output.getPath().startsWith("/external/"));
        // Maps the provider path onto external storage; for example "/external/a/b.jpg" becomes
        // externalStorage/a/b.jpg.
        File photo = new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/external/".length()));
        // A real PNG is written so the file exists and is non-empty, as a camera would leave it.
        Files.write(photo.toPath(), qrPng("photo"));
        // The camera result carries no data, so the page must get the output URI the app supplied
        // itself.
        shadowOf(h5).receiveResult(shot.intent, Activity.RESULT_OK, null);
        AppHost.waitFor(() -> true, 0);
        assertEquals(output, chosen[0][0]);
        assertTrue(photo.length() > 0);
    }

    @Test
    public void thePhotoSheetGoesWithThePageWhenThePhoneIsTurnedAndTheRebuiltPagesRequestGetsItsPhoto() {
        Activity h5 = openSignedInPage();
        WebView web = webViewIn(h5.getWindow().getDecorView());
        // The first callback ignores its result; only the sheet's fate across the rotation
        // matters.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, files -> { }, null);
        AppHost.waitFor(() -> true, 0);
        assertTrue(AppHost.visibleTexts(h5).contains("从相册选择"));
        // the page is built again and loads anew: the request the sheet was for is gone with the old one, and so is the sheet
        Activity turned = rotate(h5);
        AppHost.waitFor(() -> true, 0);
        // On failure the message lists what is visible on the rotated screen.
        assertTrue(AppHost.visibleTexts(turned).toString(), !AppHost.visibleTexts(turned).contains("从相册选择"));
        WebView again = webViewIn(turned.getWindow().getDecorView());
        Uri[][] chosen = new Uri[1][];
        // The rebuilt screen's own WebView gets a fresh request, and its callback must receive the
        // pick.
        shadowOf(again).getWebChromeClient().onShowFileChooser(again, files -> chosen[0] = files, null);
        AppHost.waitFor(() -> true, 0);
        AppHost.tap(AppHost.inDialogs(com.mirero.jade.ui.R.id.galleryTv));
        ShadowActivity.IntentForResult pick = shadowOf(turned).getNextStartedActivityForResult();
        Uri image = Uri.parse("content://media/external/images/media/42");
        shadowOf(turned).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        AppHost.waitFor(() -> true, 0);
        assertEquals(image, chosen[0][0]);
    }

    /** A QR code of the text as a PNG, drawn the way a printed label shows it (black modules, white margin). */
    private static byte[] qrPng(String text) throws Exception {
        // Encodes at 300x300; in the BitMatrix a set bit is a dark module.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                // Set bits become black (0x000000) and clear bits white (0xFFFFFF), in an RGB
                // image with no alpha.
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    @Test
    public void aCodeScannedFromAGalleryImageFillsTheWaybillNumberOfTheShipment() throws Exception {
        AppHost.signIn("10002");
        Activity main = AppHost.launchAndAgree();
        // Opens the seller's delivery screen by ARouter path, with an order number and a JSON
        // logisticInfo holding a consignee name.
        ARouter.getInstance().build("/seller/shopDeliver").withString("orderNo", "O20240101002")
                .withString("logisticInfo", "{\"consigneeName\":\"林青\"}").navigation(main);
        Activity deliver = opened();
        // The scan icon starts the scanner for a result, which is read back from the shadow.
        deliver.findViewById(com.mirero.jade.seller.R.id.deliverScanIv).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(deliver).getNextStartedActivityForResult();
        // The scanner is built with the exact intent the delivery screen sent.
        Activity scanner = Robolectric.buildActivity(CustomScannerActivity.class, scan.intent).setup().get();

        AppHost.tap(scanner.findViewById(com.mirero.jade.ui.R.id.scanImageIv));
        ShadowActivity.IntentForResult pick = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File label = new File(scanner.getCacheDir(), "waybill.png");
        // The gallery "image" is a QR code of the waybill number, written to the scanner's cache
        // directory.
        Files.write(label.toPath(), qrPng("SF1234567890"));
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(label)));
        // The scanner decodes the picked image and finishes with its result within 10 s.
        assertTrue(AppHost.waitFor(scanner::isFinishing, 10000));

        // Robolectric does not route results between activities, so the scanner's result code and
        // intent are passed back by hand as the answer to the scan request.
        shadowOf(deliver).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // The decoded text lands unchanged in the waybill number field.
        assertEquals("SF1234567890", ((EditText) deliver.findViewById(com.mirero.jade.seller.R.id.deliverNoEditText)).getText().toString());
    }

    @Test
    public void aShopLogoPickedFromTheGalleryAndCroppedIsUploadedAndBecomesTheShopsLogo() throws Exception {
        AppHost.signIn("10002");
        Activity main = AppHost.launchAndAgree();
        // the phone's gallery app crops pictures
        ComponentName cropper = new ComponentName("com.android.gallery3d", "com.android.gallery3d.CropActivity");
        IntentFilter crops = new IntentFilter("com.android.camera.action.CROP");
        crops.addCategory(Intent.CATEGORY_DEFAULT);
        crops.addDataType("image/*");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(cropper);
        // Registers an activity for the CROP action with an image type, so a query for a cropper
        // finds one.
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(cropper, crops);
        YRouter.getInstance().openUrl("https://whitelist.example/pages/shop/info/index");
        Activity edit = opened();
        // Waits for the shop's details to load; the result is not asserted.
        AppHost.waitFor(() -> AppHost.visibleTexts(edit).contains("个体户店铺"), 10000);

        AppHost.tap(edit.findViewById(com.mirero.jade.seller.R.id.editLogoView));
        // Picks the gallery option from the sheet the logo tap opened.
        AppHost.tap(AppHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        // The started intent is a wrapper whose EXTRA_INTENT holds the real ACTION_PICK intent.
        assertEquals(Intent.ACTION_PICK, ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/shop.jpg");
        // Makes sure DCIM exists, because Files.write does not create parent directories.
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), qrPng("shop"));
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        ShadowActivity.IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop output points into the provider's "external_cache" root.
        assertTrue(output.getPath(), output.getPath().startsWith("/external_cache/"));
        byte[] cropped = qrPng("shop logo");
        // Only the last path segment is used: "/external_cache/x.jpg" maps to
        // externalCacheDir/x.jpg, where the cropper would have written.
        Files.write(new File(edit.getExternalCacheDir(), output.getLastPathSegment()).toPath(), cropped);
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().setData(output));

        String[] logo = new String[1];
        // Polls the backend for up to 10 s until the shop's logo URL contains the seller's upload
        // prefix; logo[0] keeps the last value read.
        assertTrue(AppHost.waitFor(() -> (logo[0] = shopLogo()).contains("/client/10002_"), 10000));
        // The key keeps the leading slash: ".../client/10002_x.jpg" gives "/10002_x.jpg", and the
        // stored bytes must equal the cropped PNG.
        assertArrayEquals(cropped, AppHost.backend().uploaded(logo[0].substring(logo[0].lastIndexOf('/'))));
    }

    /** The logo the backend now holds for the seller's shop. */
    private static String shopLogo() {
        // Asks the backend as seller 10002, with an empty shopId parameter.
        JsonObject reply = AppHost.post("10002", "product/center/customer/shop/shopInfo", "shopId=");
        JsonElement logo = reply.getAsJsonObject("data").getAsJsonObject("image").get("shopLogo");
        // An absent or JSON-null logo becomes "", so the caller's contains check never meets null.
        return logo == null || logo.isJsonNull() ? "" : logo.getAsString();
    }
}
