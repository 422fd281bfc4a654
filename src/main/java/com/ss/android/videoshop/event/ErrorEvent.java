/*
 * Layer event of type 213 that holds the engine Error and a source id given at construction.
 */
package com.ss.android.videoshop.event;

public class ErrorEvent extends CommonLayerEvent {
    private com.ss.ttvideoengine.utils.Error error = null;
    private String sourceId = null;

    public ErrorEvent(String sourceId, com.ss.ttvideoengine.utils.Error error) {
        super(213);
        this.error = error;
        this.sourceId = sourceId;
    }
}
