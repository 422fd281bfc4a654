// Local server endpoint: what the send dialog offers (/video/app/danmaku/menu/v1/: group_id), as
// DanmakuApiHelper.queryDanmakuMenu asks: a MenuResponse with 1 has menu, the positions of
// data/danmaku.json at 2 (DanmakuPosition: 1 type, 2 disabled, 3 the reason a tap on a disabled one
// shows), the colours of data/danmaku.json at 3 (DanmakuColor: 1 type, 2 colour, 5 its colour type,
// the index the send dialog's colour grid sends back, 6 and 7 the light and dark gradient, from and
// to the colour), 9 the hot words, 101 base response.
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class DanmakuMenuEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/video/app/danmaku/menu/v1/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        DanmakuStore store = DanmakuStore.get();
        if (exchange.longParam("group_id", 0) <= 0) return DanmakuStore.failure(101, 1, "group_id missing");
        JSONArray positions = store.data.getJSONArray("positions");
        List<byte[]> positionList = new ArrayList<>();
        for (int i = 0; i < positions.length(); i++) {
            JSONObject position = positions.getJSONObject(i);
            int type = position.getInt("position_type");
            positionList.add(DanmakuStore.message(out -> {
                out.writeInt32(1, type);
                out.writeBool(2, position.optBoolean("disable"));
                out.writeString(3, position.optString("disable_reason"));
            }));
        }
        JSONArray colors = store.data.getJSONArray("colors");
        List<byte[]> colorList = new ArrayList<>();
        for (int i = 0; i < colors.length(); i++) {
            int type = i;
            String color = colors.getString(i);
            colorList.add(DanmakuStore.message(out -> {
                if (type != 0) out.writeInt32(1, type);
                out.writeString(2, color);
                if (type != 0) out.writeInt32(5, type);
                for (int field = 6; field <= 7; field++) {
                    out.writeString(field, color);
                    out.writeString(field, color);
                }
            }));
        }
        JSONArray hotWordArray = store.data.getJSONArray("hot_words");
        List<String> hotWords = new ArrayList<>();
        for (int i = 0; i < hotWordArray.length(); i++) hotWords.add(hotWordArray.getString(i));
        byte[] base = DanmakuStore.baseResp(0, "");
        return DanmakuStore.pb(DanmakuStore.message(out -> {
            out.writeBool(1, true);
            for (byte[] p : positionList) DanmakuStore.writeBytesField(out, 2, p);
            for (byte[] c : colorList) DanmakuStore.writeBytesField(out, 3, c);
            for (String word : hotWords) out.writeString(9, word);
            DanmakuStore.writeBytesField(out, 101, base);
        }));
    }
}
