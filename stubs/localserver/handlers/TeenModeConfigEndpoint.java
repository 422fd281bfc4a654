// Local server endpoint: whether the teen-mode guide dialog may show (https://m.video.example/
// get_teen_mode_config?did=…), as TeenModeConfigTask reads it. data/teen.json's
// "teen_mode_config" gives use_new_config and can_show_teen_dialog; a device that has turned teen
// mode on (TeenSettingsSetEndpoint, switch 1) is not offered the dialog. No did: an error.
package localserver.handlers;

import localserver.Data;
import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONObject;

public class TeenModeConfigEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/get_teen_mode_config";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        String did = exchange.param("did");
        if (did == null || did.isEmpty()) {
            return Reply.json(400, "{\"message\":\"error\",\"reason\":\"missing did\"}");
        }
        JSONObject config = Data.json("teen.json").optJSONObject("teen_mode_config");
        JSONObject data = new JSONObject(config == null ? "{}" : config.toString());
        JSONObject teen = TeenModeStore.get(did, "anti_addiction");
        if (teen != null && teen.optInt("switch") == 1) {
            data.put("can_show_teen_dialog", false);
        }
        return Reply.json(new JSONObject().put("message", "success").put("data", data));
    }
}
