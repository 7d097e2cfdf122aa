/*
 * Calls initLBS only once coarse location is granted, asking for it through the fragment when
 * missing. There is no rationale step, and a denial produces no callback, so initLBS simply never
 * runs.
 */
package com.mirero.jade.ui.widget.address;

import permissions.dispatcher.PermissionUtils;

final class AddressSelectFragmentPermissionsDispatcher {
  private static final int REQUEST_INITLBS = 0;

  private static final String[] PERMISSION_INITLBS = new String[] {"android.permission.ACCESS_COARSE_LOCATION"};

  private AddressSelectFragmentPermissionsDispatcher() {
  }

  static void initLBSWithPermissionCheck(AddressSelectFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_INITLBS)) {
      target.initLBS();
    } else {
      // The fragment must pass its permission result to onRequestPermissionsResult with request
      // code 0, or initLBS is never called after a grant.
      target.requestPermissions(PERMISSION_INITLBS, REQUEST_INITLBS);
    }
  }

  static void onRequestPermissionsResult(AddressSelectFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INITLBS:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.initLBS();
        }
        break;
      default:
        break;
    }
  }
}
