/*
 * Subclasses BaseDialog and changes only where and how its window appears.
 */
package com.mirero.jade.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.mirero.jade.ui.R;

/**
 * Full-width dialog at the bottom of the screen with a transparent window background, sliding in
 * and out; closes on back press or outside touch. Like BaseDialog, a height of 0 or less wraps
 * the content.
 */
public class BaseBottomDialog extends BaseDialog {

    public BaseBottomDialog(Context context) {
        super(context);
    }

    public BaseBottomDialog(Context context, int height) {
        super(context, height);
    }

    @Override
    protected void init(int height) {
        super.init(height);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.windowAnimations = R.style.BottomInAndOutStyle;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }
}
