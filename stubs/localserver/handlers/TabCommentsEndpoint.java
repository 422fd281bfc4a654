// Local server endpoint: a page of a video's comments (/article/v4/tab_comments/, as
// TabCommentThread asks it). The comments of group_id in CommentStore (data/comments.json plus the
// posted ones), newest first, from "offset", "count" at most (default 20); each as a cell_type 1
// cell with its replies and the asker's user_digg. total_number and has_more follow the list.
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

public class TabCommentsEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/article/v4/tab_comments/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        CommentStore store = CommentStore.get();
        long groupId = exchange.longParam("group_id", 0);
        int offset = (int) Math.max(0, exchange.longParam("offset", 0));
        int count = (int) Math.max(1, exchange.longParam("count", 20));
        String liker = CommentStore.likerKey(exchange);
        List<JSONObject> all = store.comments(groupId);
        JSONArray data = new JSONArray();
        for (int i = offset; i < all.size() && i < offset + count; i++) {
            data.put(new JSONObject().put("cell_type", 1).put("id", all.get(i).optLong("id"))
                    .put("comment", store.present(all.get(i), "c", liker)));
        }
        int next = Math.min(all.size(), offset + count);
        return Reply.json(new JSONObject()
                .put("message", "success")
                .put("data", data)
                .put("total_number", all.size())
                .put("has_more", next < all.size())
                .put("offset", next));
    }
}
