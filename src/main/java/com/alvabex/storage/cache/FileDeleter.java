/*
 * Deletes files and directory trees depth first. deleteFiles walks a directory, deletes plain
 * files and recurses into subdirectories, then deletes the emptied directory itself. delete
 * removes one existing entry.
 */
package com.alvabex.storage.cache;

import com.veldavia.builddependencies.fixer.IFixer;

import java.io.File;

public class FileDeleter {
    private static volatile IFixer __fixer_ly06__;

    public static void deleteFiles(File file) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("deleteFiles", "(Ljava/io/File;)V", (Object) null, new Object[]{file}) != null) {
            return;
        }
        // Children go first because File.delete removes only empty directories. A listFiles result
        // of null skips the loop, and the final delete is still tried.
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File element : files) {
                    if (element.isFile()) {
                        delete(element);
                    } else if (element.isDirectory()) {
                        deleteFiles(element);
                    }
                }
            }
        } else if (!file.exists() || !file.isFile()) {
            return;
        }
        delete(file);
    }

    public static void deleteFiles(String dir) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("deleteFiles", "(Ljava/lang/String;)V", (Object) null, new Object[]{dir}) != null) {
            return;
        }
        deleteFiles(new File(dir));
    }

    public static void delete(File file) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("delete", "(Ljava/io/File;)V", (Object) null, new Object[]{file}) != null) {
            return;
        }
        if (file != null && file.exists()) {
            // The boolean result of delete is ignored, so a failed deletion is not reported.
            file.delete();
        }
    }
}
