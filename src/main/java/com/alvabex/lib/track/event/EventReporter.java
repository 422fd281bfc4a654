/*
 * Reporter that accepts an event name with a JSON object of extras.
 */
package com.alvabex.lib.track.event;

import org.json.JSONObject;

public interface EventReporter {
    void report(String event, JSONObject extra);
}
