/*
 * Shows a full-width dialog that back presses and outside touches can't dismiss, with a loaded
 * image and a red packet container. When a logged-in user taps the packet, the dialog requests the
 * newcomer coupon list, fills a RecyclerView with the result and flips itself with a 3D rotation
 * to reveal the coupon side. The tap handler checks login and the mRequesting flag, so only one
 * request is in flight at a time. On success the callback stores the result's URL, refreshes the
 * list and starts the flip. The flip alternates between two lazily built animations chosen by
 * isOpen, and each animation's end listener swaps the visible container and plays a second quarter
 * turn.
 */
package com.mirero.jade.profile.freshmain.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.core.manager.UserManager;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.profile.databinding.ProfileImageCustomDialogBinding;
import com.mirero.jade.profile.freshmain.FreshmanApi;
import com.mirero.jade.profile.freshmain.bean.CouponListBean;
import com.mirero.jade.profile.freshmain.bean.CouponResultBean;
import com.mirero.jade.service.router.RouterUtil;
import com.mirero.jade.service.yrouter.YRouter;
import com.mirero.jade.ui.R;
import com.mirero.jade.ui.utils.Rotate3dAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动弹框
 */
public class RedPacketDialog extends Dialog {

    private ProfileImageCustomDialogBinding mBinding;

    private BaseQuickAdapter<CouponListBean, BaseViewHolder> mAdapter;

    /**
     * depthZ is passed to every Rotate3dAnimation as its depth; each quarter turn lasts duration
     * milliseconds, so a full flip of two quarters takes 600 ms.
     */
    private int depthZ = 700;
    private int duration = 300;
    /**
     * The pivot is recomputed from the root size on every startAnimation call. The two stored
     * animations keep the values from when they were first built, while the second-half rotations
     * read the current values.
     */
    private int centerX;
    private int centerY;
    /**
     * false means the next flip plays closeAnimation, which reveals the coupons; startAnimation
     * toggles it after each flip it starts.
     */
    private boolean isOpen = false;

    private Rotate3dAnimation openAnimation;
    private Rotate3dAnimation closeAnimation;

    /**
     * Set before the coupon request and cleared in both callbacks, so taps made while a request is
     * pending are dropped.
     */
    private boolean mRequesting;

    /**
     * This is the same list instance handed to the adapter; notifyPacketGetData refills it in
     * place so the adapter sees the new items.
     */
    private List<CouponListBean> listData = new ArrayList<>();

    private String mLoadUrl;

    /**
     * Stays null until a successful response with a coupon list, and the click area skips
     * navigation while it is empty.
     */
    private String mRouterUrl;

    public RedPacketDialog(Context context, String loadUrl) {
        super(context);
        mLoadUrl = loadUrl;
        init(context);
    }

    private void init(Context context) {
        Window window = getWindow();
        //去除Title
        window.requestFeature(Window.FEATURE_NO_TITLE);

        // setContentView has to come after requestFeature, because Android rejects feature
        // requests once content has been added.
        mBinding = ProfileImageCustomDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());

        //去除系统默认的dialog内间距
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置dialog占的宽高
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth();
        // The height is the screen width divided by 0.87 plus 28 dp; on a 1080 px wide screen that
        // is 1241 px plus 28 dp converted to px.
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() / 0.87) + SizeUtils.dp2px(28f);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.windowAnimations = R.style.DialogAlphaStyle;
        window.setAttributes(layoutParams);

        // Back presses and outside touches don't close the dialog; the close icon and the click
        // area call dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Both steps use mBinding, so they must run after the inflation above.
        initView();
        initListener();

    }

    private void initView(){
        //图
        GlideUtil.loadImage(mLoadUrl,mBinding.ivImage);

        //列表
        mBinding.newPersonRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is backed by listData, which starts empty and is only filled after a
        // successful request.
        mAdapter = new BaseQuickAdapter<CouponListBean, BaseViewHolder>(com.mirero.jade.profile.R.layout.profile_item_red_packet_get,listData) {
            @Override
            protected void convert(BaseViewHolder helper, CouponListBean item) {
                TextView redPacketPriceTv = helper.getView(com.mirero.jade.profile.R.id.redPacketPriceTv);
                TextView saleTagTv = helper.getView(com.mirero.jade.profile.R.id.saleTagTv);
                TextView platformTv = helper.getView(com.mirero.jade.profile.R.id.platformTv);
                TextView durationTimeTv = helper.getView(com.mirero.jade.profile.R.id.durationTimeTv);
                TextView redPacketPriceSubTv = helper.getView(com.mirero.jade.profile.R.id.redPacketPriceSubTv);

                //优惠券名称
                platformTv.setText(item.getName());

                //优惠券 值
                String value = "";
                // An empty or null value is shown as "¥ 0".
                if (TextUtils.isEmpty(item.getValue())){
                    value = "0";
                }else {
                    value = item.getValue()+"";
                }
                redPacketPriceTv.setText("¥ "+value);

                //副标题： 介绍
                String desc = item.getDesc();

                //优惠券周期：开始时间 结束时间
                String startDate = item.getStartDate();
                String endDate = item.getEndDate();
                // Both dates must be non-empty for the row to show; each is parsed as epoch
                // milliseconds and formatted as yyyy.MM.dd, and a non-numeric string makes
                // parseLong throw NumberFormatException.
                if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)){
                    durationTimeTv.setVisibility(View.VISIBLE);
                    String startTime = TimeUtils.millis2String(Long.parseLong(startDate), "yyyy.MM.dd");
                    String endTime = TimeUtils.millis2String(Long.parseLong(endDate), "yyyy.MM.dd");
                    durationTimeTv.setText(startTime+" 至 "+endTime);
                }else {
                    durationTimeTv.setVisibility(View.GONE);
                }

                // Both branches set visibility explicitly because recycled row views keep the
                // state left by a previous item.
                redPacketPriceSubTv.setVisibility(TextUtils.isEmpty(desc) ?View.GONE : View.VISIBLE);
                redPacketPriceSubTv.setText(desc == null ?"":desc);


                //标签type 类型：1：立减券
                saleTagTv.setVisibility(View.VISIBLE);
                String type = item.getType();
                // A null type is treated as an unknown type and hides the tag.
                switch (type == null ? "" : type){
                    // Type "2" is also labelled here, while any other string falls to the default
                    // case.
                    case "1":
                        saleTagTv.setText("立减券");
                        break;
                    case "2":
                        saleTagTv.setText("满减券");
                        break;
                    default:
                        saleTagTv.setVisibility(View.GONE);
                        break;
                }
            }
        };

        mBinding.newPersonRv.setAdapter(mAdapter);
    }

    private void initListener(){
        //关闭
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //红包背景容器，点击领取
        mBinding.redShowContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who isn't logged in is sent to login, and no request is made.
                if (!UserManager.getInstance().isLogin()){
                    RouterUtil.navigateLogin();
                    return;
                }
                if (mRequesting){
                    return;
                }
                requestRedPacketResult();
            }
        });

        //跳转页面
        mBinding.clickRectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation happens only when a URL was stored, but the dialog closes either way;
                // isShowing avoids dismissing a dialog that is no longer shown.
                if (!TextUtils.isEmpty(mRouterUrl)){
                    YRouter.getInstance().openUrl(mRouterUrl);
                }

                if (isShowing()){
                    dismiss();
                }
            }
        });
    }

    private void requestRedPacketResult(){
        // The flag is set before launching, so a second tap before either callback runs returns
        // early in the click handler.
        mRequesting = true;
        HttpLauncher.execute(RetrofitManager.getInstance().create(FreshmanApi.class).getCouponList(), new HttpObserver<BaseBean<CouponResultBean>>() {

            @Override
            public void onSuccess(@NonNull BaseBean<CouponResultBean> baseBean) {
                // When data or its coupon list is missing, the list and URL are left unchanged,
                // but the flip below still starts.
                if (baseBean != null && baseBean.getData() != null && baseBean.getData().getCouponList() != null){
                    //领取优惠券列表 成功
                    List<CouponListBean> resultList = baseBean.getData().getCouponList();
                    mRouterUrl = baseBean.getData().getUrl();
                    notifyPacketGetData(resultList);
                }
                startAnimation();
                mRequesting = false;
            }

            @Override
            public void onFailure(BaseError e) {
                // On failure only the flag is cleared: no flip runs and the list keeps its
                // previous items, so the user can tap again.
                super.onFailure(e);
                mRequesting = false;
            }
        });
    }

    //优惠券列表刷新
    private void notifyPacketGetData(List<CouponListBean> data){
        // The list is refilled in place; e.g. three coupons set the subtitle to "恭喜获得3张优惠券".
        listData.clear();
        listData.addAll(data);
        mAdapter.notifyDataSetChanged();

        mBinding.newPersonSubtitleTv.setText("恭喜获得"+data.size()+"张优惠券");
    }

    private void startAnimation() {
        // The root must already be laid out, otherwise its width and height are 0 and the pivot
        // falls at the top-left corner.
        centerX = mBinding.getRoot().getWidth() / 2;
        centerY = mBinding.getRoot().getHeight() / 2;

        if (openAnimation == null) {
            initOpenAnim();
        }

        if (closeAnimation == null) {
            initCloseAnim();
        }

        // If either stored animation is mid-run, the call returns without toggling isOpen, so a
        // flip can't be stacked on a running one.
        if (openAnimation.hasStarted() && !openAnimation.hasEnded()) {
            return;
        }

        if (closeAnimation.hasStarted() && !closeAnimation.hasEnded()) {
            return;
        }

        // The first call after construction finds isOpen false and plays closeAnimation, which
        // reveals the coupon side.
        if (isOpen) {
            mBinding.getRoot().startAnimation(openAnimation);
        } else {
            mBinding.getRoot().startAnimation(closeAnimation);
        }

        isOpen = !isOpen;
    }

    private void initOpenAnim() {
        // Turns 0 to 90 degrees while accelerating; at 90 degrees the view is edge-on, so the
        // container swap in the end listener isn't seen.
        openAnimation = new Rotate3dAnimation(0, 90, centerX, centerY, depthZ, true);
        openAnimation.setDuration(duration);
        // fillAfter holds the edge-on pose until the second half replaces it; without it the view
        // would snap back to face-on before the swap.
        openAnimation.setFillAfter(true);
        openAnimation.setInterpolator(new AccelerateInterpolator());
        openAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBinding.redShowContainer.setVisibility(View.VISIBLE);
                mBinding.redGetContainer.setVisibility(View.GONE);

                // The second half is built fresh on each flip from the current pivot and turns 270
                // to 360 degrees while decelerating, bringing the red packet side face-on.
                Rotate3dAnimation rotateAnimation = new Rotate3dAnimation(270, 360, centerX, centerY, depthZ, false);
                rotateAnimation.setDuration(duration);
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setInterpolator(new DecelerateInterpolator());
                mBinding.getRoot().startAnimation(rotateAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void initCloseAnim() {
        // Mirrors the open animation by turning 360 to 270 degrees, so the swap to the coupon
        // container also happens edge-on.
        closeAnimation = new Rotate3dAnimation(360, 270, centerX, centerY, depthZ, true);
        closeAnimation.setDuration(duration);
        closeAnimation.setFillAfter(true);
        closeAnimation.setInterpolator(new AccelerateInterpolator());
        closeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBinding.redShowContainer.setVisibility(View.GONE);
                mBinding.redGetContainer.setVisibility(View.VISIBLE);

                // The quarter turn from 90 back to 0 degrees finishes face-on, and fillAfter keeps
                // the coupon side in that final pose.
                Rotate3dAnimation rotateAnimation = new Rotate3dAnimation(90, 0, centerX, centerY, depthZ, false);
                rotateAnimation.setDuration(duration);
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setInterpolator(new DecelerateInterpolator());
                mBinding.getRoot().startAnimation(rotateAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
    
}
