// Local server endpoint: teen mode's config (https://settings.example/vapp/settings/
// anti_addiction_conf/), as AntiAddictionConfRequests asks for it: the AntiAddictionConfResponse
// protobuf (1 base_resp, 2 data: 1 anti_addiction_conf: 1 dialog_times, 2 dialog_interval, 5
// time_lock_limit in s, 6 curfew_time_range: 1 from, 2 to), built from data/teen.json's
// "anti_addiction_conf" and answered as the base64 text the app keeps. No config there: status 1.
package localserver.handlers;

import localserver.Data;
import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class AntiAddictionConfEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/vapp/settings/anti_addiction_conf/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        JSONObject conf = Data.json("teen.json").optJSONObject("anti_addiction_conf");
        byte[] body;
        if (conf == null) {
            body = DanmakuStore.message(out -> DanmakuStore.writeBytesField(out, 1, DanmakuStore.baseResp(1, "no config")));
        } else {
            JSONObject curfew = conf.optJSONObject("curfew_time_range");
            byte[] range = curfew == null ? null : DanmakuStore.message(out -> {
                out.writeString(1, curfew.optString("from"));
                out.writeString(2, curfew.optString("to"));
            });
            byte[] antiAddiction = DanmakuStore.message(out -> {
                out.writeInt32(1, conf.optInt("dialog_times"));
                out.writeInt32(2, conf.optInt("dialog_interval"));
                out.writeInt64(5, conf.optLong("time_lock_limit"));
                if (range != null) DanmakuStore.writeBytesField(out, 6, range);
            });
            byte[] data = DanmakuStore.message(out -> DanmakuStore.writeBytesField(out, 1, antiAddiction));
            body = DanmakuStore.message(out -> {
                DanmakuStore.writeBytesField(out, 1, DanmakuStore.baseResp(0, "success"));
                DanmakuStore.writeBytesField(out, 2, data);
            });
        }
        return Reply.bytes("text/plain", Base64.getEncoder().encodeToString(body).getBytes(StandardCharsets.US_ASCII));
    }
}
