// Local server endpoint: the monitor's log batches (https://mon.example/monitor/collect/ and the
// SDK monitors' https://monitor.example/monitor/collect/). A batch is {"header": {...}, "data":
// [...]}; the answer counts its logs and their service names, and carries the cloud commands of
// data/monitor.json whose "when" fields all equal the batch header's.
package localserver.handlers;

import localserver.Data;
import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.TreeSet;

public class MonitorCollectEndpoint implements Endpoint {
    private long total;

    @Override
    public String path() {
        return "/monitor/collect/";
    }

    @Override
    public synchronized Reply handle(Exchange exchange) throws Exception {
        if (exchange.body().length == 0) {
            return Reply.json(400, "{\"message\":\"error\",\"reason\":\"empty batch\"}");
        }
        JSONObject batch = new JSONObject(exchange.bodyText());
        JSONObject header = batch.optJSONObject("header");
        JSONArray data = batch.optJSONArray("data");
        int received = data == null ? 0 : data.length();
        total += received;
        TreeSet<String> services = new TreeSet<>();
        for (int i = 0; i < received; i++) {
            String service = data.getJSONObject(i).optString("service", null);
            if (service != null) {
                services.add(service);
            }
        }
        JSONArray commands = new JSONArray();
        JSONArray configured = Data.json("monitor.json").optJSONArray("cloud_messages");
        for (int i = 0; configured != null && i < configured.length(); i++) {
            JSONObject entry = configured.getJSONObject(i);
            JSONObject when = entry.optJSONObject("when");
            boolean matches = header != null;
            for (Iterator<String> it = when == null ? null : when.keys(); matches && it != null && it.hasNext(); ) {
                String key = it.next();
                matches = when.getString(key).equals(header.optString(key, null));
            }
            if (matches) {
                commands.put(entry.getJSONObject("command"));
            }
        }
        return Reply.json(new JSONObject()
                .put("message", "success")
                .put("received", received)
                .put("total", total)
                .put("services", new JSONArray(services))
                .put("cloud_messages", commands));
    }
}
