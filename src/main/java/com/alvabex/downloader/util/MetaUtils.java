/*
 * Reads and writes a block metadata file whose first line is a version code and whose remaining
 * lines together form a string that MetaData parses into a BlockInfo. writeMeta writes exactly the
 * layout that getMetaData reads back, using FileUtils2.writeFile in overwrite mode. getMetaData
 * checks for the file with FileUtils2.isFileExist before opening it.
 */
package com.alvabex.downloader.util;

import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.alvabex.downloader.pojo.BlockInfo;
import com.alvabex.downloader.pojo.MetaData;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class MetaUtils {

    // patch hook: a non-null fix result replaces the method's own result
    private static volatile IFixer fixerInstance;

    /**
     * Returns null only when no regular file is at path or the reader cannot be opened. After a
     * failure partway through, the lines gathered so far are still parsed.
     */
    public static BlockInfo getMetaData(String path) {
        IFixer fixer = fixerInstance;
        if (fixer != null) {
            FixerResult result = fixer.fix("getMetaData",
                    "(Ljava/lang/String;)Lcom/alvabex/downloader/pojo/BlockInfo;", null, new Object[]{path});
            if (result != null) {
                return (BlockInfo) result.value;
            }
        }
        if (!FileUtils2.isFileExist(path)) {
            return null;
        }

        File metaFile = new File(path);
        BufferedReader reader = null;
        MetaData meta = null;
        StringBuilder rawData = null;
        try {
            reader = new BufferedReader(new FileReader(metaFile));
            meta = new MetaData();

            String data = null;

            // In an empty file readLine returns null, so the version is left unset and the data
            // becomes "".
            String version = reader.readLine();
            if (version != null) {
                meta.setVersionCode(parseInteger(version));
            }

            rawData = new StringBuilder();
            // readLine drops line terminators, so lines are joined with nothing between them:
            // "1\r\nabc\r\ndef" gives version 1 and data "abcdef".
            while ((data = reader.readLine()) != null) {
                rawData.append(data);
            }

            meta.setData(rawData.toString());

        } catch (Throwable ex) {
            // Partial data is kept only if the failure happened after rawData was created; a
            // failure while reading the version line leaves the data unset.
            if (meta != null && rawData != null) {
                meta.setData(rawData.toString());
            }
            if (Logger.debug()) {
                Logger.d("MetaUtils", "getMetaData", ex);
            }
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    if (Logger.debug()) {
                        Logger.d("MetaUtils", "getMetaData", e);
                    }
                }
            }
        }

        return meta != null ? meta.parseData() : null;
    }

    /**
     * A null meta or an empty path returns silently. The file is overwritten, and the version line
     * is always 1.
     */
    public static void writeMeta(String filePath, BlockInfo meta) {
        IFixer fixer = fixerInstance;
        if (fixer != null && fixer.fix("writeMeta", "(Ljava/lang/String;Lcom/alvabex/downloader/pojo/BlockInfo;)V", null,
                new Object[]{filePath, meta}) != null) {
            return;
        }
        if (meta == null || TextUtils.isEmpty(filePath)) {
            return;
        }

        // first line holds the version code read back by getMetaData
        FileUtils2.writeFile(
                filePath,
                String.valueOf(1) + "\r\n" + meta.getString(),
                false
        );
    }

    /**
     * Returns 0 for null, empty, non-numeric or out-of-range input: "12" gives 12, while "v1", "
     * 1" and "99999999999" give 0.
     */
    private static int parseInteger(String src) {
        IFixer fixer = fixerInstance;
        if (fixer != null) {
            FixerResult result = fixer.fix("parseInteger", "(Ljava/lang/String;)I", null, new Object[]{src});
            if (result != null) {
                return (Integer) result.value;
            }
        }
        if (!TextUtils.isEmpty(src)) {
            try {
                return Integer.parseInt(src);
            } catch (NumberFormatException e) {
                if (Logger.debug()) {
                    Logger.d("MetaUtils", "parseInteger", e);
                }
            }
        }

        return 0;
    }

}
