// Local server endpoint: the episode to play next, by its id (/vapp/lvideo/api/simple_episode/
// ?category=&episode_id=; callers pass the current episode's next_episode_id or the episode picked
// in the panel). Answers {"episode": {...}} from data/longvideo.json with the id of the episode
// after it in its album ("next_episode_id", 0 for the last) and the album's episode count; an
// unknown id gets no "episode".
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
            int index = LongVideoData.indexOf(album, episodeId);
            JSONObject episode = LongVideoData.episodeJson(album, episodes.getJSONObject(index));
            episode.put("next_episode_id", index + 1 < episodes.length() ? episodes.getJSONObject(index + 1).optLong("episode_id") : 0L);
            episode.put("episode_count", episodes.length());
            String category = exchange.param("category");
            episode.put("category", category == null || category.isEmpty() ? album.optString("category") : category);
            answer.put("episode", episode);
        }
        return Reply.json(answer);
    }
}
