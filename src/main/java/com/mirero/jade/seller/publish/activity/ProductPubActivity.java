/*
 * Screen where a seller sets the auction terms for a product before publishing it. It restores a
 * GoodPubRequest from the injected JSON and fills the form from it. Start time, end time and
 * deposit are chosen in reusable dialog fragments, and four price fields are edited directly; each
 * such change runs checkIsAllChange, which copies the values into the request and switches the
 * publish button between grey and red. Publishing validates again with toasts, compares the start
 * and end stamps, then passes the request to the presenter. The presenter reports back through
 * onPubSuccess or onLoadingError.
 */
package com.mirero.jade.seller.publish.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;
import com.mirero.jade.core.mvp.BaseMvpActivity;
import com.mirero.jade.core.util.SafeAreaUtils;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.seller.databinding.SellerActivityProductPubBinding;
import com.mirero.jade.seller.publish.bean.GoodPubRequest;
import com.mirero.jade.seller.publish.bean.PubSwitchBean;
import com.mirero.jade.seller.publish.fragment.DeadLineFragment;
import com.mirero.jade.seller.publish.fragment.MarginFragment;
import com.mirero.jade.seller.publish.presenter.GoodPubPresenter;
import com.mirero.jade.seller.publish.presenter.constract.GoodPubContract;
import com.mirero.jade.seller.utils.ProfileBus;
import com.mirero.jade.seller.utils.SellerRouteUtils;
import com.mirero.jade.seller.utils.VideoUtils;
import com.mirero.jade.seller.utils.CashierInputFilter;
import com.mirero.jade.ui.utils.FormatUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ProductPubActivity extends BaseMvpActivity<GoodPubPresenter, SellerActivityProductPubBinding> implements GoodPubContract.View, View.OnClickListener {

    /**
     * Created in getLayoutBinding and used for every view access afterwards.
     */
    private SellerActivityProductPubBinding mBinding;
    /**
     * The picker dialogs are created on first click and reused, so each confirm listener is
     * attached once.
     */
    private MarginFragment mMarginFragment;
    private DeadLineFragment mDealLineFragment;
    /**
     * Built from mMessage in initViewData; the pickers and checkIsAllChange write into it, and it
     * is returned as JSON when the user goes back.
     */
    private GoodPubRequest mPubRequest;
    private DeadLineFragment mStartLineFragment;


    // filled from the "goodPubMessage" extra by ARouter injection
    String mMessage;

    @Override
    protected ViewBinding getLayoutBinding() {
        mBinding = SellerActivityProductPubBinding.inflate(LayoutInflater.from(this));
        return mBinding;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before initViewData, which reads the injected mMessage.
        ARouter.getInstance().inject(this);
        mBinding.startLineView.setOnClickListener(this::onClick);
        mBinding.deadLineView.setOnClickListener(this::onClick);
        mBinding.marginView.setOnClickListener(this::onClick);
        mBinding.pubConfirmTv.setOnClickListener(this::onClick);
        mBinding.titleBar.getLeftImg().setOnClickListener(this::onClick);

        // Posted so the insets are read after layout; bottom padding is 12dp plus the bottom
        // inset, e.g. density 3 and inset 48 gives 36 + 48 = 84 px.
        mBinding.bottomView.post(() -> {
            SafeAreaUtils.SafeInsets safeAreaInsets = SafeAreaUtils.getSafeInsets(mBinding.bottomView);
            float density = getResources().getDisplayMetrics().density;
            int padding = (int) (12 * density);
            mBinding.bottomView.setPadding(0, 0, 0,  padding+ safeAreaInsets.bottom);
        });
        // Watchers are attached after the form is filled, so the setText calls in initViewData do
        // not trigger checkIsAllChange; initViewData calls it once itself.
        initViewData();
        initChangeListener();
    }

    private void initViewData() {
        // With an empty message nothing is restored and mPubRequest stays unset.
        if (!StringUtils.isEmpty(mMessage)) {
            mPubRequest = GsonUtils.fromJson(mMessage, GoodPubRequest.class);
            // Sales type is set to 2 regardless of what the message carried.
            mPubRequest.setSalesType(2);
            // An auction bean is created when missing, so every later getAuctionProduct() call
            // here has an object to write into.
            if (mPubRequest.getAuctionProduct() == null) {
                mPubRequest.setAuctionProduct(new GoodPubRequest.AuctionBean());
            }
            GoodPubRequest.AuctionBean bean = mPubRequest.getAuctionProduct();

            // Times are stored as stamp strings; the display text is rebuilt from the stamp rather
            // than taken from the message.
            if (!StringUtils.isEmpty(bean.getStartTime())) {
                bean.setStartTimeDesc(VideoUtils.stampToDate(bean.getStartTime()));
                mBinding.startTimeTv.setText(bean.getStartTimeDesc());
                mBinding.startTimeTv.setTextColor(getResources().getColor(com.mirero.jade.ui.R.color.color_85_000000));
            }
            if (!StringUtils.isEmpty(bean.getEndTime())) {
                bean.setEndTimeDesc(VideoUtils.stampToDate(bean.getEndTime()));
                mBinding.endTimeTv.setText(bean.getEndTimeDesc());
                mBinding.endTimeTv.setTextColor(getResources().getColor(com.mirero.jade.ui.R.color.color_85_000000));
            }
            mBinding.startPriceEt.setText(FormatUtils.getStringToDoubleString(bean.getStartPrice()));
            mBinding.stepPriceEt.setText(FormatUtils.getStringToDoubleString(bean.getStepPrice()));
            mBinding.expressEt.setText(FormatUtils.getStringToDoubleString(mPubRequest.getExpressTemplateId()));
            // A non-empty deposit is shown with the 元 suffix; an empty one is set to "0", which
            // then passes the deposit check while the label stays unchanged.
            if (!StringUtils.isEmpty(bean.getEarnestMoney())) {
                mBinding.earnestMoneyTv.setText(FormatUtils.getStringToDoubleString(bean.getEarnestMoney()) + "元");
                mBinding.earnestMoneyTv.setTextColor(getResources().getColor(com.mirero.jade.ui.R.color.color_85_000000));
            } else {
                bean.setEarnestMoney("0");
            }
            // Only special products show the channel row; their channel id is set to "1", and only
            // they must have a channel price.
            if (mPubRequest.isSpecial()) {
                mBinding.channelView.setVisibility(View.VISIBLE);
                mPubRequest.getAuctionProduct().setChannelId("1");
            } else {
                mBinding.channelView.setVisibility(View.GONE);
            }
            mBinding.channelPriceEt.setText(FormatUtils.getStringToDoubleString(mPubRequest.getAuctionProduct().getChannelPrice()));
            // False only recolours the button, without showing toasts.
            checkIsAllChange(false);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected GoodPubPresenter setPresenter() {
        return new GoodPubPresenter();
    }

    @Override
    protected String setImmersionBarColor() {
        return "#FFFFFF";
    }

    @Override
    public void onLoadingError(BaseError baseError) {
        // Only the error text is shown; the request and form stay as they are.
        ToastUtils.showShort(baseError.getMessage());
    }

    @Override
    public void onPubSwitch(List<PubSwitchBean> bean) {

    }

    @Override
    public void onPubSuccess(BaseBean bean) {
        Timber.d(GsonUtils.toJson(bean));
        mBinding.pubConfirmTv.setClickable(true);
        if (bean.isSuccess()) {
            // On success it posts a ProfileBus event, removes the saved draft key, opens the
            // result page with the returned data read as a String, and closes.
            EventBus.getDefault().post(ProfileBus.getInstance(1));
            MMKV.defaultMMKV().remove("mmkvKeyDraft");
            SellerRouteUtils.goodPubResult((String) bean.getData(), "auctionProduct");
            finish();
        } else {
            ToastUtils.showShort(bean.getErrorMsg());
        }
    }

    @Override
    public void onClick(View v) {
        // The back icon id comes from the ui module's resources because it belongs to the title
        // bar; the other ids belong to this module.
        int id = v.getId();
        if (id == com.mirero.jade.seller.R.id.startLineView) { //开始时间
            chooseStartLineAct();
        } else if (id == com.mirero.jade.seller.R.id.deadLineView) {//结束时间
            chooseDealLineAct();
        } else if (id == com.mirero.jade.seller.R.id.marginView) {//保证金
            chooseMarginAct();
        } else if (id == com.mirero.jade.ui.R.id.leftImg) {
            // The current request goes back as JSON under the same "goodPubMessage" key that
            // injection reads, so the caller keeps the edits.
            Intent intent = new Intent();
            intent.putExtra("goodPubMessage", GsonUtils.toJson(mPubRequest));
            setResult(1000,intent);
            finish();
        } else if (id == com.mirero.jade.seller.R.id.pubConfirmTv) {
            // Passing true makes the check toast the first missing field; publishing happens only
            // when every check passes.
            if (checkIsAllChange(true)) {
                confirmPubAct();
            }
        }
    }


    /**
     * 确定发布
     */
    private void confirmPubAct() {
        GoodPubRequest.AuctionBean bean = mPubRequest.getAuctionProduct();
        // The order check runs only when a start time is set; checkIsAllChange has already ensured
        // the end time is present. Equal stamps are rejected too, e.g. 5000 >= 5000.
        if (!StringUtils.isEmpty(bean.getStartTime())) {
            if (Long.parseLong(bean.getStartTime()) >= Long.parseLong(bean.getEndTime())) {
                ToastUtils.showShort("开拍时间不能大于截止时间");
                return;
            }
        }
        // Disabled until onPubSuccess so repeated taps do not send duplicate requests.
        mBinding.pubConfirmTv.setClickable(false);
        getPresenter().goodPubInfo(mPubRequest);
    }


    /**
     * 选择保证金
     */
    private void chooseMarginAct() {
        if (mMarginFragment == null) {
            mMarginFragment = new MarginFragment();
            mMarginFragment.setOnSelectConfirmList((margin) -> {
                mMarginFragment.dismiss();
                mBinding.earnestMoneyTv.setText(margin);
                mBinding.earnestMoneyTv.setTextColor(getResources().getColor(com.mirero.jade.ui.R.color.color_85_000000));
                // The picker text carries a 元 suffix; "500元" is stored as "500".
                String money = margin.replace("元", "").trim();
                mPubRequest.getAuctionProduct().setEarnestMoney(money);
                checkIsAllChange(false);
            });
        }
        mMarginFragment.show(getSupportFragmentManager());
    }


    /**
     * 结束时间
     */
    private void chooseDealLineAct() {
        if (mDealLineFragment == null) {
            // The end picker is built with false and the start picker with true, so the two
            // pickers are separate instances.
            mDealLineFragment = DeadLineFragment.getInstance(false);
            mDealLineFragment.setOnSelectConfirmList((desc, timeStamp) -> {
                mDealLineFragment.dismiss();
                mBinding.endTimeTv.setText(desc);
                mBinding.endTimeTv.setTextColor(getResources().getColor(com.mirero.jade.ui.R.color.color_85_000000));
                mPubRequest.getAuctionProduct().setEndTimeDesc(desc);
                // The stamp is stored next to the text because confirmPubAct compares stamps, not
                // descriptions.
                mPubRequest.getAuctionProduct().setEndTime(timeStamp);
                checkIsAllChange(false);
            });
        }
        mDealLineFragment.show(getSupportFragmentManager());
    }

    /**
     * 开拍时间
     */
    private void chooseStartLineAct() {
        if (mStartLineFragment == null) {
            mStartLineFragment = DeadLineFragment.getInstance(true);
            // Unlike the end picker, this callback does not run checkIsAllChange, since the start
            // time is not one of the checked fields.
            mStartLineFragment.setOnSelectConfirmList((desc, timeStamp) -> {
                //dismiss the time picker
                mStartLineFragment.dismiss();
                //update startTimeUi
                mBinding.startTimeTv.setText(desc);
                //update GoodPubRequest Bean Info
                mPubRequest.getAuctionProduct().setStartTimeDesc(desc);
                mPubRequest.getAuctionProduct().setStartTime(timeStamp);
                //update TextView Color
                mBinding.startTimeTv.setTextColor(getResources().getColor(com.mirero.jade.ui.R.color.color_85_000000));
            });
        }
        mStartLineFragment.show(getSupportFragmentManager());
    }

    /**
     * 初始化输入框监听
     */
    private void initChangeListener() {
        // One watcher is shared by all four fields; only afterTextChanged reacts, by rerunning the
        // silent check.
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
        // The same filter array is applied to all four price fields.
        InputFilter[] filters = new InputFilter[]{new CashierInputFilter()};
        mBinding.startPriceEt.setFilters(filters);
        mBinding.stepPriceEt.setFilters(filters);
        mBinding.expressEt.setFilters(filters);
        mBinding.channelPriceEt.setFilters(filters);


        mBinding.startPriceEt.addTextChangedListener(textWatcher);
        mBinding.stepPriceEt.addTextChangedListener(textWatcher);
        mBinding.expressEt.addTextChangedListener(textWatcher);
        mBinding.channelPriceEt.addTextChangedListener(textWatcher);
    }

    /**
     * 检查所有必填项并更新发布按钮
     */
    private boolean checkIsAllChange(boolean isShould) {
        GoodPubRequest.AuctionBean bean = mPubRequest.getAuctionProduct();
        if (StringUtils.isEmpty(bean.getEndTime())) {
            mBinding.pubConfirmTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
            if (isShould) {
                ToastUtils.showLong("请设置截止时间");
            }
            return false;
        }
        String startPrice = mBinding.startPriceEt.getText().toString().trim();
        String stepPrice = mBinding.stepPriceEt.getText().toString().trim();
        String express = mBinding.expressEt.getText().toString().trim();
        String channelPrice = mBinding.channelPriceEt.getText().toString().trim();
        if (StringUtils.isEmpty(startPrice)) {
            mBinding.pubConfirmTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
            if (isShould) {
                ToastUtils.showLong("请填写起拍价");
            }
            return false;
        }
        bean.setStartPrice(startPrice);
        if (StringUtils.isEmpty(stepPrice)) {
            mBinding.pubConfirmTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
            if (isShould) {
                ToastUtils.showLong("请填写加价幅度");
            }
            return false;
        }
        bean.setStepPrice(stepPrice);
        if (StringUtils.isEmpty(channelPrice) && mPubRequest.isSpecial()) {
            mBinding.pubConfirmTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
            if (isShould) {
                ToastUtils.showLong("请填写渠道价格");
            }
            return false;
        }
        // Copied even when empty, which is allowed for non-special products.
        mPubRequest.getAuctionProduct().setChannelPrice(channelPrice);

        if (StringUtils.isEmpty(express)) {
            mBinding.pubConfirmTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
            if (isShould) {
                ToastUtils.showLong("请填写运费");
            }
            return false;
        }
        // The freight field's text is stored as the express template id.
        mPubRequest.setExpressTemplateId((express));
        if (StringUtils.isEmpty(bean.getEarnestMoney())) {
            mBinding.pubConfirmTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
            if (isShould) {
                ToastUtils.showLong("请设置保证金");
            }
            return false;
        }
        // The red background is set only after every check has passed.
        mBinding.pubConfirmTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_c82630_corner_2);
        return true;
    }
}
