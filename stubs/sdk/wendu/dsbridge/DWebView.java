// Stand-in for DSBridge's DWebView (its X5 flavour is not served): an X5 WebView whose "_dsbridge" JS interface
// dispatches "namespace.method" calls to the Java objects added with addJavascriptObject and answers async calls
// by calling the page's callback function.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DWebView extends WebView {
    private static final String BRIDGE_NAME = "_dsbridge";
    private static final String CALLBACK_KEY = "_dscbstub";

    private final Map<String, Object> mObjects = new ConcurrentHashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Only the "_dsbridge" interface is installed; DSBridge's DWebView also registers an
        // internal "_dsb" namespace object (hasNativeMethod, dsinit and others), so page calls to
        // it answer code -1 here.
        super.addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    /** Makes the @JavascriptInterface methods of object callable from the page as "namespace.method". */
    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) {
            mObjects.put(namespace == null ? "" : namespace, object);
        }
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mMainHandler.post(r);
        }
    }

    private final class Bridge {
        /**
         * The page calls _dsbridge.call("ns.method", '{"data":..., "_dscbstub":"cb"}'). With a callback name the
         * method must take (Object, CompletionHandler) and answers through it; else it takes (Object) and its
         * return value is answered at once.
         */
        @JavascriptInterface
        public String call(String fullName, String argsJson) {
            String namespace = "";
            String name = fullName == null ? "" : fullName;
            int dot = name.lastIndexOf('.');
            if (dot >= 0) {
                namespace = name.substring(0, dot);
                name = name.substring(dot + 1);
            }
            Object target = mObjects.get(namespace);
            if (target == null) {
                return result(-1, "no object for namespace \"" + namespace + "\"");
            }
            Object data = null;
            String callback = null;
            if (argsJson != null && !argsJson.isEmpty()) {
                try {
                    JSONObject args = new JSONObject(argsJson);
                    data = args.opt("data");
                    callback = args.optString(CALLBACK_KEY, null);
                } catch (JSONException e) {
                    return result(-1, "bad arguments: " + e.getMessage());
                }
            }
            try {
                if (callback != null) {
                    Method m = target.getClass().getMethod(name, Object.class, CompletionHandler.class);
                    if (!m.isAnnotationPresent(JavascriptInterface.class)) {
                        return result(-1, name + " is not a JavascriptInterface method");
                    }
                    m.invoke(target, data, new PageCallback(callback));
                    return result(0, null);
                }
                Method m = target.getClass().getMethod(name, Object.class);
                if (!m.isAnnotationPresent(JavascriptInterface.class)) {
                    return result(-1, name + " is not a JavascriptInterface method");
                }
                return result(0, m.invoke(target, data));
            } catch (NoSuchMethodException e) {
                return result(-1, "no method " + fullName);
            } catch (Exception e) {
                return result(-1, String.valueOf(e.getCause() != null ? e.getCause() : e));
            }
        }
    }

    private static String result(int code, Object data) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("data", data == null ? JSONObject.NULL : data);
        } catch (JSONException ignored) {
            // keys are fixed strings
        }
        return json.toString();
    }

    private final class PageCallback implements CompletionHandler<Object> {
        private final String mName;

        PageCallback(String name) {
            mName = name;
        }

        @Override
        public void complete(Object retValue) {
            String script = "try{window." + mName + "(" + result(0, retValue) + ");delete window." + mName
                    + ";}catch(e){}";
            runOnMain(() -> evaluateJavascript(script, null));
        }
    }
}
