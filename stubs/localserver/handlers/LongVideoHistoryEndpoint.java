// Local server endpoint: the watch history (/vapp/action/history/). A long video posts album_id,
// episode_id, rank, content_type, duration, timestamp: the last reported episode and position are
// kept per album for as long as the server runs, and the answer is what it now holds for that
// album. A mid video posts group_id, item_id, aggr_type, content_type: the group goes first in the
// asker's history that /vapp/action/history_list/ pages. A request without album and episode, or
// without group, is refused.
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LongVideoHistoryEndpoint implements Endpoint {
    private final Map<Long, JSONObject> history = new ConcurrentHashMap<>();

    @Override
    public String path() {
        return "/vapp/action/history/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        long groupId = exchange.longParam("group_id", 0L);
        if (groupId != 0L) {
            ProfileStore.get().addHistory(ProfileStore.asker(exchange), groupId);
            return Reply.json(new JSONObject().put("message", "success").put("status_code", 0)
                    .put("data", new JSONObject().put("group_id", groupId)
                            .put("item_id", exchange.longParam("item_id", 0L))));
        }
        long albumId = exchange.longParam("album_id", 0L);
        long episodeId = exchange.longParam("episode_id", 0L);
        if (albumId == 0L || episodeId == 0L) {
            return Reply.json(new JSONObject().put("message", "error").put("status_code", 1));
        }
        JSONObject record = new JSONObject()
                .put("album_id", albumId)
                .put("episode_id", episodeId)
                .put("rank", exchange.longParam("rank", 0L))
                .put("duration", exchange.longParam("duration", 0L))
                .put("timestamp", exchange.longParam("timestamp", 0L));
        history.put(albumId, record);
        return Reply.json(new JSONObject().put("message", "success").put("status_code", 0).put("data", record));
    }
}
