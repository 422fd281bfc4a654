// Stands in for the vendor utility library's apk signature reader (obfuscated name "f" as the app
// calls it): the encoded signing certificate of an apk file, or null when it has none.
package com.bytedance.common.utility;

import java.io.InputStream;
import java.security.cert.Certificate;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class f {
    public static byte[] a(String apkPath) {
        try (JarFile jar = new JarFile(apkPath, true)) {
            JarEntry entry = jar.getJarEntry("AndroidManifest.xml");
            if (entry == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            try (InputStream in = jar.getInputStream(entry)) {
                while (in.read(buf) != -1) {
                    // the certificates are known once the entry is read through
                }
            }
            Certificate[] certs = entry.getCertificates();
            return certs == null || certs.length == 0 ? null : certs[0].getEncoded();
        } catch (Exception e) {
            return null;
        }
    }
}
