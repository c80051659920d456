/*
 * Builds a reusable transformer: upstream work such as network calls subscribes on RxJava's IO
 * pool, and results are observed on Android's main thread.
 */
package com.jallalor.yayou.net;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxScheduler {
    /**
     * 线程调整
     * io()，代表io操作的线程，通常用于网络,读写文件等io密集型的操作
     */
    public static <T> ObservableTransformer<T, T> obsIoMain() {
        return observable -> observable.subscribeOn(Schedulers.io())  //网络请求在子线程处理
                .observeOn(AndroidSchedulers.mainThread()); //返回主线程处理方法
    }


}
