/*
 * Stand-in for the Scene library's scene context (obfuscated name kept as the app's code names
 * it): a Context whose getSystemService("scene") gives the Scene it belongs to.
 */
package com.bytedance.scene.c;

public interface d {
    Object getSystemService(String name);
}
