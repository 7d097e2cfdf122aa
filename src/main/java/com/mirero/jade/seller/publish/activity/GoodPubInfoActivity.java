/*
 * Runs the first page of publishing a good: its name, description, category, media and fixed-price
 * or auction type, all held in one GoodPubRequest. Without a product number, the page restores an
 * MMKV draft and saves it again on back; with one, the presenter loads the good into
 * onEditPubShow. Both paths reach getInfoAndShow, which fills the views, builds the media grid and
 * requests shop info. checkIsAllChange validates the page and copies typed text into the request.
 * The next button sends the request as JSON to the following page and takes the edited request
 * back in onActivityResult.
 */
package com.mirero.jade.seller.publish.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;
import com.mirero.jade.core.mvp.BaseMvpActivity;
import com.mirero.jade.core.util.SafeAreaUtils;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.seller.R;
import com.mirero.jade.seller.databinding.SellerActivityGoodPubInfoBinding;
import com.mirero.jade.seller.publish.adapter.GoodMediaAdapter;
import com.mirero.jade.seller.publish.bean.GoodMediaBean;
import com.mirero.jade.seller.publish.bean.GoodPubRequest;
import com.mirero.jade.seller.publish.bean.ShopInfoBean;
import com.mirero.jade.seller.publish.fragment.GoodClassFragment;
import com.mirero.jade.seller.publish.presenter.GoodPubEditPresenter;
import com.mirero.jade.seller.publish.presenter.constract.GoodPubEditContract;
import com.mirero.jade.seller.utils.PictureDragCallback;
import com.mirero.jade.seller.utils.ProfileBus;
import com.mirero.jade.ui.dialog.TipDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class GoodPubInfoActivity extends BaseMvpActivity<GoodPubEditPresenter, SellerActivityGoodPubInfoBinding> implements GoodPubEditContract.View, View.OnClickListener {
    private SellerActivityGoodPubInfoBinding mBinding;

    private GoodClassFragment mClassFragment;
    private GoodMediaAdapter mAdapter;
    /**
     * Holds all of this page's data. It is replaced outright by a draft, an edit load or a result
     * from the next page, so read it afresh instead of keeping a reference.
     */
    private GoodPubRequest mPubRequest = new GoodPubRequest();

    /**
     * Extra key used both to send the request to the next page and to read it back in
     * onActivityResult.
     */
    public static final String GOOD_PUB_MESSAGE = "goodPubMessage";
    public static final int REQUEST_CODE = 1000;

    //商品编辑传递过来的参数
    String mProductNo;

    boolean mPubFrom;

    //正在上传中的资源数量
    private int mSelectCount;
    /**
     * Set from shop info in onShopInfo. While the id is empty, tapping the category row fetches
     * shop info instead of opening the picker.
     */
    private String mCategoryId;

    private String mCategoryName;

    /**
     * Assigned only in initData when there is no product number, which is also the only case that
     * reaches saveInfoAct.
     */
    private MMKV mKvInstance;
    public static final String MMKV_KEY_DRAFT = "mmkvKeyDraft";

    private TipDialog mTipDialog;

    @Override
    protected ViewBinding getLayoutBinding() {
        mBinding = SellerActivityGoodPubInfoBinding.inflate(LayoutInflater.from(this));
        return mBinding;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);

        mBinding.chooseClassView.setOnClickListener(this::onClick);
        mBinding.pubNextTv.setOnClickListener(this::onClick);
        mBinding.titleBar.getLeftImg().setOnClickListener(this::onClick);

        //设置获取焦点
        mBinding.goodNameEt.setFocusable(true);
        mBinding.goodNameEt.setFocusableInTouchMode(true);
        mBinding.goodNameEt.postDelayed(() -> mBinding.goodNameEt.requestFocus(), 300);

        mBinding.bottomView.post(() -> {
            SafeAreaUtils.SafeInsets safeInsets = SafeAreaUtils.getSafeInsets(mBinding.bottomView);
            int viewH = (int) (getResources().getDisplayMetrics().density * 12.0F);

            mBinding.bottomView.setPadding(0, 0, 0, viewH + safeInsets.bottom);
        });

        // Runs before any data is loaded, so the name is still empty and the next button starts
        // grey.
        checkIsAllChange(false);

        initCheckBox();
        initDescEtListener();
        initChangeListener();
    }

    private void initCheckBox() {
        // Auction maps to product type 2 and any other choice to 1; type 1 later routes the next
        // button to the spec page.
        mBinding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.auctionRb) {
                mPubRequest.setProductType(2);
            } else {
                mPubRequest.setProductType(1);
            }
        });
    }


    private void initAdapter() {
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        // A request with no media gets two placeholder cells of type classes 1 and 2. Only
        // type-class-3 cells count as images in checkIsAllChange.
        if (mPubRequest.getMediaList() == null || mPubRequest.getMediaList().size() == 0) {
            List<GoodMediaBean> list = new ArrayList<>();

            GoodMediaBean bean = new GoodMediaBean();
            bean.setTypeClass(1);

            list.add(bean);

            GoodMediaBean bean1 = new GoodMediaBean();
            bean1.setTypeClass(2);

            list.add(bean1);

            mPubRequest.setMediaList(list);
        }

        mAdapter = new GoodMediaAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(mPubRequest.getMediaList());

        initAdapterClick();
    }

    //这里处理adapter的所有点击事件
    private void initAdapterClick() {
        getPresenter().setAdapterClick(mAdapter, this);

        mAdapter.addChildClickViewIds(R.id.deleteView);
        // Cell 0 can never be deleted.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.deleteView) {
                //第一条不可以删除
                if (position == 0) {
                    return;
                }

                deleteMediaAct(position);
            }
        });

        // Lets grid cells be reordered by dragging, with the moves handled by PictureDragCallback
        // on mAdapter.
        PictureDragCallback pictureDragCallback = new PictureDragCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(pictureDragCallback);
        itemTouchHelper.attachToRecyclerView(mBinding.recyclerView);
    }

    private void deleteMediaAct(int position) {
        // After a removal at index 1, a new type-class-2 placeholder goes back at index 1;
        // removals at later indexes just shift the cells after them left. The button state is
        // rechecked because an image may have gone.
        mAdapter.getData().remove(position);

        if (position == 1) {
            //删除视频,添加视频按钮
            GoodMediaBean bean1 = new GoodMediaBean();
            bean1.setTypeClass(2);

            mAdapter.addData(1, bean1);
        }
        checkIsAllChange(false);

        mAdapter.notifyDataSetChanged();
    }

    private void initDescEtListener() {
        mBinding.goodDescEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                // Shows the character count out of 500, so 12 characters gives "12/500".
                mBinding.descNumberTv.setText(string.length() + "/500");
            }
        });
    }

    @Override
    protected void initData() {
        // No product number means a new good: restore the MMKV draft if one exists, otherwise
        // start from an empty request.
        if (StringUtils.isEmpty(mProductNo)) {
            //检查草稿箱里面有没有本地缓存信息
            mKvInstance = MMKV.defaultMMKV();
            String string = mKvInstance.decodeString(MMKV_KEY_DRAFT);

            if (StringUtils.isEmpty(string)) {
                mPubRequest = new GoodPubRequest();
            } else {
                mPubRequest = GsonUtils.fromJson(string, GoodPubRequest.class);
            }

            getInfoAndShow();
        } else {
            // Edit mode: the presenter loads the good and returns it through onEditPubShow, which
            // then calls getInfoAndShow.
            getPresenter().editPubInfo(mProductNo);
        }

        getPresenter().initPrivacyTextView(mBinding.privacyAgreementTv);
    }

    private void getInfoAndShow() {
        //显示商品信息和数据
        mBinding.goodNameEt.setText(mPubRequest.getProductName());
        mBinding.goodDescEt.setText(mPubRequest.getDescription());

        // Any type other than 1 is shown as auction, and checking a button runs the initCheckBox
        // listener, which sets the type from that button.
        if (mPubRequest.getProductType() == 1) {
            mBinding.radioGroup.check(R.id.fixedPriceRb);
        } else {
            mBinding.radioGroup.check(R.id.auctionRb);
        }

        List<String> categoryPathTitle = mPubRequest.getCategoryPathTitle();

        String titleString = "";
        // Category titles are shown only when exactly three levels are stored, joined as "a · b ·
        // c"; otherwise the text is blank.
        if (categoryPathTitle != null && categoryPathTitle.size() == 3) {
            titleString += categoryPathTitle.get(0) + " · " + categoryPathTitle.get(1) + " · " + categoryPathTitle.get(2);
        }

        mBinding.goodClassTv.setText(titleString);
        mBinding.goodClassTv.setTextColor(getResources().getColor(com.mirero.jade.ui.R.color.color_85_000000));

        initAdapter();

        getPresenter().getShopInfo();
    }

    @Override
    protected GoodPubEditPresenter setPresenter() {
        return new GoodPubEditPresenter();
    }

    @Override
    public void onLoadingError(BaseError throwable) {
        ToastUtils.showLong(throwable.getMessage());
    }

    @Override
    public void onEditPubShow(GoodPubRequest request) {
        mPubRequest = request;
        getInfoAndShow();
    }

    @Override
    public void onShopInfo(ShopInfoBean bean) {
        //检查是否填写了售后地址
        if ((bean.getSaleAddress() == null || StringUtils.isEmpty(bean.getSaleAddress().getReturnAddress()))
                && mTipDialog == null) {
            // The address dialog is built at most once per activity. Cancelling closes this page,
            // and confirming opens the address editor and dismisses the dialog.
            mTipDialog = new TipDialog(this)
                    .setDesc("您需要填写售后地址才能使用该功能")
                    .setCancelText("取消")
                    .setCancelClickListener(v -> finish())
                    .setConfirmText("去填写")
                    .setConfirmClickListener(v -> {
                        ARouter.getInstance().build("/seller/shopAddressEdit").navigation();

                        mTipDialog.dismiss();
                    });

            // Shown only while the activity is not finishing and the dialog is not already
            // visible.
            if (!isFinishing() && !mTipDialog.isShowing()) {
                mTipDialog.show();
            }
        }

        // Shop type 5 marks the request as special, and any other type clears the flag.
        if (5 == bean.getType()) {
            mPubRequest.setSpecial(true);
        } else {
            mPubRequest.setSpecial(false);
        }

        mCategoryId = bean.getCategoryIds();
        mCategoryName = bean.getCategory();
    }

    @Override
    public void onUploadOss(int selectCount) {
        mSelectCount = selectCount;

        checkIsAllChange(false);
    }

    @Override
    public void onClick(View v) {
        int viewID = v.getId();

        if (R.id.chooseClassView == viewID) {
            // Without a category id, shop info is fetched again instead, so the picker opens only
            // on a later tap once the id has arrived.
            if (StringUtils.isEmpty(mCategoryId)) {
                getPresenter().getShopInfo();
            } else {
                chooseGoodClassFragment();
            }
        } else if (R.id.pubNextTv == viewID) {
            //资源上传中不能跳转下一页
            if (mSelectCount >= 1) {
                ToastUtils.showShort("资源上传中");
                return;
            }

            //检查必填项是否完整
            boolean allChange = checkIsAllChange(true);

            // Passing true makes the first missing field show a toast.
            if (allChange) {
                //进入下一步
                String json = GsonUtils.toJson(mPubRequest);

                Timber.d("AAAAAAA" + mPubRequest.getMediaList().size());

                String path = "/seller/productPub";

                // Fixed-price goods (type 1) go to the spec page and all others to the publish
                // page. REQUEST_CODE is what lets onActivityResult pick up the returned request.
                if (mPubRequest.getProductType() == 1) {
                    path = "/seller/goodPubSpec";
                }

                ARouter.getInstance().build(path).withString(GOOD_PUB_MESSAGE, json)
                        .navigation(this, REQUEST_CODE);
            }
        } else if (com.mirero.jade.ui.R.id.leftImg == viewID) {
            //如果是编辑商品,退出时就正常退出
            if (StringUtils.isEmpty(mProductNo)) {
                //暂存信息
                saveInfoAct();
            } else {
                // Editing an existing good leaves without touching the draft; only new goods save
                // one, in the branch above.
                finish();
            }
        }
    }

    private void chooseGoodClassFragment() {
        if (mClassFragment == null) {
            // Created once with the category id known at first open, but its confirm listener is
            // replaced on every open.
            mClassFragment = GoodClassFragment.getInstance(mCategoryId);
        }

        //选择分类之后,
        mClassFragment.setOnSelectConfirmList((list, l) -> {
            mClassFragment.dismiss();

            mPubRequest.setCategoryPath(list);

            // The shop's category name goes in front of the picked titles, and the first three
            // entries are joined for display, so ["Jade", "Bracelet", "Round"] shows "Jade ·
            // Bracelet · Round".
            l.add(0, mCategoryName);

            mPubRequest.setCategoryPathTitle(l);

            //显示选取的内容
            String titleString = l.get(0) + " · " + l.get(1) + " · " + l.get(2);
            mBinding.goodClassTv.setText(titleString);

            mBinding.goodClassTv.setTextColor(getResources().getColor(com.mirero.jade.ui.R.color.color_85_000000));

            //检查本页的必填项是否都写完整了
            checkIsAllChange(false);
        });

        mClassFragment.show(getSupportFragmentManager());
    }

    private void initChangeListener() {
        TextWatcher watcher = new TextWatcher() {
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

        mBinding.goodNameEt.addTextChangedListener(watcher);
        mBinding.goodDescEt.addTextChangedListener(watcher);
    }


    /**
     * Checks in order: name, description, exactly three category ids, and at least three
     * type-class-3 media cells. It stops at the first gap with a grey button and returns false.
     * Each trimmed name or description that passes is written into mPubRequest. If all checks
     * pass, the button turns red and clickable.
     */
    private boolean checkIsAllChange(boolean showTip) {
        String name = mBinding.goodNameEt.getText().toString().trim();
        String descString = mBinding.goodDescEt.getText().toString().trim();

        if (StringUtils.isEmpty(name)) {
            //设置不可点击
            mBinding.pubNextTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);

            if (showTip) {
                ToastUtils.showLong("请填写商品名称");
            }

            return false;
        } else {
            mPubRequest.setProductName(name);
        }

        if (StringUtils.isEmpty(descString)) {
            mBinding.pubNextTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);

            if (showTip) {
                ToastUtils.showLong("请填写商品描述");
            }

            return false;
        } else {
            mPubRequest.setDescription(descString);
        }

        if (mPubRequest.getCategoryPath() == null || mPubRequest.getCategoryPath().size() != 3) {
            mBinding.pubNextTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);

            if (showTip) {
                ToastUtils.showLong("请选择商品分类");
            }

            return false;
        }

        // For example, media of type classes [1, 3, 3, 2] hold two images and fail; one more
        // type-3 cell would pass.
        int adapterCount = 0;
        for (int i = 0; i < mPubRequest.getMediaList().size(); i++) {
            if (mPubRequest.getMediaList().get(i).getTypeClass() == 3) {
                adapterCount++;
            }
        }

        if (adapterCount < 3) {
            mBinding.pubNextTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);

            if (showTip) {
                ToastUtils.showLong("图片资源至少三个");
            }

            return false;
        }

        mBinding.pubNextTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_c82630_corner_2);
        mBinding.pubNextTv.setClickable(true);
        return true;
    }

    private void saveInfoAct() {
        // The whole request, media and categories included, becomes the draft that initData
        // restores on the next new publish.
        String string = GsonUtils.toJson(mPubRequest);
        mKvInstance.encode(MMKV_KEY_DRAFT, string);

        finish();
    }

    @Override
    protected String setImmersionBarColor() {
        return "#FFFFFF";
    }


    //处理商品发布成功之后的页面关闭
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goodPubFinish(ProfileBus profileBus) {
        // Event type 1 closes this page, and other ProfileBus events are ignored.
        if (profileBus.getEventType() == 1) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned request replaces the current one even when its media list is null, but the
        // grid is refreshed only when the list is present.
        if (requestCode == REQUEST_CODE && data != null) {
            String stringExtra = data.getStringExtra(GOOD_PUB_MESSAGE);

            if (StringUtils.isEmpty(stringExtra)) {
                return;
            }

            GoodPubRequest request = GsonUtils.fromJson(stringExtra, GoodPubRequest.class);
            mPubRequest = request;

            if (mPubRequest.getMediaList() == null) {
                return;
            }

            if (mAdapter != null) {
                mAdapter.setNewData(request.getMediaList());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
