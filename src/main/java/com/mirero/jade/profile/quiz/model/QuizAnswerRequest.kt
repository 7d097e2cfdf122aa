/*
 * Gson-serialized request that pairs a question id with non-null answer text.
 */
package com.mirero.jade.profile.quiz.model

import com.google.gson.annotations.SerializedName

data class QuizAnswerRequest(
    @SerializedName("questionId")
    val questionId: Long,
    @SerializedName("answer")
    val answer: String
)
