/*
 * Presents a form for creating a shop coupon and submits it once every field passes validation.
 * Field values collect in one CreateCouponRequest: the steppers and pickers write to it directly,
 * and changeListener copies the text inputs into it as it validates them. changeListener runs
 * silently after each date pick and whenever the keyboard closes, so the confirm button's
 * background always shows whether the form is complete. It runs again with toasts when confirm is
 * tapped, and only a full pass sends the request. A successful request posts a ProfileBus event
 * and closes the screen.
 */
package com.mirero.jade.seller.coupon;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.core.util.SafeAreaUtils;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.seller.R;
import com.mirero.jade.seller.coupon.bean.CreateCouponRequest;
import com.mirero.jade.seller.databinding.SellerActivityCreateCouponBinding;
import com.mirero.jade.seller.utils.ProfileBus;
import com.mirero.jade.ui.pickerview.builder.TimePickerBuilder;
import com.mirero.jade.ui.pickerview.view.TimePickerView;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class CreateCouponActivity extends BaseActivity implements View.OnClickListener {
    private SellerActivityCreateCouponBinding mBinding;
    private CouponTypeFragment mTypeFragment;
    private CouponApi mCouponApi;
    /**
     * Holds all form state. The validation treats type 0 and start or end date 0 as not yet
     * chosen.
     */
    private CreateCouponRequest mRequest = new CreateCouponRequest();
    /**
     * Both pickers are built on first use and reused afterwards, so each keeps its previous
     * selection.
     */
    private TimePickerView mStartTimerPick;
    private TimePickerView mEndTimerPick;

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        mBinding = SellerActivityCreateCouponBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
        mCouponApi = RetrofitManager.getInstance().create(CouponApi.class);
        mBinding.couponTypeView.setOnClickListener(this);
        mBinding.dayAddIv.setOnClickListener(this);
        mBinding.dayReduceIv.setOnClickListener(this);
        mBinding.maxAddIv.setOnClickListener(this);
        mBinding.maxReduceIv.setOnClickListener(this);
        mBinding.startTimeView.setOnClickListener(this);
        mBinding.endTimeView.setOnClickListener(this);
        mBinding.confirmTv.setOnClickListener(this);
        mBinding.couponNameEt.setFocusable(true);
        mBinding.couponNameEt.setFocusableInTouchMode(true);
        // The delay lets the layout settle before the name field takes focus; an immediate request
        // may not take effect.
        mBinding.couponNameEt.postDelayed(() -> mBinding.couponNameEt.requestFocus(), 300);
        // A reported height under 10 pixels is taken as the keyboard closing, which refreshes the
        // button background from the newly typed text without showing toasts.
        KeyboardUtils.registerSoftInputChangedListener(this, height -> {
            if (height < 10) {
                changeListener(false);
            }
        });
        // Posted so it runs after layout, when the view's window insets can be read.
        mBinding.bottomView.post(() -> {
            SafeAreaUtils.SafeInsets safeInsets = SafeAreaUtils.getSafeInsets(mBinding.bottomView);
            // Converts 12dp to pixels, e.g. density 3.0 gives 36px, which is added to the bottom
            // safe inset.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            mBinding.bottomView.setPadding(0, 0, 0, padding + safeInsets.bottom);
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.couponTypeView) {// 选择类型弹窗
            selectTypeFragment();
        } else if (id == R.id.startTimeView) {// 开始时间选择器
            startTimberPicker(true);
        } else if (id == R.id.endTimeView) {// 结束时间选择器
            endTimberPicker(false);
        } else if (id == R.id.dayAddIv) {// 每日限领加号
            // There is no upper bound on the daily limit; only the decrement is guarded.
            mRequest.setEverydayLimitNumber(mRequest.getEverydayLimitNumber() + 1);
            imageViewChange(mBinding.dayLimitTv, mBinding.dayReduceIv, mRequest.getEverydayLimitNumber());
        } else if (id == R.id.dayReduceIv) {// 每日限领减号
            // Blocks going below 1, so the reduce icon's gray state at 1 matches the value that
            // can no longer be lowered.
            if (mRequest.getEverydayLimitNumber() <= 1) {
                ToastUtils.showShort("最小值为1");
                return;
            }
            mRequest.setEverydayLimitNumber(mRequest.getEverydayLimitNumber() - 1);
            imageViewChange(mBinding.dayLimitTv, mBinding.dayReduceIv, mRequest.getEverydayLimitNumber());
        } else if (id == R.id.maxAddIv) {// 最多领券加号
            mRequest.setLimitNumber(mRequest.getLimitNumber() + 1);
            imageViewChange(mBinding.maxLimitTv, mBinding.maxReduceIv, mRequest.getLimitNumber());
        } else if (id == R.id.maxReduceIv) {// 最多领券减号
            if (mRequest.getLimitNumber() <= 1) {
                ToastUtils.showShort("最小值为1");
                return;
            }
            mRequest.setLimitNumber(mRequest.getLimitNumber() - 1);
            imageViewChange(mBinding.maxLimitTv, mBinding.maxReduceIv, mRequest.getLimitNumber());
        } else if (id == R.id.confirmTv) {// 提交
            if (changeListener(true)) {
                // Disabled before the request so repeated taps cannot send duplicate coupons; both
                // callbacks re-enable it.
                mBinding.confirmTv.setClickable(false);
                confirmSubmitAct();
            }
        }
    }

    /**
     * 提交请求
     */
    private void confirmSubmitAct() {
        HttpLauncher.execute(
                mCouponApi.addShopCoupon(mRequest),
                new HttpObserver<BaseBean<Object>>() {
                    @Override
                    public void onSuccess(BaseBean<Object> data) {
                        if (data.isSuccess()) {
                            // Event code 6 is posted by the reissue dialog as well after it
                            // changes a coupon, so listeners can refresh after either change.
                            EventBus.getDefault().post(ProfileBus.getInstance(6));
                            finish();
                        } else {
                            ToastUtils.showShort(data.getErrorMsg());
                        }
                        // Re-enabled even after finish() so a failed business result leaves the
                        // button usable.
                        mBinding.confirmTv.setClickable(true);
                    }

                    @Override
                    public void onFailure(BaseError error) {
                        ToastUtils.showShort(error.getMessage());
                        mBinding.confirmTv.setClickable(true);
                    }
                }
        );
    }

    /**
     * Writes the count and swaps the reduce icon: gray at exactly 1, red otherwise, e.g. stepping
     * from 2 down to 1 turns it gray.
     */
    private void imageViewChange(TextView tv, ImageView imageView, int count) {
        tv.setText(String.valueOf(count));
        Drawable drawable = count == 1 ? ContextCompat.getDrawable(this, R.drawable.seller_gray_reduce) :
                ContextCompat.getDrawable(this, R.drawable.seller_red_reduce);
        imageView.setImageDrawable(drawable);
    }

    /**
     * 开始时间选择器
     */

    private void startTimberPicker(boolean isStart) {
        if (mStartTimerPick == null) {
            // The callback captures isStart from this first build; onClick always passes true
            // here, so picks go to the start date.
            mStartTimerPick = new TimePickerBuilder(this, (date, v) ->
                    formatTimber(date.getTime(), isStart)).isDialog(true).setCancelText("取消").setSubmitText("确认").
                    setItemVisibleCount(5).isCyclic(true).build();
        }
        // Showing a dialog while the activity is finishing could fail, so the show is skipped
        // then.
        if (!isFinishing()) {
            mStartTimerPick.show();
        }
    }

    /**
     * 结束时间选择器
     */

    private void endTimberPicker(boolean isStart) {
        if (mEndTimerPick == null) {
            // The callback captures isStart from this first build; onClick always passes false
            // here, so picks go to the end date.
            mEndTimerPick = new TimePickerBuilder(this, (date, v) ->
                    formatTimber(date.getTime(), isStart)).isDialog(true).setCancelText("取消").setSubmitText("确认").
                    setItemVisibleCount(5).isCyclic(true).build();
        }
        if (!isFinishing()) {
            mEndTimerPick.show();
        }
    }

    /**
     * 格式时间
     *
     * @param dateTime 时间
     * @param isStart  开始还是结束时间
     */

    private void formatTimber(long dateTime, boolean isStart) {
        try {
            // Formatting to a day and parsing back drops the time of day, e.g. 14:30 on a day
            // becomes that day's midnight in the device time zone, so the stored date is the start
            // of the day.
            String time = TimeUtils.date2String(new Date(dateTime), "yyyy.MM.dd");
            long timberLong = TimeUtils.string2Date(time, "yyyy.MM.dd").getTime();
            Timber.d("时间戳: " + dateTime + " -> " + timberLong);
            TextView tv;
            if (isStart) {
                tv = mBinding.startTimeTv;
                mRequest.setStartDate(timberLong);
            } else {
                tv = mBinding.endTimeTv;
                mRequest.setEndDate(timberLong);
            }
            // Revalidates silently so the button background reflects the new date. The request
            // field is already set at this point.
            changeListener(false);
            tv.setText(time);
            tv.setTextColor(ContextCompat.getColor(this, com.mirero.jade.ui.R.color.color_85_000000));
        } catch (Exception e) {
            // On a format or parse error nothing is stored and the label keeps its old text.
            e.printStackTrace();
        }
    }

    /**
     * 优惠券类型
     */
    private void selectTypeFragment() {
        if (mTypeFragment == null) {
            // Created once; the listener stays attached across later openings.
            mTypeFragment = new CouponTypeFragment();
            mTypeFragment.setChangeListener((type) -> {
                switch (type) {
                    case 1:
                        mBinding.couponTypeTv.setText("店铺立减券");
                        // Only the threshold coupon (type 2) shows the minimum-spend field; types
                        // 1 and 3 hide it, and validation then sets the threshold to 0.
                        mBinding.minimumView.setVisibility(View.GONE);
                        mRequest.setType(1);
                        break;
                    case 2:
                        mBinding.couponTypeTv.setText("店铺满减券");
                        mBinding.minimumView.setVisibility(View.VISIBLE);
                        mRequest.setType(2);
                        break;
                    case 3:
                        mBinding.couponTypeTv.setText("商品立减券");
                        mBinding.minimumView.setVisibility(View.GONE);
                        mRequest.setType(3);
                        break;
                }
                // Runs for any value the dialog reports, even one outside 1 to 3, which leaves the
                // label text and request type unchanged.
                mBinding.couponTypeTv.setTextColor(ContextCompat.getColor(this, com.mirero.jade.ui.R.color.color_85_000000));
            });
        }
        if (!isFinishing()) {
            mTypeFragment.show(getSupportFragmentManager());
        }
    }

    /**
     * Checks fields in order: type, name, face value, minimum (type 2 only), count, start date,
     * end date. It stops at the first failure, setting the gray background and toasting only when
     * showToast is true. Fields that pass before the failure are already written into mRequest, so
     * the request can be partly updated. A full pass sets the red background, makes the button
     * clickable and returns true.
     */
    private boolean changeListener(boolean showToast) {
        // 优惠券类型
        if (mRequest.getType() == 0) {
            if (showToast) {
                ToastUtils.showShort("请选择券类型");
            }
            mBinding.confirmTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
            return false;
        }
        // 优惠券名称
        String name = mBinding.couponNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            if (showToast) {
                ToastUtils.showShort("请输入优惠券名称");
            }
            mBinding.confirmTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
            return false;
        }
        // The trimmed name is stored, so surrounding spaces never reach the server.
        mRequest.setCouponName(name);
        // 优惠券面额
        String amount = mBinding.couponAmountEt.getText().toString().trim();
        // Rejects empty input and any leading zero, so "05" fails. Non-digit input or a value past
        // int range is rejected as well.
        if (TextUtils.isEmpty(amount) || amount.startsWith("0") || !fitsInt(amount) || Integer.parseInt(amount) == 0) {
            if (showToast) {
                ToastUtils.showShort("券的面额不满足条件");
            }
            mBinding.confirmTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
            return false;
        }
        mRequest.setValue(Integer.parseInt(amount));
        // 满减最低金额
        if (mRequest.getType() == 2) {
            String minimum = mBinding.minimumEt.getText().toString().trim();
            // Unlike the face value, a lone "0" is accepted here and gives a threshold of 0, while
            // "05" is rejected.
            if (TextUtils.isEmpty(minimum) || (minimum.length() > 1 && minimum.startsWith("0")) || !fitsInt(minimum)) {
                if (showToast) {
                    ToastUtils.showShort("请输入最低金额");
                }
                mBinding.confirmTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
                return false;
            }
            mRequest.setThresholdValue(Integer.parseInt(minimum));
        } else {
            mRequest.setThresholdValue(0);
        }
        // 优惠券数量
        String count = mBinding.couponNumberEt.getText().toString().trim();
        // Issue count must lie in 1 to 50000, e.g. "50000" passes and "50001" fails; fitsInt is
        // checked first so the later parses cannot throw.
        if (TextUtils.isEmpty(count) || count.startsWith("0") || !fitsInt(count) || Integer.parseInt(count) == 0 ||
                Integer.parseInt(count) > 50000) {
            if (showToast) {
                ToastUtils.showShort("发行张数不满足条件");
            }
            mBinding.confirmTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
            return false;
        }
        mRequest.setNumber(Integer.parseInt(count));
        // 开始时间
        if (mRequest.getStartDate() == 0) {
            if (showToast) {
                ToastUtils.showShort("请选择开始时间");
            }
            mBinding.confirmTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
            return false;
        }
        // 结束时间
        if (mRequest.getEndDate() == 0) {
            if (showToast) {
                ToastUtils.showShort("请选择结束时间");
            }
            mBinding.confirmTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
            return false;
        }
        mBinding.confirmTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_c82630_corner_2);
        mBinding.confirmTv.setClickable(true);
        return true;
    }

    /**
     * Returns whether Integer.parseInt accepts the string, e.g. "2147483648" is past int range and
     * gives false.
     */
    private static boolean fitsInt(String s) {
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    protected String setImmerseColor() {
        // Supplies white as a hex color string to the base activity.
        return "#FFFFFF";
    }
}
