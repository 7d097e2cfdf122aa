/*
 * Runs a withdrawal as a chain of two network calls: it fetches a public key, encrypts the
 * plain-text password with it through RSAUtils, then posts the encrypted password and the amount.
 * Each response passes through ResponseFunctions.parseResponse, so a nonzero error code ends the
 * chain with an error that carries the server's message.
 */
package com.mirero.jade.profile.repository;

import com.mirero.jade.core.network.NetWorkApiManager;
import com.mirero.jade.core.network.ServiceType;
import com.mirero.jade.core.util.RSAUtils;
import com.mirero.jade.profile.user.api.MineApi;
import com.mirero.jade.profile.user.bean.request.WithdrawRequest;

import io.reactivex.Observable;

import timber.log.Timber;

/**
 * 个人中心相关仓库类
 */
public class MineRepository {
    /**
     * Holds the simple name of the runtime class, so a subclass reports its own name.
     */
    protected String TAG = this.getClass().getSimpleName();

    /**
     * 执行提现操作
     * 1. 获取公钥
     * 2. 使用公钥加密密码
     * 3. 发送提现请求
     * 
     * @param password 用户输入的明文密码
     * @param amount 提现金额
     * @return 提现操作的结果
     */
    public Observable<Boolean> executeWithdraw(String password, double amount) {
        // The key request goes to the TRADE service and the withdraw request to the CUSTOMER
        // service; the withdraw request starts only after a key has been emitted.
        return getAccountPasswordKey()
            .flatMap(publicKey -> {
                try {
                    // 使用公钥加密密码
                    String encryptedPassword = RSAUtils.encryptWithPublicKey(password, publicKey);
                    Timber.d("公钥: %s", publicKey);
                    
                    // 发送提现请求
                    return postWithdraw(encryptedPassword, amount);
                } catch (Exception e) {
                    Timber.e("加密失败: %s", e.getMessage());
                    // An encryption failure becomes an error Observable whose message is the
                    // cause's message with a prefix, and no withdraw request is sent.
                    return Observable.error(new RuntimeException("加密失败: " + e.getMessage()));
                }
            });
    }

    /**
     * 获取用于加密的公钥
     * @return 公钥字符串
     */
    private Observable<String> getAccountPasswordKey() {
        return NetWorkApiManager.createService(MineApi.class, ServiceType.TRADE)
                .getAccountPasswordKey()
                .map(ResponseFunctions.parseResponse());
    }

    /**
     * 发送提现请求
     * @param encryptedPassword 加密后的密码
     * @param amount 提现金额
     * @return 提现操作的结果
     */
    private Observable<Boolean> postWithdraw(String encryptedPassword, double amount) {
        WithdrawRequest request = new WithdrawRequest();
        request.setPassword(encryptedPassword);
        request.setBalance(amount);
        
        return NetWorkApiManager.createService(MineApi.class, ServiceType.CUSTOMER)
                .postAccountWithdraw(request)
                .map(ResponseFunctions.parseResponse());
    }
}
