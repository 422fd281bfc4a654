// Local server endpoint: unfollow a user (/video/app/user/unfollow/v2/); see FollowEndpoint.
package localserver.handlers;

public class UnfollowEndpoint extends FollowEndpoint {
    @Override
    public String path() {
        return "/video/app/user/unfollow/v2/";
    }

    @Override
    boolean follow() {
        return false;
    }
}
