// Local server endpoint: report a play list (form: item_id, report_type).
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

public class PlaylistReportEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/video/api/report/playlist_report/v1/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        return ReportStore.get().submit(exchange, "playlist", "item_id");
    }
}
