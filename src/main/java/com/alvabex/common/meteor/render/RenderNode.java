/*
 * Declares a drawable container of RenderItem children: it is sized, drawn onto a Canvas and grown
 * with addChild, it is looked up by show time through findIndex, and updateChildren gives it a
 * list of children together with a show time.
 */
package com.alvabex.common.meteor.render;

import android.graphics.Canvas;

import com.alvabex.common.meteor.data.DanmakuData;
import com.alvabex.common.meteor.render.item.RenderItem;

import java.util.List;

public interface RenderNode {
    void draw(Canvas canvas);

    void setSize(int width, int height);

    void addChild(RenderItem<DanmakuData> child);

    int getChildCount();

    List<RenderItem<DanmakuData>> getChildren();

    int findIndex(long showTime, boolean needLongTextTime, boolean create);

    void updateChildren(long showTime, List<? extends RenderItem<DanmakuData>> children);
}
