/*
 * Declares the app's Retrofit HTTP endpoints for account, phone, feedback, profile and comment
 * requests, each wrapping its response in BaseBean. Methods returning Flow need a Flow call
 * adapter registered on the Retrofit instance, while methods returning Call are executed or
 * enqueued by the caller. Form-encoded methods send their @Field values in the request body, and
 * GET methods put their values in the query string.
 */
package com.briberix.common.net

import com.briberix.common.bean.BaseBean
import com.briberix.common.bean.mine.HomePageBean
import com.briberix.common.bean.video.CommentBean
import com.briberix.ormosia.bean.login.LoginBean
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

    /**
     * The leading slash in each path makes it resolve from the host root, dropping any path
     * segment in the base URL.
     */
    @FormUrlEncoded
    @POST("/api/common/send/code")
    fun getCode(@Field("phone") phone: String): Flow<BaseBean<Any>>

    @FormUrlEncoded
    @POST("/api/account/register")
    fun register(
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("password") password: String,
        @Field("passwordTwo") passwordTwo: String,
        @Field("inviteCode") inviteCode: String
    ): Flow<BaseBean<Any>>

    @FormUrlEncoded
    @POST("/api/account/validate")
    fun validate(
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("type") type: Int? = 0
    ): Flow<BaseBean<Any>>


    @FormUrlEncoded
    @POST("/api/account/login")
    fun login(
        @Field("phone") phone: String,
        @Field("password") password: String,
        @Field("source") source: Int = 0
    ): Flow<BaseBean<LoginBean>>


    @FormUrlEncoded
    @POST("/api/account/forgetPassword")
    fun forgetPassword(
        @Field("phone") phone: String, @Field("code") code: String,
        @Field("password") password: String
    ): Flow<BaseBean<Any>>


    @FormUrlEncoded
    @POST("/api/common/backQuestion")
    fun backQuestion(@Field("text") text: String): Call<BaseBean<Any>>

    /**
     * Since this endpoint is a GET, both phone numbers and both codes travel in the URL query
     * string.
     */
    @GET("/api/account/alterPhone")
    fun alterPhone(
        @Query("phone") phone: String, @Query("code") code: String,
        @Query("newPhone") newPhone: String, @Query("newCode") newCode: String
    ): Flow<BaseBean<Any>>


    @GET("/api/mine/myHomePage")
    fun homePage(
        @Query("userId") userId: String
    ): Flow<BaseBean<HomePageBean>>


    @GET("/api/comment/like/del")
    fun commentLikeDel(
        @Query("commentId") commentId: String
    ):  Call<BaseBean<Any>>


    @FormUrlEncoded
    @POST("/api/comment/like/add")
    fun commentLikeAdd(
        @Field("commentId") commentId: String
    ):  Call<BaseBean<Any>>


    @FormUrlEncoded
    @POST("/api/comment/delete")
    fun commentDelete(
        @Field("commentId") commentId: String
    ):  Call<BaseBean<Any>>

    /**
     * The caller builds the body and chooses its content type, and Retrofit writes it out
     * unchanged.
     */
    @POST("/api/comment/add")
    fun commentAdd(
        @Body content: RequestBody
    ):  Call<BaseBean<Any>>


    @GET("/api/comment/commentList")
    fun commentList(
        @Query("videoId") videoId: Int, @Query("page") page: Long, @Query("limit") limit: Int
    ): Call<BaseBean<List<CommentBean>>>


    /**
     * 回复评论
     */
    @POST("/api/comment/back")
    fun commentBack(@Body content: RequestBody):  Call<BaseBean<CommentBean>>




}
