package com.alvabex.quality.protocol.network;

/**
 * The step of a data flow an event belongs to.
 */
public enum Stage {
    QUERY("query"),
    TRANSFER("transfer"),
    PARSE("parse"),
    SHOW("show");

    private final String value;

    Stage(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
