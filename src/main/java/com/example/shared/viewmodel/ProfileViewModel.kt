/*
 * Holds the profile screen's state in StateFlows and fills it by calling the repository inside
 * viewModelScope. Each fetch sets a loading flag, awaits a Result, then copies the previous state
 * with either the data or an error message. A boolean guard per fetch drops calls made while one
 * is already running, and the guard is cleared in finally. Retry and refresh just rerun the
 * matching fetch, and the observe methods pass every state emission to a plain callback.
 */
package com.example.shared.viewmodel

import com.example.shared.dto.result.NetworkResult
import com.example.shared.repository.ProfileRepository
import com.example.shared.response.NoticeBoardResponse
import com.example.shared.response.profile.MemberInfo
import com.example.shared.utils.Logger
import com.hoc081098.kmp.viewmodel.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ProfileViewModel(
    private val profileRepository: ProfileRepository
) : ViewModel() {
    /**
     * Only this class writes the mutable flow; uiState exposes it read-only.
     */
    private val _uiState = MutableStateFlow(ProfileUiState())
    val uiState: StateFlow<ProfileUiState> = _uiState.asStateFlow()

    // 用户信息状态流
    private val _memberInfo = MutableStateFlow<NetworkResult<MemberInfo>>(NetworkResult.Loading)
    val memberInfo: StateFlow<NetworkResult<MemberInfo>> = _memberInfo.asStateFlow()

    // 让 ViewModel 主动观察状态变化
    fun observeUiState(callback: (ProfileUiState) -> Unit) {
        // Each call starts a new collector that lives until viewModelScope is cancelled, so two
        // calls deliver every state to both callbacks; StateFlow hands over the current value
        // first.
        viewModelScope.launch {
            uiState.collect {
                callback(it)
            }
        }
    }

    // 重复请求保护标志
    private var isFetching = false

    /**
     * 获取用户信息
     * 通过 repository 获取最新用户信息
     */
    fun fetchMemberInfo() {
        // The flag is checked and set before launch, so a second call while the coroutine is
        // pending or running returns without a request.
        if (isFetching) {
            Logger.d("ProfileViewModel", "请求已在进行中，跳过")
            return
        }

        Logger.d("ProfileViewModel", "开始获取用户信息")
        isFetching = true

        viewModelScope.launch {
            try {
                // copy keeps the previous memberInfo while loading, so the last good data stays in
                // state during a refresh.
                _uiState.value = _uiState.value.copy(isLoading = true, errorMessage = null)

                try {
                    val result = profileRepository.getMemberInfo()

                    if (result.isSuccess) {
                        val memberInfo = result.getOrNull()
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            memberInfo = memberInfo,
                            errorMessage = null
                        )
                        Logger.d("ProfileViewModel", "用户信息获取成功: ${memberInfo?.nickName}")
                    } else {
                        // A failed Result carries its exception; a null message falls back to the
                        // default text.
                        val error = result.exceptionOrNull()?.message ?: "获取用户信息失败"
                        // memberInfo is not cleared here, so old data and the error message can be
                        // present together.
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            errorMessage = error
                        )
                        Logger.e("ProfileViewModel", "用户信息获取失败: $error")
                    }
                } catch (e: Exception) {
                    // This handles exceptions thrown by getMemberInfo itself rather than returned
                    // inside the Result.
                    Logger.e("ProfileViewModel", "获取用户信息异常", e)
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        errorMessage = e.message ?: "未知错误"
                    )
                }
            } finally {
                // The guard is reset on success, failure and exception alike, so later fetches are
                // not blocked.
                isFetching = false
            }
        }
    }

    // 重试获取用户信息
    fun retryFetch() {
        // This goes through the same guard, so a retry during a running fetch is skipped.
        fetchMemberInfo()
    }

    // 公告相关状态
    private val _noticeState = MutableStateFlow(NoticeUiState())
    val noticeState: StateFlow<NoticeUiState> = _noticeState.asStateFlow()

    // 让 ViewModel 主动观察公告状态变化
    fun observeNoticeState(callback: (NoticeUiState) -> Unit) {
        viewModelScope.launch {
            noticeState.collect {
                callback(it)
            }
        }
    }

    // 公告请求保护标志
    private var isFetchingNotice = false

    /**
     * 获取公告内容
     */
    fun fetchNoticeContent() {
        // This uses its own flag, so a notice fetch and a member fetch can run at the same time.
        if (isFetchingNotice) {
            Logger.d("ProfileViewModel", "公告请求已在进行中，跳过")
            return
        }

        Logger.d("ProfileViewModel", "开始获取公告内容")
        isFetchingNotice = true

        viewModelScope.launch {
            try {
                _noticeState.value = _noticeState.value.copy(
                    isLoading = true,
                    errorMessage = null
                )

                try {
                    Logger.d("ProfileViewModel", "调用 repository 获取公告详情")
                    val result = profileRepository.getNoticeDetail()
                    Logger.d("ProfileViewModel", "repository 返回结果: ${result::class.simpleName}")

                    if (result.isSuccess) {
                        val noticeData: NoticeBoardResponse? = result.getOrNull()
                        Logger.d("ProfileViewModel", "获取到公告内容: ${noticeData?.content}")
                        // noticeInfo takes whatever getOrNull returns on success.
                        _noticeState.value = _noticeState.value.copy(
                            isLoading = false,
                            noticeInfo = noticeData,
                            errorMessage = null
                        )
                        // take(50) limits the log to the first 50 characters; for example,
                        // 120-character content logs 50 characters followed by "...".
                        Logger.d("ProfileViewModel", "公告获取成功: ${noticeData?.content?.take(50)}...")
                    } else {
                        val error = result.exceptionOrNull()?.message ?: "获取公告失败"
                        _noticeState.value = _noticeState.value.copy(
                            isLoading = false,
                            errorMessage = error
                        )
                        Logger.e("ProfileViewModel", "公告获取失败: $error")
                    }
                } catch (e: Exception) {
                    Logger.e("ProfileViewModel", "获取公告异常", e)
                    _noticeState.value = _noticeState.value.copy(
                        isLoading = false,
                        errorMessage = e.message ?: "未知错误"
                    )
                }
            } finally {
                // Cleared in every outcome, as in fetchMemberInfo.
                isFetchingNotice = false
            }
        }
    }

    /**
     * 重试获取公告
     */
    fun retryFetchNotice() {
        fetchNoticeContent()
    }

    /**
     * 刷新公告
     */
    fun refreshNotice() {
        // Same as retryFetchNotice, and skipped if a notice fetch is already running.
        fetchNoticeContent()
    }
}
