/*
 * The screen only draws state and forwards taps: QuizViewModel owns the paper, answers and phase.
 * The activity collects uiState and one-off effects while at least STARTED and redraws everything
 * on each state. Content is visible in ANSWERING, SUBMITTING and RESULT, and in RESULT the list
 * switches once from QuizQuestionAdapter to QuizResultAdapter. shownPaperNo and resultShown record
 * what the list already holds, so repeated states do not rebuild adapters. A paper is requested
 * only on a fresh start; after recreation the retained view model supplies its state again.
 */
package com.mirero.jade.profile.quiz.presentation

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirero.jade.core.base.BaseActivity
import com.mirero.jade.profile.databinding.ProfileActivityQuizBinding
import com.mirero.jade.service.router.RouterUtil
import kotlinx.coroutines.launch

/**
 * The culture quiz of the membership upgrade (/profile/cultureQuiz): loads a paper, takes the
 * answers, submits them and shows the score and each question's result.
 */
class CultureQuizActivity : BaseActivity() {

    private lateinit var binding: ProfileActivityQuizBinding
    private val viewModel: QuizViewModel by viewModels { QuizViewModelFactory() }
    private var questionAdapter: QuizQuestionAdapter? = null
    /**
     * The paperNo the question adapter was built for; a different number, for example after Retry
     * loads a new paper, rebuilds the adapter and clears resultShown.
     */
    private var shownPaperNo: String? = null
    private var resultShown = false

    override fun onCreateInit(savedInstanceState: Bundle?) {
        binding = ProfileActivityQuizBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.profileQuizToolbarTitle.text = "文化考试"
        binding.profileQuizBack.setOnClickListener { finish() }
        binding.profileQuizRetry.setOnClickListener { viewModel.generatePaper() }
        binding.profileQuizQuestionList.layoutManager = LinearLayoutManager(this)
        binding.profileQuizAction.setOnClickListener {
            // One button serves both phases: in RESULT it closes the screen, otherwise it submits.
            // render enables it only in ANSWERING and RESULT.
            if (viewModel.uiState.value.phase == QuizPhase.RESULT) finish() else viewModel.submitPaper()
        }
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and restarts on return, so
            // the current state is drawn again each time the screen comes back.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.uiState.collect { render(it) } }
                launch { viewModel.effects.collect { handle(it) } }
            }
        }
        if (savedInstanceState == null) {
            viewModel.generatePaper()
        }
    }

    private fun render(state: QuizUiState) {
        binding.profileQuizLoadingGroup.visibility = if (state.phase == QuizPhase.LOADING) View.VISIBLE else View.GONE
        binding.profileQuizErrorGroup.visibility = if (state.phase == QuizPhase.ERROR) View.VISIBLE else View.GONE
        // Set on every render, with a fallback text when the state carries no message.
        binding.profileQuizErrorText.text = state.errorMessage ?: "试卷加载失败"
        val showContent = state.phase == QuizPhase.ANSWERING || state.phase == QuizPhase.SUBMITTING || state.phase == QuizPhase.RESULT
        binding.profileQuizContent.visibility = if (showContent) View.VISIBLE else View.GONE
        // Without a paper nothing below runs, so LOADING and ERROR end here once the groups are
        // toggled.
        val paper = state.paper ?: return
        val result = state.result
        if (state.phase == QuizPhase.RESULT && result != null) {
            if (!resultShown) {
                resultShown = true
                // Details are matched by questionId. A question with no detail shows null answers
                // and counts as wrong, because `detail?.isCorrect == true` turns null into false.
                val details = result.details.associateBy { it.questionId }
                val rows = paper.questions.map { question ->
                    val detail = details[question.questionId]
                    QuizResultRow(question, detail?.userAnswer, detail?.correctAnswer, detail?.isCorrect == true)
                }
                val header = QuizResultHeader(
                    score = result.score,
                    totalScore = result.totalScore,
                    scoreComment = if (result.vipGranted) "恭喜通过考试，已为您开通会员" else "未通过考试，再接再厉",
                    vipGranted = result.vipGranted,
                    correctCount = result.correctCount,
                    questionCount = result.questionCount,
                )
                // Built only once per result; later RESULT renders only hide the answer header and
                // reset the button.
                binding.profileQuizQuestionList.adapter = QuizResultAdapter(header, rows)
            }
            binding.profileQuizAnswerHeader.visibility = View.GONE
            binding.profileQuizAction.text = "完成"
            binding.profileQuizAction.isEnabled = true
            return
        }
        // The adapter is rebuilt only for a new paper, while updateAnswers below pushes the
        // current choices into it on every render.
        if (shownPaperNo != paper.paperNo) {
            shownPaperNo = paper.paperNo
            resultShown = false
            questionAdapter = QuizQuestionAdapter(paper.questions) { id, answer -> viewModel.selectAnswer(id, answer) }
            binding.profileQuizQuestionList.adapter = questionAdapter
        }
        questionAdapter?.updateAnswers(state.answers)
        binding.profileQuizAnswerHeader.visibility = View.VISIBLE
        binding.profileQuizAnswerTitle.text = "共${paper.questions.size}题，满分${paper.totalScore}分"
        binding.profileQuizAnswerSummary.text = "已答${state.answeredCount}题，未答${state.unansweredCount}题"
        binding.profileQuizAction.text = if (state.phase == QuizPhase.SUBMITTING) "提交中…" else "提交答卷"
        binding.profileQuizAction.isEnabled = state.phase == QuizPhase.ANSWERING
    }

    /**
     * Effects are one-off events and are acted on once as they arrive, separately from render.
     */
    private fun handle(effect: QuizEffect) {
        when (effect) {
            // The quiz closes as well, so it does not stay behind the login page.
            QuizEffect.OpenLogin -> {
                RouterUtil.navigateLogin()
                finish()
            }
            QuizEffect.NoAnswer -> toastShort("请先作答")
            is QuizEffect.SubmitFailed -> toastShort(effect.message ?: "提交失败，请重试")
        }
    }
}
