// Local server endpoint: a profile update of the session's user
// (https://api.account.example/passport/user/update_info/, posted by the account SDK stand-in for
// the profile editor) with any of name, avatar (a URL) and description. The change is kept by
// PassportEndpoint (login, /2/user/info/, audit info answer it from then on) and by ProfileStore
// for a user of data/profile.json (their home page header). A name another user of
// data/account.json or data/profile.json holds is refused (1008, with up to three free names in
// recommend_name_list); without a session it answers session_expired (105).
package localserver.handlers;

import localserver.Data;
import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class UpdateUserInfoEndpoint implements Endpoint {
    /** Names given through this endpoint, by user id. */
    private final Map<Long, String> names = new HashMap<>();

    @Override
    public String path() {
        return "/passport/user/update_info/";
    }

    @Override
    public synchronized Reply handle(Exchange exchange) throws Exception {
        PassportEndpoint passport = PassportEndpoint.running();
        JSONObject session = passport == null ? null : passport.sessionUser(exchange);
        if (session == null) {
            return error(105, "session_expired", "Not logged in", null);
        }
        long userId = session.getLong("user_id");
        String name = exchange.param("name");
        String avatar = exchange.param("avatar");
        String description = exchange.param("description");
        if (name != null) {
            Set<String> taken = takenNames(userId);
            if (taken.contains(name)) {
                JSONArray free = new JSONArray();
                for (int n = 1; free.length() < 3 && n < 100; n++) {
                    String candidate = name + n;
                    if (candidate.length() <= 20 && !taken.contains(candidate)) {
                        free.put(candidate);
                    }
                }
                return error(1008, "name_exists", "This name is taken", free);
            }
        }
        ProfileStore store = ProfileStore.get();
        JSONObject home = store.user(userId);
        if (name != null) {
            passport.editProfile(userId, "screen_name", name);
            names.put(userId, name);
            if (home != null) {
                synchronized (store) {
                    home.put("name", name);
                }
            }
        }
        if (avatar != null) {
            passport.editProfile(userId, "avatar_url", avatar);
            if (home != null) {
                synchronized (store) {
                    home.put("avatar_url", avatar);
                }
            }
        }
        if (description != null) {
            passport.editProfile(userId, "description", description);
            if (home != null) {
                synchronized (store) {
                    home.put("description", description);
                }
            }
        }
        JSONObject user = passport.sessionUser(exchange);
        JSONObject data = new JSONObject()
                .put("user_id", userId)
                .put("name", user.optString("screen_name"))
                .put("avatar_url", user.optString("avatar_url"))
                .put("description", user.optString("description"));
        return Reply.json(new JSONObject().put("message", "success").put("data", data));
    }

    /** The names other users hold now. */
    private Set<String> takenNames(long userId) throws Exception {
        Set<String> taken = new HashSet<>();
        JSONArray accounts = Data.json("account.json").getJSONArray("users");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject account = accounts.getJSONObject(i);
            if (account.getLong("user_id") != userId && !names.containsKey(account.getLong("user_id"))) {
                taken.add(account.optString("screen_name"));
            }
        }
        JSONArray creators = Data.json("profile.json").getJSONArray("users");
        ProfileStore store = ProfileStore.get();
        for (int i = 0; i < creators.length(); i++) {
            long id = creators.getJSONObject(i).getLong("user_id");
            JSONObject creator = store.user(id);
            if (id != userId && creator != null) {
                synchronized (store) {
                    taken.add(creator.optString("name"));
                }
            }
        }
        for (Map.Entry<Long, String> e : names.entrySet()) {
            if (e.getKey() != userId) {
                taken.add(e.getValue());
            }
        }
        return taken;
    }

    private static Reply error(int code, String name, String description, JSONArray recommendNames) throws Exception {
        JSONObject data = new JSONObject().put("error_code", code).put("name", name).put("description", description);
        if (recommendNames != null) {
            data.put("recommend_name_list", recommendNames);
        }
        return Reply.json(new JSONObject().put("message", "error").put("data", data));
    }
}
