/*
 * Holds three cache directory paths. Each is built once, when the class loads, by appending a
 * fixed folder name to the application's SD card cache path.
 */
package com.alvabex.base.video;

import com.alvabex.storage.cache.CacheDirs;
import com.alvabex.utility.GlobalContext;

public class VideoCachePaths {
    public static final String dataLoaderDir = (CacheDirs.getSDCardCachePath(GlobalContext.getApplication()) + "dataloader");
    public static final String mediaTmpDir = (CacheDirs.getSDCardCachePath(GlobalContext.getApplication()) + "mediattmp");
    public static final String vdpDir = (CacheDirs.getSDCardCachePath(GlobalContext.getApplication()) + "vdp");
}
