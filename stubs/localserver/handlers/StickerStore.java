// Local server data for the sticker endpoints (/vapp/sticker/...): the stickers, trending order and
// sticker packs of data/stickers.json, and each asker's favourites (collected here, in the order
// they were added, newest first).
package localserver.handlers;

import localserver.Data;
import localserver.Exchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StickerStore {
    private static StickerStore sInstance;

    private final JSONObject data;
    private final Map<Long, JSONObject> stickers = new LinkedHashMap<>();
    private final Map<String, List<JSONObject>> favourites = new HashMap<>();
    private long nextUploadedId = 9000;

    private StickerStore() throws Exception {
        data = Data.json("stickers.json");
        JSONArray list = data.getJSONArray("stickers");
        for (int i = 0; i < list.length(); i++) {
            JSONObject s = list.getJSONObject(i);
            stickers.put(s.getLong("id"), s);
        }
    }

    static synchronized StickerStore get() throws Exception {
        if (sInstance == null) {
            sInstance = new StickerStore();
        }
        return sInstance;
    }

    static JSONObject baseResp(int code, String message) throws Exception {
        return new JSONObject().put("status_code", code).put("status_message", message);
    }

    /** The sticker as the app reads it (ImSticker): id, thumb and large image. */
    static JSONObject toSticker(long id, String uri, int width, int height) throws Exception {
        String url = "https://p.alvabex.example/img/" + uri + ".png";
        JSONObject image = new JSONObject().put("uri", uri).put("width", width).put("height", height)
                .put("url_list", new JSONArray().put(url));
        JSONObject thumb = new JSONObject(image.toString()).put("width", width / 2).put("height", height / 2);
        return new JSONObject().put("id", id).put("thumb_image", thumb).put("large_image", image);
    }

    JSONObject sticker(long id) throws Exception {
        JSONObject s = stickers.get(id);
        return s == null ? null : toSticker(id, s.getString("uri"), s.getInt("width"), s.getInt("height"));
    }

    /** Stickers whose keywords contain every word of the query, in data order. */
    List<JSONObject> search(String keyword) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        String[] words = keyword.trim().toLowerCase().split("\\s+");
        for (JSONObject s : stickers.values()) {
            String keys = s.optString("keywords").toLowerCase();
            boolean all = true;
            for (String w : words) {
                all &= keys.contains(w);
            }
            if (all) {
                out.add(sticker(s.getLong("id")));
            }
        }
        return out;
    }

    List<JSONObject> trending() throws Exception {
        List<JSONObject> out = new ArrayList<>();
        JSONArray ids = data.getJSONArray("trending");
        for (int i = 0; i < ids.length(); i++) {
            out.add(sticker(ids.getLong(i)));
        }
        return out;
    }

    JSONArray packages() throws Exception {
        return data.getJSONArray("packages");
    }

    JSONObject pack(long packageId) throws Exception {
        JSONArray list = packages();
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getLong("package_id") == packageId) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    synchronized List<JSONObject> favourites(Exchange exchange) throws Exception {
        return favourites.computeIfAbsent(CommentStore.likerKey(exchange), k -> new ArrayList<>());
    }

    /** Adds a known sticker by id, or an uploaded picture by uri; an existing favourite moves first. */
    synchronized JSONObject collect(Exchange exchange, long stickerId, String uri) throws Exception {
        JSONObject sticker = stickerId > 0 ? sticker(stickerId) : null;
        if (sticker == null && uri != null && !uri.isEmpty()) {
            sticker = toSticker(nextUploadedId++, uri, 240, 240);
        }
        if (sticker == null) {
            return null;
        }
        List<JSONObject> mine = favourites(exchange);
        for (int i = mine.size() - 1; i >= 0; i--) {
            if (mine.get(i).getJSONObject("large_image").getString("uri").equals(sticker.getJSONObject("large_image").getString("uri"))) {
                sticker = mine.remove(i);
            }
        }
        mine.add(0, sticker);
        return sticker;
    }

    synchronized int delete(Exchange exchange, String ids) throws Exception {
        List<JSONObject> mine = favourites(exchange);
        int removed = 0;
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            long value = Long.parseLong(id.trim());
            for (int i = mine.size() - 1; i >= 0; i--) {
                if (mine.get(i).getLong("id") == value) {
                    mine.remove(i);
                    removed++;
                }
            }
        }
        return removed;
    }

    /** The page of a list the sticker list answers carry: stickers, offset, has_more, total. */
    static JSONObject page(List<JSONObject> all, Exchange exchange) throws Exception {
        int offset = (int) Math.max(0, exchange.longParam("offset", 0));
        int limit = (int) exchange.longParam("limit", 20);
        if (limit <= 0) {
            limit = 20;
        }
        JSONArray items = new JSONArray();
        for (int i = offset; i < all.size() && i < offset + limit; i++) {
            items.put(all.get(i));
        }
        return new JSONObject().put("stickers", items).put("offset", offset + items.length()).put("limit", limit)
                .put("has_more", offset + items.length() < all.size()).put("total", all.size())
                .put("base_resp", baseResp(0, "success"));
    }
}
