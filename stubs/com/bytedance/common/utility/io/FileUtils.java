// Stands in for the vendor base library's file helpers.
package com.bytedance.common.utility.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
    public enum ImageType {
        JPG, PNG, GIF, UNKNOWN
    }

    /** The image type from the file's first bytes. */
    public static ImageType getImageType(String path) {
        if (path == null) return ImageType.UNKNOWN;
        byte[] head = new byte[8];
        int n;
        try (InputStream in = new FileInputStream(path)) {
            n = in.read(head);
        } catch (IOException e) {
            return ImageType.UNKNOWN;
        }
        if (n >= 3 && (head[0] & 0xff) == 0xff && (head[1] & 0xff) == 0xd8 && (head[2] & 0xff) == 0xff) {
            return ImageType.JPG;
        }
        if (n >= 8 && (head[0] & 0xff) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') {
            return ImageType.PNG;
        }
        if (n >= 6 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F' && head[3] == '8') {
            return ImageType.GIF;
        }
        return ImageType.UNKNOWN;
    }

    /** A stream on the file, or null when it can't be read. */
    public static InputStream getInputStream(String path) {
        if (path == null) return null;
        File file = new File(path);
        if (!file.isFile()) return null;
        try {
            return new FileInputStream(file);
        } catch (IOException e) {
            return null;
        }
    }
}
