// Local server: the danmaku of each video (data/danmaku.json, plus those sent while the server
// runs) and the protobuf encoding of the danmaku responses (field numbers of the app's
// VideoDanmaku messages: Danmaku, GetDanmakuResponse, SendDanmakuResponse, MenuResponse, ...).
package localserver.handlers;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import localserver.Data;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DanmakuStore {
    private static DanmakuStore sInstance;

    final JSONObject data;
    private final Map<Long, List<JSONObject>> groups = new HashMap<>();
    private final Set<String> diggs = new HashSet<>();
    private long nextId;

    private DanmakuStore() throws Exception {
        data = Data.json("danmaku.json");
        nextId = data.getLong("next_id");
        JSONObject g = data.getJSONObject("groups");
        for (java.util.Iterator<String> keys = g.keys(); keys.hasNext(); ) {
            String key = keys.next();
            JSONArray array = g.getJSONArray(key);
            List<JSONObject> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(array.getJSONObject(i));
            groups.put(Long.parseLong(key), list);
        }
    }

    static synchronized DanmakuStore get() throws Exception {
        if (sInstance == null) sInstance = new DanmakuStore();
        return sInstance;
    }

    /** The group's danmaku in play-time order. */
    synchronized List<JSONObject> list(long groupId) {
        List<JSONObject> list = new ArrayList<>(groups.getOrDefault(groupId, Collections.emptyList()));
        list.sort(Comparator.comparingLong(o -> o.optLong("offset_time")));
        return list;
    }

    synchronized JSONObject add(long groupId, String text, long offsetTime, int positionType, String textColor, long userId) throws JSONException {
        JSONObject d = new JSONObject().put("id", nextId++).put("user_id", userId).put("user_name", userId > 0 ? "user " + userId : "")
                .put("avatar_url", "").put("text", text).put("offset_time", offsetTime)
                .put("text_color", textColor).put("position_type", positionType).put("digg_count", 0);
        groups.computeIfAbsent(groupId, k -> new ArrayList<>()).add(d);
        return d;
    }

    synchronized JSONObject find(long danmakuId) {
        for (List<JSONObject> list : groups.values()) {
            for (JSONObject d : list) if (d.optLong("id") == danmakuId) return d;
        }
        return null;
    }

    synchronized boolean remove(long danmakuId) {
        for (List<JSONObject> list : groups.values()) {
            if (list.removeIf(d -> d.optLong("id") == danmakuId)) return true;
        }
        return false;
    }

    /** Sets or clears one asker's digg; the count follows. False when nothing changed. */
    synchronized boolean setDigg(JSONObject d, String asker, boolean digg) throws JSONException {
        String key = d.optLong("id") + ":" + asker;
        boolean changed = digg ? diggs.add(key) : diggs.remove(key);
        if (changed) d.put("digg_count", Math.max(0, d.optInt("digg_count") + (digg ? 1 : -1)));
        return changed;
    }

    static String asker(Exchange exchange) {
        String device = exchange.param("device_id", "");
        return device.isEmpty() ? exchange.param("iid", "anonymous") : device;
    }

    // ---- protobuf encoding ----

    interface Writer {
        void write(CodedOutputByteBufferNano out) throws IOException;
    }

    /** A message: its fields written by the writer, sized by a dry run. */
    static byte[] message(Writer writer) throws IOException {
        byte[] buffer = new byte[1 << 16];
        while (true) {
            CodedOutputByteBufferNano out = CodedOutputByteBufferNano.newInstance(buffer);
            try {
                writer.write(out);
                byte[] result = new byte[buffer.length - out.spaceLeft()];
                System.arraycopy(buffer, 0, result, 0, result.length);
                return result;
            } catch (CodedOutputByteBufferNano.OutOfSpaceException e) {
                buffer = new byte[buffer.length * 4];
            }
        }
    }

    static void writeBytesField(CodedOutputByteBufferNano out, int field, byte[] bytes) throws IOException {
        out.writeTag(field, 2);
        out.writeRawVarint32(bytes.length);
        out.writeRawBytes(bytes);
    }

    /** BaseResponse: 1 status code, 2 message. */
    static byte[] baseResp(int code, String message) throws IOException {
        return message(out -> {
            if (code != 0) out.writeInt32(1, code);
            if (!message.isEmpty()) out.writeString(2, message);
        });
    }

    /** UserInfo: 1 user id, 2 name, 3 avatar url. */
    static byte[] userInfo(long userId, String name, String avatarUrl) throws IOException {
        return message(out -> {
            if (userId != 0) out.writeInt64(1, userId);
            if (!name.isEmpty()) out.writeString(2, name);
            if (!avatarUrl.isEmpty()) out.writeString(3, avatarUrl);
        });
    }

    /** Danmaku: 1 id, 2 item id, 3 text, 4 offset time, 5 digg count, 8 user, 9 action status, 10 text colour, 15 position type. */
    static byte[] danmaku(JSONObject d, long groupId, boolean digged) throws IOException {
        byte[] user = userInfo(d.optLong("user_id"), d.optString("user_name"), d.optString("avatar_url"));
        return message(out -> {
            out.writeInt64(1, d.optLong("id"));
            out.writeInt64(2, groupId);
            out.writeString(3, d.optString("text"));
            out.writeInt64(4, d.optLong("offset_time"));
            out.writeInt64(5, d.optLong("digg_count"));
            writeBytesField(out, 8, user);
            if (digged) out.writeInt32(9, 1);
            out.writeString(10, d.optString("text_color", "#FFFFFF"));
            if (d.optInt("position_type") != 0) out.writeInt32(15, d.optInt("position_type"));
        });
    }

    boolean digged(JSONObject d, String asker) {
        synchronized (this) {
            return diggs.contains(d.optLong("id") + ":" + asker);
        }
    }

    static Reply pb(byte[] body) {
        return Reply.bytes("application/x-protobuf", body);
    }

    static Reply failure(int baseRespField, int code, String message) throws IOException {
        byte[] base = baseResp(code, message);
        return pb(message(out -> writeBytesField(out, baseRespField, base)));
    }

}
