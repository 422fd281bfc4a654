package com.alvabex.lib.track.impression;

/**
 * 可见性回调
 */
public interface OnVisibilityChangedListener {
    /**
     * 可见性改变
     * @param visible true表示可见，false表示不可见
     */
    void onVisibilityChanged(boolean visible);
}
