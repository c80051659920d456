/*
 * Declares the app's HTTP endpoints as a Retrofit service, each path relative to the Retrofit
 * instance's base URL. Every method returns Flow<Bean<T>>, so the Retrofit instance must have a
 * call adapter that produces Flow. The payment and order endpoints return raw JsonObject, so
 * callers read the response fields themselves. The play-record and collect POSTs return Bean<Any>
 * because only success matters.
 */
package com.jallalor.yayou.net.api

import com.google.gson.JsonObject
import com.jallalor.yayou.bean.MusicsBean
import com.jallalor.yayou.bean.MyPlayListBean
import com.jallalor.yayou.bean.UserInformation
import com.jallalor.yayou.bean.VideoBean
import com.jallalor.yayou.bean.common.AgreementBean
import com.jallalor.yayou.bean.mine.MineCollectBean
import com.jallalor.yayou.bean.mine.MineRecordBean
import com.jallalor.yayou.net.Bean
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiKt {
    
    /**
     * For example, type "privacy" requests api/agreement/privacy; the value is URL-encoded as one
     * path segment.
     */
    @GET("api/agreement/{type}")
    fun agreement(@Path("type") type: String): Flow<Bean<AgreementBean>>

    // 获取验证码
    @GET("api/smscode")
    fun sendCode(@Query("phone") phone: String): Flow<Bean<Any>>

    // 手机号验证码登录
    @FormUrlEncoded
    @POST("api/user/sms/login")
    fun smsLogin(
        @Field("phone") phone: String,
        @Field("sms_code") sms_code: String
    ): Flow<Bean<UserInformation>>

    // 用户登录接口
    @FormUrlEncoded
    @POST("api/user/authorization")
    fun login(
        @Field("phone") phone: String,
        @Field("password") password: String

    ): Flow<Bean<UserInformation>>
    
    // 我的 视频播放记录
    @GET("api/mine/playRecord")
    fun minePlayRecord(): Flow<Bean<MineRecordBean>>
    
    // 我的 视频 点赞记录
    @GET("api/mine/collect")
    fun minePlayCollect(): Flow<Bean<MineCollectBean>>

    // 音频收藏接口
    @FormUrlEncoded
    @POST("api/musiccollect")
    fun musicCollect(@Field("music_id") music_id: String): Flow<Bean<Any>>
    
    // 获取视频详情
    @GET("api/video/{id}")
    fun videoDetail(@Path("id") id: String): Flow<Bean<VideoBean>>
   
    // 获取音频详情
    @GET("api/music/{id}")
    fun musicDetail(@Path("id") id: String): Flow<Bean<MusicsBean>>
    
    // 音频播放记录接口
    @FormUrlEncoded
    @POST("api/musicPlayRecord")
    fun musicPlayRecord(@Field("music_id") music_id: String): Flow<Bean<Any>>
    
    
    // 视频播放记录接口
    @FormUrlEncoded
    @POST("api/videoPlayRecord")
    fun videoPlayRecord(@Field("video_id") video_id: String): Flow<Bean<Any>>
    
    // 我的歌单列表
    @GET("api/user/myplaylist")
    fun myPlaylist(@Query("page") page: Int,@Query("limit") limit: Int): Flow<Bean<List<MyPlayListBean>>>
    
    // 创建订单接口
    @FormUrlEncoded
    @POST("api/order")
    fun order(
        @Field("goods_type") goods_type: String,
        @Field("goods_id") goods_id: String
    ): Flow<Bean<JsonObject>>
    
    // 微信支付接口
    @GET("api/payment/{id}/wechatpay/app")
    fun wechatPay(@Path("id") id: String): Flow<Bean<JsonObject>>
    
    // 支付宝支付接口
    @GET("api/payment/{id}/alipay/app")
    fun alipay(@Path("id") id: String): Flow<Bean<JsonObject>>
    
}
