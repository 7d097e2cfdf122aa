/*
 * Lets a seller view and edit the shop's sales and return address. It loads the saved address from
 * the server into the form, lets the user pick province, city and district in a picker sheet, and
 * posts the edited bean back. mRequest is the shared state: it starts empty and is replaced by the
 * loaded bean. The picker then adds the region name and codes, and the typed fields are written in
 * only after validation passes. A successful save broadcasts profile events 4 and 5 and closes the
 * screen.
 */
package com.mirero.jade.seller.workbench.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.core.util.SafeAreaUtils;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.seller.R;
import com.mirero.jade.seller.databinding.SellerActivityShopAddressBinding;
import com.mirero.jade.seller.utils.ProfileBus;
import com.mirero.jade.seller.workbench.model.ShopAddressBean;
import com.mirero.jade.seller.workbench.presenter.WorkBenchApi;
import com.mirero.jade.ui.widget.address.AddressSelectFragment;
import com.mirero.jade.ui.widget.address.LocationBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 店铺销售地址
 */
public class ShopAddressActivity extends BaseActivity implements View.OnClickListener {

    private final WorkBenchApi mApi = RetrofitManager.getInstance().create(WorkBenchApi.class);

    private SellerActivityShopAddressBinding mBinding;

    private AddressSelectFragment addressSelectFragment;

    /**
     * Request body for the save call. It starts empty so a save before loading finishes still has
     * an object to fill, and initDataView replaces it with the server bean.
     */
    private ShopAddressBean mRequest = new ShopAddressBean();


    @Override
    public void onCreateInit(Bundle savedInstanceState) {
        mBinding = SellerActivityShopAddressBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
        mBinding.chooseView.setOnClickListener(this);
        mBinding.saveAddressTv.setOnClickListener(this);
        
        // 处理底部安全距离
        mBinding.bottomView.post(() -> {
            // Runs inside a post so the view is attached before its insets are read. Bottom
            // padding is 12dp plus the bottom safe inset: at density 3.0 with a 48px inset it is
            // 36 + 48 = 84px.
            SafeAreaUtils.SafeInsets safeInsets = SafeAreaUtils.getSafeInsets(mBinding.bottomView);
            int baseMarginInPx = (int) (12 * getResources().getDisplayMetrics().density);
            mBinding.bottomView.setPadding(0, 0, 0, baseMarginInPx + safeInsets.bottom);
        });
        
        initData();
    }

    private void initData() {
        // Data is shown only when the response is marked successful and carries a bean; otherwise
        // its error text is toasted. Transport failures go through the base observer first and
        // then toast the message.
        HttpLauncher.execute(mApi.getShopAddress(), new HttpObserver<BaseBean<ShopAddressBean>>() {
            @Override
            public void onSuccess(BaseBean<ShopAddressBean> data) {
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

    private void initDataView(ShopAddressBean data) {
        // Replacing mRequest keeps every field the server sent, including the region codes, so a
        // save that changes only the text fields sends the rest back unchanged.
        this.mRequest = data;
        mBinding.receiverEt.setText(data.getName());
        mBinding.receiverPhoneEt.setText(data.getPhone());
        // With no stored region the hint text is kept, but its colour still switches to the
        // filled-in colour and the chooseTv label is cleared.
        if (!StringUtils.isEmpty(data.getRegion())) {
            mBinding.chooseAddressTv.setText(data.getRegion());
        }
        mBinding.chooseAddressTv.setTextColor(getResources().getColor(com.mirero.jade.ui.R.color.color_85_000000));
        mBinding.chooseTv.setText("");

        // 退货地址
        mBinding.addressEt.setText(data.getReturnAddress());
        mBinding.postCodeEt.setText(data.getPostcode());
    }

    @Override
    public String setImmerseColor() {
        return "#FFFFFF";
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.chooseView) {
            handleAddressSelect();

        } else if (viewId == R.id.saveAddressTv) {
            saveAddressAct();

        }
    }

    private void handleAddressSelect() {
        // A new picker is created on every tap, and its confirm listener is attached right after
        // show.
        addressSelectFragment = new AddressSelectFragment();
        addressSelectFragment.show(getSupportFragmentManager());
        addressSelectFragment.setOnSelectConfirmList(new AddressSelectFragment.OnSelectConfirmList() {
            @Override
            public void onConfirm(List<LocationBean.LocationItemBean> selectAddress) {
                // Any selection other than exactly three levels is ignored and leaves mRequest
                // untouched.
                if (selectAddress == null || selectAddress.size() != 3) {
                    return; // 确保有三级选择（省市区）
                }

                List<String> regionCode = mRequest.getRegionCode();
                // An empty code list is swapped for a new ArrayList stored on the request; a
                // non-empty one is reused and cleared below.
                if (regionCode.isEmpty()) {
                    regionCode = new ArrayList<>();
                    mRequest.setRegionCode(regionCode);
                }
                // The codes are cleared before the null check, so if any level is null the code
                // list ends empty while the region text keeps its old value.
                regionCode.clear();
                
                // 省市区三级均不为空时才更新
                if (selectAddress.get(0) != null && 
                    selectAddress.get(1) != null && 
                    selectAddress.get(2) != null) {
                    regionCode.add(selectAddress.get(0).getCode());
                    regionCode.add(selectAddress.get(1).getCode());
                    regionCode.add(selectAddress.get(2).getCode());

                    String provinceName = selectAddress.get(0).getName();
                    String cityName = selectAddress.get(1).getName();
                    String areaName = selectAddress.get(2).getName();

                    // Names are joined with a middle dot: levels named A, B and C give "A·B·C".
                    // This text is also what saveAddressAct checks to decide that a region was
                    // chosen.
                    mRequest.setRegion(provinceName + "·" + cityName + "·" + areaName);
                    mBinding.chooseAddressTv.setText(mRequest.getRegion());
                    mBinding.chooseTv.setText("");
                }
            }
        });
    }


    private void saveAddressAct() {

        String name = mBinding.receiverEt.getText().toString().trim();

        String phone = mBinding.receiverPhoneEt.getText().toString().trim();

        String address = mBinding.addressEt.getText().toString().trim();

        String postcode = mBinding.postCodeEt.getText().toString().trim();

        // Checks run in the order name, phone, address, region. The first failure shows its
        // message and stops the save before any field is written to mRequest. Postcode is optional
        // and may be sent empty.
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showLong("请输入用户名");
            return;
        }

        // Only length and first character are tested: any 11-character string starting with "1"
        // passes, and a 10-character one is rejected.
        if (StringUtils.isEmpty(phone) || phone.length() != 11 || !phone.startsWith("1")) {
            ToastUtils.showLong("请输入正确手机号");
            return;
        }

        if (StringUtils.isEmpty(address)) {
            ToastUtils.showLong("请输入地址");
            return;
        }

        if (StringUtils.isEmpty(mRequest.getRegion())) {
            ToastUtils.showLong("请选择省市区");
            return;
        }

        mRequest.setName(name);
        mRequest.setPhone(phone);
        mRequest.setPostcode(postcode);

        // 添加退货地址到请求数据
        mRequest.setReturnAddress(address);

        Timber.d("保存地址请求数据: %s", GsonUtils.toJson(mRequest));

        HttpLauncher.execute(mApi.editShopSaleAddress(mRequest), new HttpObserver<BaseBean<Boolean>>() {
            @Override
            public void onSuccess(BaseBean<Boolean> data) {
                if (data.isSuccess()) {
                    // Event type 4 makes ShopEditActivity reload its shop info. The screen closes
                    // only after a successful save; a server-side failure keeps it open and toasts
                    // the error.
                    EventBus.getDefault().post(ProfileBus.getInstance(4));
                    EventBus.getDefault().post(ProfileBus.getInstance(5));
                   
                    finish();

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


}
