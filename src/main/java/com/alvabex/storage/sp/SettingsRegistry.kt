/*
 * Process-wide registry that holds the app context, a dependency object, registered settings by
 * class simple name, listeners and a fetcher with interceptors. fetchSettingsSync runs that
 * fetcher on the calling thread and passes either a failure message or the fetched data to each
 * listener. Without init, the failure is not logged, but listeners are still notified. Exposed-vid
 * queries go straight to ExposedVidCache, and the context, dependency and executor are handed out
 * to the module through the internal getters.
 */
package com.alvabex.storage.sp

import android.content.Context
import com.alvabex.storage.sp.exposed.ExposedVidCache
import com.alvabex.storage.sp.fetcher.ISettingsFetcherInterceptor
import com.alvabex.storage.sp.fetcher.SettingsFetcher
import com.alvabex.storage.sp.fetcher.SettingsFetcherFactory
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object SettingsRegistry {

    /**
     * DuplicatedSettingsChecker reads this when it is constructed, so checkers created earlier
     * keep their log-or-throw choice.
     */
    @JvmField
    var debugMode = false

    val isDebugMode get() = debugMode

    private var appContext: Context? = null
    private var settingsDepend: ISettingsDepend? = null
    private val settingsMap = HashMap<String, BaseSettings>()
    private val listeners = CopyOnWriteArrayList<ISettingsListener>()
    private val fetcher = SettingsFetcher()
    /**
     * A single-thread scheduled pool created with this object and only handed out through
     * getExecutor.
     */
    private var executor: ScheduledExecutorService = Executors.newScheduledThreadPool(1)

    @JvmStatic
    fun getExposedVid(groupId: String) = ExposedVidCache.getExposedVid(groupId)

    @JvmStatic
    fun getExposedKeyAndTimes(limit: Int = 0) = ExposedVidCache.getExposedKeyAndTimes(limit)

    @JvmStatic
    fun init(context: Context?, settingsDepend: ISettingsDepend) {
        appContext = context
        this.settingsDepend = settingsDepend
    }

    @JvmStatic
    fun register(settings: BaseSettings) {
        // Keyed by simple class name, so a second instance of the same class, or a class with the
        // same simple name in another package, replaces the earlier entry.
        settingsMap[settings.javaClass.simpleName] = settings
    }

    @JvmStatic
    fun addSettingsListener(listener: ISettingsListener) {
        // The contains check keeps a listener from being added twice, and the copy-on-write list
        // lets fetch callbacks iterate while listeners are added or removed.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    @JvmStatic
    fun addSettingsInterceptor(interceptor: ISettingsFetcherInterceptor) {
        fetcher += interceptor
    }

    @JvmStatic
    fun fetchSettingsSync(config: SettingsFetcher.Config = SettingsFetcher.Config()) {
        // The fetcher is invoked directly with the config and blocks the caller until a result is
        // returned.
        val result = fetcher(config)
        if (result.exception != null) {
            val msg = "fetch settings exception: ${result.exception}"
            settingsDepend?.logger()?.e("SettingsRegistry", msg)
            listeners.forEach {
                it.onFetchFailed(msg)
            }
        } else {
            // A result with neither an exception nor data notifies no listener.
            if (result.data != null) {
                listeners.forEach {
                    it.onSettingsFetched(result.data!!)
                }
            }
        }
    }

    @JvmStatic
    fun removeSettingsListener(listener: ISettingsListener) {
        listeners.remove(listener)
    }

    @JvmStatic
    fun getFetcher() = SettingsFetcherFactory.getFetcher()

    @JvmStatic
    fun getSettings(): Map<String, BaseSettings> = settingsMap

    internal fun getContext() = appContext
    internal fun getDepend() = settingsDepend
    internal fun getExecutor() = executor
}
