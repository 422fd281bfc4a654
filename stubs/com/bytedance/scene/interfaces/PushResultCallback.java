/*
 * Stand-in for the Scene navigation library's PushResultCallback: hears the result a pushed page
 * hands back when it closes (null when it closed without one).
 */
package com.bytedance.scene.interfaces;

public interface PushResultCallback {
    void onResult(Object result);
}
