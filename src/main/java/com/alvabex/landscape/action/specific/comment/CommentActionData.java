package com.alvabex.landscape.action.specific.comment;

/**
 * Outcome of one comment action ("digg" or "cancel_digg") as CommentDiggThread fills it from the
 * server answer. Counts and flags stay -1 when the answer did not carry them.
 */
public class CommentActionData {
    public final String action;
    public final long commentId;
    public boolean success;
    /** Set when the server says the action was already done; success is then false. */
    public String actionExist;
    public int diggCount = -1;
    public int buryCount = -1;
    public int userDigg = -1;
    public int userBury = -1;
    public int errorCode;

    public CommentActionData(String action, long commentId) {
        this.action = action;
        this.commentId = commentId;
    }
}
