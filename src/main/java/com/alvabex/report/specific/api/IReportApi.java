/*
 * Declares the reporting feature's HTTP endpoints as a Retrofit interface, so each method returns
 * a Call that the caller must execute or enqueue before any request is sent. The reason lookups
 * are GET requests to one shared path that differ only in their query parameters, and their
 * responses parse into ReportItem. Submissions are form-encoded POSTs to separate endpoints, and
 * each annotated argument becomes one form field.
 */
package com.alvabex.report.specific.api;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.retrofit2.http.Streaming;
import com.bytedance.retrofit2.mime.TypedInput;
import com.alvabex.report.protocol.bean.ReportItem;

public interface IReportApi {

    /**
     * Sends the item id as a long, while queryPlayListReportData sends it as a String; both fill
     * the same item_id query parameter on this path.
     */
    @GET("/video/api/report/report_types/v1/")
    Call<ReportItem> queryVideoReportData(@Query("item_id") long itemId);

    @GET("/video/api/report/report_types/v1/")
    Call<ReportItem> queryPlayListReportData(@Query("item_id") String itemId, @Query("content_type") int type, @Query("content_id") String contentId);


    /**
     * Same query as the playlist lookup but with a numeric item id; content_type and content_id
     * are added next to item_id.
     */
    @GET("/video/api/report/report_types/v1/")
    Call<ReportItem> queryAwemeVideoReportData(@Query("item_id") long itemId, @Query("content_type") int contentType, @Query("content_id") String contentId);

    /**
     * Each argument becomes one form field, so repostTag goes out as report_from. reportInputs is
     * a single string, so any per-field input text must already be serialized into it.
     */
    @FormUrlEncoded
    @POST("/video/api/report/video_report/v1/")
    Call<Object> submitReportData(@Field("item_id") long itemId, @Field("group_id") long groupId,
                                  @Field("video_id") String videoId,
                                  @Field("report_from") String repostTag,
                                  @Field("report_type") int reportType,
                                  @Field("report_inputs") String reportInputs,
                                  @Field("category") String videoCategory);

    /**
     * Unlike the video lookups, this sends no item_id, so only the content type and id go in the
     * query.
     */
    @GET("/video/api/report/report_types/v1/")
    Call<ReportItem> queryUserReportData(@Query("content_type") int contentType, @Query("content_id") String contentId);


    @FormUrlEncoded
    @POST("/video/api/report/user_report/v1/")
    Call<Object> reportUser(@Field("reported_user_id") long userId, @Field("report_from") String reportFrom, @Field("report_type") int type, @Field("report_inputs") String reportInputs);

    @FormUrlEncoded
    @POST("/feedback/1/report_json/")
    @Streaming
    Call<Object> reportPost(@Field("group_id") long groupId, @Field("item_id") long itemId,
         @Field("aggr_type") int aggrType, @Field("report_type") String type ,@Field("ad_id") long adId,
                            @Field("report_content") String content,@Field("report_from" ) String fromGroup);


    /**
     * Shares the report_user path with reportComment, but sends only the user, source, type and
     * content fields.
     */
    @FormUrlEncoded
    @POST("/feedback/1/report_user/")
    @Streaming
    Call<Object> reportIM(@Field("user_id") long userId, @Field("source") long source,
                      @Field("report_type") String type , @Field("report_content") String content);



    /**
     * Sends content_type alone, without any item or content id.
     */
    @GET("/video/api/report/report_types/v1/")
    Call<ReportItem> queryOtherReportData(@Query("content_type") int contentType);


    @FormUrlEncoded
    @POST("/video/api/report/playlist_report/v1/")
    Call<Object> reportPlaylist(@Field("item_id") String itemId,
                                @Field("report_from") String reportFrom,
                                @Field("report_type") int reportType,
                                @Field("report_inputs") String reportInputs,
                                @Field("category") String category);

    /**
     * Uses the same path as reportIM and adds group, comment and update ids plus the from_aweme
     * flag, which goes out as the text true or false.
     */
    @FormUrlEncoded
    @POST("/feedback/1/report_user/")
    @Streaming
    Call<Object> reportComment(@Field("user_id") long userId, @Field("group_id") long groupId,
                               @Field("comment_id") long commentId,
                                @Field("update_id") long updateId,
                                @Field("source") long source, @Field("report_type") String type,
                                @Field("report_content") String content,
                                @Field("from_aweme") boolean fromAweme);

    /**
     * This is the only method typed as TypedInput, so callers get the raw body and must parse it
     * in whatever form they ask for through the format field.
     */
    @FormUrlEncoded
    @POST("/vapp/danmaku/report/v1/")
    @Streaming
    Call<TypedInput> reportDanmaku(@Field("danmaku_id") long danmakuId, @Field("report_type") String reportType,
                                               @Field("report_reason") String reportReason,
                                               @Field("format") String format);

}
