// Local server endpoint: the sticker packs of the data file as package_tabs (id, name, anime
// key, sticker type and tab icons).
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

public class StickerPackageListEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/vapp/sticker/package/list/v1/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        JSONArray tabs = new JSONArray();
        JSONArray packs = StickerStore.get().packages();
        for (int i = 0; i < packs.length(); i++) {
            JSONObject p = packs.getJSONObject(i);
            String icon = "package/" + p.getLong("package_id");
            tabs.put(new JSONObject().put("package_id", p.getLong("package_id")).put("display_name", p.getString("display_name"))
                    .put("anime_key", p.optString("anime_key")).put("sticker_type", p.getInt("sticker_type")).put("locked", false)
                    .put("unselected_icon", StickerStore.toSticker(0, icon + "_off", 48, 48).getJSONObject("large_image"))
                    .put("selected_icon", StickerStore.toSticker(0, icon + "_on", 48, 48).getJSONObject("large_image")));
        }
        return Reply.json(new JSONObject().put("package_tabs", tabs).put("base_resp", StickerStore.baseResp(0, "success")));
    }
}
