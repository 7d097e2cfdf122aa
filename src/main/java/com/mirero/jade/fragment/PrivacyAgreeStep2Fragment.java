/*
 * Modal dialog for the second privacy-consent step. It builds a centered, untitled 280dp-wide
 * window from the step-two layout and turns taps on the agree and not-agree texts into calls on
 * the listener set with setOnSelectConfirmList.
 */
package com.mirero.jade.fragment;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.mirero.jade.ui.R;

public class PrivacyAgreeStep2Fragment extends Dialog {

  public PrivacyAgreeStep2Fragment(Context context) {
    super(context);
    initDialog(context);
  }

  public OnSelectConfirmList onSelectConfirmList;

  private void initDialog(Context mContext) {

    // Window features must be requested before setContentView, so the window is configured first.
    configDialog();

    setContentView(R.layout.fragment_privacy_agree_step2);

    TextView privacyTv = findViewById(R.id.privacyTv);

    findViewById(R.id.agreeTv).setOnClickListener(v -> {
      if (onSelectConfirmList != null) {
        onSelectConfirmList.onAgree();
      }
      // The tap is reported to the analytics helper after the listener runs, and is still reported
      // when no listener is set.
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
    findViewById(R.id.notAgreeTv).setOnClickListener(v -> {
      if (onSelectConfirmList != null) {
        onSelectConfirmList.onNotAgree();
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
  }

  private void configDialog() {
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    // Neither outside taps nor the back key dismiss the dialog, and this class never dismisses it,
    // so closing is left to the caller.
    setCanceledOnTouchOutside(false);
    setCancelable(false);

    Window dialogWindow = getWindow();
    if (dialogWindow != null) {
      dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
      WindowManager.LayoutParams lp = dialogWindow.getAttributes();
      // Zero decor padding and a transparent background leave only the layout itself visible, at
      // 280dp converted to pixels for the screen density.
      dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

      lp.width = SizeUtils.dp2px(280.0f);
      lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
      lp.windowAnimations = R.style.DialogAlphaStyle;
      lp.gravity = Gravity.CENTER;
      dialogWindow.setAttributes(lp);
      dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
    }
  }

  public interface OnSelectConfirmList {
    void onAgree();
    void onNotAgree();
  }

  public void setOnSelectConfirmList(OnSelectConfirmList onSelectConfirmList) {
    this.onSelectConfirmList = onSelectConfirmList;
  }
}
