// Local server endpoint: the urgent-mode rescue orders (/vapp/recovery/v1/, GET with the urgent
// SDK's common parameters), as OrderHelper.getOrders reads them: {"status": 0, "data": {"content":
// the JSON array of the orders of data/recovery.json that are for this request (each order's
// "when" parameters equal the request's; "when" itself is not sent), "signature": ...}}. The app
// runs orders only under the vendor's RSA signature of the content, whose private key is not here:
// the signature is left empty, so the app's check refuses them and it starts itself again.
package localserver.handlers;

import localserver.Data;
import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecoveryEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/vapp/recovery/v1/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        JSONArray orders = Data.json("recovery.json").getJSONArray("orders");
        JSONArray content = new JSONArray();
        for (int i = 0; i < orders.length(); i++) {
            JSONObject order = new JSONObject(orders.getJSONObject(i).toString());
            JSONObject when = (JSONObject) order.remove("when");
            boolean applies = true;
            for (String key : when == null ? new java.util.HashSet<String>() : when.keySet()) {
                applies &= when.optString(key).equals(exchange.param(key));
            }
            if (applies) {
                content.put(order);
            }
        }
        return Reply.json(new JSONObject().put("status", 0).put("message", "success")
                .put("data", new JSONObject().put("content", content.toString()).put("signature", "")));
    }
}
