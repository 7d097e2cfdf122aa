/*
 * Quiz question with a required id, type and content. Each of the four option texts may be null.
 */
package com.mirero.jade.profile.quiz.model

data class QuizQuestion(
    val questionId: Long,
    val questionType: Int,
    val questionContent: String,
    val optionA: String?,
    val optionB: String?,
    val optionC: String?,
    val optionD: String?
)
