/*
 * A single no-argument callback that image layouts invoke when their image is clicked.
 */
package com.alvabex.feature.comment.uiwidget;

public interface CommentImageClickListener {
    void onImageClick();
}
