package com.alvabex.account.event;

/**
 * Posted on the message bus when the "complete your profile" tip of the mine tab shows or hides.
 */
public class AccountPerfectEvent {
    private boolean show;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
