// Local server endpoint: the asker's favourite stickers, newest first, with base_resp status_code 0.
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

public class StickerCollectListEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/vapp/sticker/collect_list/v1/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        return Reply.json(StickerStore.page(StickerStore.get().favourites(exchange), exchange));
    }
}
