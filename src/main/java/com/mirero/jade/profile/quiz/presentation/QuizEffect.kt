/*
 * Sealed set of three cases; only SubmitFailed carries a message, which may be null.
 */
package com.mirero.jade.profile.quiz.presentation

sealed interface QuizEffect {
    data object OpenLogin : QuizEffect
    data object NoAnswer : QuizEffect
    data class SubmitFailed(val message: String?) : QuizEffect
}
