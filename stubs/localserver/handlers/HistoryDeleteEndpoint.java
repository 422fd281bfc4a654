// Local server endpoint: delete watch history (/vapp/action/del_history/v1/): del_type 2 clears the
// asker's whole history, any other del_type removes the item whose group id is content_id.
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
        Long groupId = all ? null : exchange.longParam("content_id", 0);
        int removed = store.deleteHistory(ProfileStore.asker(exchange), groupId);
        return Reply.json(new JSONObject().put("status_code", removed > 0 || all ? 0 : 1)
                .put("status_message", removed > 0 || all ? "success" : "not_found"));
    }
}
