// A request as the local replacement server's endpoints see it (a gzip or deflate body comes
// decoded).
package localserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Exchange {
    private final String method;
    private final String host;
    private final String path;
    private final Map<String, List<String>> query;
    private final Map<String, List<String>> form;
    private final Map<String, List<String>> headers;
    private final Map<String, String> cookies;
    private final byte[] body;

    Exchange(String method, String host, String path, Map<String, List<String>> query, Map<String, List<String>> form,
            Map<String, List<String>> headers, Map<String, String> cookies, byte[] body) {
        this.method = method;
        this.host = host;
        this.path = path;
        this.query = query;
        this.form = form;
        this.headers = headers;
        this.cookies = cookies;
        this.body = body;
    }

    static Exchange read(HttpExchange http) throws IOException {
        byte[] body;
        try (InputStream in = http.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            body = out.toByteArray();
        }
        Map<String, List<String>> headers = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : http.getRequestHeaders().entrySet()) {
            headers.put(e.getKey().toLowerCase(), e.getValue());
        }
        String encoding = first(headers, "content-encoding");
        if (body.length > 0 && ("gzip".equalsIgnoreCase(encoding) || "deflate".equalsIgnoreCase(encoding))) {
            try (InputStream in = "gzip".equalsIgnoreCase(encoding) ? new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(body))
                    : new java.util.zip.InflaterInputStream(new java.io.ByteArrayInputStream(body))) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                body = out.toByteArray();
            }
        }
        String host = first(headers, "x-forwarded-host");
        if (host == null) {
            host = first(headers, "host");
        }
        Map<String, List<String>> form = new LinkedHashMap<>();
        String type = first(headers, "content-type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8), form);
        }
        Map<String, List<String>> query = new LinkedHashMap<>();
        parse(http.getRequestURI().getRawQuery(), query);
        Map<String, String> cookies = new LinkedHashMap<>();
        List<String> cookieHeaders = headers.get("cookie");
        if (cookieHeaders != null) {
            for (String header : cookieHeaders) {
                for (String pair : header.split(";")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        String value = pair.substring(eq + 1).trim();
                        // java.net.CookieManager sends RFC 2965 cookies (those set with Max-Age)
                        // with quoted values.
                        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                            value = value.substring(1, value.length() - 1);
                        }
                        cookies.put(pair.substring(0, eq).trim(), value);
                    }
                }
            }
        }
        return new Exchange(http.getRequestMethod(), host, http.getRequestURI().getPath(), query, form, headers, cookies, body);
    }

    private static String first(Map<String, List<String>> map, String key) {
        List<String> values = map.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static void parse(String text, Map<String, List<String>> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = URLDecoder.decode(eq < 0 ? "" : pair.substring(eq + 1), "UTF-8");
            List<String> values = into.get(name);
            if (values == null) {
                into.put(name, values = new ArrayList<>());
            }
            values.add(value);
        }
    }

    public String method() {
        return method;
    }

    /** The app host the request was sent to (e.g. "api.video.example"). */
    public String host() {
        return host;
    }

    public String path() {
        return path;
    }

    /** A query parameter, else a form field, else null. */
    public String param(String name) {
        String v = first(query, name);
        return v != null ? v : first(form, name);
    }

    public String param(String name, String fallback) {
        String v = param(name);
        return v == null ? fallback : v;
    }

    public long longParam(String name, long fallback) {
        try {
            String v = param(name);
            return v == null || v.isEmpty() ? fallback : Long.parseLong(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A request header by case-insensitive name. */
    public String header(String name) {
        return first(headers, name.toLowerCase());
    }

    public String cookie(String name) {
        return cookies.get(name);
    }

    public byte[] body() {
        return body;
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }
}
