package com.alvabex.comment.protocol;

/**
 * Callback2 signals completion. TextCallback also delivers the entered text.
 */
public interface CommentCallbacks {

    public interface Callback2 {
        void onDone();
    }

    public interface TextCallback extends Callback2 {
        void onTextInput(String text);
    }
}
