// Local server endpoint: delete a danmaku (/video/app/danmaku/delete/v1/: danmaku_id), as
// DanmakuApiHelper.deleteDanmaku posts it; the answer is a DanmakuDeleteResponse (1 content,
// 101 base response), failing for an unknown danmaku.
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

public class DanmakuDeleteEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/video/app/danmaku/delete/v1/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        long id = exchange.longParam("danmaku_id", 0);
        if (!DanmakuStore.get().remove(id)) return DanmakuStore.failure(101, 3, "danmaku not found");
        byte[] base = DanmakuStore.baseResp(0, "");
        return DanmakuStore.pb(DanmakuStore.message(out -> {
            out.writeString(1, String.valueOf(id));
            DanmakuStore.writeBytesField(out, 101, base);
        }));
    }
}
