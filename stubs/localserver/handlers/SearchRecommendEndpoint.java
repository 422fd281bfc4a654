// Local server endpoint: the recommended word tabs of the search page
// (/video/app/search/homepage_sug/?from=&suggest_word=), as SearchDataRepository.parseRecommendTabData
// reads them: data/search.json's "recommend_tabs" give "sug_tab_list" (a JSON string of the tab
// types), "sug_tab_en_cn_map" (type to title) and "sug_tab_word_map" (type to a JSON string of its
// words). A suggest_word that is one of the search words is put first in the first tab.
package localserver.handlers;

import localserver.Data;
import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class SearchRecommendEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/video/app/search/homepage_sug/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        JSONObject file = Data.json("search.json");
        Map<String, String> words = new HashMap<>();
        String suggestId = null;
        String suggestWord = exchange.param("suggest_word", "");
        JSONArray all = file.getJSONArray("words");
        for (int i = 0; i < all.length(); i++) {
            JSONObject word = all.getJSONObject(i);
            words.put(word.getString("id"), word.getString("word"));
            if (word.getString("word").equals(suggestWord)) {
                suggestId = word.getString("id");
            }
        }
        JSONArray tabs = file.getJSONArray("recommend_tabs");
        JSONArray tabList = new JSONArray();
        JSONObject titles = new JSONObject();
        JSONObject wordMap = new JSONObject();
        for (int i = 0; i < tabs.length(); i++) {
            JSONObject tab = tabs.getJSONObject(i);
            String type = tab.getString("type");
            tabList.put(type);
            titles.put(type, tab.getString("title"));
            JSONArray ids = tab.getJSONArray("words");
            JSONArray tabWords = new JSONArray();
            if (i == 0 && suggestId != null) {
                tabWords.put(word(suggestId, words.get(suggestId)));
            }
            for (int j = 0; j < ids.length(); j++) {
                String id = ids.getString(j);
                if (words.containsKey(id) && !id.equals(i == 0 ? suggestId : null)) {
                    tabWords.put(word(id, words.get(id)));
                }
            }
            wordMap.put(type, tabWords.toString());
        }
        JSONObject data = new JSONObject()
                .put("sug_tab_list", tabList.toString())
                .put("sug_tab_en_cn_map", titles)
                .put("sug_tab_word_map", wordMap);
        return Reply.json(new JSONObject().put("message", "success").put("data", data));
    }

    private static JSONObject word(String id, String word) throws Exception {
        return new JSONObject().put("id", id).put("word", word).put("type", "recom").put("keyword_type", "recom");
    }
}
