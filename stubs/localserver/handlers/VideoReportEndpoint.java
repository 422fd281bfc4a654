// Local server endpoint: report a video (form: item_id, report_type, report_inputs).
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

public class VideoReportEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/video/api/report/video_report/v1/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        return ReportStore.get().submit(exchange, "video", "item_id");
    }
}
