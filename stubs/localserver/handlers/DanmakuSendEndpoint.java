// Local server endpoint: send a danmaku (/video/app/danmaku/send/v1/: group_id, text, offset_time,
// position, color), as DanmakuApiHelper.sendDanmaku posts it. It is stored under its video and
// play time, so the list endpoint returns it, in the colour its color type names (the index of the
// menu's colours, data/danmaku.json's "colors"; white for another); the answer is a SendDanmakuResponse (1 id, 2 base
// response). Empty text or a missing video is refused.
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

public class DanmakuSendEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/video/app/danmaku/send/v1/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        long groupId = exchange.longParam("group_id", 0);
        String text = exchange.param("text", "").trim();
        if (groupId <= 0) return DanmakuStore.failure(2, 1, "group_id missing");
        if (text.isEmpty()) return DanmakuStore.failure(2, 2, "text empty");
        long offsetTime = Math.max(0, exchange.longParam("offset_time", 0));
        int position = (int) exchange.longParam("position", 0);
        long colorType = exchange.longParam("color", 0);
        JSONArray colors = DanmakuStore.get().data.getJSONArray("colors");
        String color = colorType >= 0 && colorType < colors.length() ? colors.getString((int) colorType) : "#FFFFFF";
        JSONObject d = DanmakuStore.get().add(groupId, text, offsetTime, position, color, exchange.longParam("user_id", 0));
        long id = d.getLong("id");
        byte[] base = DanmakuStore.baseResp(0, "");
        return DanmakuStore.pb(DanmakuStore.message(out -> {
            out.writeInt64(1, id);
            DanmakuStore.writeBytesField(out, 2, base);
        }));
    }
}
