// Local server endpoint: the alliance server's pass-through configs
// (https://push.example/cloudpush/alliance/pull/). For a request with a device id and its
// security seed, it answers the configs data/alliance.json holds for partner apps (notify_type 1,
// one per partner aid, each packed as the security SDK's stand-in unpacks it: Base64 of
// {"origin_data": [{"msg_id", "msg_type_id"}]}) and when to ask again.
package localserver.handlers;

import localserver.Data;
import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class AlliancePassThroughEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/cloudpush/alliance/pull/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        String deviceId = exchange.param("device_id");
        String seed = exchange.param("security_seed");
        if (deviceId == null || deviceId.isEmpty() || seed == null || seed.isEmpty()) {
            return Reply.json(new JSONObject().put("code", 1).put("result", "missing device_id or security_seed"));
        }
        JSONObject config = Data.json("alliance.json");
        JSONArray partners = config.getJSONArray("pass_through");
        JSONArray data = new JSONArray();
        for (int i = 0; i < partners.length(); i++) {
            JSONObject partner = partners.getJSONObject(i);
            JSONObject origin = new JSONObject().put("origin_data", partner.getJSONArray("messages"));
            String packed = Base64.getEncoder().encodeToString(origin.toString().getBytes(StandardCharsets.UTF_8));
            data.put(new JSONObject().put("notify_type", 1).put("aid", partner.getInt("aid")).put("config", packed));
        }
        return Reply.json(new JSONObject().put("code", 0).put("result", "success")
                .put("interval", config.getInt("pass_through_interval_seconds")).put("data", data));
    }
}
