// Local server endpoint: the passport (sign-in) server of https://api.account.example, which the
// account SDK stand-in and UserInfoThread call. It answers:
//   /passport/mobile/send_code/v1/   a well-formed mobile (data/account.json: mobile_pattern) gets
//                                    a code (none is sent: the code accepted is sms_code), at most
//                                    one per resend_seconds; a bind code (types 8, 9, 20) not for a
//                                    number another user holds (1001), unless unbind_exist=1;
//   /passport/mobile/sms_login/      mobile + the code it asked for (within code_valid_seconds)
//                                    logs in that user, or a new user for an unknown number;
//   /passport/mobile/login/          mobile + password of a listed user;
//   /passport/mobile/validate_code/  checks a code, answers a ticket proving the number;
//   /passport/mobile/bind/, unbind/  binds a number (proved by its code) to the logged-in user,
//                                    or takes it off; check_unusable/ whether a number is free;
//   /passport/safe/verify/           the logged-in user proves their number (code) for a ticket;
//   /passport/mobile/change/         moves the logged-in user to a new number (ticket + new code);
//   /passport/user/oauth_login_way/  the third-party logins account.json offers;
//   /passport/web/get_qrcode/, check_qrconnect/  a QR login code and its state (new, expired);
//   /passport/password/reset/        mobile + code + new password;
//   /passport/password/change/       a logged-in user's new password, with a code sent to their number;
//   /passport/device/can_one_login/  whether this device (its d_ticket cookie, set at each login) may
//                                    log its last user in with one tap;
//   /passport/device/one_login/      that one-tap login, with the device token from can_one_login;
//   /passport/auth/chain_login/      logs in the account of data/account.json's shared_accounts whose
//                                    sister-app session and install id the request names;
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
    private final Map<Long, JSONObject> profileEdits = new HashMap<>();
    private final Map<Long, String> boundMobile = new HashMap<>();
    private final Map<String, String> verifyTickets = new HashMap<>();
    private final Map<String, Long> qrTokens = new HashMap<>();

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
            case "/passport/mobile/bind/":
                return bindMobile(data, exchange);
            case "/passport/mobile/unbind/":
                return unbindMobile(data, exchange);
            case "/passport/mobile/check_unusable/":
                return checkMobileUnusable(data, exchange);
            case "/passport/safe/verify/":
                return safeVerify(data, exchange);
            case "/passport/mobile/change/":
                return changeMobile(data, exchange);
            case "/passport/user/oauth_login_way/":
                return oauthLoginWay(data);
            case "/passport/web/get_qrcode/":
                return getQRCode(data);
            case "/passport/web/check_qrconnect/":
                return checkQRCode(data, exchange);
            case "/passport/device/can_one_login/":
                return canDeviceOneLogin(exchange);
            case "/passport/device/one_login/":
                return deviceOneLogin(data, exchange);
            case "/passport/auth/chain_login/":
                return chainLogin(data, exchange);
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

    /**
     * The request's mobile; a logged-in user naming their own number masked, or not at all (change
     * password, verifying the old number), means the number of their account.
     */
    private String requestMobile(JSONObject data, Exchange exchange) throws Exception {
        String mobile = mobileParam(exchange);
        if (!validMobile(data, mobile)) {
            JSONObject account = sessionAccount(data, exchange);
            if (account != null && (mobile == null || mobile.isEmpty() || mobile.contains("*"))) {
                mobile = mobileOf(account);
            }
        }
        return mobile;
    }

    private Reply sendCode(JSONObject data, Exchange exchange) throws Exception {
        String mobile = requestMobile(data, exchange);
        if (!validMobile(data, mobile)) {
            return error(200, 1002, "invalid_mobile", "Invalid phone number");
        }
        // A code to bind a number (types 8 and 9) or to move to a new one (20) is refused while
        // another user holds the number, unless the caller asked to take it over (unbind_exist=1).
        String type = exchange.param("type", "");
        if (type.equals("8") || type.equals("9") || type.equals("20")) {
            JSONObject owner = userByMobile(data, mobile);
            JSONObject self = sessionAccount(data, exchange);
            if (owner != null && (self == null || owner.getLong("user_id") != self.getLong("user_id"))
                    && !"1".equals(exchange.param("unbind_exist"))) {
                return mobileTaken(owner);
            }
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
        String mobile = mobileParam(exchange);
        if (!validMobile(data, mobile)) {
            return error(200, 1002, "invalid_mobile", "Invalid phone number");
        }
        Reply codeError = checkCode(data, mobile, exchange.param("code"));
        if (codeError != null) {
            return codeError;
        }
        codeSentAt.remove(mobile);
        JSONObject user = userByMobile(data, mobile);
        boolean isNew = false;
        if (user == null) {
            // A number nobody holds signs up a new user.
            long id = data.getLong("new_user_id_base") + newUsers.size() + 1;
            user = new JSONObject().put("user_id", id).put("mobile", mobile).put("screen_name", "User" + id)
                    .put("avatar_url", "").put("description", "");
            newUsers.put(mobile, user);
            isNew = true;
        }
        return login(user, isNew);
    }

    private Reply passwordLogin(JSONObject data, Exchange exchange) throws Exception {
        String mobile = mobileParam(exchange);
        String password = exchange.param("password");
        if (!validMobile(data, mobile)) {
            return error(200, 1002, "invalid_mobile", "Invalid phone number");
        }
        JSONObject user = userByMobile(data, mobile);
        String expected = user == null ? null : passwords.getOrDefault(mobile, user.optString("password", null));
        if (user == null || expected == null || !expected.equals(password)) {
            return error(200, 1009, "wrong_password", "Wrong phone number or password");
        }
        return login(user, false);
    }

    /** A right code proves the number: the answer's ticket stands for that proof in a later step. */
    private Reply validateCode(JSONObject data, Exchange exchange) throws Exception {
        String mobile = requestMobile(data, exchange);
        Reply codeError = checkCode(data, mobile, exchange.param("code"));
        if (codeError != null) {
            return codeError;
        }
        codeSentAt.remove(mobile);
        return Reply.json(new JSONObject().put("message", "success")
                .put("data", new JSONObject().put("ticket", issueTicket(mobile))));
    }

    private String issueTicket(String mobile) {
        String ticket = UUID.randomUUID().toString().replace("-", "");
        verifyTickets.put(ticket, mobile);
        return ticket;
    }

    /** Error 1001: the number belongs to another user (the bind screens offer to take it over). */
    private Reply mobileTaken(JSONObject owner) throws Exception {
        return Reply.json(new JSONObject().put("message", "error").put("data", new JSONObject()
                .put("error_code", 1001).put("name", "mobile_registered")
                .put("description", "This phone number is already bound to another account")
                .put("confirm_switch_bind_tips", "This number is bound to " + owner.optString("screen_name")
                        + ". Bind it to this account instead?")));
    }

    /** Binds a number to the logged-in user (who has none, or replaces it), proved by its code. */
    private Reply bindMobile(JSONObject data, Exchange exchange) throws Exception {
        JSONObject account = sessionAccount(data, exchange);
        if (account == null) {
            return error(200, 105, "session_expired", "Not logged in");
        }
        String mobile = mobileParam(exchange);
        if (!validMobile(data, mobile)) {
            return error(200, 1002, "invalid_mobile", "Invalid phone number");
        }
        Reply codeError = checkCode(data, mobile, exchange.param("code"));
        if (codeError != null) {
            return codeError;
        }
        JSONObject owner = userByMobile(data, mobile);
        if (owner != null && owner.getLong("user_id") != account.getLong("user_id")) {
            if (!"1".equals(exchange.param("unbind_exist"))) {
                return mobileTaken(owner);
            }
            boundMobile.put(owner.getLong("user_id"), "");
        }
        codeSentAt.remove(mobile);
        boundMobile.put(account.getLong("user_id"), mobile);
        return Reply.json(new JSONObject().put("message", "success").put("data", publicUser(account, sessionKey(exchange), false)));
    }

    /** Takes the number off the logged-in user. */
    private Reply unbindMobile(JSONObject data, Exchange exchange) throws Exception {
        JSONObject account = sessionAccount(data, exchange);
        if (account == null) {
            return error(200, 105, "session_expired", "Not logged in");
        }
        if (mobileOf(account).isEmpty()) {
            return error(200, 1004, "no_mobile", "No phone number is bound to this account");
        }
        boundMobile.put(account.getLong("user_id"), "");
        return Reply.json(new JSONObject().put("message", "success").put("data", publicUser(account, sessionKey(exchange), false)));
    }

    /** Whether the logged-in user could move to this number (nobody else holds it). */
    private Reply checkMobileUnusable(JSONObject data, Exchange exchange) throws Exception {
        JSONObject account = sessionAccount(data, exchange);
        if (account == null) {
            return error(200, 105, "session_expired", "Not logged in");
        }
        String mobile = mobileParam(exchange);
        if (!validMobile(data, mobile)) {
            return error(200, 1002, "invalid_mobile", "Invalid phone number");
        }
        JSONObject owner = userByMobile(data, mobile);
        boolean usable = owner == null || owner.getLong("user_id") == account.getLong("user_id");
        JSONObject answer = new JSONObject().put("usable", usable);
        if (usable) {
            answer.put("ticket", issueTicket(mobile));
        }
        return Reply.json(new JSONObject().put("message", "success").put("data", answer));
    }

    /** The logged-in user proves their current number with its code (before changing it). */
    private Reply safeVerify(JSONObject data, Exchange exchange) throws Exception {
        JSONObject account = sessionAccount(data, exchange);
        if (account == null) {
            return error(200, 105, "session_expired", "Not logged in");
        }
        String mobile = mobileOf(account);
        Reply codeError = checkCode(data, mobile, exchange.param("code"));
        if (codeError != null) {
            return codeError;
        }
        codeSentAt.remove(mobile);
        return Reply.json(new JSONObject().put("message", "success")
                .put("data", new JSONObject().put("passed", true).put("ticket", issueTicket(mobile))));
    }

    /**
     * Moves the logged-in user to a new number: the ticket proves their current number (from
     * validate_code or safe/verify), the code proves the new one, which nobody else may hold.
     */
    private Reply changeMobile(JSONObject data, Exchange exchange) throws Exception {
        JSONObject account = sessionAccount(data, exchange);
        if (account == null) {
            return error(200, 105, "session_expired", "Not logged in");
        }
        String ticket = exchange.param("ticket");
        String proved = ticket == null ? null : verifyTickets.get(ticket);
        if (proved == null || !proved.equals(mobileOf(account))) {
            return error(200, 1107, "ticket_invalid", "Please verify your current phone number first");
        }
        String mobile = mobileParam(exchange);
        if (!validMobile(data, mobile)) {
            return error(200, 1002, "invalid_mobile", "Invalid phone number");
        }
        Reply codeError = checkCode(data, mobile, exchange.param("code"));
        if (codeError != null) {
            return codeError;
        }
        JSONObject owner = userByMobile(data, mobile);
        if (owner != null && owner.getLong("user_id") != account.getLong("user_id")) {
            return mobileTaken(owner);
        }
        verifyTickets.remove(ticket);
        codeSentAt.remove(mobile);
        boundMobile.put(account.getLong("user_id"), mobile);
        return Reply.json(new JSONObject().put("message", "success").put("data", publicUser(account, sessionKey(exchange), false)));
    }

    /** Which third-party logins the login panel may offer, as account.json lists them. */
    private Reply oauthLoginWay(JSONObject data) throws Exception {
        JSONObject ways = data.optJSONObject("oauth_login_ways");
        return Reply.json(new JSONObject().put("message", "success").put("data", ways == null ? new JSONObject() : ways));
    }

    /**
     * A login code for another device to scan: a token and its picture (a PNG whose cells are the
     * token's bits; no phone app can scan it here, so it is never confirmed and expires after
     * qr_valid_seconds).
     */
    private Reply getQRCode(JSONObject data) throws Exception {
        String token = UUID.randomUUID().toString().replace("-", "");
        qrTokens.put(token, System.currentTimeMillis());
        return Reply.json(new JSONObject().put("message", "success").put("data", new JSONObject()
                .put("token", token).put("qrcode", codePicture(token))
                .put("expire_time", data.optLong("qr_valid_seconds", 180))));
    }

    /** new while the code is valid, expired after qr_valid_seconds; an unknown token is an error. */
    private Reply checkQRCode(JSONObject data, Exchange exchange) throws Exception {
        Long issued = qrTokens.get(exchange.param("token", ""));
        if (issued == null) {
            return error(200, 2011, "qrcode_invalid", "Unknown login code");
        }
        boolean expired = System.currentTimeMillis() - issued > data.optLong("qr_valid_seconds", 180) * 1000L;
        if (expired) {
            qrTokens.remove(exchange.param("token"));
        }
        return Reply.json(new JSONObject().put("message", "success")
                .put("data", new JSONObject().put("status", expired ? "expired" : "new")));
    }

    /** Base64 PNG of the token's 128 bits as a 16 x 8 grid of black and white cells. */
    private static String codePicture(String token) throws Exception {
        int cell = 8;
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(16 * cell + 2 * cell, 8 * cell + 2 * cell,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, 0xFFFFFF);
            }
        }
        for (int i = 0; i < 128; i++) {
            int nibble = Character.digit(token.charAt(i / 4), 16);
            if (((nibble >> (3 - i % 4)) & 1) == 1) {
                int cx = cell + (i % 16) * cell;
                int cy = cell + (i / 16) * cell;
                for (int x = cx; x < cx + cell; x++) {
                    for (int y = cy; y < cy + cell; y++) {
                        image.setRGB(x, y, 0x000000);
                    }
                }
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return java.util.Base64.getEncoder().encodeToString(png.toByteArray());
    }

    private String sessionKey(Exchange exchange) {
        String key = exchange.header("X-Tt-Token");
        if (key == null || !sessions.containsKey(key)) {
            key = exchange.cookie("sessionid");
        }
        return key;
    }

    private Reply resetPassword(JSONObject data, Exchange exchange) throws Exception {
        String mobile = mobileParam(exchange);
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
        String mobile = mobileOf(account);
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

    /**
     * Login with the account a sister app on the device shares: its session and install id must
     * be those of a shared account of data/account.json, which names the user it logs in.
     */
    private Reply chainLogin(JSONObject data, Exchange exchange) throws Exception {
        String session = exchange.param("share_session");
        String installId = exchange.param("from_install_id");
        JSONArray shared = data.optJSONArray("shared_accounts");
        for (int i = 0; shared != null && session != null && i < shared.length(); i++) {
            JSONObject account = shared.getJSONObject(i);
            if (session.equals(account.getString("session")) && account.getString("install_id").equals(installId)) {
                JSONObject user = userById(data, account.getLong("user_id"));
                if (user != null) {
                    return login(user, false);
                }
            }
        }
        return error(200, 1030, "share_session_invalid", "The shared account is no longer logged in");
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

    /** Keeps a profile change of a user (screen_name, avatar_url, description) for every later answer. */
    synchronized void editProfile(long userId, String field, String value) throws Exception {
        profileEdits.computeIfAbsent(userId, k -> new JSONObject()).put(field, value);
    }

    private JSONObject publicUser(JSONObject user, String sessionKey, boolean isNew) throws Exception {
        JSONObject edits = profileEdits.get(user.getLong("user_id"));
        if (edits != null) {
            user = new JSONObject(user.toString());
            for (String key : edits.keySet()) {
                user.put(key, edits.get(key));
            }
        }
        return new JSONObject()
                .put("user_id", user.getLong("user_id"))
                .put("name", user.optString("screen_name"))
                .put("screen_name", user.optString("screen_name"))
                .put("avatar_url", user.optString("avatar_url"))
                .put("description", user.optString("description"))
                .put("mobile", mask(mobileOf(user)))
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

    /** The user whose number this is now (numbers move with bind, unbind and change), or null. */
    private JSONObject userByMobile(JSONObject data, String mobile) throws Exception {
        if (mobile == null || mobile.isEmpty()) {
            return null;
        }
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (mobile.equals(mobileOf(users.getJSONObject(i)))) {
                return users.getJSONObject(i);
            }
        }
        for (JSONObject user : newUsers.values()) {
            if (mobile.equals(mobileOf(user))) {
                return user;
            }
        }
        return null;
    }

    /** The user's number now: as bound here, else as in account.json ("" for none). */
    private String mobileOf(JSONObject user) throws Exception {
        long id = user.getLong("user_id");
        return boundMobile.containsKey(id) ? boundMobile.get(id) : user.optString("mobile", "");
    }

    /**
     * The request's mobile as the accounts hold it: the login panel sends it after its area code
     * ("+86 13800138000"), so a leading area code of data/account.json and its space are dropped.
     */
    private static String mobileParam(Exchange exchange) throws Exception {
        String mobile = exchange.param("mobile");
        if (mobile == null) {
            return null;
        }
        JSONArray areaCodes = Data.json("account.json").getJSONArray("area_codes");
        for (int i = 0; i < areaCodes.length(); i++) {
            String code = areaCodes.getString(i);
            if (mobile.startsWith(code + " ")) {
                return mobile.substring(code.length() + 1).trim();
            }
        }
        return mobile;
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
