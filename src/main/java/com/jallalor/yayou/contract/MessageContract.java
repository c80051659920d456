/*
 * Message contract: list, detail and delete requests go from Presenter to Model as Observables.
 * All three View callbacks are abstract, so each View must handle every one.
 */
package com.jallalor.yayou.contract;

import com.jallalor.yayou.base.BaseModel;
import com.jallalor.yayou.base.BaseView;
import com.jallalor.yayou.bean.MessageBean;
import com.jallalor.yayou.bean.MessageDetailBean;
import com.jallalor.yayou.manager.RetrofitManager;
import com.jallalor.yayou.net.Bean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Path;

public interface MessageContract {

    interface View extends BaseView {
        void onGetMessage(List<MessageBean> messages);
        void onGetMessageDetail(MessageDetailBean messageDetailBean);
        void onDeleteMessage(String id, int position);
    }

    interface Presenter {
        void message();
        void messageDetail(@Path("id") String id);
        /**
         * position is never sent to the Model; the Presenter keeps it and hands it back with the
         * id to onDeleteMessage, so the View gets both values it passed.
         */
        void messageDelete(@Path("id") String id, int position);
    }

    interface Model extends BaseModel {
        default Observable<Bean<List<MessageBean>>> message() {
            return RetrofitManager.getInstance().getApi().message();
        }

        default Observable<Bean<MessageDetailBean>> messageDetail(@Path("id") String id) {
            return RetrofitManager.getInstance().getApi().messageDetail(id);
        }

        default Observable<Bean> messageDelete(@Path("id") String id) {
            return RetrofitManager.getInstance().getApi().messageDelete(id);
        }
    }

}
