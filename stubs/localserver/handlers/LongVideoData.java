// Local server helper for the long-video endpoints: reads data/longvideo.json (albums, each with
// its episodes in rank order) and writes an episode in the two forms the app reads: JSON (episode
// list, next episode) and the protobuf wire form of LvideoCommon.Episode, base64-encoded, that a
// feed item carries in "raw_data" (field numbers as in LvideoCommon.Episode: 4 episode_id,
// 5 album_id, 6 rank, 10 title, 11 sub_title, 14 video_info {1 vid, 2 duration}).
package localserver.handlers;

import localserver.Data;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class LongVideoData {
    private LongVideoData() {
    }

    /** The album with this id, or null. */
    public static JSONObject album(long albumId) throws Exception {
        JSONArray albums = Data.json("longvideo.json").optJSONArray("albums");
        for (int i = 0; albums != null && i < albums.length(); i++) {
            JSONObject album = albums.getJSONObject(i);
            if (album.optLong("album_id") == albumId) {
                return album;
            }
        }
        return null;
    }

    /** The album holding this episode, or null. */
    public static JSONObject albumOf(long episodeId) throws Exception {
        JSONArray albums = Data.json("longvideo.json").optJSONArray("albums");
        for (int i = 0; albums != null && i < albums.length(); i++) {
            JSONObject album = albums.getJSONObject(i);
            if (indexOf(album, episodeId) >= 0) {
                return album;
            }
        }
        return null;
    }

    /** The episode's position in its album's list, or -1. */
    public static int indexOf(JSONObject album, long episodeId) {
        JSONArray episodes = album.optJSONArray("episodes");
        for (int i = 0; episodes != null && i < episodes.length(); i++) {
            if (episodes.optJSONObject(i).optLong("episode_id") == episodeId) {
                return i;
            }
        }
        return -1;
    }

    /** An episode of the album as the app's JSON readers take it (its log_pb names its group, its
     *  video_info carries the play info, its cover_list the album's cover picture on the image
     *  host, its share_url its page on the share host, which the share panel copies). */
    public static JSONObject episodeJson(JSONObject album, JSONObject episode) throws Exception {
        return new JSONObject()
                .put("episode_id", episode.optLong("episode_id"))
                .put("album_id", album.optLong("album_id"))
                .put("rank", episode.optInt("rank"))
                .put("title", episode.optString("title"))
                .put("sub_title", episode.optString("sub_title"))
                .put("share_url", "https://share.video-app.example/episode/" + episode.optLong("episode_id") + "/")
                .put("album_name", album.optString("title"))
                .put("category_name", album.optString("category"))
                .put("cover_list", new JSONArray().put(new JSONObject()
                        .put("url", "https://p.image.example/img/" + album.optString("cover"))
                        .put("width", 640).put("height", 360)))
                .put("log_pb", new JSONObject()
                        .put("group_id", String.valueOf(episode.optLong("episode_id")))
                        .put("album_id", String.valueOf(album.optLong("album_id"))))
                .put("video_info", new JSONObject()
                        .put("vid", episode.optString("vid"))
                        .put("duration", episode.optDouble("duration"))
                        .put("video_model", videoModel(episode).toString()));
    }

    /** The album's episode at this index as one to play: its JSON with the id of the episode after
     *  it ("next_episode_id", 0 for the last), the album's episode count and the category it shows
     *  in (the album's own when none is given). */
    public static JSONObject episodeDetail(JSONObject album, int index, String category) throws Exception {
        JSONArray episodes = album.getJSONArray("episodes");
        return episodeJson(album, episodes.getJSONObject(index))
                .put("next_episode_id", index + 1 < episodes.length() ? episodes.getJSONObject(index + 1).optLong("episode_id") : 0L)
                .put("episode_count", episodes.length())
                .put("category", category == null || category.isEmpty() ? album.optString("category") : category);
    }

    /** The album as AlbumItem reads it (its id under "album"; its type, a tag before its
     *  sub_title). */
    public static JSONObject albumJson(JSONObject album) throws Exception {
        return new JSONObject().put("album", String.valueOf(album.optLong("album_id")))
                .put("title", album.optString("title"))
                .put("sub_title", album.optString("sub_title"))
                .put("album_type", album.optJSONObject("album_type"))
                .put("seqs_count", album.getJSONArray("episodes").length())
                .put("latest_seqs_count", album.getJSONArray("episodes").length())
                .put("cover_list", new JSONArray().put(new JSONObject()
                        .put("url", "https://p.image.example/img/" + album.optString("cover"))
                        .put("width", 640).put("height", 360)));
    }

    /** The play info of an episode (the video model the player reads), one 720p stream, its
     *  seek-preview sprite sheets, and the seconds where its opening credits end and its ending
     *  credits start (video_seek_ts), when the data file gives them. */
    static JSONObject videoModel(JSONObject episode) throws Exception {
        String vid = episode.optString("vid");
        JSONObject model = new JSONObject()
                .put("video_id", vid)
                .put("video_duration", episode.optDouble("duration"))
                .put("video_list", new JSONObject().put("video_1", new JSONObject()
                        .put("definition", "720p").put("vwidth", 1280).put("vheight", 720)
                        .put("quality", "3").put("main_url", "https://video.example/" + vid + ".mp4")))
                .put("big_thumbs", ThumbSheetEndpoint.bigThumbs(vid, episode.optDouble("duration")));
        if (episode.has("opening") || episode.has("ending")) {
            model.put("video_seek_ts", new JSONObject()
                    .put("opening", episode.optDouble("opening", 0))
                    .put("ending", episode.optDouble("ending", 0)));
        }
        return model;
    }

    /** The episode in LvideoCommon.Episode wire form, base64 (as MessageParser reads it). */
    public static String episodeRawData(JSONObject album, JSONObject episode) {
        ByteArrayOutputStream videoInfo = new ByteArrayOutputStream();
        writeString(videoInfo, 1, episode.optString("vid"));
        writeDouble(videoInfo, 2, episode.optDouble("duration"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeVarintField(out, 4, episode.optLong("episode_id"));
        writeVarintField(out, 5, album.optLong("album_id"));
        writeVarintField(out, 6, episode.optInt("rank"));
        writeString(out, 10, episode.optString("title"));
        writeString(out, 11, episode.optString("sub_title"));
        writeBytes(out, 14, videoInfo.toByteArray());
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static void writeVarint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    private static void writeVarintField(ByteArrayOutputStream out, int field, long value) {
        if (value != 0) {
            writeVarint(out, (long) field << 3);
            writeVarint(out, value);
        }
    }

    private static void writeString(ByteArrayOutputStream out, int field, String value) {
        if (value != null && !value.isEmpty()) {
            writeBytes(out, field, value.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void writeBytes(ByteArrayOutputStream out, int field, byte[] bytes) {
        writeVarint(out, ((long) field << 3) | 2);
        writeVarint(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    private static void writeDouble(ByteArrayOutputStream out, int field, double value) {
        if (Double.doubleToLongBits(value) != Double.doubleToLongBits(0D)) {
            writeVarint(out, ((long) field << 3) | 1);
            long bits = Double.doubleToLongBits(value);
            for (int i = 0; i < 8; i++) {
                out.write((int) (bits >>> (8 * i)) & 0xFF);
            }
        }
    }
}
