/*
 * Manages files in a resource cache on disk. It hashes file contents to MD5 hex strings, checks
 * that a file's name equals the hash of its content, finds or deletes the siblings of a given
 * path, and prunes module directories down to a keep-list. Every method, including each anonymous
 * FileFilter, first reads its own volatile __fixer_ly06__ hook; when that hook is set and its fix
 * call returns a non-null FixerResult, that value is returned instead of running the method's own
 * logic. md5File and bytesToHexString feed isFileVerified, and isValidMD5 is the name test that
 * getOldResourceFile applies.
 */
package com.alvabex.resource.manager;

import android.text.TextUtils;

import com.alvabex.downloader.util.FileUtils2;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class ResourceFileUtils {
    /**
     * Each method reads this field once into a local, so the null check and the fix call see the
     * same hook.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * Returns the lowercase hex MD5 of the file's bytes, or null when file is null or is not a
     * regular file (a directory, say), or when the digest lookup, opening or reading fails.
     */
    public static String md5File(File file) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("md5File", "(Ljava/io/File;)Ljava/lang/String;", null, new Object[]{file});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        String md5 = null;
        if (file == null || !file.isFile()) {
            return null;
        }
        FileInputStream fileInputStream = null;
        byte[] buffer = new byte[1024];
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            fileInputStream = new FileInputStream(file);
            while (true) {
                // Reads up to 1024 bytes at a time and feeds the digest only the count actually
                // read, so a last short chunk of 300 bytes adds just those 300.
                int read = fileInputStream.read(buffer, 0, 1024);
                if (read != -1) {
                    instance.update(buffer, 0, read);
                } else {
                    // End of stream (-1) finishes the digest: 16 bytes, which become a
                    // 32-character hex string.
                    md5 = bytesToHexString(instance.digest());
                    break;
                }
            }
        } catch (NoSuchAlgorithmException unused) {
            // no digest available: result stays null
        } catch (FileNotFoundException unused) {
            // file vanished: result stays null
        } catch (IOException unused) {
            // read failed: result stays null
        } finally {
            // Closes the stream whether or not hashing succeeded; a failed close is ignored and
            // does not change the result.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException unused) {
                }
            }
        }
        return md5;
    }

    /**
     * Turns each byte into exactly two lowercase hex digits, so n bytes give 2n characters.
     */
    private static String bytesToHexString(byte[] bytes) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("bytesToHexString", "([B)Ljava/lang/String;", null, new Object[]{bytes});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 255 reads the signed byte as 0..255: byte -1 becomes 255, giving "ff"
            // rather than "ffffffff".
            String hexString = Integer.toHexString(bytes[i] & 255);
            // Values below 16 yield one digit and get a leading zero: byte 10 gives "a", written
            // as "0a".
            if (hexString.length() == 1) {
                sb.append('0');
            }
            sb.append(hexString);
        }
        return sb.toString();
    }

    /**
     * Deletes the directory from getFileDir only for a non-null request that passes isValid;
     * otherwise does nothing.
     */
    public static void deleteResourceItem(ResourceRequest resourceRequest) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("deleteResourceItem", "(Lcom/alvabex/resource/manager/ResourceRequest;)V", null, new Object[]{resourceRequest}) == null) {
            if (resourceRequest != null && resourceRequest.isValid()) {
                FileUtils2.delete(resourceRequest.getFileDir());
            }
        }
    }

    /**
     * Keeps the entry at path and deletes every other entry in its parent directory, files and
     * subdirectories alike. For cache/abc with siblings abc and def, only def is removed. Does
     * nothing if path does not exist or has no parent directory.
     */
    public static void deleteOldResourceFile(String path) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("deleteOldResourceFile", "(Ljava/lang/String;)V", null, new Object[]{path}) == null) {
            File file = new File(path);
            if (file.exists()) {
                File parentFile = file.getParentFile();
                if (parentFile != null && parentFile.exists() && parentFile.isDirectory()) {
                    final String name = file.getName();
                    File[] listFiles = parentFile.listFiles(new FileFilter() {
                        private static volatile IFixer __fixer_ly06__;

                        @Override // java.io.FileFilter
                        public boolean accept(File file) {
                            IFixer iFixer = __fixer_ly06__;
                            if (iFixer != null) {
                                FixerResult fix = iFixer.fix("accept", "(Ljava/io/File;)Z", this, new Object[]{file});
                                if (fix != null) {
                                    return ((Boolean) fix.value).booleanValue();
                                }
                            }
                            // Compares names only, so path itself is the one entry spared.
                            return !TextUtils.equals(file.getName(), name);
                        }
                    });
                    // listFiles returns null on an I/O error, which is handled here as an empty
                    // listing.
                    int length = listFiles != null ? listFiles.length : 0;
                    for (int i = 0; i < length; i++) {
                        FileUtils2.deleteFiles(listFiles[i]);
                    }
                }
            }
        }
    }

    /**
     * Inside directory rootPath/moduleName, deletes every entry whose name is not in list. An empty list
     * deletes everything. An empty moduleName or a null list deletes nothing.
     */
    public static void shrinkModuleResources(String rootPath, String moduleName, final List<String> list) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("shrinkModuleResources", "(Ljava/lang/String;Ljava/lang/String;Ljava/util/List;)V", null, new Object[]{rootPath, moduleName, list}) == null) {
            if (!TextUtils.isEmpty(moduleName) && list != null) {
                // The directory is rootPath and moduleName joined by the platform separator; if it
                // is missing, or is a plain file, nothing is touched.
                File file = new File(rootPath + File.separator + moduleName);
                if (file.exists() && file.isDirectory()) {
                    File[] listFiles = file.listFiles(new FileFilter() {
                        private static volatile IFixer __fixer_ly06__;

                        @Override // java.io.FileFilter
                        public boolean accept(File file) {
                            IFixer iFixer = __fixer_ly06__;
                            if (iFixer != null) {
                                FixerResult fix = iFixer.fix("accept", "(Ljava/io/File;)Z", this, new Object[]{file});
                                if (fix != null) {
                                    return ((Boolean) fix.value).booleanValue();
                                }
                            }
                            // Names are matched exactly and case-sensitively: a list of [a.png]
                            // keeps a.png but deletes A.png and b.png.
                            return !list.contains(file.getName());
                        }
                    });
                    int length = listFiles != null ? listFiles.length : 0;
                    for (int i = 0; i < length; i++) {
                        FileUtils2.deleteFiles(listFiles[i]);
                    }
                }
            }
        }
    }

    /**
     * Deletes the subdirectories of rootPath whose names are not in list. Plain files are always left
     * in place.
     */
    public static void shrinkModules(String rootPath, final List<String> list) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("shrinkModules", "(Ljava/lang/String;Ljava/util/List;)V", null, new Object[]{rootPath, list}) == null) {
            if (list != null) {
                File file = new File(rootPath);
                if (file.isDirectory() && file.exists()) {
                    File[] listFiles = file.listFiles(new FileFilter() {
                        private static volatile IFixer __fixer_ly06__;

                        @Override // java.io.FileFilter
                        public boolean accept(File file2) {
                            IFixer iFixer = __fixer_ly06__;
                            if (iFixer != null) {
                                FixerResult fix = iFixer.fix("accept", "(Ljava/io/File;)Z", this, new Object[]{file2});
                                if (fix != null) {
                                    return ((Boolean) fix.value).booleanValue();
                                }
                            }
                            return !list.contains(file2.getName()) && file2.isDirectory();
                        }
                    });
                    int length = listFiles != null ? listFiles.length : 0;
                    for (int i = 0; i < length; i++) {
                        FileUtils2.deleteFiles(listFiles[i]);
                    }
                }
            }
        }
    }

    /**
     * Returns the path of another entry beside path whose name looks like an MD5 hex string.
     * Returns null if path does not exist, has no parent directory, or has no such sibling. When
     * several match, the one returned depends on listFiles order, which File does not define.
     */
    public static String getOldResourceFile(String path) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getOldResourceFile", "(Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{path});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        File parentFile = file.getParentFile();
        if (parentFile == null || !parentFile.exists() || !parentFile.isDirectory()) {
            return null;
        }
        final String name = file.getName();
        File[] listFiles = parentFile.listFiles(new FileFilter() {
            private static volatile IFixer __fixer_ly06__;

            @Override // java.io.FileFilter
            public boolean accept(File file2) {
                IFixer iFixer2 = __fixer_ly06__;
                if (iFixer2 != null) {
                    FixerResult fix2 = iFixer2.fix("accept", "(Ljava/io/File;)Z", this, new Object[]{file2});
                    if (fix2 != null) {
                        return ((Boolean) fix2.value).booleanValue();
                    }
                }
                // Needs both a different name and a 32-hex-digit name, so path itself is never
                // returned even if its own name is an MD5 string.
                return !TextUtils.equals(file2.getName(), name) && isValidMD5(file2.getName());
            }
        });
        int length = listFiles != null ? listFiles.length : 0;
        if (length > 0) {
            return listFiles[0].getPath();
        }
        return null;
    }

    /**
     * True only when the file's name equals the MD5 of its content, ignoring case; a null file, or
     * one md5File cannot hash, gives false. It reads the whole file, so cost grows with its size.
     */
    public static boolean isFileVerified(File file) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isFileVerified", "(Ljava/io/File;)Z", null, new Object[]{file});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (file == null) {
            return false;
        }
        String name = file.getName();
        String md5File = md5File(file);
        // Ignoring case lets an uppercase-hex name match the lowercase hash from bytesToHexString.
        return !TextUtils.isEmpty(md5File) && md5File.equalsIgnoreCase(name);
    }

    /**
     * True when text is exactly 32 hex digits of either case; matches tests the whole string, so a
     * 33-character or prefixed name fails.
     */
    public static boolean isValidMD5(String text) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isValidMD5", "(Ljava/lang/String;)Z", null, new Object[]{text});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return text.matches("[a-fA-F0-9]{32}");
    }
}
