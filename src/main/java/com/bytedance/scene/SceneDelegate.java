package com.bytedance.scene;

import com.bytedance.scene.navigation.NavigationScene;

public interface SceneDelegate {
    /**
     * Check if backPress event is consumed
     * @return true is consumed, false is not consumed
     */
    boolean onBackPressed();

    /**
     * A way to get {@link NavigationScene} to deal with navigation event
     * @return NavigationScene
     */
    NavigationScene getNavigationScene();

    /**
     * Deprecated, yet every implementation must still provide it.
     */
    @Deprecated
    void setNavigationSceneAvailableCallback(NavigationSceneAvailableCallback callback);

    void abandon();
}
