// Local server endpoint: the deep-link SDK's settings (https://zlink.example/ug/deeplink/settings/
// ?aid=…): app-link hosts, clipboard regexes, the app-link request timeout and the monitor
// choice. data/share.json "zlink_settings" gives them per app id, with a "default" entry for any
// other id; the answer is {"message": "success", "data": <that entry>, "aid": <the id asked for>}.
package localserver.handlers;

import localserver.Data;
import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONObject;

public class ZlinkSettingsEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/ug/deeplink/settings/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        JSONObject all = Data.json("share.json").getJSONObject("zlink_settings");
        String aid = exchange.param("aid");
        JSONObject settings = aid != null && all.has(aid) ? all.getJSONObject(aid) : all.getJSONObject("default");
        return Reply.json(new JSONObject().put("message", "success").put("aid", aid == null ? "" : aid)
                .put("data", settings));
    }
}
