// Local server endpoint: live suggestions while typing (/2/article/search_sug/?keyword=), as
// SearchDataRepository.getSuggestion reads them: the words of data/search.json and the titles of
// data/feed.json's items that contain the keyword (case-insensitive), at most 10, each as
// {"keyword", "info": {"wordid"}}; "info.impr_id" names this answer. An empty keyword gives none.
package localserver.handlers;

import localserver.Data;
import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class SearchSuggestEndpoint implements Endpoint {
    static final int MAX_SUGGESTIONS = 10;

    @Override
    public String path() {
        return "/2/article/search_sug/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        String keyword = exchange.param("keyword", "").trim();
        JSONArray data = new JSONArray();
        if (!keyword.isEmpty()) {
            for (Map.Entry<String, String> word : candidates().entrySet()) {
                if (data.length() == MAX_SUGGESTIONS) {
                    break;
                }
                if (contains(word.getValue(), keyword)) {
                    data.put(new JSONObject().put("keyword", word.getValue())
                            .put("info", new JSONObject().put("wordid", word.getKey())));
                }
            }
        }
        JSONObject info = new JSONObject().put("impr_id", "sug-" + Integer.toHexString(keyword.hashCode()));
        return Reply.json(new JSONObject().put("message", "success").put("info", info).put("data", data));
    }

    static boolean contains(String text, String keyword) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    /** Word id to word: the search words first, then every feed title (keyed by its group id). */
    static Map<String, String> candidates() throws Exception {
        Map<String, String> words = new LinkedHashMap<>();
        JSONArray searchWords = Data.json("search.json").getJSONArray("words");
        for (int i = 0; i < searchWords.length(); i++) {
            JSONObject word = searchWords.getJSONObject(i);
            words.put(word.getString("id"), word.getString("word"));
        }
        JSONObject items = Data.json("feed.json").getJSONObject("items");
        for (Iterator<String> it = items.keys(); it.hasNext(); ) {
            JSONArray list = items.getJSONArray(it.next());
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                words.put(String.valueOf(item.getLong("group_id")), item.getString("title"));
            }
        }
        return words;
    }
}
