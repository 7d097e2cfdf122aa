/*
 * Drives the share screen by asking ShareRepository for a poster and a gallery save, switching
 * results to the main thread and publishing them through LiveData. Poster generation moves
 * uiStateLiveData from IDLE through LOADING to SUCCESS or ERROR. Saving reports only the saved
 * path, or null plus a message on the inherited errorLiveData. A successful save may also upload
 * the image to OSS. Subscriptions are held in the inherited disposables and disposed when the
 * ViewModel is cleared.
 */
package com.mirero.jade.ui.widget.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.mirero.jade.core.manager.OssUploadManager;
import com.mirero.jade.core.util.KLog;
import com.mirero.jade.core.viewmodel.BaseViewModel;
import com.mirero.jade.service.mmkvutils.UserInfoManager;
import com.mirero.jade.ui.UIState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class ShareViewModel extends BaseViewModel {

    private final MutableLiveData<Bitmap> posterLiveData = new MutableLiveData<>();

    private final MutableLiveData<UIState> uiStateLiveData = new MutableLiveData<>();

    private final MutableLiveData<String> saveResultLiveData = new MutableLiveData<>();

    private final ShareRepository shareRepository;

    public ShareViewModel() {
        this.shareRepository = new ShareRepository();
        uiStateLiveData.setValue(UIState.IDLE);
    }

    public void generatePoster(String qrCodeUrl,Context context) {
        // Empty input is reported without changing the UI state, so a screen still in IDLE stays
        // there.
        if (qrCodeUrl == null || qrCodeUrl.isEmpty()) {
            errorLiveData.setValue("二维码数据为空");
            return;
        }

        uiStateLiveData.setValue(UIState.LOADING);
        Timber.d("Starting poster generation");

        disposables.add(
                shareRepository.generateInvitePoster(qrCodeUrl,context)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                bitmap -> {
                                    // A bitmap that arrives recycled counts as a failure, so only
                                    // a drawable poster is ever published.
                                    if (bitmap != null && !bitmap.isRecycled()) {
                                        Timber.d("Poster generated successfully: " + bitmap.getWidth() + "x" + bitmap.getHeight());
                                        posterLiveData.setValue(bitmap);
                                        uiStateLiveData.setValue(UIState.SUCCESS);
                                    } else {
                                        Timber.e("Generated bitmap is null or recycled");
                                        errorLiveData.setValue("生成海报失败");
                                        uiStateLiveData.setValue(UIState.ERROR);
                                    }
                                },
                                throwable -> {
                                    Timber.e("生成海报错误 %s", throwable.getMessage());
                                    errorLiveData.setValue(throwable.getMessage());
                                    uiStateLiveData.setValue(UIState.ERROR);
                                }
                        )
        );
    }

    /**
     * 保存图片到相册
     */
    public void savePosterToGallery(Bitmap bitmap, Context context) {
        if (bitmap == null || bitmap.isRecycled()) {
            errorLiveData.setValue("图片数据无效");
            return;
        }

        // Used as MediaStore's display name on Android 10 and up; the older file route appends a
        // timestamp and another .jpg after it.
        String fileName = "invite_poster_" + System.currentTimeMillis() + ".jpg";

        disposables.add(
                shareRepository.saveImageToGallery(context, bitmap, fileName)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                savedPath -> {
                                    saveResultLiveData.setValue(savedPath);
                                    if (savedPath != null) {
                                        KLog.d("保存成功");
                                        String invite = UserInfoManager.getCurrentUserInviteQrCodeUrl();
                                        Timber.d("缓存二维码路径: %s",invite);
                                        // The upload runs only while no invite URL is cached;
                                        // onOssSuccess stores the returned URL, so later saves
                                        // skip this step.
                                        if(TextUtils.isEmpty(invite)){
                                            uploadInvitePhoto(savedPath);
                                        }
                                    }
                                },
                                throwable -> {
                                    errorLiveData.setValue(throwable.getMessage());
                                    saveResultLiveData.setValue(null);
                                }
                        )
        );
    }


    public void cleanup() {
        Bitmap bitmap = posterLiveData.getValue();
        // Recycling frees the pixel memory at once; the LiveData is then cleared so no observer
        // receives the recycled bitmap.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        posterLiveData.setValue(null);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing before cleanup stops an in-flight generation from publishing a new bitmap
        // after the current one is recycled.
        disposables.dispose(); // 取消所有订阅
        cleanup();
    }

    public LiveData<Bitmap> getPosterLiveData() {
        return posterLiveData;
    }


    public LiveData<UIState> getUiStateLiveData() {
        return uiStateLiveData;
    }

    public void postSaveResult(String savedPath) {
        // Uses setValue, so it must be called on the main thread, like the other LiveData writes
        // here.
        saveResultLiveData.setValue(savedPath);
    }

    public LiveData<String> getSaveResultLiveData() {
        return saveResultLiveData;
    }

    //上传邀请二维码的缓存路径
    public void uploadInvitePhoto(String photoPath){
        Timber.d("uploadInvitePhoto: 0 photoPath:%s", photoPath);
        // Results arrive through the callback; only success changes state, by caching the returned
        // URL for the current user.
        OssUploadManager.getInstance().asyncPutImage("common", photoPath, new OssUploadManager.OssUpLoadCallback() {
            @Override
            public void onOssSuccess(PutObjectResult result, String httpUrl, String fileName) {
                Timber.d("Invite: 1 result:%s", result);
                Timber.d("Invite: 2 httpUrl:%s", httpUrl);
                Timber.d("Invite: 3 fileName:%s", fileName);
                UserInfoManager.saveCurrentUserInviteQrCodeUrl(httpUrl);
            }
            @Override
            public void onOssFail(String message) {
                KLog.e("上传图片失败:" + message);
                Timber.d("onGetPathSuccess: 2");
                Timber.d("onOssFail: %s", message);
            }

            @Override

            public void onOssProgress(int currentProgress) {

            }
        });
    }
}
