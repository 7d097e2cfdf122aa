/*
 * Collects a new delivery address and submits it through AddressUpdatePresenter. The text fields
 * come from the view binding, the AddressSelectFragment picker's confirm callback fills the six
 * province, city and district name and code fields, and the default switch keeps mIsDefault at 0
 * or 1. Save checks the inputs in order, copies them into one reused AddressRequest and calls
 * addMemberAddress. The presenter answers through onUpdateAddress or onLoadingError. On success an
 * EcBaseEvent is posted on EventBus and the screen closes, while Cancel closes it without sending
 * anything.
 */
package com.mirero.jade.ecbase.address.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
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
import com.mirero.jade.ui.widget.address.AddressSelectFragment;
import com.mirero.jade.ui.widget.address.LocationBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

//地址添加
public class AddressAddActivity extends BaseMvpActivity<AddressUpdatePresenter, ActivityAddressEditBinding> implements AddressUpdateContract.View, View.OnClickListener {

    private TitleBar mTitleBar;
    private EditText mReceiverEt;
    private EditText mReceiverPhoneEt;
    private TextView mChooseTv;
    private EditText mAddressEt;
    private EditText mPostCodeEt;
    private TextView mDeleteAddressTv;
    private ActivityAddressEditBinding mBinding;
    private AddressSelectFragment mAddressFragment;
    /**
     * The six region fields below are set together, only when the picker confirms exactly three
     * levels. A null mProvinceStr therefore means no region has been picked yet.
     */
    private String mProvinceStr;
    private String mProvinceCode;
    private String mCityStr;
    private String mCityCode;
    private String mDistrictStr;
    private String mDistrictCode;
    /**
     * Created on the first valid save and reused, so a second tap overwrites the same object
     * before sending it again.
     */
    private AddressRequest mRequest;
    private Switch mDefaultSwitch;
    private int mIsDefault = 0;

    private Activity mActivity;

    @Override
    protected ViewBinding getLayoutBinding() {
        // initView and initTitleBar read every view from mBinding, so they depend on this having
        // run first.
        mBinding = ActivityAddressEditBinding.inflate(LayoutInflater.from(this));
        return mBinding;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        mActivity = this;
        mReceiverEt = mBinding.receiverEt;
        mReceiverPhoneEt = mBinding.receiverPhoneEt;
        mChooseTv = mBinding.chooseTv;
        mAddressEt = mBinding.addressEt;
        mPostCodeEt = mBinding.postCodeEt;
        mDeleteAddressTv = mBinding.deleteAddressTv;
        mDefaultSwitch = mBinding.defaultSwitch;

        // Keeps mIsDefault at 1 when checked and 0 otherwise; it is copied into the request only
        // at save time.
        mDefaultSwitch.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            if (isChecked) {
                mIsDefault = 1;
            } else {
                mIsDefault = 0;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });

        mBinding.chooseView.setOnClickListener(this::onClick);

        //隐藏删除按钮
        mDeleteAddressTv.setVisibility(View.GONE);

        initTitleBar();
    }


    private void initTitleBar() {
        mTitleBar = mBinding.titleBar;
        //设置mTitleBar标题
        mTitleBar.setTitle(getResources().getString(R.string.address_save_title));
        // The back icon is replaced by a Cancel text that finishes the screen with no prompt and
        // no request.
        mTitleBar.getLeftImg().setVisibility(View.GONE);
        TextView telLeftText = mTitleBar.getLeftText();
        telLeftText.setText(getResources().getText(R.string.ui_cancel));
        telLeftText.setTextColor(getResources().getColor(R.color.color_45_000000));
        telLeftText.setOnClickListener((View v) -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        //保存
        mBinding.saveAddressTv.setOnClickListener((View v) -> {
            saveAddressAct();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    @Override
    protected void initData() {
    }


    @Override
    protected AddressUpdatePresenter setPresenter() {
        return new AddressUpdatePresenter();
    }

    //地址选择
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.chooseView) {
            // The picker fragment is created once and shown again on later taps, and the confirm
            // listener is set after each show.
            if (mAddressFragment == null) {
                mAddressFragment = new AddressSelectFragment();
            }
            mAddressFragment.show(getSupportFragmentManager());
            mAddressFragment.setOnSelectConfirmList((List<LocationBean.LocationItemBean> selectList) -> {
                // Any other number of levels leaves the previous region untouched. For example,
                // picking A, B, C labels the field "A·B·C" and clears the chooseTv placeholder.
                if (selectList != null && selectList.size() == 3) {
                    mProvinceStr = selectList.get(0).getName();
                    mProvinceCode = selectList.get(0).getCode();
                    mCityStr = selectList.get(1).getName();
                    mCityCode = selectList.get(1).getCode();
                    mDistrictStr = selectList.get(2).getName();
                    mDistrictCode = selectList.get(2).getCode();
                    mBinding.chooseAddressTv.setTextColor(getResources().getColor(R.color.color_85_000000));
                    mBinding.chooseAddressTv.setText(mProvinceStr + "·" + mCityStr + "·" + mDistrictStr);
                    mBinding.chooseTv.setText("");
                }
            });
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Each check shows a toast and returns at the first failure, so only one message appears per
     * tap. The postal code is optional and sent as typed, even when empty.
     */
    private void saveAddressAct() {
        String receiverName = mReceiverEt.getText().toString().trim();
        String receiverPhone = mReceiverPhoneEt.getText().toString().trim();
        String detailAddress = mAddressEt.getText().toString().trim();
        String postCode = mPostCodeEt.getText().toString().trim();
        if (StringUtils.isEmpty(receiverName)) {
            ToastUtils.showLong("请输入用户名");
            return;
        }
        // Only the length and the first character are tested: "13800000000" passes, while
        // "1380000000" (10 characters) and "23800000000" fail.
        if (StringUtils.isEmpty(receiverPhone) || receiverPhone.length() != 11 || !receiverPhone.startsWith("1")) {
            ToastUtils.showLong("请输入正确手机号");
            return;
        }
        if (StringUtils.isEmpty(detailAddress)) {
            ToastUtils.showLong("请输入地址");
            return;
        }
        // Checking the province alone is enough, because the picker callback sets all six region
        // fields at once.
        if (StringUtils.isEmpty(mProvinceStr)) {
            ToastUtils.showLong("请选择省市区");
            return;
        }
        if (mRequest == null) {
            mRequest = new AddressRequest();
        }
        mRequest.setReceiver(receiverName);
        mRequest.setReceiverPhone(receiverPhone);
        mRequest.setProvince(mProvinceStr);
        mRequest.setProvinceCode(mProvinceCode);
        mRequest.setCity(mCityStr);
        mRequest.setCityCode(mCityCode);
        mRequest.setDistrict(mDistrictStr);
        mRequest.setDistrictCode(mDistrictCode);
        mRequest.setAddress(detailAddress);
        mRequest.setPostCode(postCode);
        mRequest.setIsDefault(mIsDefault);
        // The call returns at once; the outcome arrives later in onUpdateAddress or
        // onLoadingError.
        getPresenter().addMemberAddress(mRequest);
    }

    @Override
    public void onUpdateAddress(BaseBean baseBean) {
        // On success, EcBaseEvent type 1 goes to the default EventBus's subscribers before
        // finish(). The toast after the branch shows the reply's error message whether or not the
        // save succeeded.
        if (baseBean.isSuccess()) {
            EcBaseEvent instance = EcBaseEvent.getInstance(1);
            EventBus.getDefault().post(instance);
            finish();
        }
        ToastUtils.showLong(baseBean.getErrorMsg());
    }

    @Override
    public void onLoadingError(BaseError baseError) {
        ToastUtils.showLong(baseError.getMessage());
    }

    @Override
    protected String setImmersionBarColor() {
        return "#FFFFFF";
    }


}
