// Local server endpoint: watch progress of a video (/vapp/action/add_watch_time/, form POST:
// group_id, watch_progress and duration_time in ms, video_type 0 mid video / 1 long video). Keeps
// the furthest progress reported per group for as long as the server runs and answers with it and
// the watched share in percent; a request without group_id, or with a negative progress, is
// refused. The feed (FeedStreamEndpoint) gives the kept progress back as history_duration.
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WatchTimeEndpoint implements Endpoint {
    private static volatile WatchTimeEndpoint sRunning;
    private final Map<Long, Long> progressByGroup = new ConcurrentHashMap<>();

    public WatchTimeEndpoint() {
        sRunning = this;
    }

    /** The progress kept for the group by the running server, in ms; 0 when none. */
    static long progress(long groupId) {
        WatchTimeEndpoint running = sRunning;
        return running == null ? 0L : running.progressByGroup.getOrDefault(groupId, 0L);
    }

    @Override
    public String path() {
        return "/vapp/action/add_watch_time/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        long groupId = exchange.longParam("group_id", 0L);
        long progress = exchange.longParam("watch_progress", -1L);
        long duration = exchange.longParam("duration_time", 0L);
        if (groupId == 0L || progress < 0L) {
            return Reply.json(new JSONObject().put("message", "error").put("status_code", 1));
        }
        long kept = progressByGroup.merge(groupId, progress, Math::max);
        JSONObject data = new JSONObject()
                .put("group_id", groupId)
                .put("watch_progress", kept)
                .put("video_type", exchange.longParam("video_type", 0L))
                .put("percent", duration > 0 ? Math.min(100L, kept * 100L / duration) : 0L);
        return Reply.json(new JSONObject().put("message", "success").put("status_code", 0).put("data", data));
    }
}
