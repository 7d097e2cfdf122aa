/*
 * Shows a shop's profile and lets the seller replace its logo and background image. Shop info is
 * fetched by mShopId, which ARouter injects from the intent, and the current image URLs are copied
 * into mRequest. A picked image is cropped, uploaded to OSS, and its URL stored in mRequest. The
 * whole decorate request is then posted, so the image not being changed goes out with its loaded
 * URL. The sales-address and bind-account rows only navigate to other routes, and an EventBus
 * event of type 4 makes the screen reload its info.
 */
package com.mirero.jade.seller.workbench.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.core.manager.OssUploadManager;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.core.util.imgpickerutil.ImagePickerCallback;
import com.mirero.jade.core.util.imgpickerutil.NativeImagePicker;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.seller.R;
import com.mirero.jade.seller.databinding.SellerActivityShopEditBinding;
import com.mirero.jade.seller.utils.ProfileBus;
import com.mirero.jade.seller.workbench.model.ShopDecorateRequest;
import com.mirero.jade.seller.workbench.model.ShopEditInfoBean;
import com.mirero.jade.seller.workbench.presenter.WorkBenchApi;
import com.mirero.jade.ui.utils.GlideEngine;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class ShopEditActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set by ARouter.inject in onCreateInit. It stays "" when the intent has no shopId extra, and
     * that value is still used for the info request.
     */
    @Autowired(name = "shopId")
    public String mShopId = "";

    private final WorkBenchApi mApi = RetrofitManager.getInstance().create(WorkBenchApi.class);

    private SellerActivityShopEditBinding mBinding;

    /**
     * Decorate request kept for the screen's lifetime: initDataView seeds its image URLs and each
     * upload overwrites one of them.
     */
    private ShopDecorateRequest mRequest = new ShopDecorateRequest();

    @Override
    public void onCreateInit(Bundle savedInstanceState) {
        mBinding = SellerActivityShopEditBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Injection must come before initData, which reads mShopId. Registering here pairs with
        // the guarded unregister in onDestroy.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);

        mBinding.editSaleAddressView.setOnClickListener(this);
        mBinding.editBgTv.setOnClickListener(this);
        mBinding.bindAccountView.setOnClickListener(this);

        // 修改头像
        mBinding.editLogoView.setOnClickListener(this);

        initData();

    }

    private void initData() {

        HttpLauncher.execute(mApi.getShopInfo(mShopId), new HttpObserver<BaseBean<ShopEditInfoBean>>() {
            @Override
            public void onSuccess(BaseBean<ShopEditInfoBean> data) {
                if (data.isSuccess() && data.getData() != null) {
                    initDataView(data.getData());
                } else {
                    ToastUtils.showShort(data.getErrorMsg());
                }
            }

            @Override
            public void onFailure(BaseError e) {
                super.onFailure(e);
                ToastUtils.showShort(e.getMessage());
            }
        });

    }

    private void initDataView(ShopEditInfoBean data) {
        // 店铺背景
        if (!StringUtils.isEmpty(data.getImage().getShopBackImage())) {
            String url = data.getImage().getShopBackImage();

            // Seeding the loaded URL means a later logo-only upload still sends the current
            // background, and the logo block below does the reverse. An empty URL is skipped,
            // leaving the request field and the placeholder as they were.
            mRequest.getDecorateImage().setShopBackImage(url);

            GlideUtil.loadImage(url, mBinding.shopBgIv, R.drawable.ui_placeholder_3x4);
        }
        // 店铺Logo
        if (!StringUtils.isEmpty(data.getImage().getShopLogo())) {
            String url = data.getImage().getShopLogo();

            mRequest.getDecorateImage().setShopLogo(url);

            GlideUtil.loadImage(url, mBinding.shopIconPv, R.drawable.ui_placeholder_3x4);
        }

        // 类型
        if (data.getType() == 1) {
            // Type 1 gets the individual-business label; every other value, including unknown
            // ones, gets the enterprise label.
            mBinding.shopTypeTv.setText("个体户店铺");
        } else {
            mBinding.shopTypeTv.setText("企业店铺");
        }
        // 类目
        mBinding.shopCategoryTv.setText(data.getCategory());

        // 商家地址
        mBinding.shopAddressTv.setText(data.getLocationName());

        // 店铺微信
        mBinding.shopWxTv.setText(data.getWeChat());

        // 联系电话
        mBinding.shopPhoneTv.setText(data.getPhone());

        // 销售地址
        if (data.getSaleAddress() != null && !StringUtils.isEmpty(data.getSaleAddress().getRegion())) {
            // Region and return address are joined with no separator: "A·B·C" and "X Road 1" give
            // "A·B·CX Road 1". Without a sale address or region, the row keeps its layout default
            // text.
            String address = data.getSaleAddress().getRegion() + data.getSaleAddress().getReturnAddress();
            mBinding.saleAddressTv.setText(address);
            mBinding.saleAddressTv.setTextColor(Color.parseColor("#D9000000"));
        }

        // 绑定账号
        if (!StringUtils.isEmpty(data.getBankCard())) {
            // The dark text colour is applied only when a card value exists, so an empty one
            // leaves the default look.
            mBinding.saleBankTv.setText(data.getBankCard());
            mBinding.saleBankTv.setTextColor(Color.parseColor("#D9000000"));
        }

    }

    @Override
    public String setImmerseColor() {
        return "#FFFFFF";
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // The address and account rows only open their routes. The background and logo rows both
        // go through selectPhoto and differ only in isLogo.
        if (viewId == R.id.editSaleAddressView) {
            // 编辑销售地址
            ARouter.getInstance().build("/seller/shopAddressEdit").navigation();

        } else if (viewId == R.id.editBgTv) {
            // 背景
            selectPhoto(false);

        } else if (viewId == R.id.bindAccountView) {
            // 绑定用户账号
            ARouter.getInstance().build("/seller/bindAccount").navigation();

        } else if (viewId == R.id.editLogoView) {
            // 头像
            selectPhoto(true);
        }
    }


    private void shopDecorateAct(boolean isLogo) {

        int ratio;

        if (isLogo) {
            ratio = 1;

        } else {
            ratio = 2;

        }
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .enableCrop(true)
                .withAspectRatio(ratio, 1)
                .circleDimmedLayer(false)
                .rotateEnabled(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result.size() == 1) {
                            String path = result.get(0).getCutPath();
                            uploadOssPic(path, isLogo);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 选择图片
     */
    private void selectPhoto(boolean isLogo) {
        // 裁剪比例
        int ratio = isLogo ? 1 : 2;
        
        // 使用原生ImagePicker
        NativeImagePicker.with(this)
                .setDialogTitle("选择图片")
                .showCameraOption(false) // 不显示拍照选项，只显示相册
                .setCropRatio(ratio, 1) // 设置裁剪比例
                .setOnImageSelectedListener(new ImagePickerCallback() {
                    @Override
                    public void onImageSelected(String imagePath) {
                        // The picker crops at ratio:1, so 1:1 for the logo and 2:1 for the
                        // background. Only a non-null path is uploaded. A null path, a cancel or
                        // an error ends the flow with a log and a toast, without uploading.
                        if (imagePath != null) {
                            Timber.d("图片路径: %s", imagePath);
                            uploadOssPic(imagePath, isLogo);
                        } else {
                            Timber.e("NativeImagePicker 图片路径为空");
                            toastShort("图片选择失败");
                        }
                    }

                    @Override
                    public void onCancel() {
                        Timber.d("NativeImagePicker 取消选择");
                        toastShort("取消选择");
                    }

                    @Override
                    public void onError(String error) {
                        Timber.e("NativeImagePicker 选择出错: %s", error);
                        toastShort("选择失败: " + error);
                    }
                })
                .showImagePicker();
    }
    
    
    /**
     * 处理权限请求结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the picker started in selectPhoto gets the permission result. A fresh
        // with(this) call is used for the forwarding.
        NativeImagePicker.with(this).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 处理Activity结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the picker started in selectPhoto can handle results of the activities it
        // launched.
        NativeImagePicker.with(this).onActivityResult(requestCode, resultCode, data);
    }

    public void uploadOssPic(String path, boolean isLogo) {

        // The loading indicator shown here is dismissed in both the success and failure callbacks.
        showLoading();

        // Uploads the file under the "common" folder. The success work is wrapped in runOnUiThread
        // so mRequest and the views are changed on the main thread.
        OssUploadManager.getInstance().asyncPutImage("common", path, new OssUploadManager.OssUpLoadCallback() {

            @Override
            public void onOssSuccess(PutObjectResult result, String url, String fileName) {
                runOnUiThread(() -> {
                    dismissLoading();

                    if (isLogo) {
                        // The full URL OSS returns, not the key, is stored in the request sent to
                        // the server.
                        mRequest.getDecorateImage().setShopLogo(url);
                    } else {
                        mRequest.getDecorateImage().setShopBackImage(url);
                    }

                    // The new URL becomes the shop's image only if postShopDecorate succeeds. If
                    // that call fails, mRequest still holds the new URL, and it goes out with the
                    // next upload.
                    postShopDecorate(isLogo);

                    Timber.d("%s%s", "NNNNNNN", GsonUtils.toJson(mRequest));
                });
            }

            @Override
            public void onOssFail(String error) {
                dismissLoading();
            }

            @Override
            public void onOssProgress(int percent) {

            }

        });
    }

    public void postShopDecorate(boolean isLogo) {

        // Sends the whole request, so the image not changed this time goes out with its last known
        // URL.
        HttpLauncher.execute(mApi.shopDecorate(mRequest), new HttpObserver<BaseBean<Boolean>>() {
            @Override
            public void onSuccess(BaseBean<Boolean> data) {
                if (data.isSuccess()) {
                    // Only a logo change shows a toast and posts profile event 5. Both images are
                    // reloaded from mRequest either way, so the new picture appears once the
                    // server accepts the request.
                    if (isLogo) {
                        ToastUtils.showShort("头像上传成功");
                        EventBus.getDefault().post(ProfileBus.getInstance(5));
                    }
                    GlideUtil.loadImage(mRequest.getDecorateImage().getShopBackImage(), mBinding.shopBgIv, R.drawable.ui_placeholder_3x4);
                    GlideUtil.loadImage(mRequest.getDecorateImage().getShopLogo(), mBinding.shopIconPv, R.drawable.ui_placeholder_3x4);
                } else {
                    ToastUtils.showShort(data.getErrorMsg());
                }
            }

            @Override
            public void onFailure(BaseError e) {
                super.onFailure(e);
                ToastUtils.showShort(e.getMessage());
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shopInfoEdit(ProfileBus event) {
        // Only type 4, which ShopAddressActivity posts after saving an address, reloads the shop
        // info; other types are ignored. The handler runs on the main thread, so initData is
        // started directly.
        switch (event.getEventType()) {

            case 4:
                initData();
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // The check keeps unregister from running for an instance that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
