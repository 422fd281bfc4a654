package com.alvabex.bus.event;

/**
 * Posted on the message bus around a captcha check so account screens can step aside: type 0 the
 * captcha is about to show (screens hide their loading dialog without cancelling the request),
 * type 1 it has closed and the request goes on (the loading dialog shows again).
 */
public class ShowVerifyDialogEvent {
    public final int type;

    public ShowVerifyDialogEvent(int type) {
        this.type = type;
    }
}
