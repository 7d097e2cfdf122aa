/*
 * A share sheet for one product. onCreate reads sceneId and salesType from the arguments, then
 * requests share data from TradeAPI.appShare with type 2, which fills mShareBean. initAdapter
 * shows a horizontal row of share options built by initAdapterData and routes each tap by option
 * type. getPosterView draws the product card from cardShare. The isPoster flag decides whether the
 * WeChat and "more" actions send the poster or the link. mCrowPress and mProgress are set while
 * the poster view is built, and the progress bar receives mProgress only in the poster tap, after
 * updatePosterAct.
 */
package com.mirero.jade.ecbase.share.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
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
import com.mirero.jade.ui.widget.CrowProgress;
import com.mirero.jade.ui.widget.share.ShareBaseFragment;
import com.mirero.jade.ui.widget.share.ShareBean;
import com.mirero.jade.ui.widget.share.ShareTypeAdapter;
import com.mirero.jade.ui.widget.share.ShareTypeBean;
import com.mirero.jade.ui.widget.share.ShareUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodShareFragment extends ShareBaseFragment {
  /**
   * Filled from the "sceneId" argument during onCreate; while it stays empty no share request is
   * made.
   */
  @Autowired
  public String sceneId = "";
  /**
   * A value of 3 marks an inquiry product, as does a cardShare salesType of 3 (see
   * isInquiryProduct).
   */
  @Autowired
  public int salesType = 0;
  /**
   * Null until initData's request succeeds, so every reader checks it first.
   */
  private ShareBean mShareBean;
  private List<ShareTypeBean> mGoodList;
  private CrowProgress mCrowPress;
  /**
   * Crowdfunding percent times 100, truncated by the cast: 0.379 becomes 37.
   */
  private int mProgress = 0;
  /**
   * Reset to false in onCreate and set to true by the poster option; it stays true for the rest of
   * the sheet.
   */
  private boolean isPoster = false;

  /**
   * Inflates share_good_fragment and fills it from cardShare. Returns null when there is no
   * context, and the unfilled layout when there is no share data or no cardShare.
   */
  @Override
  public View getPosterView() {
    if (getContext() == null) {
      return null;
    }
    View shareView = LayoutInflater.from(getContext()).inflate(R.layout.share_good_fragment, null);

    if (mShareBean == null) {
      return shareView;
    }

    ImageView userHeadIv = shareView.findViewById(R.id.userHeadIv);
    TextView userNameTv = shareView.findViewById(R.id.userNameTv);
    TextView shareDescTv = shareView.findViewById(R.id.shareDescTv);
    ImageView shareImageView = shareView.findViewById(R.id.shareImageView);
    TextView shareNameTv = shareView.findViewById(R.id.shareNameTv);
    TextView sharePriceTv = shareView.findViewById(R.id.sharePriceTv);
    ImageView qrCodeIv = shareView.findViewById(R.id.qrCodeIv);

    if (mShareBean.getCardShare() == null) {
      return shareView;
    }

    ShareBean.CardShareBean cardShare = mShareBean.getCardShare();
    GlideUtil.loadImageRound(cardShare.getHeadPhoto(), userHeadIv, 2, com.mirero.jade.core.R.drawable.core_user_head);
    userNameTv.setText(cardShare.getNickName());
    String shareDesc = "“" + cardShare.getShareDoc() + "”";

    shareDescTv.setText(shareDesc);

    GlideUtil.loadImageRound(cardShare.getProductPic(), shareImageView, 2, com.mirero.jade.ui.R.drawable.ui_placeholder);
    shareNameTv.setText(cardShare.getProductName());

    // The label and value depend on productType. For "1" the label is a plain price label, and
    // inquiry products show the inquiry string instead of the price. For "5" (crowdfunding) the
    // target value replaces the price, and the label reads amount when the crowdfunding type is 0
    // and count otherwise. With no crowdfunding data the price is blank. Any other productType
    // uses the current-price label with the card's price.
    String price = cardShare.getPrice();
    String priceLabel;
    if ("1".equals(cardShare.getProductType())) {
      priceLabel = "价格：";
      if (isInquiryProduct(cardShare)) {
        price = getString(R.string.goods_price_inquiry);
      }
    } else if ("5".equals(cardShare.getProductType())) {
      priceLabel = "众筹目标金额：";
      ShareBean.CrowBean crowdFundResponse = cardShare.getCrowdFundResponse();
      if (null != crowdFundResponse) {
        priceLabel = cardShare.getCrowdFundResponse().getType() == 0 ? "众筹目标金额：" : "众筹目标单数：";
        price = cardShare.getCrowdFundResponse().getTargetValue();
        // The progress bar is made visible only in this branch, so mCrowPress stays null for any
        // other product.
        mCrowPress = shareView.findViewById(R.id.crowProgress);
        mCrowPress.setVisibility(View.VISIBLE);
        mProgress = (int) (cardShare.getCrowdFundResponse().getPercent() * 100);
      } else {
        price = "";
      }
    } else {
      priceLabel = "当前价：";
    }
    // The colour and bold settings follow the second append, so only the price is red and bold
    // while the label keeps the view's default style.
    SpanUtils.with(sharePriceTv)
        .append(priceLabel)
        .append(price)
        .setForegroundColor(Color.parseColor("#C82630"))
        .setBold()
        .create();

    // Encodes longUrl as a 56dp square QR code; if the URL is empty or no bitmap comes back,
    // qrCodeIv keeps its layout default.
    if (!StringUtils.isEmpty(cardShare.getLongUrl())) {
      Bitmap bitmap = ShareUtils.createQrCode(cardShare.getLongUrl(), ConvertUtils.dp2px(56f), ConvertUtils.dp2px(56f), true);
      if (bitmap != null) {
        GlideApp.with(getActivity()).load(bitmap).into(qrCodeIv);
      }
    }
    return shareView;
  }

  /**
   * True when either the argument salesType or the card's own salesType equals 3.
   */
  private boolean isInquiryProduct(ShareBean.CardShareBean cardShare) {
    return salesType == 3 || cardShare.getSalesType() == 3;
  }

  /**
   * Shows the option row instead of mShareItemView. initAdapterData must fill mGoodList before
   * initAdapterClick passes that list to the adapter.
   */
  @Override
  public void initAdapter() {
    mRecyclerView.setVisibility(View.VISIBLE);
    mShareItemView.setVisibility(View.GONE);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    mRecyclerView.setAdapter(mAdapter);
    initAdapterData();
    initAdapterClick();
    shareUrlAdapterSpec();
  }

  /**
   * Pads the first item with 10dp on the left and the last with 10dp on the right. A single item
   * matches position 0 first, so it gets only the left padding.
   */
  public void shareUrlAdapterSpec() {
    mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
          outRect.left = SizeUtils.dp2px(10f);
        } else if (position == mAdapter.getItemCount() - 1) {
          outRect.right = SizeUtils.dp2px(10f);
        }
      }
    });
  }


  /**
   * Returns "" until share data with an appShare part has arrived.
   */
  @Override
  public String shareShortUrl() {
    if (mShareBean != null && mShareBean.getAppShare() != null) {
      return mShareBean.getAppShare().getShortUrl();
    }
    return "";
  }

  @Override
  public String shareFragmentTitle() {
    return "分享给好友，奖励好运豆";
  }

  /**
   * Creates the adapter if needed, loads mGoodList into it, scrolls to the start and installs the
   * tap dispatcher. Taps do nothing until mShareBean and its appShare are present.
   */
  public void initAdapterClick() {
    if (mAdapter == null) {
      mAdapter = new ShareTypeAdapter();
    }
    mAdapter.setNewData(mGoodList);
    mRecyclerView.scrollToPosition(0);
    mAdapter.setOnItemClickListener((adapter, view, position) -> {
      if (mShareBean == null || mShareBean.getAppShare() == null) {
        return;
      }
      List<ShareTypeBean> data = mAdapter.getData();
      ShareTypeBean shareTypeBean = data.get(position);
      int type = shareTypeBean.getType();
      // 1 poster, 5 save image, 2 WeChat friend, 3 moments, 6 more, 4 copy link
      if (1 == type) {
        // Set before updatePosterAct so that later WeChat and "more" taps share the poster instead
        // of the link.
        isPoster = true;
        updatePosterAct();
        updateAdapterSpec();
        // Null unless the poster was built from crowdfunding data.
        if (mCrowPress != null) {
          mCrowPress.setProgress(mProgress);
        }
      } else if (5 == type) {
        saveBitmapAct();
      } else if (2 == type) {
        webShareWxAct(true);
      } else if (3 == type) {
        webShareWxAct(false);
      } else if (6 == type) {
        systemShareAct(isPoster);
      } else if (4 == type) {
        copyShortUrl();
      }
    });
  }

  /**
   * The flag is true for WeChat friends (type 2) and false for moments (type 3). In poster mode
   * this delegates to shareWxAct. Otherwise it shares the appShare link card, or shows a busy
   * toast when sharePic is empty, and dismisses in both cases. Nothing happens when appShare is
   * null.
   */
  private void webShareWxAct(boolean isShareToSession) {
    if (isPoster) {
      shareWxAct(isShareToSession);
    } else {
      ShareBean.AppShareBean appShareBean = mShareBean.getAppShare();
      if (appShareBean != null) {
        if (StringUtils.isEmpty(appShareBean.getSharePic())) {
          ToastUtils.showShort("系统繁忙，请稍后再试");
        } else {
          mWxShareApi.shareWxUrl(appShareBean.getShareTitle(), appShareBean.getShareDoc(), appShareBean.getLongUrl(), appShareBean.getSharePic(), isShareToSession);
        }
        dismiss();
      }
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isPoster = false;
    ARouter.getInstance().inject(this);
    // Fetches data only when there is a sceneId and no adapter yet. If an adapter exists without
    // share data, the sheet shows a busy toast and closes. An empty sceneId with no adapter does
    // neither.
    if (!StringUtils.isEmpty(sceneId) && mAdapter == null) {
      initData();
    } else if (mAdapter != null && mShareBean == null) {
      ToastUtils.showShort("系统繁忙，请稍后再试");
      dismiss();
    }
  }

  /**
   * Requests share data with type 2. A reply that is unsuccessful or has null data, or a failed
   * request, shows the message and dismisses. Success only stores mShareBean and does not redraw
   * anything.
   */
  private void initData() {
    HttpLauncher.execute(RetrofitManager.getInstance()
        .create(TradeAPI.class)
        .appShare(2, sceneId, 0), new HttpObserver<BaseBean<ShareBean>>() {
      @Override
      public void onSuccess(BaseBean<ShareBean> baseBean) {
        if (!baseBean.isSuccess() || baseBean.getData() == null) {
          ToastUtils.showShort(baseBean.getErrorMsg());
          dismiss();
          return;
        }
        mShareBean = baseBean.getData();
      }

      @Override
      public void onFailure(BaseError e) {
        ToastUtils.showShort(e.getMessage());
        dismiss();
      }
    });
  }

  /**
   * Rebuilds the options in a fixed order: poster, WeChat friend and moments only when WeChat is
   * installed, then copy link and more. Without WeChat the list has 3 items, so padding goes on
   * positions 0 and 2.
   */
  public void initAdapterData() {
    if (mGoodList == null) {
      mGoodList = new ArrayList<>();
    }
    // Clearing first keeps repeated calls from duplicating options.
    mGoodList.clear();

    ShareTypeBean posterBean = new ShareTypeBean();
    posterBean.setType(1);
    posterBean.setDesc("生成海报");
    posterBean.setDrawable(getActivity().getResources().getDrawable(com.mirero.jade.ui.R.drawable.ui_share_poster));
    mGoodList.add(posterBean);

    if (mWxShareApi.mWxApi.isWXAppInstalled()) {
      ShareTypeBean weChatBean = new ShareTypeBean();
      weChatBean.setType(2);
      weChatBean.setDesc("微信好友");
      weChatBean.setDrawable(getActivity().getResources().getDrawable(com.mirero.jade.ui.R.drawable.ui_share_wx));
      mGoodList.add(weChatBean);

      ShareTypeBean circleFriendBean = new ShareTypeBean();
      circleFriendBean.setType(3);
      circleFriendBean.setDesc("朋友圈");
      circleFriendBean.setDrawable(getActivity().getResources().getDrawable(com.mirero.jade.ui.R.drawable.ui_share_wxfriends));
      mGoodList.add(circleFriendBean);
    }

    ShareTypeBean copyBean = new ShareTypeBean();
    copyBean.setType(4);
    copyBean.setDesc("复制链接");
    copyBean.setDrawable(getActivity().getResources().getDrawable(com.mirero.jade.ui.R.drawable.ui_share_copy_url));
    mGoodList.add(copyBean);

    ShareTypeBean moreBean = new ShareTypeBean();
    moreBean.setType(6);
    moreBean.setDesc("更多");
    moreBean.setDrawable(getActivity().getResources().getDrawable(com.mirero.jade.ui.R.drawable.ui_share_more));
    mGoodList.add(moreBean);

  }

}
