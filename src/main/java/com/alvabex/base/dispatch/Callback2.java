/*
 * Callback the dispatch center invokes with each notification's arguments.
 */
package com.alvabex.base.dispatch;

/**
 * 回调出来的操作
 */
public interface Callback2 {

	Object invoke(Object... params);
}
