package com.ss.android.account.d.b;

/**
 * Told how a captcha check ended: a() failed or closed, b() passed.
 */
public interface a {
    void a();

    void b();
}
