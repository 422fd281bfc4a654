// Local server endpoint: a user's fans (/video/app/user/followers/?to_user_id=&cursor=), as
// FansListViewModel pages them by cursor, from ProfileStore. Fans that are devices, not accounts,
// are counted in the anonymous line.
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class FansListEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/video/app/user/followers/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        ProfileStore store = ProfileStore.get();
        String asker = ProfileStore.asker(exchange);
        List<Long> accounts = new ArrayList<>();
        int anonymous = 0;
        for (String fan : store.fans(exchange.longParam("to_user_id", 0))) {
            if (fan.startsWith("u")) {
                accounts.add(Long.parseLong(fan.substring(1)));
            } else {
                anonymous++;
            }
        }
        int cursor = (int) Math.max(0, exchange.longParam("cursor", 0));
        JSONArray rows = new JSONArray();
        for (int i = cursor; i < Math.min(accounts.size(), cursor + RelationListEndpoint.PAGE); i++) {
            rows.put(store.userInfo(accounts.get(i), asker).put("cursor", i + 1));
        }
        int next = cursor + rows.length();
        return Reply.json(new JSONObject().put("status", 0).put("message", "success")
                .put("has_more", next < accounts.size()).put("total_number", accounts.size())
                .put("data", rows).put("fan_nums", new JSONArray())
                .put("xigua_anonymous_fans_count_desc", anonymous > 0 ? anonymous + " visitors follow this user" : ""));
    }
}
