package com.alvabex.framework.entity.user;

/**
 * A user met in content (comment author and the like), with the block relation to them.
 */
public class SpipeUser extends BaseUser {
    public SpipeUser(long userId) {
        super(userId);
    }

    public boolean isBlocked() {
        return mStatus.isBlocked();
    }

    public void setIsBlocked(boolean blocked) {
        mStatus.setBlocked(blocked);
    }

    public boolean isBlocking() {
        return mStatus.isBlocking();
    }

    public void setIsBlocking(boolean blocking) {
        mStatus.setBlocking(blocking);
    }
}
