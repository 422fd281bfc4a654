// Stands in for the texture renderer's VideoSurface: options set on the render surface.
package com.ss.texturerender;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.HashMap;
import java.util.Map;

public class VideoSurface extends Surface {
    private final Map<Integer, Integer> intOptions = new HashMap<>();

    public VideoSurface(SurfaceTexture texture) {
        super(texture);
    }

    public void setIntOption(int key, int value) {
        intOptions.put(key, value);
    }

    public int getIntOption(int key) {
        Integer v = intOptions.get(key);
        return v == null ? 0 : v;
    }
}
