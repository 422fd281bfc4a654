/*
 * Supplies static file helpers for this package-private class: a check that an archive's first dex
 * entry carries the same certificates as the running app, recursive deletion and directory
 * clearing, a copy that never overwrites, whole-file text read and UTF-8 write, and zip extraction
 * kept inside a target directory. Streams and archives opened here are closed in finally blocks
 * through closeQuietly, so close errors never escape. I/O failures surface as a false result, a
 * null result or a silent early return rather than as exceptions. IOExceptions from the text and
 * unzip helpers are handed to StackTraces.getStackTrace.
 */
package com.veldavia.builddependencies.fixer;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.alvabex.jupiter.CompatStringFactory;
import com.veldavia.builddependencies.log.StackTraces;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

final class FileUtils2 {

    /**
     * Returns the first entry, in the jar's enumeration order, whose name ends in ".dex", or null
     * when there is none; only that one entry's signers are checked by verifyApkSignature.
     */
    private static JarEntry findDexEntry(JarFile jarFile) {
        Enumeration<JarEntry> entries = jarFile.entries();
        while (entries.hasMoreElements()) {
            JarEntry entry = entries.nextElement();
            if (entry.getName().endsWith(".dex")) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Yields the signer certificates of one entry, or null if the entry is unsigned or anything
     * fails while reading it.
     */
    private static Certificate[] readCertificates(JarFile jarFile, JarEntry jarEntry) {
        InputStream is = null;
        try {
            is = jarFile.getInputStream(jarEntry);
            // the entry has to be read completely before its certificates are available
            byte[] buffer = new byte[1024];
            // The bytes are thrown away; the loop ends when read returns -1 at the end of the
            // entry.
            while (is.read(buffer) > 0) {
            }
            is.close();
            return jarEntry.getCertificates();
        } catch (Throwable t) {
            return null;
        } finally {
            closeQuietly(is);
        }
    }

    // Checks that the first dex entry of the file is signed with the app's own certificates.
    static boolean verifyApkSignature(Context context, File aimFile) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            // GET_SIGNATURES fills packageInfo.signatures with the installed app's signing
            // certificates; a failed lookup counts as not verified.
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (Throwable t) {
            return false;
        }

        Signature[] signatures = packageInfo.signatures;
        // With no app certificates to compare against nothing can match, so verification fails.
        if (signatures == null || signatures.length == 0) {
            return false;
        }

        JarFile jarFile = null;
        Certificate[] certificates;
        try {
            jarFile = new JarFile(aimFile);
            JarEntry jarEntry = findDexEntry(jarFile);
            if (jarEntry == null) {
                return false;
            }
            certificates = readCertificates(jarFile, jarEntry);
            // The counts must be equal before the pairwise loop, which also keeps certificates[i]
            // in range.
            if (certificates == null || certificates.length != signatures.length) {
                return false;
            }
            for (int i = 0, len = signatures.length; i < len; i++) {
                // Both sides are encoded certificate bytes compared position by position, so the
                // same certificates in a different order are rejected. Any exception, including an
                // unreadable archive, yields false.
                if (!Arrays.equals(signatures[i].toByteArray(), certificates[i].getEncoded())) {
                    return false;
                }
            }
        } catch (Throwable e) {
            return false;
        } finally {
            // The archive is closed on every path, including the early returns inside the try.
            closeQuietly(jarFile);
        }
        return true;
    }

    static void clearDirectory(File directory) {
        if (directory == null || !directory.isDirectory()) {
            return;
        }
        // Only the contents are removed and the directory itself stays; listFiles can return null
        // on an I/O error, and then nothing is deleted.
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file: files) {
                deleteRecursively(file);
            }
        }
    }

    static void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory == null) {
            return;
        }
        if (fileOrDirectory.isFile()) {
            fileOrDirectory.delete();
        } else if (fileOrDirectory.isDirectory()) {
            // Children go first because a directory can only be deleted once it is empty; delete
            // results are ignored, so the call gives no sign of partial removal.
            File[] files = fileOrDirectory.listFiles();
            if (files != null) {
                for (File file: files) {
                    deleteRecursively(file);
                }
            }
            fileOrDirectory.delete();
        }
    }

    static boolean copyFile(File srcFile, File desFile) {
        if (srcFile == null || desFile == null || !srcFile.exists() || !srcFile.isFile()) {
            return false;
        }
        // An existing destination is never overwritten; the copy is refused and false is returned.
        if (desFile.exists()) {
            return false;
        }

        FileInputStream is = null;
        FileOutputStream os = null;

        try {
            is = new FileInputStream(srcFile);
            os = new FileOutputStream(desFile);
            byte[] buffer = new byte[1024];
            int len;
            // read returns -1 at end of file, which ends the loop, and only the byte count
            // actually read is written each time.
            while ((len = is.read(buffer)) > 0) {
                os.write(buffer, 0, len);
            }
        } catch (Throwable e) {
            return false;
        } finally {
            closeQuietly(is);
            closeQuietly(os);
        }
        // true is reached only when the copy loop finished without an exception.
        return true;
    }

    /**
     * Any Throwable from close is swallowed, so this can run in finally blocks without replacing
     * an earlier result; null is ignored.
     */
    static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable t) {
            }
        }
    }

    static String readText(File file) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            // The buffer is sized to the file length at open time, e.g. a 10-byte file gives
            // remaining 10; once remaining reaches 0, read is asked for 0 bytes, returns 0 and
            // ends the loop.
            int remaining = (int) file.length();
            byte[] buffer = new byte[remaining];
            int offset = 0;
            int count;
            while ((count = fis.read(buffer, offset, remaining)) > 0) {
                remaining -= count;
                offset += count;
            }
            // CompatStringFactory turns the bytes into the String; after an IOException the method
            // falls through to return null.
            return CompatStringFactory.newStringFromBytes(buffer);
        } catch (IOException e) {
            StackTraces.getStackTrace(e);
        } finally {
            closeQuietly(fis);
        }
        return null;
    }

    static void writeText(File file, String content) {
        if (file == null || content == null) {
            return;
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Text is always encoded as UTF-8, and any existing content is replaced because
            // FileOutputStream truncates the file.
            fos.write(content.getBytes("UTF-8"));
        } catch (IOException e) {
            StackTraces.getStackTrace(e);
        } finally {
            closeQuietly(fos);
        }
    }

    static void unzip(File zipFile, File targetDirectory) {
        if (zipFile == null || !zipFile.exists() || !zipFile.isFile()) {
            return;
        }
        if (targetDirectory == null) {
            return;
        }
        // A target path taken by a regular file, or one that mkdirs cannot create, stops
        // extraction before the archive is opened.
        if (targetDirectory.exists() && !targetDirectory.isDirectory()) {
            return;
        } else {
            if (!targetDirectory.exists()) {
                if(!targetDirectory.mkdirs()) {
                    return;
                }
            }
        }

        ZipInputStream zis = null;
        try {
            zis = new ZipInputStream(new FileInputStream(zipFile));
            // The trailing separator makes the prefix test exact: for target /data/out, a resolved
            // /data/outside/x does not start with /data/out/ and is skipped.
            String targetPath = targetDirectory.getCanonicalPath() + File.separator;
            ZipEntry ze;
            int count;
            byte[] buffer = new byte[1024];
            while ((ze = zis.getNextEntry()) != null) {
                File file = new File(targetDirectory, ze.getName());
                // skip entries that would be written outside the target directory
                if (!file.getCanonicalPath().startsWith(targetPath)) {
                    continue;
                }
                if (ze.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // A missing parent is created even when the archive lists no directory entry for
                // it; if that fails the whole extraction stops and files already written stay on
                // disk.
                File dir = file.getParentFile();
                if (!dir.exists() && !dir.mkdirs()) {
                    return;
                }

                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    // ZipInputStream.read returns -1 at the end of the current entry, so this
                    // copies exactly one entry's bytes; the same buffer is reused for every entry.
                    while ((count = zis.read(buffer, 0, buffer.length)) > 0) {
                        fos.write(buffer, 0, count);
                    }
                } finally {
                    closeQuietly(fos);
                }
                zis.closeEntry();
            }
        } catch (IOException e) {
            // An IOException ends extraction at the current entry, leaving files already written
            // in place.
            StackTraces.getStackTrace(e);
        } finally {
            closeQuietly(zis);
        }
    }
}
