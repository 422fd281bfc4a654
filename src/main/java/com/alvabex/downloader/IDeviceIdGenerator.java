package com.alvabex.downloader;

import android.content.Context;

public interface IDeviceIdGenerator {
    String getDeviceId(Context context);
}
