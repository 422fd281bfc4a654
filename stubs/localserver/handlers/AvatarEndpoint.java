// Local server endpoint: user avatars under https://<image host>.example/avatar/<user id>.png (as
// comments, profiles and accounts name them). data/images.json's "avatar" entry gives their size and
// a palette; the user id picks the color (the same user always looks the same), "default" the
// entry's own color. A name that is neither: 404.
package localserver.handlers;

import localserver.Data;
import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AvatarEndpoint implements Endpoint {
    private static final Pattern NAME = Pattern.compile("/avatar/(\\d+|default)(?:\\.[a-z]+)?");

    @Override
    public String path() {
        return "/avatar/*";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        Matcher m = NAME.matcher(exchange.path());
        JSONObject entry = Data.json("images.json").optJSONObject("avatar");
        if (!m.matches() || entry == null) {
            return Reply.status(404);
        }
        String color = entry.optString("color", "808080");
        JSONArray palette = entry.optJSONArray("palette");
        if (!"default".equals(m.group(1)) && palette != null && palette.length() > 0) {
            color = palette.getString((int) (Long.parseLong(m.group(1)) % palette.length()));
        }
        int rgb = (int) Long.parseLong(color.replace("#", ""), 16);
        return Reply.bytes("image/png", ImageEndpoint.png(entry.optInt("width", 120), entry.optInt("height", 120), rgb));
    }
}
