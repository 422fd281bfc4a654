// Local server endpoint: the alliance's net report (https://push.example/cloudpush/promotion/keep_alive/).
// The body is the gzip of a JSON array of {"event", "params"} (the crypto SDK's stand-in leaves it
// unencrypted); its events are kept per device id (the request's device_id) and the answer's
// message is "success" with the count received, which lets the reporter drop them. A body that
// isn't such an array, or a request with no device id, is an error, so the reporter keeps its
// events. A GET with device_id lists the kept events of that device.
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class AllianceKeepAliveEndpoint implements Endpoint {
    private final Map<String, List<JSONObject>> eventsByDevice = new HashMap<>();

    @Override
    public String path() {
        return "/cloudpush/promotion/keep_alive/";
    }

    @Override
    public synchronized Reply handle(Exchange exchange) throws Exception {
        String deviceId = exchange.param("device_id");
        if (deviceId == null || deviceId.isEmpty()) {
            return Reply.json(400, "{\"message\":\"error\",\"reason\":\"no device_id\"}");
        }
        List<JSONObject> kept = eventsByDevice.computeIfAbsent(deviceId, k -> new ArrayList<>());
        if ("GET".equals(exchange.method())) {
            return Reply.json(new JSONObject().put("message", "success").put("events", new JSONArray(kept)));
        }
        JSONArray events;
        try {
            events = new JSONArray(gunzip(exchange.body()));
        } catch (Exception e) {
            return Reply.json(400, new JSONObject().put("message", "error").put("reason", "body is not a gzip json array").toString());
        }
        for (int i = 0; i < events.length(); i++) {
            JSONObject event = events.getJSONObject(i);
            if (event.optString("event").isEmpty() || event.optJSONObject("params") == null) {
                return Reply.json(400, new JSONObject().put("message", "error").put("reason", "event " + i + " has no event or params").toString());
            }
        }
        for (int i = 0; i < events.length(); i++) {
            kept.add(events.getJSONObject(i));
        }
        return Reply.json(new JSONObject().put("message", "success").put("received", events.length()));
    }

    private static String gunzip(byte[] body) throws Exception {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(body))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
