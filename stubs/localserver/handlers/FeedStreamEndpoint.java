// Local server endpoint: a page of a category's feed (/video/app/stream/v51/, GET or form POST).
// The items are data/feed.json's "items" of the request's category (its name with the
// "category_prefixes" taken off), newest first by behot_time. The cursor comes from the request:
// max_behot_time > 0 gives the items older than it (load more), min_behot_time > 0 the items newer
// than it (refresh), or the newest page again when none is newer (a recommend feed always has a
// page to show); neither gives the newest page. "count" items at most (default 5). Each item
// goes out as a cell whose "content" is the item's JSON string with cell_type 0, the play info
// of its video (video_play_info, from its video_id and video_duration, with its sprite sheets),
// its author's name (media_name, from user_info) and its log_pb (an impression id of the category
// and cursor asked, its group id and category), and the watch progress kept for its group
// (history_duration, ms, from WatchTimeEndpoint) when there is one; has_more says whether older
// items are left. An unknown category gives an empty page.
package localserver.handlers;

import localserver.Data;
import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class FeedStreamEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/video/app/stream/v51/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        JSONObject file = Data.json("feed.json");
        String category = exchange.param("category", "");
        JSONArray all = itemsOf(file, category);
        List<JSONObject> sorted = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            sorted.add(all.getJSONObject(i));
        }
        sorted.sort((a, b) -> Long.compare(b.optLong("behot_time"), a.optLong("behot_time")));

        long max = exchange.longParam("max_behot_time", 0);
        long min = exchange.longParam("min_behot_time", 0);
        int count = (int) Math.max(1, exchange.longParam("count", 5));
        List<JSONObject> candidates = new ArrayList<>();
        for (JSONObject item : sorted) {
            long time = item.optLong("behot_time");
            if (max > 0 ? time < max : min <= 0 || time > min) {
                candidates.add(item);
            }
        }
        if (candidates.isEmpty() && max <= 0) {
            candidates = sorted;
        }
        List<JSONObject> page = candidates.subList(0, Math.min(count, candidates.size()));
        // Older items remain when the page's last item is not the category's oldest one.
        boolean hasMore = false;
        if (!page.isEmpty()) {
            long oldestShown = page.get(page.size() - 1).optLong("behot_time");
            for (JSONObject item : sorted) {
                hasMore |= item.optLong("behot_time") < oldestShown;
            }
        } else {
            hasMore = max <= 0 && !sorted.isEmpty();
        }

        JSONArray data = new JSONArray();
        for (JSONObject item : page) {
            JSONObject content = new JSONObject(item.toString()).put("cell_type", 0)
                    .put("video_play_info", playInfo(item).toString())
                    .put("media_name", item.getJSONObject("user_info").optString("name"))
                    .put("log_pb", new JSONObject().put("impr_id", category + "_" + (max > 0 ? max : min))
                            .put("group_id", item.optString("group_id")).put("category_name", category));
            long progress = WatchTimeEndpoint.progress(item.optLong("group_id"));
            if (progress > 0) {
                content.put("history_duration", progress);
            }
            data.put(new JSONObject().put("content", content.toString()).put("code", ""));
        }
        JSONObject answer = new JSONObject()
                .put("message", "success")
                .put("has_more", hasMore)
                .put("total_number", page.size())
                .put("category_name", category)
                .put("data", data);
        return Reply.json(answer);
    }

    /** The play info of an item's video: its id and duration, its streams as the play info
     *  endpoint gives them and its seek-preview sprite sheets. */
    private static JSONObject playInfo(JSONObject item) throws Exception {
        String vid = item.optString("video_id");
        return new JSONObject().put("video_id", vid)
                .put("video_duration", item.optInt("video_duration"))
                .put("video_list", PlayInfoEndpoint.videoList(vid))
                .put("big_thumbs", ThumbSheetEndpoint.bigThumbs(vid, item.optInt("video_duration")));
    }

    private static JSONArray itemsOf(JSONObject file, String category) {
        JSONObject items = file.optJSONObject("items");
        JSONArray prefixes = file.optJSONArray("category_prefixes");
        String key = category;
        for (int i = 0; prefixes != null && i < prefixes.length(); i++) {
            String prefix = prefixes.optString(i);
            if (category.startsWith(prefix)) {
                key = category.substring(prefix.length());
                break;
            }
        }
        JSONArray list = items == null ? null : items.optJSONArray(key);
        return list == null ? new JSONArray() : list;
    }
}
