/*
 * Declares two form-encoded POSTs relative to RetrofitHelper.baseUrl. Each returns the raw body as
 * an RxJava Observable, so callers parse the JSON themselves.
 */
package com.qualatro.moequest.network;

import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The account server's endpoints. Both answer JSON with a "result" code.
 */
public interface EssayApi {

    @FormUrlEncoded
    @POST("register")
    Observable<ResponseBody> register(@Field("phone") String phone, @Field("password") String password,
                                      @Field("code") String code, @Field("username") String username,
                                      @Field("headimage") String headImage);

    /**
     * Nothing is sent until the Observable is subscribed.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<ResponseBody> login(@Field("phone") String phone, @Field("password") String password);
}
