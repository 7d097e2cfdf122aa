/*
 * Screen for entering enterprise license and operator identity details plus four certificate
 * photos, all collected into one OpenShopRequest that is saved and then handed to the next step.
 * The request starts from JSON injected into mShopInfo, or empty, is shown in the fields, and is
 * then updated by text edits, OCR results and uploaded photo URLs. Tapping an image slot records
 * its number in mType and opens NativeImagePicker; the presenter uploads the picked file and
 * reports the URL to onOssPicture, which stores it in the slot mType names. checkIsAllChange
 * validates everything and colours the next button. When it passes on click, the presenter saves
 * the request and onSaveVerifyInfo routes to /seller/shopCharge with the request as JSON.
 */
package com.mirero.jade.seller.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.core.mvp.BaseMvpActivity;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.core.util.SafeAreaUtils;
import com.mirero.jade.core.util.imgpickerutil.ImagePickerCallback;
import com.mirero.jade.core.util.imgpickerutil.NativeImagePicker;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.seller.R;
import com.mirero.jade.seller.databinding.SellerActivityOpenShopSgsBinding;
import com.mirero.jade.seller.publish.bean.OpenShopRequest;
import com.mirero.jade.seller.publish.bean.ShopOcrBean;
import com.mirero.jade.seller.publish.fragment.CardCaseFragment;
import com.mirero.jade.seller.shop.presenter.OpenShopSgsPresenter;
import com.mirero.jade.seller.shop.presenter.contract.OpenShopSgsContract;
import com.mirero.jade.seller.utils.ProfileBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class OpenShopSgsActivity extends BaseMvpActivity<OpenShopSgsPresenter, SellerActivityOpenShopSgsBinding>
        implements OpenShopSgsContract.View, View.OnClickListener {
    /**
     * Extra key used both for the incoming request JSON and for the JSON passed to the next
     * screen, so both screens read the same key.
     */
    public static final String OPEN_SHOP_INFO = "openShopInfo";

    private SellerActivityOpenShopSgsBinding mBinding;
    /**
     * Filled by the ARouter-generated injector during ARouter.inject in initView; stays null when
     * the launching intent carries no such extra.
     */
    @Autowired(name = OPEN_SHOP_INFO)
    String mShopInfo;
    /**
     * Single request object that every edit, OCR result and upload writes into; it is serialized
     * whole when moving to the next screen.
     */
    private OpenShopRequest mShopRequest;
    /**
     * Image slot last tapped: 1 front of ID, 2 back of ID, 3 the cardPdaIv shop image, 4 the
     * license image. It is read when the upload URL arrives, not when the picker opens.
     */
    private int mType;
    private CardCaseFragment mCaseFragment;
    /**
     * Points at the request's IdCardImageBean; reassigned in onOssPicture so uploads write into
     * the object the request holds.
     */
    private OpenShopRequest.IdCardImageBean mCardBean;

    @Override
    protected ViewBinding getLayoutBinding() {
        // Kept so the rest of the class reaches views through the concrete binding type.
        mBinding = SellerActivityOpenShopSgsBinding.inflate(LayoutInflater.from(this));
        return mBinding;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Populates mShopInfo, which initData parses; without this call the screen starts from an
        // empty request.
        ARouter.getInstance().inject(this);
        // Registration serves goodPubFinish and is undone in onDestroy.
        EventBus.getDefault().register(this);
        mBinding.cardDemoTv.setOnClickListener(this);
        mBinding.shopNextTv.setOnClickListener(this);
        mBinding.cardAheadIv.setOnClickListener(this);
        mBinding.cardOppositeIv.setOnClickListener(this);
        mBinding.cardPdaIv.setOnClickListener(this);
        mBinding.cardCharterIv.setOnClickListener(this);
        // Every later setText on the four fields, including those in initData and onOcrResult,
        // fires this watcher and revalidates.
        initChangeListener();

        // 应用底部安全区域内边距
        mBinding.bottomView.post(() -> {
            // Runs inside post so the inset is read after the view is attached rather than during
            // initView.
            SafeAreaUtils.SafeInsets safeInsets = SafeAreaUtils.getSafeInsets(mBinding.bottomView);
            // Converts 12dp to pixels; at density 3.0 this is 36px, and with a 48px bottom safe
            // inset the padding becomes 84px.
            int bottomMargin = (int) (12 * getResources().getDisplayMetrics().density); // 12dp
            mBinding.bottomView.setPadding(0, 0, 0, bottomMargin + safeInsets.bottom);
        });
    }

    @Override
    protected void initData() {
        // Parses the incoming request JSON; a missing or empty extra starts a fresh, empty request
        // instead.
        if (!StringUtils.isEmpty(mShopInfo)) {
            mShopRequest = GsonUtils.fromJson(mShopInfo, OpenShopRequest.class);
        } else {
            mShopRequest = new OpenShopRequest();
        }

        // A non-empty remark is shown as the reason a previous submission failed; otherwise the
        // block is hidden.
        if (!StringUtils.isEmpty(mShopRequest.getRemark())){
            mBinding.failReasonLl.setVisibility(View.VISIBLE);
            mBinding.failReasonDescTv.setText(mShopRequest.getRemark());
        }else {
            mBinding.failReasonLl.setVisibility(View.GONE);
        }

        // Pre-fills the image slots from stored URLs, each falling back to its placeholder
        // drawable; the shop image loads only when its bean exists.
        if (mShopRequest.getIdCardImage() != null) {
            OpenShopRequest.IdCardImageBean idCardImage = mShopRequest.getIdCardImage();
            GlideUtil.loadImage(idCardImage.getFrontImage(), mBinding.cardAheadIv, R.drawable.seller_card_ahead);
            GlideUtil.loadImage(idCardImage.getBackendImage(), mBinding.cardOppositeIv, R.drawable.seller_card_opposite);
            if (mShopRequest.getShopImage() != null) {
                GlideUtil.loadImage(mShopRequest.getShopImage().getOutletImage(), mBinding.cardPdaIv, R.drawable.seller_card_pda);
            }
            GlideUtil.loadImage(idCardImage.getLicenseImage(), mBinding.cardCharterIv, R.drawable.seller_card_charter);
        }

        // These setText calls trigger the text watcher, which writes the trimmed values straight
        // back into mShopRequest.
        mBinding.licenseNameEt.setText(mShopRequest.getLicenseName());
        mBinding.licenseIdEt.setText(mShopRequest.getLicenseId());
        mBinding.maintainerEt.setText(mShopRequest.getMaintainer());
        mBinding.maintainerIdEt.setText(mShopRequest.getMaintainerId());
        // Sets the next button's initial colour without a toast, since nothing has been submitted
        // yet.
        checkIsAllChange(false);

        // Type 1 swaps the upload prompts and name/number captions for operator-specific wording;
        // other types keep the layout's text.
        if (1 == mShopRequest.getType()) {
            mBinding.aheadDescView.setText("上传经营者身份证正面");
            mBinding.oppositeDescView.setText("上传经营者身份证反面");
            mBinding.faRenNameTv.setText("经营者姓名");
            mBinding.faRenCodeTv.setText("经营者身份证号码");
        }
    }

    @Override
    protected OpenShopSgsPresenter setPresenter() {
        return new OpenShopSgsPresenter(this);
    }

    @Override
    public void onSaveVerifyInfo(BaseBean baseBean) {
        // On success the whole accumulated request is forwarded as JSON under OPEN_SHOP_INFO; on
        // failure the server message is shown and the user stays here.
        if (baseBean.isSuccess()) {
            ARouter.getInstance().build("/seller/shopCharge").withString(OPEN_SHOP_INFO, GsonUtils.toJson(mShopRequest)).navigation();
        } else {
            ToastUtils.showLong(baseBean.getErrorMsg());
        }
    }

    @Override
    public void onLoadingError(BaseError baseError) {
        ToastUtils.showLong(baseError.getMessage());
    }

    @Override
    public void onOssPicture(String url) {
        // An empty URL changes nothing and leaves the slot as it was.
        if (StringUtils.isEmpty(url)) {
            return;
        }
        // Creates the image bean on the first upload so the runnable below has a target to write
        // into.
        if (mShopRequest.getIdCardImage() == null) {
            mCardBean = new OpenShopRequest.IdCardImageBean();
            mShopRequest.setIdCardImage(mCardBean);
        } else {
            mCardBean = mShopRequest.getIdCardImage();
        }

        // Posted to the UI thread so the Glide load, field writes and button update happen there
        // whatever thread delivered the URL.
        runOnUiThread(() -> {
            // Example: after tapping cardOppositeIv, mType is 2, so the URL is shown in that view
            // and saved as the back image.
            if (1 == mType) {
                GlideUtil.loadImage(url, mBinding.cardAheadIv, R.drawable.seller_card_ahead);
                mCardBean.setFrontImage(url);
            } else if (2 == mType) {
                GlideUtil.loadImage(url, mBinding.cardOppositeIv, R.drawable.seller_card_opposite);
                mCardBean.setBackendImage(url);
            } else if (3 == mType) {
                GlideUtil.loadImage(url, mBinding.cardPdaIv, R.drawable.seller_card_pda);
                mShopRequest.getShopImage().setOutletImage(url);
            } else if (4 == mType) {
                GlideUtil.loadImage(url, mBinding.cardCharterIv, R.drawable.seller_card_charter);
                mCardBean.setLicenseImage(url);
            }
            dismissProgress();

            // Revalidates after each upload so the button turns active once the last required
            // image is in.
            checkIsAllChange(false);
        });
    }

    @Override
    public void onOcrResult(ShopOcrBean shopOcrBean) {
        // Only non-empty OCR values overwrite fields, so a partial recognition keeps what the user
        // already typed; each overwrite fires the watcher.
        if (!StringUtils.isEmpty(shopOcrBean.getLicenseId())) {
            mBinding.licenseIdEt.setText(shopOcrBean.getLicenseId());
        }
        if (!StringUtils.isEmpty(shopOcrBean.getLicenseName())) {
            mBinding.licenseNameEt.setText(shopOcrBean.getLicenseName());
        }
        if (!StringUtils.isEmpty(shopOcrBean.getMaintainerId())) {
            mBinding.maintainerIdEt.setText(shopOcrBean.getMaintainerId());
        }
        if (!StringUtils.isEmpty(shopOcrBean.getMaintainerName())) {
            mBinding.maintainerEt.setText(shopOcrBean.getMaintainerName());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cardDemoTv) {
            // The example dialog fragment is created once and reused on later taps.
            if (mCaseFragment == null) {
                mCaseFragment = new CardCaseFragment();
            }
            mCaseFragment.show(getSupportFragmentManager());
        } else if (id == R.id.shopNextTv) {
            saveInfoAndNextAct();
        } else if (id == R.id.cardAheadIv) {
            // The slot number must be set before selectPhoto, since the upload callback reads
            // mType rather than a captured copy.
            mType = 1;
            selectPhoto();
        } else if (id == R.id.cardOppositeIv) {
            mType = 2;
            selectPhoto();
        } else if (id == R.id.cardPdaIv) {
            mType = 3;
            selectPhoto();
        } else if (id == R.id.cardCharterIv) {
            mType = 4;
            selectPhoto();
        }
    }

    /**
     * 选择图片并按当前 mType 上传
     */
    private void selectPhoto() {
        // Gallery option is hidden; null paths, cancels and errors only log and toast, so nothing
        // is uploaded for them.
        NativeImagePicker.with(this)
                .setDialogTitle("选择图片")
                .showGalleryOption(false)
                .setOnImageSelectedListener(new ImagePickerCallback() {
                    @Override
                    public void onImageSelected(String imagePath) {
                        if (imagePath != null) {
                            Timber.d("图片路径: %s", imagePath);
                            // 直接使用本地文件路径上传到服务器
                            getPresenter().uploadOssPic(imagePath, mType);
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarded so the picker can continue after a permission prompt it raised.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 处理权限请求结果
        NativeImagePicker.with(this)
                .onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 图片选择活动结果处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded so the picker receives the result of the screen it launched.
        super.onActivityResult(requestCode, resultCode, data);
        // 处理图片选择器的回调
        NativeImagePicker.with(this)
                .onActivityResult(requestCode, resultCode, data);
    }

    private void saveInfoAndNextAct() {
        // Passing true makes the first failing check toast its message; the request is saved only
        // when every check passes.
        if (checkIsAllChange(true)) {
            getPresenter().saveVerifyInfo(mShopRequest);
        }
    }

    @Override
    protected String setImmersionBarColor() {
        return "#FFFFFF";
    }

    private void initChangeListener() {
        // One shared watcher serves all four fields; only afterTextChanged acts.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkIsAllChange(false);
            }
        };
        mBinding.licenseNameEt.addTextChangedListener(textWatcher);
        mBinding.licenseIdEt.addTextChangedListener(textWatcher);
        mBinding.maintainerEt.addTextChangedListener(textWatcher);
        mBinding.maintainerIdEt.addTextChangedListener(textWatcher);
    }

    /**
     * Checks fields and images in a fixed order and returns at the first gap, greying the next
     * button and, when isShowToast is true, showing that gap's message. Each text field that
     * passes is trimmed and written into mShopRequest before the next check, so an earlier valid
     * field is stored even when a later one fails. Example: name filled and license ID blank
     * returns false after storing only the name.
     */
    private boolean checkIsAllChange(boolean isShowToast) {
        String licenseName = mBinding.licenseNameEt.getText().toString().trim();
        String licenseId = mBinding.licenseIdEt.getText().toString().trim();
        String maintainer = mBinding.maintainerEt.getText().toString().trim();
        String maintainerId = mBinding.maintainerIdEt.getText().toString().trim();
        if (StringUtils.isEmpty(licenseName)) {
            mBinding.shopNextTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
            if (isShowToast) {
                ToastUtils.showLong("请填写企业名称");
            }
            return false;
        }
        mShopRequest.setLicenseName(licenseName);
        if (StringUtils.isEmpty(licenseId)) {
            mBinding.shopNextTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
            if (isShowToast) {
                ToastUtils.showLong("请填写企业统一代码");
            }
            return false;
        }
        mShopRequest.setLicenseId(licenseId);
        if (StringUtils.isEmpty(maintainer)) {
            mBinding.shopNextTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
            if (isShowToast) {
                ToastUtils.showLong("请填写经营者姓名");
            }
            return false;
        }
        mShopRequest.setMaintainer(maintainer);
        if (StringUtils.isEmpty(maintainerId)) {
            mBinding.shopNextTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
            if (isShowToast) {
                ToastUtils.showLong("请填写经营者身份证号");
            }
            return false;
        }
        mShopRequest.setMaintainerId(maintainerId);

        // The image checks all share one message; their order is front, back, shop image, license.
        if (mShopRequest.getIdCardImage() == null) {
            mBinding.shopNextTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
            if (isShowToast) {
                ToastUtils.showLong("请上传证件");
            }
            return false;
        }

        if (StringUtils.isEmpty(mShopRequest.getIdCardImage().getFrontImage())) {
            mBinding.shopNextTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
            if (isShowToast) {
                ToastUtils.showLong("请上传证件");
            }
            return false;
        }
        if (StringUtils.isEmpty(mShopRequest.getIdCardImage().getBackendImage())) {
            mBinding.shopNextTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
            if (isShowToast) {
                ToastUtils.showLong("请上传证件");
            }
            return false;
        }
        if (StringUtils.isEmpty(mShopRequest.getShopImage().getOutletImage())) {
            mBinding.shopNextTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
            if (isShowToast) {
                ToastUtils.showLong("请上传证件");
            }
            return false;
        }
        if (StringUtils.isEmpty(mShopRequest.getIdCardImage().getLicenseImage())) {
            mBinding.shopNextTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
            if (isShowToast) {
                ToastUtils.showLong("请上传证件");
            }
            return false;
        }
        // Every check passed: red background and clickable, returning true so saveInfoAndNextAct
        // submits.
        mBinding.shopNextTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_c82630_corner_2);
        mBinding.shopNextTv.setClickable(true);
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goodPubFinish(ProfileBus profileBus) {
        // Closes this screen when a ProfileBus event of type 2 is posted, delivered on the main
        // thread.
        if (profileBus.getEventType() == 2) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered guard keeps unregister from being called on an instance that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
