package com.example.shared.repository

import com.example.shared.response.NoticeBoardResponse
import com.example.shared.response.profile.MemberInfo

/**
 * 个人中心数据仓库
 */
interface ProfileRepository {
    suspend fun getMemberInfo(): Result<MemberInfo>

    suspend fun getNoticeDetail(): Result<NoticeBoardResponse>
}
