/*
 * A non-cancelable bottom dialog that pays for one order. After orderId and mTypeDialog are
 * injected from the arguments in onCreate, initData queries the prepay info. initView then builds
 * one option per returned pay method, skipping WeChat Pay when it is not installed. The pay button
 * asks the server to sign the chosen method, then hands the result to the Alipay SDK on a worker
 * thread, to WeChat Pay, or to a mock path. Alipay results return through mHandler and WeChat
 * results through a receiver registered in onAttach and unregistered in onDetach. Each success
 * path dismisses the dialog, posts FinishPayEvent and opens the pay result screen.
 */
package com.mirero.jade.ecbase.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.mirero.jade.ecbase.databinding.PayDialogBinding;
import com.mirero.jade.ecbase.order.bean.AliPayResult;
import com.mirero.jade.ecbase.order.bean.AliPaySignResponse;
import com.mirero.jade.ecbase.order.bean.PaySignRequest;
import com.mirero.jade.ecbase.order.bean.PayTool;
import com.mirero.jade.ecbase.order.bean.PayType;
import com.mirero.jade.ecbase.order.bean.PrePayRequest;
import com.mirero.jade.ecbase.order.bean.PrePayResponse;
import com.mirero.jade.ecbase.order.event.FinishPayEvent;
import com.mirero.jade.ecbase.order.widget.paytype.PayTypeView;
import com.mirero.jade.ecbase.order.widget.paytype.PayTypeViewGroup;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.service.ecbase.EcBaseRouter;
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog;
import com.mirero.jade.ui.dialog.TipDialog;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import sdk.wxsdk.WxPayApi;

import timber.log.Timber;

public class PayDialog extends BaseBottomFragmentDialog {
    /**
     * Filled from the "orderId" argument on injection. If it is empty or missing, initData shows
     * the error view instead of querying.
     */
    public String orderId;
    /**
     * Filled from the "typeDialog" argument. When true the close button confirms through
     * finishPay, otherwise through closePayDialog.
     */
    boolean mTypeDialog = false;

    PayDialogBinding binding;
    PayTypeViewGroup payTypeViewGroup;
    TipDialog tipDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onViewCreated, so orderId and mTypeDialog are set before the close
        // handler and initData use them.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = PayDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Created in onAttach and kept so onDetach can unregister the same instance.
     */
    private BroadcastReceiver mWxReceiver;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Timber.d("onAttach");
        registerWxResult();
    }


    private void registerWxResult() {
        mWxReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Hides the spinner shown by requestPay, whatever the result.
                binding.loading.setVisibility(View.INVISIBLE);
                int type = intent.getIntExtra("wx_pay_code", -1);
                // A "wx_pay_code" of 0 counts as success. A missing code reads as -1 and falls
                // into the failure branch, which keeps the dialog open.
                if (type == 0) {
                    dismiss();
                    EventBus.getDefault().post(new FinishPayEvent());
                    EcBaseRouter.launchPayResultActivity(orderId);
                } else {
                    intent.getStringExtra("wx_pay_message");
                    ToastUtils.showLong("支付失败请重试");
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("wx_pay_result");
        // RECEIVER_NOT_EXPORTED means the receiver does not accept broadcasts from other apps.
        if (getContext() != null) {
            ContextCompat.registerReceiver(getContext(), mWxReceiver, intentFilter,
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Back presses and outside taps cannot close the dialog, so closing goes through the close
        // button's confirmation prompts.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.imgClose.setOnClickListener(v -> {
            if (mTypeDialog) {
                finishPay();
            } else {
                closePayDialog();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        initData();
    }

    private void initData() {
        // Shows the empty view and hides the pay content until a usable prepay response arrives.
        // Every retry re-enters here.
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.workView.setVisibility(View.INVISIBLE);

        // With no order id no request is made. Retry calls initData again and shows the same error
        // until orderId is set.
        if (TextUtils.isEmpty(orderId)) {
            binding.emptyView.showError(view -> {
                initData();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            return;
        }

        binding.emptyView.showLoading();
        TradeAPI api = RetrofitManager.getInstance().create(TradeAPI.class);
        PrePayRequest request = new PrePayRequest();
        request.setOrderId(orderId);
        HttpLauncher.execute(api.prePayQuery(request), new HttpObserver<BaseBean<PrePayResponse>>() {
            @Override
            public void onSuccess(BaseBean<PrePayResponse> prePayResponseBaseBean) {
                // Needs both the success flag and non-null data. Anything else, like a network
                // failure, gets the same retry view.
                if (prePayResponseBaseBean.isSuccess() && prePayResponseBaseBean.getData() != null) {
                    binding.emptyView.setVisibility(View.INVISIBLE);
                    binding.workView.setVisibility(View.VISIBLE);
                    PrePayResponse data = prePayResponseBaseBean.getData();
                    initView(data);
                } else {
                    binding.emptyView.setVisibility(View.VISIBLE);
                    binding.workView.setVisibility(View.INVISIBLE);
                    binding.emptyView.showError(view -> {
                        initData();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                }

            }

            @Override
            public void onFailure(Throwable e) {
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.workView.setVisibility(View.INVISIBLE);
                binding.emptyView.showError(view -> {
                    initData();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
        });

    }

    private void initView(PrePayResponse data) {
        binding.tvPrice.setText(data.getTotalPrice());
        // Each PayTypeView goes into both the layout and this group. requestPay reads the selected
        // type from the group.
        if (payTypeViewGroup == null) payTypeViewGroup = new PayTypeViewGroup();
        for (PayTool payTool : data.getPayMethods()) {
            // 未安装微信不加载微信支付
            if (payTool.getPayMethodId() == PayType.WXPAY.payType && !WxPayApi.isInstallWx(getContext()))
                continue;

            PayTypeView payTypeView = new PayTypeView(getContext());
            payTypeView.init(payTool.getPayMethodId());
            binding.vgPayType.addView(payTypeView);
            payTypeViewGroup.addGroup(payTypeView);
        }

        // Called only after every option has been added to the group.
        payTypeViewGroup.init();

        binding.btnPay.setOnClickListener(v -> {
            requestPay();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void requestPay() {
        // The selected method id is sent with the sign request and later picks which payment path
        // runs.
        int type = payTypeViewGroup.getPayType();

        TradeAPI api = RetrofitManager.getInstance().create(TradeAPI.class);
        PaySignRequest request = new PaySignRequest();
        request.setOrderId(orderId);
        request.setPayMethodId(type);
        // The spinner is hidden again on request failure, by mHandler for Alipay, and by the
        // receiver for WeChat Pay.
        binding.loading.setVisibility(View.VISIBLE);
        HttpLauncher.execute(api.paySign(request), new HttpObserver<BaseBean<AliPaySignResponse>>() {
            @Override
            public void onSuccess(BaseBean<AliPaySignResponse> bean) {
                if (bean.isSuccess() && bean.getData() != null) {
                    if (type == PayType.ALIPAY.payType) {
                        doAliPay(bean);
                    } else if (type == PayType.WXPAY.payType) {
                        doWxPay(bean);
                    } else if (type == PayType.MOCK.payType) {
                        doMockPay();
                    }
                } else {
                    Toast.makeText(getContext(), bean.getErrorMsg(), Toast.LENGTH_LONG).show();
                    binding.loading.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                binding.loading.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void doWxPay(BaseBean<AliPaySignResponse> bean) {
        // Returns without starting a payment when the dialog has no context.
        if (getContext() == null) return;
        String nonceStr = bean.getData().getNonceStr();
        String prepayID = bean.getData().getPrepayId();
        String timeStamp = bean.getData().getTimeStamp();
        String partnerid = bean.getData().getMerchantId();
        // Field mapping: merchant id is the partner id, orderStr is the sign, and extra is the
        // package value passed to WxPayApi.wxPay. The outcome arrives later through mWxReceiver.
        String sign = bean.getData().getOrderStr();
        String packages = bean.getData().getExtra();
        WxPayApi.wxPay(getContext(), partnerid, prepayID, nonceStr, timeStamp, sign, packages);
    }

    /**
     * Message code shared by the Alipay worker thread and mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    private void doAliPay(BaseBean<AliPaySignResponse> bean) {
        String orderInfo = bean.getData().getOrderStr();
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. It posts the result
        // map to mHandler instead of touching views directly.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(getActivity());
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Bound to the looper of the thread that constructs the dialog. Alipay results are handled
     * there rather than on the worker thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    binding.loading.setVisibility(View.INVISIBLE);
                    @SuppressWarnings("unchecked")
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                        dismiss();
                        EventBus.getDefault().post(new FinishPayEvent());
                        EcBaseRouter.launchPayResultActivity(orderId);
                    } else {
                        Toast.makeText(getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void doMockPay() {
        // Makes no SDK call: the mock type counts as paid as soon as the server signs the request.
        Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
        dismiss();
        EventBus.getDefault().post(new FinishPayEvent());
        EcBaseRouter.launchPayResultActivity(orderId);
    }

    private void finishPay() {
        // Created once and reused. A call while it is showing just closes it.
        if (tipDialog == null) tipDialog = new TipDialog(getContext());
        if (tipDialog.isShowing()) tipDialog.dismiss();
        else {
            tipDialog.setTitleText("确定放弃支付?")
                    .setDesc(Html.fromHtml("您的订单在<font color='#C82630'>29</font>分钟内未支付将被取消，请尽快完成支付"))
                    .setConfirmText("确定").setConfirmClickListener(v -> {
                tipDialog.dismiss();
                dismiss();
                EcBaseRouter.launchOrderDetailActivity(orderId);
                EventBus.getDefault().post(new FinishPayEvent());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }).setCancelText("取消").setCancelClickListener(v -> {
                tipDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }).show();
        }
    }

    private TipDialog mCloseDialog;

    private void closePayDialog() {
        // Built once. The confirm listener keeps the pay dialog open, and the cancel listener
        // closes both without posting FinishPayEvent, unlike finishPay.
        if (mCloseDialog == null) {
            mCloseDialog = new TipDialog(getActivity())
                    .hideTitle()
                    .setCancelText("放弃")
                    .setConfirmText("继续付款")
                    .setDesc("是否放弃本次付款？")
                    .setConfirmClickListener(v -> {
                        mCloseDialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    })
                    .setCancelClickListener(v -> {
                        mCloseDialog.dismiss();
                        dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
        }
        // Not shown while the activity is finishing or the prompt is already up, so repeated taps
        // do not stack prompts.
        if (!getActivity().isFinishing() && !mCloseDialog.isShowing()) {
            mCloseDialog.show();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Timber.d("onDetach");
        // Unregisters only when a receiver exists and a context is still available.
        if (mWxReceiver != null && getContext() != null) getContext().unregisterReceiver(mWxReceiver);
    }
}
