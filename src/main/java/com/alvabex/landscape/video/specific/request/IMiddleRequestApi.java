/*
 * Service interface for two form-encoded POST requests, one adding watch time and one reporting
 * history, each returning a Call of a String body; a nested helper fills in an omitted videoType.
 */
package com.alvabex.landscape.video.specific.request;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.POST;

public interface IMiddleRequestApi {

    @FormUrlEncoded
    @POST("/vapp/action/add_watch_time/")
    // 添加观看时长
    Call<String> addWatchTime(@Field("group_id") long groupId, @Field("watch_progress") int watchProgress, @Field("duration_time") int durationTime, @Field("author_id") long authorId, @Field("video_type") int videoType);

    /**
     * Sends group_id, item_id, aggr_type and content_type as form fields, each taken directly from
     * the matching parameter.
     */
    @FormUrlEncoded
    @POST("/vapp/action/history/")
    Call<String> reportHistory(@Field("group_id") long groupId, @Field("item_id") long itemId, @Field("aggr_type") int aggrType, @Field("content_type") int contentType);

    final class MiddleRequestApiDefaultImpls {
        /**
         * When mask has bit value 16 set, videoType is reset to 0 before forwarding, so mask 16
         * with videoType 3 posts video_type 0. A non-null handler throws instead of making the
         * call.
         */
        public static Call addWatchTimeDefault(IMiddleRequestApi api, long groupId, int watchProgress, int durationTime, long authorId, int videoType, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addWatchTime");
            } else if ((mask & 16) != 0) {
                videoType = 0;
            }
            return api.addWatchTime(groupId, watchProgress, durationTime, authorId, videoType);
        }
    }
}
