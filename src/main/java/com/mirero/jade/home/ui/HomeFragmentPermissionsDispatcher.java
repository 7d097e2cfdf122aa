/*
 * Gates HomeFragment.goScan behind the camera permission. goScanWithPermissionCheck runs it at
 * once when the permission is granted, and otherwise shows a camera rationale or asks through the
 * fragment. The fragment must forward its permission result to onRequestPermissionsResult.
 */
package com.mirero.jade.home.ui;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class HomeFragmentPermissionsDispatcher {
  private static final int REQUEST_GOSCAN = 0;

  private static final String[] PERMISSION_GOSCAN = new String[] {"android.permission.CAMERA"};

  private HomeFragmentPermissionsDispatcher() {
  }

  static void goScanWithPermissionCheck(@NonNull HomeFragment target) {
    // The grant is checked against the host activity, so the fragment must be attached, because
    // requireActivity throws otherwise.
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_GOSCAN)) {
      target.goScan();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GOSCAN)) {
        target.showCameraRational(new HomeFragmentGoScanPermissionRequest(target));
      } else {
        // Asking through the fragment rather than the activity sends the result back to the
        // fragment's own onRequestPermissionsResult.
        target.requestPermissions(PERMISSION_GOSCAN, REQUEST_GOSCAN);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull HomeFragment target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GOSCAN:
      // With only the camera entry, a single granted result runs the scan; on denial, whether a
      // rationale would still be shown separates never-ask-again from a plain denial.
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.goScan();
        } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GOSCAN)) {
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

  private static final class HomeFragmentGoScanPermissionRequest implements PermissionRequest {
    private final WeakReference<HomeFragment> weakTarget;

    private HomeFragmentGoScanPermissionRequest(HomeFragment target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      HomeFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_GOSCAN, REQUEST_GOSCAN);
    }

    @Override
    public void cancel() {
      HomeFragment target = weakTarget.get();
      if (target == null) return;
      target.onPermissionDenied();
    }
  }
}
