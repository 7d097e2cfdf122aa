/*
 * One result line: a question, the user's and the correct answer (either may be null), and whether
 * they matched.
 */
package com.mirero.jade.profile.quiz.presentation

import com.mirero.jade.profile.quiz.model.QuizQuestion

data class QuizResultRow(
    val question: QuizQuestion,
    val userAnswer: String?,
    val correctAnswer: String?,
    val isCorrect: Boolean,
)
