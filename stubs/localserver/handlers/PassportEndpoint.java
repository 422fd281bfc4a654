// Local server endpoint: the passport (sign-in) server of https://api.account.example, which the
// account SDK stand-in and UserInfoThread call. It answers:
//   /passport/mobile/send_code/v1/   a well-formed mobile (data/account.json: mobile_pattern) gets
//                                    a code (none is sent: the code accepted is sms_code), at most
//                                    one per resend_seconds;
//   /passport/mobile/sms_login/      mobile + the code it asked for (within code_valid_seconds)
//                                    logs in that user, or a new user for an unknown number;
//   /passport/mobile/login/          mobile + password of a listed user;
//   /passport/mobile/validate_code/  checks a code, answers a ticket;
//   /passport/password/reset/        mobile + code + new password;
//   /passport/password/change/       a logged-in user's new password, with a code sent to their number;
//   /passport/device/can_one_login/  whether this device (its d_ticket cookie, set at each login) may
//                                    log its last user in with one tap;
//   /passport/device/one_login/      that one-tap login, with the device token from can_one_login;
//   /passport/user/logout/           ends the session;
//   /passport/user/check_default_info/ which profile fields are still unset;
//   /passport/mobile/area_codes/     the area codes of data/account.json;
//   /2/user/info/                    the user of the session.
// A login answers the user and opens a session: its key comes back as the X-Tt-Token header and
// the sessionid cookie, and either one names the session in later requests.
package localserver.handlers;

import localserver.Data;
import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PassportEndpoint implements Endpoint {
    private static volatile PassportEndpoint sRunning;
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<String, Long> codeSentAt = new HashMap<>();
    private final Map<String, JSONObject> newUsers = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, Long> deviceTickets = new HashMap<>();

    public PassportEndpoint() {
        sRunning = this;
    }

    /** The instance the running server made, which holds the sessions. */
    static PassportEndpoint running() {
        return sRunning;
    }

    @Override
    public String path() {
        return "/passport/*";
    }

    @Override
    public synchronized Reply handle(Exchange exchange) throws Exception {
        JSONObject data = Data.json("account.json");
        String path = exchange.path();
        switch (path) {
            case "/passport/mobile/send_code/v1/":
                return sendCode(data, exchange);
            case "/passport/mobile/sms_login/":
                return smsLogin(data, exchange);
            case "/passport/mobile/login/":
                return passwordLogin(data, exchange);
            case "/passport/mobile/validate_code/":
                return validateCode(data, exchange);
            case "/passport/password/reset/":
                return resetPassword(data, exchange);
            case "/passport/password/change/":
                return changePassword(data, exchange);
            case "/passport/device/can_one_login/":
                return canDeviceOneLogin(exchange);
            case "/passport/device/one_login/":
                return deviceOneLogin(data, exchange);
            case "/passport/user/logout/":
                return logout(exchange);
            case "/passport/user/check_default_info/":
                return checkDefaultInfo(data, exchange);
            case "/passport/mobile/area_codes/":
                return areaCodes(data, exchange);
            default:
                return error(404, 1, "not_found", "No such passport API: " + path);
        }
    }

    /** The user of the session the request names (X-Tt-Token header or sessionid cookie), or null. */
    /** The stored user (number not masked) of the request's session, or null. */
    private JSONObject sessionAccount(JSONObject data, Exchange exchange) throws Exception {
        String key = exchange.header("X-Tt-Token");
        if (key == null || !sessions.containsKey(key)) {
            key = exchange.cookie("sessionid");
        }
        Long userId = key == null ? null : sessions.get(key);
        return userId == null ? null : userById(data, userId);
    }

    synchronized JSONObject sessionUser(Exchange exchange) throws Exception {
        String key = exchange.header("X-Tt-Token");
        if (key == null || !sessions.containsKey(key)) {
            key = exchange.cookie("sessionid");
        }
        Long userId = key == null ? null : sessions.get(key);
        if (userId == null) {
            return null;
        }
        JSONObject user = userById(Data.json("account.json"), userId);
        return user == null ? null : publicUser(user, key, false);
    }

    private Reply sendCode(JSONObject data, Exchange exchange) throws Exception {
        String mobile = exchange.param("mobile");
        if (!validMobile(data, mobile)) {
            // A logged-in user asking for a code to their own number (change password sends the
            // masked number, or none) gets it on the number of their account.
            JSONObject account = sessionAccount(data, exchange);
            if (account != null && (mobile == null || mobile.isEmpty() || mobile.contains("*"))) {
                mobile = account.optString("mobile");
            }
        }
        if (!validMobile(data, mobile)) {
            return error(200, 1001, "invalid_mobile", "Invalid phone number");
        }
        long now = System.currentTimeMillis();
        Long last = codeSentAt.get(mobile);
        long wait = data.getLong("resend_seconds") * 1000L;
        if (last != null && now - last < wait) {
            return error(200, 1003, "too_frequent", "Code requested too often, retry in " + ((wait - (now - last)) / 1000 + 1) + " s");
        }
        codeSentAt.put(mobile, now);
        return Reply.json(new JSONObject().put("message", "success")
                .put("data", new JSONObject().put("mobile", mask(mobile)).put("retry_time", data.getLong("resend_seconds"))));
    }

    private Reply smsLogin(JSONObject data, Exchange exchange) throws Exception {
        String mobile = exchange.param("mobile");
        if (!validMobile(data, mobile)) {
            return error(200, 1001, "invalid_mobile", "Invalid phone number");
        }
        Reply codeError = checkCode(data, mobile, exchange.param("code"));
        if (codeError != null) {
            return codeError;
        }
        codeSentAt.remove(mobile);
        JSONObject user = userByMobile(data, mobile);
        boolean isNew = false;
        if (user == null) {
            user = newUsers.get(mobile);
            if (user == null) {
                long id = data.getLong("new_user_id_base") + newUsers.size() + 1;
                user = new JSONObject().put("user_id", id).put("mobile", mobile).put("screen_name", "User" + id)
                        .put("avatar_url", "").put("description", "");
                newUsers.put(mobile, user);
                isNew = true;
            }
        }
        return login(user, isNew);
    }

    private Reply passwordLogin(JSONObject data, Exchange exchange) throws Exception {
        String mobile = exchange.param("mobile");
        String password = exchange.param("password");
        if (!validMobile(data, mobile)) {
            return error(200, 1001, "invalid_mobile", "Invalid phone number");
        }
        JSONObject user = userByMobile(data, mobile);
        if (user == null) {
            user = newUsers.get(mobile);
        }
        String expected = user == null ? null : passwords.getOrDefault(mobile, user.optString("password", null));
        if (user == null || expected == null || !expected.equals(password)) {
            return error(200, 1009, "wrong_password", "Wrong phone number or password");
        }
        return login(user, false);
    }

    private Reply validateCode(JSONObject data, Exchange exchange) throws Exception {
        String mobile = exchange.param("mobile");
        Reply codeError = checkCode(data, mobile, exchange.param("code"));
        if (codeError != null) {
            return codeError;
        }
        return Reply.json(new JSONObject().put("message", "success")
                .put("data", new JSONObject().put("ticket", Integer.toHexString((mobile + "/" + exchange.param("code")).hashCode()))));
    }

    private Reply resetPassword(JSONObject data, Exchange exchange) throws Exception {
        String mobile = exchange.param("mobile");
        String password = exchange.param("password");
        Reply codeError = checkCode(data, mobile, exchange.param("code"));
        if (codeError != null) {
            return codeError;
        }
        if (password == null || password.length() < 6) {
            return error(200, 1021, "weak_password", "The password needs at least 6 characters");
        }
        JSONObject user = userByMobile(data, mobile);
        if (user == null) {
            user = newUsers.get(mobile);
        }
        if (user == null) {
            return error(200, 1011, "no_user", "No account uses this phone number");
        }
        codeSentAt.remove(mobile);
        passwords.put(mobile, password);
        return login(user, false);
    }

    /** A logged-in user sets a new password, proved by a code sent to the account's number. */
    private Reply changePassword(JSONObject data, Exchange exchange) throws Exception {
        JSONObject account = sessionAccount(data, exchange);
        if (account == null) {
            return error(200, 105, "session_expired", "Not logged in");
        }
        String mobile = account.optString("mobile");
        Reply codeError = checkCode(data, mobile, exchange.param("code"));
        if (codeError != null) {
            return codeError;
        }
        String password = exchange.param("password");
        if (password == null || password.length() < 6) {
            return error(200, 1021, "weak_password", "The password needs at least 6 characters");
        }
        codeSentAt.remove(mobile);
        passwords.put(mobile, password);
        String key = exchange.header("X-Tt-Token");
        if (key == null || !sessions.containsKey(key)) {
            key = exchange.cookie("sessionid");
        }
        return Reply.json(new JSONObject().put("message", "success").put("data", publicUser(account, key, false)));
    }

    private Reply logout(Exchange exchange) throws Exception {
        String key = exchange.header("X-Tt-Token");
        if (key == null || !sessions.containsKey(key)) {
            key = exchange.cookie("sessionid");
        }
        if (key == null || sessions.remove(key) == null) {
            return error(200, 105, "session_expired", "Not logged in");
        }
        return Reply.json(new JSONObject().put("message", "success").put("data", new JSONObject().put("result", "logout")))
                .header("X-Tt-Token", "")
                .cookie("sessionid", "", ".account.example", 0);
    }

    private Reply checkDefaultInfo(JSONObject data, Exchange exchange) throws Exception {
        JSONObject user = sessionUser(exchange);
        if (user == null) {
            return error(200, 105, "session_expired", "Not logged in");
        }
        return Reply.json(new JSONObject().put("message", "success").put("data", new JSONObject()
                .put("is_default_name", user.optString("screen_name").startsWith("User"))
                .put("is_default_avatar", user.optString("avatar_url").isEmpty())
                .put("is_default_description", user.optString("description").isEmpty())));
    }

    /** The area codes offered; ?region= narrows the full list to names starting with it. */
    private Reply areaCodes(JSONObject data, Exchange exchange) throws Exception {
        JSONObject list = data.getJSONObject("area_code_list");
        String region = exchange.param("region");
        JSONArray all = new JSONArray();
        JSONArray source = list.getJSONArray("all");
        for (int i = 0; i < source.length(); i++) {
            JSONObject item = source.getJSONObject(i);
            if (region == null || item.getString("name").toLowerCase().startsWith(region.toLowerCase())) {
                all.put(item);
            }
        }
        return Reply.json(new JSONObject().put("message", "success")
                .put("data", new JSONObject().put("common", list.getJSONArray("common")).put("all", all)));
    }

    private Reply checkCode(JSONObject data, String mobile, String code) throws Exception {
        Long sent = mobile == null ? null : codeSentAt.get(mobile);
        if (sent == null || System.currentTimeMillis() - sent > data.getLong("code_valid_seconds") * 1000L) {
            return error(200, 1202, "code_expired", "Please get a verification code first");
        }
        if (!data.getString("sms_code").equals(code)) {
            return error(200, 1203, "wrong_code", "Wrong verification code");
        }
        return null;
    }

    private Reply login(JSONObject user, boolean isNew) throws Exception {
        String key = UUID.randomUUID().toString().replace("-", "");
        sessions.put(key, user.getLong("user_id"));
        // The device keeps a ticket naming the user who last logged in on it; it outlives logout
        // and lets that user log in again with one tap (trusted device).
        String ticket = UUID.randomUUID().toString().replace("-", "");
        deviceTickets.put(ticket, user.getLong("user_id"));
        return Reply.json(new JSONObject().put("message", "success").put("data", publicUser(user, key, isNew)))
                .header("X-Tt-Token", key)
                .cookie("sessionid", key, ".account.example", 30L * 24 * 3600)
                .cookie("d_ticket", ticket, ".account.example", 365L * 24 * 3600);
    }

    /** Whether this device (its d_ticket cookie) may log its last user in with one tap. */
    private Reply canDeviceOneLogin(Exchange exchange) throws Exception {
        String ticket = exchange.cookie("d_ticket");
        if (ticket == null || !deviceTickets.containsKey(ticket)) {
            return error(200, 1321, "device_not_trusted", "This device is not a trusted device");
        }
        return Reply.json(new JSONObject().put("message", "success")
                .put("data", new JSONObject().put("device_token", ticket).put("token", ticket)));
    }

    /** One-tap login of the user the device token (from can_one_login) names. */
    private Reply deviceOneLogin(JSONObject data, Exchange exchange) throws Exception {
        String token = exchange.param("device_token");
        Long userId = token == null ? null : deviceTickets.get(token);
        JSONObject user = userId == null ? null : userById(data, userId);
        if (user == null) {
            return error(200, 1321, "device_not_trusted", "This device is not a trusted device");
        }
        deviceTickets.remove(token);
        return login(user, false);
    }

    private JSONObject publicUser(JSONObject user, String sessionKey, boolean isNew) throws Exception {
        return new JSONObject()
                .put("user_id", user.getLong("user_id"))
                .put("name", user.optString("screen_name"))
                .put("screen_name", user.optString("screen_name"))
                .put("avatar_url", user.optString("avatar_url"))
                .put("description", user.optString("description"))
                .put("mobile", mask(user.optString("mobile")))
                .put("session_key", sessionKey)
                .put("new_user", isNew ? 1 : 0)
                .put("connects", new JSONArray());
    }

    private JSONObject userById(JSONObject data, long userId) throws Exception {
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getLong("user_id") == userId) {
                return users.getJSONObject(i);
            }
        }
        for (JSONObject user : newUsers.values()) {
            if (user.getLong("user_id") == userId) {
                return user;
            }
        }
        return null;
    }

    private static JSONObject userByMobile(JSONObject data, String mobile) throws Exception {
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getString("mobile").equals(mobile)) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    private static boolean validMobile(JSONObject data, String mobile) throws Exception {
        return mobile != null && mobile.matches(data.getString("mobile_pattern"));
    }

    private static String mask(String mobile) {
        return mobile == null || mobile.length() < 7 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    private static Reply error(int status, int code, String name, String description) throws Exception {
        return Reply.json(status, new JSONObject().put("message", "error")
                .put("data", new JSONObject().put("error_code", code).put("name", name).put("description", description)).toString());
    }
}
