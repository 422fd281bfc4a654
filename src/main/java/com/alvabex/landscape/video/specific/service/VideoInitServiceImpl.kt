/*
 * Sets up the video playback stack in three stages: construction wires the application context and
 * SDK dependencies, initVideoConfig runs the configuration steps in a fixed order, and
 * notifyVideoInitFinish releases queued init listeners. Configuration pushes logging hooks, app
 * identity, data-loader cache values read from LandscapeSettings, network and DNS choices, the
 * saved clarity and the resolution tables into TTVideoEngine and VideoShop. The videoInitialized
 * flag is set at the end of initVideoConfig and decides whether a new listener is called at once
 * or queued in initListeners. Cache cleanup runs on a background pool, and every other step runs
 * on the caller's thread.
 */
package com.alvabex.landscape.video.specific.service

import android.content.Context
import android.text.TextUtils
import androidx.collection.ArrayMap
import com.bytedance.common.utility.concurrent.TTExecutors
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.base.utils.SettingDebugUtils
import com.alvabex.base.video.VideoCachePaths
import com.alvabex.downloader.DownloadManager
import com.alvabex.feature.longvideo.LongVideoDependHolder
import com.alvabex.feature.video.VideoConfig
import com.alvabex.feature.video.clarity.ClaritySelector
import com.alvabex.feature.video.player.log.LogPrinter
import com.alvabex.feature.video.player.log.VideoEventReporter
import com.alvabex.feature.video.player.resolution.ResolutionManager
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.framework.ui.ActivityStack
import com.alvabex.landscape.video.protocol.service.IVideoInitService
import com.alvabex.landscape.video.protocol.service.VideoInitListener
import com.alvabex.landscape.video.specific.clarity.ClarityManager
import com.alvabex.landscape.video.specific.clarity.VideoSp
import com.alvabex.landscape.video.specific.engine.ConnectionStrategyListener
import com.alvabex.landscape.video.specific.engine.SdkMonitorDataLoaderListener
import com.alvabex.landscape.video.specific.longvideo.LongVideoEngineDependProvider
import com.alvabex.landscape.video.specific.netclient.MediaPlayerNetClient
import com.alvabex.landscape.video.specific.netclient.PlayerQosConfig
import com.alvabex.storage.cache.FileDeleter
import com.ss.android.agilelogger.ALog
import com.ss.android.article.base.app.BaseApplication
import com.ss.android.common.applog.AppLog
import com.ss.android.common.applog.TeaAgent
import com.ss.android.videoshop.api.VideoShop
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.data.P2PStragetyManager
import com.ss.ttvideoengine.data.VideoLoadWrapper
import com.ss.ttvideoengine.download.Downloader
import com.ss.ttvideoengine.log.VideoEventManager
import com.ss.ttvideoengine.net.TTVNetClient
import com.ss.ttvideoengine.utils.TTVideoEngineLog
import com.ss.ttvideoengine.utils.TTVideoEngineLogListener
import com.ss.ttvideoengine.utils.TimeService
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

class VideoInitServiceImpl : IVideoInitService {
    /**
     * Copy-on-write, so the loop in notifyVideoInitFinish iterates over a snapshot and is not
     * disturbed by listeners added meanwhile.
     */
    private val initListeners = CopyOnWriteArrayList<VideoInitListener>()
    /**
     * Becomes true only after every step of initVideoConfig has returned, and nothing here resets
     * it.
     */
    private var videoInitialized = false

    private val backgroundListener = object : ActivityStack.OnAppBackGroundListener {
        override fun onAppBackground() {

        }

        override fun onAppForeground() {

        }

    }

    /**
     * Runs at construction, so the engine and VideoShop have an application context before
     * initVideoConfig is called.
     */
    init {
        TTVideoEngine.setApplicationContext(AbsApplication.getInst())
        VideoShop.setAppContext(AbsApplication.getInst())
        initVideoSDKContext()
        ActivityStack.addAppBackGroundListener(backgroundListener)
    }

    override fun addVideoInitListener(listener: VideoInitListener) {
        // A listener added after initVideoConfig has finished runs immediately on the caller's
        // thread, even if notifyVideoInitFinish has not been called yet. A listener added earlier
        // waits in the queue until that call.
        if (videoInitialized) {
            listener.onInit()
        } else {
            initListeners.add(listener)
        }
    }

    override fun initVideoConfig() {
        // initResolution runs before initQualityInfo, which reads ResolutionManager's resolution
        // order list and quality list.
        initVideoShop()
        //初始化视频日志相关的设置
        initVideoLogManager()
        initEngineInfo()
        initMediaDataLoaderConfig()
        initTTVideoEngineConfig()
        initDefaultClarity() //复原用户设置的清晰度
        initResolution()
        initQualityInfo()
        initOthers()

        // Reached even if initMediaDataLoaderConfig stopped partway, since that method catches its
        // own exceptions.
        videoInitialized = true
    }


    private fun initVideoShop() {
        VideoShop.setDebug(SettingDebugUtils.isDebugMode())
        // Assigned on the class rather than on an instance, so the value is shared by every user
        // of VideoViewOperator.
        com.ss.android.videoshop.mediaview.VideoViewOperator.wideScreenRatio = 1.2333333f
    }


    /**
     * 初始化视频日志相关的设置
     */
    private fun initVideoLogManager() {
        com.ss.android.videoshop.log.VideoLog.setLogPrinter(LogPrinter())
        VideoEventManager.instance.setListener(VideoEventReporter.getInstance())
        VideoEventManager.instance.setLoggerVersion(2)
        //engine 内部log
        TTVideoEngineLog.setListener(EngineLogListener as TTVideoEngineLogListener)
        // Verbose engine and data-loader logging is switched on only in debug mode.
        if (SettingDebugUtils.isDebugMode()) {
            TTVideoEngineLog.turnOn(1, 1)
            VideoLoadWrapper.getInstance().setLogEnable(1)
        }
        //enable engine report log
        TTVideoEngine.setReportLogByEngine(true, BaseApplication.getInst())
    }

    private fun initOthers() {
        DownloadManager.inst().initContext(BaseApplication.getAppContext())
    }


    private fun initEngineInfo() {
        // The engine receives the device id, app id and region as string entries, and the numeric
        // app id is converted with toString.
        val appInfo = ArrayMap<String, String>()
        appInfo["deviceid"] = TeaAgent.getServerDeviceId()
        appInfo["appid"] = AppLog.getAppId().toString()
        appInfo["region"] = TTVideoEngine.REGION_CN
        TTVideoEngine.setAppInfo(BaseApplication.getAppContext(), appInfo)

        TimeService.setForceUseLocalTime(false, "time.example")
        TTVideoEngine.setTTDNSServerHost("dns.example")
    }


    /**
     * 初始化缓存的一些相关的设置
     */
    private fun initMediaDataLoaderConfig() {
        //删除临时文件
        try {
            // Any exception thrown anywhere in this block skips all remaining steps, including
            // starting the data loader, and is discarded. The temp-file deletion is submitted
            // without waiting, so it may still be running when the loader starts below.
            TTExecutors.getBackgroundThreadPool().submit(CacheInitTask)
            val file = File(VideoCachePaths.dataLoaderDir)
            // The cache directory is created before its path is handed to the engine as string
            // value 0.
            if (!file.exists()) {
                file.mkdirs()
            }

            //播放器缓存配置
            val executionThreadLimited = LandscapeSettings.instance.dataLoaderSettings.executionThreadLimited.get()
            // From key 3 onward, each settings entry named keyN is passed unchanged to engine key
            // N; for example, key1151 goes to 1151.
            TTVideoEngine.setIntValue(4, executionThreadLimited)
            val maxLoadFirstGap = LandscapeSettings.instance.dataLoaderSettings.maxLoadFirstGap.get()
            TTVideoEngine.setIntValue(5, maxLoadFirstGap)
            TTVideoEngine.setIntValue(3, LandscapeSettings.instance.dataLoaderSettings.key3.get())
            TTVideoEngine.setIntValue(2, LandscapeSettings.instance.dataLoaderSettings.key2.get())
            TTVideoEngine.setIntValue(63, LandscapeSettings.instance.dataLoaderSettings.key63.get())
            TTVideoEngine.setIntValue(64, LandscapeSettings.instance.dataLoaderSettings.key64.get())
            TTVideoEngine.setIntValue(65, LandscapeSettings.instance.dataLoaderSettings.key65.get())
            TTVideoEngine.setIntValue(66, LandscapeSettings.instance.dataLoaderSettings.key66.get())
            TTVideoEngine.setIntValue(50, LandscapeSettings.instance.dataLoaderSettings.key50.get())
            TTVideoEngine.setStringValue(0, VideoCachePaths.dataLoaderDir)
            TTVideoEngine.setIntValue(1,
                    LandscapeSettings.instance.dataLoaderSettings.key1.get())
            TTVideoEngine.setIntValue(1151, LandscapeSettings.instance.dataLoaderSettings.key1151.get())
            TTVideoEngine.setIntValue(1011, LandscapeSettings.instance.dataLoaderSettings.key1011.get())
            TTVideoEngine.setIntValue(1005, LandscapeSettings.instance.dataLoaderSettings.key1005.get())
            TTVideoEngine.setIntValue(1105, LandscapeSettings.instance.dataLoaderSettings.key1105.get())
            TTVideoEngine.setIntValue(1007, LandscapeSettings.instance.dataLoaderSettings.key1007.get())
            // String values 1106 and 1107 are passed only when the setting is non-empty, so an
            // empty or null setting leads to no call at all.
            if (!TextUtils.isEmpty(LandscapeSettings.instance.dataLoaderSettings.key1106.get())) {
                TTVideoEngine.setStringValue(1106, LandscapeSettings.instance.dataLoaderSettings.key1106.get())
            }
            if (!TextUtils.isEmpty(LandscapeSettings.instance.dataLoaderSettings.key1107.get())) {
                TTVideoEngine.setStringValue(1107, LandscapeSettings.instance.dataLoaderSettings.key1107.get())
            }
            TTVideoEngine.setIntValue(1108, LandscapeSettings.instance.dataLoaderSettings.key1108.get())
            TTVideoEngine.setIntValue(9000, LandscapeSettings.instance.dataLoaderSettings.key9000.get())
            TTVideoEngine.setIntValue(1124, LandscapeSettings.instance.dataLoaderSettings.key1124.get())
            TTVideoEngine.setIntValue(1125, LandscapeSettings.instance.dataLoaderSettings.key1125.get())
            TTVideoEngine.setIntValue(1126, LandscapeSettings.instance.dataLoaderSettings.key1126.get())
            TTVideoEngine.setIntValue(1132, LandscapeSettings.instance.dataLoaderSettings.key1132.get())
            TTVideoEngine.setIntValue(1135, LandscapeSettings.instance.dataLoaderSettings.key1135.get())
            TTVideoEngine.setIntValue(1136, LandscapeSettings.instance.dataLoaderSettings.key1136.get())
            TTVideoEngine.setIntValue(1006, LandscapeSettings.instance.dataLoaderSettings.key1006.get())
            TTVideoEngine.setIntValue(1143, LandscapeSettings.instance.dataLoaderSettings.key1143.get())
            TTVideoEngine.setIntValue(1154, LandscapeSettings.instance.dataLoaderSettings.key1154.get())
            TTVideoEngine.setIntValue(121, LandscapeSettings.instance.dataLoaderSettings.key121.get())
            TTVideoEngine.setIntValue(112, LandscapeSettings.instance.dataLoaderSettings.key112.get())
            TTVideoEngine.setIntValue(7, LandscapeSettings.instance.dataLoaderSettings.key7.get())
            TTVideoEngine.setIntValue(8, LandscapeSettings.instance.dataLoaderSettings.key8.get())
            TTVideoEngine.setIntValue(9, LandscapeSettings.instance.dataLoaderSettings.key9.get())
            TTVideoEngine.setIntValue(60, LandscapeSettings.instance.dataLoaderSettings.key60.get())
            TTVideoEngine.setIntValue(61, LandscapeSettings.instance.dataLoaderSettings.key61.get())
            TTVideoEngine.setIntValue(1112, LandscapeSettings.instance.dataLoaderSettings.key1112.get())
            TTVideoEngine.setIntValue(2000, LandscapeSettings.instance.dataLoaderSettings.key2000.get())
            TTVideoEngine.setIntValue(2001, LandscapeSettings.instance.dataLoaderSettings.key2001.get())
            TTVideoEngine.setIntValue(2002, LandscapeSettings.instance.dataLoaderSettings.key2002.get())
            TTVideoEngine.setIntValue(2003, LandscapeSettings.instance.dataLoaderSettings.key2003.get())
            TTVideoEngine.setIntValue(2004, LandscapeSettings.instance.dataLoaderSettings.key2004.get())
            TTVideoEngine.setIntValue(2005, LandscapeSettings.instance.dataLoaderSettings.key2005.get())
            TTVideoEngine.setIntValue(2006, LandscapeSettings.instance.dataLoaderSettings.key2006.get())
            // Key 1163 is fixed to 1 rather than read from settings.
            TTVideoEngine.setIntValue(1163, 1)
            //启动p2p连接状态策略
            P2PStragetyManager.getInstance().listener = ConnectionStrategyListener()
            //数据上报
            SdkMonitorDataLoaderListener.init(BaseApplication.getInst(), TeaAgent.getServerDeviceId(),
                    BaseApplication.getInst().getChannel(),
                    BaseApplication.getInst().getVersion(),
                    BaseApplication.getInst().getAid())
            TTVideoEngine.setDataLoaderListener(SdkMonitorDataLoaderListener)
            // These two values come from videoPreloadSettings rather than dataLoaderSettings, and
            // they are still set before the loader starts.
            TTVideoEngine.setIntValue(1156, LandscapeSettings.instance.videoPreloadSettings.key1156.get())
            TTVideoEngine.setIntValue(1157, LandscapeSettings.instance.videoPreloadSettings.key1157.get())
            // Called only after every int and string value above has been set and the listener
            // registered.
            TTVideoEngine.startDataLoader(BaseApplication.getInst())
            // Offline download tasks are loaded only once the data loader has been started.
            Downloader.getInstance().loadAllTasks(BaseApplication.getInst()) //开启离线下载
        } catch (e: Exception) {
        }
    }

    private fun initTTVideoEngineConfig() {
        TTVideoEngine.setStringValue(116, "video-api.example")
        TTVideoEngine.setIntValue(119, LandscapeSettings.instance.ttVideoEngineSettings.key119.get())
        // Installs the app's MediaPlayerNetClient as the engine's global network client.
        TTVideoEngine.setGlobalNetworkClient(MediaPlayerNetClient() as TTVNetClient)
        TTVideoEngine.setHTTPDNSFirst(LandscapeSettings.instance.ttVideoEngineSettings.httpDnsFirst.enable())
        // Both the main and backup DNS types come from ttVideoEngineSettings.
        TTVideoEngine.setDNSType(LandscapeSettings.instance.ttVideoEngineSettings.mainDnsType.get(),
                LandscapeSettings.instance.ttVideoEngineSettings.backupDnsType.get())
    }

    private fun initDefaultClarity() {

        //复原用户设置的清晰度
        if (VideoSp.SP.getVideoClarity() >= 0) {
            ClarityManager.onClarityChanged(VideoSp.SP.getVideoClarity())
        }
    }

    /**
     * Forwards every engine console message to ALog at debug level.
     */
    internal object EngineLogListener : TTVideoEngineLogListener {
        override fun consoleLog(log: String) {
            ALog.d("Engine_ALog", log)
        }

    }

    /**
     * Called from init, ahead of initVideoConfig. It sets static holders: the application on
     * VideoConfig, a PlayerQosConfig using ClarityManager as its clarity selector, and the
     * long-video engine provider.
     */
    private fun initVideoSDKContext() {
        VideoConfig.application = AbsApplication.getInst() as Context
        val settingDepend = PlayerQosConfig()
        settingDepend.setClarityManager(ClarityManager as ClaritySelector)
        VideoConfig.setSettingDepend(settingDepend)
        LongVideoDependHolder.dependProvider = LongVideoEngineDependProvider()
    }

    private fun initResolution() {
        ResolutionManager.updateResolutionOrderList() //更新清晰度列表信息
    }

    /**
     * 初始化清晰度信息
     */
    private fun initQualityInfo() {
        // Copies the quality list into a String array of the same size for the engine. A null or
        // empty list skips the call entirely. For example, a list of three names becomes a
        // three-slot array in the same order.
        val list = ResolutionManager.getAllQualityList()
        if(!list.isNullOrEmpty()){
            val qualityInfos = arrayOfNulls<String>(list.size)
            for (i in qualityInfos.indices) {
                qualityInfos[i] = list[i]
            }
            TTVideoEngine.setAllQualityInfos(qualityInfos)
        }
        val infoOrderList = ResolutionManager.allResolutionInfoOrderList
        val resolutions = Resolution.getAllResolutions()
        // For each engine Resolution, the first order-list entry whose switchText equals
        // resolution.toString() supplies its selectImage as the VideoShop display name. The break
        // stops later matches, and a resolution with no match keeps whatever name the map already
        // held.
        for (resolution in resolutions) {
            for (info in infoOrderList) {
                val text = info.switchText
                val qualityStr = info.selectImage
                if (resolution.toString() == text) {
                    com.ss.android.videoshop.resolution.ResolutionNames.resolutionNames[resolution] = qualityStr
                    break
                }
            }
        }
    }

    /**
     * Submitted on each initMediaDataLoaderConfig call to delete files under the media temp
     * directory.
     */
    internal object CacheInitTask : Runnable {
        override fun run() {
            FileDeleter.deleteFiles(VideoCachePaths.mediaTmpDir)
        }

    }

    override fun notifyVideoInitFinish() {
        // Listeners are notified in the order they were added and then cleared, so a second call
        // notifies none. Listeners added once videoInitialized is true are never queued here.
        for (initListener in initListeners) {
            initListener.onInit()
        }
        initListeners.clear()
    }
}
