/*
 * A share sheet for a shop. onCreate reads sceneId and requests share data from TradeAPI.appShare
 * with type 1; a successful reply is stored in mShareBean and updatePosterAct is called.
 * getPosterView draws the shop logo, the shop name and a 180dp QR code of longUrl from cardShare.
 * No option list is built: initAdapter only calls updatePosterAct again once data exists.
 * mShareBean is shared by the request callback, the poster and shareShortUrl.
 */
package com.mirero.jade.ecbase.share.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.core.util.GlideApp;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.order.presenter.TradeAPI;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.ui.widget.share.ShareBaseFragment;
import com.mirero.jade.ui.widget.share.ShareBean;
import com.mirero.jade.ui.widget.share.ShareUtils;

public class ShopShareFragment extends ShareBaseFragment {
  @Autowired
  public String sceneId = "";
  /**
   * Null until the request succeeds; the poster and the short link both treat null as "no data
   * yet".
   */
  private ShareBean mShareBean;

  /**
   * Returns null without a context, and the bare layout when the share data or its cardShare is
   * missing.
   */
  @Override
  public View getPosterView() {
    if (getContext() == null) {
      return null;
    }
    View view = LayoutInflater.from(getContext()).inflate(R.layout.share_shop_fragment, null);

    if (mShareBean != null && mShareBean.getCardShare() != null) {
      ShareBean.CardShareBean shareBean = mShareBean.getCardShare();
      ImageView shareShopIv = view.findViewById(R.id.shareShopIv);
      TextView shareShopName = view.findViewById(R.id.shareShopName);
      ImageView shopCodeIv = view.findViewById(R.id.shopCodeIv);

      GlideUtil.loadImage(shareBean.getShopLogo(), shareShopIv);
      shareShopName.setText(shareBean.getShopName());

      // The QR code is drawn only for a non-empty longUrl that yields a bitmap; otherwise
      // shopCodeIv keeps its layout default.
      if (!StringUtils.isEmpty(shareBean.getLongUrl())) {
        Bitmap bitmap = ShareUtils.createQrCode(shareBean.getLongUrl(), ConvertUtils.dp2px(180f), ConvertUtils.dp2px(180f), true);
        if (bitmap != null) {
          GlideApp.with(requireActivity()).load(bitmap).into(shopCodeIv);
        }
      }
    }
    return view;
  }

  /**
   * Calls updatePosterAct only when data is already loaded. Before that, the request's success
   * callback calls it instead.
   */
  @Override
  public void initAdapter() {
    if (mShareBean != null) {
      updatePosterAct();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ARouter.getInstance().inject(this);
    // The same rule as the product sheet: fetch once when there is a sceneId and no adapter, or
    // close with a busy toast when an adapter exists but holds no data.
    if (!StringUtils.isEmpty(sceneId) && mAdapter == null) {
      initData();
    } else if (mAdapter != null && mShareBean == null) {
      ToastUtils.showShort("系统繁忙，请稍后再试");
      dismiss();
    }
  }

  /**
   * Uses share type 1. On an unsuccessful reply, null data or a failed request, it dismisses first
   * and then shows the message.
   */
  private void initData() {
    HttpLauncher.execute(RetrofitManager.getInstance()
        .create(TradeAPI.class)
        .appShare(1, sceneId, 0), new HttpObserver<BaseBean<ShareBean>>() {
      @Override
      public void onSuccess(BaseBean<ShareBean> baseBean) {
        if (!baseBean.isSuccess() || baseBean.getData() == null) {
          dismiss();
          ToastUtils.showShort(baseBean.getErrorMsg());
          return;
        }
        mShareBean = baseBean.getData();
        updatePosterAct();
      }

      @Override
      public void onFailure(BaseError e) {
        dismiss();
        ToastUtils.showShort(e.getMessage());
      }
    });
  }

  @Override
  public String shareShortUrl() {
    // The link is appShare's short one; cardShare must be present too, since the poster is drawn from it.
    if (mShareBean != null && mShareBean.getAppShare() != null && mShareBean.getCardShare() != null) {
      return mShareBean.getAppShare().getShortUrl();
    }
    return "";
  }

  @Override
  public String shareFragmentTitle() {
    return "分享给好友";
  }

}
