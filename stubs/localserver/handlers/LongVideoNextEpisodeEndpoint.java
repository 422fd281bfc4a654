// Local server endpoint: the episode to play next, by its id (/vapp/lvideo/api/simple_episode/
// ?category=&episode_id=; callers pass the current episode's next_episode_id or the episode picked
// in the panel). Answers {"episode": {...}} from data/longvideo.json with the id of the episode
// after it in its album ("next_episode_id", 0 for the last) and the album's episode count; an
// unknown id gets no "episode".
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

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
            answer.put("episode", LongVideoData.episodeDetail(album, LongVideoData.indexOf(album, episodeId), exchange.param("category")));
        }
        return Reply.json(answer);
    }
}
