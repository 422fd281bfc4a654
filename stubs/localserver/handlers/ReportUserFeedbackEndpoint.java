// Local server endpoint: report a user or a comment (form: user_id, report_type, report_content;
// a comment report also sends comment_id, which is then the target).
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

public class ReportUserFeedbackEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/feedback/1/report_user/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        return exchange.param("comment_id") != null ? ReportStore.get().submit(exchange, "comment", "comment_id") : ReportStore.get().submit(exchange, "user", "user_id");
    }
}
