/*
 * Keeps pre-downloaded plugin jars in their own directory, keyed by the plugin MD5, and decides
 * when pre-downloading starts. A successful pre-download is renamed to <md5>.jar, and its version
 * is stored under the md5 in a private preference file. A plugin counts as pre-downloaded only
 * when both the entry and the file exist. tryPreDownloadPlugins starts pre-downloads only after
 * every configured regular download is recorded, and removePastPreDownloadPlugins clears stale
 * jars that match no configured pre-download.
 */
package com.bytedance.morpheus.mira.download;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.mira.Mira;
import com.bytedance.mira.log.MiraLogger;
import com.bytedance.morpheus.MorpheusHost;
import com.bytedance.morpheus.mira.config.PluginConfigManager;
import com.bytedance.morpheus.mira.config.PluginDownloadBean;
import com.bytedance.morpheus.mira.network.PluginPathHelper;
import com.ralvovio.Pluto;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * 预下载插件
 */
public class PreDownloadManager {

    private static final String TAG = "morpheus-" + PreDownloadManager.class.getSimpleName();
    private static volatile PreDownloadManager sInstance;
    /**
     * Maps a plugin md5 to the version code of its pre-downloaded jar.
     */
    private SharedPreferences sharedPreferences;

    public static PreDownloadManager getInstance() {

        if (sInstance == null) {
            synchronized (PreDownloadManager.class) {
                if (sInstance == null) {
                    sInstance = new PreDownloadManager();
                }
            }
        }
        return sInstance;
    }

    private PreDownloadManager() {
        sharedPreferences = Pluto.openPreferences(MorpheusHost.getContext(), "morpheus_pre_download", Context.MODE_PRIVATE);
    }

    /**
     * Returns false when the source is missing or the rename fails, and then setPreDownloadSucceed
     * records no version.
     */
    private boolean renameToDestFile(String pluginName, File file) {
        if (file.exists()) {
            String fileName = String.format("%s.jar", pluginName);
            File target = new File(PluginPathHelper.getPreDownloadDir(), fileName);
            return file.renameTo(target);
        }
        return false;
    }

    private boolean isPluginFileExist(String pluginName) {
        String fileName = String.format("%s.jar", pluginName);
        File target = new File(PluginPathHelper.getPreDownloadDir(), fileName);
        return target.exists();
    }

    private boolean isPluginInPreDownloadList(String pluginName) {
        List<PluginDownloadBean> preDownloadPlugins = PluginConfigManager.getInstance().getPreDownloadPluginList();
        for (PluginDownloadBean bean : preDownloadPlugins) {
            // Matches when the name contains a configured md5, so <md5>.jar matches its bean.
            if (pluginName.contains(bean.md5)) {
                return true;
            }
        }
        return false;
    }

    public File getPreDownloadPluginFile(String pluginName) {
        String fileName = String.format("%s.jar", pluginName);
        File target = new File(PluginPathHelper.getPreDownloadDir(), fileName);
        return target;
    }

    /**
     * 预下载成功后移动文件并记录版本
     */
    public void setPreDownloadSucceed(String pluginName, int versionCode, File file) {
        if (renameToDestFile(pluginName, file)) {
            sharedPreferences.edit().putInt(pluginName, versionCode).apply();
        }
    }

    /**
     * preload插件预下载成功则安装插件
     */
    public boolean installPreloadPlugin(PluginDownloadBean pluginUpdateBean) {

        // Installs the jar saved under the bean's md5 and returns true; otherwise returns false
        // without installing.
        if (getInstance().isPluginPreloaded(pluginUpdateBean.md5)) {
            Mira.installPlugin(getInstance().getPreDownloadPluginFile(pluginUpdateBean.md5));
            return true;
        }

        return false;
    }

    public void tryPreDownloadPlugins() {
        // Locks on PluginConfigManager.class while both configured lists are walked.
        synchronized (PluginConfigManager.class) {
            MiraLogger.log(TAG, "tryPreDownloadPlugins");
            // 待下载插件未全部完成时不预下载
            Iterator<PluginDownloadBean> downloadPluginIterator = PluginConfigManager.getInstance().getDownloadPluginList().iterator();
            while (downloadPluginIterator.hasNext()) {
                PluginDownloadBean plugin = downloadPluginIterator.next();
                if (!PluginDownloadRecorder.getInstance().isDownloadRecorded(plugin.packageName, plugin.versionCode)) {
                    // One unrecorded download ends the whole round; each later finished download
                    // calls this again.
                    return;
                }
            }

            Iterator<PluginDownloadBean> preDownloadPluginIterator = PluginConfigManager.getInstance().getPreDownloadPluginList().iterator();
            while (preDownloadPluginIterator.hasNext()) {
                PluginDownloadBean plugin = preDownloadPluginIterator.next();
                // 已预下载的插件跳过
                if (getInstance().isPluginPreloaded(plugin.md5)) {
                    continue;
                }
                MiraLogger.log(TAG, "preDownload plugin : " + plugin.packageName + " : " + plugin.versionCode);
                // Passes 0 as enqueueType so pre-downloads never pause other downloads, and uses
                // the bean's own download type.
                PluginDownloadManager.getInstance().downloadWithDownloader(plugin.url, plugin.packageName, plugin.versionCode, plugin.md5, plugin.onlyWifi, plugin.backupUrls, plugin.downloadType, 0);
            }
        }
    }

    /**
     * 判断插件是否已预下载（有记录且文件存在）
     */
    public boolean isPluginPreloaded(String pluginName) {
        return sharedPreferences.contains(pluginName) && isPluginFileExist(pluginName);
    }

    public void removePastPreDownloadPlugins() {
        File directory = new File(PluginPathHelper.getPreDownloadDir());
        File[] listFiles = directory.listFiles();
        // A missing or unreadable directory lists as null, and nothing is removed.
        if (listFiles == null) {
            return;
        }
        for (File file : listFiles) {
            // Deletes only files that match no configured md5 and were last modified more than 24
            // hours (86,400,000 ms) ago; preference entries are left untouched.
            if (!isPluginInPreDownloadList(file.getName()) && System.currentTimeMillis() - file.lastModified() > 24 * 60 * 60 * 1000) {
                file.delete();
            }
        }
    }
}
