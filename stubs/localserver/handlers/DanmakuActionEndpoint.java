// Local server endpoint: digg a danmaku or take the digg back (/video/app/danmaku/action/v1/:
// group_id, danmaku_id, action 1 digg, 2 take back), as DanmakuApiHelper.actionDanmaku posts it.
// The asker's digg is set or cleared and the danmaku's digg count follows; the answer is a
// DanmakuActionResponse (1 base response), failing for a danmaku not of the group or a bad action.
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONObject;

public class DanmakuActionEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/video/app/danmaku/action/v1/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        DanmakuStore store = DanmakuStore.get();
        JSONObject d = store.find(exchange.longParam("danmaku_id", 0));
        long action = exchange.longParam("action", 0);
        if (d == null || !store.list(exchange.longParam("group_id", 0)).contains(d)) {
            return DanmakuStore.failure(1, 3, "danmaku not found");
        }
        if (action != 1 && action != 2) return DanmakuStore.failure(1, 4, "bad action");
        store.setDigg(d, DanmakuStore.asker(exchange), action == 1);
        byte[] base = DanmakuStore.baseResp(0, "");
        return DanmakuStore.pb(DanmakuStore.message(out -> DanmakuStore.writeBytesField(out, 1, base)));
    }
}
