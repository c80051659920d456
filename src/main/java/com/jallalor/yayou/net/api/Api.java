/*
 * Declares the app's HTTP endpoints for Retrofit. Each method maps to a path relative to the base
 * URL and sends its arguments as query, path, form, multipart or body parts. Each reply is typed
 * as an RxJava Observable of the shared Bean wrapper around the expected payload. The endpoints
 * cover sign-up and login, profile, browsing music, albums, videos, playlists, singers and ranks,
 * search, VIP orders and payment, purchase history, messages, collections, play history and the
 * user's own playlists. Several paths are shared by methods that differ only in HTTP verb or
 * parameter count.
 */
package com.jallalor.yayou.net.api;

import com.google.gson.JsonObject;
import com.jallalor.yayou.bean.AlbumBean;
import com.jallalor.yayou.bean.AlbumDetailBean;
import com.jallalor.yayou.bean.CatInfoBean;
import com.jallalor.yayou.bean.CollectedMusicBean;
import com.jallalor.yayou.bean.CollectedSongListBean;
import com.jallalor.yayou.bean.CollectedVideoBean;
import com.jallalor.yayou.bean.CountBean;
import com.jallalor.yayou.bean.HomeBean;
import com.jallalor.yayou.bean.MessageBean;
import com.jallalor.yayou.bean.MessageDetailBean;
import com.jallalor.yayou.bean.MusicsBean;
import com.jallalor.yayou.bean.MyPlayListBean;
import com.jallalor.yayou.bean.PurchaseMemberBean;
import com.jallalor.yayou.bean.PurchaseMemberDetailBean;
import com.jallalor.yayou.bean.PurchaseMusicBean;
import com.jallalor.yayou.bean.PurchaseVideoBean;
import com.jallalor.yayou.bean.RankBean;
import com.jallalor.yayou.bean.SearchBean;
import com.jallalor.yayou.bean.SingerDetailBean;
import com.jallalor.yayou.bean.SingerInfoBean;
import com.jallalor.yayou.bean.SongListBean;
import com.jallalor.yayou.bean.SongListDetailBean;
import com.jallalor.yayou.bean.UploadFileResponse;
import com.jallalor.yayou.bean.UserInfoBean;
import com.jallalor.yayou.bean.UserInformation;
import com.jallalor.yayou.bean.VideoBean;
import com.jallalor.yayou.bean.VideoCategoryBean;
import com.jallalor.yayou.bean.VipSettingBean;
import com.jallalor.yayou.bean.user.FamilyBean;
import com.jallalor.yayou.net.Bean;
import com.jallalor.yayou.params.EditSongListParams;
import com.jallalor.yayou.params.EditSongListSongsParams;
import com.jallalor.yayou.params.UpdatePersonalInfoParams;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit's RxJava adapter returns cold Observables, so no request is made until something
 * subscribes.
 */
public interface Api {

    /**
     * 获取验证码
     */
    @GET("api/smscode")
    Observable<Bean> sendCode(@Query("phone") String phone,
                              @Query("is_register") Boolean is_register);

    /**
     * 注册检验
     */
    @FormUrlEncoded
    @POST("api/user/regcheck")
    Observable<Bean> regcheck(@Field("sms_code") String sms_code,
                              @Field("phone") String phone);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("api/user/register")
    Observable<Bean> register(@Field("phone") String phone,
                              @Field("username") String username,
                              @Field("password") String password);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("api/user/authorization")
    Observable<Bean<UserInformation>> login(@Field("phone") String phone,
                                            @Field("password") String password);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("api/reset/password")
    Observable<Bean> resetPwd(@Field("sms_code") String sms_code,
                              @Field("phone") String phone,
                              @Field("password") String password);

    /**
     * 查看用户信息
     */
    @GET("api/user/info")
    Observable<Bean<UserInfoBean>> userInfo();

    /**
     * 修改用户信息
     */
    @PATCH("api/user/update/info")
    Observable<Bean> updateInfo(@Body UpdatePersonalInfoParams updatePersonalInfoParams);

    /**
     * 上传图片
     */
    @Multipart
    @POST("api/upload")
    Observable<Bean<UploadFileResponse>> upload(@Part MultipartBody.Part file, @Part("type") RequestBody description);

    /**
     * 首页
     */
    @GET("api/app/index")
    Observable<Bean<HomeBean>> home();

    /**
     * Music categories as a plain list; CatInfoBean is shared with the playlist categories below.
     */
    @GET("api/classify/music")
    Observable<Bean<List<CatInfoBean>>> musicCategory();

    /**
     * Paged music list; Retrofit leaves out a query parameter whose value is null, so classify_id
     * or keyword may be null to skip that filter.
     */
    @GET("api/music")
    Observable<Bean<List<MusicsBean>>> music(@Query("page") int page,
                                             @Query("limit") int limit,
                                             @Query("classify_id") String classify_id,
                                             @Query("keyword") String keyword);

    /**
     * The id replaces {id} in the path, URL-encoded by Retrofit.
     */
    @GET("api/album/{id}")
    Observable<Bean<AlbumDetailBean>> albumDetail(@Path("id") String id);

    /**
     * Single track by id, returned as the same MusicsBean used by the list call.
     */
    @GET("api/music/{id}")
    Observable<Bean<MusicsBean>> musicDetail(@Path("id") String id);

    /**
     * Form-encoded POST adding one track to the user's collection.
     */
    @FormUrlEncoded
    @POST("api/musiccollect")
    Observable<Bean> musicCollect(@Field("music_id") String music_id);

    /**
     * Removes several collected tracks at once: each id becomes its own music_ids[] entry, e.g.
     * ids 3 and 7 give music_ids[]=3&music_ids[]=7.
     */
    @DELETE("api/musiccollect")
    Observable<Bean> musicUnCollect(@Query("music_ids[]") List<String> ids);

    /**
     * Paged album list; unlike the other list calls it takes no category or keyword.
     */
    @GET("api/album")
    Observable<Bean<List<AlbumBean>>> album(@Query("page") int page,
                                            @Query("limit") int limit);

    /**
     * 视频
     */
    
    @GET("api/newage")
    Observable<Bean<List<VideoBean>>> newAge();

    /**
     * Paged video list with optional category and keyword, each left out of the query when null;
     * an overload below hits the same path with only page and limit.
     */
    @GET("api/video")
    Observable<Bean<List<VideoBean>>> video(@Query("page") int page,
                                          @Query("limit") int limit,
                                          @Query("classify_id") String classify_id,
                                          @Query("keyword") String keyword);

    /**
     * Video categories, typed with VideoCategoryBean rather than the CatInfoBean used for music
     * and playlists.
     */
    @GET("api/classify/video")
    Observable<Bean<List<VideoCategoryBean>>> videoClassify();

    /**
     * 歌单
     */
    @GET("api/classify/playlist")
    Observable<Bean<List<CatInfoBean>>> playCategoryList();

    /**
     * Same path as the playlist create call below, told apart only by GET versus POST; null
     * filters are left out of the query.
     */
    @GET("api/playlist")
    Observable<Bean<List<SongListBean>>> playlist(@Query("page") int page,
                                                  @Query("limit") int limit,
                                                  @Query("classify_id") String classify_id,
                                                  @Query("keyword") String keyword);

    /**
     * Collects a whole playlist by id, sent as the form field play_list_id.
     */
    @FormUrlEncoded
    @POST("api/playlistcollect")
    Observable<Bean> playlistCollect(@Field("play_list_id") String play_list_id);

    /**
     * Batch removal of collected playlists, one playlist_ids[] query entry per id.
     */
    @DELETE("api/playlistcollect")
    Observable<Bean> songListUnCollect(@Query("playlist_ids[]") List<String> ids);

    /**
     * Playlist detail; ranklistDetail also returns this SongListDetailBean type.
     */
    @GET("api/playlist/{id}")
    Observable<Bean<SongListDetailBean>> playlistDetail(@Path("id") String id);

    /**
     * 排名
     */
    @GET("api/singer/ranklist")
    Observable<Bean<List<SingerInfoBean>>> singer(@Query("type") int type);

    /**
     * Detail for one singer; the id fills the segment after detail.
     */
    @GET("api/singer/detail/{id}")
    Observable<Bean<SingerDetailBean>> singerDetail(@Path("id") String id);

    /**
     * Rank overview with no parameters, returned as a single RankBean rather than a list.
     */
    @GET("api/ranklist")
    Observable<Bean<RankBean>> ranklist();

    /**
     * The int is written into the path, e.g. type 2 requests api/ranklist/2, and the reply reuses
     * the playlist detail shape.
     */
    @GET("api/ranklist/{type}")
    Observable<Bean<SongListDetailBean>> ranklistDetail(@Path("type") int type);

    /**
     * 搜索
     */
    @GET("api/search")
    Observable<Bean<SearchBean>> search(@Query("keyword") String keyword);

    /**
     * 会员
     */
    @GET("api/vip/setting")
    Observable<Bean<List<VipSettingBean>>> vipSetting();

    /**
     * Creates an order for a goods type and id; the reply stays an untyped JsonObject, so callers
     * read its fields by name.
     */
    @FormUrlEncoded
    @POST("api/order")
    Observable<Bean<JsonObject>> order(@Field("goods_type") String goods_type,
                                       @Field("goods_id") String goods_id);

    /**
     * Fetches Alipay app payment data for an order id, left as raw JSON.
     */
    @GET("api/payment/{id}/alipay/app")
    Observable<Bean<JsonObject>> alipay(@Path("id") String id);

    /**
     * WeChat Pay counterpart of alipay: same id parameter, raw JSON reply.
     */
    @GET("api/payment/{id}/wechatpay/app")
    Observable<Bean<JsonObject>> wechatPay(@Path("id") String id);

    /**
     * 购买记录
     */
    @GET("api/purchase/count")
    Observable<Bean<CountBean>> purchaseRecord();

    //电影
    @GET("api/purchase/video")
    Observable<Bean<List<PurchaseVideoBean>>> purchaseVideo();

    //歌曲
    @GET("api/purchase/music")
    Observable<Bean<List<PurchaseMusicBean>>> purchaseMusic();

    //会员
    @GET("api/purchase/vip")
    Observable<Bean<List<PurchaseMemberBean>>> purchaseMember();

    //订单详情
    @GET("api/order/{id}")
    Observable<Bean<PurchaseMemberDetailBean>> purchaseMemberDetail(@Path("id") String id);

    /**
     * 消息
     */
    @GET("api/message")
    Observable<Bean<List<MessageBean>>> message();

    /**
     * Message detail and delete share this path, separated by GET and DELETE.
     */
    @GET("api/message/{id}")
    Observable<Bean<MessageDetailBean>> messageDetail(@Path("id") String id);

    /**
     * Deletes one message; the reply carries no typed payload.
     */
    @DELETE("api/message/{id}")
    Observable<Bean> messageDelete(@Path("id") String id);

    /**
     * 我的
     */
    @FormUrlEncoded
    @POST("api/feedback")
    Observable<Bean> feedback(@Field("content") String content,
                              @Field("img_url") String img_url);

    /**
     * Collection counts, in the same CountBean type used by purchaseRecord.
     */
    @GET("api/vmpCollectCount")
    Observable<Bean<CountBean>> vmpCollectCount();

    /**
     * Play-record counts, also as CountBean.
     */
    @GET("api/vmPlayRecordCount")
    Observable<Bean<CountBean>> vmPlayRecordCount();

    /**
     * Paged music play history; a POST on this path with a music_id, below, records a play, and
     * DELETE removes records.
     */
    @GET("api/musicPlayRecord")
    Observable<Bean<List<CollectedMusicBean>>> musicPlayRecord(@Query("page") int page,
                                                               @Query("limit") int limit);

    /**
     * Paged list of the user's own playlists.
     */
    @GET("api/user/myplaylist")
    Observable<Bean<List<MyPlayListBean>>> myPlaylist(@Query("page") int page,
                                                      @Query("limit") int limit);

    /**
     * Collected tracks, fetched without paging parameters.
     */
    @GET("api/user/collect/music")
    Observable<Bean<List<CollectedMusicBean>>> collectMusicList();

    /**
     * Collected videos, unpaged; reuses CollectedVideoBean like the video play history.
     */
    @GET("api/user/collect/video")
    Observable<Bean<List<CollectedVideoBean>>> collectVideoList();

    /**
     * Collected playlists, unpaged.
     */
    @GET("api/user/collect/playlist")
    Observable<Bean<List<CollectedSongListBean>>> collectSongList();

    /**
     * Paged video play history; its items share the collected-video type.
     */
    @GET("api/videoPlayRecord")
    Observable<Bean<List<CollectedVideoBean>>> videoPlayRecord(@Query("page") int page,
                                                               @Query("limit") int limit);

    /**
     * Batch un-collect of videos, one video_ids[] query entry per id.
     */
    @DELETE("api/videocollect")
    Observable<Bean> videoUnCollect(@Query("video_ids[]") List<String> ids);

    /**
     * Deletes several music play records; the ids repeat as music_ids[] entries.
     */
    @DELETE("api/musicPlayRecord")
    Observable<Bean> deleteMusicPlayRecord(@Query("music_ids[]") List<String> ids);

    /**
     * Deletes several video play records; the ids repeat as video_ids[] entries.
     */
    @DELETE("api/videoPlayRecord")
    Observable<Bean> deleteVideoPlayRecord(@Query("video_ids[]") List<String> videoIds);

    /**
     * A POST to the playlist path creates a playlist from a name; the reply is raw JSON.
     */
    @FormUrlEncoded
    @POST("api/playlist")
    Observable<Bean<JsonObject>> createSongList(@Field("name") String name);

    /**
     * Sends the playlist's track edits as a request body built from EditSongListSongsParams by the
     * configured converter.
     */
    @PUT("api/updatePlMusic")
    Observable<Bean> updatePlMusic(@Body EditSongListSongsParams params);

    /**
     * Adds one track to one playlist, identified by both ids as form fields.
     */
    @FormUrlEncoded
    @POST("api/addPlMusic")
    Observable<Bean> addPlMusic(@Field("play_list_id") String play_list_id,
                                @Field("music_id") String music_id);

    /**
     * Deletes one of the user's playlists by id.
     */
    @DELETE("api/playlist/{id}")
    Observable<Bean> deleteMySongList(@Path("id") String id);

    /**
     * Edits a playlist: the id goes in the path and the changes go in a converter-serialized body.
     */
    @PUT("api/playlist/{id}")
    Observable<Bean> editPlayList(@Path("id") String id,
                                  @Body EditSongListParams params);

    /**
     * Collects one video by id as a form field.
     */
    @FormUrlEncoded
    @POST("api/videocollect")
    Observable<Bean> videocollect(@Field("video_id") String video_id);

    /**
     * Family list, fetched with no parameters.
     */
    @GET("api/get_family")
    Observable<Bean<List<FamilyBean>>> getFamily();

    /**
     * Overload of video without filters, on the same GET path as the four-argument version.
     */
    @GET("api/video")
    Observable<Bean<List<VideoBean>>> video(@Query("page") int page,
                                            @Query("limit") int limit);

    /**
     * Records one video play as a form POST on the same path as the paged history.
     */
    @FormUrlEncoded
    @POST("api/videoPlayRecord")
    Observable<Bean> videoPlayRecord(@Field("video_id") String video_id);

    /**
     * Records one music play; shares its path with the paged history GET and the batch DELETE.
     */
    @FormUrlEncoded
    @POST("api/musicPlayRecord")
    Observable<Bean> musicPlayRecord(@Field("music_id") String music_id);
}
