/*
 * Hooks for a digg view: fly animation start, super-digg config loading, long-press start.
 */
package com.alvabex.digg.view;

import com.alvabex.commonui.view.digg.SuperAnimDiggConfig;

public interface DiggViewCallback {

    void onAnimStartFly();

    SuperAnimDiggConfig onLoadSuperDiggConfig();

    Boolean onLongPressStart();
}
