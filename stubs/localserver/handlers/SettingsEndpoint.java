// Local server endpoint: the app settings the settings fetcher asks for
// (https://settings.example/service/settings/v2/). The settings are data/settings.json's
// "settings", with each "overrides" entry whose "when" parameters all equal the request's
// (e.g. {"device_platform": "androidpad"}) merged over them. The answer's data also carries the
// file's "default" (the app data's own values) and the "vid_info" of the settings keys it sends.
package localserver.handlers;

import localserver.Data;
import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

public class SettingsEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/service/settings/v2/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        if (exchange.param("aid") == null && exchange.param("device_id") == null) {
            return Reply.json(400, "{\"message\":\"error\",\"reason\":\"missing common parameters\"}");
        }
        JSONObject file = Data.json("settings.json");
        JSONObject settings = new JSONObject(file.optJSONObject("settings") == null ? "{}" : file.getJSONObject("settings").toString());
        JSONArray overrides = file.optJSONArray("overrides");
        for (int i = 0; overrides != null && i < overrides.length(); i++) {
            JSONObject override = overrides.getJSONObject(i);
            JSONObject when = override.optJSONObject("when");
            boolean matches = true;
            for (Iterator<String> it = when == null ? null : when.keys(); it != null && it.hasNext(); ) {
                String key = it.next();
                matches &= when.getString(key).equals(exchange.param(key));
            }
            JSONObject values = override.optJSONObject("settings");
            if (matches && values != null) {
                for (Iterator<String> it = values.keys(); it.hasNext(); ) {
                    String key = it.next();
                    settings.put(key, values.get(key));
                }
            }
        }
        JSONObject vidInfo = new JSONObject();
        JSONObject vids = file.optJSONObject("vid_info");
        for (Iterator<String> it = vids == null ? null : vids.keys(); it != null && it.hasNext(); ) {
            String key = it.next();
            if (settings.has(key)) {
                vidInfo.put(key, vids.get(key));
            }
        }
        JSONObject data = new JSONObject()
                .put("settings", settings)
                .put("default", file.optJSONObject("default") == null ? new JSONObject() : file.getJSONObject("default"))
                .put("vid_info", vidInfo)
                .put("settings_time", System.currentTimeMillis() / 1000)
                .put("ctx_infos", exchange.param("ctx_infos", ""));
        return Reply.json(new JSONObject().put("message", "success").put("data", data));
    }
}
