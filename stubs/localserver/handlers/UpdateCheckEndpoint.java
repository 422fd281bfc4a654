// Local server endpoint: the version server's check, https://<i host>/check_version/v6/?
// version_code=&update_version_code=&channel=. When data/update.json's latest build is newer than
// the asking build (and its channel is not store-updated), the answer's data describes it: names,
// text, the apk's size and md5 and where to download it (this server's /files/, by its own
// address, as the app's update downloader connects directly); a build below
// force_below_update_version_code must update. Otherwise data is null.
package localserver.handlers;

import localserver.Data;
import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpdateCheckEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/check_version/v6/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        String current = exchange.param("update_version_code");
        if (current == null) {
            return Reply.json(400, "{\"message\":\"error\",\"reason\":\"missing update_version_code\"}");
        }
        long currentCode = Long.parseLong(current);
        JSONObject file = Data.json("update.json");
        JSONObject latest = file.getJSONObject("latest");
        JSONArray storeChannels = file.optJSONArray("no_update_channels");
        boolean storeChannel = false;
        for (int i = 0; storeChannels != null && i < storeChannels.length(); i++) {
            storeChannel |= storeChannels.getString(i).equalsIgnoreCase(exchange.param("channel", ""));
        }
        JSONObject answer = new JSONObject().put("message", "success");
        if (storeChannel || latest.getLong("update_version_code") <= currentCode) {
            return Reply.json(answer.put("data", JSONObject.NULL));
        }
        byte[] apk = FileEndpoint.content(latest.getString("file"));
        JSONObject data = new JSONObject()
                .put("version_name", latest.getString("version_name"))
                .put("real_version_code", latest.getInt("version_code"))
                .put("update_version_code", latest.getLong("update_version_code"))
                .put("title", latest.optString("title"))
                .put("whats_new", latest.optString("whats_new"))
                .put("download_url", FileEndpoint.selfUrl("/files/" + latest.getString("file")))
                .put("apk_size", apk.length)
                .put("md5", FileEndpoint.md5(apk))
                .put("force_update", currentCode < latest.optLong("force_below_update_version_code") ? 1 : 0);
        return Reply.json(answer.put("data", data));
    }
}
