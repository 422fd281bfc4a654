/*
 * Declares the form-encoded POST calls that send a new comment and a reply to a comment, each
 * returning an Observable of the parsed server response.
 */
package com.alvabex.feature.comment.update.dialog.newcommentdialog;

import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Url;
import com.alvabex.feature.comment.update.presenter.PostCommentResponse;
import com.alvabex.feature.comment.update.presenter.ReplyResult;
import com.alvabex.lightrx.Observable;

/**
 * Each parameter maps onto the form field named in its Field annotation, so renaming a Java
 * parameter leaves the request unchanged, while editing an annotation string changes the field the
 * server receives.
 */
public interface CommentServiceApi {

    /**
     * POST carries no path here, so the target path comes from the caller through postfix, bound
     * by the Url annotation.
     */
    @FormUrlEncoded
    @POST
    Observable<PostCommentResponse> postComment(@Url String postfix,@Field("group_id") long gId,@Field("item_id") long iId, @Field("aggr_type") int type,
                                                @Field("ad_id") long adId, @Field("image_info") String imageInfo, @Field("text") String text,
                                                @Field("content") String content, @Field("content_rich_span") String contentRichSpan, @Field("text_rich_span") String textRichSpan,
                                                @Field("is_comment") String isComment, @Field("dongtai_comment_id") String replyId, @Field("reply_to_comment_id") String replyToCommentId,
                                                @Field("read_pct") String readpct, @Field("staytime_ms") String staytime, @Field("zz") String zz, @Field("repost") String repost,
                                                @Field("xg_vote_id") String voteId
    );

    /**
     * Unlike postComment, this call has a fixed path and sends its ids and reply user as long
     * values.
     */
    @FormUrlEncoded
    @POST("/2/comment/v3/create_reply/")
    Observable<ReplyResult> replyRequest(@Field("id") long id, @Field("content") String content, @Field("reply_comment_id") long replyCommentId,
                                         @Field("reply_user_id") long replyUserId, @Field("image_info") String imageInfo, @Field("source") int source,
                                         @Field("content_rich_span") String content_rich_span
    );
}
