package com.ss.android.videoshop.event;

/**
 * An event of a given type with an optional payload.
 */
public class CommonLayerEvent implements IVideoLayerEvent {
    private final int type;
    private Object params;

    public CommonLayerEvent(int type) {
        this.type = type;
    }

    public CommonLayerEvent(int type, Object params) {
        this.type = type;
        this.params = params;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public Object getParams() {
        return params;
    }

    @Override
    public String toString() {
        return "CommonLayerEvent{type=" + type + ", params=" + params + "}";
    }
}
