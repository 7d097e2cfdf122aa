// Stand-in for Flutter's platform-message channel endpoint (the Flutter engine is not served and is native code).
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Registers (or with null removes) the platform handler of a channel. */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Sends a call to the Dart side of a channel; callback may be null. */
    void invokeMethod(String channel, MethodCall call, MethodChannel.Result callback);
}
