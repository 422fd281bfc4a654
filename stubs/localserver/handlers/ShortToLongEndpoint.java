// Local server endpoint: turns a short link made by ShortenEndpoint back into its long URL
// (https://video.example/singleS2L/?short_url=…), for a scanned or pasted short link; an unknown
// link gets "error".
package localserver.handlers;

import localserver.Data;
import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONObject;

public class ShortToLongEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/singleS2L/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        String base = Data.json("share.json").getJSONObject("shorten").getString("base");
        String shortUrl = exchange.param("short_url", "");
        String target = null;
        if (shortUrl.startsWith(base)) {
            synchronized (ShortenEndpoint.TARGETS_BY_CODE) {
                target = ShortenEndpoint.TARGETS_BY_CODE.get(shortUrl.substring(base.length()));
            }
        }
        if (target == null) {
            return Reply.json(new JSONObject().put("message", "error"));
        }
        return Reply.json(new JSONObject().put("message", "success").put("data", new JSONObject().put("long_url", target)));
    }
}
