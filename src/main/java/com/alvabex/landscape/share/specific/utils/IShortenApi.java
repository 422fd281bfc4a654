/*
 * Retrofit endpoint that sends a target URL and a belong value as GET query parameters and returns
 * the parsed ShortenResponse.
 */
package com.alvabex.landscape.share.specific.utils;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;

public interface IShortenApi {

    @GET("/singleShorten/")
    Call<ShortenResponse> shortenUrl(
            @Query("target")String target,
            @Query("belong")String belong
    );
}
