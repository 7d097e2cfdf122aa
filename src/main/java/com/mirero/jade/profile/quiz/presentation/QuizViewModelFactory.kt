/*
 * Supplies ViewModelProvider with QuizViewModel instances, each built on the repository passed in
 * or, by default, a new QuizRepository.
 */
package com.mirero.jade.profile.quiz.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.mirero.jade.profile.quiz.data.QuizRepository

class QuizViewModelFactory(
    private val repository: QuizRepository = QuizRepository()
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class that QuizViewModel can be assigned to is accepted; any other class
        // reaches the exception below.
        if (modelClass.isAssignableFrom(QuizViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return QuizViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
