/*
 * Shows a bottom dialog that adds more issued copies to an existing coupon. getInstance puts the
 * coupon id and current issue count into the arguments, and onCreateView reads them, shows the
 * current count and a preview of the new total, and opens the keyboard. A text watcher updates the
 * preview as the user types, within a 50000 total. Confirm repeats those checks and sends the
 * coupon id with the added amount. On success it posts the same ProfileBus event as coupon
 * creation and dismisses.
 */
package com.mirero.jade.seller.coupon;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.seller.databinding.SellerFragmentCouponReissueBinding;
import com.mirero.jade.seller.utils.ProfileBus;
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog;

import org.greenrobot.eventbus.EventBus;

public class ReissueFragment extends BaseBottomFragmentDialog {

    private static final String COUPON_ID = "couponId";// 优惠券id
    private static final String COUPON_NUMBER = "couponNumber";// 优惠券发行数量
    private SellerFragmentCouponReissueBinding mBinding;
    private String mCouponId;
    private CouponApi mApi;
    private int mNumber;

    /**
     * Values go into the arguments Bundle, which the fragment framework keeps when it recreates
     * the fragment.
     */
    public static ReissueFragment getInstance(int couponId, int couponNumber) {
        ReissueFragment reissueFragment = new ReissueFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(COUPON_ID, couponId);
        bundle.putInt(COUPON_NUMBER, couponNumber);
        reissueFragment.setArguments(bundle);
        return reissueFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before the content view is attached, or the window feature request has no
        // effect.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = SellerFragmentCouponReissueBinding.inflate(getLayoutInflater());
        mBinding.pvClose.setOnClickListener((v) -> dismiss());
        if (getArguments() != null) {
            mNumber = requireArguments().getInt(COUPON_NUMBER);
            mBinding.currentNumberTv.setText(String.valueOf(mNumber));
            // The preview starts at the current count, as if nothing had been added yet.
            mBinding.increasedNewTv.setText(String.valueOf(mNumber));
            // The id arrives as an int but the reissue call takes it as a string.
            mCouponId = "" + requireArguments().getInt(COUPON_ID);
        }
        mBinding.increasedEt.setFocusable(true);
        mBinding.increasedEt.setFocusableInTouchMode(true);
        // Delayed so focus and the soft keyboard are requested after the dialog window is showing.
        mBinding.increasedEt.postDelayed(() -> {
            mBinding.increasedEt.requestFocus();
            KeyboardUtils.showSoftInput(mBinding.increasedEt);
        }, 200);

        mBinding.increasedEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s)) {
                    try {
                        // A leading zero clears the field, which fires this watcher again with
                        // empty text, where it does nothing.
                        if ("0".equals(s.toString().subSequence(0, 1))) {
                            mBinding.increasedEt.setText("");
                            ToastUtils.showShort("补发数量不能为0");
                            return;
                        }
                        int number = Integer.parseInt(s.toString()) + mNumber;
                        // E.g. a current count of 49000 plus 1500 gives 50500, so the toast shows
                        // and the preview keeps its last valid total.
                        if (number > 50000) {
                            ToastUtils.showShort("增加后，不能超过50000张");
                            return;
                        }
                        mBinding.increasedNewTv.setText(String.valueOf(number));
                    } catch (Exception ignore) {
                    }
                }
            }
        });
        mApi = RetrofitManager.getInstance().create(CouponApi.class);
        mBinding.confirmBottomTv.setOnClickListener((v) -> confirmNumberAdd());
        return mBinding.getRoot();
    }

    /**
     * 确认补发张数
     */

    private void confirmNumberAdd() {
        int addNumber = 0;
        try {
            String addNumberString = mBinding.increasedEt.getText().toString().trim();
            if (StringUtils.isEmpty(addNumberString)) {
                ToastUtils.showShort("请输入补发数量");
                return;
            }

            // Same leading-zero rule as the watcher, so input such as "0" or "012" is refused
            // before any request.
            if ("0".equals(addNumberString.subSequence(0, 1))) {
                ToastUtils.showShort("补发数量不能为0");
                return;
            }
            int number = Integer.parseInt(addNumberString) + mNumber;
            // The limit applies to the new total, not to the added amount alone, matching the
            // 50000 cap used when creating coupons.
            if (number > 50000) {
                ToastUtils.showShort("增加后，不能超过50000张");
                return;
            }
            addNumber = Integer.parseInt(addNumberString);
        } catch (Exception ignore) {
        }
        HttpLauncher.execute(
                mApi.shopCouponNumAdd(mCouponId, addNumber),
                new HttpObserver<BaseBean<Object>>() {
                    @Override
                    public void onSuccess(BaseBean<Object> data) {
                        if (data.isSuccess()) {
                            // Event code 6 matches the one posted after coupon creation, so the
                            // same listeners refresh after a reissue.
                            EventBus.getDefault().post(ProfileBus.getInstance(6));
                            dismiss();
                        } else {
                            ToastUtils.showShort(data.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFailure(BaseError error) {
                        ToastUtils.showShort(error.getMessage());
                    }
                }
        );
    }
}
