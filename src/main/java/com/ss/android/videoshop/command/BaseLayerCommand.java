package com.ss.android.videoshop.command;

/**
 * A command of a given type with an optional parameter.
 */
public class BaseLayerCommand implements IVideoLayerCommand {
    private final int command;
    private Object params;

    public BaseLayerCommand(int command) {
        this.command = command;
    }

    public BaseLayerCommand(int command, Object params) {
        this.command = command;
        this.params = params;
    }

    @Override
    public int getCommand() {
        return command;
    }

    @Override
    public Object getParams() {
        return params;
    }

    @Override
    public String toString() {
        return "BaseLayerCommand{command=" + command + ", params=" + params + "}";
    }
}
