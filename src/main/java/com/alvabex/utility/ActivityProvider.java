/*
 * A single-method source of an Android Activity for callers that need one.
 */
package com.alvabex.utility;

import android.app.Activity;

public interface ActivityProvider {
    Activity getActivity();
}
