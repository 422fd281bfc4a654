// Local server state for the comment endpoints (tab_comments, post_message, create_reply,
// comment_action, digg_reply, delete_comment) and the video like endpoints (add_digg, del_digg):
// the comments of data/comments.json plus the ones posted while the server runs, and who liked
// what. One store per process.
package localserver.handlers;

import localserver.Data;
import localserver.Exchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class CommentStore {
    private static CommentStore sCurrent;

    /** Comments of each group, newest first; each holds its replies in "replies", oldest first. */
    private final Map<Long, List<JSONObject>> groups = new HashMap<>();
    /** Who liked each comment, reply or video: key "c:id", "r:id", "v:groupId" -> liker keys. */
    private final Map<String, Set<String>> likes = new HashMap<>();
    /** Video like counts added while running, over feed.json's digg_count. */
    private final Map<Long, Long> videoBase = new HashMap<>();
    private long nextId;
    private boolean loaded;

    /** The one store of this process, made on first use. */
    static synchronized CommentStore get() {
        if (sCurrent == null) {
            sCurrent = new CommentStore();
        }
        return sCurrent;
    }

    private synchronized void load() throws Exception {
        if (loaded) {
            return;
        }
        JSONObject file = Data.json("comments.json");
        nextId = file.optLong("next_id", 1);
        JSONObject all = file.optJSONObject("groups");
        if (all != null) {
            for (Iterator<String> it = all.keys(); it.hasNext(); ) {
                String key = it.next();
                JSONArray array = all.getJSONArray(key);
                List<JSONObject> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    list.add(new JSONObject(array.getJSONObject(i).toString()));
                }
                list.sort((a, b) -> Long.compare(b.optLong("create_time"), a.optLong("create_time")));
                groups.put(Long.parseLong(key), list);
            }
        }
        loaded = true;
    }

    /** The user of the request's session (PassportEndpoint), or null. */
    static JSONObject sessionUser(Exchange exchange) throws Exception {
        PassportEndpoint passport = PassportEndpoint.running();
        return passport == null ? null : passport.sessionUser(exchange);
    }

    /** Whose like this is: the signed-in user, else the device the request names. */
    static String likerKey(Exchange exchange) throws Exception {
        JSONObject user = sessionUser(exchange);
        if (user != null) {
            return "u" + user.optLong("user_id");
        }
        return "d" + exchange.param("device_id", exchange.param("iid", "guest"));
    }

    synchronized List<JSONObject> comments(long groupId) throws Exception {
        load();
        List<JSONObject> list = groups.get(groupId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    synchronized JSONObject addComment(long groupId, long itemId, String text, JSONObject user) throws Exception {
        load();
        JSONObject comment = new JSONObject()
                .put("id", nextId++)
                .put("group_id", groupId)
                .put("item_id", itemId)
                .put("user_id", user.optLong("user_id"))
                .put("user_name", user.optString("screen_name", user.optString("name")))
                .put("user_profile_image_url", user.optString("avatar_url"))
                .put("text", text)
                .put("create_time", System.currentTimeMillis() / 1000)
                .put("digg_count", 0)
                .put("replies", new JSONArray());
        groups.computeIfAbsent(groupId, k -> new ArrayList<>()).add(0, comment);
        return comment;
    }

    synchronized JSONObject findComment(long commentId) throws Exception {
        load();
        for (List<JSONObject> list : groups.values()) {
            for (JSONObject comment : list) {
                if (comment.optLong("id") == commentId) {
                    return comment;
                }
            }
        }
        return null;
    }

    synchronized JSONObject addReply(JSONObject comment, String text, long replyToId, JSONObject user) throws Exception {
        JSONObject reply = new JSONObject()
                .put("id", nextId++)
                .put("user_id", user.optLong("user_id"))
                .put("user_name", user.optString("screen_name", user.optString("name")))
                .put("user_profile_image_url", user.optString("avatar_url"))
                .put("text", text)
                .put("create_time", System.currentTimeMillis() / 1000)
                .put("digg_count", 0);
        if (replyToId > 0) {
            JSONObject target = findReply(comment, replyToId);
            if (target != null) {
                reply.put("reply_to_comment", new JSONObject().put("id", replyToId)
                        .put("user_id", target.optLong("user_id")).put("user_name", target.optString("user_name"))
                        .put("text", target.optString("text")));
            }
        }
        comment.getJSONArray("replies").put(reply);
        return reply;
    }

    static JSONObject findReply(JSONObject comment, long replyId) throws Exception {
        JSONArray replies = comment.optJSONArray("replies");
        for (int i = 0; replies != null && i < replies.length(); i++) {
            if (replies.getJSONObject(i).optLong("id") == replyId) {
                return replies.getJSONObject(i);
            }
        }
        return null;
    }

    /** Removes a comment; only its author may. Returns false when it is not there or not theirs. */
    synchronized boolean deleteComment(long commentId, long userId) throws Exception {
        load();
        for (List<JSONObject> list : groups.values()) {
            for (Iterator<JSONObject> it = list.iterator(); it.hasNext(); ) {
                JSONObject comment = it.next();
                if (comment.optLong("id") == commentId) {
                    if (comment.optLong("user_id") != userId) {
                        return false;
                    }
                    it.remove();
                    return true;
                }
            }
        }
        return false;
    }

    /** Sets or clears one liker's like of a thing; true when that changed anything. */
    synchronized boolean setLiked(String thing, String liker, boolean liked) {
        Set<String> set = likes.computeIfAbsent(thing, k -> new HashSet<>());
        return liked ? set.add(liker) : set.remove(liker);
    }

    synchronized boolean isLiked(String thing, String liker) {
        Set<String> set = likes.get(thing);
        return set != null && set.contains(liker);
    }

    /** A comment or reply JSON as the app reads it, with this liker's user_digg. */
    synchronized JSONObject present(JSONObject item, String kind, String liker) throws Exception {
        JSONObject out = new JSONObject(item.toString());
        out.remove("replies");
        out.put("user_digg", isLiked(kind + ":" + item.optLong("id"), liker) ? 1 : 0);
        JSONArray replies = item.optJSONArray("replies");
        if (replies != null) {
            out.put("reply_count", replies.length());
            JSONArray list = new JSONArray();
            for (int i = 0; i < replies.length(); i++) {
                list.put(present(replies.getJSONObject(i), "r", liker));
            }
            out.put("reply_list", list);
        }
        return out;
    }

    /** The like count of a video: feed.json's digg_count plus the likes given while running. */
    synchronized long videoDiggCount(long groupId) throws Exception {
        Long base = videoBase.get(groupId);
        if (base == null) {
            base = feedDiggCount(groupId);
            videoBase.put(groupId, base);
        }
        Set<String> set = likes.get("v:" + groupId);
        return base + (set == null ? 0 : set.size());
    }

    private static long feedDiggCount(long groupId) throws Exception {
        JSONObject items = Data.json("feed.json").optJSONObject("items");
        if (items == null) {
            return 0;
        }
        for (Iterator<String> it = items.keys(); it.hasNext(); ) {
            JSONArray array = items.optJSONArray(it.next());
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                if (item.optLong("group_id") == groupId) {
                    return item.optLong("digg_count");
                }
            }
        }
        return 0;
    }
}
