/*
 * Defines the callbacks a presenter makes on its screen. It extends LifecycleOwner so that the
 * screen's lifecycle can scope subscriptions. Results specific to one request have empty defaults,
 * so implementers override only the ones they use.
 */
package com.jallalor.yayou.base;

import androidx.lifecycle.LifecycleOwner;

import com.jallalor.yayou.bean.MyPlayListBean;
import com.jallalor.yayou.bean.UserInfoBean;
import com.uber.autodispose.AutoDisposeConverter;

import java.util.List;

public interface BaseView extends LifecycleOwner {

    void onShowLoading();

    void onHideLoading();

    void onSuccess(String msg);

    void onFail(String msg);

    void onFail(int resID);

    void onServerError(Throwable throwable);

    default void onGetMySongListData(List<MyPlayListBean> data, boolean isLoadMore) {
    }

    default void onAddSongList(String msg) {
    }

    default void onUserInfo(UserInfoBean data) {
    }

    default void onMusicCollect(String msg, boolean isLove) {
    }

    /**
     * 绑定 autodispose
     */
    <T> AutoDisposeConverter<T> bindAutoDispose();

}
