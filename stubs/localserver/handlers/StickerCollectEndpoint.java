// Local server endpoint: add a favourite (form: sticker_id of a known sticker, or uri of an
// uploaded picture); answers the sticker and base_resp, or status_code 1 when neither names one.
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

public class StickerCollectEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/vapp/sticker/collect/v1/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        JSONObject sticker = StickerStore.get().collect(exchange, exchange.longParam("sticker_id", 0), exchange.param("uri"));
        if (sticker == null) {
            return Reply.json(new JSONObject().put("base_resp", StickerStore.baseResp(1, "no such sticker")));
        }
        return Reply.json(new JSONObject().put("sticker", sticker).put("base_resp", StickerStore.baseResp(0, "success")));
    }
}
