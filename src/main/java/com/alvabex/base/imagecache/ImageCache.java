/*
 * Builds file paths for cached images under a root on external storage and, when available, an
 * internal cache directory. Each file goes into a subdirectory named after the first two
 * characters of its name. The constructor creates the base directories, while the path getters
 * only concatenate strings and never create the subdirectory. clearAllCache empties the
 * directories and swallows any error.
 */
package com.alvabex.base.imagecache;

import android.content.Context;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.alvabex.storage.cache.CacheDirs;
import com.ss.android.common.util.ToolUtils;

import java.io.File;

public class ImageCache {
    protected final String rootDir;
    protected final String hashedImageDir;
    protected final String tmpImageDir;

    protected String internalHashedImageDir; // 内部路径的hashedImageDir
    protected String cacheDir;


    public ImageCache(Context context) {
        rootDir = CacheDirs.getSDCardCachePath(context);
        try {
            cacheDir = ToolUtils.getCacheDirPath(context);
        } catch (Exception e) {
            cacheDir = null;
        }
        if (!StringUtils.isEmpty(cacheDir)) {
            internalHashedImageDir = cacheDir + "/hashedimages/";
        } else {
            internalHashedImageDir = null;
        }

        // rootDir is joined with no separator, so the path returned by CacheDirs has to end with
        // one.
        hashedImageDir = rootDir + "hashedimages/";
        tmpImageDir = rootDir + "tmpimages/";
        // The directories are only created while external storage is writable, but the path fields
        // are set either way.
        if (isSdcardWritable()) {
            File rootFile = new File(rootDir);
            if (!rootFile.exists()) {
                rootFile.mkdirs();
            }
            File hashedFile = new File(hashedImageDir);
            if (!hashedFile.exists()) {
                hashedFile.mkdirs();
            }
            File tmpFile = new File(tmpImageDir);
            if (!tmpFile.exists()) {
                tmpFile.mkdirs();
            }
        }
        // The internal directory is created whether or not external storage is writable.
        try {
            if (StringUtils.isEmpty(internalHashedImageDir)) {
                return;
            }
            File hashedFile = new File(internalHashedImageDir);
            if (!hashedFile.exists()) {
                hashedFile.mkdirs();
            }
        } catch (Exception e) {

        }



    }

    /**
     * Examples: "ab12" gives "ab", "-x1" gives "__" because '-' is not a letter or digit, and null
     * or a one-character string gives "__".
     */
    private String getHashedDir(String url) {
        String dir = "__";
        if (url == null || url.length() < 2) {
            return dir;
        }
        dir = url.substring(0, 2);
        // 避免意料之外的目录名
        char c1 = url.charAt(0);
        char c2 = url.charAt(1);
        if (!Character.isLetterOrDigit(c1) || !Character.isLetterOrDigit(c2)) {
            dir = "__";
        }
        return dir;
    }


    public String getImageDir(String url) {
        return hashedImageDir + getHashedDir(url);
    }

    public String getInternalImageDir(String url) {
        if (!StringUtils.isEmpty(internalHashedImageDir)) {
            return internalHashedImageDir + getHashedDir(url);
        }
        return null;
    }

    public boolean isSdcardWritable() {
        try {
            return CacheDirs.isExternalStorageWritable();
        } catch (Exception e) {
            Logger.debug();
            return false;
        }
    }

    /**
     * Example: name "ab12" gives hashedImageDir + "ab/ab12.dat".
     */
    public String getImagePath(String name) {
        return hashedImageDir + getHashedDir(name) + '/' + name + ".dat";
    }

    /**
     * Returns null when no internal cache directory could be resolved in the constructor.
     */
    public String getInternalImagePath(String name) {
        if (StringUtils.isEmpty(internalHashedImageDir)) {
            return null;
        }
        return internalHashedImageDir + getHashedDir(name) + '/' + name + ".dat";
    }

    public String getImageName(String url) {
        return url + ".dat";
    }

    /**
     * Clears the internal directory first, so it is emptied even when external storage is not
     * writable.
     */
    public void clearAllCache() {
        try {
            if (!StringUtils.isEmpty(internalHashedImageDir)) {
                ToolUtils.clearDir(internalHashedImageDir, null);
            }
            if (!isSdcardWritable()) {
                return;
            }
            ToolUtils.clearDir(tmpImageDir);
            ToolUtils.clearDir(hashedImageDir, null);
        } catch (Throwable t) {
            //ignore
        }
    }
}
