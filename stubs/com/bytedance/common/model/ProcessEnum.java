// Stands in for the push SDK's process kinds: the app's processes by their name suffix.
package com.bytedance.common.model;

public enum ProcessEnum {
    MAIN(""),
    PUSH(":push"),
    SMP(":smp"),
    OTHER("");

    public final String processSuffix;

    ProcessEnum(String processSuffix) {
        this.processSuffix = processSuffix;
    }
}
