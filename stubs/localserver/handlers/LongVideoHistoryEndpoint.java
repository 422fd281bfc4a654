// Local server endpoint: the long-video watch history (/vapp/action/history/, POST album_id,
// episode_id, rank, content_type, duration, timestamp). Keeps the last reported episode and
// position per album for as long as the server runs and answers with what it now holds for that
// album; a request without album or episode is refused.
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
