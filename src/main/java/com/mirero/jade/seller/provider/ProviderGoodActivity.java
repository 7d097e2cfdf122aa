/*
 * Shows a supply product loaded by its id and lets the seller enter a freight value and fixed
 * prices before publishing it as their own product. onCreateInit injects the route extras, stops
 * with a toast if the supply id is empty, then wires the inputs and starts the load. initViewShow
 * fills the screen and builds mRequest from the response. changeListener checks the form and
 * copies the entered values into mRequest, both when the keyboard hides and on the publish click.
 * submitAct sends mRequest only after that check passes. mRequest stays null until loading
 * succeeds, so the button does nothing before then.
 */
package com.mirero.jade.seller.provider;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.core.util.SafeAreaUtils;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.seller.R;
import com.mirero.jade.seller.databinding.SellerActivityProviderGoodBinding;
import com.mirero.jade.seller.productmanager.presenter.SellerApi;
import com.mirero.jade.seller.provider.bean.ProviderBean;
import com.mirero.jade.seller.publish.bean.GoodPubRequest;
import com.mirero.jade.seller.publish.bean.GoodSkuBean;
import com.mirero.jade.seller.utils.SellerRouteUtils;
import com.mirero.jade.seller.utils.CashierInputFilter;
import com.mirero.jade.ui.utils.CommonBus;
import com.mirero.jade.ui.utils.FormatUtils;

import org.greenrobot.eventbus.EventBus;

public class ProviderGoodActivity extends BaseActivity {
    private SellerActivityProviderGoodBinding mBinding;
    private ProviderSkuAdapter mAdapter;

    private SellerApi mSellerApi;

    /**
     * These are package-private so the generated injector in the same package can assign them.
     */
    String mSupplyProductId;
    String mProductNo;

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        mBinding = SellerActivityProviderGoodBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());

        // Injection must run before the empty check, because it is what fills mSupplyProductId and
        // mProductNo from the intent.
        ARouter.getInstance().inject(this);
        if (StringUtils.isEmpty(mSupplyProductId)) {
            ToastUtils.showShort("系统错误，请稍后再试");
            // Returning here leaves the inflated layout without listeners or data, and mSellerApi
            // stays null.
            return;
        }

        mSellerApi = RetrofitManager.getInstance().create(SellerApi.class);

        initView();
        initData();

        // Posting waits for bottomView to be laid out so its insets can be measured. Padding is
        // 12dp plus the bottom safe inset; for example, density 3 gives 36px, plus a 48px inset
        // gives 84px.
        mBinding.bottomView.post(() -> {
            SafeAreaUtils.SafeInsets safeInsets = SafeAreaUtils.getSafeInsets(mBinding.bottomView);
            float density = getResources().getDisplayMetrics().density;
            int bottomPx = (int) (12 * density);
            mBinding.bottomView.setPadding(0, 0, 0, bottomPx + safeInsets.bottom);
        });
    }

    private void initView() {
        mBinding.goodExpressEt.setFocusable(true);
        mBinding.goodExpressEt.setFocusableInTouchMode(true);
        // Focus is requested after 300 ms instead of at once.
        mBinding.goodExpressEt.postDelayed(() -> mBinding.goodExpressEt.requestFocus(), 300);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ProviderSkuAdapter(R.layout.seller_item_provider_sku);
        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.confirmPubTv.setOnClickListener(v -> {
            // mRequest is only built after initData succeeds, so clicks before that are ignored.
            if (mRequest == null) {
                return;
            }

            // Passing true shows the first failing rule as a toast, and it also writes the entered
            // values into mRequest before submitAct sends it.
            if (!changeListener(true)) {
                return;
            }
            submitAct();
        });

        // Re-validate the form once the soft keyboard is hidden
        KeyboardUtils.registerSoftInputChangedListener(this, height -> {
            // A keyboard height under 10px is treated as hidden. Validation then runs without
            // toasts, only to update the button style.
            if (height < 10) {
                changeListener(false);
            }
        });

        // One filter array is shared by both price inputs.
        InputFilter[] inputFilters = new InputFilter[]{new CashierInputFilter()};
        mBinding.goodExpressEt.setFilters(inputFilters);
        mBinding.singlePriceEt.setFilters(inputFilters);
    }

    private void initData() {
        HttpLauncher.execute(mSellerApi.supplyProduct(mSupplyProductId), new HttpObserver<BaseBean<ProviderBean>>() {
            @Override
            public void onSuccess(BaseBean<ProviderBean> baseBean) {
                // The call counts as successful only with both the success flag and non-null data;
                // otherwise the server's error message is shown.
                if (baseBean.isSuccess() && baseBean.getData() != null) {
                    mProviderBean = baseBean.getData();

                    initViewShow();
                } else {
                    ToastUtils.showShort(baseBean.getErrorMsg());
                }
            }

            @Override
            public void onFailure(BaseError error) {
                ToastUtils.showShort(error.getMessage());
            }
        });
    }

    private ProviderBean mProviderBean;
    private GoodPubRequest mRequest;

    private void initViewShow() {
        if (mProviderBean == null)
            return;

        // A new request is built on each successful load. The product number is set only when one
        // came in through the route.
        mRequest = new GoodPubRequest();
        if (!StringUtils.isEmpty(mProductNo)) {
            mRequest.setProductNo(mProductNo);
        }
        // Uses the first media entry whose type contains "image". If none matches, an empty URL is
        // passed to the loader.
        if (mProviderBean.getMainImageList() != null && mProviderBean.getMainImageList().size() > 0) {
            String mainImageUrl = "";
            for (int i = 0; i < mProviderBean.getMainImageList().size(); i++) {
                if (mProviderBean.getMainImageList().get(i).getType().contains("image")) {
                    mainImageUrl = mProviderBean.getMainImageList().get(i).getUrl();
                    break;
                }
            }
            GlideUtil.loadImageRound(mainImageUrl, mBinding.goodPicIv, "min", 2, 0);
        }
        mBinding.goodNameTv.setText(mProviderBean.getTitle());
        mBinding.suggestPriceTv.setText("建议价：" + mProviderBean.getSuggestPrice());
        mBinding.supplyPriceTv.setText("供货价：" + mProviderBean.getSupplyPrice());
        SpanUtils.with(mBinding.goodStockTv)
                .append("库存：")
                .append(mProviderBean.getStock())
                .setForegroundColor(Color.parseColor("#A6000000"))
                .create();

        // With a null SKU list neither price view's visibility is changed, and changeListener
        // skips the SKU checks.
        if (mProviderBean.getSkuList() != null) {
            // When single is 1, the one price field is prefilled from the first SKU. Otherwise the
            // per-SKU list is shown, and the single price field is set to "0" so that
            // changeListener's empty check on it passes.
            if (1 == mProviderBean.getSingle()) {
                mBinding.recyclerView.setVisibility(View.GONE);
                mBinding.singlePriceView.setVisibility(View.VISIBLE);
                if (mProviderBean.getSkuList().size() > 0) {
                    GoodSkuBean skuBean = mProviderBean.getSkuList().get(0);
                    mBinding.singlePriceEt.setText(skuBean.getPrice());
                }
            } else {
                mBinding.singlePriceView.setVisibility(View.GONE);
                mBinding.recyclerView.setVisibility(View.VISIBLE);
                mAdapter.setNewData(mProviderBean.getSkuList());
                mBinding.singlePriceEt.setText("0");
            }
        }

        mRequest.setProductName(mProviderBean.getTitle());
        mRequest.setDescription(mProviderBean.getDescription());
        mRequest.setMediaList(mProviderBean.getMainImageList());
        mRequest.setDetailMediaList(mProviderBean.getDetailMediaList());
        mRequest.setCategoryPath(mProviderBean.getCategoryPath());
        GoodPubRequest.FixedBean bean = new GoodPubRequest.FixedBean();
        bean.setSingle(mProviderBean.getSingle());
        // changeListener later reads and rewrites the prices of the SKUs in this list.
        bean.setSkuList(mProviderBean.getSkuList());
        bean.setObjectId(mProviderBean.getSupplyProductId());
        mRequest.setFixedProduct(bean);

        // The listener keeps a reference to bean. The rackingRb button sets shelf type 0 and any
        // other checked id sets 2. Nothing is set until the selection changes.
        mBinding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rackingRb) {
                bean.setShelfType(0);
            } else {
                bean.setShelfType(2);
            }
        });
    }

    private void submitAct() {
        if (mRequest.getFixedProduct() == null) {
            return;
        }
        showLoading();
        // The button is disabled so a second tap can't send the request twice while it is in
        // flight; onEnd enables it again.
        mBinding.confirmPubTv.setClickable(false);
        HttpLauncher.execute(mSellerApi.goodPub(mRequest), new HttpObserver<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.isSuccess() && baseBean.getData() != null) {
                    // The returned string is passed with "fixedProduct" to the result route. An
                    // event built with 1 is posted before this screen closes.
                    SellerRouteUtils.goodPubResult((String) baseBean.getData(), "fixedProduct");
                    EventBus.getDefault().post(CommonBus.getInstance(1));
                    finish();
                } else {
                    ToastUtils.showShort(baseBean.getErrorMsg());
                }
            }

            @Override
            public void onFailure(BaseError error) {
                ToastUtils.showShort(error.getMessage());
            }

            @Override
            protected void onEnd() {
                // Hides the loading indicator and re-enables the button that was disabled before
                // the call.
                dismissLoading();
                mBinding.confirmPubTv.setClickable(true);
            }
        });
    }

    @Override
    protected String setImmerseColor() {
        return "#ffffff";
    }

    /**
     * Validates the form, writes the entered values into mRequest, and sets the button style. When
     * showToast is true, the first failing rule is also shown as a toast. It returns true only when
     * every rule passes.
     */
    private boolean changeListener(boolean showToast) {
        // Every failing rule sets the grey background and returns false. Rules are checked in
        // order: freight, then the single price field, then the SKU prices.
        if (mRequest == null) {
            mBinding.confirmPubTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
            return false;
        }
        String expressStr = mBinding.goodExpressEt.getText().toString().trim();
        if (StringUtils.isEmpty(expressStr)) {
            if (showToast) {
                ToastUtils.showShort("请输入运费");
            }
            mBinding.confirmPubTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
            return false;
        }
        // The freight text is stored as the express template id before the later checks run, so it
        // stays in mRequest even if a later rule fails.
        mRequest.setExpressTemplateId(expressStr);

        String singlePriceStr = mBinding.singlePriceEt.getText().toString().trim();
        // In multi-SKU mode this field holds the "0" written by initViewShow.
        if (StringUtils.isEmpty(singlePriceStr)) {
            if (showToast) {
                ToastUtils.showShort("请输入孤品价格");
            }
            mBinding.confirmPubTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
            return false;
        }
        GoodPubRequest.FixedBean fixedBean = mRequest.getFixedProduct();
        if (fixedBean.getSkuList() != null && fixedBean.getSkuList().size() > 0) {
            if (1 == fixedBean.getSingle()) {
                GoodSkuBean skuBean = fixedBean.getSkuList().get(0);
                // Prices are compared as doubles, and only a supply price strictly above the
                // entered price fails. For example, supply "100" with entry "99.5" fails, while
                // "100" passes.
                if (FormatUtils.getStringToDouble(skuBean.getSupplyPrice()) > FormatUtils.getStringToDouble(singlePriceStr)) {
                    if (showToast) {
                        ToastUtils.showShort("一口价价格不能小于供货价");
                    }
                    mBinding.confirmPubTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
                    return false;
                }
                // After the check, the SKU gets channel "2", the formatted price, and its own
                // skuId as the relation id.
                skuBean.setChannelId("2");
                skuBean.setPrice(FormatUtils.formatString(singlePriceStr));
                skuBean.setRelationSkuId(skuBean.getSkuId());
            } else {
                GoodSkuBean skuBean;
                for (int i = 0; i < fixedBean.getSkuList().size(); i++) {
                    skuBean = fixedBean.getSkuList().get(i);
                    // An empty price fails before any comparison is made.
                    if (StringUtils.isEmpty(skuBean.getPrice())) {
                        if (showToast) {
                            ToastUtils.showShort("请填写一口价价格");
                        }
                        mBinding.confirmPubTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
                        return false;
                    }

                    if (FormatUtils.getStringToDouble(skuBean.getSupplyPrice()) > FormatUtils.getStringToDouble(skuBean.getPrice())) {
                        if (showToast) {
                            ToastUtils.showShort("一口价价格不能小于供货价");
                        }
                        mBinding.confirmPubTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
                        return false;
                    }
                    // Each SKU is updated as soon as it passes, so if a later SKU fails, the
                    // earlier ones are already changed.
                    skuBean.setPrice(FormatUtils.formatString(skuBean.getPrice()));
                    skuBean.setChannelId("2");
                    skuBean.setRelationSkuId(skuBean.getSkuId());
                }
            }
        }

        // Reached when all rules pass, including when there are no SKUs to check.
        mBinding.confirmPubTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_c82630_corner_2);
        mBinding.confirmPubTv.setClickable(true);
        return true;
    }
}
