// Local server endpoint: the app-wide counter the third-login check increments
// (https://api.service.example/vapp/count/incr/v1/?type=&dimension=). Each call adds one to the
// count of its type and dimension (kept while the server runs) and tells whether it has reached
// the limit set for that type in data/counter.json.
package localserver.handlers;

import java.util.HashMap;
import java.util.Map;

import localserver.Data;
import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONObject;

public class CounterEndpoint implements Endpoint {
    private final Map<String, Integer> counts = new HashMap<>();

    @Override
    public String path() {
        return "/vapp/count/incr/v1/";
    }

    @Override
    public synchronized Reply handle(Exchange exchange) throws Exception {
        String type = exchange.param("type");
        String dimension = exchange.param("dimension");
        JSONObject limits = Data.json("counter.json").getJSONObject("limits");
        if (type == null || !limits.has(type)) {
            return Reply.json(new JSONObject().put("message", "error")
                    .put("data", new JSONObject().put("error_code", 1).put("description", "unknown counter type")));
        }
        String key = type + "/" + dimension;
        int count = counts.getOrDefault(key, 0) + 1;
        counts.put(key, count);
        int limit = limits.getInt(type);
        return Reply.json(new JSONObject().put("message", "success")
                .put("data", new JSONObject().put("count", count).put("limit", limit).put("reach", count >= limit)));
    }
}
