/*
 * Edits one saved address. initView wires the views and injects the intent extra. initData parses
 * that JSON into an AddressRequest and fills the form. Saving or deleting sends the request
 * through the presenter. Both initData and the region picker write the six province/city/district
 * fields, and saveAddressAct copies them into the request. A successful update posts an
 * EcBaseEvent of type 1 on EventBus, which makes AddressListActivity reload, and then closes this
 * screen.
 */
package com.mirero.jade.ecbase.address.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.core.mvp.BaseMvpActivity;
import com.mirero.jade.core.util.SafeAreaUtils;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.address.model.AddressRequest;
import com.mirero.jade.ecbase.address.presenter.AddressUpdateContract;
import com.mirero.jade.ecbase.address.presenter.AddressUpdatePresenter;
import com.mirero.jade.ecbase.databinding.ActivityAddressEditBinding;
import com.mirero.jade.ecbase.utils.EcBaseEvent;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.ui.dialog.TipDialog;
import com.mirero.jade.ui.widget.address.AddressSelectFragment;

import org.greenrobot.eventbus.EventBus;

public class AddressEditActivity extends BaseMvpActivity<AddressUpdatePresenter, ActivityAddressEditBinding> implements AddressUpdateContract.View, View.OnClickListener {

    /**
     * Kept so the delete dialog can be built with this activity as its context.
     */
    private Activity mActivity;
    private ActivityAddressEditBinding mBinding;

    private EditText mReceiverEt, mReceiverPhoneEt;
    private TextView mChooseTv, mDeleteAddressTv;
    private EditText mAddressEt, mPostCodeEt;
    private TipDialog mDialog;
    private Switch mDefaultSwitch;
    private AddressSelectFragment addressSelectFragment;

    /**
     * Region names and codes, written by initData and by the picker callback, then read by
     * saveAddressAct.
     */
    private String mProvinceStr, mProvinceCode, mCityStr, mCityCode, mDistrictStr, mDistrictCode;
    /**
     * 1 for default and 0 otherwise, written only by the switch listener; a setChecked call that
     * actually changes the state also runs that listener.
     */
    private int mIsDefault;
    /**
     * Stays null unless addressInfo parsed; save and delete both return early while it is null.
     */
    private AddressRequest mRequest;
    /**
     * JSON of an AddressRequest, copied from the intent by the injector.
     */
    @Autowired
    String mAddressInfo;

    @Override
    protected ViewBinding getLayoutBinding() {
        mBinding = ActivityAddressEditBinding.inflate(LayoutInflater.from(this));
        return mBinding;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before mAddressInfo is read, because only injection copies the intent extra
        // into it.
        ARouter.getInstance().inject(this);

        mActivity = this;
        mReceiverEt = mBinding.receiverEt;
        mReceiverPhoneEt = mBinding.receiverPhoneEt;
        mChooseTv = mBinding.chooseTv;
        mAddressEt = mBinding.addressEt;
        mPostCodeEt = mBinding.postCodeEt;
        mDeleteAddressTv = mBinding.deleteAddressTv;
        mDefaultSwitch = mBinding.defaultSwitch;
        //自动弹出键盘
        mReceiverEt.setFocusable(true);
        mReceiverEt.setFocusableInTouchMode(true);
        // Focus is requested 300 ms later instead of at once, so the layout has settled first.
        mReceiverEt.postDelayed(() -> mReceiverEt.requestFocus(),300);
        mDefaultSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mIsDefault = 1;
            } else {
                mIsDefault = 0;
            }
        });


        // Both taps reach onClick, which picks the action by view id.
        mBinding.chooseView.setOnClickListener(this);
        mDeleteAddressTv.setOnClickListener(this);

        initTitleBar();
    }

    private void initTitleBar() {
        mBinding.titleBar.setTitle(getResources().getString(R.string.address_edit_title));
        // A tap anywhere on the title bar closes the screen without saving.
        mBinding.titleBar.setOnClickListener(v -> finish());

        mBinding.saveAddressTv.setOnClickListener( view-> saveAddressAct());

        // Posted so the insets are read after layout. Bottom padding is 12 dp plus the inset; for
        // example, density 3 and a 48 px inset give 36 + 48 = 84 px.
        mBinding.bottomView.post(() -> {
            SafeAreaUtils.SafeInsets insets = SafeAreaUtils.getSafeInsets(mBinding.bottomView);
            int buttonPaddingBottom = (int) (getResources().getDisplayMetrics().density * 12);
            mBinding.bottomView.setPadding(0, 0, 0, buttonPaddingBottom + insets.bottom);
        });
    }

    @Override
    protected void initData() {
        // A missing or empty extra skips this, leaving the form blank and mRequest null.
        if (!StringUtils.isEmpty(mAddressInfo)) {
            mRequest = GsonUtils.fromJson(mAddressInfo, AddressRequest.class);
            // A null parse result also leaves the form blank.
            if (mRequest != null) {
                mReceiverEt.setText(mRequest.getReceiver());
                mReceiverPhoneEt.setText(mRequest.getReceiverPhone());
                mAddressEt.setText(mRequest.getAddress());
                mPostCodeEt.setText(mRequest.getPostCode());
                if (mRequest.getIsDefault() == 1) {
                    mDefaultSwitch.setChecked(true);
                } else {
                    mDefaultSwitch.setChecked(false);
                }
                mProvinceStr = mRequest.getProvince();
                mProvinceCode = mRequest.getProvinceCode();
                mCityStr = mRequest.getCity();
                mCityCode = mRequest.getCityCode();
                mDistrictStr = mRequest.getDistrict();
                mDistrictCode = mRequest.getDistrictCode();
                mBinding.chooseAddressTv.setTextColor(Color.BLACK);
                // Joins the three names with a middle dot, e.g. province "A", city "B", district
                // "C" gives "A·B·C".
                mBinding.chooseAddressTv.setText(mProvinceStr + "·" + mCityStr + "·" + mDistrictStr);
                // Cleared once a region is known, the same as the picker callback does.
                mBinding.chooseTv.setText("");

            }
        }
    }

    @Override
    protected AddressUpdatePresenter setPresenter() {
        return new AddressUpdatePresenter();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.chooseView) {  //选择省市区
            // The picker is created once and reused; its filter and listener are set again on
            // every tap.
            if (addressSelectFragment == null) {
                addressSelectFragment = new AddressSelectFragment();
            }
            addressSelectFragment.setFilteredLocationCodes("110102");
            addressSelectFragment.setOnSelectConfirmList(locationItemBeans -> {
                // Only a full three-level selection is taken; any other size, or null, keeps the
                // previous region.
                if (locationItemBeans != null && locationItemBeans.size() == 3) {
                    mProvinceStr = locationItemBeans.get(0).getName();
                    mProvinceCode = locationItemBeans.get(0).getCode();

                    mCityStr = locationItemBeans.get(1).getName();
                    mCityCode = locationItemBeans.get(1).getCode();

                    mDistrictStr = locationItemBeans.get(2).getName();
                    mDistrictCode = locationItemBeans.get(2).getCode();

                    mBinding.chooseAddressTv.setTextColor(Color.BLACK);
                    mBinding.chooseAddressTv.setText(mProvinceStr + "·" + mCityStr + "·" + mDistrictStr);
                    mBinding.chooseTv.setText("");
                }
            });
            addressSelectFragment.show(getSupportFragmentManager());
        } else if (id == R.id.deleteAddressTv) {  //删除
            // With no loaded address there is nothing to delete.
            if (mRequest == null) {
                return;
            }
            // The dialog is built once; its confirm listener reads mRequest's id when clicked.
            if (mDialog == null) {
                mDialog = new TipDialog(mActivity);
                mDialog.setDesc("确认要删除该地址吗？").hideTitle().setConfirmTextColor(Color.BLACK);
                mDialog.setConfirmClickListener(view12 -> {
                    getPresenter().deleteMemberAddress(mRequest.getId());
                    mDialog.dismiss();
                });
            }
            // Avoids showing the dialog on a finishing activity or showing it twice.
            if (!isFinishing() && !mDialog.isShowing()) {
                mDialog.show();
            }
        }
    }

    /**
     * Checks run in order and the first failure shows a toast and stops. An empty receiver is
     * reported before a bad phone, even if both are wrong.
     */
    private void saveAddressAct() {
        String receiver = mReceiverEt.getText().toString().trim();
        String receiverPhone = mReceiverPhoneEt.getText().toString().trim();
        String address = mAddressEt.getText().toString().trim();
        String postCode = mPostCodeEt.getText().toString().trim();

        if (StringUtils.isEmpty(receiver)) {
            ToastUtils.showLong("请输入用户名");
            return;
        }
        // The phone must be 11 characters and start with "1", e.g. "13812345678" passes and
        // "2381234567" fails.
        if (StringUtils.isEmpty(receiverPhone) || receiverPhone.length() != 11 || !receiverPhone.startsWith("1")) {
            ToastUtils.showLong("请输入正确手机号");
            return;
        }
        if (StringUtils.isEmpty(address)) {
            ToastUtils.showLong("请输入地址");
            return;
        }
        // Only the province is checked, since the picker and initData always set all three levels
        // together.
        if (StringUtils.isEmpty(mProvinceStr)) {
            ToastUtils.showLong("请选择省市区");
            return;
        }

        // Without a loaded address nothing is sent.
        if (mRequest == null) {
            return;
        }

        // Writes into the parsed request, so its id and any fields not edited here are kept.
        mRequest.setReceiver(receiver);
        mRequest.setReceiverPhone(receiverPhone);

        mRequest.setProvince(mProvinceStr);
        mRequest.setProvinceCode(mProvinceCode);
        mRequest.setCity(mCityStr);
        mRequest.setCityCode(mCityCode);
        mRequest.setDistrict(mDistrictStr);
        mRequest.setDistrictCode(mDistrictCode);

        mRequest.setAddress(address);
        mRequest.setPostCode(postCode);
        mRequest.setIsDefault(mIsDefault);

        //更新地址
        getPresenter().updateMemberAddress(mRequest);

    }

    @Override
    public void onUpdateAddress(BaseBean<Double> result) {
        if (result.isSuccess()) {
            //发送刷新事件
            EcBaseEvent event = EcBaseEvent.getInstance(1);
            EventBus.getDefault().post(event);
            finish();
        }
        ToastUtils.showLong(result.getErrorMsg());
    }

    @Override
    public void onLoadingError(BaseError error) {
        // Request failures only show the error message; the form stays as typed.
        ToastUtils.showLong(error.getMessage());
    }

    @Override
    protected String setImmersionBarColor() {
        // Status bar color used by the base activity.
        return "#FFFFFF";
    }
}
