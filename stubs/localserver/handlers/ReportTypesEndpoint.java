// Local server endpoint: the report reasons for a video, user or other content (ReportStore).
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

public class ReportTypesEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/video/api/report/report_types/v1/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        return Reply.json(ReportStore.get().types(exchange));
    }
}
