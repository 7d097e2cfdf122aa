/*
 * Drives an SMS-code login screen: it sends a verification code, then logs in with that code,
 * through a LoginRepository that returns Kotlin Result values. Each operation keeps its own
 * StateFlow of UI state, which callers either collect directly or receive through observer
 * callbacks. A request runs in viewModelScope and moves its state through loading, then success or
 * error. A boolean flag per operation rejects new calls while one of that kind is still in flight.
 */
package com.example.shared.viewmodel

import com.example.shared.repository.LoginRepository
import com.example.shared.repository.impl.LoginRepositoryImpl
import com.example.shared.utils.Logger
import com.hoc081098.kmp.viewmodel.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 登录页面 ViewModel
 * 负责管理登录页面的状态和业务逻辑
 */
class LoginViewModel(
    private val loginRepository: LoginRepository = LoginRepositoryImpl(),
) : ViewModel() {
    // 发送验证码状态
    private val _sendSmsState = MutableStateFlow(SendSmsUiState())
    /**
     * Read-only view of the private mutable flow, so only this ViewModel can change the state.
     */
    val sendSmsState: StateFlow<SendSmsUiState> = _sendSmsState.asStateFlow()

    // 登录状态
    private val _loginState = MutableStateFlow(LoginUiState())
    val loginState: StateFlow<LoginUiState> = _loginState.asStateFlow()

    // 用于防止重复请求的标志位
    private var isSendingSms = false
    private var isLoggingIn = false

    /**
     * 观察发送验证码状态的回调函数
     */
    fun observeSendSmsState(callback: (SendSmsUiState) -> Unit) {
        // Each call starts a new collector that lives until viewModelScope is cancelled, so
        // calling this twice delivers every state to both callbacks. StateFlow hands the current
        // value to the callback at once.
        viewModelScope.launch {
            sendSmsState.collect { state ->
                callback(state)
            }
        }
    }

    /**
     * 观察登录状态的回调函数
     */
    fun observeLoginState(callback: (LoginUiState) -> Unit) {
        viewModelScope.launch {
            loginState.collect { state ->
                callback(state)
            }
        }
    }

    /**
     * 发送验证码
     * @param phoneNumber 手机号码
     * @param actionType 动作类型
     */
    fun sendVerificationCode(
        phoneNumber: String,
        actionType: Int = 1,
    ) {
        // 防止重复请求
        if (isSendingSms) {
            Logger.d("LoginViewModel", "验证码发送请求已在进行中，跳过")
            // Duplicate calls are dropped without any state change, so the UI sees only the state
            // of the request already running.
            return
        }

        Logger.d("LoginViewModel", "开始发送验证码到: $phoneNumber")
        // The flag is set synchronously, before the coroutine starts. A second call on the same
        // thread is therefore rejected even if the first coroutine has not yet run.
        isSendingSms = true

        viewModelScope.launch {
            // copy keeps any earlier smsResponse while clearing the old error. A retry therefore
            // shows loading alongside the previous success data.
            _sendSmsState.value = _sendSmsState.value.copy(isLoading = true, errorMessage = null)
            try {
                Logger.d("LoginViewModel", "调用 repository 发送验证码")
                val result = loginRepository.sendSmsVerificationCode(phoneNumber, actionType)
                Logger.d("LoginViewModel", "repository 返回结果: ${result::class.simpleName}")

                // A Result is either success or failure, so exactly one branch runs.
                when {
                    result.isSuccess -> {
                        val response = result.getOrNull()
                        Logger.d("LoginViewModel", "验证码发送成功: ${response?.result?.msg}")
                        _sendSmsState.value =
                            _sendSmsState.value.copy(
                                isLoading = false,
                                errorMessage = null,
                                smsResponse = response,
                            )
                        Logger.d(
                            "LoginViewModel",
                            "验证码发送成功: ${response?.result?.msg}",
                        )
                    }

                    result.isFailure -> {
                        val error = result.exceptionOrNull()
                        // Falls back to a fixed message when the failure's exception has no
                        // message.
                        val errorMessage = error?.message ?: "发送验证码失败"
                        _sendSmsState.value =
                            _sendSmsState.value.copy(
                                isLoading = false,
                                errorMessage = errorMessage,
                            )
                        Logger.e("LoginViewModel", "验证码发送失败: $errorMessage")
                    }
                }
            } catch (e: Exception) {
                // Handles exceptions thrown by the repository call itself rather than returned as
                // Result.failure. The state still ends with isLoading false.
                Logger.e("LoginViewModel", "发送验证码异常", e)
                _sendSmsState.value =
                    _sendSmsState.value.copy(
                        isLoading = false,
                        errorMessage = e.message ?: "未知错误",
                    )
            } finally {
                // Runs on success, failure, exception and cancellation, so the guard cannot stay
                // stuck and block later sends.
                isSendingSms = false
            }
        }
    }

    /**
     * 验证码登录
     * @param phoneNumber 手机号码
     * @param verificationCode 验证码
     */
    fun loginWithVerificationCode(
        phoneNumber: String,
        verificationCode: String,
    ) {
        // 防止重复请求
        if (isLoggingIn) {
            Logger.d("LoginViewModel", "登录请求已在进行中，跳过")
            return
        }

        Logger.d("LoginViewModel", "开始验证码登录: $phoneNumber")
        isLoggingIn = true

        viewModelScope.launch {
            // Same pattern as the send flow: loading is set and the old error cleared, while a
            // previous response is kept.
            _loginState.value = _loginState.value.copy(isLoading = true, error = null)
            try {
                Logger.d("LoginViewModel", "调用 repository 验证码登录")
                val result = loginRepository.loginWithPhoneCode(phoneNumber, verificationCode)
                Logger.d("LoginViewModel", "repository 返回结果: ${result::class.simpleName}")

                when {
                    result.isSuccess -> {
                        val response = result.getOrNull()
                        Logger.d("LoginViewModel", "登录成功: ${response?.result?.nickName}")
                        _loginState.value =
                            _loginState.value.copy(
                                isLoading = false,
                                error = null,
                                response = response,
                            )
                        Logger.d(
                            "LoginViewModel",
                            "登录成功: ${response?.result?.nickName}",
                        )
                    }

                    result.isFailure -> {
                        val error = result.exceptionOrNull()
                        // Falls back to a fixed message when the failure's exception has no
                        // message.
                        val errorMessage = error?.message ?: "登录失败"
                        _loginState.value =
                            _loginState.value.copy(
                                isLoading = false,
                                error = errorMessage,
                            )
                        Logger.e("LoginViewModel", "登录失败: $errorMessage")
                    }
                }
            } catch (e: Exception) {
                Logger.e("LoginViewModel", "登录异常", e)
                _loginState.value =
                    _loginState.value.copy(
                        isLoading = false,
                        error = e.message ?: "未知错误",
                    )
            } finally {
                // Clears the login guard on every exit path, cancellation included.
                isLoggingIn = false
            }
        }
    }

    /**
     * 重试发送验证码
     */
    fun retrySendSms(
        phoneNumber: String,
        actionType: Int = 1,
    ) {
        // Delegates to the normal send, so the same guard applies: a retry made while a send is
        // running is skipped.
        sendVerificationCode(phoneNumber, actionType)
    }

    /**
     * 重试登录
     */
    fun retryLogin(
        phoneNumber: String,
        verificationCode: String,
    ) {
        // Delegates to the normal login, so a retry during an active login is ignored by the
        // isLoggingIn guard.
        loginWithVerificationCode(phoneNumber, verificationCode)
    }
}
