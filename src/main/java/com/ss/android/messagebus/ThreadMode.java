package com.ss.android.messagebus;

/**
 * Where a subscriber method runs: MAIN on the main thread, CURRENT on the posting thread, ASYNC
 * on a background thread.
 */
public enum ThreadMode {
	MAIN,
	CURRENT,
	ASYNC
}
