// Stand-in for Flutter's Dart executor (the Flutter engine is not served): no Dart code runs; it keeps the
// platform handlers per channel, and dispatchFromDart is where a Dart-side call enters.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> mHandlers = new ConcurrentHashMap<>();

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            mHandlers.remove(channel);
        } else {
            mHandlers.put(channel, handler);
        }
    }

    /** No Dart side listens, so a call to it is not implemented. */
    @Override
    public void invokeMethod(String channel, MethodCall call, MethodChannel.Result callback) {
        if (callback != null) {
            callback.notImplemented();
        }
    }

    /** Delivers a call made by the Dart side to the platform handler of the channel. */
    public void dispatchFromDart(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = mHandlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            // Runs the handler at once on the calling thread, while Flutter delivers platform
            // channel calls on the main thread.
            handler.onMethodCall(call, result);
        }
    }
}
