/*
 * Builds Retrofit service proxies from one cached Retrofit instance. createApi reads the address
 * through baseUrl on every call. It rebuilds the OkHttp client and Retrofit only when there is no
 * instance yet or the address differs from the one that built the current instance. The method is
 * synchronized, so the two static fields are always read and replaced together.
 */
package com.brilario.zeersheng_t.net;

import com.brilario.zeersheng_t.base.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services: Gson bodies, RxJava2 Observables, an OkHttp client that logs each
 * call. The base address is Config.BASE_IP unless the system property "zeersheng.base_url" names
 * another server.
 */
public class ApiStore {

    /**
     * Null until the first createApi call. After that it holds the instance built for
     * retrofitBaseUrl.
     */
    private static Retrofit retrofit;
    private static String retrofitBaseUrl;

    public static String baseUrl() {
        return System.getProperty("zeersheng.base_url", Config.BASE_IP);
    }

    public static synchronized <T> T createApi(Class<T> service) {
        String baseUrl = baseUrl();
        // If the property is changed between two calls, for example to another server, the next
        // call builds a new client and Retrofit.
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new HttpLoggingInterceptor())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            // This is set only after the build succeeds, so the comparison above always refers to
            // the instance in use.
            retrofitBaseUrl = baseUrl;
        }
        return retrofit.create(service);
    }
}
