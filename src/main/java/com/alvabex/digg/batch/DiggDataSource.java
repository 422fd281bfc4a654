/*
 * Contract supplying a digg control with typed data M, owning DiggState, DiggEvent, group id and
 * log parameters, plus start and end hooks.
 */
package com.alvabex.digg.batch;

import com.alvabex.account.LogParams;
import com.alvabex.digg.DiggState;
import com.alvabex.digg.binding.DiggEvent;

public interface DiggDataSource<M> {
    boolean isEnabled();

    M getData();

    DiggState getOwner();

    void onDiggStart();

    void onDiggEnd();

    DiggEvent getEvent();

    long getGroupId();

    LogParams getLogParams();

    LogParams getExtraLogParams();
}
