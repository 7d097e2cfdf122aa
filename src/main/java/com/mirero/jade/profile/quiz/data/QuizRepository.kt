/*
 * Loads and submits quiz papers through QuizApi and turns the nullable response fields into domain
 * models. generatePaper awaits the generate call and maps it. The mapping rejects a paper with no
 * number or no questions, and any question missing its id, type or text. submitPaper drops blank
 * answers, trims the rest and refuses to post an empty set. It then maps the result, filling
 * defaults for missing fields. Every rejection here throws IllegalStateException, which callers
 * must handle alongside any failure from awaitBaseData.
 */
package com.mirero.jade.profile.quiz.data

import com.mirero.jade.http.modern.RetrofitHttp
import com.mirero.jade.http.modern.awaitBaseData
import com.mirero.jade.profile.quiz.api.QuizApi
import com.mirero.jade.profile.quiz.model.QuizAnswerDetail
import com.mirero.jade.profile.quiz.model.QuizAnswerRequest
import com.mirero.jade.profile.quiz.model.QuizPaper
import com.mirero.jade.profile.quiz.model.QuizPaperResponse
import com.mirero.jade.profile.quiz.model.QuizQuestion
import com.mirero.jade.profile.quiz.model.QuizQuestionResponse
import com.mirero.jade.profile.quiz.model.QuizSubmitRequest
import com.mirero.jade.profile.quiz.model.QuizSubmitResponse
import com.mirero.jade.profile.quiz.model.QuizSubmitResult

class QuizRepository(
    private val api: QuizApi = RetrofitHttp.getInstance().createApiService(QuizApi::class.java),
) {
    suspend fun generatePaper(): QuizPaper {
        val data = api.generatePaper().awaitBaseData()
        return data.toDomain()
    }

    suspend fun submitPaper(paperNo: String, answers: Map<Long, String>): QuizSubmitResult {
        // Example: {1 to " B ", 2 to "  ", 3 to "C"} becomes answers for question 1 ("B") and
        // question 3 ("C"). Question 2 is left out.
        val request = QuizSubmitRequest(
            paperNo = paperNo,
            answers = answers
                .filterValues { it.isNotBlank() }
                .map { (questionId, answer) ->
                    QuizAnswerRequest(questionId = questionId, answer = answer.trim())
                },
        )
        // Thrown before any network call when the map was empty or every answer was blank.
        if (request.answers.isEmpty()) {
            throw IllegalStateException()
        }
        val data = api.submitPaper(request).awaitBaseData()
        return data.toDomain(paperNo)
    }

    private fun QuizPaperResponse.toDomain(): QuizPaper {
        val paperNumber = paperNo.requireText()
        val questionList = questions.orEmpty().map { it.toDomain() }
        if (questionList.isEmpty()) {
            throw IllegalStateException()
        }
        // A null or non-positive questionCount falls back to the parsed list size, so null with 5
        // questions gives 5. A null or non-positive totalScore falls back to 100.
        return QuizPaper(
            paperNo = paperNumber,
            questionCount = questionCount?.takeIf { it > 0 } ?: questionList.size,
            totalScore = totalScore?.takeIf { it > 0 } ?: DEFAULT_TOTAL_SCORE,
            questions = questionList,
        )
    }

    private fun QuizQuestionResponse.toDomain(): QuizQuestion {
        // Id and type are required, and the content must be non-blank text. The four options are
        // passed through even when null.
        val id = questionId ?: throw IllegalStateException()
        val typeValue = questionType ?: throw IllegalStateException()
        return QuizQuestion(
            questionId = id,
            questionType = typeValue,
            questionContent = questionContent.requireText(),
            optionA = optionA,
            optionB = optionB,
            optionC = optionC,
            optionD = optionD,
        )
    }

    private fun QuizSubmitResponse.toDomain(requestPaperNo: String): QuizSubmitResult {
        // A null or blank paper number in the response falls back to the number that was
        // submitted.
        val resultPaperNo = paperNo?.takeIf { it.isNotBlank() } ?: requestPaperNo
        val detailList = details.orEmpty()
        // A missing score or correctCount becomes 0, and a missing questionCount becomes the
        // detail count. Unlike generatePaper, a zero or negative totalScore is kept as sent.
        return QuizSubmitResult(
            paperNo = resultPaperNo,
            score = score ?: 0,
            totalScore = totalScore ?: DEFAULT_TOTAL_SCORE,
            correctCount = correctCount ?: 0,
            questionCount = questionCount ?: detailList.size,
            details = detailList.mapNotNull { detail ->
                val questionId = detail.questionId ?: return@mapNotNull null
                // Details without a question id were skipped just above. A missing type becomes
                // QUESTION_TYPE_SINGLE_CHOICE, and isCorrect is true only for an explicit true.
                QuizAnswerDetail(
                    questionId = questionId,
                    questionType = detail.questionType ?: QUESTION_TYPE_SINGLE_CHOICE,
                    userAnswer = detail.userAnswer,
                    correctAnswer = detail.correctAnswer,
                    isCorrect = detail.isCorrect == true,
                )
            },
            vipGranted = vipGranted == true,
        )
    }

    /**
     * Returns the string as-is, without trimming, when it has any non-blank character. Null, empty
     * or whitespace-only input throws.
     */
    private fun String?.requireText(): String {
        return this?.takeIf { it.isNotBlank() } ?: throw IllegalStateException()
    }

    companion object {
        /**
         * Used whenever a response omits the total score, and in generatePaper also when the total
         * score is not positive.
         */
        private const val DEFAULT_TOTAL_SCORE = 100
        private const val QUESTION_TYPE_SINGLE_CHOICE = 1
    }
}
