// Local server endpoint: delete watch history (/vapp/action/del_history/v1/): del_type 2 clears the
// asker's whole history, any other del_type removes the group content_id names (HistoryViewModel deletes
// by the item's timestamp, its id).
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONObject;

public class HistoryDeleteEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/vapp/action/del_history/v1/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        ProfileStore store = ProfileStore.get();
        boolean all = exchange.longParam("del_type", 0) == 2;
        String asker = ProfileStore.asker(exchange);
        Long groupId = all ? null : (Long) exchange.longParam("content_id", 0);
        int removed = all || groupId != null ? store.deleteHistory(asker, groupId) : 0;
        return Reply.json(new JSONObject().put("status_code", removed > 0 || all ? 0 : 1)
                .put("status_message", removed > 0 || all ? "success" : "not_found"));
    }
}
