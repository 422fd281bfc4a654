// Local server: what the teen-mode endpoints keep per device (the custom settings a device has
// set, and its watching time per day), shared by TeenSettingsGetEndpoint, TeenSettingsSetEndpoint
// and TeenHeartBeatEndpoint. Values no device has set come from data/teen.json.
package localserver.handlers;

import localserver.Data;
import localserver.Exchange;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

final class TeenModeStore {
    /** device → (settings key → JSON value). */
    static final Map<String, Map<String, JSONObject>> settings = new HashMap<>();
    /** device + "/" + day → milliseconds watched that day. */
    static final Map<String, Long> useTime = new HashMap<>();

    private TeenModeStore() {
    }

    /** The asking device: the common parameter device_id, else did, else "anonymous". */
    static String device(Exchange exchange) {
        String device = exchange.param("device_id");
        if (device == null || device.isEmpty()) {
            device = exchange.param("did", "anonymous");
        }
        return device;
    }

    static synchronized JSONObject get(String device, String key) throws Exception {
        Map<String, JSONObject> own = settings.get(device);
        if (own != null && own.containsKey(key)) {
            return own.get(key);
        }
        JSONObject defaults = Data.json("teen.json").optJSONObject("custom_settings");
        return defaults == null ? null : defaults.optJSONObject(key);
    }

    static synchronized JSONObject put(String device, String key, JSONObject value) throws Exception {
        JSONObject old = get(device, key);
        long version = old == null ? 0 : old.optLong("store_version", 0);
        value.put("store_version", String.valueOf(version + 1));
        settings.computeIfAbsent(device, d -> new HashMap<>()).put(key, value);
        return value;
    }

    /** The client sends its running total: the larger of it and the kept total stands. */
    static synchronized long updateUseTime(String device, long day, long millis) {
        String key = device + "/" + day;
        long total = Math.max(useTime.getOrDefault(key, 0L), millis);
        useTime.put(key, total);
        return total;
    }
}
