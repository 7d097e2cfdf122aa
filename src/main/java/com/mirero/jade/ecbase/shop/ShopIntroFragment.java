/*
 * Loads a shop's introduction media once when the view is created and shows each entry as an item
 * in a vertical list. onCreateView reads the shop id, wires the image adapter with 12 dp side
 * margins and calls initData. initData requests the intro and converts every returned entry into a
 * MediaShowBean for the adapter. Errors from an unsuccessful reply or a failed request are shown
 * as a short toast.
 */
package com.mirero.jade.ecbase.shop;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.core.base.fragment.BaseFragment;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.goods.adapter.GoodImageAdapter;
import com.mirero.jade.ecbase.goods.bean.GoodDetailBean;
import com.mirero.jade.ecbase.order.presenter.TradeAPI;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.ui.databinding.UiFragmentRecyclerBinding;
import com.mirero.jade.ui.widget.goodmedia.MediaShowBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺简介
 */
public class ShopIntroFragment extends BaseFragment {
    private UiFragmentRecyclerBinding mBinding;
    private String mShopId;
    private TradeAPI mTradeApi;
    private GoodImageAdapter mImageAdapter;

    public static ShopIntroFragment getInstance(String shopId) {
        ShopIntroFragment fragment = new ShopIntroFragment();
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mBinding = UiFragmentRecyclerBinding.inflate(inflater);
        // The list is set up and loaded only when arguments exist; otherwise the inflated recycler
        // is returned with no adapter.
        if (getArguments() != null) {
            mShopId = getArguments().getString("shopId");
            mImageAdapter = new GoodImageAdapter(R.layout.goods_item_image, GoodImageAdapter.SHOP_INTRO_IMAGE);
            mBinding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            mBinding.recycler.setAdapter(mImageAdapter);
            // Every item gets 12 dp on its left and right, while top and bottom keep the default
            // of zero.
            mBinding.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.left = SizeUtils.dp2px(12);
                    outRect.right = SizeUtils.dp2px(12);
                }
            });
            initData();
        }
        return mBinding.getRoot();
    }

    private void initData() {
        if (mTradeApi == null) {
            mTradeApi = RetrofitManager.getInstance().create(TradeAPI.class);
        }
        HttpLauncher.execute(mTradeApi.getShopIntro(mShopId), new HttpObserver<BaseBean<ShopIntroBean>>() {
            @Override
            public void onSuccess(BaseBean<ShopIntroBean> model) {
                // Nothing is converted unless the reply is successful and carries a non-null
                // picture list; otherwise its error message is toasted, even for a successful
                // reply with no data.
                if (model.isSuccess() && model.getData() != null && model.getData().getPics() != null) {
                    List<MediaShowBean> newData = new ArrayList<>();
                    for (int i = 0; i < model.getData().getPics().size(); i++) {
                        GoodDetailBean.RotationChartBean bean = model.getData().getPics().get(i);
                        // Type strings are matched by substring: one containing "video" becomes
                        // type 4 and one containing "image" becomes type 3. Any other keeps the
                        // MediaShowBean default type.
                        String type = bean.getType();
                        MediaShowBean mediaShowBean = new MediaShowBean();
                        // 4: 视频, 3: 图片
                        if (type.contains("video")) {
                            mediaShowBean.setType(4);
                            // Videos have their size forced to 10 by 10 on the source bean before
                            // it is copied below, replacing whatever the server sent.
                            bean.setWidth(10);
                            bean.setHeight(10);
                        } else if (type.contains("image")) {
                            mediaShowBean.setType(3);
                        }
                        // Url, key and size are copied for every entry, whatever its type.
                        mediaShowBean.setPath(bean.getUrl());
                        mediaShowBean.setOssName(bean.getKey());
                        mediaShowBean.setWidth(bean.getWidth());
                        mediaShowBean.setHeight(bean.getHeight());
                        newData.add(mediaShowBean);
                    }
                    // An empty picture list leaves the adapter's current items in place rather
                    // than clearing them.
                    if (newData.size() > 0) {
                        mImageAdapter.setNewData(newData);
                    }
                } else {
                    ToastUtils.showShort(model.getErrorMsg());
                }
            }

            @Override
            public void onFailure(BaseError e) {
                // Base failure handling runs first, then the error message is toasted.
                super.onFailure(e);
                ToastUtils.showShort(e.getMessage());
            }
        });
    }
}
