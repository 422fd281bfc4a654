package com.alvabex.digg.view;

import com.alvabex.commonui.view.digg.SuperAnimDiggConfig;

public interface DiggViewCallback {

    void onDiggChanged();

    SuperAnimDiggConfig getDiggModel();

    /**
     * This returns the Boolean wrapper, so callers have to handle null.
     */
    Boolean isDigged();
}
