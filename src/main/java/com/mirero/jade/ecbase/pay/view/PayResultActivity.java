/*
 * Shows the result of paying for one order and, when the server asks for it, collects or confirms
 * a shipping address for that order. After the order id is injected, initData queries the pay
 * result and re-queries it once a second while the status is processing. initView maps each status
 * to an icon, a text and button styles. A success either opens the address step or shows the
 * activity dialog. The address step works on the shared mRequest, which is filled by the address
 * list query, an address picked on another screen, the region picker and the text fields, and is
 * then sent by confirmNetAct.
 */
package com.mirero.jade.ecbase.pay.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.address.model.AddressRequest;
import com.mirero.jade.ecbase.databinding.PayResultActivityBinding;
import com.mirero.jade.ecbase.order.model.ActivityConfig;
import com.mirero.jade.ecbase.pay.model.PayResultResponse;
import com.mirero.jade.ecbase.order.bean.PayStatusEnum;
import com.mirero.jade.ecbase.pay.presenter.PayAPI;
import com.mirero.jade.ecbase.utils.EcBaseEvent;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.service.ecbase.EcBaseRouter;
import com.mirero.jade.service.router.RouterUtil;
import com.mirero.jade.ui.widget.address.AddressSelectFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PayResultActivity extends BaseActivity implements View.OnClickListener {

    PayResultActivityBinding mBinding;

    /**
     * Package-private so the generated ARouter injector can assign it; a null or empty value makes
     * onCreateInit finish the screen.
     */
    String           mOrderId;
    private PayAPI   mPayApi;
    /**
     * Main-looper handler that schedules the one-second re-queries of the pay result.
     */
    Handler          mHandler;
    /**
     * Upper bound for currentRetry; the check uses <=, so the count runs 0 to 10.
     */
    private static final int MAX_RETRY = 10;

    private int currentRetry = 0;
    /**
     * Confirm-checkbox state for an existing address; it starts true, matching the selected image
     * set in initClickView, and confirmAddressAct requires it.
     */
    private       boolean           checkBox         = true;
    /**
     * Chooses how confirmAddressAct validates: true means confirm a loaded address, false means
     * validate the new-address form.
     */
    private       boolean           isHasAddress     = true;
    /**
     * Address sent by confirmNetAct; replaced whenever an address list or address-by-id response
     * arrives, and edited by the picker, the switch and the form checks.
     */
    private       AddressRequest    mRequest;
    private       AddressSelectFragment addressSelectFragment;
    private boolean      mHaveActivity   = false;
    private ActivityConfig mConfig;

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        mBinding = PayResultActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        ARouter.getInstance().inject(this);
        if (TextUtils.isEmpty(mOrderId)) {
            // Without an order id there is nothing to query, so a toast is shown and the activity
            // closes before any request is made.
            ToastUtils.showShort("参数异常，请重试");
            finish();
            return;
        }
        // Shows the processing state until the first query answers.
        initView(PayStatusEnum.PROCESSING.getStatus());
        mPayApi = RetrofitManager.getInstance().create(PayAPI.class);
        initData();
        mHandler = new Handler(Looper.getMainLooper());
        // The saved addresses are queried right away and again when a success result asks for
        // address confirmation.
        initAddressList();
        initClickView();
    }

    private void initClickView() {
        // Matches the initial checkBox value of true.
        mBinding.checkBox.setImageResource(com.mirero.jade.ui.R.drawable.ui_checkbox_selected);
        mBinding.goHomeTv.setOnClickListener(this);
        mBinding.goOrderTv.setOnClickListener(this);
        mBinding.checkBoxView.setOnClickListener(this);
        mBinding.hasAddressView.setOnClickListener(this);
        mBinding.chooseView.setOnClickListener(this);
        mBinding.confirmAddressTv.setOnClickListener(this);
        // One watcher shared by the three form fields; each edit re-runs the form check without
        // toasts, so the confirm button's background follows the form state as the user types.
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                PayResultActivity.this.checkIsAllChange(false);
            }
        };
        mBinding.receiverNameEt.addTextChangedListener(mTextWatcher);
        mBinding.receiverPhoneEt.addTextChangedListener(mTextWatcher);
        mBinding.addressEt.addTextChangedListener(mTextWatcher);
        // Fresh request with isDefault 1, matching a switch that starts checked; an address
        // response arriving later replaces this object.
        mRequest = new AddressRequest();
        mRequest.setIsDefault(1);
        mBinding.defaultSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                mRequest.setIsDefault(1);
            } else {
                mRequest.setIsDefault(0);
            }
        });
    }

    private void initData() {
        // Each call issues one query; a processing result schedules the next call through
        // mHandler, so calls run one after another rather than at the same time.
        HttpLauncher.execute(mPayApi.payResultQuery(mOrderId),
                new HttpObserver<BaseBean<PayResultResponse>>() {
                    @Override
                    public void onSuccess(BaseBean<PayResultResponse> payInfoBaseBean) {
                        if (payInfoBaseBean.isSuccess() && payInfoBaseBean.getData() != null) {
                            PayResultResponse data = payInfoBaseBean.getData();
                            int payStatus = data.getPayStatus();
                            if (payStatus == PayStatusEnum.PROCESSING.getStatus()) {
                                initView(PayStatusEnum.PROCESSING.getStatus());
                                // With MAX_RETRY 10, currentRetry values 0 through 10 pass, so up
                                // to 11 delayed re-queries follow the first query; a processing
                                // result at count 11 shows FAIL.
                                if (currentRetry <= MAX_RETRY) {
                                    currentRetry++;
                                    mHandler.postDelayed(() -> initData(), 1000L);
                                } else {
                                    initView(PayStatusEnum.FAIL.getStatus());
                                }
                            } else if (payStatus == PayStatusEnum.SUCCESS.getStatus()) {
                                initView(PayStatusEnum.SUCCESS.getStatus());
                                // Activity flag and config are stored so showActivityDialog can
                                // use them now or after the address is confirmed; a null config
                                // does not overwrite one kept earlier.
                                mHaveActivity = data.getHaveActivity();
                                if (data.getActivityConfig() != null){
                                    mConfig = data.getActivityConfig();
                                }
                                // The server requires address completion: the title bar's left
                                // image is hidden until confirmNetAct succeeds and shows it again.
                                if (data.getNeedCompleteAddress()) {
                                    mBinding.titleBar.getLeftImg().setVisibility(View.GONE);
                                    // With a saved address, the confirm view for that address is
                                    // shown and its data is loaded by initAddressList; otherwise
                                    // the new-address form is shown.
                                    if (data.getHaveAddress()){
                                        mBinding.mainViewGroup.setVisibility(View.VISIBLE);
                                        mBinding.viewGroup.setVisibility(View.VISIBLE);
                                        mBinding.addNewAddressView.setVisibility(View.GONE);
                                        isHasAddress = true;
                                        mBinding.completeAddressTv.setText("请确认收货地址");
                                        mBinding.confirmAddressTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_c82630_corner_2);
                                        initAddressList();
                                    } else {
                                        isHasAddress = false;
                                        mBinding.addNewAddressView.setVisibility(View.VISIBLE);
                                        mBinding.viewGroup.setVisibility(View.VISIBLE);
                                        mBinding.mainViewGroup.setVisibility(View.GONE);
                                        mBinding.completeAddressTv.setText("请完善收货地址");
                                        mBinding.receiverNameEt.setFocusable(true);
                                        mBinding.receiverNameEt.setFocusableInTouchMode(true);
                                        // Focus is requested after a 300 ms delay, once the form
                                        // has just been made visible.
                                        mBinding.receiverNameEt.postDelayed(
                                                () -> mBinding.receiverNameEt.requestFocus(),
                                                300);
                                    }
                                } else {
                                    // No address step: the result is final here, so the activity
                                    // dialog may be shown at once.
                                    mBinding.payAddressView.setVisibility(View.VISIBLE);
                                    showActivityDialog();
                                }
                            } else {
                                initView(PayStatusEnum.FAIL.getStatus());
                            }
                        } else {
                            initView(PayStatusEnum.FAIL.getStatus());
                        }
                        // Tracking runs for every response that reaches onSuccess, including
                        // processing ones, but not for network failures.
                        onTrackPayResult(payInfoBaseBean);
                    }

                    @Override
                    public void onFailure(BaseError e) {
                        super.onFailure(e);
                        ToastUtils.showShort(e.getMessage());
                        initView(PayStatusEnum.FAIL.getStatus());
                    }
                });
    }

    private void showActivityDialog() {
        // Both the server flag and a non-null config are needed; a success without address
        // completion and a confirmed address are the two callers.
        if (mHaveActivity && mConfig != null){
            ActivityDialog dialog = new ActivityDialog(this, mConfig.getActImg(), mConfig.getActUrl());
            // The dialog is skipped when the activity is finishing, since it would have no window
            // to attach to.
            if (!isFinishing() && !dialog.isShowing()){
                dialog.show();
            }
        }
    }

    /**
     * Any status other than PROCESSING or SUCCESS falls into the failure branch, which also
     * restyles the order button and shows the bottom action area.
     */
    private void initView(int status) {
        if (status == PayStatusEnum.PROCESSING.getStatus()) {
            mBinding.payStatusIv.setImageResource(com.mirero.jade.ui.R.drawable.ui_pay_process);
            mBinding.payStatusTv.setText("支付中");
        } else if (status == PayStatusEnum.SUCCESS.getStatus()) {
            mBinding.payStatusIv.setImageResource(R.drawable.ui_pay_success);
            mBinding.payStatusTv.setText("交易成功");
            // Posts EcBaseEvent instance 4 on the default EventBus every time the success state is
            // drawn.
            EcBaseEvent mEvent = EcBaseEvent.getInstance(4);
            EventBus.getDefault().post(mEvent);
        } else {
            mBinding.payStatusIv.setImageResource(R.drawable.ui_pay_fail);
            mBinding.payStatusTv.setText("支付失败");
            mBinding.payAddressView.setVisibility(View.VISIBLE);
            mBinding.goOrderTv.setText("查看订单");
            // The failure state turns the order button into a black-outlined button with black
            // text.
            mBinding.goOrderTv.setTextColor(Color.parseColor("#000000"));
            mBinding.goOrderTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_black_stroke_corner_2);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.goHomeTv){
            // Both navigation buttons finish this screen after starting the next one.
            RouterUtil.navigateMain();
            finish();
        } else if (viewId == R.id.goOrderTv){
            EcBaseRouter.launchOrderDetailActivity(mOrderId);
            finish();
        } else if (viewId == R.id.checkBoxView){
            // Toggles the confirm checkbox, and the confirm button's background follows it; the
            // flag is flipped after the images are swapped.
            if (checkBox){
                mBinding.checkBox.setImageResource(com.mirero.jade.ui.R.drawable.ui_checkbox_unselected);
                mBinding.confirmAddressTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
            } else {
                mBinding.checkBox.setImageResource(com.mirero.jade.ui.R.drawable.ui_checkbox_selected);
                mBinding.confirmAddressTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_c82630_corner_2);
            }
            checkBox = !checkBox;
        } else if (viewId == R.id.hasAddressView){
            // Opens the address list in selection mode; the chosen address comes back through
            // onActivityResult.
            EcBaseRouter.launchAddressListActivity(this, true);
        } else if (viewId == R.id.chooseView){
            selectFragment();
        } else if (viewId == R.id.confirmAddressTv){
            confirmAddressAct();
        }
    }

    private void confirmAddressAct() {
        // For a loaded address only the checkbox is checked; for a new address the full form
        // check, with toasts, must pass before sending.
        if (isHasAddress){
            if (checkBox){
                confirmNetAct();
            } else {
                ToastUtils.showShort("请勾选确认地址");
            }
        } else {
            if (checkIsAllChange(true)){
                confirmNetAct();
            }
        }
    }

    private void confirmNetAct() {
        if (mRequest == null){
            return;
        }
        // The button is disabled while the request is in flight so a second tap cannot send a
        // duplicate; both callbacks enable it again.
        mBinding.confirmAddressTv.setClickable(false);
        HttpLauncher.execute(mPayApi.addAddressWithConsignee(mRequest), new HttpObserver<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> objectBaseBean) {
                mBinding.confirmAddressTv.setClickable(true);
                if (objectBaseBean.isSuccess()){
                    // Success ends the address step: the left title image returns, the address
                    // views are hidden, and the activity dialog may appear.
                    mBinding.titleBar.getLeftImg().setVisibility(View.VISIBLE);
                    mBinding.payAddressView.setVisibility(View.VISIBLE);
                    mBinding.viewGroup.setVisibility(View.GONE);
                    mBinding.mainViewGroup.setVisibility(View.GONE);
                    mBinding.addNewAddressView.setVisibility(View.GONE);
                    showActivityDialog();
                } else {
                    ToastUtils.showShort(objectBaseBean.getErrorMsg());
                }
            }

            @Override
            public void onFailure(BaseError e) {
                ToastUtils.showShort(e.getMessage());
                mBinding.confirmAddressTv.setClickable(true);
            }
        });
    }

    private void selectFragment() {
        if (addressSelectFragment == null) {
            addressSelectFragment = new AddressSelectFragment();
        }
        // The filter is set again on each open; the fragment instance is reused across opens.
        addressSelectFragment.setFilteredLocationCodes("110102");
        addressSelectFragment.show(getSupportFragmentManager());
        // A new confirm callback is set each time the picker opens.
        addressSelectFragment.setOnSelectConfirmList(locationItemBeans -> {
            // Only a full three-level pick is used, read by index as province (0), city (1) and
            // district (2); any other size changes nothing.
            if (locationItemBeans != null && locationItemBeans.size() == 3) {
                String province = locationItemBeans.get(0).getName();
                String provinceCode = locationItemBeans.get(0).getCode();
                String city = locationItemBeans.get(1).getName();
                String cityCode = locationItemBeans.get(1).getCode();
                String area = locationItemBeans.get(2).getName();
                String areaCode = locationItemBeans.get(2).getCode();
                if (mRequest == null){
                    mRequest = new AddressRequest();
                }
                // The order id is set again because mRequest may have been replaced by an address
                // response.
                mRequest.setOrderId(mOrderId);
                mRequest.setProvince(province);
                mRequest.setProvinceCode(provinceCode);
                mRequest.setCity(city);
                mRequest.setCityCode(cityCode);
                mRequest.setDistrict(area);
                mRequest.setDistrictCode(areaCode);
                mBinding.chooseAddressTv.setTextColor(getResources().getColor(com.mirero.jade.ui.R.color.color_85_000000));
                mBinding.chooseAddressTv.setText(province + "·" + city + "·" + area);
                // Clears the placeholder text once a region is shown.
                mBinding.chooseTv.setText("");
            }
        });
    }

    private void initAddressList() {
        HttpLauncher.execute(mPayApi.queryAddressList(),
                new HttpObserver<BaseBean<List<AddressRequest>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<AddressRequest>> baseBean) {
                        if (baseBean.isSuccess() && baseBean.getData() != null) {
                            List<AddressRequest> requests = baseBean.getData();
                            if (!requests.isEmpty()) {
                                // Only the first saved address is used; an empty list leaves
                                // mRequest and the views unchanged.
                                mRequest = requests.get(0);
                                showAddressAct();
                            }
                        }
                    }

                    @Override
                    public void onFailure(BaseError e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles results for request code 1 that carry extras; getLong returns 0 when "addressId"
        // is absent, and that 0 is still queried.
        if (requestCode == 1 && data != null && data.getExtras() != null) {
            long addressId = data.getExtras().getLong("addressId");
            getAddressFromId(String.valueOf(addressId));
        }
    }

    /**
     * The id is sent as a string, for example 12345L becomes "12345", and a good response replaces
     * mRequest and refreshes the address views.
     */
    private void getAddressFromId(String addressId) {
        HttpLauncher.execute(mPayApi.queryAddressFromId(addressId),
                new HttpObserver<BaseBean<AddressRequest>>() {
                    @Override
                    public void onSuccess(BaseBean<AddressRequest> baseBean) {
                        if (baseBean.isSuccess() && baseBean.getData() != null) {
                            mRequest = baseBean.getData();
                            showAddressAct();
                        }
                    }

                    @Override
                    public void onFailure(BaseError e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    private void showAddressAct() {
        if (mRequest == null){
            return;
        }
        // Binds the loaded address to this order before it is shown, so a later confirm sends the
        // right order id.
        mRequest.setOrderId(mOrderId);
        mBinding.addressNameTv.setText(mRequest.getReceiver());
        mBinding.receiverPhoneTv.setText(mRequest.getReceiverPhone());
        // The parts are joined with no separator, for example a province, city, district and
        // street shown as one run of text.
        String addressString = mRequest.getProvince() + mRequest.getCity() + mRequest.getDistrict() + mRequest.getAddress();
        mBinding.addressTv.setText(addressString);
    }

    /**
     * 检验姓名，手机号，省市区，地址
     * @return 是否全部输入完成
     */
    private boolean checkIsAllChange(boolean isToast){
        // The form values are read before the mRequest check, and each field passed so far is
        // written into mRequest; a later failing check still leaves the earlier fields set.
        String name = mBinding.receiverNameEt.getText().toString().trim();
        String phone = mBinding.receiverPhoneEt.getText().toString().trim();
        String address = mBinding.addressEt.getText().toString().trim();
        if (mRequest == null){
            return false;
        }
        if (StringUtils.isEmpty(name)){
            mBinding.confirmAddressTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
            if (isToast){
                ToastUtils.showLong("请输入用户名");
            }
            return false;
        }
        mRequest.setReceiver(name);
        // A phone must be exactly 11 characters and start with "1": "13800000000" passes, while
        // "1380000000" (10 characters) or "23800000000" fail.
        if (StringUtils.isEmpty(phone)
                || phone.length() != 11
                || !phone.startsWith("1")){
            mBinding.confirmAddressTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
            if (isToast){
                ToastUtils.showLong("请输入正确手机号");
            }
            return false;
        }
        mRequest.setReceiverPhone(phone);
        // The province is not a text field; it comes from the region picker or a loaded address,
        // so an unpicked region fails here.
        if (StringUtils.isEmpty(mRequest.getProvince())){
            mBinding.confirmAddressTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
            if (isToast){
                ToastUtils.showLong("请选择省市区");
            }
            return false;
        }
        if (StringUtils.isEmpty(address)){
            mBinding.confirmAddressTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
            if (isToast){
                ToastUtils.showLong("请输入地址");
            }
            return false;
        }
        mRequest.setAddress(address);
        // All checks passed: the button is enabled and gets its active background.
        mBinding.confirmAddressTv.setClickable(true);
        mBinding.confirmAddressTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_c82630_corner_2);
        return true;
    }

    private void onTrackPayResult(BaseBean<PayResultResponse> bean) {

        try {
            JSONObject properties = new JSONObject();
            // A null response is still tracked, with empty properties; order id and status are
            // added only when data is present.
            if (bean != null) {
                properties.put("success", bean.isSuccess());
                properties.put("errorMsg", bean.getErrorMsg());
                properties.put("errorCode", bean.getErrorCode());
                if (bean.getData() != null) {
                    properties.put("orderId", bean.getData().getOrderId());
                    properties.put("payStatus", bean.getData().getPayStatus());
                }
            }
            SensorsDataAPI.sharedInstance().track("trade_pay_payresult", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String setImmerseColor() {
        return "#FFFFFF";
    }
}
