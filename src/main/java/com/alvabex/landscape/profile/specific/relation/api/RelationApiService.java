/*
 * Declares two GET endpoints, for a user's followers and for their following list. Their arguments
 * become query parameters, and each response is parsed into its matching response class inside a
 * MetricCall.
 */
package com.alvabex.landscape.profile.specific.relation.api;

import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.alvabex.soraka.metric.MetricCall;

public interface RelationApiService {

    @GET("/video/app/user/followers/")
    MetricCall<FansListResponse> getMyFansData(@Query("to_user_id") String toUserId, @Query("cursor") Integer cursor);

    @GET("/video/app/user/followlist/v5/")
    MetricCall<FollowingListResponse> getMyFollowingData(@Query("to_user_id") String toUserId, @Query("retry") boolean retry, @Query("sort_type") int sortType, @Query("offset") int offset, @Query("scene_id") int sceneId);
}
