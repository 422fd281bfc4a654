package com.alvabex.base.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class BaseFileUtils {
    /**
     * A stream of file, or null when it cannot be opened.
     */
    public static FileInputStream getFileInputStream(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            return new FileInputStream(file);
        } catch (FileNotFoundException e) {
            return null;
        }
    }
}
