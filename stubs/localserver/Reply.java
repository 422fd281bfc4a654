// An answer of the local replacement server.
package localserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Reply {
    private final int status;
    private final byte[] body;
    private final Map<String, List<String>> headers = new LinkedHashMap<>();

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.body = body;
        if (contentType != null) {
            header("Content-Type", contentType);
        }
    }

    public static Reply json(Object json) {
        return json(200, String.valueOf(json));
    }

    public static Reply json(int status, String json) {
        return new Reply(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    /** Bytes with a status of their own, e.g. 206 for a range of a file. */
    public static Reply bytes(int status, String contentType, byte[] body) {
        return new Reply(status, contentType, body);
    }

    public static Reply status(int status) {
        return new Reply(status, null, new byte[0]);
    }

    public Reply header(String name, String value) {
        List<String> values = headers.get(name);
        if (values == null) {
            headers.put(name, values = new ArrayList<>());
        }
        values.add(value);
        return this;
    }

    /** Sets a cookie for the domain given (e.g. ".service.example"), valid for maxAge seconds. */
    public Reply cookie(String name, String value, String domain, long maxAge) {
        return header("Set-Cookie", name + "=" + value + "; Domain=" + domain + "; Path=/; Max-Age=" + maxAge);
    }

    int status() {
        return status;
    }

    byte[] body() {
        return body;
    }

    Map<String, List<String>> headers() {
        return headers;
    }
}
