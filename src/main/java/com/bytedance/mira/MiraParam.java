package com.bytedance.mira;

public class MiraParam {
    /** No host here sets another count. */
    public int getInstallThreadCount() {
        return 1;
    }
}
