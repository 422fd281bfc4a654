/*
 * Declares Retrofit endpoints for long-video playlist and next-episode lookups, play-history
 * reporting and watch-time reporting, each returning a Call whose body is read as a raw String.
 * The nested helper supplies a default video type and then delegates to addWatchTime.
 */
package com.alvabex.landscape.video.specific.request;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;

public interface ILongRequestApi {
    @GET("/vapp/lvideo/api/simple_play_list/")
    Call<String> getPlaylist(@Query("album_id") long albumId);

    @GET("/vapp/lvideo/api/simple_episode/")
    Call<String> getNextEpisode(@Query("category") String category, @Query("episode_id") long episodeId);

    @FormUrlEncoded
    @POST("/vapp/action/history/")
    Call<String> reportHistory(@Field("album_id") long albumId, @Field("episode_id") long episodeId, @Field("rank") int rank, @Field("content_type") int contentType, @Field("duration") int duration, @Field("timestamp") long timestamp);

    @FormUrlEncoded
    @POST("/vapp/action/add_watch_time/")
    Call<String> addWatchTime(@Field("group_id") long groupId, @Field("watch_progress") int watchProgress, @Field("duration_time") int duration, @Field("video_type") int videoType);

    /**
     * Static helper for callers that may omit the trailing video type argument.
     */
    final class DefaultCalls {
        // Bit 8 of the mask means videoType was left out and falls back to 1
        public static Call addWatchTimeWithDefaults(ILongRequestApi api, long groupId, int watchProgress, int duration, int videoType, int mask, Object superCall) {
            // Any non-null superCall is rejected, so only plain calls through the interface are
            // supported.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addWatchTime");
            }
            // Only the flag with value 8 matters: a mask of 12 includes it and sends 1, while a
            // mask of 4 sends the caller's videoType unchanged.
            return api.addWatchTime(groupId, watchProgress, duration, (mask & 8) != 0 ? 1 : videoType);
        }
    }
}
