/*
 * Contract that binds a BaseListEntity and attaches an InteractiveLayer, either on its own or
 * together with a list of InteractiveType values.
 */
package com.alvabex.landscape_baselist.protocol;

import com.alvabex.landscape_baselist.protocol.entity.BaseListEntity;
import com.alvabex.landscape_baselist.protocol.interact.InteractiveLayer;
import com.alvabex.landscape_baselist.protocol.interact.InteractiveType;

import java.util.List;

public interface InteractiveHolderHelper {
    void bindVideoModel(BaseListEntity baseListEntity);

    void setInteractive(InteractiveLayer interactiveLayer);

    void setInteractiveTypes(InteractiveLayer interactiveLayer, List<? extends InteractiveType> list);
}
