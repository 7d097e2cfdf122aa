/*
 * Collects a seller's shop-opening details (name, logo, type, category, location, WeChat, phone
 * and agreement consent) into one OpenShopRequest and passes it to the presenter. initData creates
 * the request and asks the presenter for saved info. onLoadVerifyInfo then either redirects to the
 * result screen or fills the form from that info. Pickers and text fields write into the same
 * request, and checkIsAllChange re-validates after each change and recolors the next button.
 * Pressing next verifies the shop name, saves when the full check passes, and on success opens the
 * next step with the request as JSON; an EventBus event of type 2 closes the screen.
 */
package com.mirero.jade.seller.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SpanUtils;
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
import com.mirero.jade.seller.databinding.SellerActivityOpenShopInfoBinding;
import com.mirero.jade.seller.publish.bean.OpenShopRequest;
import com.mirero.jade.seller.publish.fragment.ShopClassFragment;
import com.mirero.jade.seller.shop.presenter.OpenShopPresenter;
import com.mirero.jade.seller.shop.presenter.contract.OpenShopContract;
import com.mirero.jade.seller.utils.ProfileBus;
import com.mirero.jade.service.router.RouterUtil;
import com.mirero.jade.ui.utils.AddressUtils;
import com.mirero.jade.ui.widget.address.AddressSelectFragment;
import com.mirero.jade.ui.widget.address.LocationBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Acts as the presenter's View, so presenter results come back through onLoadVerifyInfo,
 * onVerifyShopName, onSaveVerifyInfo, onOssPicture and onLoadingError.
 */
public class OpenShopInfoActivity extends BaseMvpActivity<OpenShopPresenter, SellerActivityOpenShopInfoBinding> implements OpenShopContract.View, View.OnClickListener {
    private AddressSelectFragment addressSelectFragment;
    private ShopClassFragment mClassFragment;
    private OpenShopRequest mShopRequest;
    /**
     * Category code that was last loaded or picked; it starts at 0 and is passed to the category
     * picker as its preselection.
     */
    private Long mSelectCode = 0L;
    private SellerActivityOpenShopInfoBinding mBinding;
    /**
     * Image holder inside mShopRequest that receives the uploaded logo URL; it is the same object
     * the request holds.
     */
    private OpenShopRequest.ShopImageBean mShopBean;

    @Override
    protected ViewBinding getLayoutBinding() {
        // Kept in mBinding so the rest of the class can use typed view fields; the base class
        // receives the same instance.
        mBinding = SellerActivityOpenShopInfoBinding.inflate(LayoutInflater.from(this));
        return mBinding;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so goodPubFinish can close this screen
        // while it exists.
        EventBus.getDefault().register(this);
        initCheckBox();
        initShopNameEt();
        initChangeListener();
        mBinding.shopNextTv.setOnClickListener(this);
        mBinding.classChooseView.setOnClickListener(this);
        mBinding.chooseAddView.setOnClickListener(this);
        mBinding.iconChooseView.setOnClickListener(this);
        // Posted so the inset is read after the view is attached; padding is 12dp plus the bottom
        // safe inset, e.g. density 3.0 gives 36px plus the inset.
        mBinding.bottomView.post(() -> {
            SafeAreaUtils.SafeInsets safeInsets = SafeAreaUtils.getSafeInsets(mBinding.bottomView);
            int bottomPadding = (int) (12 * getResources().getDisplayMetrics().density);
            mBinding.bottomView.setPadding(0, 0, 0, bottomPadding + safeInsets.bottom);
        });
    }

    private void initShopNameEt() {
        // 初始化时自动获取焦点
        mBinding.shopNameEt.requestFocus();
        // 设置焦点变化监听器
        mBinding.shopNameEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                String shopName = mBinding.shopNameEt.getText().toString().trim();
                if (!StringUtils.isEmpty(shopName)) {
                    getPresenter().verifyShopName(shopName, false);
                }
            }
        });
    }

    private void initCheckBox() {
        // Maps the checked button to the request type: shopHouseRb gives 1 and any other button
        // gives 2; onLoadVerifyInfo does the reverse mapping.
        mBinding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.shopHouseRb) {
                mShopRequest.setType(1);
            } else {
                mShopRequest.setType(2);
            }
        });
        // Ticking or unticking consent re-runs the quiet form check so the button color follows.
        mBinding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> checkIsAllChange(false));
        // Builds the consent line with the agreement title as a bold, black, underlined link that
        // opens the agreement page through RouterUtil.navigateH5.
        SpanUtils.with(mBinding.agreementTv)
                .append("我已同意").append("《玉石电商平台商家入驻合作协议》").setForegroundColor(Color.parseColor("#000000"))
                .setBold().setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        RouterUtil.navigateH5("https://cdn.shop-app.example/web-static-page/merchant_entry_agreement.html");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#000000"));
                        ds.setUnderlineText(true);
                    }
                }).create();
    }

    @Override
    protected void initData() {
        // Creates an empty request only if none exists yet; onLoadVerifyInfo may replace it with
        // server data.
        if(mShopRequest == null){
            mShopRequest = new OpenShopRequest();
        }
        getPresenter().getVerifyInfo();
    }

    @Override
    protected OpenShopPresenter setPresenter() {
        return new OpenShopPresenter(this);
    }

    @Override
    public void onOssPicture(String url) {
        // Reuses the request's existing image holder or attaches a new one, so the logo lands on
        // the object that gets saved.
        if (mShopRequest.getShopImage() == null) {
            mShopBean = new OpenShopRequest.ShopImageBean();
            mShopRequest.setShopImage(mShopBean);
        }else{
            mShopBean = mShopRequest.getShopImage();
        }
        // The image load, logo assignment and form check run on the UI thread; the logo is set
        // before checkIsAllChange so the avatar check sees it, and then the progress dialog is
        // dismissed.
        runOnUiThread(() -> {
            GlideUtil.loadImage(url, mBinding.shopIconPv, R.drawable.seller_shop);
            // 保存上传成功的图片URL到ShopImageBean
            mShopBean.setLogo(url);
            // 验证表单是否完整
            checkIsAllChange(false);
            dismissProgress();
        });
    }

    @Override
    public void onLoadVerifyInfo(OpenShopRequest data) {
        // A null result keeps the request created in initData, so the form is filled from its
        // empty values.
        if (data != null) {
            mShopRequest = data;
        }
        // Status "0" with pay status "1" sends the user to the result screen and finishes this
        // one, skipping form filling.
        if ("0".equals(mShopRequest.getStatus()) && "1".equals(mShopRequest.getPayStatus())) {
            ARouter.getInstance().build("/seller/openShopResult")
                    .withString(OpenShopResultActivity.SERVICE_URL,mShopRequest.getServiceUrl()).navigation();
            this.finish();
            return;
        }
        // A non-empty remark is shown as the failure reason; otherwise the reason block is hidden.
        if (!StringUtils.isEmpty(mShopRequest.getRemark())) {
            mBinding.failReasonLl.setVisibility(View.VISIBLE);
            mBinding.failReasonDescTv.setText(mShopRequest.getRemark());
        } else {
            mBinding.failReasonLl.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(mShopRequest.getShopName())) {
            mBinding.shopNameEt.setText(mShopRequest.getShopName());
            // Places the cursor after the restored name.
            mBinding.shopNameEt.setSelection(mShopRequest.getShopName().length());
        }

        if (mShopRequest.getShopImage() != null && !StringUtils.isEmpty(mShopRequest.getShopImage().getLogo())) {
            GlideUtil.loadImage(mShopRequest.getShopImage().getLogo(), mBinding.shopIconPv);

        }

        // Types other than 1 or 2 leave the radio group unchecked.
        if(mShopRequest.getType() == 1){
            mBinding.radioGroup.check(R.id.shopHouseRb);
        }else if(mShopRequest.getType() == 2){
            mBinding.radioGroup.check(R.id.shopCompanyRb);
        }
        if (!StringUtils.isEmpty(mShopRequest.getCategoryPath())) {
            mBinding.shopClassTv.setText(mShopRequest.getCategoryPath());
            mBinding.shopClassTv.setTextColor(getResources().getColor(com.mirero.jade.ui.R.color.color_85_000000));
        }
        // Only the first category code is kept, as the picker's preselection.
        if (mShopRequest.getCategory() != null && !mShopRequest.getCategory().isEmpty()) {
           mSelectCode = mShopRequest.getCategory().get(0);
        }

        // A location is shown only when it holds exactly three codes, the same size that
        // checkIsAllChange requires.
        if (mShopRequest.getLocation() != null && mShopRequest.getLocation().size() == 3) {
            String desc = AddressUtils.getAddressDesc(OpenShopInfoActivity.this, mShopRequest.getLocation());
            if (!StringUtils.isEmpty(desc)) {
                mBinding.shopAddressTv.setText(desc);
                mBinding.shopAddressTv.setTextColor(getResources().getColor(com.mirero.jade.ui.R.color.color_85_000000));
            }
        }

        mBinding.shopWxEt.setText(mShopRequest.getWeChat());
        mBinding.shopPhoneEt.setText(mShopRequest.getPhone());
        // Copies the loaded id into verifyId before the request is saved.
        mShopRequest.setVerifyId(mShopRequest.getId());

        // Runs the quiet check so the next button reflects the loaded data.
        checkIsAllChange(false);

    }

    @Override
    public void onVerifyShopName(BaseBean baseBean, boolean isSaveMsg) {
        // A rejected name only shows the server message and leaves the request unchanged.
        if (!baseBean.isSuccess()) {
            ToastUtils.showLong((baseBean.getErrorMsg()));
        } else {
            String name = mBinding.shopNameEt.getText().toString().trim();
            mShopRequest.setShopName(name);
            Timber.d("AAAAAAA%s", GsonUtils.toJson(mShopRequest));

            // Only the next-button path saves, and only when the full check passes; with toasts
            // on, that check names the first missing field.
            if (isSaveMsg) {
                if (checkIsAllChange(true)) {
                    getPresenter().saveVerifyInfo(mShopRequest);
                }
            }
        }
    }

    @Override
    public void onSaveVerifyInfo(BaseBean baseBean) {
        if (baseBean.isSuccess()) {
            // 保存成功后更新返回的id到mShopRequest
            Double verifyId = (Double) baseBean.getData();
            mShopRequest.setId(new Double(verifyId).longValue());

            // The next step receives the whole request, including the new id, as a JSON string.
            ARouter.getInstance().build("/seller/openShopSgs")
                    .withString("openShopInfo", GsonUtils.toJson(mShopRequest)).navigation();
        } else {
            ToastUtils.showLong(baseBean.getErrorMsg());
        }
    }

    @Override
    public void onLoadingError(BaseError baseError) {
        ToastUtils.showLong(baseError.getMessage());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.shopNextTv) {
            // Clearing focus first lets the name field's focus listener run its own non-saving
            // check before the saving one.
            mBinding.shopNameEt.clearFocus();
            saveInfoAndNextAct();
        } else if (id == R.id.classChooseView) {
            selectClassAct();
        } else if (id == R.id.chooseAddView) {
            selectAddressAct();
        } else if (id == R.id.iconChooseView) {
            selectAvatar();
        }
    }

    private void selectAvatar() {
        // A picked image is uploaded from its local path through the presenter, whose onOssPicture
        // callback then stores the URL; a null path, a cancel or an error only logs and toasts.
        NativeImagePicker.with(this)
                .setOnImageSelectedListener(new ImagePickerCallback() {
                    @Override
                    public void onImageSelected(String imagePath) {
                        if (imagePath != null) {
                            Timber.d("图片路径: %s", imagePath);
                            getPresenter().uploadOssPic(imagePath);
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
                    public void onError(String errorMessage) {
                        Timber.e("NativeImagePicker 选择出错: %s", errorMessage);
                        toastShort("选择失败: " + errorMessage);
                    }
                })
                .showImagePicker();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The picker relies on these forwarded results to finish the permission and
        // image-selection flows started in selectAvatar.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 处理权限请求结果
        NativeImagePicker.with(this).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        NativeImagePicker.with(this).onActivityResult(requestCode, resultCode, data);
    }

    private void selectClassAct() {
        // The fragment is created once with the current code; later openings reuse it and refresh
        // the preselection through setSelectCode.
        if (mClassFragment == null) {
            mClassFragment = ShopClassFragment.getInstance(mSelectCode);
        }
        mClassFragment.show(getSupportFragmentManager());
        mClassFragment.setSelectCode(mSelectCode);
        // On confirm, the chosen value becomes both the request's one-item category list and the
        // new preselection; a null bean changes nothing and leaves the dialog open.
        mClassFragment.setOnSelectConfirmList(bean -> {
            if (bean != null) {
                List<Long> list = new ArrayList<>();
                list.add(bean.getValue());
                mSelectCode = bean.getValue();

                mBinding.shopClassTv.setText(bean.getLabel());
                mBinding.shopClassTv.setTextColor(getResources().getColor(com.mirero.jade.ui.R.color.color_85_000000));
                mShopRequest.setCategory(list);
                mClassFragment.dismiss();
            }
        });
    }


    private void selectAddressAct() {
        if (addressSelectFragment == null) {
            addressSelectFragment = new AddressSelectFragment();
        }
        // Joins the picked names with "·" and collects their codes; entries that are null or have
        // an empty code are skipped.
        addressSelectFragment.setOnSelectConfirmList(list -> {
            StringBuilder address = new StringBuilder();
            List<String> codes = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == null || StringUtils.isEmpty(list.get(i).getCode())) {
                    continue;
                }
                LocationBean.LocationItemBean item = list.get(i);
                if (i == 0) {
                    address = new StringBuilder(item.getName());
                } else {
                    address.append("·").append(item.getName());
                }
                codes.add(item.getCode());
            }
            // Only a three-entry selection updates the request and the label; any other size is
            // ignored.
            if (list.size() == 3) {
                mShopRequest.setLocation(codes);
                mBinding.shopAddressTv.setText(address.toString());
                mBinding.shopAddressTv.setTextColor(getResources().getColor(com.mirero.jade.ui.R.color.color_85_000000));
            }
        });
        addressSelectFragment.show(getSupportFragmentManager());
    }

    private void saveInfoAndNextAct() {
        String shopName = mBinding.shopNameEt.getText().toString().trim();

        // A blank name toasts and stops; otherwise the name check runs with isSaveMsg true, and
        // onVerifyShopName then handles saving.
        if (!StringUtils.isEmpty(shopName)) {
            getPresenter().verifyShopName(shopName, true);
        } else {
            ToastUtils.showLong("请填写店铺名称");
        }
    }

    @Override
    protected String setImmersionBarColor() {
        return "#FFFFFF";
    }

    /**
     * 这里获取更多信息的输入框是否输入内容以改变按钮状态
     */
    private void initChangeListener() {
        // One watcher shared by the name, phone and WeChat fields re-runs the quiet check after
        // every edit.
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
        mBinding.shopNameEt.addTextChangedListener(textWatcher);
        mBinding.shopPhoneEt.addTextChangedListener(textWatcher);
        mBinding.shopWxEt.addTextChangedListener(textWatcher);
    }

    /**
     * 判断当前是否可以进行下一步
     */
    private boolean checkIsAllChange(boolean showToast) {
        // Checks run in a fixed order and stop at the first failure, which greys the button and
        // toasts only when showToast is true; WeChat and phone are written into the request as
        // their checks pass.
        String shopName = mBinding.shopNameEt.getText().toString().trim();
        String shopWx = mBinding.shopWxEt.getText().toString().trim();
        String shopPhone = mBinding.shopPhoneEt.getText().toString().trim();

        if (StringUtils.isEmpty(shopName)) {
            mBinding.shopNextTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
            if (showToast) {
                ToastUtils.showLong("请填写店铺名称");
            }
            return false;
        }

        if (mShopRequest.getShopImage() == null || mShopRequest.getShopImage().getLogo() == null) {
            mBinding.shopNextTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
            if (showToast) {
                ToastUtils.showLong("请选择店铺头像");
            }
            return false;
        }

        if (mShopRequest.getCategory() == null || mShopRequest.getCategory().size() == 0) {
            mBinding.shopNextTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
            if (showToast) {
                ToastUtils.showLong("请选择主营类目");
            }
            return false;
        }

        if (mShopRequest.getLocation() == null || mShopRequest.getLocation().size() != 3) {
            mBinding.shopNextTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
            if (showToast) {
                ToastUtils.showLong("请选择店铺所在地");
            }
            return false;
        }

        if (StringUtils.isEmpty(shopWx)) {
            mBinding.shopNextTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);

            if (showToast) {
                ToastUtils.showLong("请填写店铺微信");
            }
            return false;
        }

        // WeChat is stored here even if a later check fails.
        mShopRequest.setWeChat(shopWx);
        if (StringUtils.isEmpty(shopPhone)) {
            mBinding.shopNextTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
            if (showToast) {
                ToastUtils.showLong("请填写正确的手机号");
            }
            return false;
        }

        // The phone must be at least 11 characters and start with 1: 13800000000 passes, while
        // 1380000 (7 characters) and 23800000000 fail.
        if (shopPhone.length() < 11 || !shopPhone.startsWith("1")) {
            mBinding.shopNextTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
            if (showToast) {
                ToastUtils.showLong("请填写正确的手机号");
            }
            return false;
        }

        mShopRequest.setPhone(shopPhone);

        if (!mBinding.checkBox.isChecked()) {
            mBinding.shopNextTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
            if (showToast) {
                ToastUtils.showLong("请同意协议");
            }
            return false;
        }

        // All checks passed, so the button gets the active background and is made clickable.
        mBinding.shopNextTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_c82630_corner_2);
        mBinding.shopNextTv.setClickable(true);
        return true;
    }

    /**
     * eventbus监听
     *
     * @param profileBus eventbus消息类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goodPubFinish(ProfileBus profileBus) {
        // Event type 2, which OpenShopResultActivity posts when it is created, closes this form.
        if (profileBus.getEventType() == 2) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered; the image picker is released afterward.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        NativeImagePicker.with(this).release();
    }
}
