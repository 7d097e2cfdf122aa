package com.example.shared.viewmodel

import com.example.shared.response.NoticeBoardResponse

/**
 * 首页公告状态
 */
data class NoticeUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val noticeInfo: NoticeBoardResponse? = null
)
