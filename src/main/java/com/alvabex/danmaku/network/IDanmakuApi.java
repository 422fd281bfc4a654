package com.alvabex.danmaku.network;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.retrofit2.mime.TypedInput;

/**
 * The danmaku endpoints. Every call asks for format "pb": the body is a VideoDanmaku message that
 * DanmakuUtils.executePb parses.
 */
public interface IDanmakuApi {
    /** Danmaku of a video shown from startTime on. */
    @GET("/video/app/danmaku/list/v1/")
    Call<TypedInput> queryDanmaku(@Query("group_id") long groupId, @Query("start_time") long startTime,
                                  @Query("end_time") long endTime, @Query("publish_style") String publishStyle,
                                  @Query("format") String format);

    /** action 1 diggs a danmaku (as both callers send it on a digg), 2 takes the digg back. */
    @FormUrlEncoded
    @POST("/video/app/danmaku/action/v1/")
    Call<TypedInput> actionDanmaku(@Field("group_id") long groupId, @Field("item_id") long itemId,
                                   @Field("danmaku_id") long danmakuId, @Field("danmaku_user_id") long danmakuUserId,
                                   @Field("danmaku_device_id") long danmakuDeviceId, @Field("action") int action,
                                   @Query("format") String format);

    @FormUrlEncoded
    @POST("/video/app/danmaku/send/v1/")
    Call<TypedInput> sendDanmaku(@Field("group_id") long groupId, @Field("item_id") long itemId,
                                 @Field("text") String text, @Field("offset_time") String offsetTime,
                                 @Field("aggr_type") String aggrType, @Field("position") int position,
                                 @Field("color") int color, @Field("publish_style") String publishStyle,
                                 @Query("format") String format, @Field("danmaku_type") int danmakuType);

    @FormUrlEncoded
    @POST("/video/app/danmaku/delete/v1/")
    Call<TypedInput> deleteDanmaku(@Field("danmaku_id") long danmakuId, @Query("format") String format);

    /** One page of a video's danmaku list, from offset on. */
    @GET("/video/app/danmaku/page_list/v1/")
    Call<TypedInput> queryDanmakuList(@Query("group_id") long groupId, @Query("offset") long offset,
                                      @Query("publish_style") String publishStyle, @Query("format") String format);

    /** Colours, positions and hot words the send dialog offers, and the sender's info. */
    @GET("/video/app/danmaku/menu/v1/")
    Call<TypedInput> queryDanmakuMenu(@Query("group_id") long groupId, @Query("last_send_time") long lastSendTime,
                                      @Query("publish_style") String publishStyle, @Query("format") String format);
}
