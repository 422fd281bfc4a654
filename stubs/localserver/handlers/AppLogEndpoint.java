// Local server endpoint: the event log's batches (https://log.example/service/2/app_log/). Each
// batch ({"header": {...}, "event": [...], "local_time": s}) is kept per device id (the newest
// events up to data/applog.json's max_events_kept). The answer counts what this batch brought and
// what is kept for the device, and, when time_sync_enabled, gives the server and local times.
// A GET with device_id lists the kept events of that device.
package localserver.handlers;

import localserver.Data;
import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class AppLogEndpoint implements Endpoint {
    private final Map<String, LinkedList<JSONObject>> eventsByDevice = new HashMap<>();

    @Override
    public String path() {
        return "/service/2/app_log/";
    }

    @Override
    public synchronized Reply handle(Exchange exchange) throws Exception {
        if ("GET".equals(exchange.method())) {
            String deviceId = exchange.param("device_id");
            LinkedList<JSONObject> kept = eventsByDevice.get(deviceId);
            return Reply.json(new JSONObject().put("message", "success")
                    .put("event", kept == null ? new JSONArray() : new JSONArray(kept)));
        }
        if (exchange.body().length == 0) {
            return Reply.json(400, "{\"message\":\"error\",\"reason\":\"empty batch\"}");
        }
        JSONObject batch = new JSONObject(exchange.bodyText());
        JSONObject header = batch.optJSONObject("header");
        String deviceId = header == null ? null : header.optString("device_id", null);
        if (deviceId == null) {
            deviceId = exchange.param("device_id");
        }
        if (deviceId == null || deviceId.isEmpty()) {
            return Reply.json(400, "{\"message\":\"error\",\"reason\":\"missing device_id\"}");
        }
        JSONObject config = Data.json("applog.json");
        int max = config.getInt("max_events_kept");
        JSONArray events = batch.optJSONArray("event");
        LinkedList<JSONObject> kept = eventsByDevice.computeIfAbsent(deviceId, k -> new LinkedList<>());
        int received = events == null ? 0 : events.length();
        for (int i = 0; i < received; i++) {
            kept.add(events.getJSONObject(i));
            if (kept.size() > max) {
                kept.removeFirst();
            }
        }
        JSONObject reply = new JSONObject()
                .put("message", "success")
                .put("magic_tag", "ss_app_log")
                .put("received", received)
                .put("kept", kept.size());
        if (config.optBoolean("time_sync_enabled")) {
            reply.put("time_sync", new JSONObject()
                    .put("server_time", System.currentTimeMillis() / 1000)
                    .put("local_time", batch.optLong("local_time")));
        }
        return Reply.json(reply);
    }
}
