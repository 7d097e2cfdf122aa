/*
 * Shows a bottom-sheet dialog where the user picks a SKU and a quantity, then adds the item to the
 * gift basket or opens order confirmation. The arguments carry the serialized product, the image
 * path, the live id, the origin and an optional gift-mode flag. initData seeds the price, stock
 * and SKU from the first SKU, and taps on the spec list replace them. The plus and minus buttons
 * move mSelectInt within 1 and the stock. In gift mode GiftSkuQuantityInput lets the user type a
 * quantity, and it is committed before every click so the typed value reaches mSelectInt.
 */
package com.mirero.jade.ecbase.goods.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.databinding.GoodsFragmentSkuBinding;
import com.mirero.jade.ecbase.gift.presentation.GiftSkuQuantityInput;
import com.mirero.jade.ecbase.gift.presentation.GiftSkuSelection;
import com.mirero.jade.ecbase.goods.adapter.GoodSpecAdapter;
import com.mirero.jade.ecbase.goods.bean.GoodDetailBean;
import com.mirero.jade.service.ecbase.EcBaseRouter;
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog;

import kotlin.Unit;

/**
 * 购买规格
 * <p>
 */
public class SkuFragment extends BaseBottomFragmentDialog implements View.OnClickListener {
    private static final String MESSAGE = "message";
    private static final String IMAGE_PATH = "imagePath";
    private static final String LIVE_ID = "live_id";
    private static final String FROM = "from";
    /**
     * Origin values stored under FROM; confirm uses them to choose the gift path, the live order
     * path or the plain order path.
     */
    public static final int FROM_DETAIL = 0;
    public static final int FROM_LIVE = 1;
    private static final String GIFT_MODE = "gift_mode";
    private boolean mGiftMode;
    /**
     * Exists only in gift mode while the view is alive; onDestroyView releases it.
     */
    private GiftSkuQuantityInput mGiftQuantityInput;
    private GoodsFragmentSkuBinding mBinding;
    private GoodSpecAdapter mSpecAdapter;
    private String mPriceStr;

    /**
     * Fixed in initData from the product-level active flag. It decides whether each SKU shows its
     * activity price or its normal show price.
     */
    private boolean hasActive = false;

    private String mStockText;
    private long mShopId = 0;
    /**
     * Stock of the selected SKU. It caps the plus button, the typed quantity and any clamp after a
     * SKU change.
     */
    private int mStockInt;
    /**
     * Chosen quantity. It starts at 1 and is forced to 0 when the stock is 0, which makes confirm
     * refuse.
     */
    private int mSelectInt = 1;
    private String mProductNo;
    private String mProductName;
    private Long mSkuId;
    private String mSkuName = "";
    private TextView mPriceSpecTv;
    private TextView mStockSpecTv;
    private TextView mNumberSpecTv;
    private String mLiveId;
    private int mFrom;

    private GoodPictureFragment mPictureFragment;

    /**
     * onCreateView reads the flag back from the arguments, so it takes effect only when the
     * arguments already exist, as they do after getInstance.
     */
    public void setGiftMode(boolean giftMode) {
        mGiftMode = giftMode;
        if (getArguments() != null) getArguments().putBoolean(GIFT_MODE, giftMode);
    }

    /**
     * Entry point from the product detail page, with no live id.
     */
    public static SkuFragment getInstance(GoodDetailBean goodDetailBean, String imagePath) {
        return getInstance(FROM_DETAIL, goodDetailBean, imagePath, "");
    }

    public static SkuFragment getInstance(int from, GoodDetailBean goodDetailBean, String imagePath, String liveId) {
        SkuFragment skuFragment = new SkuFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(MESSAGE, goodDetailBean);
        bundle.putString(IMAGE_PATH, imagePath);
        bundle.putString(LIVE_ID, liveId);
        bundle.putInt(FROM, from);

        skuFragment.setArguments(bundle);
        return skuFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = GoodsFragmentSkuBinding.inflate(getLayoutInflater());

        mPriceSpecTv = mBinding.specPriceTv;
        mStockSpecTv = mBinding.stockSpecTv;
        mNumberSpecTv = mBinding.numberSpecTv;

        mBinding.addSpecView.setOnClickListener(this::onClick);
        mBinding.reduceSpecView.setOnClickListener(this::onClick);
        mBinding.confirmSpecTv.setOnClickListener(this::onClick);

        mBinding.pvClose.setOnClickListener(view -> dismiss());

        mGiftMode = getArguments() != null && getArguments().getBoolean(GIFT_MODE, false);
        if (mGiftMode) {
            mBinding.confirmSpecTv.setText(R.string.ecbase_gift_add_basket);
        }

        // The adapter must exist before initData, which fills it when there are several SKUs.
        initAdapter();
        initData();

        if (mGiftMode) {
            // The stock supplier reads mStockInt on every call, so a SKU change updates the limit.
            // The callback writes the typed value into mSelectInt and returns Unit.INSTANCE
            // because it implements a Kotlin function type.
            mGiftQuantityInput = new GiftSkuQuantityInput(mBinding.numberSpecTv, () -> mStockInt,
                    integer -> {
                        mSelectInt = integer;
                        return Unit.INSTANCE;
                    });
        } else {
            // Outside gift mode the number field is display-only; only the plus and minus buttons
            // change it.
            mBinding.numberSpecTv.setKeyListener(null);
            mBinding.numberSpecTv.setFocusable(false);
            mBinding.numberSpecTv.setFocusableInTouchMode(false);
        }
        return mBinding.getRoot();
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mFrom = bundle.getInt(FROM);
            mLiveId = bundle.getString(LIVE_ID);
            GoodDetailBean goodDetailBean = (GoodDetailBean) bundle.getSerializable(MESSAGE);

            // Without a product nothing is bound, not even the name or the image.
            if (goodDetailBean == null) return;
            mShopId = goodDetailBean.getShopId();
            if (goodDetailBean.getFixedProductInfo() != null
                    && goodDetailBean.getFixedProductInfo().getSkuList() != null
                    && goodDetailBean.getFixedProductInfo().getSkuList().size() > 0) {
                mProductName = goodDetailBean.getTitle();
                // Seeds from the first SKU only when no price is held yet or the held stock is 0,
                // so a selection kept in the fields when the view is created again is not
                // overwritten.
                if (StringUtils.isEmpty(mPriceStr) || mStockInt == 0) {
                    GoodDetailBean.SkuListBean data = goodDetailBean.getFixedProductInfo().getSkuList().get(0);
                    mSkuName = data.getName();
                    if (1 == goodDetailBean.getFixedProductInfo().getHasActive()) {
                        hasActive = true;
                        mPriceStr = data.getActivityShowPrice();
                    } else {
                        hasActive = false;
                        mPriceStr = data.getShowPrice();
                    }
                    mStockInt = data.getStock();
                    mSkuId = data.getSkuId();
                    mStockText = data.getStockText();
                }
                mProductNo = goodDetailBean.getProductNo();

                // Several SKUs show the chooser list; a single SKU hides the list and shows that
                // SKU's name as plain text.
                if (goodDetailBean.getFixedProductInfo().getSkuList().size() > 1) {
                    mSpecAdapter.setNewData(goodDetailBean.getFixedProductInfo().getSkuList());
                } else {
                    mBinding.specTv.setVisibility(View.GONE);
                    mBinding.recyclerView.setVisibility(View.GONE);
                    mBinding.chooseSpecTv.setText(mSkuName);
                }
            }

            //设置数据
            mBinding.goodNameTv.setText(mProductName);
            // Example: a first SKU with stock 0 shows quantity 0, and confirm then shows its
            // out-of-stock toast.
            if (mStockInt == 0) mSelectInt = 0;
            mNumberSpecTv.setText(String.valueOf(mSelectInt));
            mStockSpecTv.setText(mStockText);
            mPriceSpecTv.setText("¥ " + mPriceStr);
            String imagePath = getArguments().getString(IMAGE_PATH);
            GlideUtil.loadImage(imagePath, mBinding.goodImageView, com.mirero.jade.ui.R.drawable.ui_placeholder);

            // The picture fragment is created on the first tap and reused on later taps.
            mBinding.goodImageView.setOnClickListener(view -> {
                if (mPictureFragment == null) {
                    mPictureFragment = GoodPictureFragment.newInstance(imagePath);
                }
                mPictureFragment.show(getChildFragmentManager());
            });
        }
    }

    private void initAdapter() {
        // Lays out the SKU chips in rows that wrap; the list itself never scrolls vertically.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        mBinding.recyclerView.setLayoutManager(layoutManager);
        if (mSpecAdapter == null) {
            mSpecAdapter = new GoodSpecAdapter(R.layout.goods_item_spec);
        }

        mBinding.recyclerView.setAdapter(mSpecAdapter);

        mSpecAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodDetailBean.SkuListBean data = mSpecAdapter.getData().get(position);
            // SKUs with no stock cannot be selected; tapping them changes nothing.
            if (data.getStock() == 0) return;
            mSkuName = data.getName();
            mStockText = data.getStockText();
            mStockSpecTv.setText(mStockText);
            mSkuId = data.getSkuId();
            if (hasActive) {
                mPriceStr = data.getActivityShowPrice();
            } else {
                mPriceStr = data.getShowPrice();
            }
            mPriceSpecTv.setText("¥ " + mPriceStr);
            mStockInt = data.getStock();
            // In gift mode a quantity left at 0 by an out-of-stock first SKU is reset to 1 when an
            // in-stock SKU is chosen.
            if (mGiftMode && mSelectInt <= 0) {
                mSelectInt = 1;
                mNumberSpecTv.setText(String.valueOf(1));
            }
            // Commits any typed quantity against the new stock before the clamp below reads
            // mSelectInt.
            if (mGiftQuantityInput != null) {
                mGiftQuantityInput.commit();
            }
            // Example: with 5 selected and a new SKU stock of 3, both the field and mSelectInt
            // become 3.
            if (mSelectInt > data.getStock()) {
                mNumberSpecTv.setText(String.valueOf(data.getStock()));
                mSelectInt = data.getStock();
            }
            // Marks the tapped position as selected, then redraws every chip so the previous
            // highlight is cleared.
            mSpecAdapter.setPosition(position);
            mSpecAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onDestroyView() {
        // Releases the quantity input together with the view; the field is set to null so a later
        // click skips the commit.
        if (mGiftQuantityInput != null) {
            mGiftQuantityInput.release();
        }
        mGiftQuantityInput = null;
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Commits typed text first so every branch below reads the current quantity.
        if (mGiftQuantityInput != null) {
            mGiftQuantityInput.commit();
        }
        int i = v.getId();
        if (i == R.id.addSpecView) {
            // Example: with a stock of 3 and 3 selected, plus shows the over-stock toast and
            // leaves the value at 3.
            if (mSelectInt < mStockInt) {
                mSelectInt++;
                mNumberSpecTv.setText(String.valueOf(mSelectInt));
            } else {
                ToastUtils.showShort("已超出库存");
            }
        } else if (i == R.id.reduceSpecView) {
            // The minus button never goes below 1, even though mSelectInt can be 0 when the stock
            // is 0.
            if (mSelectInt > 1) {
                mSelectInt--;
                mNumberSpecTv.setText(String.valueOf(mSelectInt));
            } else {
                ToastUtils.showShort("不能再减啦");
            }
        } else if (i == R.id.confirmSpecTv) {
            if (mSelectInt == 0) {
                ToastUtils.showShort("库存不足");
                return;
            }
            // The basket path is taken only in gift mode when the dialog was opened from the
            // detail page, and the dialog closes only if GiftSkuSelection.add returns true. Gift
            // mode opened from a live room goes to order confirmation instead.
            if (mGiftMode && mFrom == FROM_DETAIL) {
                if (GiftSkuSelection.add(mProductNo, mSkuId, mSelectInt, mProductName, mSkuName, mPriceStr, getArguments().getString(IMAGE_PATH), mStockInt, mShopId)) {
                    dismiss();
                }
            } else {
                if (mFrom == FROM_LIVE) {
                    // The live path passes the live id and "1"; the detail path passes empty
                    // strings in those two positions.
                    EcBaseRouter.launchOrderConfirmActivity(mProductNo, mSkuId, Long.valueOf(mSelectInt), mLiveId, "1", mShopId);
                } else {
                    EcBaseRouter.launchOrderConfirmActivity(mProductNo, mSkuId, Long.valueOf(mSelectInt), "", "", mShopId);
                }
                dismiss();
            }
        }
    }
}
