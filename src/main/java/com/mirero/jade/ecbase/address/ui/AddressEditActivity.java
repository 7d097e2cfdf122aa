/*
 * Edits an existing delivery address. The JSON in the "addressInfo" extra is parsed into an
 * AddressRequest that prefills the form, and the region picker replaces the province, city and
 * district names and codes. Save checks the inputs, writes them back into that same request object
 * and passes it to the presenter for update. Delete asks for confirmation and then sends the
 * request's id to the presenter. After a successful update it posts an EventBus event of type 1,
 * which AddressListActivity handles by reloading its list, and then closes.
 */
package com.mirero.jade.ecbase.address.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.mirero.jade.core.mvp.BaseMvpActivity;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.address.model.AddressRequest;
import com.mirero.jade.ecbase.address.presenter.AddressUpdatePresenter;
import com.mirero.jade.ecbase.address.presenter.contract.AddressUpdateContract;
import com.mirero.jade.ecbase.databinding.ActivityAddressEditBinding;
import com.mirero.jade.ecbase.utils.EcBaseEvent;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.ui.TitleBar;
import com.mirero.jade.ui.dialog.TipDialog;
import com.mirero.jade.ui.widget.address.AddressSelectFragment;

import org.greenrobot.eventbus.EventBus;

public class AddressEditActivity extends BaseMvpActivity<AddressUpdatePresenter, ActivityAddressEditBinding> implements AddressUpdateContract.View, View.OnClickListener {
    private ActivityAddressEditBinding mBinding;
    private Activity mActivity;
    private TitleBar mTitleBar;
    private EditText mReceiverEt;
    private EditText mReceiverPhoneEt;
    private EditText mAddressEt;
    private EditText mPostCodeEt;
    private TextView mChooseTv;
    private TextView mDeleteAddressTv;
    private Switch mDefaultSwitch;
    private AddressSelectFragment mAddressFragment;

    private String mProvinceStr;
    private String mProvinceCode;
    private String mCityStr;
    private String mCityCode;
    private String mDistrictStr;
    private String mDistrictCode;
    /**
     * Holds 1 while the default switch is on and 0 otherwise, and only the switch listener changes
     * it. The setChecked calls in initData fire that listener only when the state actually
     * changes, but the field's starting 0 already matches an unchecked switch.
     */
    private int mIsDefault;
    private TipDialog mDialog;

    /**
     * Stays null when the extra is empty, and then save and delete both stop without calling the
     * presenter.
     */
    private AddressRequest mRequest;

    // Filled from the "addressInfo" intent extra by the ARouter injector
    String mAddressInfo;

    @Override
    protected ViewBinding getLayoutBinding() {
        // initView and initData read mBinding, so this assignment must happen before either of
        // them runs.
        mBinding = ActivityAddressEditBinding.inflate(LayoutInflater.from(this));
        return mBinding;
    }

    @Override
    protected void initView(Bundle bundle) {
        // Fills mAddressInfo from the intent. initData depends on it, and nothing else in this
        // class sets it.
        ARouter.getInstance().inject(this);
        mActivity = this;
        mReceiverEt = mBinding.receiverEt;
        mReceiverPhoneEt = mBinding.receiverPhoneEt;
        mChooseTv = mBinding.chooseTv;
        mAddressEt = mBinding.addressEt;
        mPostCodeEt = mBinding.postCodeEt;
        mDeleteAddressTv = mBinding.deleteAddressTv;
        mDefaultSwitch = mBinding.defaultSwitch;
        mDefaultSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->{
            if (isChecked) {
                mIsDefault = 1;
            }else {
                mIsDefault = 0;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        // Both click targets go through onClick, which tells them apart by view id.
        mBinding.chooseView.setOnClickListener(this::onClick);
        mDeleteAddressTv.setOnClickListener(this::onClick);
        initTitleBar();
    }

    private void initTitleBar() {
        mTitleBar = mBinding.titleBar;
        mTitleBar.setTitle(getResources().getString(R.string.address_edit_title));
        mTitleBar.getLeftImg().setVisibility(View.GONE);
        TextView leftTv = mTitleBar.getLeftText();
        leftTv.setText(getResources().getText(R.string.ui_cancel));
        leftTv.setTextColor(getResources().getColor(R.color.color_45_000000));
        // Cancel closes the screen without saving.
        leftTv.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mBinding.saveAddressTv.setOnClickListener(view -> {
            saveAddressAct();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    protected void initData() {
        // With no extra, the form stays blank and mRequest stays null.
        if (StringUtils.isEmpty(mAddressInfo)){
            return;
        }
        mRequest = GsonUtils.fromJson(mAddressInfo, AddressRequest.class);
        if (null != mRequest) {
            mReceiverEt.setText(mRequest.getReceiver());
            mReceiverPhoneEt.setText(mRequest.getReceiverPhone());
            mAddressEt.setText(mRequest.getAddress());
            mPostCodeEt.setText(mRequest.getPostCode());
            // Any value other than 1 leaves the switch off.
            if (mRequest.getIsDefault() == 1){
                mDefaultSwitch.setChecked(true);
            }else {
                mDefaultSwitch.setChecked(false);
            }
            mProvinceStr = mRequest.getProvince();
            mProvinceCode = mRequest.getProvinceCode();
            mCityStr = mRequest.getCity();
            mCityCode = mRequest.getCityCode();
            mDistrictStr = mRequest.getDistrict();
            mDistrictCode = mRequest.getDistrictCode();
            mBinding.chooseAddressTv.setTextColor(getResources().getColor(R.color.color_85_000000));
            // Joins the three region names with middle dots, so names A, B and C show as "A·B·C".
            // chooseTv is then emptied.
            mBinding.chooseAddressTv.setText(mProvinceStr + "·" + mCityStr + "·" + mDistrictStr);
            mBinding.chooseTv.setText("");
        }
    }

    @Override
    protected AddressUpdatePresenter setPresenter() {
        return new AddressUpdatePresenter();
    }

    @Override
    public void onClick(View view) {
        int resId = view.getId();
        if (resId == R.id.chooseView){
            // The picker is built once and reused. Its confirm listener is set again each time the
            // picker is opened.
            if (mAddressFragment == null){
                mAddressFragment = new AddressSelectFragment();
            }
            mAddressFragment.show(getSupportFragmentManager());

            mAddressFragment.setOnSelectConfirmList(list -> {
                // Only a result with exactly three levels (province, city, district) is accepted.
                // Any other size keeps the previous selection.
                if (list != null && list.size() == 3) {
                    mProvinceStr = list.get(0).getName();
                    mProvinceCode = list.get(0).getCode();
                    mCityStr = list.get(1).getName();
                    mCityCode = list.get(1).getCode();
                    mDistrictStr = list.get(2).getName();
                    mDistrictCode = list.get(2).getCode();
                    mBinding.chooseAddressTv.setText(mProvinceStr + "·" + mCityStr + "·" + mDistrictStr);
                    mBinding.chooseTv.setText("");
                }
            });
        }else if (resId == R.id.deleteAddressTv){
            // There is nothing to delete without a parsed request. The click is tracked here
            // because returning early skips the tracking call at the end.
            if (mRequest == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The dialog is built once. Its confirm listener reads mRequest when the button is
            // pressed, not when the dialog is built.
            if (null == mDialog){
                mDialog = new TipDialog(mActivity);
                mDialog.setDesc("确认要删除该地址吗？").hideTitle().setConfirmTextColor(getResources().getColor(R.color.color_85_ed2c38));
                mDialog.setConfirmClickListener(view12 -> {
                    getPresenter().deleteMemberAddress(mRequest.getId());
                    mDialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view12);
                });
            }
            // Avoids showing the dialog on a finishing activity or showing it twice.
            if (!isFinishing() && !mDialog.isShowing()){
                mDialog.show();
            }
        }
        // Every path that does not return early tracks the click here exactly once.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Checks run in order, and the first one that fails shows a toast and stops the save. The post
     * code is not checked and may be empty.
     */
    private void saveAddressAct(){
        String receiver = mReceiverEt.getText().toString().trim();
        String receiverPhone = mReceiverPhoneEt.getText().toString().trim();
        String addressStr = mAddressEt.getText().toString().trim();
        String postCodeStr = mPostCodeEt.getText().toString().trim();

        if (StringUtils.isEmpty(receiver)){
            ToastUtils.showLong("请输入用户名");
            return;
        }
        // Mobile numbers must have 11 digits and start with "1"
        if (StringUtils.isEmpty(receiverPhone) || receiverPhone.length() != 11 || !receiverPhone.startsWith("1")){
            ToastUtils.showLong("请输入正确手机号");
            return;
        }

        if (StringUtils.isEmpty(addressStr)){
            ToastUtils.showLong("请输入地址");
            return;
        }
        // Only the province is checked, because the picker and initData always set province, city
        // and district together.
        if (StringUtils.isEmpty(mProvinceStr)){
            ToastUtils.showLong("请选择省市区");
            return;
        }
        // Without a request parsed from the intent, save stops silently here, after all the checks
        // have passed.
        if (mRequest == null) {
            return;
        }
        // The fields are overwritten on the parsed object, so its id and any other values from the
        // JSON are sent unchanged.
        mRequest.setReceiver(receiver);
        mRequest.setReceiverPhone(receiverPhone);
        mRequest.setProvince(mProvinceStr);
        mRequest.setProvinceCode(mProvinceCode);
        mRequest.setCity(mCityStr);
        mRequest.setCityCode(mCityCode);
        mRequest.setDistrict(mDistrictStr);
        mRequest.setDistrictCode(mDistrictCode);
        mRequest.setAddress(addressStr);
        mRequest.setPostCode(postCodeStr);
        mRequest.setIsDefault(mIsDefault);
        getPresenter().updateMemberAddress(mRequest);
    }

    @Override
    public void onUpdateAddress(BaseBean bean) {
        // The toast below runs on both success and failure, so it shows the server message either
        // way.
        if(bean.isSuccess()){
            EcBaseEvent event = EcBaseEvent.getInstance(1);
            EventBus.getDefault().post(event);
            finish();
        }
        ToastUtils.showLong(bean.getErrorMsg());
    }

    @Override
    public void onLoadingError(BaseError e) {
        // Load errors only show a toast and leave the form as it is.
        ToastUtils.showLong(e.getMessage());
    }

    @Override
    protected String setImmersionBarColor() {
        return "#FFFFFF";
    }
}
