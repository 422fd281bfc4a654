// Local server endpoint: resource packages (gecko). /gecko/server/v3/package?access_key=&local=
// <channel>:<version>,…[&channel=] answers, under data.packages.<access_key>, each channel of
// data/gecko.json (or only the one asked) whose version is newer than the local one, with its
// package url and md5. /gecko/server/v3/download/<access_key>/<channel>/<version>.zip is the
// package: a zip of the channel's files (text as given, png as a solid color, wav as a sine tone of
// the given pitch and length, 8 kHz 16-bit mono), built the same way
// each time so its md5 holds. Unknown keys or channels: empty list / 404.
package localserver.handlers;

import localserver.Data;
import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class GeckoEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/gecko/server/v3/*";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        String path = exchange.path();
        JSONObject keys = Data.json("gecko.json").getJSONObject("access_keys");
        if (path.startsWith("/gecko/server/v3/download/")) {
            String[] parts = path.substring("/gecko/server/v3/download/".length()).split("/");
            if (parts.length != 3 || !parts[2].endsWith(".zip")) {
                return Reply.status(404);
            }
            JSONObject channels = keys.optJSONObject(parts[0]);
            JSONObject channel = channels == null ? null : channels.optJSONObject(parts[1]);
            if (channel == null || !parts[2].equals(channel.getLong("version") + ".zip")) {
                return Reply.status(404);
            }
            return Reply.bytes("application/zip", zip(channel.getJSONObject("files")));
        }
        if (!path.equals("/gecko/server/v3/package")) {
            return Reply.status(404);
        }
        String accessKey = exchange.param("access_key");
        if (accessKey == null) {
            return Reply.json(400, "{\"status\":1,\"message\":\"missing access_key\"}");
        }
        Map<String, Long> local = new HashMap<>();
        for (String item : exchange.param("local", "").split(",")) {
            int colon = item.lastIndexOf(':');
            if (colon > 0) {
                local.put(item.substring(0, colon), Long.parseLong(item.substring(colon + 1)));
            }
        }
        String only = exchange.param("channel");
        String host = exchange.header("X-Forwarded-Host") != null ? exchange.header("X-Forwarded-Host") : exchange.host();
        JSONArray packages = new JSONArray();
        JSONObject channels = keys.optJSONObject(accessKey);
        for (Iterator<String> it = channels == null ? null : channels.keys(); it != null && it.hasNext(); ) {
            String name = it.next();
            JSONObject channel = channels.getJSONObject(name);
            long version = channel.getLong("version");
            if ((only != null && !only.equals(name)) || version <= local.getOrDefault(name, 0L)) {
                continue;
            }
            packages.put(new JSONObject().put("channel", name).put("version", version)
                    .put("md5", FileEndpoint.md5(zip(channel.getJSONObject("files"))))
                    .put("url", "https://" + host + "/gecko/server/v3/download/" + accessKey + "/" + name + "/" + version + ".zip"));
        }
        JSONObject data = new JSONObject().put("packages", new JSONObject().put(accessKey, packages));
        return Reply.json(new JSONObject().put("status", 0).put("data", data));
    }

    static byte[] zip(JSONObject files) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String name : new TreeSet<>(toList(files.keys()))) {
                JSONObject f = files.getJSONObject(name);
                ZipEntry entry = new ZipEntry(name);
                entry.setTime(0L);
                zip.putNextEntry(entry);
                if (f.has("png")) {
                    zip.write(ImageEndpoint.png(f.optInt("w", 32), f.optInt("h", 32), (int) Long.parseLong(f.getString("png"), 16)));
                } else if (f.has("wav")) {
                    zip.write(wav(f.getInt("wav"), f.optInt("ms", 200)));
                } else {
                    zip.write(f.optString("text").getBytes(StandardCharsets.UTF_8));
                }
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private static byte[] wav(int hz, int ms) {
        int samples = 8000 * ms / 1000;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            b.putShort((short) (8000 * Math.sin(2 * Math.PI * hz * i / 8000.0)));
        }
        return b.array();
    }

    private static java.util.List<String> toList(Iterator<String> it) {
        java.util.List<String> list = new java.util.ArrayList<>();
        while (it.hasNext()) {
            list.add(it.next());
        }
        return list;
    }
}
