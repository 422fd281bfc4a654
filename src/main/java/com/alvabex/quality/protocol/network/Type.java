package com.alvabex.quality.protocol.network;

/**
 * Whether a data-flow event is a funnel step or an exception.
 */
public enum Type {
    FUNNEL("funnel"),
    EXCEPTION("exception");

    private final String value;

    Type(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
