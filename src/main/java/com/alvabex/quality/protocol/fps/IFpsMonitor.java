/*
 * Declares starting, ending and cancelling frame-rate tracking for each FpsEvent; the Quietly
 * variants declare no exception, while startWithEvent may throw FpsException.
 */
package com.alvabex.quality.protocol.fps;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface IFpsMonitor {
    void cancelWithEventQuietly(FpsEvent fpsEvent);

    void endAllQuietly();

    void endWithEventQuietly(FpsEvent fpsEvent, Function1<? super FpsValue, Unit> function1);

    void startWithEvent(FpsEvent fpsEvent) throws FpsException;

    void startWithEventQuietly(FpsEvent fpsEvent);
}
