// Local server endpoint: a user's published videos (/video/app/user/videolist_tab/v3/?to_user_id=
// &count=&offset=), as UserVideoListProvider pages them: "data" is the array of article items
// (cell_type 0) built from the user's videos in ProfileStore, newest first.
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserVideoListEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/video/app/user/videolist_tab/v3/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        ProfileStore store = ProfileStore.get();
        long userId = exchange.longParam("to_user_id", 0);
        JSONArray videos = store.videos(userId);
        int count = (int) Math.max(1, exchange.longParam("count", 20));
        int offset = (int) Math.max(0, exchange.longParam("offset", 0));
        JSONArray data = new JSONArray();
        for (int i = offset; i < Math.min(videos.length(), offset + count); i++) {
            data.put(store.article(userId, videos.getJSONObject(i), i, ProfileStore.asker(exchange)));
        }
        int next = offset + data.length();
        return Reply.json(new JSONObject().put("status", 0).put("message", "success")
                .put("data", data).put("has_more", next < videos.length())
                .put("offset", offset).put("next_offset", next).put("total_number", videos.length()));
    }
}
