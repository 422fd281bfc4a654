// Stands in for the resource package engine's path helper. A channel's packages are kept as
// <root>/<accessKey>/<channel>/<version>/res/...; the newest version directory is the live one.
package com.bytedance.geckox.utils;

import java.io.File;

public class ResLoadUtils {
    /** The newest version of the channel on disk, 0 when there is none. */
    public static long getLatestChannelVersion(File root, String accessKey, String channel) {
        File[] versions = new File(new File(root, accessKey), channel).listFiles(File::isDirectory);
        long latest = 0;
        if (versions != null) {
            for (File v : versions) {
                try {
                    latest = Math.max(latest, Long.parseLong(v.getName()));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return latest;
    }

    /** The res directory of the newest version, or null when the channel has none. */
    public static String getChannelPath(File root, String accessKey, String channel) {
        long version = getLatestChannelVersion(root, accessKey, channel);
        if (version <= 0) {
            return null;
        }
        return new File(new File(new File(new File(root, accessKey), channel), String.valueOf(version)), "res").getAbsolutePath();
    }

    /** Deletes every version of the channel; true when nothing of it is left. */
    public static boolean deleteChannel(File root, String accessKey, String channel) {
        File dir = new File(new File(root, accessKey), channel);
        delete(dir);
        return !dir.exists();
    }

    static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        f.delete();
    }
}
