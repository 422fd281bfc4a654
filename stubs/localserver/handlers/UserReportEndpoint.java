// Local server endpoint: report a user (form: reported_user_id, report_type).
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

public class UserReportEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/video/api/report/user_report/v1/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        return ReportStore.get().submit(exchange, "user", "reported_user_id");
    }
}
