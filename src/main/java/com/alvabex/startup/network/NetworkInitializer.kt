/*
 * Runs TTNet startup for the current process and lets other threads block until it has finished.
 * init takes the process flags, builds a NetworkConfig, and passes it with a listener to
 * internalInit. internalInit calls onInitStart, onInitTTNetStart, initTTNet (only if the process
 * check passes), onInitTTNetEnd, setInitCompleted and onInitSuccess, in that order. The steps
 * after onInitStart run either inline or on an IO thread. The lock object and the initialized flag
 * are shared with waitTTNetInit: setInitCompleted sets the flag and wakes every thread that is
 * waiting.
 */
package com.alvabex.startup.network

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import com.bytedance.article.common.cronet.AppCronetDependAdapter
import com.bytedance.article.common.cronet.TTNetDependImpl
import com.bytedance.bdinstall.Level
import com.bytedance.bdinstall.a_2
import com.bytedance.common.utility.Logger
import com.bytedance.frameworks.baselib.network.http.NetworkParams
import com.bytedance.startup.ProcessUtils
import com.bytedance.ttnet.TTNetInit
import com.bytedance.ttnet.config.AppConfig
import com.bytedance.ttnet.http.HttpRequestInfo
import com.bytedance.ttnet.utils.RetrofitUtils
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.extension.executeOnIO
import com.alvabex.base.monitor.StartupTrace
import com.alvabex.base.pad.PadDeviceUtils
import com.alvabex.base.pad.QrCodeInterceptor
import com.alvabex.base.utils.SharedPrefHelper
import com.alvabex.base.utils.network.ArticleTypeAdapter
import com.alvabex.framework.entity.feed.Article
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.landscape.main.protocol.IMainService
import com.alvabex.soraka.SorakaConfig
import com.alvabex.appinfo.TTWebViewInit
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.article.base.app.BaseApplication
import com.ss.android.common.applog.AppLog
import com.ss.android.common.applog.NetUtil

object NetworkInitializer {
    /**
     * Monitor that guards initialized and initStartTime, and that waitTTNetInit waits on.
     */
    private val lock = Object()
    private var currentConfig: NetworkConfig? = null
    /**
     * Volatile so waitTTNetInit can check the flag without taking the lock. Once set to true it is
     * never reset in this object.
     */
    @Volatile
    private var initialized = false
    /**
     * A value of -1 means no thread has blocked in waitTTNetInit yet. While it stays -1,
     * setInitCompleted does not record the wait metric.
     */
    private var initStartTime = -1L

    /**
     * 具体初始化 TTNet
     */
    private fun initTTNet(
        config: NetworkConfig
    ) {
        // Sets the TTNet dependency before tryInitTTNet, because that call relies on it.
        setDependencies()
        if (Build.VERSION.SDK_INT >= 21) {
            TTNetInit.setFirstRequestWaitTime(0)
        }
        if (Logger.debug()) {
            Logger.d("Launch", "initTTNet: forceInit = false, mProcessName = ${ProcessUtils.getProcessName()}")
        }
        // The application is passed as both of the first two context arguments.
        TTNetInit.tryInitTTNet(
            config.application,
            config.application,
            config.apiProcessHook,
            config.monitorProcessHook,
            ServiceManager.getService(IMainService::class.java).commandListener,
            true,
            false
        )
        // The Cronet kernel is pre-initialized only after tryInitTTNet has returned.
        preInitCronet()
    }


    private fun internalInit(
        config: NetworkConfig,
        listener: NetworkInitListener?
    ) {
        // onInitStart always runs on the calling thread, even when the rest of the work goes to
        // IO.
        listener?.onInitStart(config)
        currentConfig = config
        val isMessageProcess = com.bytedance.frameworks.baselib.network.http.util.ProcessUtils.isMessageProcess(config.application)
        // Evaluates to false only when urgent settings are ready and the process is either not the
        // message process or has the push optimization enabled. For example, in the message
        // process with settings ready and the optimization on, the value is false, so the check
        // below skips initTTNet.
        val isInBackground = !(AppSettings.URGENT_SETTINGS_READY && (!isMessageProcess || AppSettings.inst().mTTNetPushProcessOptEnable.enable()))
        // In async mode the caller returns at once. Threads that need TTNet must call
        // waitTTNetInit.
        if (config.async) {
            Runnable {
                listener?.onInitTTNetStart(config)
                if (!isMessageProcess || isInBackground) {
                    initTTNet(config)
                }
                listener?.onInitTTNetEnd(config)
                // Runs even when initTTNet was skipped, so threads waiting in waitTTNetInit are
                // released either way. It is reached only if initTTNet returns normally.
                setInitCompleted()
                listener?.onInitSuccess(config)
            }.executeOnIO()
            return
        }
        // The synchronous path uses the same order of steps as the async runnable, but runs on the
        // calling thread.
        listener?.onInitTTNetStart(config)
        if (!isMessageProcess || isInBackground) {
            initTTNet(config)
        }
        listener?.onInitTTNetEnd(config)
        setInitCompleted()
        listener?.onInitSuccess(config)
    }

    /**
     * Sends the package's first install time as the cdid_ts common parameter, and only in the main
     * process.
     */
    fun initFirstInstallTime(application: Application?) {
        if (!ProcessUtils.isMainProcess()) {
            return
        }
        // Any Throwable, or a null application, leaves packageInfo null. The stored value is then
        // used without being refreshed.
        val packageInfo = try {
            application?.packageManager?.getPackageInfo(application.packageName, 0)
        } catch (e: Throwable) {
            null
        }
        // The if-expression produces the parameter string. Each else branch returns, so cdid_ts is
        // not added when no positive time is known.
        val firstInstallTime = if (AppSettings.URGENT_SETTINGS_READY) {
            // For example, if the package reports 5000 and the stored value is 0, the stored value
            // becomes 5000 and cdid_ts is sent as "5000".
            if (null != packageInfo && packageInfo.firstInstallTime > 0 && packageInfo.firstInstallTime != (AppSettings.inst().mFirstInstallTime.get() ?: 0L)) {
                AppSettings.inst().mFirstInstallTime.set(packageInfo.firstInstallTime);
            }
            if ((AppSettings.inst().mFirstInstallTime.get() ?: 0L) > 0) {
                (AppSettings.inst().mFirstInstallTime.get() ?: 0L).toString();
            } else {
                return
            }
        } else {
            // Used before AppSettings is ready. It reads the same value from shared preferences
            // under the key first_install_time.
            var firstInstallTime = SharedPrefHelper.getInstance().getLong(AppSettings.getSPName(), "first_install_time", 0L)
            if (null != packageInfo && packageInfo.firstInstallTime > 0 && packageInfo.firstInstallTime != firstInstallTime) {
                SharedPrefHelper.getInstance().getEditor(AppSettings.getSPName()).putLong("first_install_time", packageInfo.firstInstallTime).apply()
                firstInstallTime = packageInfo.firstInstallTime;
            }
            if (firstInstallTime > 0) {
                firstInstallTime.toString();
            } else {
                return
            }
        }
        // Reached only with a positive time, already converted to a String.
        NetUtil.addCustomParams("cdid_ts", firstInstallTime)
    }

    @JvmStatic
    fun init(
        app: BaseApplication,
        apiProcessHook: NetworkParams.ApiProcessHook<HttpRequestInfo>,
        monitorProcessHook: NetworkParams.MonitorProcessHook<HttpRequestInfo>?,
        async: Boolean
    ) {
        // These process flags are computed once on the calling thread and captured by the listener
        // below.
        val processName = ProcessUtils.getProcessName()
        val isSandbox = processName.contains("sandboxed_process")
        val isMainProcess = ProcessUtils.isMainProcess()
        val isMessageProcess = com.bytedance.frameworks.baselib.network.http.util.ProcessUtils.isMessageProcess(app)
        internalInit(
            NetworkConfigBuilder.build(app) {
                ttNetDepend = TTNetDependImpl.getInstance()
                cronetDepend = AppCronetDependAdapter.instance
                processHook = apiProcessHook
                monitorHook = monitorProcessHook
                asyncInIo = async
            },
            object : NetworkInitListener {
                override fun onInitStart(config: NetworkConfig) {
                    NetworkTrafficMonitor.observeTTNetStreamAndWebSocketFlow()
                }

                override fun onInitTTNetStart(config: NetworkConfig) {
                    if (isMainProcess) {
                        // Added only in the main process, before TTNet is initialized.
                        RetrofitUtils.addInterceptor(a_2(CookieHostChecker()))
                    }
                    initFirstInstallTime(app)

                    // The process is treated as a sandbox if its name contains sandboxed_process.
                    if (!isSandbox) {
                        initTTWebView(app)
                    }

                    if (isMainProcess) {
                        ServiceManager.getService(IMainService::class.java).addCommandHandlerForAppData(AbsApplication.getAppContext())
                        initCustomHeader()
                    }

                    if (isMainProcess) {
                        if (PadDeviceUtils.isPad()) {
                            RetrofitUtils.addInterceptor(QrCodeInterceptor())
                        }
                    }
                }

                override fun onInitTTNetEnd(config: NetworkConfig) {
                    if (isMainProcess) {
                        // Registers the Article type adapter with Soraka, in the main process
                        // only.
                        SorakaConfig.init(SorakaConfig {
                            registerTypeAdapter(Article::class.java, ArticleTypeAdapter())
                        })
                    }

                    if (!isMessageProcess) {
                        AppConfig.getInstance(app)
                    }
                    val appPackageName = app.packageName
                    // Every package except this one gets package_name added as a common parameter.
                    if ("com.ss.android.article.video" != appPackageName) {
                        NetUtil.addCustomParams("package_name", appPackageName)
                    }
                    NetUtil.addCustomParamsWithLevel("device_platform_ext", PadDeviceUtils.getDevicePlatformExt(), Level.L1)
                    // ipad_adapter_enable and is_android_pad both carry the value from
                    // getPadAdapterEnableStr().
                    NetUtil.addCustomParamsWithLevel("ipad_adapter_enable", PadDeviceUtils.getPadAdapterEnableStr(), Level.L1)
                    NetUtil.addCustomParamsWithLevel("is_android_pad", PadDeviceUtils.getPadAdapterEnableStr(), Level.L1)
                    NetUtil.addCustomParamsWithLevel("pad_adapter_type", PadDeviceUtils.getAdapterTypeStr(), Level.L1)
                }

                override fun onInitSuccess(config: NetworkConfig) {

                }

            }
        )
    }

    @JvmStatic
    fun hasBeenInitialized(): Boolean {
        // Reads the flag under the lock. waitTTNetInit uses the volatile read instead.
        synchronized(lock) {
            return initialized
        }
    }

    @JvmStatic
    fun initCustomHeader() {
        val bundle = Bundle()
        bundle.putString("hardware_model", Build.MODEL)
        AppLog.setCustomerHeader(bundle)
    }

    /**
     * Must run only after all TTNet work is done, because it releases every thread blocked in
     * waitTTNetInit.
     */
    @SuppressLint("BanThreadProxy")
    private fun setInitCompleted() {
        synchronized(lock) {
            initialized = true
            lock.notifyAll()
            if (ProcessUtils.isMainProcess() && initStartTime != -1L) {
                // Records the time from the latest waiter's start until completion, and only in
                // the main process.
                StartupTrace.metrics.ttNetWaitDuration = System.currentTimeMillis() - initStartTime
            }
        }
    }

    private fun setDependencies() {
        val mainProcess = ProcessUtils.isMainProcess()
        // Any Throwable is swallowed here, so initTTNet goes on to tryInitTTNet anyway.
        try {
            TTNetInit.setTTNetDepend(TTNetDependImpl.getInstance())
            if (mainProcess) {
                AppCronetDependAdapter.init()
            }
        } catch (e: Throwable) {
        }
    }

    private fun preInitCronet() {
        TTNetInit.preInitCronetKernel()
    }

    fun initTTWebView(context: Context?) {
        // Does nothing for a null context or on API levels below 21.
        if (null == context || Build.VERSION.SDK_INT < 21) {
            return
        }
        val currentThreadPriority = Thread.currentThread().priority
        // Raises the calling thread to maximum priority during TTWebView initialization, then sets
        // it back to the saved value.
        Thread.currentThread().priority = Thread.MAX_PRIORITY
        TTWebViewInit.getInstance().initTTWebView(context)
        Thread.currentThread().priority = currentThreadPriority
    }

    @SuppressLint("BanThreadProxy")
    fun waitTTNetInit() {
        // Fast path: once the flag is set, no lock is taken.
        if (initialized) {
            return
        }
        synchronized(lock) {
            if (!initialized) {
                var interrupted = false
                // wait() releases the lock, so a later waiter can enter this block and overwrite
                // this start time. The metric then measures from the last thread that began
                // waiting.
                initStartTime = System.currentTimeMillis()
                // The loop re-checks the flag after every wakeup, so a spurious or early wakeup
                // cannot return before completion.
                while (!initialized) {
                    try {
                        lock.wait()
                    } catch (e: InterruptedException) {
                        // An interrupt does not end the wait. It is only remembered.
                        interrupted = true
                    }
                }
                if (interrupted) {
                    // Sets the interrupt status again after the wait, so callers can still see
                    // that the thread was interrupted.
                    Thread.currentThread().interrupt()
                }
            }
        }
    }

}
