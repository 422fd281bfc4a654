// Local server endpoint: the videos on both sides of one video in its author's list
// (/video/app/user/both_sides_videos/v1/?to_user_id=&max_behot_time=&forward_count=&backward_count=),
// as the author play-list panel (SideVideoListModel) pages it. The list is the user's videos in
// ProfileStore, newest first, as UserVideoListEndpoint serves them; the anchor is the video
// whose behot time (sent in milliseconds) matches, backward_list holds the newer videos just before
// it and forward_list the older ones after it, each up to its count.
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

public class SideVideoListEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/video/app/user/both_sides_videos/v1/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        ProfileStore store = ProfileStore.get();
        long userId = exchange.longParam("to_user_id", 0);
        long anchorTime = exchange.longParam("max_behot_time", 0) / 1000;
        int forwardCount = (int) Math.max(0, exchange.longParam("forward_count", 0));
        int backwardCount = (int) Math.max(0, exchange.longParam("backward_count", 0));
        JSONArray videos = store.videos(userId);
        JSONArray items = new JSONArray();
        int anchor = -1;
        for (int i = 0; i < videos.length(); i++) {
            JSONObject item = store.article(userId, videos.getJSONObject(i), i, ProfileStore.asker(exchange));
            if (item.getLong("behot_time") == anchorTime) {
                anchor = i;
            }
            items.put(item);
        }
        JSONArray forward = new JSONArray();
        JSONArray backward = new JSONArray();
        int forwardEnd = anchor < 0 ? Math.min(items.length(), forwardCount) : Math.min(items.length(), anchor + 1 + forwardCount);
        for (int i = anchor + 1; i < forwardEnd; i++) {
            forward.put(items.get(i));
        }
        int backwardStart = anchor < 0 ? anchor : Math.max(0, anchor - backwardCount);
        for (int i = Math.max(0, backwardStart); i < anchor; i++) {
            backward.put(items.get(i));
        }
        JSONObject data = new JSONObject()
                .put("total_count", String.valueOf(items.length()))
                .put("forward_list", forward)
                .put("backward_list", backward)
                .put("forward_has_more", forwardEnd < items.length())
                .put("backward_has_more", backwardStart > 0);
        return Reply.json(new JSONObject().put("status", 0).put("message", "success").put("data", data));
    }
}
