/*
 * Declares the two quiz POST endpoints as Retrofit calls, each wrapped in BaseBean. One generates
 * a paper and takes no request body. The other posts a QuizSubmitRequest and returns the scored
 * result.
 */
package com.mirero.jade.profile.quiz.api

import com.mirero.jade.http.BaseBean
import com.mirero.jade.profile.quiz.model.QuizPaperResponse
import com.mirero.jade.profile.quiz.model.QuizSubmitRequest
import com.mirero.jade.profile.quiz.model.QuizSubmitResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface QuizApi {
    @POST("customer/quiz/generate")
    fun generatePaper(): Call<BaseBean<QuizPaperResponse>>

    @POST("customer/quiz/submit")
    fun submitPaper(@Body request: QuizSubmitRequest): Call<BaseBean<QuizSubmitResponse>>
}
