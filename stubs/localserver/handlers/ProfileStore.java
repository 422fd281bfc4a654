// Local server state of the user-home endpoints: the creators of data/profile.json (their videos
// with those data/feed.json shows by them) and who follows whom. Follows and unfollows change it
// (and the followed creator's fans_count) while the server runs. The asking user is the session
// user of PassportEndpoint; without one, the device.
package localserver.handlers;

import localserver.Data;
import localserver.Exchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ProfileStore {
    private static ProfileStore sInstance;

    private final Map<Long, JSONObject> users = new LinkedHashMap<>();
    private final Map<String, Set<Long>> follows = new HashMap<>();
    private final Map<String, List<Long>> history = new HashMap<>();
    /** When each account watched each group (seconds): the history list's behot_time. */
    private final Map<String, Map<Long, Long>> watchTimes = new HashMap<>();

    /** The passport of the server the store belongs to: a server started anew starts from the data file. */
    private static Object sServer;

    static synchronized ProfileStore get() throws Exception {
        if (sInstance == null || sServer != PassportEndpoint.running()) {
            sServer = PassportEndpoint.running();
            ProfileStore store = new ProfileStore();
            JSONObject data = Data.json("profile.json");
            JSONArray list = data.getJSONArray("users");
            for (int i = 0; i < list.length(); i++) {
                JSONObject user = list.getJSONObject(i);
                store.users.put(user.getLong("user_id"), user);
            }
            // The feed's videos are their authors' too: an author's list, and the video count
            // taken from it, hold every video feed.json shows by them, with what the feed's item
            // has (its times, likes, cover and plays), newest first
            JSONObject feed = Data.json("feed.json").getJSONObject("items");
            for (String category : new java.util.TreeSet<>(feed.keySet())) {
                JSONArray items = feed.getJSONArray(category);
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    JSONObject author = store.users.get(item.getJSONObject("user_info").getLong("user_id"));
                    Object[] known = store.findVideo(item.getLong("group_id"));
                    if (author != null) {
                        JSONObject video = known == null ? new JSONObject() : (JSONObject) known[1];
                        for (String key : item.keySet()) {
                            if (!video.has(key)) {
                                video.put(key, item.get(key));
                            }
                        }
                        if (known == null) {
                            author.getJSONArray("videos").put(video);
                        }
                    }
                }
            }
            for (JSONObject user : store.users.values()) {
                JSONArray videos = user.optJSONArray("videos");
                List<JSONObject> sorted = new ArrayList<>();
                for (int i = 0; videos != null && i < videos.length(); i++) {
                    sorted.add(videos.getJSONObject(i));
                }
                sorted.sort((a, b) -> Long.compare(b.optLong("behot_time"), a.optLong("behot_time")));
                user.put("videos", new JSONArray(sorted));
            }
            JSONObject start = data.optJSONObject("follows");
            if (start != null) {
                for (String key : start.keySet()) {
                    JSONArray ids = start.getJSONArray(key);
                    Set<Long> set = new LinkedHashSet<>();
                    for (int i = 0; i < ids.length(); i++) {
                        set.add(ids.getLong(i));
                    }
                    store.follows.put("u" + key, set);
                }
            }
            JSONObject watched = data.optJSONObject("history");
            if (watched != null) {
                for (String key : watched.keySet()) {
                    JSONArray ids = watched.getJSONArray(key);
                    List<Long> seen = new ArrayList<>();
                    Map<Long, Long> times = new HashMap<>();
                    for (int i = 0; i < ids.length(); i++) {
                        seen.add(ids.getLong(i));
                        times.put(ids.getLong(i), HistoryListEndpoint.LATEST_WATCH - i * 600L);
                    }
                    store.watchTimes.put("u" + key, times);
                    store.history.put("u" + key, seen);
                }
            }
            sInstance = store;
        }
        return sInstance;
    }

    /** The asking account: "u" + the session user id, else "d" + the device id. */
    static String asker(Exchange exchange) throws Exception {
        PassportEndpoint passport = PassportEndpoint.running();
        JSONObject user = passport == null ? null : passport.sessionUser(exchange);
        if (user != null) {
            return "u" + user.optLong("user_id");
        }
        return "d" + exchange.param("device_id", exchange.param("iid", "guest"));
    }

    /**
     * The user, or for the asker's own account (a passport user profile.json does not list, e.g.
     * one just signed up) a user made from that account, with no videos and no fans yet (and the
     * default avatar while it has none).
     */
    synchronized JSONObject user(long userId, Exchange exchange) throws Exception {
        PassportEndpoint passport = PassportEndpoint.running();
        JSONObject session = passport == null ? null : passport.sessionUser(exchange);
        if (!users.containsKey(userId) && session != null && session.optLong("user_id") == userId) {
            users.put(userId, new JSONObject().put("user_id", userId)
                    .put("name", session.optString("screen_name"))
                    .put("avatar_url", session.optString("avatar_url").isEmpty()
                            ? "https://p3.image.example/avatar/default.png" : session.optString("avatar_url"))
                    .put("description", session.optString("description"))
                    .put("verified_content", "")
                    .put("fans_count", 0)
                    .put("videos", new JSONArray()));
        }
        return users.get(userId);
    }

    synchronized JSONObject user(long userId) {
        return users.get(userId);
    }

    synchronized boolean isFollowing(String asker, long userId) {
        Set<Long> set = follows.get(asker);
        return set != null && set.contains(userId);
    }

    /** Follows or unfollows; returns false when nothing changed. */
    synchronized boolean setFollowing(String asker, long userId, boolean follow) throws Exception {
        Set<Long> set = follows.computeIfAbsent(asker, k -> new LinkedHashSet<>());
        boolean changed = follow ? set.add(userId) : set.remove(userId);
        JSONObject user = users.get(userId);
        if (changed && user != null) {
            user.put("fans_count", Math.max(0, user.optInt("fans_count") + (follow ? 1 : -1)));
        }
        return changed;
    }

    synchronized List<Long> following(String account) {
        Set<Long> set = follows.get(account);
        return set == null ? new ArrayList<>() : new ArrayList<>(set);
    }

    /** The accounts that follow userId. */
    synchronized List<String> fans(long userId) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, Set<Long>> e : follows.entrySet()) {
            if (e.getValue().contains(userId)) {
                out.add(e.getKey());
            }
        }
        return out;
    }

    /** The group ids the account watched, newest first. */
    synchronized List<Long> history(String account) {
        List<Long> list = history.get(account);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** Puts a watched group id first in the account's history (once). */
    synchronized void addHistory(String account, long groupId) {
        List<Long> list = history.computeIfAbsent(account, k -> new ArrayList<>());
        list.remove(Long.valueOf(groupId));
        list.add(0, groupId);
        watchTimes.computeIfAbsent(account, k -> new HashMap<>()).put(groupId, System.currentTimeMillis() / 1000);
    }

    /** When the account watched the group, in seconds. */
    synchronized long watchTime(String account, long groupId) {
        Long time = watchTimes.getOrDefault(account, new HashMap<>()).get(groupId);
        return time == null ? 0 : time;
    }

    /** Removes one watched group id, or all of them when groupId is null; returns how many went. */
    synchronized int deleteHistory(String account, Long groupId) {
        List<Long> list = history.get(account);
        if (list == null) {
            return 0;
        }
        int before = list.size();
        if (groupId == null) {
            list.clear();
        } else {
            list.remove(groupId);
        }
        return before - list.size();
    }

    /** The video with this group id and its author, or null. */
    synchronized Object[] findVideo(long groupId) throws Exception {
        for (Map.Entry<Long, JSONObject> e : users.entrySet()) {
            JSONArray videos = e.getValue().optJSONArray("videos");
            for (int i = 0; videos != null && i < videos.length(); i++) {
                if (videos.getJSONObject(i).optLong("group_id") == groupId) {
                    return new Object[]{e.getKey(), videos.getJSONObject(i)};
                }
            }
        }
        return null;
    }

    synchronized JSONArray videos(long userId) {
        JSONObject user = users.get(userId);
        JSONArray list = user == null ? null : user.optJSONArray("videos");
        return list == null ? new JSONArray() : list;
    }

    /**
     * One of userId's videos as the article item of a list (cell_type 0), with the times and
     * cover the video has (a feed video's), else index orders the publish times, the first video
     * being the newest. Its author's name is its source and its
     * media_name (as the feed's items carry it), its "follow" as seen by asker; its comment_count
     * is the number of its comments in the comment store, its video_play_info the feed's
     * (FeedStreamEndpoint.playInfo).
     */
    synchronized JSONObject article(long userId, JSONObject video, int index, String asker) throws Exception {
        JSONObject user = users.get(userId);
        long time = video.optLong("behot_time", 1765670000L - index * 3600L);
        String cover = "https://p.image.example/img/cover_" + video.optLong("group_id");
        JSONObject article = new JSONObject(video.toString()).put("cell_type", 0)
                .put("behot_time", time).put("publish_time", video.optLong("publish_time", time))
                .put("source", user == null ? "" : user.optString("name"))
                .put("media_name", user == null ? "" : user.optString("name"))
                .put("user_info", new JSONObject().put("user_id", userId)
                        .put("name", user == null ? "" : user.optString("name"))
                        .put("avatar_url", user == null ? "" : user.optString("avatar_url"))
                        .put("follow", isFollowing(asker, userId)))
                .put("comment_count", CommentStore.get().comments(video.optLong("group_id")).size())
                .put("has_video", true).put("log_pb", new JSONObject().put("group_id", video.optString("group_id")))
                .put("video_play_info", FeedStreamEndpoint.playInfo(video).toString());
        if (!video.has("middle_image")) {
            article.put("large_image_list", new JSONArray().put(new JSONObject().put("url", cover).put("width", 640).put("height", 360)))
                    .put("middle_image", new JSONObject().put("url", cover + "~320x180").put("width", 320).put("height", 180));
        }
        return article;
    }

    /** A user as the app's user_info / relation rows read it, "follow" as seen by asker. */
    synchronized JSONObject userInfo(long userId, String asker) throws Exception {
        JSONObject user = users.get(userId);
        JSONObject info = new JSONObject().put("user_id", userId).put("media_id", userId);
        if (user != null) {
            int fans = user.optInt("fans_count");
            info.put("name", user.optString("name"))
                    .put("avatar_url", user.optString("avatar_url"))
                    .put("description", user.optString("description"))
                    .put("verified_content", user.optString("verified_content"))
                    .put("fans_count", fans)
                    .put("followers_count_str", String.valueOf(fans))
                    .put("video_total_count", user.optJSONArray("videos") == null ? 0 : user.getJSONArray("videos").length());
        } else {
            info.put("name", "User " + userId).put("fans_count", 0).put("followers_count_str", "0");
        }
        info.put("following_count", following("u" + userId).size()).put("follow", isFollowing(asker, userId));
        return info;
    }
}
