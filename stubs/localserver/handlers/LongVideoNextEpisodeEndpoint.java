// Local server endpoint: the episode after the given one in its album
// (/vapp/lvideo/api/simple_episode/?category=&episode_id=). Answers {"episode": {...}} from
// data/longvideo.json; the last episode of an album, or an unknown one, gets no "episode".
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

public class LongVideoNextEpisodeEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/vapp/lvideo/api/simple_episode/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        long episodeId = exchange.longParam("episode_id", 0L);
        JSONObject answer = new JSONObject().put("message", "success");
        JSONObject album = LongVideoData.albumOf(episodeId);
        if (album != null) {
            JSONArray episodes = album.getJSONArray("episodes");
            int next = LongVideoData.indexOf(album, episodeId) + 1;
            if (next < episodes.length()) {
                answer.put("episode", LongVideoData.episodeJson(album, episodes.getJSONObject(next)));
            }
        }
        return Reply.json(answer);
    }
}
