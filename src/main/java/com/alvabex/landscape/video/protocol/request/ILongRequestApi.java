/*
 * Declares Retrofit-style HTTP endpoints that report watch history and watch time, fetch a simple
 * next episode and fetch an album playlist. Each endpoint returns a Call whose body is a String.
 * The two POST methods send form-encoded fields, and the two GET methods send query parameters. A
 * nested helper picks the video_type for addWatchTime from a default mask and then calls the
 * interface method.
 */
package com.alvabex.landscape.video.protocol.request;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;

public interface ILongRequestApi {
    @FormUrlEncoded
    @POST("/vapp/action/history/")
    Call<String> reportHistory(@Field("album_id") long albumId, @Field("episode_id") long episodeId, @Field("rank") int rank, @Field("content_type") int contentType, @Field("duration") int duration, @Field("timestamp") long timestamp);

    @FormUrlEncoded
    @POST("/vapp/action/add_watch_time/")
    Call<String> addWatchTime(@Field("group_id") long groupId, @Field("watch_progress") int watchProgress, @Field("duration_time") int durationTime, @Field("video_type") int videoType);

    @GET("/vapp/lvideo/api/simple_episode/")
    Call<String> getNextEpisode(@Query("category") String category, @Query("episode_id") long episodeId);

    @GET("/vapp/lvideo/api/simple_play_list/")
    Call<String> getPlaylist(@Query("album_id") long albumId);

    public static final class AddWatchTimeDefaults {
        // Default-argument helper: video_type falls back to 1 when bit 8 of the mask is set.
        public static Call addWatchTime(ILongRequestApi api, long groupId, int watchProgress, int durationTime, int videoType, int defaultMask, Object superCall) {
            int resolvedVideoType;
            // A non-null superCall always throws, so callers must pass null to reach the request.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addWatchTime");
            }
            // For example, a mask of 8 with videoType 5 sends video_type 1, while a mask of 0
            // sends 5 unchanged.
            if ((defaultMask & 8) != 0) {
                resolvedVideoType = 1;
            } else {
                resolvedVideoType = videoType;
            }
            return api.addWatchTime(groupId, watchProgress, durationTime, resolvedVideoType);
        }
    }
}
