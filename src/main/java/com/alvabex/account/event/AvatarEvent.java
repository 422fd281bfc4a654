package com.alvabex.account.event;

/** Posted on the message bus when the user picks a new avatar or background image. */
public class AvatarEvent {
    public final String url;

    public AvatarEvent(String url) {
        this.url = url;
    }
}
