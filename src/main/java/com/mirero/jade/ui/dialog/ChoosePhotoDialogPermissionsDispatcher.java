/*
 * Runs the dialog's photo capture only once the camera permission is granted. A missing permission
 * leads either to the dialog's rationale, with a request object to continue or cancel, or to a
 * direct request. The dialog must forward its permission result to onRequestPermissionsResult,
 * which captures or reports a denial or a never-ask-again state.
 */
package com.mirero.jade.ui.dialog;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ChoosePhotoDialogPermissionsDispatcher {
  /**
   * The result handler matches only this code; other codes fall through untouched.
   */
  private static final int REQUEST_GOCAPTURE = 1;

  private static final String[] PERMISSION_GOCAPTURE = new String[] {"android.permission.CAMERA"};

  private ChoosePhotoDialogPermissionsDispatcher() {
  }

  static void goCaptureWithPermissionCheck(ChoosePhotoDialog target) {
    // The grant check goes through the host activity, while the requests below go through the
    // dialog itself, so the result arrives at the dialog's own callback.
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_GOCAPTURE)) {
      target.goCapture();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GOCAPTURE)) {
        target.showCameraRational(new ChoosePhotoDialogGoCapturePermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_GOCAPTURE, REQUEST_GOCAPTURE);
      }
    }
  }

  static void onRequestPermissionsResult(ChoosePhotoDialog target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GOCAPTURE:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.goCapture();
        } else {
          // A false rationale check after a denial means the user chose never to be asked again.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GOCAPTURE)) {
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

  private static final class ChoosePhotoDialogGoCapturePermissionRequest implements PermissionRequest {
    /**
     * A weak reference lets a dismissed dialog be collected while its rationale is still pending;
     * afterwards, proceed and cancel return without acting.
     */
    private final WeakReference<ChoosePhotoDialog> weakTarget;

    private ChoosePhotoDialogGoCapturePermissionRequest(ChoosePhotoDialog target) {
      this.weakTarget = new WeakReference<ChoosePhotoDialog>(target);
    }

    @Override
    public void proceed() {
      ChoosePhotoDialog target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_GOCAPTURE, REQUEST_GOCAPTURE);
    }

    @Override
    public void cancel() {
      ChoosePhotoDialog target = weakTarget.get();
      if (target == null) return;
      target.onPermissionDenied();
    }
  }
}
