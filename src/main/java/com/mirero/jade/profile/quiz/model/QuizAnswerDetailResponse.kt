/*
 * Gson-mapped form of a graded answer. Every field is nullable, so a key missing from the JSON
 * leaves that field null.
 */
package com.mirero.jade.profile.quiz.model

import com.google.gson.annotations.SerializedName

data class QuizAnswerDetailResponse(
    @SerializedName("questionId")
    val questionId: Long?,
    @SerializedName("questionType")
    val questionType: Int?,
    @SerializedName("userAnswer")
    val userAnswer: String?,
    @SerializedName("correctAnswer")
    val correctAnswer: String?,
    @SerializedName("isCorrect")
    val isCorrect: Boolean?
)
