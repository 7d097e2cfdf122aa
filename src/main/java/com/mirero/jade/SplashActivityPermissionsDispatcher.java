/*
 * Gates SplashActivity.goNext behind the storage and phone-state permissions.
 * goNextWithPermissionCheck runs it at once when all three are held, and otherwise shows a
 * rationale or asks the system. The activity must forward its permission result to
 * onRequestPermissionsResult, which routes it to goNext, onNeverAskAgain or onPermissionDenied.
 */
package com.mirero.jade;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SplashActivityPermissionsDispatcher {
  /**
   * Request code passed to requestPermissions and matched in onRequestPermissionsResult, so both
   * uses must stay equal.
   */
  private static final int REQUEST_GONEXT = 0;

  private static final String[] PERMISSION_GONEXT = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};

  private SplashActivityPermissionsDispatcher() {
  }

  static void goNextWithPermissionCheck(@NonNull SplashActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GONEXT)) {
      target.goNext();
    } else {
      // With a rationale, the user answers through the request object: proceed asks the system
      // again and cancel reports a denial.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GONEXT)) {
        target.showRational(new SplashActivityGoNextPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_GONEXT, REQUEST_GONEXT);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull SplashActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GONEXT:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.goNext();
        } else {
        // After a denial, no rationale means the user chose not to be asked again, so
        // onNeverAskAgain runs instead of onPermissionDenied.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GONEXT)) {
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

  private static final class SplashActivityGoNextPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale does not keep a finished activity alive; both callbacks
     * do nothing once it has been collected.
     */
    private final WeakReference<SplashActivity> weakTarget;

    private SplashActivityGoNextPermissionRequest(SplashActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      SplashActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_GONEXT, REQUEST_GONEXT);
    }

    @Override
    public void cancel() {
      SplashActivity target = weakTarget.get();
      if (target == null) return;
      target.onPermissionDenied();
    }
  }
}
