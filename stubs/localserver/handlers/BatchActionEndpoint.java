// Local server endpoint: batched user actions (/user_data/batch_action/, POST of GZIP JSON
// {"actions":[{"action":"dislike","id":…,"item_id":…,"timestamp":…}]}). Keeps every item the
// asker marked disliked for as long as the server runs and answers with how many of the sent
// actions were taken; a body that is not such JSON is refused.
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

public class BatchActionEndpoint implements Endpoint {
    private final Set<String> disliked = ConcurrentHashMap.newKeySet();

    @Override
    public String path() {
        return "/user_data/batch_action/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        JSONArray actions;
        try {
            actions = new JSONObject(new String(unzip(exchange.body()), "UTF-8")).getJSONArray("actions");
        } catch (Exception e) {
            return Reply.json(new JSONObject().put("message", "error").put("status_code", 1));
        }
        String liker = CommentStore.likerKey(exchange);
        int taken = 0;
        for (int i = 0; i < actions.length(); i++) {
            JSONObject action = actions.optJSONObject(i);
            if (action == null || action.optLong("id") <= 0L) {
                continue;
            }
            String key = liker + ":" + action.optLong("id");
            boolean done = "dislike".equals(action.optString("action"))
                    ? disliked.add(key)
                    : "undislike".equals(action.optString("action")) && disliked.remove(key);
            if (done) {
                taken++;
            }
        }
        return Reply.json(new JSONObject().put("message", "success").put("status_code", 0).put("taken", taken));
    }

    private static byte[] unzip(byte[] body) throws Exception {
        if (body.length < 2 || (body[0] & 0xff) != 0x1f || (body[1] & 0xff) != 0x8b) {
            return body;
        }
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(body))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
