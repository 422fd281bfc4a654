// Local server endpoint: an album's episode list for the episode panel
// (/vapp/lvideo/api/simple_play_list/?album_id=). Answers {"play_list": {"album_id", "title",
// "episode_list": [...]}} from data/longvideo.json in rank order; an unknown album gets an empty
// list.
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

public class LongVideoPlayListEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/vapp/lvideo/api/simple_play_list/";
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        long albumId = exchange.longParam("album_id", 0L);
        JSONObject album = LongVideoData.album(albumId);
        JSONArray list = new JSONArray();
        JSONObject playList = new JSONObject().put("album_id", albumId).put("episode_list", list);
        if (album != null) {
            playList.put("title", album.optString("title"));
            JSONArray episodes = album.optJSONArray("episodes");
            for (int i = 0; episodes != null && i < episodes.length(); i++) {
                list.put(LongVideoData.episodeJson(album, episodes.getJSONObject(i)));
            }
        }
        return Reply.json(new JSONObject().put("message", "success").put("play_list", playList));
    }
}
