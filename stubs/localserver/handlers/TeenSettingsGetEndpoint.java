// Local server endpoint: a device's custom settings (https://settings.example/vapp/settings/custom/
// get/?keys=anti_addiction), as AntiAddictionPasswordRequest.fetchAntiAddictionConfig reads them:
// data holds each asked key's value as a JSON string (what the device last set, else the default
// of data/teen.json); base_resp.status_code is 0, or 1 when no key is asked.
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONObject;

public class TeenSettingsGetEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/vapp/settings/custom/get/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        String keys = exchange.param("keys", "");
        JSONObject data = new JSONObject();
        String device = TeenModeStore.device(exchange);
        for (String key : keys.split(",")) {
            key = key.trim();
            if (key.isEmpty()) {
                continue;
            }
            JSONObject value = TeenModeStore.get(device, key);
            if (value != null) {
                data.put(key, value.toString());
            }
        }
        int status = keys.trim().isEmpty() ? 1 : 0;
        return Reply.json(new JSONObject()
                .put("message", status == 0 ? "success" : "error")
                .put("data", data)
                .put("base_resp", new JSONObject().put("status_code", status)
                        .put("status_message", status == 0 ? "success" : "missing keys")));
    }
}
