package com.alvabex.feature.comment.manage;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;

/**
 * The comment server's manage calls that CommentManage makes: stick, comment level, delete and the
 * author check. Each answers JSON text.
 */
public interface ICommentManageApi {
    @FormUrlEncoded
    @POST("/2/comment/v1/stick_comment/")
    Call<String> stickOrUnstickComment(@Field("group_id") long groupId, @Field("comment_id") long commentId,
                                       @Field("reply_id") long replyId);

    @FormUrlEncoded
    @POST("/2/comment/v1/set_comment_level/")
    Call<String> setCommentLevel(@Field("group_id") long groupId, @Field("level") int level);

    @FormUrlEncoded
    @POST("/2/comment/v1/manage_delete/")
    Call<String> deleteCommentOrReply(@Field("group_id") long groupId, @Field("ref_id") long refId,
                                      @Field("type") int type, @Field("id") long id);

    @GET("/2/comment/v1/check_auth/")
    Call<String> checkArticleAuth(@Query("article_id") long articleId);
}
