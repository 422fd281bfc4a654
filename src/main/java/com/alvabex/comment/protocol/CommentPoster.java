/*
 * Contract for posting comments. postComment sends text, images, an id and a time, with a callback
 * for re-sending. The other members set edit content, the post callback or short content, convert
 * text, supply a hint, or open the write dialog.
 */
package com.alvabex.comment.protocol;

import android.content.Context;

import com.alvabex.comment.protocol.model.CommentEventModel;
import com.alvabex.framework.entity.shortcontent.ShortContentInfo;
import com.alvabex.image.Image;

import java.util.List;

public interface CommentPoster {
    String convertText(String text);

    String getEditHint(Context context);

    Object postComment(String text, List<? extends Image> images, long id, long time, ImageUploadCallback imageUploadCallback);

    void setEditContent(String content);

    void setPostCallback(PostCallback postCallback);

    void setShortContentInfo(ShortContentInfo shortContentInfo);

    void showWriteDialog(Context context, CommentEventModel commentEventModel, WriteCommentCallback writeCommentCallback);
}
