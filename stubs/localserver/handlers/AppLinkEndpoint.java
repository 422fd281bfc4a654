// Local server endpoint: the app-link host (https://applink.example/applink/<kind>/<id>). It answers with a
// redirect whose Location carries the app route in its "schema" parameter (AppLinkActivity reads it)
// and in "scheme" (the deep-link SDK reads that one), built from the route
// template data/share.json gives for <kind> ("video", "longvideo"); an unknown kind gets 404.
package localserver.handlers;

import localserver.Data;
import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONObject;

import java.net.URLEncoder;

public class AppLinkEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/applink/*";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        String[] parts = exchange.path().substring("/applink/".length()).split("/", 2);
        JSONObject routes = Data.json("share.json").getJSONObject("applink");
        String template = routes.optString(parts[0], null);
        if (template == null || parts.length < 2 || parts[1].isEmpty()) {
            return Reply.status(404);
        }
        String schema = template.replace("{id}", parts[1]);
        String location = "https://applink.example/landing?schema=" + URLEncoder.encode(schema, "UTF-8")
                + "&scheme=" + URLEncoder.encode(schema, "UTF-8");
        return Reply.status(302).header("Location", location);
    }
}
