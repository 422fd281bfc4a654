/*
 * Declares the HTTP calls for viewing history. getDelete and getDeleteAll both use the same POST
 * endpoint, and getHistoryDataList fetches a page of history items. Each method returns a Call
 * that runs only when the caller executes or enqueues it.
 */
package com.alvabex.landscape.profile.specific.userhome.history;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;
import com.alvabex.landscape.profile.specific.interact.query.HistoryDeleteResponse;
import com.alvabex.landscape.profile.specific.interact.query.TabDataListResponse;

public interface IHistoryVideoDataListApi {
    @POST("/vapp/action/del_history/v1/")
    Call<HistoryDeleteResponse> getDelete(@Query("del_type") int delType, @Query("content_type") Integer contentType, @Query("content_id") Long contentId);

    /**
     * Same endpoint as getDelete but without content_id, and contentType here is a primitive int.
     */
    @POST("/vapp/action/del_history/v1/")
    Call<HistoryDeleteResponse> getDeleteAll(@Query("del_type") int delType, @Query("content_type") int contentType);

    /**
     * Takes max_time as a string and count as an int.
     */
    @GET("/vapp/action/history_list/")
    Call<TabDataListResponse> getHistoryDataList(@Query("order") String order, @Query("max_time") String maxTime, @Query("count") int count, @Query("content_type") int contentType, @Query("play_param") String playParam);
}
