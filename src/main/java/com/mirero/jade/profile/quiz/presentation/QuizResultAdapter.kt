/*
 * Shows a scored quiz as one list. Position 0 is a header with the score, total, comment, VIP
 * banner and counts of correct answers and questions. Every later position shows one entry of
 * rows, shifted by one. getItemViewType picks header or result by position, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder dispatches on the holder's class. Both inputs
 * are fixed at construction.
 */
package com.mirero.jade.profile.quiz.presentation

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mirero.jade.profile.R
import com.mirero.jade.profile.databinding.ProfileItemQuizResultBinding
import com.mirero.jade.profile.databinding.ProfileItemQuizResultHeaderBinding

class QuizResultAdapter(
    private val header: QuizResultHeader,
    private val rows: List<QuizResultRow>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_RESULT = 1
        private const val HEADER_POSITION = 0
        /**
         * Maps list positions to rows. For example, position 3 shows rows[2], which is numbered 3.
         */
        private const val RESULT_POSITION_OFFSET = 1
        private const val QUESTION_TYPE_FILL_BLANK = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any view type other than the header gets a result holder.
            VIEW_TYPE_HEADER -> HeaderViewHolder(
                ProfileItemQuizResultHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> ResultViewHolder(
                ProfileItemQuizResultBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind(header)
            is ResultViewHolder -> holder.bind(rows[position - RESULT_POSITION_OFFSET], position - RESULT_POSITION_OFFSET)
        }
    }

    /**
     * One extra slot for the header, so an empty rows list still shows the header alone.
     */
    override fun getItemCount(): Int = rows.size + RESULT_POSITION_OFFSET

    override fun getItemViewType(position: Int): Int {
        return if (position == HEADER_POSITION) VIEW_TYPE_HEADER else VIEW_TYPE_RESULT
    }

    class HeaderViewHolder(
        private val binding: ProfileItemQuizResultHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(header: QuizResultHeader) {
            val context = binding.root.context
            binding.profileQuizScore.text = context.getString(R.string.profile_quiz_score_number, header.score)
            binding.profileQuizScoreTotal.text = context.getString(R.string.profile_quiz_score_total, header.totalScore)
            binding.profileQuizScoreComment.text = header.scoreComment
            binding.profileQuizVipBanner.visibility = if (header.vipGranted) View.VISIBLE else View.GONE
            binding.profileQuizScoreDetail.text = context.getString(
                R.string.profile_quiz_score_detail,
                header.correctCount,
                header.questionCount
            )
        }
    }

    class ResultViewHolder(
        private val binding: ProfileItemQuizResultBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(row: QuizResultRow, position: Int) {
            val context = binding.root.context
            binding.profileQuizResultNumber.text = context.getString(
                R.string.profile_quiz_question_number,
                position + 1
            )
            // Type 2 is labelled fill-blank; every other type is labelled single choice.
            binding.profileQuizResultType.text = context.getString(
                if (row.question.questionType == QUESTION_TYPE_FILL_BLANK) {
                    R.string.profile_quiz_fill_blank
                } else {
                    R.string.profile_quiz_single_choice
                }
            )
            binding.profileQuizResultContent.text = row.question.questionContent
            binding.profileQuizResultMark.text = context.getString(
                if (row.isCorrect) R.string.profile_quiz_answer_right else R.string.profile_quiz_answer_wrong
            )
            // A correct row uses the theme colour and a wrong row uses the wrong colour.
            binding.profileQuizResultMark.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (row.isCorrect) R.color.profile_quiz_theme else R.color.profile_quiz_wrong
                )
            )
            binding.profileQuizResultMark.setTypeface(null, Typeface.BOLD)
            // A null or blank answer shows the unanswered text instead.
            binding.profileQuizResultUserAnswer.text = row.userAnswer?.takeIf { it.isNotBlank() }
                ?: context.getString(R.string.profile_quiz_unanswered)
            // The correct-answer row shows only for a wrong answer that has a non-blank correct
            // answer to display.
            binding.profileQuizResultCorrectRow.visibility =
                if (row.isCorrect || row.correctAnswer.isNullOrBlank()) View.GONE else View.VISIBLE
            // The text is set even when the row is hidden, so a reused holder never keeps an
            // earlier row's answer.
            binding.profileQuizResultCorrectAnswer.text = row.correctAnswer.orEmpty()
        }
    }
}
