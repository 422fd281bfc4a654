// Stands in for the plugin framework's stream and file copy helpers.
package com.bytedance.mira.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IOUtils {
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            out.flush();
        } finally {
            in.close();
            out.close();
        }
    }

    public static void copyFile(String src, String dest) throws IOException {
        File d = new File(dest);
        if (d.getParentFile() != null) {
            d.getParentFile().mkdirs();
        }
        copyStream(new FileInputStream(src), new FileOutputStream(d));
    }
}
