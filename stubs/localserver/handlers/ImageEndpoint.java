// Local server endpoint: the pictures the app shows (feed covers, avatars, comment images) under
// https://<image host>.example/img/<key>[~<w>x<h>][.ext]. Each key in data/images.json names a
// placeholder picture (its size and color); the answer is a PNG of that color at the size the URL
// asks for (or the entry's size), so each picture and its thumbnail look alike. Unknown keys: 404.
package localserver.handlers;

import localserver.Data;
import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.function.IntBinaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class ImageEndpoint implements Endpoint {
    private static final Pattern NAME = Pattern.compile("/img/([A-Za-z0-9_-]+)(?:~(\\d+)x(\\d+))?(?:\\.[a-z]+)?");
    private static final int MAX_SIDE = 4096;

    @Override
    public String path() {
        return "/img/*";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        Matcher m = NAME.matcher(exchange.path());
        if (!m.matches()) {
            return Reply.status(404);
        }
        JSONObject entry = Data.json("images.json").optJSONObject(m.group(1));
        if (entry == null) {
            return Reply.status(404);
        }
        int width = m.group(2) != null ? Integer.parseInt(m.group(2)) : entry.optInt("width", 64);
        int height = m.group(3) != null ? Integer.parseInt(m.group(3)) : entry.optInt("height", 64);
        if (width <= 0 || height <= 0 || width > MAX_SIDE || height > MAX_SIDE) {
            return Reply.status(400);
        }
        int rgb = (int) Long.parseLong(entry.optString("color", "808080").replace("#", ""), 16);
        return Reply.bytes("image/png", png(width, height, rgb));
    }

    /** A PNG of one color (24-bit RGB). */
    static byte[] png(int width, int height, int rgb) throws IOException {
        return png(width, height, (x, y) -> rgb);
    }

    /** A PNG (24-bit RGB) whose pixel (x, y) has the color colorAt gives. */
    static byte[] png(int width, int height, IntBinaryOperator colorAt) throws IOException {
        byte[] row = new byte[1 + width * 3];
        Deflater deflater = new Deflater();
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = colorAt.applyAsInt(x, y);
                row[1 + x * 3] = (byte) (rgb >> 16);
                row[2 + x * 3] = (byte) (rgb >> 8);
                row[3 + x * 3] = (byte) rgb;
            }
            deflater.setInput(row);
            while (!deflater.needsInput()) {
                raw.write(buf, 0, deflater.deflate(buf));
            }
        }
        deflater.finish();
        while (!deflater.finished()) {
            raw.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        writeInt(header, width);
        writeInt(header, height);
        header.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        writeInt(out, data.length);
        byte[] t = type.getBytes("US-ASCII");
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
