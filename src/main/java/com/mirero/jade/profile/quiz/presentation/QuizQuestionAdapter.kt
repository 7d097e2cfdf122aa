/*
 * Shows a list of quiz questions. A question of type 2 is a fill-in text box, and any other type
 * shows up to four single-choice options, A to D. The adapter keeps its own map from questionId to
 * answer, and binding reads it, so a recycled row shows that question's stored answer. Each text
 * edit and each option tap goes through updateAnswer, which writes the map and then calls
 * onAnswerChanged. Each bind attaches a TextWatcher or click listeners, and these are removed
 * again on rebind and on recycle, so a reused holder never writes to an earlier question's id.
 */
package com.mirero.jade.profile.quiz.presentation

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirero.jade.profile.R
import com.mirero.jade.profile.databinding.ProfileItemQuizQuestionBinding
import com.mirero.jade.profile.quiz.model.QuizQuestion

class QuizQuestionAdapter(
    private val questions: List<QuizQuestion>,
    private val onAnswerChanged: (Long, String) -> Unit
) : RecyclerView.Adapter<QuizQuestionAdapter.QuestionViewHolder>() {

    companion object {
        private const val QUESTION_TYPE_FILL_BLANK = 2
        private const val OPTION_A = "A"
        private const val OPTION_B = "B"
        private const val OPTION_C = "C"
        private const val OPTION_D = "D"
    }

    /**
     * Keyed by questionId. A missing key is read as an empty answer, so the text box is blank and
     * no option is selected.
     */
    private val answers = linkedMapOf<Long, String>()

    /**
     * Replaces every stored answer but does not notify the RecyclerView, so rows already on screen
     * keep their old text and selection until they are rebound.
     */
    fun updateAnswers(newAnswers: Map<Long, String>) {
        answers.clear()
        answers.putAll(newAnswers)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val binding = ProfileItemQuizQuestionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return QuestionViewHolder(binding)
    }

    /**
     * The answer is looked up by the question's id, not by position, so answers follow their
     * questions.
     */
    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        holder.bind(
            question = questions[position],
            answer = answers[questions[position].questionId].orEmpty(),
            position = position
        )
    }

    /**
     * Listeners are dropped before the holder is reused, so typing or tapping in a pooled view
     * cannot reach the last question's id.
     */
    override fun onViewRecycled(holder: QuestionViewHolder) {
        holder.recycle()
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int = questions.size

    /**
     * Writes the map first, then reports the answer. The callback fires on every call, even when
     * the answer has not changed.
     */
    fun updateAnswer(questionId: Long, answer: String) {
        answers[questionId] = answer
        onAnswerChanged(questionId, answer)
    }

    inner class QuestionViewHolder(
        private val binding: ProfileItemQuizQuestionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set only while a fill-blank question is bound; null for choice questions.
         */
        private var fillWatcher: TextWatcher? = null

        fun bind(question: QuizQuestion, answer: String, position: Int) {
            // This has to run before setText below. If the old watcher were still attached,
            // setText would fire it with the previous question's id and store this question's
            // answer under it.
            removeFillWatcher()
            // Numbering is position plus one, so position 0 shows question 1.
            binding.profileQuizQuestionNumber.text = binding.root.context.getString(
                R.string.profile_quiz_question_number,
                position + 1
            )
            binding.profileQuizQuestionType.text = binding.root.context.getString(
                if (question.questionType == QUESTION_TYPE_FILL_BLANK) {
                    R.string.profile_quiz_fill_blank
                } else {
                    R.string.profile_quiz_single_choice
                }
            )
            binding.profileQuizQuestionContent.text = question.questionContent
            // Only type 2 counts as fill-blank; any other value falls through to the choice
            // layout.
            if (question.questionType == QUESTION_TYPE_FILL_BLANK) {
                binding.profileQuizOptions.visibility = View.GONE
                binding.profileQuizFillInput.visibility = View.VISIBLE
                binding.profileQuizFillInput.setText(answer)
                // Puts the cursor after the restored text, so typing continues at its end.
                binding.profileQuizFillInput.setSelection(binding.profileQuizFillInput.text.length)
                // The watcher is added after setText, so filling in the stored answer does not
                // echo back through updateAnswer. It captures this question's id.
                fillWatcher = object : TextWatcher {
                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
                    override fun afterTextChanged(editable: Editable?) {
                        updateAnswer(question.questionId, editable?.toString().orEmpty())
                    }
                }.also { watcher ->
                    binding.profileQuizFillInput.addTextChangedListener(watcher)
                }
            } else {
                // No watcher is attached here, so fillWatcher stays null after the removal at the
                // start of bind.
                binding.profileQuizOptions.visibility = View.VISIBLE
                binding.profileQuizFillInput.visibility = View.GONE
                bindOption(
                    question = question,
                    key = OPTION_A,
                    value = question.optionA,
                    container = binding.profileQuizOptionA,
                    keyView = binding.profileQuizOptionAKey,
                    textView = binding.profileQuizOptionAText,
                    answer = answer
                )
                bindOption(
                    question = question,
                    key = OPTION_B,
                    value = question.optionB,
                    container = binding.profileQuizOptionB,
                    keyView = binding.profileQuizOptionBKey,
                    textView = binding.profileQuizOptionBText,
                    answer = answer
                )
                bindOption(
                    question = question,
                    key = OPTION_C,
                    value = question.optionC,
                    container = binding.profileQuizOptionC,
                    keyView = binding.profileQuizOptionCKey,
                    textView = binding.profileQuizOptionCText,
                    answer = answer
                )
                bindOption(
                    question = question,
                    key = OPTION_D,
                    value = question.optionD,
                    container = binding.profileQuizOptionD,
                    keyView = binding.profileQuizOptionDKey,
                    textView = binding.profileQuizOptionDText,
                    answer = answer
                )
            }
        }

        /**
         * Called from onViewRecycled. It detaches the text watcher and all four option click
         * listeners.
         */
        fun recycle() {
            removeFillWatcher()
            binding.profileQuizOptionA.setOnClickListener(null)
            binding.profileQuizOptionB.setOnClickListener(null)
            binding.profileQuizOptionC.setOnClickListener(null)
            binding.profileQuizOptionD.setOnClickListener(null)
        }

        private fun bindOption(
            question: QuizQuestion,
            key: String,
            value: String?,
            container: LinearLayout,
            keyView: TextView,
            textView: TextView,
            answer: String
        ) {
            // A null or blank option is hidden. For example, a question with only A and B filled
            // shows two rows.
            container.visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
            textView.text = value.orEmpty()
            keyView.text = key
            // An option is selected only if the stored answer equals its key exactly, so an empty
            // or free-text answer selects none.
            container.isSelected = answer == key
            keyView.isSelected = answer == key
            // On a tap, the answer is stored and the views are updated in place, selecting this
            // option and clearing the other three, without rebinding the row.
            container.setOnClickListener {
                updateAnswer(question.questionId, key)
                container.isSelected = true
                keyView.isSelected = true
                clearOtherOptions(key)
            }
        }

        /**
         * Clears selection on every option except selectedKey, hidden ones included, so at most
         * one option stays selected.
         */
        private fun clearOtherOptions(selectedKey: String) {
            listOf(
                OPTION_A to (binding.profileQuizOptionA to binding.profileQuizOptionAKey),
                OPTION_B to (binding.profileQuizOptionB to binding.profileQuizOptionBKey),
                OPTION_C to (binding.profileQuizOptionC to binding.profileQuizOptionCKey),
                OPTION_D to (binding.profileQuizOptionD to binding.profileQuizOptionDKey)
            ).filter { it.first != selectedKey }
                .forEach { (_, pair) ->
                    pair.first.isSelected = false
                    pair.second.isSelected = false
                }
        }

        /**
         * Detaches the current watcher, if any, and forgets it, so removing twice does nothing.
         */
        private fun removeFillWatcher() {
            fillWatcher?.let(binding.profileQuizFillInput::removeTextChangedListener)
            fillWatcher = null
        }
    }
}
