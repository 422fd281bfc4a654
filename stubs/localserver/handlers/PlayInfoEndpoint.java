// Local server endpoint: the play info of a video id (/vod/play_info/v1/?video_id=…), which the
// engine stand-in fetches when the player has only the id. The video is looked up in
// data/feed.json's items and data/profile.json's user videos (an object with that "video_id"); the
// answer is {"code":0,"data":{video_id, video_duration, video_list, big_thumbs}} with one stream
// under the video host for each clarity of data/clarities.json (its definition, the app's quality
// desc, size) and the seek-preview sprite sheets (ThumbSheetEndpoint.bigThumbs), as the feed's own
// play info. An unknown or missing id gives 404.
// A POST with fail_next=N (and video_id) tells the server that the next N fetches of that video
// fail with 503, as an unavailable play service would: a caller's own way to make a fetch fail.
package localserver.handlers;

import localserver.Data;
import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PlayInfoEndpoint implements Endpoint {
    private final Map<String, Integer> failuresLeft = new ConcurrentHashMap<>();

    @Override
    public String path() {
        return "/vod/play_info/v1/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        String vid = exchange.param("video_id", "");
        long failNext = exchange.longParam("fail_next", -1);
        if ("POST".equals(exchange.method()) && failNext >= 0) {
            failuresLeft.put(vid, (int) failNext);
            return Reply.json(new JSONObject().put("code", 0).put("video_id", vid).put("fail_next", failNext));
        }
        Integer left = failuresLeft.get(vid);
        if (left != null && left > 0) {
            failuresLeft.put(vid, left - 1);
            return Reply.json(503, new JSONObject().put("code", 503).put("message", "play service unavailable").toString());
        }
        JSONObject item = vid.isEmpty() ? null : find(Data.json("feed.json"), vid);
        if (item == null && !vid.isEmpty()) {
            item = find(Data.json("profile.json"), vid);
        }
        if (item == null) {
            return Reply.json(404, new JSONObject().put("code", 404).put("message", "video not found").toString());
        }
        JSONObject playInfo = new JSONObject().put("video_id", vid)
                .put("video_duration", item.optInt("video_duration"))
                .put("video_list", videoList(vid))
                .put("big_thumbs", ThumbSheetEndpoint.bigThumbs(vid, item.optInt("video_duration")));
        return Reply.json(new JSONObject().put("code", 0).put("message", "success").put("data", playInfo));
    }

    /** video_1, video_2 …: the video's stream in each clarity of data/clarities.json. */
    static JSONObject videoList(String vid) throws Exception {
        JSONArray clarities = Data.json("clarities.json").getJSONArray("streams");
        JSONObject list = new JSONObject();
        for (int i = 0; i < clarities.length(); i++) {
            JSONObject stream = new JSONObject(clarities.getJSONObject(i).toString());
            list.put("video_" + (i + 1), stream.put("main_url",
                    "https://video.example/" + vid + "_" + stream.getString("definition") + ".mp4"));
        }
        return list;
    }

    /** The first object in the tree whose "video_id" is vid. */
    private static JSONObject find(Object node, String vid) {
        if (node instanceof JSONObject) {
            JSONObject object = (JSONObject) node;
            if (vid.equals(object.optString("video_id"))) {
                return object;
            }
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                JSONObject found = find(object.opt(keys.next()), vid);
                if (found != null) {
                    return found;
                }
            }
        } else if (node instanceof JSONArray) {
            JSONArray array = (JSONArray) node;
            for (int i = 0; i < array.length(); i++) {
                JSONObject found = find(array.opt(i), vid);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
