/*
 * Starts the live camera preview only after both camera and audio recording permissions are
 * granted. Callers use startCameraPreviewWithPermissionCheck instead of calling startCameraPreview
 * directly. When a permission is missing, it either shows the activity's rationale, handing over a
 * request object whose proceed or cancel finishes the flow, or asks the system at once. The
 * activity must forward its permission result to onRequestPermissionsResult. That method then
 * starts the preview, or reports either a plain denial or a never-ask-again state.
 */
package com.mirero.jade.live.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class LivePreviewActivityPermissionsDispatcher {
  /**
   * Links the system callback to this check; onRequestPermissionsResult ignores every other
   * request code.
   */
  private static final int REQUEST_STARTCAMERAPREVIEW = 0;

  /**
   * Both entries must be granted, so granting only the camera still counts as a denial.
   */
  private static final String[] PERMISSION_STARTCAMERAPREVIEW = new String[] {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

  private LivePreviewActivityPermissionsDispatcher() {
  }

  static void startCameraPreviewWithPermissionCheck(LivePreviewActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTCAMERAPREVIEW)) {
      target.startCameraPreview();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTCAMERAPREVIEW)) {
        target.showCameraRational(new LivePreviewActivityStartCameraPreviewPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_STARTCAMERAPREVIEW, REQUEST_STARTCAMERAPREVIEW);
      }
    }
  }

  static void onRequestPermissionsResult(LivePreviewActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTCAMERAPREVIEW:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startCameraPreview();
        } else {
          // After a denial, the rationale check returns false when the user has chosen never to be
          // asked again, so that case goes to onNeverAskAgain.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTCAMERAPREVIEW)) {
            target.onNeverAskAgain();
          } else {
            target.onPermissionDenied();
          }
        }
        break;
      default:
        break;
    }
  }

  private static final class LivePreviewActivityStartCameraPreviewPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so that a pending rationale does not keep a finished activity alive; once it is
     * collected, proceed and cancel do nothing.
     */
    private final WeakReference<LivePreviewActivity> weakTarget;

    private LivePreviewActivityStartCameraPreviewPermissionRequest(LivePreviewActivity target) {
      this.weakTarget = new WeakReference<LivePreviewActivity>(target);
    }

    @Override
    public void proceed() {
      LivePreviewActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_STARTCAMERAPREVIEW, REQUEST_STARTCAMERAPREVIEW);
    }

    @Override
    public void cancel() {
      LivePreviewActivity target = weakTarget.get();
      if (target == null) return;
      target.onPermissionDenied();
    }
  }
}
