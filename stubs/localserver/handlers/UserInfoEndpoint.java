// Local server endpoint: the user of the current session (https://api.account.example/2/user/info/),
// as UserInfoThread reads it; the session is the one PassportEndpoint opened (X-Tt-Token header or
// sessionid cookie). Without one it answers the session_expired error the app logs out on.
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONObject;

public class UserInfoEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/2/user/info/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        PassportEndpoint passport = PassportEndpoint.running();
        JSONObject user = passport == null ? null : passport.sessionUser(exchange);
        if (user == null) {
            return Reply.json(new JSONObject().put("message", "error")
                    .put("data", new JSONObject().put("name", "session_expired").put("description", "Session expired")));
        }
        return Reply.json(new JSONObject().put("message", "success").put("data", user));
    }
}
