package com.qualatro.moequest.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Builds the account server client and holds the signed-in user's id.
 */
public class RetrofitHelper {

    /** The signed-in user's id; "" when signed out. */
    public static String userid = "";

    /** The account server's base URL; must end with "/". */
    public static String baseUrl = System.getProperty("moequest.server", "http://127.0.0.1:8088/");

    /** Built on each call so a changed baseUrl takes effect. */
    public static EssayApi getEssayApi() {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(EssayApi.class);
    }
}
