// Local server endpoint: reply to a comment (/2/comment/v3/create_reply/, form POST: id = the
// comment, content, reply_comment_id = the reply answered, if any). The signed-in user's reply is
// added under the comment and answered in data.comment (content and a user object, as the app
// reads a reply result). No session, an unknown comment or empty
// content answer an error.
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONObject;

public class CreateReplyEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/2/comment/v3/create_reply/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        JSONObject user = CommentStore.sessionUser(exchange);
        if (user == null) {
            return PostCommentEndpoint.error("session_expired");
        }
        String content = exchange.param("content", "");
        CommentStore store = CommentStore.get();
        JSONObject comment = store.findComment(exchange.longParam("id", 0));
        if (comment == null) {
            return PostCommentEndpoint.error("comment_not_found");
        }
        if (content.trim().isEmpty()) {
            return PostCommentEndpoint.error("empty_content");
        }
        JSONObject reply = store.addReply(comment, content, exchange.longParam("reply_comment_id", 0), user);
        // As the reply result is read (an update comment): the text as content, the author as user.
        JSONObject answer = store.present(reply, "r", CommentStore.likerKey(exchange))
                .put("content", reply.optString("text"))
                .put("user", new JSONObject().put("user_id", reply.optLong("user_id"))
                        .put("screen_name", reply.optString("user_name"))
                        .put("avatar_url", reply.optString("user_profile_image_url")));
        return Reply.json(new JSONObject().put("message", "success")
                .put("data", new JSONObject().put("comment", answer)));
    }
}
