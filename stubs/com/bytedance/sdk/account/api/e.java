// Stand-in for the account SDK (outside code, no registry serves it); the account state the SDK keeps
// (user id, login flag, session key) and the listeners of its events.
package com.bytedance.sdk.account.api;

import java.util.concurrent.CopyOnWriteArrayList;

public class e {
    private final CopyOnWriteArrayList<b_2> listeners = new CopyOnWriteArrayList<>();
    private volatile long userId;
    private volatile boolean login;
    private volatile String sessionKey;

    public void a(long userId) {
        this.userId = userId;
    }

    public void a(boolean login) {
        this.login = login;
    }

    /** Drops the session key kept for the last user. */
    public void a() {
        sessionKey = null;
    }

    public void a(String loginType) {}

    public void a(b_2 listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public String b() {
        return sessionKey;
    }

    public boolean c() {
        return login;
    }

    public long d() {
        return userId;
    }

    /** Records a login the stand-in made. */
    public void onLogin(com.bytedance.sdk.account.h.b user) {
        userId = user.getUserId();
        sessionKey = user.getSessionKey();
        login = userId > 0;
        if (login) {
            com.bytedance.sdk.account.controller.LoginInfoController.getInstance().save(user, user.a().optString("mobile", "").isEmpty() ? 1 : 2);
        }
    }

    /** Records a logout and tells the listeners the session is gone (event 2). */
    public void onLogout() {
        login = false;
        userId = 0;
        sessionKey = null;
        a_2 event = new a_2(2);
        for (b_2 listener : listeners) {
            listener.onReceiveAccountEvent(event);
        }
    }
}
