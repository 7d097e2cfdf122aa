/*
 * Holds the same graded-quiz fields as QuizSubmitResponse, but every field is non-null.
 */
package com.mirero.jade.profile.quiz.model

data class QuizSubmitResult(
    val paperNo: String,
    val score: Int,
    val totalScore: Int,
    val correctCount: Int,
    val questionCount: Int,
    val details: List<QuizAnswerDetail>,
    val vipGranted: Boolean
)
