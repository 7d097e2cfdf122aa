/*
 * Screen for entering a new shipping address. `initView` wires the binding's fields, focuses the
 * receiver field after a short delay and tracks the default switch. Tapping the region row opens
 * `AddressSelectFragment`, whose three-level pick fills the province, city and district names and
 * codes. Saving validates the form, copies it into an `AddressRequest` and asks
 * `AddressUpdatePresenter` to add it. On success the screen returns the new id as a result when
 * launched for a result, otherwise posts an `EcBaseEvent`, and then closes.
 */
package com.mirero.jade.ecbase.address.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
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
import com.mirero.jade.ui.widget.address.AddressSelectFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增地址
 */
public class AddressAddActivity extends BaseMvpActivity<AddressUpdatePresenter, ActivityAddressEditBinding> implements AddressUpdateContract.View, View.OnClickListener {

    /**
     * Assigned in `getLayoutBinding`; `initView` reads its views, so it depends on that having run
     * first.
     */
    private ActivityAddressEditBinding mBinding;
    /**
     * Left package-private because the generated injector in the same package assigns it directly.
     */
    @Autowired(name = "forResult")
    boolean mForResult = false;

    /**
     * All six stay null until a region is picked, and the pick callback sets them together.
     */
    private String provinceStr, cityStr, districtStr, provinceCode, cityCode, districtCode;
    //地址信息
    private AddressRequest mRequest;

    //  设置默认地址
    private int mIsDefault = 0;
    private EditText mReceiverEt, mReceiverPhoneEt, mAddressEt, mPostCodeEt;
    private TextView mDeleteAddressTv;
    private Switch mDefaultSwitch;

    private AddressSelectFragment addressSelectFragment;

    @Override
    protected ViewBinding getLayoutBinding() {
        mBinding = ActivityAddressEditBinding.inflate(LayoutInflater.from(this));
        return mBinding;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before `mForResult` is read, since injection is what copies the extra into it.
        ARouter.getInstance().inject(this);

        mReceiverEt = mBinding.receiverEt;
        mReceiverPhoneEt = mBinding.receiverPhoneEt;
        mAddressEt = mBinding.addressEt;
        mPostCodeEt = mBinding.postCodeEt;
        mDeleteAddressTv = mBinding.deleteAddressTv;
        mDefaultSwitch = mBinding.defaultSwitch;

        mReceiverEt.setFocusable(true);
        mReceiverEt.setFocusableInTouchMode(true);
        // The 300 ms delay lets the window settle before focus is requested for the keyboard.
        mReceiverEt.postDelayed(() -> {
            //这个是弹出软键盘的代码块
            mReceiverEt.requestFocus();
        }, 300);
        // The switch state becomes the 1 or 0 later sent as `isDefault`.
        mDefaultSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mIsDefault = 1;
            } else {
                mIsDefault = 0;
            }
        });

        mBinding.chooseView.setOnClickListener(this);
        // This screen only adds, so the delete action is hidden.
        mDeleteAddressTv.setVisibility(View.GONE);

        initTitleBar();
    }

    @Override
    protected void initData() {

    }

    private void initTitleBar() {
        mBinding.titleBar.setTitle(getResources().getString(R.string.address_save_title));
        mBinding.titleBar.setOnClickListener(v -> finish());
        // Posted so the bottom view is attached before its insets are read. The bottom padding is
        // 12 dp plus the inset; for example, at density 3 with a 48 px inset it becomes 36 + 48 =
        // 84 px.
        mBinding.bottomView.post(() -> {
            SafeAreaUtils.SafeInsets safeInsets = SafeAreaUtils.getSafeInsets(mBinding.bottomView);
            int toPx = (int) (12 * getResources().getDisplayMetrics().density);
            mBinding.bottomView.setPadding(0, 0, 0, toPx + safeInsets.bottom);
        });

        mBinding.saveAddressTv.setOnClickListener(v -> {
            saveAddressAct();
        });

    }

    @Override
    protected AddressUpdatePresenter setPresenter() {
        return new AddressUpdatePresenter();
    }

    @Override
    protected String setImmersionBarColor() {
        return "#FFFFFF";
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.chooseView){//选择地址区域
            // One fragment instance is reused across taps, and its filter and listener are set
            // again before each show.
            if (addressSelectFragment == null) {
                addressSelectFragment = new AddressSelectFragment();
            }
            addressSelectFragment.setFilteredLocationCodes("110102");
            addressSelectFragment.setOnSelectConfirmList(list -> {
                // A pick with any count other than three levels is ignored and leaves the previous
                // selection in place.
                if (list == null || list.size() != 3) return;

                provinceStr = list.get(0).getName();
                provinceCode = list.get(0).getCode();
                cityStr = list.get(1).getName();
                cityCode = list.get(1).getCode();
                districtStr = list.get(2).getName();
                districtCode = list.get(2).getCode();

                // Switches the region text to opaque black once a real selection replaces the
                // placeholder.
                mBinding.chooseAddressTv.setTextColor(0xFF000000);
                mBinding.chooseAddressTv.setText(provinceStr + "·" + cityStr + "·" + districtStr);
                mBinding.chooseTv.setText("");

                saveAddressToForm();
            });
            addressSelectFragment.show(getSupportFragmentManager());
        }
    }

    private void saveAddressToForm() {

    }

    private void saveAddressAct() {
        String receiverName = mReceiverEt.getText().toString().trim();
        String receiverPhone = mReceiverPhoneEt.getText().toString().trim();
        String address = mAddressEt.getText().toString().trim();
        String postCode = mPostCodeEt.getText().toString().trim();
        if (StringUtils.isEmpty(receiverName)) {
            ToastUtils.showLong("请输入用户名");
            return;
        }

        // A phone number needs exactly 11 characters and a leading '1'; "13800000000" passes,
        // "23800000000" fails, and the other characters are not checked.
        if (StringUtils.isEmpty(receiverPhone) || (receiverPhone.length() != 11
                || !receiverPhone.startsWith("1"))) {
            ToastUtils.showLong("请输入正确手机号");
            return;
        }
        if (StringUtils.isEmpty(address)) {
            ToastUtils.showLong("请输入地址");
            return;
        }
        // Checking the province is enough because the region callback sets all six region fields
        // at once.
        if (StringUtils.isEmpty(provinceStr)) {
            ToastUtils.showLong("请选择省市区");
            return;
        }

        // Reused across save taps, so a retry after a failure resends the same object with
        // refreshed fields.
        if (mRequest == null) {
            mRequest = new AddressRequest();
        }

        mRequest.setReceiver(receiverName);//收货人
        mRequest.setReceiverPhone(receiverPhone);//手机

        mRequest.setProvince(provinceStr);//省
        mRequest.setProvinceCode(provinceCode);//省编码
        mRequest.setCity(cityStr);//市
        mRequest.setCityCode(cityCode);//市编码
        mRequest.setDistrict(districtStr);//区
        mRequest.setDistrictCode(districtCode);//区编码
        mRequest.setAddress(address);//收货人地址

        // The post code is optional and may be sent empty.
        mRequest.setPostCode(postCode);
        mRequest.setIsDefault(mIsDefault);//1->默认地址；0->非默认地址

        // This screen always creates a new address; it never calls update.
        getPresenter().addMemberAddress(mRequest);

    }

    @Override
    public void onUpdateAddress(BaseBean<Double> bean) {
        // A successful response with null data throws when unboxed to `double`; the catch turns
        // that into the busy message instead of a crash.
        try {
            if (bean.isSuccess()) {
                if (mForResult){
                    double addressId = bean.getData();
                    Intent intent = new Intent();
                    // The server's `Double` id is truncated to `long`, for example 42.0 becomes
                    // 42.
                    intent.putExtra("addressId", (long)addressId);
                    // Result code 1 is used, not `RESULT_OK`, so the caller must check for 1.
                    setResult(1, intent);
                }else{
                    // Without a waiting caller, other screens learn of the new address through
                    // event type 1.
                    EcBaseEvent ecBaseEvent = EcBaseEvent.getInstance(1);
                    EventBus.getDefault().post(ecBaseEvent);
                }
                finish();
            } else {
                ToastUtils.showLong(bean.getErrorMsg());
            }

        } catch (Exception e) {
            ToastUtils.showShort("系统繁忙，请稍后再试");
        }
    }

    @Override
    public void onLoadingError(BaseError e) {
        // Network and server failures show their message and leave the form open for another try.
        ToastUtils.showLong(e.getMessage());
    }
}
