// Local server endpoint: the hot word shown in the feed-tab search box for the playing video
// (/api/suggest_words/?from_group_id=&category_name=), as SearchHotWord.parseHotWord reads it
// ({"data":[{"words":[{"id","word"}]}]}): data/search.json's "hot_words" maps a feed.json category
// to a word; the video's own category (found by its group id) picks it, else the asked category.
// A video in no mapped category gets no words.
package localserver.handlers;

import localserver.Data;
import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

public class SearchHotWordEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/api/suggest_words/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        JSONObject file = Data.json("search.json");
        JSONObject hotWords = file.getJSONObject("hot_words");
        long groupId = exchange.longParam("from_group_id", 0);
        String category = exchange.param("category_name", "");
        JSONObject items = Data.json("feed.json").getJSONObject("items");
        for (Iterator<String> it = items.keys(); it.hasNext(); ) {
            String name = it.next();
            JSONArray list = items.getJSONArray(name);
            for (int i = 0; i < list.length(); i++) {
                if (list.getJSONObject(i).optLong("group_id") == groupId) {
                    category = name;
                }
            }
        }
        JSONArray words = new JSONArray();
        String wordId = hotWords.optString(category, "");
        JSONArray all = file.getJSONArray("words");
        for (int i = 0; i < all.length() && !wordId.isEmpty(); i++) {
            JSONObject word = all.getJSONObject(i);
            if (word.getString("id").equals(wordId)) {
                words.put(new JSONObject().put("id", wordId).put("word", word.getString("word")));
            }
        }
        JSONArray data = new JSONArray().put(new JSONObject().put("words", words));
        return Reply.json(new JSONObject().put("message", "success").put("data", data));
    }
}
