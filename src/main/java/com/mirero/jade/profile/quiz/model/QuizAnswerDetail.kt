/*
 * Holds one graded answer. Either answer text may be null, but correctness may not.
 */
package com.mirero.jade.profile.quiz.model

data class QuizAnswerDetail(
    val questionId: Long,
    val questionType: Int,
    val userAnswer: String?,
    val correctAnswer: String?,
    val isCorrect: Boolean
)
