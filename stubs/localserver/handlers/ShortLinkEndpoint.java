// Local server endpoint: resolves a short link made by ShortenEndpoint (/s/<code>) back to its
// target with a redirect; an unknown code gets 404.
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

public class ShortLinkEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/s/*";
    }

    @Override
    public Reply handle(Exchange exchange) {
        String code = exchange.path().substring("/s/".length());
        String target;
        synchronized (ShortenEndpoint.TARGETS_BY_CODE) {
            target = ShortenEndpoint.TARGETS_BY_CODE.get(code);
        }
        return target == null ? Reply.status(404) : Reply.status(302).header("Location", target);
    }
}
