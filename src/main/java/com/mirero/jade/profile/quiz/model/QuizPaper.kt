/*
 * Quiz paper whose number, question count, total score and questions are all non-null.
 */
package com.mirero.jade.profile.quiz.model

data class QuizPaper(
    val paperNo: String,
    val questionCount: Int,
    val totalScore: Int,
    val questions: List<QuizQuestion>
)
