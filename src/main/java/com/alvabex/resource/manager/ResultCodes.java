package com.alvabex.resource.manager;

/**
 * Result codes of resource requests: 0 is success; 100 md5 mismatch, 101 unzip failed, 102 no
 * storage root; other codes are the downloader's error codes.
 */
public class ResultCodes {
    public static final int SUCCESS = 0;

    public static boolean isSuccess(int code) {
        return code == SUCCESS;
    }
}
