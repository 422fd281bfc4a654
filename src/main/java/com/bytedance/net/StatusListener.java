/*
 * Receives status notifications, each a type string with an integer code.
 */
package com.bytedance.net;

public interface StatusListener {

    public void onStatus(String type, int code);

}
