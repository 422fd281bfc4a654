// Local server endpoint: a page of a category's feed (/video/app/stream/v51/, GET or form POST).
// The items are data/feed.json's "items" of the request's category (its name with the
// "category_prefixes" taken off), newest first by behot_time. The cursor comes from the request:
// max_behot_time > 0 gives the items older than it (load more), min_behot_time > 0 the items newer
// than it (refresh), or the newest page again when none is newer (a recommend feed always has a
// page to show); neither gives the newest page. "count" items at most (default 5). Each item
// goes out as a cell whose "content" is the item's JSON string with cell_type 0, the play info
// of its video (video_play_info, from its video_id and video_duration, with its sprite sheets),
// its author's name (media_name, from user_info), whether the asker follows them and their fan and
// video counts (user_info's follow, fans_count, followers_count_str and video_total_count, from
// ProfileStore), its comment count (comment_count, from CommentStore), its log_pb (an impression
// id of the category and cursor asked, its group id and category), and the watch progress kept for
// its group (history_duration, ms, from WatchTimeEndpoint) when there is one; has_more says whether
// older items are left. An unknown category gives an empty page.
// The category's long videos (data/longvideo.json's albums whose feed_category is its name without
// the prefix) go among its items by the album's behot_time, each as a long-video cell (cell_type
// 359) of its first episode, as HighlightEpisodeParser reads it. A shared or deep-linked video
// (content_id > 0) starts the page: the item of data/feed.json, in any category, whose group_id it
// is, or with content_type 6 (a long video) the episode of data/longvideo.json whose id it is.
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
        String key = key(file, category);
        JSONObject items = file.optJSONObject("items");
        JSONArray all = items == null ? null : items.optJSONArray(key);
        List<JSONObject> sorted = new ArrayList<>();
        for (int i = 0; all != null && i < all.length(); i++) {
            sorted.add(all.getJSONObject(i));
        }
        JSONArray albums = Data.json("longvideo.json").optJSONArray("albums");
        for (int i = 0; albums != null && i < albums.length(); i++) {
            JSONObject album = albums.getJSONObject(i);
            if (key.equals(album.optString("feed_category"))) {
                sorted.add(new JSONObject().put("behot_time", album.optLong("behot_time")).put("album", album).put("index", 0));
            }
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
        List<JSONObject> page = new ArrayList<>(candidates.subList(0, Math.min(count, candidates.size())));
        JSONObject shared = shared(file, exchange.longParam("content_id", 0), exchange.longParam("content_type", 0));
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

        if (shared != null) {
            page.removeIf(item -> sameEntry(item, shared));
            page.add(0, shared);
        }
        JSONArray data = new JSONArray();
        for (JSONObject item : page) {
            if (item.has("album")) {
                JSONObject album = item.getJSONObject("album");
                JSONObject content = new JSONObject().put("cell_type", 359).put("behot_time", item.optLong("behot_time"))
                        .put("episode", LongVideoData.episodeDetail(album, item.getInt("index"), category))
                        .put("album", LongVideoData.albumJson(album));
                data.put(new JSONObject().put("content", content.toString()).put("code", ""));
                continue;
            }
            JSONObject content = new JSONObject(item.toString()).put("cell_type", 0)
                    .put("video_play_info", playInfo(item).toString())
                    .put("media_name", item.getJSONObject("user_info").optString("name"))
                    .put("log_pb", new JSONObject().put("impr_id", category + "_" + (max > 0 ? max : min))
                            .put("group_id", item.optString("group_id")).put("category_name", category));
            content.put("comment_count", CommentStore.get().comments(item.optLong("group_id")).size());
            JSONObject author = content.getJSONObject("user_info");
            JSONObject known = ProfileStore.get().userInfo(author.optLong("user_id"), ProfileStore.asker(exchange));
            for (String field : new String[] {"follow", "fans_count", "followers_count_str", "video_total_count"}) {
                author.put(field, known.opt(field));
            }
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
    static JSONObject playInfo(JSONObject item) throws Exception {
        String vid = item.optString("video_id");
        return new JSONObject().put("video_id", vid)
                .put("video_duration", item.optInt("video_duration"))
                .put("video_list", PlayInfoEndpoint.videoList(vid))
                .put("big_thumbs", ThumbSheetEndpoint.bigThumbs(vid, item.optInt("video_duration")));
    }

    /** The shared video asked for: a feed item by its group id, or with content type 6 a long
     *  video's episode by its id; null when none is asked for or known. */
    private static JSONObject shared(JSONObject file, long contentId, long contentType) throws Exception {
        if (contentId <= 0) {
            return null;
        }
        if (contentType == 6) {
            JSONObject album = LongVideoData.albumOf(contentId);
            return album == null ? null : new JSONObject().put("album", album).put("index", LongVideoData.indexOf(album, contentId));
        }
        JSONObject items = file.optJSONObject("items");
        for (java.util.Iterator<String> it = items.keys(); it.hasNext(); ) {
            JSONArray list = items.getJSONArray(it.next());
            for (int i = 0; i < list.length(); i++) {
                if (list.getJSONObject(i).optLong("group_id") == contentId) {
                    return list.getJSONObject(i);
                }
            }
        }
        return null;
    }

    private static boolean sameEntry(JSONObject a, JSONObject b) {
        return a.has("album") ? b.has("album") && a.optJSONObject("album").optLong("album_id") == b.optJSONObject("album").optLong("album_id")
                : !b.has("album") && a.optLong("group_id") == b.optLong("group_id");
    }

    /** The category's name without its prefix: its key in data/feed.json's items. */
    private static String key(JSONObject file, String category) {
        JSONArray prefixes = file.optJSONArray("category_prefixes");
        String key = category;
        for (int i = 0; prefixes != null && i < prefixes.length(); i++) {
            String prefix = prefixes.optString(i);
            if (category.startsWith(prefix)) {
                key = category.substring(prefix.length());
                break;
            }
        }
        return key;
    }
}
