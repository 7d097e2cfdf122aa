/*
 * Drives a store appointment screen: it loads the appointment list, sends an SMS verification code
 * and submits a new appointment. Each action posts the loading flag, runs the network call on the
 * IO dispatcher inside viewModelScope, and posts its outcome to private MutableLiveData that the
 * UI reads through read-only LiveData views. Every request clears the loading flag in a finally
 * block, so it drops even when the call throws. The clear methods reset one-shot results once the
 * screen has handled them. The loading flag is shared, so when calls overlap the first one to
 * finish turns it off.
 */
package com.mirero.jade.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mirero.jade.core.network.NetWorkApiManager
import com.mirero.jade.core.network.ServiceType
import com.mirero.jade.http.ext.get
import com.mirero.jade.profile.user.api.StoreAppointmentApi
import com.mirero.jade.profile.user.bean.request.StoreAppointmentCreateRequest
import com.mirero.jade.profile.user.bean.request.StoreAppointmentListRequest
import com.mirero.jade.profile.user.bean.response.StoreAppointmentRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StoreAppointmentViewModel : ViewModel() {

    companion object {
        /**
         * Sent as the actionType field of every verification code request.
         */
        private const val SMS_ACTION_TYPE = 1
    }

    /**
     * Created lazily on first use; the list and submit calls go through this client, built for the
     * customer service type.
     */
    private val customerApi: StoreAppointmentApi by lazy {
        NetWorkApiManager.createService(StoreAppointmentApi::class.java, ServiceType.CUSTOMER)
    }

    /**
     * Same API interface built for the member service type; only the verification code request
     * uses it.
     */
    private val memberApi: StoreAppointmentApi by lazy {
        NetWorkApiManager.createService(StoreAppointmentApi::class.java, ServiceType.MEMBER)
    }

    private val _loadingLiveData = MutableLiveData<Boolean>(false)
    private val _appointmentListLiveData = MutableLiveData<List<StoreAppointmentRecord>>()
    private val _verificationPassedLiveData = MutableLiveData<Boolean>(false)
    private val _verificationMessageLiveData = MutableLiveData<String>()
    /**
     * Null means no send result is waiting, while true or false is a result the screen has not yet
     * handled.
     */
    private val _verificationSendSuccessLiveData = MutableLiveData<Boolean?>()
    /**
     * Starts as false and goes back to false at the start of each submit, so true only appears
     * after a success.
     */
    private val _submitSuccessLiveData = MutableLiveData<Boolean?>(false)
    private val _errorMessageLiveData = MutableLiveData<String>()

    val loadingLiveData: LiveData<Boolean> = _loadingLiveData
    val appointmentListLiveData: LiveData<List<StoreAppointmentRecord>> = _appointmentListLiveData
    val verificationPassedLiveData: LiveData<Boolean> = _verificationPassedLiveData
    val verificationMessageLiveData: LiveData<String> = _verificationMessageLiveData
    val verificationSendSuccessLiveData: LiveData<Boolean?> = _verificationSendSuccessLiveData
    val submitSuccessLiveData: LiveData<Boolean?> = _submitSuccessLiveData
    val errorMessageLiveData: LiveData<String> = _errorMessageLiveData

    /**
     * Only errorCode 0 counts as success. A null result or null data still gives an empty list.
     */
    fun loadAppointments() {
        _loadingLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = customerApi.queryAppointmentList(StoreAppointmentListRequest()).get()
                if (response.errorCode == 0) {
                    _appointmentListLiveData.postValue(
                        response.result?.data
                            .orEmpty()
                    )
                } else {
                    // Any failure replaces an earlier list with an empty one.
                    _appointmentListLiveData.postValue(emptyList())
                    _errorMessageLiveData.postValue(
                        response.errorMsg.orEmpty().ifBlank { "预约列表加载失败" }
                    )
                }
            } catch (e: Exception) {
                _appointmentListLiveData.postValue(emptyList())
                // Uses the fixed text when the exception carries no message.
                _errorMessageLiveData.postValue(e.message ?: "预约列表加载失败")
            } finally {
                _loadingLiveData.postValue(false)
            }
        }
    }

    /**
     * The phone number is sent exactly as given, with no check here.
     */
    fun sendVerificationCode(phone: String) {
        _loadingLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = memberApi.sendVerificationCode(
                    mapOf(
                        "phoneNumber" to phone,
                        "actionType" to SMS_ACTION_TYPE
                    )
                ).get()
                if (response.errorCode == 0) {
                    // This marks verification as passed once the code is sent, not once it is
                    // checked.
                    _verificationPassedLiveData.postValue(true)
                    _verificationSendSuccessLiveData.postValue(true)
                    _verificationMessageLiveData.postValue(
                        response.result?.msg
                            ?: "验证码发送成功"
                    )
                } else {
                    _verificationPassedLiveData.postValue(false)
                    _verificationSendSuccessLiveData.postValue(false)
                    _errorMessageLiveData.postValue(
                        response.errorMsg.orEmpty().ifBlank { "验证码发送失败" }
                    )
                }
            } catch (e: Exception) {
                _verificationPassedLiveData.postValue(false)
                _verificationSendSuccessLiveData.postValue(false)
                _errorMessageLiveData.postValue(e.message ?: "验证码发送失败")
            } finally {
                _loadingLiveData.postValue(false)
            }
        }
    }

    fun submitAppointment(request: StoreAppointmentCreateRequest) {
        _loadingLiveData.postValue(true)
        // Resets the submit flag before the request starts, so an earlier true is not seen again
        // during this submit.
        _submitSuccessLiveData.postValue(false)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = customerApi.submitAppointment(request).get()
                if (response.isSuccess()) {
                    _submitSuccessLiveData.postValue(true)
                    // A successful submit clears the passed flag, so another submit needs a new
                    // code.
                    _verificationPassedLiveData.postValue(false)
                } else {
                    _submitSuccessLiveData.postValue(false)
                    _errorMessageLiveData.postValue(response.message("预约提交失败"))
                }
            } catch (e: Exception) {
                _submitSuccessLiveData.postValue(false)
                _errorMessageLiveData.postValue(e.message ?: "预约提交失败")
            } finally {
                _loadingLiveData.postValue(false)
            }
        }
    }

    fun clearSubmitSuccess() {
        // Cleared to null, which the observer skips; posting false again would call it again without end.
        _submitSuccessLiveData.postValue(null)
    }

    fun clearVerificationMessage() {
        // Cleared to an empty string rather than null, because this LiveData holds a non-null
        // String.
        _verificationMessageLiveData.postValue("")
    }

    fun clearVerificationSendSuccess() {
        _verificationSendSuccessLiveData.postValue(null)
    }

    fun clearErrorMessage() {
        // Cleared to an empty string for the same reason as the verification message.
        _errorMessageLiveData.postValue("")
    }
}
