/*
 * Contract for a video feed: refresh asks the Model for the newAge list, which reaches the View
 * through setNewData. videoCollect collects one video, and onCollectSuccess takes a message and a
 * collected flag. Both View methods are abstract, so each must be implemented.
 */
package com.jallalor.yayou.contract;

import com.jallalor.yayou.base.BaseModel;
import com.jallalor.yayou.base.BaseView;
import com.jallalor.yayou.bean.VideoBean;
import com.jallalor.yayou.manager.RetrofitManager;
import com.jallalor.yayou.net.Bean;

import io.reactivex.Observable;

import java.util.List;

public interface NewEraContract {

    interface NewEraView extends BaseView {
        void setNewData(List<VideoBean> newAgeBeans);

        void onCollectSuccess(String msg, boolean isCollected);
    }

    interface NewEraPresenter {
        void refresh();

        void videoCollect(String videoId);
    }

    interface NewEraModel extends BaseModel {
        default Observable<Bean<List<VideoBean>>> newAge() {
            return RetrofitManager.getInstance().getApi().newAge();
        }

        default Observable<Bean> videoCollect(String videoId) {
            return RetrofitManager.getInstance().getApi().videocollect(videoId);
        }
    }

}
