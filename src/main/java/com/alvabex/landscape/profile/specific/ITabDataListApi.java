/*
 * Describes Retrofit-style GET endpoints whose @Query arguments become URL query parameters, and
 * every one responds with TabDataListResponse. Most methods return a lightrx Observable;
 * getVideoTabList alone returns a Call, which the caller must run itself. Paging is passed in two
 * forms: offset-style values (next_offset, offset, count) and a max_behot_time string.
 */
package com.alvabex.landscape.profile.specific;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.alvabex.landscape.profile.specific.interact.query.TabDataListResponse;
import com.alvabex.lightrx.Observable;

public interface ITabDataListApi {
    /**
     * The album, little-video and series methods share this path and differ only in which
     * parameters they send. For example, only album adds series_lvideo, and little-video is the
     * only one of the three without next_offset.
     */
    @GET("/video/app/user/videolist/v2/")
    Observable<TabDataListResponse> getAlbumTabList(@Query("play_param") String playParam, @Query("isBackground") String isBackground, @Query("to_user_id") String toUserId, @Query("tab") String tab, @Query("next_offset") String nextOffset, @Query("series_lvideo") String seriesLvideo, @Query("max_behot_time") String maxBehotTime);

    @GET("/video/app/user/columns/")
    Observable<TabDataListResponse> getColumnTabList(@Query("next_offset") String nextOffset, @Query("to_user_id") String toUserId);

    @GET("/video/app/user/dongtai/v1/")
    Observable<TabDataListResponse> getDynamicTabList(@Query("play_param") String playParam, @Query("to_user_id") String toUserId, @Query("max_behot_time") String maxBehotTime);

    @GET("/video/app/user/videolist/v2/")
    Observable<TabDataListResponse> getLittleVideoTabList(@Query("play_param") String playParam, @Query("to_user_id") String toUserId, @Query("isBackground") String isBackground, @Query("tab") String tab, @Query("max_behot_time") String maxBehotTime);

    /**
     * Unlike the other list calls, this one pages with a plain offset parameter rather than
     * next_offset.
     */
    @GET("/video/app/user/lvideolist/")
    Observable<TabDataListResponse> getLongVideoTabList(@Query("offset") String offset, @Query("to_user_id") String toUserId);

    @GET("/video/app/user/videolist/v2/")
    Observable<TabDataListResponse> getSeriesTabList(@Query("play_param") String playParam, @Query("to_user_id") String toUserId, @Query("isBackground") String isBackground, @Query("tab") String tab, @Query("next_offset") String nextOffset, @Query("max_behot_time") String maxBehotTime);

    /**
     * Both counts are primitive ints, so every request carries a value for each.
     */
    @GET("/video/app/user/both_sides_videos/v1/")
    Observable<TabDataListResponse> getSideVideoList(@Query("play_param") String playParam, @Query("to_user_id") String toUserId, @Query("max_behot_time") String maxBehotTime, @Query("forward_count") int forwardCount, @Query("backward_count") int backwardCount);

    /**
     * It shares its path and parameter list with oldGetVideoTabList, and the two differ only in
     * return type: a Call here, an Observable there. Changing the query set therefore means
     * updating both methods.
     */
    @GET("/video/app/user/videolist_tab/v3/")
    Call<TabDataListResponse> getVideoTabList(@Query("play_param") String playParam, @Query("orderby") String orderBy, @Query("to_user_id") String toUserId, @Query("isBackground") String isBackground, @Query("tab") String tab, @Query("count") int count, @Query("offset") int offset, @Query("max_behot_time") String maxBehotTime, @Query("enable_publish_status") int enablePublishStatus);

    @GET("/video/app/user/videolist_tab/v3/")
    Observable<TabDataListResponse> oldGetVideoTabList(@Query("play_param") String playParam, @Query("orderby") String orderBy, @Query("to_user_id") String toUserId, @Query("isBackground") String isBackground, @Query("tab") String tab, @Query("count") int count, @Query("offset") int offset, @Query("max_behot_time") String maxBehotTime, @Query("enable_publish_status") int enablePublishStatus);
}
