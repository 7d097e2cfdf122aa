/*
 * Drives the payment-password screens: requesting an SMS code, setting a password, resetting one
 * with an encrypted password, and loading the personal account. Each request method builds a
 * single call through NetWorkApiManager and binds it to disposables. On failure it logs the error
 * and posts the message to the inherited errorLiveData. Results travel through separate LiveData
 * fields, except that passWordSet only logs. Resetting is a two-step chain: getPasswordKey fetches
 * a public key, encrypts the plain password with RSAUtils, and only then calls updatePassWordSet
 * with the ciphertext.
 */
package com.mirero.jade.profile.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mirero.jade.core.network.BaseObserver;
import com.mirero.jade.core.network.NetWorkApiManager;
import com.mirero.jade.core.network.ServiceType;
import com.mirero.jade.core.network.YztBaseResponse;
import com.mirero.jade.core.util.KLog;
import com.mirero.jade.core.util.RSAUtils;
import com.mirero.jade.core.viewmodel.BaseViewModel;
import com.mirero.jade.profile.user.api.MineApi;
import com.mirero.jade.profile.user.api.PayPassWordApi;
import com.mirero.jade.profile.user.bean.response.PersonalAccountResponse;
import com.mirero.jade.profile.user.bean.response.SmsMessageResponse;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class PayPassWordViewModel extends BaseViewModel {
    /**
     * Holds the latest SMS result; sendSms posts only results that are not null.
     */
    private final MutableLiveData<SmsMessageResponse> smsMessageResponseMutableLiveData = new MutableLiveData<>();

    public LiveData<SmsMessageResponse> getSmsMessageResponseLiveData() {
        return smsMessageResponseMutableLiveData;
    }


    /***
     * 获取验证码
     * @param phoneNumber 手机号
     */
    public void sendSms(String phoneNumber) {
        // The request fields are built as a map, and actionType is fixed at 1 for every call.
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNumber", phoneNumber);
        map.put("actionType", 1);
        // The code request goes to the MEMBER service, while the password set and reset calls go
        // to TRADE.
        NetWorkApiManager.createService(PayPassWordApi.class, ServiceType.MEMBER)
                .sendSMS(map)
                .compose(NetWorkApiManager.bindLifecycle(disposables))
                .subscribe(new BaseObserver<YztBaseResponse<SmsMessageResponse>>() {

                    @Override
                    public void onSuccess(YztBaseResponse<SmsMessageResponse> smsMessageResponse) {
                        // A response without a result is dropped with no feedback: nothing is
                        // posted to either LiveData.
                        if (smsMessageResponse.getResult() != null) {
                            Timber.tag(TAG).d("获取验证码 成功%s", smsMessageResponse.getResult().getMsg());
                            smsMessageResponseMutableLiveData.postValue(smsMessageResponse.getResult());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        KLog.e(TAG, "请求接口报错：" + e.getMessage());
                        errorLiveData.postValue(e.getMessage());
                    }

                });
    }

    //设置支付密码
    public void passWordSet(String passWord, String code) {
        // The password is sent exactly as passed in; unlike the reset chain, this method does not
        // encrypt it.
        Map<String, Object> map = new HashMap<>();
        map.put("password", passWord);
        map.put("validCode", code);
        NetWorkApiManager.createService(PayPassWordApi.class, ServiceType.TRADE)
                .payPasswordSet(map)
                .compose(NetWorkApiManager.bindLifecycle(disposables))
                .subscribe(new BaseObserver<YztBaseResponse<Boolean>>() {
                    @Override
                    public void onSuccess(YztBaseResponse<Boolean> response) {
                        // Success is only logged and no LiveData changes, so observers of this
                        // view model never see the outcome.
                        Timber.tag(TAG).d("成功" + response.getResult());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        KLog.e(TAG, "请求接口报错：" + e.getMessage());
                        errorLiveData.postValue(e.getMessage());
                    }

                });
    }

    /**
     * Receives the server's Boolean reset result; null results are never posted.
     */
    private final MutableLiveData<Boolean> updatePassWordMutableLiveData = new MutableLiveData<>();

    public LiveData<Boolean> getUpdatePassWordLiveData() {
        return updatePassWordMutableLiveData;
    }

    //重置支付密码
    public void updatePassWordSet(String passWord, String code) {
        // When this method is reached from getPasswordKey, passWord is already the RSA-encrypted
        // form.
        Map<String, Object> map = new HashMap<>();
        map.put("password", passWord);
        map.put("validCode", code);
        NetWorkApiManager.createService(PayPassWordApi.class, ServiceType.TRADE)
                .payPasswordReSet(map)
                .compose(NetWorkApiManager.bindLifecycle(disposables))
                .subscribe(new BaseObserver<YztBaseResponse<Boolean>>() {

                    @Override
                    public void onSuccess(YztBaseResponse<Boolean> response) {
                        // A null result is neither logged nor posted, so observers see no change.
                        if (response.getResult() != null) {
                            Timber.tag(TAG).d("成功%s", response.getResult());

                            updatePassWordMutableLiveData.postValue(response.getResult());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        KLog.e(TAG, "请求接口报错：" + e.getMessage());
                        errorLiveData.postValue(e.getMessage());
                    }
                });
    }

    /**
     * The plain password and SMS code are captured by the callback and used only once the key has
     * arrived.
     */
    public void getPasswordKey(String passWord, String code) {
        NetWorkApiManager.createService(MineApi.class, ServiceType.TRADE)
                .getAccountPasswordKey()
                .compose(NetWorkApiManager.bindLifecycle(disposables))
                .subscribe(new BaseObserver<YztBaseResponse<String>>() {

                    @Override
                    public void onSuccess(YztBaseResponse<String> response) {
                        String encryptedPassWord = "";
                        try {
                            // The server result serves as the public key. If encryption throws,
                            // the reset request is never sent and the exception message goes to
                            // errorLiveData instead.
                            encryptedPassWord = RSAUtils.encryptWithPublicKey(passWord, response.getResult());
                            Timber.d("公钥: %s", response.getResult());
                            // Starting the reset from inside onSuccess guarantees that no reset
                            // request is sent before the key is known.
                            updatePassWordSet(encryptedPassWord, code);
                        } catch (Exception e) {
                            KLog.e(TAG, "请求接口报错：" + e.getMessage());
                            errorLiveData.postValue(e.getMessage());
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        KLog.e(TAG, "请求接口报错：" + e.getMessage());
                        errorLiveData.postValue(e.getMessage());
                    }
                });
    }

    //个人账户信息
    private final MutableLiveData<PersonalAccountResponse> personalAccountLiveData = new MutableLiveData<>();

    public LiveData<PersonalAccountResponse> getPersonalAccountLiveData() {
        return personalAccountLiveData;
    }


    public void queryAccountPersonal() {
        NetWorkApiManager.createService(MineApi.class, ServiceType.TRADE)
                .queryAccountPersonal()
                .compose(NetWorkApiManager.bindLifecycle(disposables))
                .subscribe(new BaseObserver<YztBaseResponse<PersonalAccountResponse>>() {
                    @Override
                    public void onSuccess(YztBaseResponse<PersonalAccountResponse> response) {
                        // The result is posted as received, including null when the response
                        // carries no result.
                        personalAccountLiveData.postValue(response.getResult());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        KLog.e(TAG, "请求接口报错：" + e.getMessage());
                        errorLiveData.postValue(e.getMessage());
                    }
                });
    }


}
