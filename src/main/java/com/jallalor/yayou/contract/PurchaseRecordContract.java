/*
 * Purchase-history contract: the Presenter fetches record counts, purchased videos, music and
 * memberships, and one membership's detail by id, and it can collect a video. Each Model method
 * returns an Observable from the api held by RetrofitManager. Each View callback is an empty
 * default, so a screen overrides only what its tab shows.
 */
package com.jallalor.yayou.contract;

import com.jallalor.yayou.base.BaseModel;
import com.jallalor.yayou.base.BaseView;
import com.jallalor.yayou.bean.CountBean;
import com.jallalor.yayou.bean.PurchaseMemberBean;
import com.jallalor.yayou.bean.PurchaseMemberDetailBean;
import com.jallalor.yayou.bean.PurchaseMusicBean;
import com.jallalor.yayou.bean.PurchaseVideoBean;
import com.jallalor.yayou.manager.RetrofitManager;
import com.jallalor.yayou.net.Bean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Path;

public interface PurchaseRecordContract {

    interface View extends BaseView {
        /**
         * Receives the same CountBean type that the collection contract uses for play-record and
         * collect counts.
         */
        default void onGetRecordCount(CountBean countBean) {
        }

        default void onGetPurchaseVideo(List<PurchaseVideoBean> datas) {
        }

        default void onGetPurchaseMusic(List<PurchaseMusicBean> datas) {
        }

        default void onGetPurchaseMember(List<PurchaseMemberBean> datas) {
        }

        default void onGetPurchaseMemberDetail(PurchaseMemberDetailBean bean) {
        }

        /**
         * Unlike the same-named callbacks in the song-list contracts, this one takes only a
         * message, with no collected flag.
         */
        default void onCollectSuccess(String message) {
        }

    }

    interface Presenter {
        void purchaseRecord();

        void purchaseVideo();

        void purchaseMusic();

        void purchaseMember();

        /**
         * The id selects one membership record; the Model's matching parameter is marked as the
         * path id.
         */
        void purchaseMemberDetail(String id);

        void videoCollect(String videoId);
    }

    interface Model extends BaseModel {
        default Observable<Bean<CountBean>> purchaseRecord() {
            return RetrofitManager.getInstance().getApi().purchaseRecord();
        }

        default Observable<Bean<List<PurchaseVideoBean>>> purchaseVideo() {
            return RetrofitManager.getInstance().getApi().purchaseVideo();
        }

        default Observable<Bean<List<PurchaseMusicBean>>> purchaseMusic() {
            return RetrofitManager.getInstance().getApi().purchaseMusic();
        }

        default Observable<Bean<List<PurchaseMemberBean>>> purchaseMember() {
            return RetrofitManager.getInstance().getApi().purchaseMember();
        }

        default Observable<Bean<PurchaseMemberDetailBean>> purchaseMemberDetail(@Path("id") String id) {
            return RetrofitManager.getInstance().getApi().purchaseMemberDetail(id);
        }

        /**
         * Same videocollect api call that the video-collect Models in the other contracts use.
         */
        default Observable<Bean> videoCollect(String videoId) {
            return RetrofitManager.getInstance().getApi().videocollect(videoId);
        }
    }

}
