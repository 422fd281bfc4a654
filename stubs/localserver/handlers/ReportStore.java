// Local server data for the report endpoints: the report reasons of data/reports.json (video
// reasons when only item_id is asked, else by content_type) and the reports sent here. A report
// needs its target and a report type; the same asker reporting the same target for the same
// reason again is told it already did.
package localserver.handlers;

import localserver.Data;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

final class ReportStore {
    private static ReportStore sInstance;

    private final JSONObject data;
    private final Set<String> reports = new HashSet<>();

    private ReportStore() throws Exception {
        data = Data.json("reports.json");
    }

    static synchronized ReportStore get() throws Exception {
        if (sInstance == null) {
            sInstance = new ReportStore();
        }
        return sInstance;
    }

    /** The reason groups for the asked content: content_type picks a list, else the video list. */
    JSONObject types(Exchange exchange) throws Exception {
        String contentType = exchange.param("content_type");
        String key = "video";
        if (contentType != null && !contentType.isEmpty()) {
            key = data.getJSONObject("content_types").optString(contentType, "other");
        }
        return new JSONObject().put("report_type_groups", data.getJSONObject("types").getJSONArray(key));
    }

    /** Files a report against the target named by targetParam. */
    synchronized Reply submit(Exchange exchange, String kind, String targetParam) throws Exception {
        String target = exchange.param(targetParam, "");
        String type = exchange.param("report_type", "");
        if (target.isEmpty() || "0".equals(target) || type.isEmpty()) {
            return Reply.json(new JSONObject().put("status_code", 1).put("message", "missing " + (type.isEmpty() ? "report_type" : targetParam)));
        }
        String key = CommentStore.likerKey(exchange) + "|" + kind + ":" + target + "|" + type;
        if (!reports.add(key)) {
            return Reply.json(new JSONObject().put("status_code", 2).put("message", "already reported"));
        }
        return Reply.json(new JSONObject().put("status_code", 0).put("message", "success")
                .put("data", new JSONObject().put("report_id", reports.size())));
    }
}
