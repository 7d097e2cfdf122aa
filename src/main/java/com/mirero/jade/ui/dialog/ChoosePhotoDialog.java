/*
 * A bottom sheet that lets the user take a photo or pick one from the album, can crop it to a
 * given aspect ratio, and hands back a Uri and a file path through an OnGetPathListener. Tapping
 * an option starts the camera or album through SystemPhotoUtils and dismisses the sheet. The
 * result then arrives in onActivityResult, which may start a crop and later receive that result as
 * well. The target files stay in fields between these calls. The camera file set in goCapture and
 * the crop file set on the first result must still be present when the later result comes in.
 * Camera access goes through ChoosePhotoDialogPermissionsDispatcher, and the permission callbacks
 * below are its counterparts.
 */
package com.mirero.jade.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.ui.R;
import com.mirero.jade.ui.utils.FileProviderUtils;
import com.mirero.jade.ui.utils.RealPathFromUriUtils;
import com.mirero.jade.ui.utils.SystemPhotoUtils;

import java.io.File;

import permissions.dispatcher.PermissionRequest;

public class ChoosePhotoDialog extends DialogFragment {

    public static final String TAG = ChoosePhotoDialog.class.getSimpleName();

    /**
     * Null only when the no-argument constructor is used, and onCreate dismisses in that case.
     */
    private final Activity mActivity;
    private File mPhotoFile;
    private File mCropFile;
    /**
     * Set to true only by the aspect-ratio constructor. It decides whether a picked or captured
     * photo goes to the crop step before anything is reported.
     */
    private boolean mIsCropFile;
    /**
     * The 3:4 defaults are overwritten by the aspect-ratio constructor, which is the only one that
     * turns cropping on.
     */
    private int mAspectX = 3;
    private int mAspectY = 4;

    /**
     * Optional. Without it, onActivityResult returns at once and reports neither success nor
     * failure.
     */
    private OnGetPathListener listener;

    /**
     * Used by the system to build the sheet again after a restore, without the activity or listener
     * it was given; onCreate closes it.
     */
    public ChoosePhotoDialog() {
        this(null);
    }

    public ChoosePhotoDialog(Activity activity) {
        this.mActivity = activity;
        this.mIsCropFile = false;
    }

    public ChoosePhotoDialog(Activity activity, int aspectX, int aspectY) {
        this.mActivity = activity;
        this.mIsCropFile = true;
        this.mAspectX = aspectX;
        this.mAspectY = aspectY;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built again after a restore: the request it was shown for went with the old activity, and
        // results reach only the dialog that activity kept, so the sheet closes.
        if (mActivity == null) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BaseBottomDialog dialog = new BaseBottomDialog(mActivity);
        View view = mActivity.getLayoutInflater().inflate(R.layout.ui_choose_photo_dialog, null, false);
        dialog.setContentView(view);
        initView(view);
        return dialog;
    }

    private void initView(@NonNull View view) {
        view.findViewById(R.id.photographTv).setOnClickListener(v -> {
            // The camera is reached through the permission dispatcher instead of calling goCapture
            // directly. The album button opens with no such check.
            ChoosePhotoDialogPermissionsDispatcher.goCaptureWithPermissionCheck(this);
        });
        view.findViewById(R.id.galleryTv).setOnClickListener(v -> {
            openAlbum();
        });
        view.findViewById(R.id.chooseCancelTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this cancel button calls onDismissClick. Closing the sheet by an outside
                // tap or back press does not call it.
                if (listener != null) {
                    listener.onDismissClick();
                }
                dismiss();
            }
        });
    }

    /**
     * 创建对象文件
     */
    private File createFile() {
        // The file is named after the current time in milliseconds. For example, a clock value of
        // 123456789 gives "123456789.jpg" in the external Pictures folder. Two calls within the
        // same millisecond get the same name.
        return new File(PathUtils.getExternalPicturesPath() + File.separator + System.currentTimeMillis() + ".jpg");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (listener == null) {
            return;
        }
        // Any result other than OK reports a failure, whether it comes from the camera, the album
        // or the crop. A user cancel counts as a failure here.
        if (resultCode != Activity.RESULT_OK) {
            listener.onGetPathFail();
            return;
        }
        Uri uri;
        // Request codes other than these three are ignored, and nothing is reported for them.
        switch (requestCode) {
            case SystemPhotoUtils.REQUEST_ALBUM:
                try {
                    // A fresh crop target is made on every album or camera result and kept in a
                    // field, so the later REQUEST_CROP branch can report its path.
                    mCropFile = createFile();
                    // If the album returns no data or no Uri, nothing is reported at all.
                    if (data != null && data.getData() != null) {
                        uri = data.getData();
                        if (mIsCropFile) {
                            // With cropping on, nothing is reported yet. The cropped image comes
                            // back later under REQUEST_CROP.
                            SystemPhotoUtils.resizePhoto(mActivity, uri, mCropFile, mAspectX, mAspectY);
                        } else {
                            // Without cropping, the album Uri is reported together with a file
                            // path resolved from it.
                            callBack(uri, RealPathFromUriUtils.getRealPathFromUri(mActivity, data.getData()));
                        }
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onGetPathFail();
                    }
                }
                break;
            case SystemPhotoUtils.REQUEST_CAMERA:
                try {
                    mCropFile = createFile();
                    // The camera wrote into mPhotoFile from goCapture. That file is turned into a
                    // Uri by FileProviderUtils, both for the crop input and for the callback.
                    uri = FileProviderUtils.uriFromFile(mActivity, mPhotoFile);
                    if (mIsCropFile) {
                        SystemPhotoUtils.resizePhoto(mActivity, uri, mCropFile, mAspectX, mAspectY);
                    } else {
                        callBack(uri, mPhotoFile.getAbsolutePath());
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onGetPathFail();
                    }
                }

                break;
            case SystemPhotoUtils.REQUEST_CROP:
                try {
                    // Reports the Uri the crop returned together with the path of mCropFile from
                    // the first result. If data is null, the call throws and the catch reports a
                    // failure instead.
                    listener.onGetPathSuccess(data.getData(), mCropFile.getAbsolutePath());
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onGetPathFail();
                    }
                }
                break;
        }
    }

    /**
     * Forwards to the listener only when one is set. Without a listener the result is dropped.
     */
    public void callBack(Uri uri, String path) {
        if (listener != null) {
            listener.onGetPathSuccess(uri, path);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the outcome to the dispatcher, which decides whether the camera may start or which
        // denial callback runs.
        ChoosePhotoDialogPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    public void setListener(OnGetPathListener listener) {
        this.listener = listener;
    }

    /**
     * The file must exist as a field before the camera starts, because the REQUEST_CAMERA case reads it back.
     */
    void goCapture() {
        mPhotoFile = createFile();
        // The sheet is dismissed right after the camera is launched.
        SystemPhotoUtils.takePhoto(mActivity, mPhotoFile);
        dismiss();
    }

    /**
     * Shows a non-cancelable TipDialog explaining the camera need. Each button first closes the
     * tip, then Cancel calls request.cancel and Confirm calls request.proceed.
     */
    void showCameraRational(PermissionRequest request) {
        TipDialog dialog = new TipDialog(getContext());
        dialog.setCancelable(false);
        dialog.setDesc("拍照需要相机功能哦")
                .setCancelText("取消")
                .setCancelClickListener(v -> {
                    dialog.dismiss();
                    request.cancel();
                })
                .setConfirmText("允许")
                .setConfirmClickListener(v -> {
                    dialog.dismiss();
                    request.proceed();
                })
                .show();
    }

    /**
     * A denial only shows a short toast, and the sheet stays as it is.
     */
    void onPermissionDenied() {
        ToastUtils.showShort("拍照需要相机功能哦");
    }

    /**
     * Once the user has chosen never to be asked again, the permission can only be granted from
     * the app details screen, so Confirm opens that screen.
     */
    void onNeverAskAgain() {
        TipDialog dialog = new TipDialog(getContext());
        dialog.setCancelable(false);
        dialog.setDesc("拍照需要相机功能哦")
                .setCancelText("关闭")
                .setCancelClickListener(v -> dialog.dismiss())
                .setConfirmText("去设置")
                .setConfirmClickListener(v -> {
                    dialog.dismiss();
                    PermissionUtils.launchAppDetailsSettings();
                })
                .show();
    }

    /**
     * 打开相册
     */
    public void openAlbum() {
        // Cropping is not decided here. onActivityResult checks mIsCropFile when the album result
        // returns.
        SystemPhotoUtils.OpenAlbum(mActivity);
        dismiss();
    }

    public void openVideo() {
        SystemPhotoUtils.OpenVideo(mActivity);
        dismiss();
    }

    /**
     * An abstract class with empty bodies, so a caller overrides only the callbacks it needs.
     */
    public static abstract class OnGetPathListener {

        /**
         * 获取成功
         *
         * @param path 获取的图片路径
         */
        public void onGetPathSuccess(Uri uri, String path) {
        }

        /**
         * 获取失败
         */
        public void onGetPathFail() {
        }

        /**
         * 隐藏Dialog
         */
        public void onDismissClick(){

        }

    }
}
