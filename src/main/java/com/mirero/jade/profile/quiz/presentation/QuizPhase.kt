/*
 * Five quiz phases, declared in the order LOADING, ANSWERING, SUBMITTING, RESULT, ERROR, which
 * their ordinals follow.
 */
package com.mirero.jade.profile.quiz.presentation

enum class QuizPhase {
    LOADING,
    ANSWERING,
    SUBMITTING,
    RESULT,
    ERROR
}
