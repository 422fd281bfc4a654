// Local server endpoint: the share link shortener (https://short.video-app.example/singleShorten/
// ?target=…&belong=…). data/share.json gives the short links' base and the "belong" values it
// serves; each new target gets the next code, the same target keeps its code. The short link is
// resolved back by ShortLinkEndpoint and ShortToLongEndpoint.
package localserver.handlers;

import localserver.Data;
import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class ShortenEndpoint implements Endpoint {
    static final Map<String, String> TARGETS_BY_CODE = new LinkedHashMap<>();

    @Override
    public String path() {
        return "/singleShorten/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        JSONObject shorten = Data.json("share.json").getJSONObject("shorten");
        String target = exchange.param("target");
        JSONArray belongs = shorten.getJSONArray("belong");
        boolean known = false;
        for (int i = 0; i < belongs.length(); i++) {
            known |= belongs.getString(i).equals(exchange.param("belong"));
        }
        if (target == null || target.isEmpty() || !known) {
            return Reply.json(new JSONObject().put("message", "error").put("data", JSONObject.NULL));
        }
        String code;
        synchronized (TARGETS_BY_CODE) {
            code = null;
            for (Map.Entry<String, String> e : TARGETS_BY_CODE.entrySet()) {
                if (e.getValue().equals(target)) {
                    code = e.getKey();
                }
            }
            if (code == null) {
                code = Integer.toString(TARGETS_BY_CODE.size() + 1, 36);
                TARGETS_BY_CODE.put(code, target);
            }
        }
        return Reply.json(new JSONObject().put("message", "success").put("data", shorten.getString("base") + code));
    }
}
