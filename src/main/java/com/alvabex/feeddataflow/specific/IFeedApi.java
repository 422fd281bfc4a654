package com.alvabex.feeddataflow.specific;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Url;

import java.util.Map;

/**
 * The feed page call, as GET (parameters in the query) or POST (parameters as form fields).
 */
public interface IFeedApi {
    @GET
    Call<String> getFeedList(@Url String url, @QueryMap Map<String, Object> params, @ExtraInfo Object requestContext);

    @FormUrlEncoded
    @POST
    Call<String> postFeedList(@Url String url, @FieldMap Map<String, Object> params, @ExtraInfo Object requestContext);
}
