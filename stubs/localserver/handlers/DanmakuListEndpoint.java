// Local server endpoint: the danmaku of a video from a play time on (/video/app/danmaku/list/v1/:
// group_id, start_time), as DanmakuApiHelper.queryDanmaku asks, answered as a GetDanmakuResponse
// (1 start time, 2 end time, 3 count, 4 danmaku, 5 base response). Sent danmaku are listed too.
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class DanmakuListEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/video/app/danmaku/list/v1/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        DanmakuStore store = DanmakuStore.get();
        long groupId = exchange.longParam("group_id", 0);
        if (groupId <= 0) return DanmakuStore.failure(5, 1, "group_id missing");
        long startTime = Math.max(0, exchange.longParam("start_time", 0));
        String asker = DanmakuStore.asker(exchange);
        List<byte[]> items = new ArrayList<>();
        long endTime = startTime;
        for (JSONObject d : store.list(groupId)) {
            if (d.optLong("offset_time") < startTime) continue;
            items.add(DanmakuStore.danmaku(d, groupId, store.digged(d, asker)));
            endTime = Math.max(endTime, d.optLong("offset_time"));
        }
        long end = endTime;
        byte[] base = DanmakuStore.baseResp(0, "");
        return DanmakuStore.pb(DanmakuStore.message(out -> {
            out.writeInt64(1, startTime);
            out.writeInt64(2, end);
            out.writeInt64(3, items.size());
            for (byte[] item : items) DanmakuStore.writeBytesField(out, 4, item);
            DanmakuStore.writeBytesField(out, 5, base);
        }));
    }
}
