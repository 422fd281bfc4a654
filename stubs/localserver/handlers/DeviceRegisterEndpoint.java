// Local server endpoint: device registration for the event log
// (https://log.example/service/2/device_register/). The body's header carries the device's
// openudid and the app's aid; the device id is derived from the openudid (the same device keeps
// its id), the install id from the device id and the number of times it registered. The id ranges
// come from data/applog.json.
package localserver.handlers;

import localserver.Data;
import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class DeviceRegisterEndpoint implements Endpoint {
    private final Map<String, Integer> registrations = new HashMap<>();

    @Override
    public String path() {
        return "/service/2/device_register/";
    }

    @Override
    public synchronized Reply handle(Exchange exchange) throws Exception {
        JSONObject body = exchange.body().length == 0 ? new JSONObject() : new JSONObject(exchange.bodyText());
        JSONObject header = body.optJSONObject("header");
        String openUdid = header == null ? null : header.optString("openudid", null);
        if (openUdid == null || openUdid.isEmpty()) {
            return Reply.json(400, "{\"message\":\"error\",\"reason\":\"missing openudid\"}");
        }
        JSONObject config = Data.json("applog.json");
        long span = config.getLong("id_span");
        String aid = header.optString("aid", "");
        long deviceId = config.getLong("device_id_base") + Math.floorMod((long) (aid + "/" + openUdid).hashCode() * 2654435761L, span);
        int count = registrations.merge(openUdid, 1, Integer::sum);
        long installId = config.getLong("install_id_base") + Math.floorMod(deviceId * 31 + count, span);
        return Reply.json(new JSONObject()
                .put("message", "success")
                .put("server_time", System.currentTimeMillis() / 1000)
                .put("device_id", deviceId)
                .put("install_id", installId)
                .put("device_id_str", String.valueOf(deviceId))
                .put("install_id_str", String.valueOf(installId))
                .put("new_user", count == 1 ? 1 : 0));
    }
}
