/*
 * Interface that supplies one RenderItem whose data type is any DanmakuData subtype.
 */
package com.alvabex.common.meteor.render.item;

import com.alvabex.common.meteor.data.DanmakuData;

public interface ItemProvider {
    RenderItem<? extends DanmakuData> getItem();
}
