/*
 * Holds one quiz question as Gson reads it: id, numeric type code, question text and options A to
 * D, each nullable when the JSON omits it.
 */
package com.mirero.jade.profile.quiz.model

import com.google.gson.annotations.SerializedName

data class QuizQuestionResponse(
    @SerializedName("questionId") val questionId: Long?,
    @SerializedName("questionType") val questionType: Int?,
    @SerializedName("questionContent") val questionContent: String?,
    @SerializedName("optionA") val optionA: String?,
    @SerializedName("optionB") val optionB: String?,
    @SerializedName("optionC") val optionC: String?,
    @SerializedName("optionD") val optionD: String?
)
