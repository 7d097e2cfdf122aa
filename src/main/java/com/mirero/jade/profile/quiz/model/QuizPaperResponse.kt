/*
 * Gson-mapped quiz paper. Every field is nullable, including the nested question list, and stays
 * null when absent from the JSON.
 */
package com.mirero.jade.profile.quiz.model

import com.google.gson.annotations.SerializedName

data class QuizPaperResponse(
    @SerializedName("paperNo")
    val paperNo: String?,
    @SerializedName("questionCount")
    val questionCount: Int?,
    @SerializedName("totalScore")
    val totalScore: Int?,
    @SerializedName("questions")
    val questions: List<QuizQuestionResponse>?
)
