package com.bytedance.mira;

public class MiraParam {
    private int mInstallThreadCount = 1;

    public int getInstallThreadCount() {
        return mInstallThreadCount;
    }

    public void setInstallThreadCount(int installThreadCount) {
        mInstallThreadCount = installThreadCount;
    }
}
