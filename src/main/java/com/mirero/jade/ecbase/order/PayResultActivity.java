/*
 * Shows the result of paying for one order, whose id arrives as an intent extra through ARouter
 * injection. On create it renders the in-progress state and asks the server for the pay status
 * with payResultQuery. While the server still reports processing, it queries again once a second
 * on a main-looper handler, up to a retry limit, and then shows failure. Every response, error or
 * exhausted retry ends in initView, which restyles the icon, text and buttons for processing,
 * success or failure. The failure state's button opens the order detail and posts FinishPayEvent
 * before closing.
 */
package com.mirero.jade.ecbase.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.databinding.PayResultActivityBinding;
import com.mirero.jade.ecbase.order.bean.PayResultRequest;
import com.mirero.jade.ecbase.order.bean.PayResultResponse;
import com.mirero.jade.ecbase.order.bean.PayStatusEnum;
import com.mirero.jade.ecbase.order.event.FinishPayEvent;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.service.ecbase.EcBaseRouter;
import com.mirero.jade.service.router.RouterUtil;

import org.greenrobot.eventbus.EventBus;

public class PayResultActivity extends BaseActivity {

    /**
     * Inflated at the start of onCreateInit; initView reads it, so it must be set before any
     * status is rendered.
     */
    PayResultActivityBinding binding;

    /**
     * Set by ARouter.inject in onCreateInit from the "orderId" extra; null or empty makes the
     * screen close at once.
     */
    @Autowired
    public String orderId;

    /**
     * Main-looper handler, used only to schedule the delayed re-query inside initData's callback.
     */
    Handler handler;
    private static final int MAX_RETRY = 10;
    /**
     * Re-queries already scheduled; with the <= check against MAX_RETRY, 11 re-queries are
     * allowed, so at most 12 queries go out.
     */
    private int currentRetry = 0;

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        binding = PayResultActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run before the orderId check, which would otherwise always see the field unset.
        ARouter.getInstance().inject(this);
        // No order id: show a long toast, close, and send no query.
        if (TextUtils.isEmpty(orderId)) {
            toastLong("参数异常，请重试");
            finish();
            return;
        }
        // Renders the processing state right away, so the screen shows progress while the first
        // query is pending.
        initView(PayStatusEnum.PROCESSING.status);
        initData();

        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Sends one payResultQuery for orderId; the callback either renders a final state or, on
     * processing, schedules this method again after 1000 ms.
     */
    private void initData() {
        PayResultRequest request = new PayResultRequest();
        request.setOrderId(orderId);
        HttpLauncher.execute(
                RetrofitManager.getInstance().create(TradeAPI.class).payResultQuery(request),
                new HttpObserver<BaseBean<PayResultResponse>>() {
                    @Override
                    public void onSuccess(BaseBean<PayResultResponse> data) {
                        // An unsuccessful envelope or a missing payload is shown as failure, the
                        // same as a transport error.
                        if (!data.isSuccess() || data.getData() == null) {
                            initView(PayStatusEnum.FAIL.status);
                            return;
                        }
                        if (data.getData().getPayStatus() == PayStatusEnum.PROCESSING.status) {
                            initView(data.getData().getPayStatus());
                            // Trace: currentRetry goes 0, 1, … 10 with a re-query each time; the
                            // processing response seen at 11 fails this check and failure is
                            // shown.
                            if (currentRetry <= MAX_RETRY) {
                                currentRetry = currentRetry + 1;
                                // 1000 ms between queries, so giving up takes about 11 seconds
                                // plus request time.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        initData();
                                    }
                                }, 1000L);
                            } else {
                                initView(PayStatusEnum.FAIL.status);
                            }
                        } else {
                            // Any other status goes straight to initView, which treats every code
                            // besides processing and success as failure.
                            initView(data.getData().getPayStatus());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Network or parse errors show failure without retrying.
                        initView(PayStatusEnum.FAIL.status);
                    }
                });
    }

    /**
     * Restyles all status widgets and re-binds the click listeners for the given code; each call
     * replaces the listeners set by the previous one.
     */
    private void initView(int payStatus) {
        if (payStatus == PayStatusEnum.PROCESSING.status) {
            binding.imgStatus.setImageResource(R.drawable.ui_pay_process);
            binding.tvStatus.setText("支付中");
            binding.tvFinish.setTextColor(getResources().getColor(R.color.yzt_red));
            binding.btnFinish.setText("返回首页");
            binding.btnFinish.setTextColor(getResources().getColor(R.color.yzt_light_black));
            binding.btnFinish.setBackgroundResource(R.drawable.ui_black_stroke_corner_2);
            // In the processing and success states the main button navigates home without
            // finishing this activity.
            binding.btnFinish.setOnClickListener(v -> {
                RouterUtil.navigateMain();
            });
        } else if (payStatus == PayStatusEnum.SUCCESS.status) {
            binding.imgStatus.setImageResource(R.drawable.ui_pay_success);
            binding.tvStatus.setText("交易成功");
            binding.tvFinish.setTextColor(getResources().getColor(R.color.yzt_red));
            binding.btnFinish.setText("返回首页");
            binding.btnFinish.setTextColor(getResources().getColor(R.color.yzt_light_black));
            binding.btnFinish.setBackgroundResource(R.drawable.ui_black_stroke_corner_2);
            binding.btnFinish.setOnClickListener(v -> {
                RouterUtil.navigateMain();
            });
        } else {
            binding.imgStatus.setImageResource(R.drawable.ui_pay_fail);
            binding.tvStatus.setText("支付失败");
            binding.tvFinish.setTextColor(getResources().getColor(R.color.yzt_light_black));
            binding.btnFinish.setText("查看订单");
            binding.btnFinish.setTextColor(getResources().getColor(R.color.yzt_red));
            binding.btnFinish.setBackgroundResource(R.drawable.ui_red_stroke_corner_2);
            // Opens the order detail for this orderId, posts FinishPayEvent on the default
            // EventBus, then closes this screen.
            binding.btnFinish.setOnClickListener(v -> {
                EcBaseRouter.launchOrderDetailActivity(orderId);
                EventBus.getDefault().post(new FinishPayEvent());
                finish();
            });
        }
        // The secondary link only closes the screen, whatever the state.
        binding.tvFinish.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public String setImmerseColor() {
        // White as a hex string for BaseActivity's immerse-color hook.
        return "#FFFFFF";
    }
}
