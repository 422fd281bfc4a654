// Local server endpoint: the seek-preview sprite sheets of a video (its play info's "big_thumbs",
// which bigThumbs builds from the video's duration), under
// https://p.image.example/thumb/<vid>/<sheet>.png?grid=<cols>x<rows>&cell=<w>x<h>. The answer is a
// PNG of cols × rows cells of w × h, each one solid color: cellColor of its index over the whole
// video (sheet * cols * rows + row * cols + col), so neighbouring cells differ.
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ThumbSheetEndpoint implements Endpoint {
    private static final Pattern NAME = Pattern.compile("/thumb/[A-Za-z0-9_-]+/(\\d+)\\.png");
    private static final Pattern SIZE = Pattern.compile("(\\d+)x(\\d+)");
    private static final int COLS = 5;
    private static final int ROWS = 5;
    private static final int CELL_WIDTH = 160;
    private static final int CELL_HEIGHT = 90;

    @Override
    public String path() {
        return "/thumb/*";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        Matcher name = NAME.matcher(exchange.path());
        Matcher grid = SIZE.matcher(exchange.param("grid", ""));
        Matcher cell = SIZE.matcher(exchange.param("cell", ""));
        if (!name.matches() || !grid.matches() || !cell.matches()) {
            return Reply.status(404);
        }
        int cols = Integer.parseInt(grid.group(1));
        int rows = Integer.parseInt(grid.group(2));
        int w = Integer.parseInt(cell.group(1));
        int h = Integer.parseInt(cell.group(2));
        if (cols <= 0 || rows <= 0 || w <= 0 || h <= 0 || cols * w > 4096 || rows * h > 4096) {
            return Reply.status(400);
        }
        int first = Integer.parseInt(name.group(1)) * cols * rows;
        return Reply.bytes("image/png", ImageEndpoint.png(cols * w, rows * h,
                (x, y) -> cellColor(first + y / h * cols + x / w)));
    }

    /** The color of the thumbnail at this index: hues 47° apart, so neighbours differ. */
    public static int cellColor(int index) {
        return java.awt.Color.HSBtoRGB(index * 47 % 360 / 360f, 0.75f, 0.9f) & 0xFFFFFF;
    }

    /** The "big_thumbs" of a video this long: one cell per interval (about 50 cells in all), in
     *  sheets of COLS × ROWS cells. */
    static JSONArray bigThumbs(String vid, double seconds) throws Exception {
        int interval = (int) Math.max(1, Math.ceil(seconds / 50));
        int count = (int) Math.ceil(seconds / interval);
        JSONArray urls = new JSONArray();
        for (int sheet = 0; sheet * COLS * ROWS < count; sheet++) {
            urls.put("https://p.image.example/thumb/" + vid + "/" + sheet + ".png?grid=" + COLS + "x" + ROWS
                    + "&cell=" + CELL_WIDTH + "x" + CELL_HEIGHT);
        }
        return new JSONArray().put(new JSONObject().put("img_num", count).put("interval", interval)
                .put("img_x_size", CELL_WIDTH).put("img_y_size", CELL_HEIGHT)
                .put("img_x_len", COLS).put("img_y_len", ROWS).put("img_urls", urls));
    }
}
