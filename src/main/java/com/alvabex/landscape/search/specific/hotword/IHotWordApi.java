/*
 * Retrofit GET endpoint for suggested words, queried by app, source group, business, words source,
 * category and pd, whose body comes back as a raw String for the caller to parse.
 */
package com.alvabex.landscape.search.specific.hotword;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;

public interface IHotWordApi {

    @GET("/api/suggest_words/")
    Call<String> queryHotWord(
            @Query("app_id")int appId,
            @Query("from_group_id")long group_id,
            @Query("business_id")int businessId,
            @Query("words_source")String source,
            @Query("category_name")String category,
            @Query("pd")String pd
    );
}
