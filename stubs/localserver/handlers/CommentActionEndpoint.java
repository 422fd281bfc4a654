// Local server endpoint: like or un-like a comment (/2/data/comment_action/, form POST:
// comment_id, action "digg" or "cancel_digg"). The asker's like is set or cleared; the answer
// carries the comment's new digg_count and user_digg, and action_exist when nothing changed. An
// unknown comment or action answers an error.
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONObject;

public class CommentActionEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/2/data/comment_action/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        CommentStore store = CommentStore.get();
        long commentId = exchange.longParam("comment_id", 0);
        String action = exchange.param("action", "");
        JSONObject comment = store.findComment(commentId);
        if (comment == null || !("digg".equals(action) || "cancel_digg".equals(action))) {
            return PostCommentEndpoint.error(comment == null ? "comment_not_found" : "bad_action");
        }
        boolean liked = "digg".equals(action);
        String liker = CommentStore.likerKey(exchange);
        JSONObject answer = new JSONObject().put("message", "success");
        synchronized (store) {
            if (store.setLiked("c:" + commentId, liker, liked)) {
                comment.put("digg_count", Math.max(0, comment.optInt("digg_count") + (liked ? 1 : -1)));
            } else {
                answer.put("action_exist", action);
            }
            answer.put("digg_count", comment.optInt("digg_count"))
                    .put("bury_count", 0)
                    .put("user_digg", liked ? 1 : 0)
                    .put("user_bury", 0);
        }
        return Reply.json(answer);
    }
}
