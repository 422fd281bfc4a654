package com.alvabex.quality.protocol.fps;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface IFpsAdapterCreateService {
    Runnable createFpsMonitorRunnable(IFpsMonitor iFpsMonitor, FpsEvent fpsEvent);

    /**
     * The callback takes an FpsValue; its Unit return carries no value.
     */
    RecyclerView.OnScrollListener createRecyclerViewScrollStateChanged(String extinfo, Function1<? super FpsValue, Unit> callBack);
}
