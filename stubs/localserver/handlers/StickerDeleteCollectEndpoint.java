// Local server endpoint: remove favourites (form: sticker_ids, comma separated); status_code 1
// when none of them was a favourite.
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

public class StickerDeleteCollectEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/vapp/sticker/del_collect/v1/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        int removed = StickerStore.get().delete(exchange, exchange.param("sticker_ids", ""));
        return Reply.json(new JSONObject().put("base_resp", removed > 0
                ? StickerStore.baseResp(0, "success") : StickerStore.baseResp(1, "nothing deleted")));
    }
}
