/*
 * Drives the quiz screen. generatePaper moves the phase from LOADING to ANSWERING or ERROR. Answer
 * edits are kept only while ANSWERING. submitPaper sends the non-blank answers and goes through
 * SUBMITTING to RESULT, or back to ANSWERING on failure. The screen observes state through one
 * StateFlow, and one-off events go out through a SharedFlow.
 */
package com.mirero.jade.profile.quiz.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mirero.jade.core.manager.UserManager
import com.mirero.jade.profile.quiz.data.QuizRepository
import com.mirero.jade.service.mmkvutils.UserInfoManager

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class QuizViewModel(private val repository: QuizRepository) : ViewModel() {

    private val _uiState = MutableStateFlow(QuizUiState())
    val uiState: StateFlow<QuizUiState> = _uiState.asStateFlow()

    /**
     * There is no replay, so an effect emitted while nothing collects is lost. The single buffer
     * slot lets tryEmit succeed without suspending when a collector is slow.
     */
    private val _effects = MutableSharedFlow<QuizEffect>(extraBufferCapacity = 1)
    val effects: SharedFlow<QuizEffect> = _effects.asSharedFlow()

    private var loadJob: Job? = null
    private var submitJob: Job? = null

    fun generatePaper() {
        // A load or submit already running makes repeated calls no-ops, so a second tap can't
        // replace state mid-request.
        if (loadJob?.isActive == true || submitJob?.isActive == true) return
        if (!UserManager.getInstance().isLogin()) {
            _effects.tryEmit(QuizEffect.OpenLogin)
            return
        }
        // Replaces the whole state, discarding any earlier paper, answers and result.
        _uiState.value = QuizUiState(phase = QuizPhase.LOADING)
        loadJob = viewModelScope.launch {
            try {
                val paper = repository.generatePaper()
                _uiState.value = QuizUiState(
                    phase = QuizPhase.ANSWERING,
                    paper = paper,
                )
            } catch (e: CancellationException) {
                // Rethrown so that cancellation, such as when the ViewModel is cleared, ends the
                // coroutine instead of showing an error.
                throw e
            } catch (e: Exception) {
                _uiState.value = QuizUiState(
                    phase = QuizPhase.ERROR,
                    errorMessage = e.message,
                )
            }
        }
    }

    fun selectAnswer(questionId: Long, answer: String) {
        updateAnswer(questionId, answer)
    }

    fun updateFillAnswer(questionId: Long, answer: String) {
        updateAnswer(questionId, answer)
    }

    fun submitPaper() {
        val state = _uiState.value
        val paper = state.paper ?: return
        if (state.phase != QuizPhase.ANSWERING) return
        if (submitJob?.isActive == true) return

        // Blank entries are dropped: {1:"A", 2:" "} submits only {1:"A"}. If nothing remains,
        // NoAnswer fires and the phase stays ANSWERING.
        val answers = state.answers.filterValues { it.isNotBlank() }
        if (answers.isEmpty()) {
            _effects.tryEmit(QuizEffect.NoAnswer)
            return
        }

        _uiState.update { it.copy(phase = QuizPhase.SUBMITTING, errorMessage = null) }
        submitJob = viewModelScope.launch {
            try {
                val result = repository.submitPaper(paper.paperNo, answers)
                if (result.vipGranted) {
                    UserInfoManager.saveUserVip(true)
                }
                _uiState.update {
                    it.copy(
                        phase = QuizPhase.RESULT,
                        result = result,
                        errorMessage = null,
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The phase goes back to ANSWERING with the entered answers kept, so the user can
                // retry. The error is sent as an effect, not stored in errorMessage.
                _uiState.update { it.copy(phase = QuizPhase.ANSWERING) }
                _effects.tryEmit(QuizEffect.SubmitFailed(e.message))
            }
        }
    }

    private fun updateAnswer(questionId: Long, answer: String) {
        // Edits are ignored outside ANSWERING, and a new answer for the same id replaces the old
        // one.
        if (_uiState.value.phase != QuizPhase.ANSWERING) return
        _uiState.update { state ->
            state.copy(answers = state.answers + (questionId to answer))
        }
    }
}
