/*
 * For each named subdirectory of the cache root, deletes every listed entry except the last
 * `limit` ones, in the order FileUtils2.listFiles returns them. It reports each deletion outcome
 * to the configured listener. It relies on attach having set config, cacheDir and dirNames.
 */
package com.bytedance.geckox.clean.cache;

import com.bytedance.geckox.clean.FileDeleter;
import com.bytedance.geckox.utils.FileUtils2;
import com.veldavia.builddependencies.fixer.IFixer;

import java.io.File;
import java.util.List;

/**
 * 缓存清除策略
 * 保留最后 N 个
 */
class KeepLatestCleanStrategy extends CacheCleanStrategy {
    private static volatile IFixer __fixer_ly06__;


    @Override
    public void clean() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("clean", "()V", this, new Object[0]) != null) {
            return;
        }
        for (String dirName : dirNames) {
            final List<File> files = FileUtils2.listFiles(new File(cacheDir, dirName));
            // A null listing is skipped. So is a directory holding no more than limit entries.
            if (files != null && files.size() > config.getLimit()) {
                // For example, 5 files with a limit of 2 give subList(0, 3): the first three are
                // deleted and the last two are kept.
                for (File file : files.subList(0, files.size() - config.getLimit())) {
                    boolean result = FileDeleter.delete(file.getAbsolutePath());
                    // The listener receives the delete result even when deletion fails. It is
                    // looked up again for each file.
                    if (config.getCleanListener() != null) {
                        config.getCleanListener().onClean(file.getName(), result);
                    }
                }
            }
        }
    }

    @Override
    public void attach(CacheConfig config, File cacheDir, List<String> dirNames) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("attach", "(Lcom/bytedance/geckox/clean/cache/CacheConfig;Ljava/io/File;Ljava/util/List;)V", this, new Object[]{config, cacheDir, dirNames}) != null) {
            return;
        }
        // The fields must still be set by the base class, so this only forwards after the fixer
        // check.
        super.attach(config, cacheDir, dirNames);
    }
}
