// Local server endpoint: sets one custom setting of a device (https://settings.example/vapp/
// settings/custom/set/, key and value: a JSON object), as AntiAddictionPasswordRequest
// .saveAntiAddictionConfig posts the teen-mode switch and password. The value is kept for the
// device with a store_version one higher than before. base_resp.status_code is 0; 1 when key or
// value is missing or the value is not a JSON object; 2 when teen mode is switched on (switch 1)
// without a password digest (32 hex digits, the app's MD5 of the 4-digit code).
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONException;
import org.json.JSONObject;

public class TeenSettingsSetEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/vapp/settings/custom/set/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        String key = exchange.param("key");
        String raw = exchange.param("value");
        JSONObject value = null;
        if (raw != null) {
            try {
                value = new JSONObject(raw);
            } catch (JSONException e) {
                value = null;
            }
        }
        int status = 0;
        if (key == null || key.isEmpty() || value == null) {
            status = 1;
        } else if ("anti_addiction".equals(key) && value.optInt("switch") == 1 && !value.optString("password").matches("[0-9a-fA-F]{32}")) {
            status = 2;
        }
        JSONObject data = new JSONObject();
        if (status == 0) {
            data.put(key, TeenModeStore.put(TeenModeStore.device(exchange), key, value).toString());
        }
        return Reply.json(new JSONObject()
                .put("message", status == 0 ? "success" : "error")
                .put("data", data)
                .put("base_resp", new JSONObject().put("status_code", status)
                        .put("status_message", status == 0 ? "success" : "invalid value")));
    }
}
