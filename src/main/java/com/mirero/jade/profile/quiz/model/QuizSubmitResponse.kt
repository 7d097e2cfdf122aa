/*
 * Holds a graded quiz as Gson reads it: paper number, score and total score, correct and question
 * counts, per-answer details and a VIP-granted flag, all nullable.
 */
package com.mirero.jade.profile.quiz.model

import com.google.gson.annotations.SerializedName

data class QuizSubmitResponse(
    @SerializedName("paperNo") val paperNo: String?,
    @SerializedName("score") val score: Int?,
    @SerializedName("totalScore") val totalScore: Int?,
    @SerializedName("correctCount") val correctCount: Int?,
    @SerializedName("questionCount") val questionCount: Int?,
    @SerializedName("details") val details: List<QuizAnswerDetailResponse>?,
    @SerializedName("vipGranted") val vipGranted: Boolean?
)
