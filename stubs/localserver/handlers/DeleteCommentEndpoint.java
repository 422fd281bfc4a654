// Local server endpoint: delete one's own comment (/2/comment/v1/delete_comment/, form POST:
// id). Only the signed-in author's comment is removed; data names the deleted comment_id. No
// session, or a comment not there or not theirs, answers an error.
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONObject;

public class DeleteCommentEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/2/comment/v1/delete_comment/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        JSONObject user = CommentStore.sessionUser(exchange);
        if (user == null) {
            return PostCommentEndpoint.error("session_expired");
        }
        long id = exchange.longParam("id", 0);
        if (!CommentStore.get().deleteComment(id, user.optLong("user_id"))) {
            return PostCommentEndpoint.error("comment_not_found");
        }
        return Reply.json(new JSONObject().put("message", "success")
                .put("data", new JSONObject().put("comment_id", id)));
    }
}
