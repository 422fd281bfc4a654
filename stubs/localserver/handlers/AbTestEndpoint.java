// Local server endpoint: the A/B experiment values the experiment manager fetches at start
// (https://abtest.example/common). data/abtest.json lists experiments by key, each with its value
// ("val"), its vid, and optionally the request parameters ("when") a device must have to be in it;
// the answer holds the experiments whose "when" all equal the request's parameters.
package localserver.handlers;

import localserver.Data;
import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONObject;

import java.util.Iterator;

public class AbTestEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/common";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        JSONObject experiments = Data.json("abtest.json").optJSONObject("experiments");
        JSONObject data = new JSONObject();
        for (Iterator<String> keys = experiments == null ? null : experiments.keys(); keys != null && keys.hasNext(); ) {
            String key = keys.next();
            JSONObject experiment = experiments.getJSONObject(key);
            JSONObject when = experiment.optJSONObject("when");
            boolean matches = true;
            for (Iterator<String> it = when == null ? null : when.keys(); it != null && it.hasNext(); ) {
                String param = it.next();
                matches &= when.getString(param).equals(exchange.param(param));
            }
            if (matches) {
                data.put(key, new JSONObject().put("val", experiment.get("val")).put("vid", experiment.optString("vid")));
            }
        }
        return Reply.json(new JSONObject().put("message", "success").put("data", data));
    }
}
