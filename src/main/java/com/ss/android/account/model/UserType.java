package com.ss.android.account.model;

/** Whether the signed-in user is an ordinary user or a PGC (content creator) account. */
public enum UserType {
    ORDINARY_USER,
    PGC_USER
}
