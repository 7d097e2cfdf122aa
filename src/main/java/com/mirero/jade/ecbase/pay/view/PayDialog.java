/*
 * Bottom-sheet dialog that loads the amount due on an order, lists the server's payment methods
 * and pays with the chosen one. ARouter injects the arguments in onCreate, then onViewCreated runs
 * prePayQuery; a usable response fills in the price and the method rows, and the pay button calls
 * paySign. The signed data goes one of three ways: to Alipay on a worker thread that returns its
 * result through mHandler, to the WeChat app whose result arrives as a broadcast to mWxReceiver,
 * or to the balance, mock or transfer handlers. Success paths dismiss the dialog, post EcBaseEvent
 * 5 and, unless mJustPay is set, open a result page chosen by mResultRouter.
 */
package com.mirero.jade.ecbase.pay.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.mirero.jade.ecbase.databinding.PayDialogBinding;
import com.mirero.jade.ecbase.pay.model.AliPayResult;
import com.mirero.jade.ecbase.pay.model.AliPaySignResponse;
import com.mirero.jade.ecbase.pay.model.PaySignRequest;
import com.mirero.jade.ecbase.pay.model.PayTool;
import com.mirero.jade.ecbase.pay.model.PayType;
import com.mirero.jade.ecbase.pay.model.PrePayResponse;
import com.mirero.jade.ecbase.pay.presenter.PayAPI;
import com.mirero.jade.ecbase.utils.EcBaseEvent;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.service.ecbase.EcBaseRouter;
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog;
import com.mirero.jade.ui.dialog.TipDialog;

import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.wxsdk.WxPayApi;

import timber.log.Timber;

public class PayDialog extends BaseBottomFragmentDialog implements ScreenAutoTracker {
    /**
     * Message.what tag that marks Alipay results posted from the pay thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Order being paid, taken from the "orderId" argument; if it is empty, initData shows the
     * error view and sends no request.
     */
    public String orderId;

    /**
     * Taken from the "shopId" argument, with 0 kept when the key is absent.
     */
    public long shopId = 0;

    /**
     * When true, the close button goes through finishPay, whose confirm action opens the order
     * detail page; when false, it goes through closePayDialog.
     */
    boolean mTypeDialog = false;

    /**
     * Only whether it is empty matters. A non-empty value sends success to
     * "/seller/openShopResult" instead of the order's pay result page, and lets the close button
     * dismiss with no prompt.
     */
    public String mResultRouter;

    /**
     * When true, every success path stops after posting the event and opens no result page, and
     * the close button dismisses with no prompt.
     */
    boolean mJustPay = false;

    PayDialogBinding binding;
    /**
     * Latest quote, stored only after a response that succeeded and carried data.
     */
    PrePayResponse prePayResponse;
    /**
     * Created on first use in initView; holds the selection that requestPay reads.
     */
    PayTypeViewGroup payTypeViewGroup;
    /**
     * Built on first use by closePayDialog and reused on later close taps.
     */
    TipDialog mCloseDialog;
    /**
     * Created and registered in onAttach, and unregistered in onDetach.
     */
    BroadcastReceiver mWxReceiver;

    // 标记是否已经查询过 shopId
    private boolean hasQueriedShopId = false;

    @Override
    public void onStart() {
        super.onStart();
        // Back presses and outside taps cannot close the dialog, so the user can leave only
        // through the close button's logic.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        Log.d(TAG, "创建 onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills orderId, shopId and the flags before onViewCreated reads them in initData.
        ARouter.getInstance().inject(this);
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
        Log.d(TAG, "创建 onCreate");

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Title removal has to happen before the dialog's content view is set, which is why it is
        // done here rather than in onViewCreated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = PayDialogBinding.inflate(getLayoutInflater());
        Log.d(TAG, "创建 onCreateView");

        return binding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Log.d(TAG, "创建 onAttach");

        // Registering at attach time puts the receiver in place before any WeChat payment can
        // start; onDetach removes it.
        registerWxResult();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "暂停");
    }

    /**
     * Code 0 in the broadcast runs the same success steps as an Alipay success. Any other code,
     * including the -1 default when the extra is missing, shows a failure toast and leaves the
     * dialog open so the user can pay again.
     */
    private void registerWxResult() {
        mWxReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Hides the spinner that requestPay showed, whatever the outcome.
                binding.loading.setVisibility(View.INVISIBLE);
                Log.d(TAG, "接收广播onReceive" + intent.getAction());
                int code = intent.getIntExtra("wx_pay_code", -1);
                if (code == 0) {
                    dismiss();
                    EventBus.getDefault().post(EcBaseEvent.getInstance(5));
                    if (mJustPay){
                        return;
                    }
                    // 跳转到支付结果页面
                    if (!StringUtils.isEmpty(mResultRouter)) {
                        //跳转到店铺申请中页面，由于只有卖家调用
                        ARouter.getInstance().build("/seller/openShopResult").navigation();
                    } else {
                        EcBaseRouter.launchPayResultActivity(orderId);
                    }
                } else {
                    intent.getStringExtra("wx_pay_message");
                    ToastUtils.showLong("支付失败请重试");
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();

        // 直接硬编码微信支付广播的 Action 字符串
        String wxPayAction = "com.tencent.mm.opensdk.openapi.WXPayMsg";
        // This is the only action in the filter; the loop below only logs it.
        intentFilter.addAction(wxPayAction);
        Iterator<String> iterator = intentFilter.actionsIterator();
        Log.d(TAG, "注册广播，监听的 Actions: " + iterator);
        Log.d(TAG, "注册广播，监听 Action: " + wxPayAction);
        // 打印出所有监听的 Action
        StringBuilder actionsBuilder = new StringBuilder("注册广播，监听 Actions: ");
        while (iterator.hasNext()) {
            actionsBuilder.append(iterator.next()).append(", ");
        }
        Log.d(TAG, actionsBuilder.toString());

        if (getContext() != null) {
            // RECEIVER_NOT_EXPORTED means only broadcasts sent from inside this app reach the
            // receiver. If the context is null, nothing is registered and WeChat results are never
            // received.
            ContextCompat.registerReceiver(getContext(), mWxReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            Log.d(TAG, "注册广播 RECEIVER_NOT_EXPORTED");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, "创建 onViewCreated");
        // Order of checks: a result route or mJustPay closes at once; otherwise mTypeDialog
        // chooses between the two confirmation prompts.
        binding.imgClose.setOnClickListener(v -> {
            if (!StringUtils.isEmpty(mResultRouter) || mJustPay) {// 不弹取消确认框，直接关闭
                dismiss();
            } else {
                if (mTypeDialog) {
                    finishPay();
                } else {
                    closePayDialog();
                }
            }

        });
        initData();

    }

    /**
     * Starts in the loading state and switches to workView only when the query succeeds and
     * returns data. A network failure, an unsuccessful body or null data each show an error view
     * whose retry calls initData again.
     */
    private void initData() {
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.workView.setVisibility(View.INVISIBLE);
        if (TextUtils.isEmpty(orderId)) {
            binding.emptyView.showError(view -> initData());
            return;
        }
        binding.emptyView.showLoading();
        PayAPI api = RetrofitManager.getInstance().create(PayAPI.class);
        HttpLauncher.execute(api.prePayQuery(orderId, 0), new HttpObserver<BaseBean<PrePayResponse>>() {
            @Override
            public void onSuccess(BaseBean<PrePayResponse> response) {
                if (response.isSuccess() && response.getData() != null) {
                    binding.emptyView.setVisibility(View.INVISIBLE);
                    binding.workView.setVisibility(View.VISIBLE);
                    prePayResponse = response.getData();
                    initView(prePayResponse);
                    return;
                }
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.workView.setVisibility(View.INVISIBLE);
                binding.emptyView.showError(view -> initData());
            }

            @Override
            public void onFailure(Throwable e) {
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.workView.setVisibility(View.INVISIBLE);
                binding.emptyView.showError(view -> initData());
            }
        });
    }

    private void initView(PrePayResponse response) {
        // The total is shown as the server sent it, with no formatting here.
        binding.tvPrice.setText(response.getTotalPrice());

        if (payTypeViewGroup == null) {
            payTypeViewGroup = new PayTypeViewGroup();
        }
        for (PayTool tool : response.getPayMethods()) {
            // WeChat is left out when the WeChat app is not installed, since that payment needs
            // the app to return a result.
            if (tool.getPayMethodId() == PayType.WXPAY.getPayType() && !WxPayApi.isInstallWx(getContext())) {
                continue;
            }
            addPayTypeView(tool.getPayMethodId(), tool.getName());
        }
        payTypeViewGroup.setOnPayTypeChangedListener(this::onPayTypeChanged);
        payTypeViewGroup.init();
        // The pay listener is attached only here, so paying becomes possible only after a quote
        // has loaded.
        binding.btnPay.setOnClickListener(view -> requestPay());
    }

    private void addPayTypeView(int type, String name) {
        // Each row goes into the layout and into payTypeViewGroup, which tracks the selection.
        PayTypeView payTypeView = new PayTypeView(getContext());
        payTypeView.init(type, name);
        binding.vgPayType.addView(payTypeView);
        payTypeViewGroup.addGroup(payTypeView);
    }

    private void onPayTypeChanged(int type) {
        Log.d(TAG, "支付方式变化: " + type);
        updatePayButtonState(type);
    }

    /**
     * Every pay type gets the same label, the enabled state and full opacity.
     */
    private void updatePayButtonState(int type) {
        binding.tvPay.setText("立即支付");
        binding.btnPay.setEnabled(true);
        binding.btnPay.setAlpha(1.0f);
    }

    private void requestPay() {
        // The type is read once at click time and captured by the callback, so changing the
        // selection during the request does not change which handler runs.
        int type = payTypeViewGroup.getPayType();

        PayAPI api = RetrofitManager.getInstance().create(PayAPI.class);
        PaySignRequest request = new PaySignRequest();

        request.setOrderId(orderId);
        request.setPayMethodId(type);
        // The failure callbacks here hide the spinner, as do the Alipay handler and the WeChat
        // receiver; the balance, mock and transfer paths dismiss the dialog instead.
        binding.loading.setVisibility(View.VISIBLE);
        HttpLauncher.execute(api.paySign(request), new HttpObserver<BaseBean<AliPaySignResponse>>() {
            @Override
            public void onSuccess(BaseBean<AliPaySignResponse> response) {
                if (response.isSuccess() && response.getData() != null) {
                    if (type == PayType.ALIPAY.getPayType()) {
                        doAliPay(response);
                    } else if (type == PayType.WXPAY.getPayType()) {
                        doWxPay(response);
                    } else if (type == PayType.MOCK.getPayType()) {
                        doMockPay();
                    } else if (type == PayType.TRANSFER.getPayType()) {
                        doTransferPay();
                    } else if (type == PayType.BALANCE_PAY.getPayType()) {
                        doBalancePay();
                    }

                } else {
                    ToastUtils.showShort(response.getErrorMsg());
                    binding.loading.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onFailure(BaseError e) {
                super.onFailure(e);
                ToastUtils.showShort(e.getMessage());
                binding.loading.setVisibility(View.INVISIBLE);
            }
        });
    }

    // 余额支付
    private void doBalancePay() {
        // Success is based only on the sign call succeeding; unlike the other success paths, no
        // result page is opened.
        ToastUtils.showShort("支付成功");
        dismiss();
        EventBus.getDefault().post(EcBaseEvent.getInstance(5));
    }

    private void doWxPay(BaseBean<AliPaySignResponse> response) {
        // Without a context the call returns early; the result otherwise comes back later as a
        // broadcast to mWxReceiver.
        if (getContext() == null) {
            return;
        }
        String nonceStr = response.getData().getNonceStr();
        String prepayId = response.getData().getPrepayId();
        String timeStamp = response.getData().getTimeStamp();
        String merchantId = response.getData().getMerchantId();
        // The sign comes from getOrderStr and the package string from getExtra; the WeChat call
        // takes them in this argument order.
        String sign = response.getData().getOrderStr();
        String packageStr = response.getData().getExtra();

        WxPayApi.wxPay(getContext(), merchantId, prepayId, nonceStr, timeStamp, sign, packageStr);

    }

    private void doAliPay(BaseBean<AliPaySignResponse> response) {
        // The order string from the sign response is passed to the SDK unchanged.
        String orderInfo = response.getData().getOrderStr();
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                // payV2 blocks until the Alipay flow ends, so it runs on its own thread; true lets
                // the SDK show its own loading UI.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result map is handed to mHandler so the UI is changed on the handler's
                // thread, not on this worker.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void doMockPay() {
        // Reports success with no real payment and then takes the same steps as a confirmed
        // success.
        ToastUtils.showShort("支付成功");
        dismiss();
        EventBus.getDefault().post(EcBaseEvent.getInstance(5));
        if (mJustPay){
            return;
        }
        // 跳转到支付结果页面
        if (!StringUtils.isEmpty(mResultRouter)) {
            ARouter.getInstance().build("/seller/openShopResult").navigation();
        } else {
            EcBaseRouter.launchPayResultActivity(orderId);
        }

    }



    @Override
    public void onResume() {
        super.onResume();

    }

    // 银行转账
    private void doTransferPay() {
        // The dialog closes before the transfer page opens; that page receives the order id.
        dismiss();
        ARouter.getInstance().build("/ecbase/payTransfer")
                .withString("orderId", orderId)//传递订单号
                .navigation();
    }

    /**
     * Prompt used by finishPay, created on first use and reused.
     */
    TipDialog tipDialog;

    // 返回按钮弹窗提示
    private void finishPay() {
        // Calling this while the prompt is showing closes it instead of opening a second one.
        // Confirming closes both dialogs, opens the order detail page and posts event 5.
        if (tipDialog == null) {
            tipDialog = new TipDialog(requireContext());
        }
        if (tipDialog.isShowing()) {
            tipDialog.dismiss();
        } else {
            tipDialog.setTitleText("确定放弃支付?")
                    .setDesc(Html.fromHtml("您的订单在<font color='#C82630'>29</font>分钟内未支付将被取消，请尽快完成支付"))
                    .setConfirmText("确定")
                    .setConfirmClickListener(view -> {
                        tipDialog.dismiss();
                        dismiss();
                        EcBaseRouter.launchOrderDetailActivity(orderId);
                        EventBus.getDefault().post(EcBaseEvent.getInstance(5));
                    })
                    .setCancelText("取消")
                    .setCancelClickListener(view -> tipDialog.dismiss())
                    .show();
        }
    }

    // 关闭按钮弹窗提示
    private void closePayDialog() {
        if (mCloseDialog == null) {
            // requireContext throws if the fragment is not attached, so this is built lazily on
            // the first tap, not in a field initializer. "继续付款" only closes the prompt, while "放弃"
            // also closes the pay dialog.
            mCloseDialog = new TipDialog(requireContext())
                    .hideTitle()
                    .setCancelText("放弃")
                    .setConfirmText("继续付款")
                    .setDesc("是否放弃本次付款？")
                    .setConfirmClickListener(view -> {
                        mCloseDialog.dismiss();
                    })
                    .setCancelClickListener(view -> {
                        mCloseDialog.dismiss();
                        dismiss();
                    });
        }
        // Not shown when the activity is finishing or the prompt is already up, so repeated taps
        // do not stack prompts.
        if (!requireActivity().isFinishing() && !mCloseDialog.isShowing()) {
            mCloseDialog.show();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The spinner is hidden first so that it clears on both success and failure.
                    binding.loading.setVisibility(View.INVISIBLE);
                    @SuppressWarnings("unchecked")
                    AliPayResult aliPayResult = new AliPayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = aliPayResult.getResult();// 同步返回需要验证的信息
                    // Only the status code decides the branch below; resultInfo is not read after
                    // this point.
                    String resultStatus = aliPayResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (getContext() != null) {
                            ToastUtils.showShort("支付成功");
                        }
                        // Runs the same steps as the WeChat success branch: dismiss, post event 5,
                        // then open the result page unless mJustPay is set.
                        dismiss();
                        EventBus.getDefault().post(EcBaseEvent.getInstance(5));
                        if (mJustPay){
                            return;
                        }
                        // 跳转到支付结果页面
                        if (!StringUtils.isEmpty(mResultRouter)) {
                            //跳转到店铺申请中页面，由于只有卖家调用
                            ARouter.getInstance().build("/seller/openShopResult").navigation();
                        } else {
                            EcBaseRouter.launchPayResultActivity(orderId);
                        }

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (getContext() != null) {
                            // After a failure the dialog stays open, so the user can choose a
                            // method and pay again.
                            ToastUtils.showShort("支付失败");
                        }

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onDetach() {
        super.onDetach();
        Timber.d("onDetach");

        // Matches the registration in registerWxResult and is skipped when no receiver was
        // created.
        if (mWxReceiver != null && getContext() != null) {
            getContext().unregisterReceiver(mWxReceiver);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        Log.d(TAG, "PayDialog onDismiss 被调用");
    }

    @Override
    public String getScreenUrl() {
        // An empty string is returned as the screen URL for Sensors Data screen tracking.
        return "";
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        // The "$title" property labels this screen in Sensors Data view events.
        properties.put("$title", "支付对话框");
        return properties;
    }

}
