// Local server endpoint: downloadable files, https://<host>/files/<name>. Each file of
// data/files.json is its size and a seed; the bytes are computed from the seed, so every download
// of a name gives the same bytes. A "Range: bytes=<from>-[<to>]" request gets 206 with that part
// (416 past the end); HEAD gives the length only. Unknown names: 404.
package localserver.handlers;

import localserver.Data;
import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileEndpoint implements Endpoint {
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    @Override
    public String path() {
        return "/files/*";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        String name = exchange.path().substring("/files/".length());
        byte[] content = content(name);
        if (content == null) {
            return Reply.status(404);
        }
        String type = name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        String range = exchange.header("Range");
        if (range == null) {
            return Reply.bytes(type, content).header("Accept-Ranges", "bytes");
        }
        Matcher m = RANGE.matcher(range.trim());
        if (!m.matches()) {
            return Reply.status(400);
        }
        long from = Long.parseLong(m.group(1));
        long to = m.group(2).isEmpty() ? content.length - 1 : Math.min(Long.parseLong(m.group(2)), content.length - 1);
        if (from >= content.length || from > to) {
            return Reply.status(416).header("Content-Range", "bytes */" + content.length);
        }
        return Reply.bytes(206, type, Arrays.copyOfRange(content, (int) from, (int) to + 1))
                .header("Accept-Ranges", "bytes")
                .header("Content-Range", "bytes " + from + "-" + to + "/" + content.length);
    }

    /** The bytes of a file of data/files.json, or null when it has no such file. */
    public static byte[] content(String name) throws Exception {
        JSONObject entry = Data.json("files.json").getJSONObject("files").optJSONObject(name);
        if (entry == null) {
            return null;
        }
        byte[] bytes = new byte[entry.getInt("size")];
        long x = entry.getLong("seed") * 6364136223846793005L + 1442695040888963407L;
        for (int i = 0; i < bytes.length; i++) {
            x = x * 6364136223846793005L + 1442695040888963407L;
            bytes[i] = (byte) (x >>> 56);
        }
        return bytes;
    }

    /** The md5 of a file, lower-case hex. */
    public static String md5(byte[] bytes) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(bytes)) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /** A URL of this server itself (for clients that connect without the app's network routing). */
    static String selfUrl(String path) {
        String base = System.getProperty(localserver.LocalServer.URL_PROPERTY, "");
        return base.replaceAll("/+$", "") + path;
    }
}
