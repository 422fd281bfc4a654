// Local server endpoint: write a comment on a video (/2/data/v5/post_message/, form POST as
// CommentServiceApi.postComment sends it). The signed-in user's comment of "text" (else
// "content") is stored under group_id and answered as the new comment in "data". No session
// answers the session_expired error; an empty text answers an error and stores nothing.
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONObject;

public class PostCommentEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/2/data/v5/post_message/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        JSONObject user = CommentStore.sessionUser(exchange);
        if (user == null) {
            return error("session_expired");
        }
        String text = exchange.param("text", "");
        if (text.trim().isEmpty()) {
            text = exchange.param("content", "");
        }
        long groupId = exchange.longParam("group_id", 0);
        if (text.trim().isEmpty() || groupId <= 0) {
            return error(groupId <= 0 ? "no_group" : "empty_content");
        }
        CommentStore store = CommentStore.get();
        JSONObject comment = store.addComment(groupId, exchange.longParam("item_id", groupId), text, user);
        return Reply.json(new JSONObject().put("message", "success")
                .put("data", store.present(comment, "c", CommentStore.likerKey(exchange))));
    }

    static Reply error(String name) throws Exception {
        return Reply.json(new JSONObject().put("message", "error").put("data", new JSONObject().put("name", name)));
    }
}
