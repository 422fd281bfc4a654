// Local server endpoint: stickers whose keywords hold every word of the keyword query, paged
// by offset and limit; an empty keyword finds nothing.
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

public class StickerSearchEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/vapp/sticker/search/v1/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        String keyword = exchange.param("keyword", "");
        if (keyword.trim().isEmpty()) {
            return Reply.json(StickerStore.page(new java.util.ArrayList<>(), exchange));
        }
        return Reply.json(StickerStore.page(StickerStore.get().search(keyword), exchange));
    }
}
