// Local server endpoint: the teen-mode watching-time heartbeat (POST https://heartbeat-api.example
// /vapp/settings/custom/heartbeat/, use_time in ms), as AntiAddictionManager.requestHeartBeat2
// sends it. use_time is the app's running total of today: the device's total (server local day)
// becomes the larger of it and the kept one; a negative use_time only asks. The answer is what AntiHeartBeatData reads: use_time (today's total, ms),
// real_ts (server time, s) and ts (the time the request was answered, s).
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONObject;

import java.time.LocalDate;

public class TeenHeartBeatEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/vapp/settings/custom/heartbeat/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        long asked = exchange.longParam("use_time", 0L);
        long now = System.currentTimeMillis();
        long total = TeenModeStore.updateUseTime(TeenModeStore.device(exchange), LocalDate.now().toEpochDay(), asked);
        return Reply.json(new JSONObject()
                .put("use_time", total)
                .put("real_ts", now / 1000)
                .put("ts", now / 1000));
    }
}
