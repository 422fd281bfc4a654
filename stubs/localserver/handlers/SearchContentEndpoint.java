// Local server endpoint: search results (/video/app/search/search_content/?keyword=&offset=&count=),
// as SearchResultData.extractFields reads them: the items of data/feed.json (in the categories
// data/search.json's "result_categories" names) whose title or author contains the keyword
// (case-insensitive), as video cards (card_type 1) whose "data" is the item with cell_type 0 and its
// comment count (CommentStore's), and then the albums of data/longvideo.json whose title contains it,
// as long-video cards (card_type 8) whose "data" holds the album and its first episode (as
// SearchLvCardData reads them). Each card's
// search_data.cell_type is 26, a search cell that VideoModelFactory maps by its card type.
// Paged by offset and count (default 10); "tokens" carries the keyword for highlighting.
package localserver.handlers;

import localserver.Data;
import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SearchContentEndpoint implements Endpoint {
    private static final int SEARCH_CELL_TYPE = 26;

    @Override
    public String path() {
        return "/video/app/search/search_content/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        String keyword = exchange.param("keyword", "").trim();
        int offset = (int) Math.max(0, exchange.longParam("offset", 0));
        int count = (int) Math.max(1, exchange.longParam("count", 10));
        List<JSONObject> matches = matches(keyword);
        JSONArray data = new JSONArray();
        for (int i = offset; i < Math.min(matches.size(), offset + count); i++) {
            if (matches.get(i).has("episodes")) {
                JSONObject album = matches.get(i);
                data.put(new JSONObject().put("card_type", 8).put("id_str", String.valueOf(album.optLong("album_id")))
                        .put("data", new JSONObject().put("album", LongVideoData.albumJson(album))
                                .put("episode", LongVideoData.episodeDetail(album, 0, "search"))
                                .put("search_data", new JSONObject().put("cell_type", SEARCH_CELL_TYPE))));
                continue;
            }
            JSONObject item = new JSONObject(matches.get(i).toString()).put("cell_type", 0)
                    .put("comment_count", CommentStore.get().comments(matches.get(i).optLong("group_id")).size())
                    .put("search_data", new JSONObject().put("cell_type", SEARCH_CELL_TYPE));
            data.put(new JSONObject().put("card_type", 1)
                    .put("id_str", String.valueOf(item.getLong("group_id")))
                    .put("data", item));
        }
        JSONObject answer = new JSONObject()
                .put("message", "success")
                .put("offset", offset)
                .put("count", data.length())
                .put("next_count", count)
                .put("has_more", offset + count < matches.size())
                .put("tokens", keyword.isEmpty() ? new JSONArray() : new JSONArray().put(keyword))
                .put("extra_info", new JSONObject().put("search_type", "video").put("search_source", "input"))
                .put("data", data);
        return Reply.json(answer);
    }

    static List<JSONObject> matches(String keyword) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        if (keyword.isEmpty()) {
            return found;
        }
        JSONObject items = Data.json("feed.json").getJSONObject("items");
        JSONArray categories = Data.json("search.json").getJSONArray("result_categories");
        for (int c = 0; c < categories.length(); c++) {
            JSONArray list = items.optJSONArray(categories.getString(c));
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                if (SearchSuggestEndpoint.contains(item.optString("title"), keyword)
                        || SearchSuggestEndpoint.contains(item.optString("source"), keyword)) {
                    found.add(item);
                }
            }
        }
        JSONArray albums = Data.json("longvideo.json").optJSONArray("albums");
        for (int i = 0; albums != null && i < albums.length(); i++) {
            if (SearchSuggestEndpoint.contains(albums.getJSONObject(i).optString("title"), keyword)) {
                found.add(albums.getJSONObject(i));
            }
        }
        return found;
    }
}
