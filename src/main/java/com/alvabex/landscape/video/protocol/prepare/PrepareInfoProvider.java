/*
 * Supplies the preparation input as a pair of a BaseListEntity and an Integer.
 */
package com.alvabex.landscape.video.protocol.prepare;

import kotlin.Pair;

import com.alvabex.landscape_baselist.protocol.entity.BaseListEntity;

public interface PrepareInfoProvider {
    Pair<BaseListEntity, Integer> getPrepareInfo();
}
