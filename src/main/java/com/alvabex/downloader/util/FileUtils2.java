/*
 * File and stream helpers for the downloader: existence and size checks, creating a file with its
 * parent directories, recursive deletion, text writes, zip extraction and stream copying. Every
 * method starts by consulting fixerInstance; a void method then skips its own work when the fix
 * result is non-null. unzipFile creates each entry with makeSureFileExist and fills it through
 * copy. copy wraps its streams with bufferInputStream and bufferOutputStream and closes both.
 * makeSureFileExist goes through makeParentDirExist and mkdirs, and deleteFiles recurses through
 * delete.
 */
package com.alvabex.downloader.util;

import android.os.Environment;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils2 {

    // patch hook: a non-null fix result replaces the method's own result
    private static volatile IFixer fixerInstance;

    /**
     * -1 means a null or empty path or a missing file, which sets it apart from an existing empty
     * file that returns 0.
     */
    public static long getFileSize(String filePath) {
        IFixer fixer = fixerInstance;
        if (fixer != null) {
            FixerResult result = fixer.fix("getFileSize", "(Ljava/lang/String;)J", null, new Object[]{filePath});
            if (result != null) {
                return (Long) result.value;
            }
        }
        if (TextUtils.isEmpty(filePath)) {
            return -1;
        }
        File file = new File(filePath);
        if (file.exists()) {
            return file.length();
        }
        return -1;
    }

    /**
     * Streams that are already BufferedInputStream instances, subclasses included, are returned
     * unchanged; any other stream gets a 524288-byte (512 KiB) buffer.
     */
    public static InputStream bufferInputStream(InputStream is) {
        IFixer fixer = fixerInstance;
        if (fixer != null) {
            FixerResult result = fixer.fix("makeInputBuffered", "(Ljava/io/InputStream;)Ljava/io/InputStream;", null,
                    new Object[]{is});
            if (result != null) {
                return (InputStream) result.value;
            }
        }
        InputStream inputStream = is;
        if (!(is instanceof BufferedInputStream)) {
            inputStream = new BufferedInputStream(is, 524288);
        }
        return inputStream;
    }

    /**
     * Same rule as bufferInputStream: a BufferedOutputStream is returned as is, and anything else
     * is wrapped with a 512 KiB buffer.
     */
    public static OutputStream bufferOutputStream(OutputStream os) {
        IFixer fixer = fixerInstance;
        if (fixer != null) {
            FixerResult result = fixer.fix("makeOutputBuffered", "(Ljava/io/OutputStream;)Ljava/io/OutputStream;", null,
                    new Object[]{os});
            if (result != null) {
                return (OutputStream) result.value;
            }
        }
        OutputStream outputStream = os;
        if (!(os instanceof BufferedOutputStream)) {
            outputStream = new BufferedOutputStream(os, 524288);
        }
        return outputStream;
    }

    /**
     * A missing zip returns silently, and the result of creating dst is not checked. Each entry is
     * resolved against dst and checked by canonical path before anything is written.
     */
    public static void unzipFile(File zip, String dst) throws IOException {
        IFixer fixer = fixerInstance;
        if (fixer != null
                && fixer.fix("unZipFile", "(Ljava/io/File;Ljava/lang/String;)V", null, new Object[]{zip, dst}) != null) {
            return;
        }
        File zipFile = zip;
        if (!zipFile.exists()) {
            return;
        }
        File dir = new File(dst);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The ZipFile is closed in finally even when one entry fails and the IOException
        // propagates.
        ZipFile file = new ZipFile(zipFile);
        try {
            Enumeration<?> enumeration = file.entries();
            while (enumeration.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) enumeration.nextElement();
                File target = new File(dir, entry.getName());
                // skip entries that would land outside the target directory
                if (!target.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    // This creates missing parent directories for file entries that come before
                    // their directory entries; its result is not checked.
                    FileUtils2.makeSureFileExist(target);
                    FileOutputStream fos = new FileOutputStream(target);
                    // copy closes the entry stream, and through its buffered wrapper it closes fos
                    // too, so the following close acts on an already closed stream.
                    copy(file.getInputStream(entry), fos);
                    fos.close();
                }
            }
        } finally {
            file.close();
        }
    }

    /**
     * Reads in 512 KiB chunks until read returns -1 and flushes after each write. Both streams are
     * closed in finally, on success or failure, so callers must not reuse either one.
     */
    public static void copy(InputStream is, OutputStream os) throws IOException {
        IFixer fixer = fixerInstance;
        if (fixer != null && fixer.fix("copy", "(Ljava/io/InputStream;Ljava/io/OutputStream;)V", null,
                new Object[]{is, os}) != null) {
            return;
        }
        int bytes;
        try {
            byte[] buffer = new byte[524288];
            is = bufferInputStream(is);
            os = bufferOutputStream(os);
            do {
                bytes = is.read(buffer);
                if (bytes != -1) {
                    os.write(buffer, 0, bytes);
                    os.flush();
                } else {
                    return;
                }
            } while (true);
        } catch (IOException e) {
            throw e;
        } finally {
            closeStream(is);
            closeStream(os);
        }
    }

    /**
     * Synchronized on the class, so writes from different threads in this process do not
     * interleave. A null name or null content returns without touching the disk. With append false
     * an existing file is truncated, and missing parent directories are created first.
     */
    public static synchronized void writeFile(String fileName, String content, boolean append) {
        IFixer fixer = fixerInstance;
        if (fixer != null && fixer.fix("writeFile", "(Ljava/lang/String;Ljava/lang/String;Z)V", null,
                new Object[]{fileName, content, append}) != null) {
            return;
        }
        FileWriter fileWriter = null;
        if (fileName == null) {
            return;
        } else if (content == null) {
            return;
        }
        File fp = new File(fileName);
        try {
            if (!fp.exists()) {
                FileUtils2.makeSureFileExist(fp);
            }
            // FileWriter encodes with the platform default charset.
            fileWriter = new FileWriter(fp, append);
            fileWriter.write(content);
            fileWriter.flush();
        } catch (IOException e) {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e2) {
                }
            }
            return;
        } catch (Throwable th) {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e3) {
                }
            }
            throw th;
        }
        // This is reached only when the constructor succeeded, so fileWriter is non-null here.
        try {
            fileWriter.close();
        } catch (IOException e4) {
        }
    }

    /**
     * Any exception from Environment is treated as storage not mounted.
     */
    public static boolean isSDCardAvailable() {
        IFixer fixer = fixerInstance;
        if (fixer != null) {
            FixerResult result = fixer.fix("isSDCardAvailable", "()Z", null, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        try {
            return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Returns false for a null stream or a failing close, and true only after close returns
     * normally.
     */
    public static boolean closeStream(Closeable stream) {
        IFixer fixer = fixerInstance;
        if (fixer != null) {
            FixerResult result = fixer.fix("closeStream", "(Ljava/io/Closeable;)Z", null, new Object[]{stream});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        if (stream == null) {
            return false;
        }
        try {
            stream.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean fileExists(File file) {
        IFixer fixer = fixerInstance;
        if (fixer != null) {
            FixerResult result = fixer.fix("doesExisted", "(Ljava/io/File;)Z", null, new Object[]{file});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return file != null && file.exists();
    }

    /**
     * An existing regular file returns true without its timestamp being changed. Otherwise
     * FileOutputStream creates or truncates the file; a directory or a missing parent makes it
     * throw, giving false. file must be non-null, because file.exists() is called on it first.
     */
    public static boolean touchFile(File file) {
        IFixer fixer = fixerInstance;
        if (fixer != null) {
            FixerResult result = fixer.fix("touchFile", "(Ljava/io/File;)Z", null, new Object[]{file});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        FileOutputStream fos;
        if (file.exists() && file.isFile()) {
            return true;
        }
        fos = null;
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fos = fileOutputStream;
            fileOutputStream.close();
            // On success the result is whatever setLastModified reports.
            return file.setLastModified(System.currentTimeMillis());
        } catch (IOException e) {
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e2) {
                }
            }
        }
    }

    /**
     * Directories give false; true needs an existing regular file.
     */
    public static boolean isFileExist(String filePath) {
        IFixer fixer = fixerInstance;
        if (fixer != null) {
            FixerResult result = fixer.fix("isFileExist", "(Ljava/lang/String;)Z", null, new Object[]{filePath});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return file.isFile() && file.exists();
    }

    /**
     * Parent directories are made first, and a failure there returns false. The result is true for
     * an existing regular file or createNewFile's result for an absent one. An IOException is
     * logged and gives false.
     */
    public static boolean makeSureFileExist(File fp) {
        IFixer fixer = fixerInstance;
        if (fixer != null) {
            FixerResult result = fixer.fix("makeSureFileExist", "(Ljava/io/File;)Z", null, new Object[]{fp});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        if (!FileUtils2.makeParentDirExist(fp)) {
            return false;
        }

        try {
            if (fp.isFile()) {
                return true;
            }
            if (!fp.exists()) {
                return fp.createNewFile();
            }
            if (fp.isDirectory()) {
                return fp.mkdir();
            }
        } catch (IOException e) {
            Logger.e("FileUtils", "catch", e);
            return false;
        }
        return false;
    }

    /**
     * Only an existing directory gives true; a regular file or an empty path gives false.
     */
    public static boolean isDirectoryExist(String dirPath) {
        IFixer fixer = fixerInstance;
        if (fixer != null) {
            FixerResult result = fixer.fix("isDirectoryExist", "(Ljava/lang/String;)Z", null, new Object[]{dirPath});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        if (TextUtils.isEmpty(dirPath)) {
            return false;
        }
        File file = new File(dirPath);
        return file.isDirectory() && file.exists();
    }

    /**
     * A directory is emptied depth-first and then deleted itself, an existing plain file is
     * deleted directly, and a missing path does nothing. Delete results are ignored, so one child
     * that cannot be removed leaves its parent non-empty, and that parent's delete fails quietly.
     * A null listFiles skips the contents but still tries to delete the directory.
     */
    public static void deleteFiles(File dir) {
        IFixer fixer = fixerInstance;
        if (fixer != null && fixer.fix("deleteFiles", "(Ljava/io/File;)V", null, new Object[]{dir}) != null) {
            return;
        }
        File[] listFiles;
        if (dir.exists() && dir.isDirectory()) {
            listFiles = dir.listFiles();
            if (listFiles != null) {
                for (File path : listFiles) {
                    if (path.isFile()) {
                        delete(path);
                    } else if (path.isDirectory()) {
                        deleteFiles(path);
                    }
                }
            }
        } else if (!dir.exists() || !dir.isFile()) {
            return;
        }
        delete(dir);
    }

    /**
     * path must be non-null, since new File(null) throws NullPointerException.
     */
    public static boolean makeSureFileExist(String path) {
        IFixer fixer = fixerInstance;
        if (fixer != null) {
            FixerResult result = fixer.fix("makeSureFileExist", "(Ljava/lang/String;)Z", null, new Object[]{path});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return FileUtils2.makeSureFileExist(new File(path));
    }

    public static void deleteFiles(String path) {
        IFixer fixer = fixerInstance;
        if (fixer != null && fixer.fix("deleteFiles", "(Ljava/lang/String;)V", null, new Object[]{path}) != null) {
            return;
        }
        deleteFiles(new File(path));
    }

    /**
     * Returns false for null, missing or undeletable files; File.delete also fails on non-empty
     * directories.
     */
    public static boolean delete(File file) {
        IFixer fixer = fixerInstance;
        if (fixer != null) {
            FixerResult result = fixer.fix("delete", "(Ljava/io/File;)Z", null, new Object[]{file});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return file != null && file.exists() && file.delete();
    }

    /**
     * Returns true when the path has no parent component or the parent already exists; only
     * otherwise does it create the chain.
     */
    private static boolean makeParentDirExist(File path) {
        IFixer fixer = fixerInstance;
        if (fixer != null) {
            FixerResult result = fixer.fix("makesureParentDirExist", "(Ljava/io/File;)Z", null, new Object[]{path});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        File dir = path.getParentFile();
        if (dir == null || dir.exists()) {
            return true;
        }
        return mkdirs(dir);
    }

    public static boolean delete(String filePath) {
        IFixer fixer = fixerInstance;
        if (fixer != null) {
            FixerResult result = fixer.fix("delete", "(Ljava/lang/String;)Z", null, new Object[]{filePath});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        return delete(new File(filePath));
    }

    /**
     * It is called only after the existence check in makeParentDirExist, because File.mkdirs
     * returns false when the directory already exists.
     */
    private static boolean mkdirs(File file) {
        IFixer fixer = fixerInstance;
        if (fixer != null) {
            FixerResult result = fixer.fix("mkdirs", "(Ljava/io/File;)Z", null, new Object[]{file});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        if (file == null) {
            return false;
        }
        return file.mkdirs();
    }
}
