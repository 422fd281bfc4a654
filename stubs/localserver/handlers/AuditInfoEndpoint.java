// Local server endpoint: the audit state of the session's user
// (https://api.account.example/user/profile/audit_info/), as UserAuditInfoQuery reads it: the
// current profile, with the identity verification (auth_v, career) of that user in account.json
// packed as the JSON string the app parses. Nothing is ever under review here. Without a session
// it answers the session_expired error.
package localserver.handlers;

import localserver.Data;
import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

public class AuditInfoEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/user/profile/audit_info/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        PassportEndpoint passport = PassportEndpoint.running();
        JSONObject session = passport == null ? null : passport.sessionUser(exchange);
        if (session == null) {
            return Reply.json(new JSONObject().put("message", "error")
                    .put("data", new JSONObject().put("name", "session_expired").put("description", "Session expired")));
        }
        JSONObject user = findUser(session.getLong("user_id"));
        JSONObject current = new JSONObject()
                .put("name", session.optString("screen_name"))
                .put("description", session.optString("description"))
                .put("avatar_url", session.optString("avatar_url"));
        if (user != null && user.has("auth_v")) {
            current.put("auth_verified_info", new JSONObject()
                    .put("auth_v", user.optString("auth_v"))
                    .put("auth_career_content", user.optString("auth_career_content"))
                    .toString());
        }
        JSONObject data = new JSONObject()
                .put("current_info", current)
                .put("auth_verification_h5_scheme", "https://api.account.example/user/verify/?user_id=" + session.getLong("user_id"));
        return Reply.json(new JSONObject().put("message", "success").put("data", data));
    }

    private static JSONObject findUser(long userId) throws Exception {
        JSONArray users = Data.json("account.json").getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getLong("user_id") == userId) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }
}
