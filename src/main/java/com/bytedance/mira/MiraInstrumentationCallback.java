package com.bytedance.mira;

public interface MiraInstrumentationCallback {
}
