// Local server endpoint: report an article or ad (form: group_id, report_type, report_content).
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

public class ReportJsonEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/feedback/1/report_json/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        return ReportStore.get().submit(exchange, "group", "group_id");
    }
}
