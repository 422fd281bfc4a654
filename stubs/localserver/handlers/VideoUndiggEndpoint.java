// Local server endpoint: take back a video like (/vapp/action/del_digg/, form POST: group_id, or
// batch_data for an episode). The asker's like of the group is cleared; the answer is as
// VideoDiggEndpoint's.
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

public class VideoUndiggEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/vapp/action/del_digg/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        return VideoDiggEndpoint.answer(exchange, false);
    }
}
