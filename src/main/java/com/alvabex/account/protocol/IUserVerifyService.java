package com.alvabex.account.protocol;

import com.alvabex.account.bean.ZhimaQueryResponse;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;
import com.google.gson.JsonObject;

/**
 * Requests of the real-name (Zhima) verification: start it, poll its result, query the user's
 * verified state.
 */
public interface IUserVerifyService {
    @GET("/user/zhima/query/")
    Call<ZhimaQueryResponse> queryVerifyStatus(@Query("verify_id") long verifyId);

    @GET("/user/zhima/polling/")
    Call<JsonObject> queryPollingStatus(@Query("zhima_token") String pollingParam, @Query("transaction_id") String pollingToken);

    @FormUrlEncoded
    @POST("/user/zhima/verify/")
    Call<JsonObject> startVerify(@Field("name") String verifyParam, @Field("identity_code") String verifyToken,
                                 @Field("verify_id") long verifyId, @Field("extra") String verifyExtra);
}
