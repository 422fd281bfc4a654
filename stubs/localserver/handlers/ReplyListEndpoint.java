// Local server endpoint: one page of a comment's replies (/2/comment/v3/reply_list/: id = the
// comment, count, offset), as ReplyListQueryThread asks for them. The replies are the comment's
// stored ones, oldest first, each with the asker's like, in the reply format (content, user);
// data holds the page, has_more and the next offset. An unknown comment answers an error.
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReplyListEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/2/comment/v3/reply_list/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        CommentStore store = CommentStore.get();
        JSONObject comment = store.findComment(exchange.longParam("id", 0));
        if (comment == null) {
            return PostCommentEndpoint.error("comment_not_found");
        }
        int offset = (int) Math.max(0, exchange.longParam("offset", 0));
        int count = (int) Math.max(1, exchange.longParam("count", 20));
        String liker = CommentStore.likerKey(exchange);
        JSONArray page = new JSONArray();
        int next;
        synchronized (store) {
            JSONArray replies = comment.optJSONArray("replies");
            int total = replies == null ? 0 : replies.length();
            for (int i = offset; i < total && i < offset + count; i++) {
                JSONObject reply = store.present(replies.getJSONObject(i), "r", liker);
                // The reply list speaks the reply format: the text as content, the author as user.
                reply.put("content", reply.optString("text"));
                reply.put("user", new JSONObject()
                        .put("user_id", reply.optLong("user_id"))
                        .put("screen_name", reply.optString("user_name"))
                        .put("avatar_url", reply.optString("user_profile_image_url")));
                page.put(reply);
            }
            next = Math.min(total, offset + count);
            return Reply.json(new JSONObject().put("message", "success").put("data", new JSONObject()
                    .put("data", page)
                    .put("has_more", next < total)
                    .put("offset", next)));
        }
    }
}
