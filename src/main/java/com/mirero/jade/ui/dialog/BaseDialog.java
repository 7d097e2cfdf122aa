/*
 * A Dialog that sets up its own window when it is built: back press and outside taps cancel it,
 * there is no title bar, and it is full width and centered, with a fade animation and a
 * transparent background so the content layout draws its own shape. Both constructors end in init,
 * which subclasses may override.
 */
package com.mirero.jade.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.mirero.jade.ui.R;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        init(0);
    }

    public BaseDialog(Context context, int height) {
        super(context);
        init(height);
    }

    /**
     * A height of zero or less means WRAP_CONTENT; a positive value is used as the window height
     * in pixels. For example, init(0) wraps the content and init(600) gives a 600 px window.
     */
    protected void init(int height) {
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        Window window = getWindow();
        // requestFeature must run before any content is set, and that holds because init runs
        // inside the constructor.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = height > 0 ? height : WindowManager.LayoutParams.WRAP_CONTENT;
        params.windowAnimations = R.style.DialogAlphaStyle;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }
}
