/*
 * Summary figures for a finished quiz: score, total, comment, VIP flag and correct count.
 */
package com.mirero.jade.profile.quiz.presentation

data class QuizResultHeader(
    val score: Int,
    val totalScore: Int,
    val scoreComment: String,
    val vipGranted: Boolean,
    val correctCount: Int,
    val questionCount: Int,
)
