/*
 * A prompt asking the user to turn on notifications, built only when CheckPermissionUtils reports
 * them disabled. checkPermissionShowDialog builds and shows it, while checkPermissionGetDialog
 * only builds it. Both return null when notifications are already enabled, so callers must check
 * for null. The dialog cannot be canceled by back press or an outside tap. It closes through its
 * two buttons, and one of them first calls CheckPermissionUtils.openPushPermission.
 */
package com.mirero.jade.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.mirero.jade.core.util.CheckPermissionUtils;
import com.mirero.jade.ui.R;

public class PushPerOpenDialog extends Dialog {

    public static PushPerOpenDialog checkPermissionShowDialog(Context context){
        if(!CheckPermissionUtils.isNotificationEnabled(context)){
            PushPerOpenDialog dialog = new PushPerOpenDialog(context);
            dialog.show();
            return  dialog;
        }else {
            return  null;
        }
    }
    public static PushPerOpenDialog checkPermissionGetDialog(Context context){
        if(!CheckPermissionUtils.isNotificationEnabled(context)){
            return new PushPerOpenDialog(context);
        }else {
            return  null;
        }
    }

    /**
     * Private, so instances come only from the two factories, which always check the notification
     * state first.
     */
    private PushPerOpenDialog(Context context) {
        super(context);
        // init must come before initView, because the title feature has to be requested before
        // setContentView.
        init(context, 0);
        initView();

    }

    private void initView() {
        setContentView(R.layout.ui_push_open_dialog);

        findViewById(R.id.pushOpenStartTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckPermissionUtils.openPushPermission(getContext());
                dismiss();
            }
        });

        findViewById(R.id.pushOpenCloseIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Matches BaseDialog's setup except that it cannot be canceled, wraps its width and uses the
     * bottom in/out animation. The only caller passes 0, so the height always wraps.
     */
    private void init(Context context, int height) {
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = height > 0 ? height : WindowManager.LayoutParams.WRAP_CONTENT;
        params.windowAnimations = R.style.BottomInAndOutStyle;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }
}
