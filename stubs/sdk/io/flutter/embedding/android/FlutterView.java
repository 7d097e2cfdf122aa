// Stand-in for the Flutter render view (the Flutter engine is not served): an empty frame bound to an engine.
package io.flutter.embedding.android;

import android.content.Context;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterView extends FrameLayout {
    private FlutterEngine mEngine;

    public FlutterView(Context context) {
        super(context);
    }

    /**
     * Only stores the engine; Flutter's view also connects its rendering and input to it.
     */
    public void attachToFlutterEngine(FlutterEngine engine) {
        mEngine = engine;
    }

    public FlutterEngine getAttachedFlutterEngine() {
        return mEngine;
    }

    public void detachFromFlutterEngine() {
        mEngine = null;
    }
}
