// Local server endpoint: the stickers (and small emoji stickers) of the pack named by
// package_id; status_code 1 for an unknown pack.
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

public class StickerPackageStickersEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/vapp/sticker/package/stickers/v1/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        StickerStore store = StickerStore.get();
        JSONObject pack = store.pack(exchange.longParam("package_id", 0));
        if (pack == null) {
            return Reply.json(new JSONObject().put("base_resp", StickerStore.baseResp(1, "no such package")));
        }
        JSONArray stickers = new JSONArray();
        JSONArray ids = pack.optJSONArray("stickers");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            stickers.put(store.sticker(ids.getLong(i)));
        }
        JSONArray small = pack.optJSONArray("small_stickers");
        return Reply.json(new JSONObject().put("stickers", stickers).put("small_stickers", small == null ? new JSONArray() : small)
                .put("base_resp", StickerStore.baseResp(0, "success")));
    }
}
