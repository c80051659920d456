package com.jallalor.yayou.manager;

import android.text.TextUtils;

import com.jallalor.yayou.constant.NetConstant;
import com.jallalor.yayou.net.FlowCallAdapterFactory;
import com.jallalor.yayou.net.api.Api;
import com.jallalor.yayou.net.api.ApiKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the app's server: Api replies come as RxJava Observables, ApiKt replies as
 * Flows. Every request carries the login token of UserInfoManager in the Authorization header
 * once the user is logged in.
 */
public class RetrofitManager {
    /**
     * The system property yayou.server (a base URL ending in "/") points the app at another
     * server; without it the app talks to NetConstant.BASE_URL.
     */
    private static final String KEY_SERVER = "yayou.server";
    private static RetrofitManager mInstance = null;

    private final Api mApi;
    private final ApiKt mApiKt;

    public static RetrofitManager getInstance() {
        // After the first call this returns without taking the lock; the synchronized re-check
        // builds one instance for callers that race on the first call.
        if (mInstance != null) {
            return mInstance;
        }
        synchronized (RetrofitManager.class) {
            if (mInstance == null) {
                mInstance = new RetrofitManager();
            }
            return mInstance;
        }
    }

    private RetrofitManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(toServer(chain.request())))
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetConstant.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addCallAdapterFactory(FlowCallAdapterFactory.INSTANCE)
                .build();
        mApi = retrofit.create(Api.class);
        mApiKt = retrofit.create(ApiKt.class);
    }

    /**
     * Sends the request to the server that yayou.server names, if set, and adds the login token.
     * Both are read per request, so logging in or out and a server started later take effect at
     * once.
     */
    private static Request toServer(Request request) {
        Request.Builder builder = request.newBuilder();
        String server = System.getProperty(KEY_SERVER);
        String url = request.url().toString();
        // Only URLs under BASE_URL are rewritten, and the rest of the path is kept: BASE_URL +
        // "user/info" becomes server + "user/info". Full URLs to other hosts pass through
        // unchanged.
        if (!TextUtils.isEmpty(server) && url.startsWith(NetConstant.BASE_URL)) {
            builder.url(server + url.substring(NetConstant.BASE_URL.length()));
        }
        String token = UserInfoManager.getToken();
        if (!TextUtils.isEmpty(token)) {
            // header() replaces any Authorization header the Api method set itself. The token is
            // sent as it is, with no scheme prefix.
            builder.header("Authorization", token);
        }
        return builder.build();
    }

    public Api getApi() {
        return mApi;
    }

    public ApiKt getApiKt() {
        return mApiKt;
    }
}
