// Local server endpoint: the asker's watch history (/vapp/action/history_list/?max_time=&count=),
// as HistoryFeedLoader pages it: article items (cell_type 0, the article in raw_data), newest first, each with the time it
// was watched as behot_time and the watch progress kept for its group (history_duration, ms,
// from WatchTimeEndpoint) when there is one; max_time (empty on refresh) continues below the last page.
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

public class HistoryListEndpoint implements Endpoint {
    static final long LATEST_WATCH = 1765680000L;

    @Override
    public String path() {
        return "/vapp/action/history_list/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        ProfileStore store = ProfileStore.get();
        List<Long> watched = store.history(ProfileStore.asker(exchange));
        String maxParam = exchange.param("max_time", "");
        long maxTime = maxParam.isEmpty() ? Long.MAX_VALUE : Long.parseLong(maxParam);
        int count = (int) Math.max(1, exchange.longParam("count", 20));
        JSONArray data = new JSONArray();
        int remaining = 0;
        String asker = ProfileStore.asker(exchange);
        for (int i = 0; i < watched.size(); i++) {
            long watchTime = store.watchTime(asker, watched.get(i));
            if (watchTime >= maxTime) {
                continue;
            }
            if (data.length() == count) {
                remaining++;
                continue;
            }
            Object[] found = store.findVideo(watched.get(i));
            if (found != null) {
                JSONObject article = store.article((Long) found[0], (JSONObject) found[1], 0, asker);
                long progress = WatchTimeEndpoint.progress(watched.get(i));
                if (progress > 0) {
                    article.put("history_duration", progress);
                }
                data.put(new JSONObject().put("cell_type", 0).put("behot_time", watchTime).put("raw_data", article));
            }
        }
        return Reply.json(new JSONObject().put("status", 0).put("message", "success")
                .put("data", data).put("has_more", remaining > 0));
    }
}
