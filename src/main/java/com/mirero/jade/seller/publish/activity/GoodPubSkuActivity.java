/*
 * Edits the fixed-price part of a product publish request and submits it. The request arrives as
 * JSON in mMessage, and initViewData parses it into mPubRequest. Every later field edit, radio
 * change and sub-screen result writes back into that one object. checkIsAllChange validates the
 * form, copies field values into the request and tints the publish button. On publish,
 * confirmPubAct checks the cut price and hands mPubRequest to the presenter, whose callbacks
 * onPubSuccess, onLoadingError and onPubSwitch update the screen; pressing back returns the edited
 * request as JSON under the extra key it was read from.
 */
package com.mirero.jade.seller.publish.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.mirero.jade.core.mvp.BaseMvpActivity;
import com.mirero.jade.core.util.SafeAreaUtils;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.seller.R;
import com.mirero.jade.seller.databinding.SellerActivityGoodPubSkuBinding;
import com.mirero.jade.seller.publish.adapter.SpecGridAdapter;
import com.mirero.jade.seller.publish.bean.GoodMediaBean;
import com.mirero.jade.seller.publish.bean.GoodPubRequest;
import com.mirero.jade.seller.publish.bean.GoodSkuBean;
import com.mirero.jade.seller.publish.bean.PubSwitchBean;
import com.mirero.jade.seller.publish.presenter.GoodPubPresenter;
import com.mirero.jade.seller.publish.presenter.constract.GoodPubContract;
import com.mirero.jade.seller.utils.ProfileBus;
import com.mirero.jade.seller.utils.SellerRouteUtils;
import com.mirero.jade.seller.utils.CashierInputFilter;
import com.mirero.jade.ui.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view and as the single click handler for every clickable view registered
 * in initView.
 */
public class GoodPubSkuActivity extends BaseMvpActivity<GoodPubPresenter, SellerActivityGoodPubSkuBinding>
        implements GoodPubContract.View, View.OnClickListener {
    public static final String SHOP_SPECIAL = "shopSpecial";
    /**
     * Extra key under which a requestCode 1000 result carries the spec list as JSON.
     */
    public static final String GOOD_SPEC_LIST = "goodSpecList";
    public static final String GOOD_NAME = "goodName";
    private SellerActivityGoodPubSkuBinding mBinding;
    private SpecGridAdapter mAdapter;
    /**
     * The one working copy of the request; it stays null until initViewData parses mMessage, and
     * later steps read or change it in place.
     */
    private GoodPubRequest mPubRequest;


    @Override
    protected ViewBinding getLayoutBinding() {
        mBinding = SellerActivityGoodPubSkuBinding.inflate(LayoutInflater.from(this));
        return mBinding;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run first, because it fills mMessage from the intent extra that initViewData parses
        // below.
        ARouter.getInstance().inject(this);

        mBinding.pubConfirmTv.setOnClickListener(this::onClick);
        mBinding.markView.setOnClickListener(this::onClick);

        mBinding.addSpecView.setOnClickListener(this::onClick);
        mBinding.imageIntroView.setOnClickListener(this::onClick);
        mBinding.titleBar.getLeftImg().setOnClickListener(this::onClick);

        //底部栏避开安全区域
        mBinding.bottomView.post(() -> {
            // Posted so the view is laid out before its insets are read. Padding is 12dp in pixels
            // plus the bottom inset; for example, density 3 and an inset of 40 give 36 + 40 = 76
            // px.
            SafeAreaUtils.SafeInsets safeInsets = SafeAreaUtils.getSafeInsets(mBinding.bottomView);
            final int systemPadding = (int) (12 * getResources().getDisplayMetrics().density);
            mBinding.bottomView.setPadding(0, 0, 0, systemPadding + safeInsets.bottom);
        });


        // The adapter must exist before initViewData, which may hand it the SKU list.
        initAdapter();

        initViewData();

        // The watchers are attached after initViewData has filled the fields, so those initial
        // setText calls do not trigger them; initViewData runs its own silent validation instead.
        initChangeListener();

        // Radio listeners are set after initViewData has checked the starting buttons, so those
        // check calls do not fire them and do not reset the shelf or single flags.
        initCheckBox();
    }

    @Override
    protected void initData() {
        // Fetches the feature switches; the reply arrives in onPubSwitch.
        getPresenter().getPubSwitch();
    }

    private void initCheckBox() {
        // Captured once here; the lambdas below keep writing to this same FixedBean.
        GoodPubRequest.FixedBean fixedBean = mPubRequest.getFixedProduct();
        mBinding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // The racking button sets shelf type 0; any other button sets 2.
            if (checkedId == R.id.rackingRb) {
                fixedBean.setShelfType(0);
            } else {
                fixedBean.setShelfType(2);
            }
        });
        mBinding.singleRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Changing mode swaps the single-price fields for the SKU grid and refreshes the
            // button tint. The switches are then fetched again, because onPubSwitch picks row
            // visibility from the single flag.
            if (checkedId == R.id.singleRb) {
                fixedBean.setSingle(1);
                mBinding.singlePriceView.setVisibility(View.VISIBLE);
                mBinding.suggestPriceView.setVisibility(View.VISIBLE);
                mBinding.skuShowView.setVisibility(View.GONE);
                //更改状态同时进行刷新
                checkIsAllChange(false);
                channelViewShow();
            } else {
                fixedBean.setSingle(0);
                mBinding.singlePriceView.setVisibility(View.GONE);
                mBinding.suggestPriceView.setVisibility(View.GONE);
                mBinding.skuShowView.setVisibility(View.VISIBLE);
                //更改状态同时进行刷新
                checkIsAllChange(false);
                mBinding.channelView.setVisibility(View.GONE);
                mBinding.channelSpecView.setVisibility(View.GONE);

            }
            markShowAct();
            getPresenter().getPubSwitch();
        });

        // A sales type of 0 becomes 1, so the inquiry switch starts off. Only 1 and 3 set the
        // switch; any other value leaves it as laid out.
        if (mPubRequest.getSalesType() == 0) {
            mPubRequest.setSalesType(1);
        }
        if (mPubRequest.getSalesType() == 1) {
            mBinding.inquirySwitch.setChecked(false);
        } else if (mPubRequest.getSalesType() == 3) {
            mBinding.inquirySwitch.setChecked(true);
        }
        // Checked maps to sales type 3, unchecked to 1.
        mBinding.inquirySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mPubRequest.setSalesType(3);
            } else {
                mPubRequest.setSalesType(1);
            }
        });
    }

    private void initAdapter() {
        // Lays spec chips in wrapping rows, with vertical scrolling turned off so the list does
        // not scroll by itself.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

        };
        // 设置RecyclerView 布局管理器为 流式布局
        mBinding.recyclerView.setLayoutManager(flexboxLayoutManager);
        // 设置RecyclerView 适配器 绑定数据
        mAdapter = new SpecGridAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * Request JSON taken from the goodPubMessage extra. It is package-private so the injector
     * class in the same package can assign it.
     */
    String mMessage;

    protected void initViewData() {
        // An empty message leaves mPubRequest null and only shows an error toast.
        if (!StringUtils.isEmpty(mMessage)) {
            mPubRequest = GsonUtils.fromJson(mMessage, GoodPubRequest.class);
            mBinding.goodExpressEt.setText(FormatUtils.getStringToDoubleString(mPubRequest.getExpressTemplateId()));
            // A request without fixed product data starts in single-item mode.
            if (mPubRequest.getFixedProduct() == null) {
                mPubRequest.setFixedProduct(new GoodPubRequest.FixedBean());
                mPubRequest.getFixedProduct().setSingle(1);
            }
            GoodPubRequest.FixedBean fixedBean = mPubRequest.getFixedProduct();
            // Shelf type 0 selects racking; any other value selects sold-out.
            if (fixedBean.getShelfType() == 0) {
                mBinding.radioGroup.check(R.id.rackingRb);
            } else {
                mBinding.radioGroup.check(R.id.soldOutRb);
            }
            // A single flag of 0 means multi-SKU with the grid shown; any other value means a
            // single item with the price fields shown.
            int isSingle = fixedBean.getSingle();
            if (isSingle == 0) {
                mBinding.singleRadioGroup.check(R.id.noSingleRb);
                mBinding.singlePriceView.setVisibility(View.GONE);
                mBinding.suggestPriceView.setVisibility(View.GONE);
                mBinding.skuShowView.setVisibility(View.VISIBLE);
            } else {
                mBinding.singleRadioGroup.check(R.id.singleRb);
                mBinding.singlePriceView.setVisibility(View.VISIBLE);
                mBinding.suggestPriceView.setVisibility(View.VISIBLE);
                mBinding.skuShowView.setVisibility(View.GONE);
                channelViewShow();
            }
            //规格列表
            if (fixedBean.getSkuList() != null && fixedBean.getSkuList().size() > 0) {
                // In multi-SKU mode the list feeds the grid. In single mode the first SKU's prices
                // move into the single, suggest and channel price fields and the list is emptied.
                if (isSingle == 0) {
                    mAdapter.setNewData(fixedBean.getSkuList());
                } else {
                    fixedBean.setSinglePrice(fixedBean.getSkuList().get(0).getPrice());
                    fixedBean.setSuggestPrice(fixedBean.getSkuList().get(0).getSuggestPrice());
                    fixedBean.setChannelPrice(fixedBean.getSkuList().get(0).getChannelPrice());
                    fixedBean.getSkuList().clear();
                }
            } else {
                // A missing or empty SKU list is replaced by a new empty list.
                fixedBean.setSkuList(new ArrayList<>());
            }

            //详情图片
            if (mPubRequest.getDetailMediaList() == null)
                mPubRequest.setDetailMediaList(new ArrayList<>());
            // Shows a placeholder when there are no images, otherwise the count; for example, 3
            // images put 3 into the uploaded-count text.
            if (mPubRequest.getDetailMediaList().size() == 0) {
                mBinding.imageCountTv.setText("选填");
                mBinding.imageCountTv.setTextColor(getResources().getColor(com.mirero.jade.ui.R.color.color_25_000000));
            } else {
                mBinding.imageCountTv.setText(String.format("已上传%s张图片", mPubRequest.getDetailMediaList().size()));
                mBinding.imageCountTv.setTextColor(getResources().getColor(com.mirero.jade.ui.R.color.color_85_000000));
            }
            // Filled after the single-mode copy above, so these fields show the first SKU's prices
            // in that case.
            mBinding.singlePriceEt.setText(FormatUtils.getStringToDoubleString(mPubRequest.getFixedProduct().getSinglePrice()));
            mBinding.suggestPriceEt.setText(FormatUtils.getStringToDoubleString(mPubRequest.getFixedProduct().getSuggestPrice()));
            mBinding.channelPriceEt.setText(FormatUtils.getStringToDoubleString(mPubRequest.getFixedProduct().getChannelPrice()));

            markShowAct();


            // Called without toasts only to write values back and tint the publish button.
            checkIsAllChange(false);
        } else {
            ToastUtils.showLong("系统错误");
        }
    }

    private void markShowAct() {
        // An empty cut price shows a not-set label. Otherwise the label shows the formatted amount
        // after a currency sign, in bold.
        String cutPriceSting = mPubRequest.getFixedProduct().getCutPrice();
        if (StringUtils.isEmpty(cutPriceSting)) {
            SpanUtils.with(mBinding.markRightTv)
                    .append("未设置")
                    .setForegroundColor(Color.parseColor("#8c8c8c"))
                    .create();
        } else {
            SpanUtils.with(mBinding.markRightTv)
                    .append("可砍 ")
                    .append("¥" + FormatUtils.formatString(cutPriceSting))
                    .setForegroundColor(Color.parseColor("#C82630"))
                    .setBold()
                    .create();
        }
    }

    /**
     * Channel price rows show only for special requests. Within this class it is called only for
     * single mode; multi mode hides these rows directly.
     */
    public void channelViewShow() {
        if (mPubRequest.isSpecial()) {
            mBinding.channelView.setVisibility(View.VISIBLE);
            mBinding.channelSpecView.setVisibility(View.VISIBLE);
        } else {
            mBinding.channelView.setVisibility(View.GONE);
            mBinding.channelSpecView.setVisibility(View.GONE);
        }

    }

    @Override
    protected GoodPubPresenter setPresenter() {
        return new GoodPubPresenter();
    }

    @Override
    public void onLoadingError(BaseError error) {
        ToastUtils.showLong(error.getMessage());
        // Re-enables the publish button that confirmPubAct disabled before sending.
        mBinding.pubConfirmTv.setClickable(true);
    }

    @Override
    public void onPubSuccess(BaseBean response) {
        if (response.isSuccess
                ()) {
            // On success the stored draft is removed, a ProfileBus event is posted, the result
            // screen opens with the response data cast to String, and this screen closes.
            MMKV.defaultMMKV().remove("mmkvKeyDraft");
            EventBus.getDefault().post(ProfileBus.getInstance(1));// 发布成功
            SellerRouteUtils.goodPubResult((String) response.getData(), "fixedProduct");
            finish();
        } else {
            // A failed response re-enables the button so the user can retry.
            mBinding.pubConfirmTv.setClickable(true);
            ToastUtils.showLong(response.getErrorMsg());
        }
    }

    @Override
    public void onPubSwitch(List<PubSwitchBean> response) {
        // Nothing is shown while there is no request or fixed product data.
        if (mPubRequest == null || mPubRequest.getFixedProduct() == null) {
            return;
        }
        // Becomes true when either switch makes its row visible, and decides whether markSettingTv
        // shows.
        boolean isVisible = false;
        for (int i = 0; i < response.size(); i++) {
            final PubSwitchBean bean = response.get(i);
            if ("cutPriceSwitch".equals(bean.getKey())) {
                if (bean.isStatus()) {
                    // The cut-price row shows only when the single flag is not 1, that is, in
                    // multi-SKU mode.
                    if (1 != mPubRequest.getFixedProduct().getSingle()) {
                        isVisible = true;
                        mBinding.markView.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.markView.setVisibility(View.GONE);
                    }

                    SpanUtils.with(mBinding.markLeftTv)
                            .append(bean.getName())
                            .append(bean.getDescription())
                            .setForegroundColor(Color.parseColor("#C82630"))
                            .create();
                } else {
                    mBinding.markView.setVisibility(View.GONE);
                }
            } else if (("inquirySwitch".equals(bean.getKey()))) {
                if (bean.isStatus()) {
                    // The inquiry row is the reverse: it shows only when the single flag is 1.
                    // Keys other than these two are ignored.
                    if (1 == mPubRequest.getFixedProduct().getSingle()) {
                        isVisible = true;
                        mBinding.inquiryView.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.inquiryView.setVisibility(View.GONE);
                    }

                    SpanUtils.with(mBinding.inquiryDescView)
                            .append(bean.getName())
                            .append(bean.getDescription())
                            .setForegroundColor(Color.parseColor("#C82630"))
                            .create();
                } else {
                    mBinding.inquiryView.setVisibility(View.GONE);
                }
            }
        }
        if (isVisible) {
            mBinding.markSettingTv.setVisibility(View.VISIBLE);
        } else {
            mBinding.markSettingTv.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Runs the full check with toasts and publishes only when every required field passes.
        if (id == R.id.pubConfirmTv) {//发布
            if (checkIsAllChange(true)) {
                confirmPubAct();
            }
        } else if (id == R.id.addSpecView) {//添加规格
            // Passes the current grid list as JSON, together with the product name and the special
            // flag.
            if (mPubRequest != null)
                SellerRouteUtils.goodAddSku(this, GsonUtils.toJson(mAdapter.getData()),
                        mPubRequest.getProductName(), mPubRequest.isSpecial());
        } else if (id == com.mirero.jade.ui.R.id.leftImg) {//返回
            // Returns the edited request under the key it was loaded from, with result code 1000,
            // so the caller can keep the edits.
            Intent intent = new Intent();
            intent.putExtra("goodPubMessage", GsonUtils.toJson(mPubRequest));
            setResult(1000, intent);
            finish();
        } else if (id == R.id.imageIntroView) {//添加详情图片
            SellerRouteUtils.goodDetailImage(this, GsonUtils.toJson(mPubRequest.getDetailMediaList()));
        } else if (id == R.id.markView && mPubRequest.getFixedProduct() != null
                && mPubRequest.getFixedProduct().getSkuList() != null) {//添加砍价
            // Cut price applies only when there is exactly one SKU; a price that fails to parse is
            // passed as 0.
            if (mPubRequest.getFixedProduct().getSkuList().size() == 1) {
                GoodSkuBean skuBean = mPubRequest.getFixedProduct().getSkuList().get(0);
                double price = 0;
                try {
                    price = Double.parseDouble(skuBean.getPrice());
                } catch (Exception e) {
                }
                SellerRouteUtils.cutPriceAct(this, price);
            } else {
                ToastUtils.showShort("砍价适用单Sku产品");
            }
        }
    }

    private void confirmPubAct() {
        // An empty cut price skips the check. Otherwise the minimum is the one SKU's price times
        // 5%, rounded by formatTwoDouble; for example, a price of 199 gives 9.95, so a cut of 9.9
        // is rejected and 10 passes.
        String cutPrice = mPubRequest.getFixedProduct().getCutPrice();
        if (!StringUtils.isEmpty(cutPrice)) {
            try {
                if (mPubRequest.getFixedProduct().getSkuList().size() != 1) {
                    ToastUtils.showShort("砍价适用单规格产品");
                    return;
                }
                // If either number fails to parse, the exception ends the check and publishing
                // continues.
                double skuPrice = Double.parseDouble(mPubRequest.getFixedProduct().getSkuList().get(0).getPrice());
                skuPrice = FormatUtils.formatTwoDouble(skuPrice * 0.05);
                if (Double.parseDouble(cutPrice) < skuPrice) {
                    ToastUtils.showShort("需大于等于价格的5%");
                    return;
                }
            } catch (Exception e) {
            }
        }
        // Stays disabled until the presenter answers, so repeated taps do not send the request
        // twice.
        mBinding.pubConfirmTv.setClickable(false);
        getPresenter().goodPubInfo(mPubRequest);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Spec result: the JSON list replaces the grid data, and the form is checked again
        // silently.
        if (requestCode == 1000) {
            if (data != null && data.getExtras() != null) {
                String response = data.getExtras().getString(GOOD_SPEC_LIST);
                List<GoodSkuBean> mListLine = new Gson().fromJson(response, new TypeToken<List<GoodSkuBean>>() {
                }.getType());
                mAdapter.setNewData(mListLine);
                checkIsAllChange(false);
            }
        } else if (requestCode == 2000) {
            if (data != null && data.getExtras() != null) {
                // Detail image result: the parsed list replaces the request's media list and the
                // count label is refreshed.
                String response = data.getExtras().getString("detailImage");
                List<GoodMediaBean> mListLine = new Gson().fromJson(response, new TypeToken<List<GoodMediaBean>>() {
                }.getType());
                mPubRequest.getDetailMediaList().clear();
                mPubRequest.setDetailMediaList(mListLine);
                if (mPubRequest.getDetailMediaList().size() == 0) {
                    mBinding.imageCountTv.setText("选填");
                    mBinding.imageCountTv.setTextColor(getResources().getColor(com.mirero.jade.ui.R.color.color_45_000000));
                } else {
                    mBinding.imageCountTv.setText(String.format("已上传%s张图片", mPubRequest.getDetailMediaList().size()));
                    mBinding.imageCountTv.setTextColor(getResources().getColor(com.mirero.jade.ui.R.color.color_85_000000));
                }
            }
        } else if (requestCode == 3000) {
            if (data != null && data.getExtras() != null) {
                // Cut price result: the formatted value is stored on the fixed product and shown
                // the same way markShowAct shows it.
                String cutPriceString = data.getExtras().getString("cutPrice");
                cutPriceString = FormatUtils.formatString(cutPriceString);

                mPubRequest.getFixedProduct()
                        .setCutPrice(cutPriceString);
                SpanUtils.with(mBinding.markRightTv)
                        .append("可砍 ")
                        .append("¥" + cutPriceString)
                        .setForegroundColor(Color.parseColor("#C82630"))
                        .setBold()
                        .create();
            }
        }
    }

    @Override
    protected String setImmersionBarColor() {
        return "#FFFFFF";
    }


    private void initChangeListener() {
        // One shared cashier filter and one watcher serve all three fields. Each edit runs a
        // silent check, so the button tint follows the input.
        InputFilter[] filters = {new CashierInputFilter()};
        mBinding.goodExpressEt.setFilters(filters);
        mBinding.singlePriceEt.setFilters(filters);
        mBinding.channelPriceEt.setFilters(filters);
        /* 输入内容改变时重新校验 */
        TextWatcher mLineTextWatcher = new TextWatcher() {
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
        mBinding.goodExpressEt.addTextChangedListener(mLineTextWatcher);
        mBinding.singlePriceEt.addTextChangedListener(mLineTextWatcher);
        mBinding.channelPriceEt.addTextChangedListener(mLineTextWatcher);
    }


    /**
     * Validates the form and copies values into mPubRequest as it goes, returning false at the
     * first missing field after greying the publish button; isTipe adds a toast. Values checked
     * before the failure stay written. The order is single price, then channel price only for
     * special requests, or a non-empty SKU grid in multi mode, then freight. Suggest price is
     * copied even when empty, and the button turns red only when every check passes.
     */
    private boolean checkIsAllChange(boolean isTipe) {
        String expressPrice = mBinding.goodExpressEt.getText().toString().trim();
        String singleProquctPrice = mBinding.singlePriceEt.getText().toString().trim();
        String suggestPrice = mBinding.suggestPriceEt.getText().toString().trim();
        String channelPrice = mBinding.channelPriceEt.getText().toString().trim();

        //修改数据
        if (mPubRequest.getFixedProduct().getSingle() == 1) {
            //单sku
            if (StringUtils.isEmpty(singleProquctPrice)) {//判断价格
                mBinding.pubConfirmTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
                if (isTipe) ToastUtils.showLong("请填写孤品价格");
                return false;
            } else {
                mPubRequest.getFixedProduct().setSinglePrice(singleProquctPrice);
            }
            if (StringUtils.isEmpty(channelPrice) && mPubRequest.isSpecial()) {//判断价格
                mBinding.pubConfirmTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
                if (isTipe) ToastUtils.showLong("请填写渠道价格");
                return false;
            } else {
                // Without the special flag, an empty channel price is still written.
                mPubRequest.getFixedProduct().setChannelPrice(channelPrice);
            }
        } else {
            //多sku
            if (mAdapter.getData() != null && mAdapter.getData().size() != 0) {
                // Multi mode sets the adapter's data list as the request's SKU list.
                mPubRequest.getFixedProduct().setSkuList(mAdapter.getData());
            } else {
                mBinding.pubConfirmTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
                if (isTipe) ToastUtils.showLong("请添加商品规格");
                return false;
            }
        }
        if (StringUtils.isEmpty(expressPrice)) {
            mBinding.pubConfirmTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
            if (isTipe) ToastUtils.showLong("请填写运费");
            return false;
        } else {
            // The freight text is stored as the express template id.
            mPubRequest.setExpressTemplateId(expressPrice);
        }
        mPubRequest.getFixedProduct().setSuggestPrice(suggestPrice);
        mBinding.pubConfirmTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_c82630_corner_2);
        return true;
    }


}
