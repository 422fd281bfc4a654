/*
 * One static, mutable map from Resolution to a name, shared by all callers; ConcurrentHashMap
 * allows concurrent access and rejects null keys and values.
 */
package com.ss.android.videoshop.resolution;

import com.ss.ttvideoengine.Resolution;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ResolutionNames {

    public static final Map<Resolution, String> resolutionNames = new ConcurrentHashMap<>();
}
