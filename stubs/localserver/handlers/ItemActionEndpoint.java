// Local server endpoint: an action on a feed item (/2/data/item_action/, form POST: action "digg"
// / "undigg" / "bury" / "unbury", group_id, item_id, aggr_type). Likes go to the shared
// CommentStore (so the like endpoints and this one agree); a like or bury the asker already gave
// answers action_exist. The answer carries err_no 0 and the item's new counts; a request without
// group_id or with an unknown action answers err_no 1.
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONObject;

public class ItemActionEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/2/data/item_action/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        long groupId = exchange.longParam("group_id", 0L);
        String action = exchange.param("action", "");
        boolean undo = action.startsWith("un");
        String kind = undo ? action.substring(2) : action;
        if (groupId <= 0L || !(kind.equals("digg") || kind.equals("bury"))) {
            return Reply.json(new JSONObject().put("err_no", 1).put("message", "error"));
        }
        CommentStore store = CommentStore.get();
        String liker = CommentStore.likerKey(exchange);
        String thing = kind.equals("digg") ? "v:" + groupId : "b:" + groupId;
        JSONObject reply = new JSONObject().put("err_no", 0).put("message", "success").put("group_id", groupId);
        if (store.isLiked(thing, liker) == !undo) {
            reply.put("action_exist", action);
        } else {
            store.setLiked(thing, liker, !undo);
        }
        return Reply.json(reply
                .put("digg_count", store.videoDiggCount(groupId))
                .put("bury_count", store.isLiked("b:" + groupId, liker) ? 1 : 0));
    }
}
