// Local server endpoint: trending stickers in the data file's order, paged by offset and limit.
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

public class StickerTrendingEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/vapp/sticker/trending/v1/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        return Reply.json(StickerStore.page(StickerStore.get().trending(), exchange));
    }
}
