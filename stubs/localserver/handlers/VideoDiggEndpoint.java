// Local server endpoint: like a video (/vapp/action/add_digg/, form POST: group_id, digg_type 0
// like / 1 super like; a long video's episode sends batch_data instead, a JSON list of
// {group_id, content_type} led by the episode's group). The asker's like of the group is set; the
// answer is the DiggResponse the like repositories read: group_id and the new digg_count
// (feed.json's count plus the likes given here), status_code 0. A missing group_id answers
// status_code 1.
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoDiggEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/vapp/action/add_digg/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        return answer(exchange, true);
    }

    static Reply answer(Exchange exchange, boolean liked) throws Exception {
        long groupId = exchange.longParam("group_id",
                new JSONArray(exchange.param("batch_data", "[{}]")).getJSONObject(0).optLong("group_id"));
        if (groupId <= 0) {
            return Reply.json(new JSONObject().put("status_code", 1).put("message", "no group_id"));
        }
        CommentStore store = CommentStore.get();
        store.setLiked("v:" + groupId, CommentStore.likerKey(exchange), liked);
        return Reply.json(new JSONObject()
                .put("status_code", 0)
                .put("message", "success")
                .put("group_id", groupId)
                .put("digg_count", store.videoDiggCount(groupId)));
    }
}
