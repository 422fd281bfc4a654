// The event log SDK's AliYunUUIDHandler (com.ss.android.common.applog): the source
// of the client UUID AppLog adds as "clientudid", one per process.
package com.ss.android.common.applog;

import java.util.UUID;

public class AliYunUUIDHandler {
    private static volatile AliYunUUIDHandler sInstance;
    private final String mUuid = UUID.randomUUID().toString();

    public static AliYunUUIDHandler inst() {
        if (sInstance == null) {
            synchronized (AliYunUUIDHandler.class) {
                if (sInstance == null) {
                    sInstance = new AliYunUUIDHandler();
                }
            }
        }
        return sInstance;
    }

    public String getCloudUUID() {
        return mUuid;
    }
}
