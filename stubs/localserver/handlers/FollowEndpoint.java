// Local server endpoint: follow or unfollow a user (/video/app/user/follow/v2/ and
// /video/app/user/unfollow/v2/, to_user_id), as SubscribeActionThread sends it. The asker's follow
// is set or cleared in ProfileStore; "extra" tells whether the user follows the asker back.
package localserver.handlers;

import localserver.Endpoint;
import localserver.Exchange;
import localserver.Reply;

import org.json.JSONObject;

public class FollowEndpoint implements Endpoint {
    @Override
    public String path() {
        return "/video/app/user/follow/v2/";
    }

    boolean follow() {
        return true;
    }

    @Override
    public Reply handle(Exchange exchange) throws Exception {
        ProfileStore store = ProfileStore.get();
        long userId = exchange.longParam("to_user_id", 0);
        if (store.user(userId) == null) {
            return Reply.json(new JSONObject().put("status", 1).put("message", "user_not_found")
                    .put("user_presentation_text", "User not found"));
        }
        String asker = ProfileStore.asker(exchange);
        store.setFollowing(asker, userId, follow());
        boolean followedBack = asker.startsWith("u") && store.isFollowing("u" + userId, Long.parseLong(asker.substring(1)));
        return Reply.json(new JSONObject().put("status", 0).put("message", "success")
                .put("user_presentation_text", "")
                .put("is_followed", followedBack ? "1" : "0")
                .put("extra", new JSONObject().put("is_followed", followedBack ? "1" : "0").toString()));
    }
}
