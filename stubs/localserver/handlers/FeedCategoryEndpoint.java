// Local server endpoint: the home feed's category tabs (/video/hscreen/get_category/). The list is
// data/feed.json's "categories" (category, channel_id, name), in the file's order, under a
// status block; a format other than "json" is refused with a non-zero status code.
package localserver.handlers;

import localserver.Data;
import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedCategoryEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/video/hscreen/get_category/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        JSONObject file = Data.json("feed.json");
        String format = exchange.param("format", "json");
        JSONObject status = new JSONObject();
        JSONObject answer = new JSONObject().put("BizBaseResponse", status);
        if (!"json".equals(format)) {
            status.put("StatusCode", 1).put("Message", "unsupported format: " + format);
            return Reply.json(answer);
        }
        JSONArray categories = file.optJSONArray("categories");
        status.put("StatusCode", 0).put("Message", "success");
        answer.put("data", categories == null ? new JSONArray() : categories);
        return Reply.json(answer);
    }
}
