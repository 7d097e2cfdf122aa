// Stand-in for the Flutter engine (not served; libflutter.so can't load here): runs no Dart, holds the executor.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private DartExecutor mDartExecutor = new DartExecutor();

    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return mDartExecutor;
    }

    /**
     * Only swaps in a fresh executor, which drops every channel handler; no native engine is
     * released, unlike Flutter's destroy.
     */
    public void destroy() {
        mDartExecutor = new DartExecutor();
    }
}
