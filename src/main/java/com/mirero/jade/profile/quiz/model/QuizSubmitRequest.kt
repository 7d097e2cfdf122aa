/*
 * Sends a paper number with its answers; both fields are non-null.
 */
package com.mirero.jade.profile.quiz.model

import com.google.gson.annotations.SerializedName

data class QuizSubmitRequest(
    @SerializedName("paperNo") val paperNo: String,
    @SerializedName("answers") val answers: List<QuizAnswerRequest>
)
