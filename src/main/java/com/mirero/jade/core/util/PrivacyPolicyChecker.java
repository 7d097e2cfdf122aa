/*
 * Gates privacy-sensitive work on a single MMKV boolean, "app_first_privacy", which reads true
 * until the user agrees and false afterwards, so a missing key counts as not agreed. The two check
 * methods either run the caller's continuation at once or hand it to a caller-supplied dialog
 * callback, which is expected to invoke it on agreement. The SDK initialization path re-reads the
 * flag itself, so whatever stores agreement must write false before the continuation runs.
 * Resetting writes true, which sends every later check back to the dialog.
 */
package com.mirero.jade.core.util;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;
import com.mirero.jade.core.service.PrivacySDKService;

/**
 * 隐私协议检查工具类
 */
public class PrivacyPolicyChecker {

    /**
     * 检查用户是否已同意隐私协议
     * @return true表示已同意，false表示未同意
     */
    public static boolean isPrivacyAgreed() {
        MMKV mmkv = MMKV.defaultMMKV();
        // The default of true makes a fresh install read as not agreed, and the result is the
        // inverse of the stored flag.
        return !mmkv.decodeBool("app_first_privacy", true);
    }

    /**
     * 检查并请求用户同意隐私协议
     * @param context 上下文
     * @param showPrivacyDialogCallback 显示隐私协议弹窗的回调
     * @param onAgreeCallback 用户同意后的回调
     */
    public static void checkAndRequestAgreement(Context context, 
            ShowPrivacyDialogCallback showPrivacyDialogCallback, 
            Runnable onAgreeCallback) {
        if (isPrivacyAgreed()) {
            // 用户已同意隐私协议，直接执行后续操作
            if (onAgreeCallback != null) {
                onAgreeCallback.run();
            }
        } else {
            // 用户未同意隐私协议，显示弹窗
            if (showPrivacyDialogCallback != null) {
                // If there is no dialog callback, nothing runs at all and onAgreeCallback is never
                // invoked.
                showPrivacyDialogCallback.showDialog(onAgreeCallback);
            }
        }
    }

    /**
     * 初始化隐私相关SDK
     * 此方法在用户同意隐私协议后调用
     */
    public static void initializePrivacySensitiveSDKsWithContext() {
        // The flag is re-checked here so this method can be called from anywhere without starting
        // SDKs before agreement.
        if (!isPrivacyAgreed()) {
            // 用户未同意隐私协议，不调用SDK初始化
            Log.i("PrivacyPolicyChecker", "用户未同意隐私政策，跳过SDK初始化");
            return;
        }

        // 通过ARouter获取PrivacySDKService实例并调用初始化方法
        PrivacySDKService privacySDKService = ARouter.getInstance().navigation(PrivacySDKService.class);
        // ARouter yields null when no PrivacySDKService implementation is registered, and that
        // case only logs a warning.
        if (privacySDKService != null) {
            // 调用服务中的初始化方法
            privacySDKService.initializePrivacySensitiveSDKs();
            Log.i("PrivacyPolicyChecker", "隐私相关SDK初始化完成");
        } else {
            Log.w("PrivacyPolicyChecker", "无法获取PrivacySDKService实例");
        }
    }

    /**
     * 检查并请求用户同意隐私协议，同意后初始化隐私敏感SDK
     * @param context 上下文
     * @param showPrivacyDialogCallback 显示隐私协议弹窗的回调
     * @param onAgreeCallback 用户同意后的回调
     */
    public static void checkAndRequestAgreementWithSDKInitialization(Context context,
                                                                     ShowPrivacyDialogCallback showPrivacyDialogCallback,
                                                                     Runnable onAgreeCallback) {
        if (isPrivacyAgreed()) {
            // 用户已同意隐私协议，直接执行后续操作
            if (onAgreeCallback != null) {
                onAgreeCallback.run();
            }

            // 用户已同意，初始化隐私敏感SDK
            initializePrivacySensitiveSDKsWithContext();
        } else {
            // 用户未同意隐私协议，显示弹窗
            if (showPrivacyDialogCallback != null) {
                // The wrapper runs the caller's callback first and then SDK initialization.
                // Because initialization re-reads the flag, the dialog must store agreement
                // (false) before calling this, or initialization is skipped with only a log line.
                showPrivacyDialogCallback.showDialog(() -> {
                    // 用户同意后执行回调
                    if (onAgreeCallback != null) {
                        onAgreeCallback.run();
                    }
                    
                    // 初始化隐私敏感SDK
                    initializePrivacySensitiveSDKsWithContext();
                });
            }
        }
    }

    /**
     * 获取存储的隐私协议标记
     * @return true表示未同意，false表示已同意
     */
    public static boolean getPrivacyAgreementStatus() {
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.decodeBool("app_first_privacy", true);
    }

    /**
     * 重置用户的隐私协议同意状态
     */
    public static void resetPrivacyAgreementStatus() {
        MMKV mmkv = MMKV.defaultMMKV();
        // After this, isPrivacyAgreed returns false and getPrivacyAgreementStatus returns true.
        mmkv.encode("app_first_privacy", true);
    }

    /**
     * 隐私协议弹窗显示回调接口
     */
    public interface ShowPrivacyDialogCallback {
        /**
         * 显示隐私协议弹窗
         * @param onAgreeCallback 用户同意后的回调
         */
        void showDialog(Runnable onAgreeCallback);
    }
}
