// Local server endpoint: one page of a video's danmaku list (/video/app/danmaku/page_list/v1/:
// group_id, offset = the play time to go on from), as DanmakuApiHelper.queryDanmakuList asks: a
// DanmakuPageListResponse with 1 danmaku, 2 has more, 3 next offset, 101 base response. The page
// size comes from data/danmaku.json.
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class DanmakuPageListEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/video/app/danmaku/page_list/v1/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        DanmakuStore store = DanmakuStore.get();
        long groupId = exchange.longParam("group_id", 0);
        if (groupId <= 0) return DanmakuStore.failure(101, 1, "group_id missing");
        long offset = Math.max(0, exchange.longParam("offset", 0));
        int pageSize = store.data.optInt("page_size", 20);
        String asker = DanmakuStore.asker(exchange);
        List<byte[]> page = new ArrayList<>();
        long next = offset;
        boolean more = false;
        for (JSONObject d : store.list(groupId)) {
            if (d.optLong("offset_time") < offset) continue;
            if (page.size() == pageSize) {
                more = true;
                next = d.optLong("offset_time");
                break;
            }
            page.add(DanmakuStore.danmaku(d, groupId, store.digged(d, asker)));
        }
        boolean hasMore = more;
        long nextOffset = next;
        byte[] base = DanmakuStore.baseResp(0, "");
        return DanmakuStore.pb(DanmakuStore.message(out -> {
            for (byte[] d : page) DanmakuStore.writeBytesField(out, 1, d);
            out.writeBool(2, hasMore);
            out.writeInt64(3, nextOffset);
            DanmakuStore.writeBytesField(out, 101, base);
        }));
    }
}
