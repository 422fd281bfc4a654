// Local server endpoint: the users a user follows (/video/app/user/followlist/v5/?to_user_id=&offset=),
// as ConcernViewModel pages them, from ProfileStore; "follow" on each row is the asker's state.
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

public class RelationListEndpoint implements Endpoint {
    static final int PAGE = 20;

    @Override
    public String path() {
        return "/video/app/user/followlist/v5/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        ProfileStore store = ProfileStore.get();
        String asker = ProfileStore.asker(exchange);
        List<Long> ids = store.following("u" + exchange.longParam("to_user_id", 0));
        int offset = (int) Math.max(0, exchange.longParam("offset", 0));
        JSONArray rows = new JSONArray();
        for (int i = offset; i < Math.min(ids.size(), offset + PAGE); i++) {
            rows.put(store.userInfo(ids.get(i), asker));
        }
        int next = offset + rows.length();
        return Reply.json(new JSONObject().put("status", 0).put("message", "success")
                .put("has_more", next < ids.size()).put("next_offset", next)
                .put("total_number", ids.size()).put("data", rows));
    }
}
