// Local server endpoint: a user's home page (/video/app/user/userhome/v8/?to_user_id=), as
// UserHomeViewModel reads it: user_home_info.user_info with the counts and the asker's follow
// state from ProfileStore (the asker's own account too), and the tabs the home shows.
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserHomeEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/video/app/user/userhome/v8/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        ProfileStore store = ProfileStore.get();
        long userId = exchange.longParam("to_user_id", 0);
        if (store.user(userId, exchange) == null) {
            return Reply.json(new JSONObject().put("status", 1).put("message", "user_not_found"));
        }
        JSONObject info = store.userInfo(userId, ProfileStore.asker(exchange));
        JSONObject home = new JSONObject().put("user_info", info)
                .put("share_url", "https://share.example/user/" + userId);
        JSONArray tabs = new JSONArray().put("video");
        if (exchange.longParam("enable_fav_history_tabs", 0) == 1) {
            tabs.put("history");
        }
        return Reply.json(new JSONObject().put("status", 0).put("message", "success")
                .put("data", new JSONObject().put("user_home_info", home).put("tab_list", tabs)));
    }
}
