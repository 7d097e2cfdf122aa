/*
 * Configures the action buttons of a refund-order entry and turns numeric refund codes into
 * display labels. orderButton receives a button code string and a TextView. It sets the view's
 * background and text colour and attaches a click handler. Codes 1, 2 and 5 only navigate. Codes
 * 3, 4, 6, 7 and 8 first open a TipDialog, and only its confirm button sends a RefundOrderApi
 * request through HttpLauncher. When the request succeeds, a RefundRefresh event goes on the
 * default EventBus so that subscribers can reload. The two label functions are pure lookups that
 * return an empty string for any unknown code.
 */
package com.mirero.jade.seller.refundorder.view

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpLauncher
import com.mirero.jade.http.HttpObserver
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.http.error.BaseError
import com.mirero.jade.seller.refundorder.model.RefundOrderBean
import com.mirero.jade.seller.refundorder.model.RefundRefresh
import com.mirero.jade.seller.refundorder.presenter.RefundOrderApi
import com.mirero.jade.service.yrouter.YRouter
import com.mirero.jade.ui.R
import com.mirero.jade.ui.dialog.TipDialog
import org.greenrobot.eventbus.EventBus

/**
 * All members sit in the companion object, so callers use them statically (for example
 * RefundOrderStatusUtils.orderButton(...)) and no instance state is shared between calls.
 */
class RefundOrderStatusUtils {
    companion object {
        /**
         * The click handlers are built here but run later. They capture context, textView and
         * refundOrderBean, so they act on the bean passed at binding time, not on whatever is
         * current when the button is tapped.
         */
        fun orderButton(
            context: Context?,
            btnNo: String,
            textView: TextView,
            refundOrderBean: RefundOrderBean?
        ) {
            // A btnNo outside "1" to "8" matches no branch and leaves textView exactly as it was.
            // If the view is being reused, any background, colour or listener set by an earlier
            // call stays in place.
            when (btnNo) {
                "1" -> {
                    textView.setBackgroundResource(R.drawable.ui_black_stroke_corner_2)
                    // The context!! here throws at binding time when context is null. The dialog
                    // branches then pass context straight into TipDialog, because after this line
                    // the compiler treats the val parameter as non-null inside the lambda.
                    textView.setTextColor(context!!.resources.getColor(R.color.color_65_000000))
                    textView.setOnClickListener {
                        // With a null refundOrderBean the "orderNo" extra is null, and the route
                        // still opens.
                        ARouter.getInstance().build("/seller/shopOrderDetail")
                            .withString("orderNo", refundOrderBean?.orderNo).navigation()
                    }
                }
                "2" -> {
                    textView.setBackgroundResource(R.drawable.ui_bg_c82630_corner_2)
                    textView.setTextColor(context!!.resources.getColor(R.color.color_ffffff))
                    textView.setOnClickListener {
                        // This route receives the refund number ("refundNo") rather than the order
                        // number used by code "1".
                        ARouter.getInstance().build("/seller/refundOrderDetail")
                            .withString("refundNo", refundOrderBean?.refundNo).navigation()
                    }
                }
                "3" -> {
                    textView.setBackgroundResource(R.drawable.ui_black_stroke_corner_2)
                    textView.setTextColor(context!!.resources.getColor(R.color.color_65_000000))
                    textView.setOnClickListener {
                        // A new dialog is created on every tap. Its cancel and confirm callbacks
                        // refer to this local so that each one can dismiss the dialog that created
                        // it.
                        var dialog = TipDialog(context)
                        dialog.setDesc("是否驳回此次退款申请？").setCancelText("取消").setCancelClickListener {
                            dialog.dismiss()
                        }.setConfirmText("确定").setConfirmClickListener {
                            // Code "3" sends the reject request. The request is sent only from the
                            // confirm button, and the dialog stays open until a callback dismisses
                            // it.
                            HttpLauncher.execute(
                                RetrofitManager.getInstance()
                                    .create(RefundOrderApi::class.java).reject(refundOrderBean?.refundNo),
                                object: HttpObserver<BaseBean<Boolean>>() {
                                    // On a network or HTTP failure the error message is shown, the
                                    // dialog closes and no refresh event is posted, so the list
                                    // keeps its old state.
                                    override fun onFailure(error: BaseError) {
                                        ToastUtils.showLong(error.message)
                                        dialog.dismiss()
                                    }

                                    override fun onSuccess(response: BaseBean<Boolean>?) {
                                        // A response counts as successful only when it is non-null
                                        // and isSuccess is true. A null body is handled by the
                                        // else branch, where response?.errorMsg passes null to the
                                        // toast.
                                        if (null != response && response.isSuccess) {
                                            ToastUtils.showLong("操作成功")
                                            // Posting RefundRefresh is the only signal to other
                                            // screens that the refund changed. Subscribers to this
                                            // event reload their data.
                                            EventBus.getDefault().post(RefundRefresh())
                                        } else {
                                            ToastUtils.showLong(response?.errorMsg)
                                        }
                                        // dismiss is called in both branches, so the dialog closes
                                        // whether the server accepted or refused the request.
                                        dialog.dismiss()
                                    }
                                })
                        }.show()
                    }
                }
                "4" -> {
                    textView.setBackgroundResource(R.drawable.ui_bg_c82630_corner_2)
                    // Unlike the other branches, this one uses Color.WHITE and does not touch
                    // context while binding. A null context therefore fails only later, at
                    // context!! when the button is tapped.
                    textView.setTextColor(Color.WHITE)
                    textView.setOnClickListener {
                        var dialog = TipDialog(context!!)
                        // The prompt puts realOrderAmount into the text. If the bean or the amount
                        // is null, the Kotlin string template inserts the literal text "null"
                        // after the ¥ sign.
                        dialog.setTitleText("是否确定同意退款").setDesc("商家同意退款后，款项将于3个" +
                                "工作日内退还到买家账户，本单收入¥${refundOrderBean?.realOrderAmount}").setCancelText("取消").setCancelClickListener {
                            dialog.dismiss()
                        }.setConfirmText("确定").setConfirmClickListener {
                            // Code "4" calls agree. Code "8" also calls agree, but with a
                            // return-and-refund prompt instead of an amount.
                            HttpLauncher.execute(
                                RetrofitManager.getInstance()
                                    .create(RefundOrderApi::class.java).agree(refundOrderBean?.refundNo),
                                object: HttpObserver<BaseBean<Boolean>>() {
                                    override fun onFailure(error: BaseError) {
                                        ToastUtils.showLong(error.message)
                                        dialog.dismiss()
                                    }

                                    override fun onSuccess(response: BaseBean<Boolean>?) {
                                        if (null != response && response.isSuccess) {
                                            ToastUtils.showLong("操作成功")
                                            EventBus.getDefault().post(RefundRefresh())
                                        } else {
                                            ToastUtils.showLong(response?.errorMsg)
                                        }
                                        dialog.dismiss()
                                    }
                                })
                        }.show()
                    }
                }
                "5" -> {
                    textView.setBackgroundResource(R.drawable.ui_black_stroke_corner_2)
                    textView.setTextColor(context!!.resources.getColor(R.color.color_65_000000))
                    textView.setOnClickListener {
                        // The URL is passed to YRouter as it is, with no check. A null bean gives
                        // a null URL.
                        YRouter.getInstance().openUrl(refundOrderBean?.refundAppealViewURL)
                    }
                }
                "6" -> {
                    textView.setBackgroundResource(R.drawable.ui_bg_c82630_corner_2)
                    textView.setTextColor(context!!.resources.getColor(R.color.color_ffffff))
                    textView.setOnClickListener {
                        var dialog = TipDialog(context)
                        // The prompt text is identical to code "4", but confirming here calls
                        // confirmOrder instead of agree, so the two codes end in different server
                        // actions.
                        dialog.setTitleText("是否确定同意退款").setDesc("商家同意退款后，款项将于3个" +
                                "工作日内退还到买家账户，本单收入¥${refundOrderBean?.realOrderAmount}").setCancelText("取消").setCancelClickListener {
                            dialog.dismiss()
                        }.setConfirmText("确定").setConfirmClickListener {
                            HttpLauncher.execute(
                                RetrofitManager.getInstance()
                                    .create(RefundOrderApi::class.java).confirmOrder(refundOrderBean?.refundNo),
                                object: HttpObserver<BaseBean<Boolean>>() {
                                    override fun onFailure(error: BaseError) {
                                        ToastUtils.showLong(error.message)
                                        dialog.dismiss()
                                    }

                                    override fun onSuccess(response: BaseBean<Boolean>?) {
                                        if (null != response && response.isSuccess) {
                                            ToastUtils.showLong("操作成功")
                                            EventBus.getDefault().post(RefundRefresh())
                                        } else {
                                            ToastUtils.showLong(response?.errorMsg)
                                        }
                                        dialog.dismiss()
                                    }
                                })
                        }.show()
                    }
                }
                "7" -> {
                    textView.setBackgroundResource(R.drawable.ui_black_stroke_corner_2)
                    textView.setTextColor(context!!.resources.getColor(R.color.color_65_000000))
                    textView.setOnClickListener {
                        var dialog = TipDialog(context)
                        // Code "7" differs from code "3" only in its prompt text, which asks about
                        // rejecting a return-and-refund request. It calls the same reject endpoint
                        // with the same refundNo.
                        dialog.setDesc("是否驳回此次退货退款申请？").setCancelText("取消").setCancelClickListener {
                            dialog.dismiss()
                        }.setConfirmText("确定").setConfirmClickListener {
                            HttpLauncher.execute(
                                RetrofitManager.getInstance()
                                    .create(RefundOrderApi::class.java).reject(refundOrderBean?.refundNo),
                                object: HttpObserver<BaseBean<Boolean>>() {
                                    override fun onFailure(error: BaseError) {
                                        ToastUtils.showLong(error.message)
                                        dialog.dismiss()
                                    }

                                    override fun onSuccess(response: BaseBean<Boolean>?) {
                                        if (null != response && response.isSuccess) {
                                            ToastUtils.showLong("操作成功")
                                            EventBus.getDefault().post(RefundRefresh())
                                        } else {
                                            ToastUtils.showLong(response?.errorMsg)
                                        }
                                        dialog.dismiss()
                                    }
                                })
                        }.show()
                    }
                }
                "8" -> {
                    textView.setBackgroundResource(R.drawable.ui_bg_c82630_corner_2)
                    textView.setTextColor(context!!.resources.getColor(R.color.color_ffffff))
                    textView.setOnClickListener {
                        var dialog = TipDialog(context)
                        // This prompt says the buyer must return the goods before the money is
                        // refunded, and unlike codes "4" and "6" it shows no amount.
                        dialog.setTitleText("是否确定同意退货退款").setDesc("商家同意退货退款后，买家需将货品" +
                                "退还，待商家确认收货后，款项将与3个工作日内退还到买家账户").setCancelText("取消").setCancelClickListener {
                            dialog.dismiss()
                        }.setConfirmText("确定").setConfirmClickListener {
                            // The agree call and its callbacks match code "4" exactly: toast the
                            // result, post RefundRefresh on success, and dismiss the dialog in
                            // every outcome.
                            HttpLauncher.execute(
                                RetrofitManager.getInstance()
                                    .create(RefundOrderApi::class.java).agree(refundOrderBean?.refundNo),
                                object: HttpObserver<BaseBean<Boolean>>() {
                                    override fun onFailure(error: BaseError) {
                                        ToastUtils.showLong(error.message)
                                        dialog.dismiss()
                                    }

                                    override fun onSuccess(response: BaseBean<Boolean>?) {
                                        if (null != response && response.isSuccess) {
                                            ToastUtils.showLong("操作成功")
                                            EventBus.getDefault().post(RefundRefresh())
                                        } else {
                                            ToastUtils.showLong(response?.errorMsg)
                                        }
                                        dialog.dismiss()
                                    }
                                })
                        }.show()
                    }
                }
            }
        }
        /**
         * Maps the refund type to a label: 1 gives "仅退款" (refund only) and 2 gives "退货退款" (return
         * and refund). Null or any other value gives "", so callers get an empty label and no
         * exception.
         */
        fun getRefundTypeContent(refundType: Int?): String {
            return when (refundType) {
                1 -> {
                    "仅退款"
                }
                2 -> {
                    "退货退款"
                }
                else -> ""
            }
        }

        /**
         * Maps refund status codes 1 to 13 to fixed labels. Codes 1 and 2 are buyer applications,
         * 3 to 8 are refund progress and outcomes, and 9 to 13 are stages of an appeal. For
         * example, 6 returns "退款成功" (refund succeeded). Null, 0 or 14 and above fall through to
         * "".
         */
        fun getRefundStatusContent(refundStatus: Int?): String {
            return when (refundStatus) {
                1 -> {
                    "买家申请退款"
                }
                2 -> {
                    "买家申请退货退款"
                }
                3 -> {
                    "待退款"
                }
                4 -> {
                    "待买家快递退货"
                }
                5 -> {
                    "待商家收货"
                }
                6 -> {
                    "退款成功"
                }
                7 -> {
                    "退款关闭"
                }
                8 -> {
                    "退款已拒绝"
                }
                9 -> {
                    "申诉待处理"
                }
                10 -> {
                    "申诉处理中"
                }
                11 -> {
                    "申诉完成"
                }
                12 -> {
                    "申诉驳回"
                }
                13 -> {
                    "申诉关闭"
                }
                else -> ""
            }
        }
    }
}
