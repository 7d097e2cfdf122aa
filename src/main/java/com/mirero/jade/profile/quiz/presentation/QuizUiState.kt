/*
 * Immutable snapshot of the quiz screen: phase, loaded paper, answers keyed by question id, submit
 * result and error text, plus counts derived from the answers.
 */
package com.mirero.jade.profile.quiz.presentation

import com.mirero.jade.profile.quiz.model.QuizPaper
import com.mirero.jade.profile.quiz.model.QuizSubmitResult

data class QuizUiState(
    val phase: QuizPhase = QuizPhase.LOADING,
    val paper: QuizPaper? = null,
    val answers: Map<Long, String> = emptyMap(),
    val result: QuizSubmitResult? = null,
    val errorMessage: String? = null,
) {
    val answeredCount: Int
        get() = answers.count { it.value.isNotBlank() }

    /**
     * Only non-blank answers count, and with no paper the total is 0. For example, 5 questions
     * with 3 answered gives 2.
     */
    val unansweredCount: Int
        get() = (paper?.questions?.size ?: 0) - answeredCount
}
