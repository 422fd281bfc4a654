/*
 * Declares one GET request that passes its format query parameter through and returns the response
 * body as an unparsed string.
 */
package com.alvabex.landscape.feed.specific.api;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;

public interface IFeedCategoryApi {
    @GET("/video/hscreen/get_category/")
    Call<String> queryHomeCategoryData(@Query("format") String str);
}
