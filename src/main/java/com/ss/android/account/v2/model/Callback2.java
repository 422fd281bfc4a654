package com.ss.android.account.v2.model;

/**
 * A Callback the bind dialogs pass on unchanged.
 */
public interface Callback2<T> extends Callback<T> {
}
