/*
 * Defines the base for cache-cleaning strategies and three shared instances. attach stores the
 * configuration, cache root and subdirectory names that a subclass's clean then reads, so attach
 * must come first. Because the instances are shared, each attach replaces the state that every
 * user of that instance sees.
 */
package com.bytedance.geckox.clean.cache;

import com.veldavia.builddependencies.fixer.IFixer;

import java.io.File;
import java.util.List;

/**
 * 缓存清除策略
 */
public abstract class CacheCleanStrategy {
    private static volatile IFixer __fixer_ly06__;

    /**
     * These are singletons. Their fields belong to whoever called attach last.
     */
    public static final CacheCleanStrategy noOpStrategy = new NoOpCleanStrategy();
    public static final CacheCleanStrategy fullCleanStrategy = new FullCleanStrategy();
    public static final CacheCleanStrategy keepLatestStrategy = new KeepLatestCleanStrategy();


    protected CacheConfig config;
    protected File cacheDir;
    protected List<String> dirNames;

    /**
     * 执行清除操作
     */
    public abstract void clean();


    /**
     * 关联参数
     */
    public void attach(CacheConfig config, File cacheDir, List<String> dirNames) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("attach", "(Lcom/bytedance/geckox/clean/cache/CacheConfig;Ljava/io/File;Ljava/util/List;)V", this, new Object[]{config, cacheDir, dirNames}) != null) {
            return;
        }
        this.config = config;
        this.cacheDir = cacheDir;
        this.dirNames = dirNames;
    }

}
