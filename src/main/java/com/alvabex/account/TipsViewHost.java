/*
 * Extends TipsViewCallbacks without adding methods, so implementers owe nothing.
 */
package com.alvabex.account;

public interface TipsViewHost extends TipsViewCallbacks {
}
