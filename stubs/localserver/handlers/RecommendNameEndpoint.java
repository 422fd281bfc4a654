// Local server endpoint: a random nickname suggestion for the profile editor
// (https://ib.service.example/user/profile/recommend_name/). The name joins one word of each list
// under "recommend_names" in data/profile.json with a number, picked from the asking account and
// how often it asked, so each tap gives the next suggestion; a name a user of profile.json already
// has is skipped. Names keep to the editor's rule: letters and digits, 2 to 20 characters.
package localserver.handlers;

import localserver.Data;
import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RecommendNameEndpoint implements Endpoint {
    private final Map<String, Integer> asked = new HashMap<>();

    @Override
    public String path() {
        return "/user/profile/recommend_name/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        JSONObject data = Data.json("profile.json");
        JSONObject words = data.getJSONObject("recommend_names");
        JSONArray first = words.getJSONArray("first");
        JSONArray second = words.getJSONArray("second");
        Set<String> taken = new HashSet<>();
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            taken.add(users.getJSONObject(i).optString("name"));
        }
        String asker = ProfileStore.asker(exchange);
        int count;
        synchronized (this) {
            count = asked.merge(asker, 1, Integer::sum);
        }
        int seed = Math.abs(asker.hashCode()) + count * 7919;
        int combinations = first.length() * second.length();
        for (int tries = 0; tries < combinations; tries++) {
            int index = (seed + tries) % combinations;
            String name = first.getString(index % first.length()) + second.getString(index / first.length())
                    + ((seed + tries) % 1000);
            if (name.length() <= 20 && !taken.contains(name)) {
                return Reply.json(new JSONObject().put("message", "success")
                        .put("data", new JSONObject().put("recommend_name", name)));
            }
        }
        return Reply.json(new JSONObject().put("message", "error")
                .put("data", new JSONObject().put("description", "No name available")));
    }
}
