// The host of the app on the JVM: a phone simulated by Robolectric, with the backend stand-in on this machine.
package com.mirero.jade.stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirero.jade.stubs.backend.BackendStub;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public final class AppHost {
    private static BackendStub backend;

    private AppHost() {
    }

    /**
     * Starts the backend stand-in once and points the app's one setting (system property jade.server)
     * at it; call it before the Application is created, e.g. from a @BeforeClass.
     */
    public static synchronized BackendStub backend() {
        if (backend == null) {
            backend = BackendStub.start(0);
            System.setProperty("jade.server", backend.baseUrl());
            // before the first app of the run starts: its folders (FolderUtil) are fixed then
            storage();
        }
        return backend;
    }

    /** A phone's external storage: mounted, with the public folders (Pictures, DCIM) under its root. */
    private static void storage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    /**
     * A fresh install for the next test: the app's in-memory stores and ARouter's process-wide state
     * go, as they would with a new process on a phone (Robolectric keeps one JVM for all tests).
     */
    public static void reset() throws ReflectiveOperationException {
        // the old app's calls still on their way land first, as they would before its process ends: answered after the
        // reseed, their old token is refused and the refusal signs the next test's user out (GlobalErrorProcessor)
        waitFor(() -> backend().quiet(200), 10000);
        // the old process's windows go with it, so no frame of theirs is drawn once the next test's app starts
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root != null) windows.removeView(root, true);
        }
        backend().reseed();
        field(Class.forName("com.mirero.jade.core.manager.UserManager"), "sInstance").set(null, null);
        field(Class.forName("com.mirero.jade.service.config.ConstObject"), "sLoginActivityLaunched").setBoolean(null, false);
        // FileProvider keeps the paths of its roots process-wide; a new install has new ones
        ((java.util.Map<?, ?>) field(androidx.core.content.FileProvider.class, "sCache").get(null)).clear();
        ((java.util.Map<?, ?>) field(Class.forName("com.tencent.mmkv.MMKV"), "INSTANCES").get(null)).clear();
        // the old screens' subscribers go with the process: an event of the next test reaches its own screens only
        field(org.greenrobot.eventbus.EventBus.class, "defaultInstance").set(null, null);
        field(Class.forName("com.alibaba.android.arouter.launcher.ARouter"), "hasInit").setBoolean(null, false);
        field(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit").setBoolean(null, false);
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        java.lang.reflect.Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
    }

    /**
     * Starts signed in as a seeded user (10001 buyer, 10002 seller): the session the backend issues is
     * stored the way a login stores it. Call it after the Application is created and before launch().
     */
    public static void signIn(String userId) {
        com.mirero.jade.service.mmkvutils.UserBean user = com.blankj.utilcode.util.GsonUtils.fromJson(
                backend().session(userId), com.mirero.jade.service.mmkvutils.UserBean.class);
        com.mirero.jade.core.manager.UserManager.getInstance().saveUser(user);
        com.mirero.jade.service.mmkvutils.UserInfoManager.saveToUserInfo(user);
    }

    /**
     * The backend stand-in's whole reply to a POST made from this user's phone, with a session the backend
     * issues for it (as signIn stores one): the body is a form, or JSON when it starts with "{".
     */
    public static JsonObject post(String userId, String path, String body) {
        String token = JsonParser.parseString(backend().session(userId)).getAsJsonObject().get("token").getAsString();
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(backend().baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("token", token);
            c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static java.lang.reflect.Field field(Class<?> type, String name) throws NoSuchFieldException {
        java.lang.reflect.Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** The build, operator and dialer that a phone reports (Robolectric's defaults read as an emulator). */
    public static void phone() {
        ShadowBuild.setFingerprint("jade/phone/phone:15/AP3A.240905.015/1:user/release-keys");
        ShadowBuild.setTags("release-keys");
        ShadowBuild.setBrand("jade");
        ShadowBuild.setDevice("phone");
        ShadowBuild.setProduct("phone");
        ShadowBuild.setModel("Phone 15");
        ShadowBuild.setManufacturer("Jade");
        storage();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName("China Mobile");
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.android.dialer";
        dialer.activityInfo.name = "com.android.dialer.DialtactsActivity";
        Intent dial = new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:123456"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(dial, dialer);
    }

    /** Starts the app the way the launcher does: the manifest's MAIN/LAUNCHER activity, then what it starts. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return follow(start(main));
    }

    /** launch() on a phone, then the user agrees to the privacy dialog the first start shows. */
    public static Activity launchAndAgree() {
        phone();
        Activity main = launch();
        agree();
        return main;
    }

    /** The user agrees to the privacy dialog: the shown dialog that holds agreeTv, whichever dialog came last. */
    public static void agree() {
        View[] agree = new View[1];
        if (!waitFor(() -> (agree[0] = inDialogs(com.mirero.jade.R.id.agreeTv)) != null, 10000)) {
            throw new AssertionError("no privacy dialog shown");
        }
        tap(agree[0]);
    }

    /** The view with this id in a shown dialog, the newest dialog first; null if none holds it. */
    public static <T extends View> T inDialogs(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog d = dialogs.get(i);
            T v = d.isShowing() && d.getWindow() != null ? d.getWindow().getDecorView().findViewById(id) : null;
            if (v != null) return v;
        }
        return null;
    }

    /**
     * Taps a view as a finger does, once scrolled into view: it must be shown, have a size, and be what takes a touch at its centre
     * (no other clickable view drawn over it, not clipped away by its parents); fails otherwise.
     */
    public static void tap(View view) {
        // the user scrolls it into view first
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("not shown with a size on screen: " + view + " " + view.getWidth() + "x" + view.getHeight());
        }
        View hit = hitAt(view);
        if (hit != view) {
            throw new AssertionError("a touch at the centre of " + view + " reaches " + hit);
        }
        view.performClick();
    }

    /**
     * Draws a frame of the window that holds the view, as a phone does each frame (Robolectric draws none of its own):
     * a pager's smooth scroll moves on only as it is drawn. Always true, for use in a waitFor condition.
     */
    public static boolean drawn(View view) {
        view.getRootView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        return true;
    }

    /** Whether the view is shown with a size and a touch at its centre, where it now stands, reaches it (see tap). */
    public static boolean reachable(View view) {
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && hitAt(view) == view;
    }

    /** The view that takes a touch at the centre of this one. */
    private static View hitAt(View view) {
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        View v = view;
        while (v.getParent() instanceof View) {
            View parent = (View) v.getParent();
            x += v.getX() - parent.getScrollX();
            y += v.getY() - parent.getScrollY();
            v = parent;
        }
        return touched(v, x, y);
    }

    /** The view that takes a touch at (x, y) of root: the topmost clickable one there, as ViewGroup dispatches it. */
    private static View touched(View root, float x, float y) {
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View c = group.getChildAt(i);
                float cx = x + group.getScrollX() - c.getX(), cy = y + group.getScrollY() - c.getY();
                if (c.getVisibility() == View.VISIBLE && cx >= 0 && cy >= 0 && cx < c.getWidth() && cy < c.getHeight()) {
                    View hit = touched(c, cx, cy);
                    if (hit != null) return hit;
                }
            }
        }
        return root.isClickable() || root.isLongClickable() ? root : null;
    }

    /** The first shown text view under root whose text is the given one (trimmed); null if none. */
    public static View find(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View f = find(((ViewGroup) root).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The screen that the one in front opens, once it starts (ARouter's interceptors hand it on from their own thread). */
    public static Activity next(Activity front) {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000);
        return follow(front);
    }

    /** The text of the latest toast, once one shows (ToastUtils shows its text in a view of its own); "" if none. */
    public static String toast() {
        waitFor(() -> ShadowToast.getLatestToast() != null, 2000);
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return "";
        CharSequence text = ShadowToast.getTextOfLatestToast();
        if (text != null && text.length() > 0) return text.toString();
        View message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message instanceof TextView ? ((TextView) message).getText().toString() : "";
    }

    /** Creates and shows each activity that the one in front starts, in turn; returns the last. */
    public static Activity follow(Activity front) {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            front = start(next);
        }
        return front;
    }

    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            org.robolectric.android.controller.ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).create();
            // an activity that finishes in onCreate is destroyed without being started or resumed, as Android does
            return c.get().isFinishing() ? c.destroy().get() : c.start().postCreate(null).resume().visible().topActivityResumed(true).get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + intent.getComponent(), e);
        }
    }

    /** The next activity the app starts, waiting for it up to the given time; null if none. */
    public static Intent nextStarted(long millis) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, millis);
        return next[0];
    }

    /** Runs the main looper, letting background work (network replies) arrive, until done or the time is up. */
    public static boolean waitFor(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** The texts a user sees: the shown text views of the activity, then of each dialog on top of it. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                collect(dialog.getWindow().getDecorView(), texts);
            }
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text instanceof Spanned) {
                // a ReplacementSpan draws in place of the characters it covers (SpanUtils' gap "< >", a picture)
                StringBuilder shown = new StringBuilder();
                for (int i = 0; i < text.length(); i++) {
                    if (((Spanned) text).getSpans(i, i + 1, ReplacementSpan.class).length == 0) {
                        shown.append(text.charAt(i));
                    }
                }
                text = shown;
            }
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The screen as Android builds it again after the phone is turned (from the state it saved). */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A rotate(Activity a) {
        RuntimeEnvironment.setQualifiers("+land");
        org.robolectric.android.controller.ActivityController<?> c = org.robolectric.util.ReflectionHelpers.getField(shadowOf(a), "controller");
        return (A) c.configurationChange().visible().get();
    }

    /** Draws the activity and the dialogs on top of it (centred) into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                View top = dialog.getWindow().getDecorView();
                canvas.drawARGB(0x66, 0, 0, 0);
                canvas.save();
                canvas.translate((bitmap.getWidth() - top.getWidth()) / 2f, (bitmap.getHeight() - top.getHeight()) / 2f);
                top.draw(canvas);
                canvas.restore();
            }
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
