// Local server endpoint: like or un-like a reply (/2/comment/v1/digg_reply/: id = the comment,
// reply_id, action "digg" or "cancel_digg"), as CommentActionThread sends it. The asker's like is
// set or cleared and the reply's digg_count follows; data holds the reply's new count.
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONObject;

public class DiggReplyEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/2/comment/v1/digg_reply/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        CommentStore store = CommentStore.get();
        JSONObject comment = store.findComment(exchange.longParam("id", 0));
        long replyId = exchange.longParam("reply_id", 0);
        JSONObject reply = comment == null ? null : CommentStore.findReply(comment, replyId);
        String action = exchange.param("action", "");
        if (reply == null || !("digg".equals(action) || "cancel_digg".equals(action))) {
            return PostCommentEndpoint.error(reply == null ? "reply_not_found" : "bad_action");
        }
        boolean liked = "digg".equals(action);
        synchronized (store) {
            if (store.setLiked("r:" + replyId, CommentStore.likerKey(exchange), liked)) {
                reply.put("digg_count", Math.max(0, reply.optInt("digg_count") + (liked ? 1 : -1)));
            }
            return Reply.json(new JSONObject().put("message", "success")
                    .put("data", new JSONObject().put("digg_count", reply.optInt("digg_count")).put("user_digg", liked ? 1 : 0)));
        }
    }
}
