// Local server: the local pushes waiting for each device's next pull request (put in by a caller,
// as the push operators' console would); each is handed out once, with an id if it had none.
package localserver.handlers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PullStore {
    private static final Map<String, List<JSONObject>> PENDING = new HashMap<>();
    private static long nextId = 1;

    private PullStore() {
    }

    /** Queues a local push (title, text, valid_interval_in_second, ...) for the device. */
    public static synchronized void add(String deviceId, JSONObject message) throws JSONException {
        JSONObject copy = new JSONObject(message.toString());
        if (!copy.has("id")) {
            copy.put("id", nextId++);
        }
        PENDING.computeIfAbsent(deviceId, k -> new ArrayList<>()).add(copy);
    }

    /** The device's waiting pushes, removed from the store. */
    static synchronized JSONArray take(String deviceId) {
        List<JSONObject> list = PENDING.remove(deviceId);
        return list == null ? new JSONArray() : new JSONArray(list);
    }
}
