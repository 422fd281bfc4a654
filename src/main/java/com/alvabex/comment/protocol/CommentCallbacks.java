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

    /**
     * A Callback2 for a tap on a link in rich content: onDone reports it as onClickRichContent.
     */
    public abstract class RichContentCallback implements Callback2 {
        public abstract void onClickRichContent();

        @Override
        public void onDone() {
            onClickRichContent();
        }
    }
}
