// Local server endpoint: the hot patch config, https://hotfix.example/api/hotfix/patch/config/?
// version_code=. The answer's "patch" lists data/hotfix.json's patches for that host build, each
// with its version, md5 and download url (this server's /files/ under the asked host); a build
// with none gets an empty list (which tells the app to drop its patch).
package localserver.handlers;

import localserver.Data;
import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotfixConfigEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/api/hotfix/patch/config/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        String version = exchange.param("version_code");
        if (version == null) {
            return Reply.json(400, "{\"message\":\"error\",\"reason\":\"missing version_code\"}");
        }
        JSONArray patches = Data.json("hotfix.json").getJSONArray("patches");
        JSONArray out = new JSONArray();
        String host = exchange.header("X-Forwarded-Host") != null ? exchange.header("X-Forwarded-Host") : exchange.host();
        for (int i = 0; i < patches.length(); i++) {
            JSONObject p = patches.getJSONObject(i);
            if (!String.valueOf(p.getLong("host_version_code")).equals(version)) {
                continue;
            }
            byte[] bytes = FileEndpoint.content(p.getString("file"));
            out.put(new JSONObject()
                    .put("versioncode", p.getInt("versioncode"))
                    .put("offline", p.optBoolean("offline"))
                    .put("md5", bytes == null ? "" : FileEndpoint.md5(bytes))
                    .put("url", "https://" + host + "/files/" + p.getString("file")));
        }
        return Reply.json(new JSONObject().put("message", "success").put("patch", out));
    }
}
