// Local server endpoint: the push server's pull request (https://push.example/cloudpush/pull_compose_data/).
// The answer carries the device's waiting local pushes (PullStore) when the request's api_strategy
// has the online local push bit (16), with the request interval, the show interval and the ab
// version of data/pull.json. No server key can be had, so the content is not signed: a request
// in debug mode gets a debug answer, whose content the app takes unsigned in its debug builds.
package localserver.handlers;

import localserver.Data;
import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

public class PullComposeEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/cloudpush/pull_compose_data/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        String deviceId = exchange.param("device_id");
        if (deviceId == null || deviceId.isEmpty()) {
            return Reply.json(400, "{\"message\":\"error\",\"reason\":\"no device_id\"}");
        }
        long apiStrategy = exchange.longParam("api_strategy", 0);
        JSONObject config = Data.json("pull.json");
        JSONArray content = (apiStrategy & 16) == 16 ? PullStore.take(deviceId) : new JSONArray();
        JSONObject push = new JSONObject()
                .put("show_interval_in_second", config.getInt("show_interval_in_second"))
                .put("content_list", content);
        return Reply.json(new JSONObject()
                .put("request_interval_in_second", config.getLong("request_interval_in_second"))
                .put("ab_version", config.getString("ab_version"))
                .put("debug_mode", "true".equals(exchange.param("debug_mode")) ? 1 : 0)
                .put("push_str", push.toString()));
    }
}
