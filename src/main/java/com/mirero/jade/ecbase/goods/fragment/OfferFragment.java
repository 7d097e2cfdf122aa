/*
 * Shows an auction bidding sheet: it loads the current bid state for one auction, offers a raise
 * of one or two increments, and submits the bid. initData calls bidQuery with the auction id,
 * stores the lead price and fills the price rows and button label. The two tiles only change
 * mRaiseCount, and the bid button sends the stored lead price with that count through userBid.
 * mTradeApi and mAuctionId are set in initData, so bidding relies on that having run with
 * arguments. A rejected bid with one particular error code reloads the data and offers a retry,
 * while success notifies the listener and dismisses.
 */
package com.mirero.jade.ecbase.goods.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.databinding.ProductFragmentOfferBinding;
import com.mirero.jade.ecbase.goods.bean.ProductBidRecordBean;
import com.mirero.jade.ecbase.order.presenter.TradeAPI;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.service.router.RouterUtil;
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog;
import com.mirero.jade.ui.utils.FormatUtils;

public class OfferFragment extends BaseBottomFragmentDialog implements View.OnClickListener {

    private static final String AUCTION_ID = "auctionId";

    private ProductFragmentOfferBinding mBinding;

    /**
     * Holds 1 or 2, the number of increments sent with the bid; the two tiles set it in onClick.
     */
    private int mRaiseCount = 1; //加价次数
    //上次出价进行加价
    private double mLeadPrice;
    private boolean mIsSuccess = false;

    private TradeAPI mTradeApi;
    private String mAuctionId;
    /**
     * Public, and also settable through setOnSelectConfirmList; called after a successful bid.
     */
    public OnSelectConfirmList onSelectConfirmList;

    public static OfferFragment getInstance(String auctionId) {
        OfferFragment fragment = new OfferFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AUCTION_ID, auctionId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = ProductFragmentOfferBinding.inflate(getLayoutInflater());
        // Resets to the one-increment default each time the view is built, since the field lives
        // on the fragment instance and survives a rebuilt view.
        mRaiseCount = 1;
        initView();
        initData();
        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.pvClose.setOnClickListener(this::onClick);
        mBinding.oneHandView.setOnClickListener(this::onClick);
        mBinding.twoHandView.setOnClickListener(this::onClick);
        mBinding.userBidTv.setOnClickListener(this::onClick);
        initPrivacyTextView();
    }

    private void initData() {
        // Without arguments nothing loads, leaving mTradeApi null and the price views unfilled.
        if (getArguments() == null) {
            return;
        }
        mAuctionId = getArguments().getString(AUCTION_ID);
        //获取出价记录
        mTradeApi = RetrofitManager.getInstance().create(TradeAPI.class);
        // userBidAct calls this again to refresh prices after a rejected bid; each successful run
        // overwrites the lead price and every label it sets.
        HttpLauncher.execute(mTradeApi.bidQuery(mAuctionId), new HttpObserver<BaseBean<ProductBidRecordBean>>() {
            @Override
            public void onSuccess(@NonNull BaseBean<ProductBidRecordBean> bidRecordBeanBaseBean) {
                if (bidRecordBeanBaseBean.getData() != null) {
                    ProductBidRecordBean data = bidRecordBeanBaseBean.getData();
                    if (data == null) {
                        ToastUtils.showShort(bidRecordBeanBaseBean.getErrorMsg());
                        return;
                    }
                    mIsSuccess = true;
                    mLeadPrice = data.getLeadPrice();

                    SpanUtils.with(mBinding.offerTitleTv).append("当前价 ").append("¥" + FormatUtils.getDoubleString(mLeadPrice)).setForegroundColor(Color.parseColor("#C82630")).create();

                    double startPrice = data.getStartPrice();
                    double raiseUnit = data.getRaiseUnit();
                    SpanUtils.with(mBinding.startPriceTv).append("起拍价:").append(" ¥" + FormatUtils.getDoubleString(startPrice)).setForegroundColor(Color.parseColor("#D9000000")).setBold().create();
                    SpanUtils.with(mBinding.raiseUnitTv).append("加价幅度:").append(" ¥" + FormatUtils.getDoubleString(raiseUnit)).setForegroundColor(Color.parseColor("#D9000000")).setBold().create();
                    SpanUtils.with(mBinding.marginTv).append("保证金:").append(" ¥" + FormatUtils.getDoubleString(data.getMargin())).setForegroundColor(Color.parseColor("#D9000000")).setBold().create();

                    // The tiles show prices one and two increments above the lead price, e.g. lead
                    // 100 with raise unit 10 gives 110 and 120 before formatting.
                    String oneAddStr = "¥" + FormatUtils.getDoubleString(mLeadPrice + raiseUnit);
                    String twoAddStr = "¥" + FormatUtils.getDoubleString(mLeadPrice + raiseUnit * 2);
                    mBinding.oneHandMoneyTv.setText(oneAddStr);
                    mBinding.twoHandMoneyTv.setText(twoAddStr);
                    // An isPayMargin value of 1 switches the button to the deposit-and-bid label
                    // and shows the deposit notice; any other value shows the plain bid label and
                    // hides the notice.
                    if (data.getIsPayMargin() == 1) {
                        //待缴纳
                        mBinding.userBidTv.setText("缴纳并出价");
                        mBinding.earnestDescTv.setVisibility(View.VISIBLE);
                        String margin = "¥" + FormatUtils.getDoubleString(data.getMargin());
                        appendDescAct(margin);
                    } else {
                        mBinding.userBidTv.setText("出个价");
                        mBinding.earnestDescTv.setVisibility(View.GONE);
                    }

                } else {
                    // When the response has no data, the server's message is shown and the views
                    // keep their previous contents.
                    ToastUtils.showShort(bidRecordBeanBaseBean.getErrorMsg());
                }
            }

            @Override
            public void onFailure(@NonNull BaseError e) {
                ToastUtils.showShort(e.getMessage());
            }
        });

    }

    @Override
    public void onClick(View v) {
        // The close icon, both tiles and the bid button all route here by view id; each tile
        // branch restyles both tiles, so only the tapped one looks selected.
        int id = v.getId();
        if (id == R.id.pv_close) {
            dismiss();
        } else if (id == R.id.oneHandView) {
            changeColor(mBinding.oneHandView, mBinding.oneHandTv, mBinding.oneHandMoneyTv, true);
            changeColor(mBinding.twoHandView, mBinding.twoHandTv, mBinding.twoHandMoneyTv, false);
            mRaiseCount = 1;
        } else if (id == R.id.twoHandView) {
            changeColor(mBinding.oneHandView, mBinding.oneHandTv, mBinding.oneHandMoneyTv, false);
            changeColor(mBinding.twoHandView, mBinding.twoHandTv, mBinding.twoHandMoneyTv, true);
            mRaiseCount = 2;
        } else if (id == R.id.userBidTv) {
            userBidAct();
        }
    }

    private void userBidAct() {
        // Sends the lead price from the last load, not the price shown on the tile, together with
        // the increment count.
        HttpLauncher.execute(mTradeApi.userBid(mAuctionId, String.valueOf(mLeadPrice), mRaiseCount), new HttpObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.isSuccess()) {
                    // 不显示价格过期
                    mBinding.bidAgainTv.setVisibility(View.GONE);
                    // The success toast only appears when a listener is registered; the dismiss
                    // below runs either way.
                    if (onSelectConfirmList != null) {
                        onSelectConfirmList.onConfirm();
                        ToastUtils.showShort("出价成功");
                    }
                    dismiss();
                } else {
                    // 对拍卖价格过期的处理
                    if (bean.getErrorCode() == 8500) {
                        // Shows the retry hint, relabels the button and reloads the prices so the
                        // next tap bids on the new lead price. When that reload succeeds, initData
                        // sets the button label again and replaces this one.
                        mBinding.bidAgainTv.setVisibility(View.VISIBLE);
                        mBinding.userBidTv.setText("重新出价");
                        initData();
                    } else {
                        ToastUtils.showShort(bean.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(BaseError e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }


    /**
     * Applies the selected or unselected background to a tile and the matching color to both of
     * its texts. It uses getActivity(), so it only works while the fragment is attached.
     */
    private void changeColor(View view, TextView textView1, TextView textView2, boolean selected) {
        int backgroundRes;
        int textColor;
        if (selected) {
            backgroundRes = R.drawable.product_select_offer;
            textColor = getActivity().getResources().getColor(com.mirero.jade.ui.R.color.color_c82630);
        } else {
            backgroundRes = R.drawable.product_unselect_offer;
            textColor = getActivity().getResources().getColor(com.mirero.jade.ui.R.color.color_65_000000);
        }

        view.setBackgroundResource(backgroundRes);
        textView1.setTextColor(textColor);
        textView2.setTextColor(textColor);
    }

    /**
     * Builds the deposit notice, with the deposit amount in red inside fixed text. It ends with a
     * blue underlined link that opens a web page through RouterUtil.
     */
    private void appendDescAct(String margin) {
        SpanUtils.with(mBinding.earnestDescTv)
                .append("为保障商家权益，本次拍卖需缴纳 ")
                .append(margin)
                .setForegroundColor(Color.parseColor("#C82630"))
                .append(" 保证金，拍卖结束后会全额退还。如您中拍却不付款，保证金将全部赔付给商家。详情请见")
                .append(" 珍玩坊保证金机制")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        String url = "https://cdn.jade-app.example/web-static-page/user_privacy.html";
                        RouterUtil.navigateH5(url);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(Color.parseColor("#2A5EF3"));
                        ds.setUnderlineText(true);
                    }
                })
                .create();
    }

    /**
     * Builds the agreement line with two underlined links, each opening its own web page; unlike
     * the deposit link, these keep the default link color.
     */
    private void initPrivacyTextView() {
        SpanUtils.with(mBinding.privacyAgreementTv)
                .append("点击上方按钮即代表同意珍玩坊")
                .append(" 用户协议 ")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        String url = "https://cdn.jade-app.example/web-static-page/user_agreement.html";
                        RouterUtil.navigateH5(url);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(true);
                    }
                })
                .append("和")
                .append(" 隐私政策")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        String url = "https://cdn.jade-app.example/web-static-page/user_privacy.html";
                        RouterUtil.navigateH5(url);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(true);
                    }
                })
                .create();
    }


    /**
     * Registers the listener that is notified after a successful bid.
     */
    public void setOnSelectConfirmList(OnSelectConfirmList onSelectConfirmList) {
        this.onSelectConfirmList = onSelectConfirmList;
    }

    public interface OnSelectConfirmList {
        void onConfirm();
    }

}
