/*
 * Holds one typed setting that is read from and written to SharedPreferences and refreshed from a
 * server JSON object. Subclasses supply onLoad, onSave and onUpdate for the concrete type. load,
 * save and update wrap those hooks, and a ClassCastException is rethrown only in debug builds. set
 * and update both replace the volatile value: set notifies observers and then the set-callback,
 * while update notifies only in sync mode 0 and then writes the new value to the editor. get may
 * report the item to ExposedVidCache before it returns the value.
 */
package com.alvabex.storage.sp.item

import android.content.SharedPreferences
import com.bytedance.common.utility.Logger
import com.alvabex.storage.sp.BaseSettings
import com.alvabex.storage.sp.SettingsRegistry
import com.alvabex.storage.sp.exposed.ExposedVidCache
import com.alvabex.storage.sp.observe.ObservableValue
import org.json.JSONObject

abstract class BaseItem<T> : ObservableValue<T>, IItem<T> {
    private var settingCallback: BaseSettings.ValueSetCallback? = null

    @Volatile
    protected var value: T
    /**
     * When false, update ignores server JSON. The constructor that takes a separate serverKey sets
     * it to true.
     */
    private val isServer: Boolean
    /**
     * Starts at 0 and changes only through setValueSyncMode, which returns this so calls can be
     * chained.
     */
    private var syncMode: Int = 0

    constructor(key: String, value: T, isServer: Boolean, blame: Int) {
        this.key = key
        this.serverKey = key
        this.value = value
        this.isServer = isServer
        this.blame = blame
    }

    constructor(key: String, serverKey: String, value: T, blame: Int) {
        this.key = key
        this.serverKey = serverKey
        this.value = value
        isServer = true
        this.blame = blame
    }

    val blame: Int

    /**
     * Key name
     * @return key name
     */
    private val key: String

    private val serverKey: String

    override fun getKey() = key

    override fun getServerKey() = serverKey

    override fun getValueSyncMode() = syncMode

    /**
     * Check if settings contain key name
     */
    override fun containsKey(key: String?): Boolean {
        return this.key == key
    }

    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // Hashing by key means items with the same key fall into the same hash bucket.
        return key.hashCode()
    }

    /**
     * Get settings value
     */
    override fun get(): T? {
        return get(defaultExpose)
    }

    /**
     * Get settings value
     */
    override fun get(expose: Boolean): T? {
        // The item is reported only when the global switch and the caller both allow it. The
        // no-argument get passes defaultExpose as the caller's choice.
        if (exposeEnable && expose) {
            ExposedVidCache.exposeAsync(this)
        }
        return value
    }

    protected fun getSettingCallback(): BaseSettings.ValueSetCallback? {
        return settingCallback
    }

    protected fun setSettingCallback(settingCallback: BaseSettings.ValueSetCallback?) {
        this.settingCallback = settingCallback
    }

    /**
     * 加载本地值
     */
    protected abstract fun onLoad(sharedPref: SharedPreferences): T

    /**
     * 保持本地值
     */
    protected abstract fun onSave(editor: SharedPreferences.Editor, value: T)

    /**
     * 加载服务端新值
     */
    protected abstract fun onUpdate(json: JSONObject): T

    /**
     * Load local value
     */
    override fun load(sharedPreferences: SharedPreferences?) {
        if (sharedPreferences == null) {
            return
        }
        try {
            // In release mode a type mismatch leaves the previous value in place.
            value = onLoad(sharedPreferences)
        } catch (e: ClassCastException) {
            if (SettingsRegistry.isDebugMode) {
                throw e
            }
        }
    }

    /**
     * Save value
     */
    override fun save(editor: SharedPreferences.Editor) {
        onSave(editor, value)
    }

    /**
     * Set settings value
     */
    override fun set(value: T?): Boolean {
        // A null value is rejected, and an equal value counts as no change. Observers and the
        // callback therefore fire only on a real change, and false tells the caller nothing was
        // stored.
        if (value == null || value == this.value) {
            return false
        }
        val oldValue = this.value
        this.value = value
        mObservable?.notifyChanged(oldValue, value)
        settingCallback?.onValueSet(this)
        return true
    }

    override fun setCallback(settingCallback: BaseSettings.ValueSetCallback?) {
        this.settingCallback = settingCallback
    }

    /**
     * setValue sync mode
     * 0  will trigger onChange on update
     * other modes only update the value when BaseSettings.canSyncVMValue is set
     */
    override fun <ITEM : IItem<*>?> setValueSyncMode(syncMode: Int): ITEM {
        this.syncMode = syncMode
        return this as ITEM
    }

    /**
     * 更新settings值
     * @return 更新后，当本地值和线上值不一致，则返回 true，否则返回 false
     */
    override fun update(json: JSONObject, editor: SharedPreferences.Editor): Boolean {
        if (!isServer) {
            return false
        }
        try {
            val newValue = onUpdate(json)
            // The identity check skips equals for the same object. The equals check then catches
            // equal but distinct objects, such as boxed numbers.
            if (value === newValue) return false
            if (value != null && value == newValue) {
                return false
            }
            // Observers get the old and new values before the field changes. Example: with mode 1
            // and canSyncVMValue false, the field keeps its old value, but onSave still persists
            // the new one, so it appears on the next load.
            if (valueSyncMode == 0) {
                mObservable?.notifyChanged(value, newValue)
                value = newValue
            } else if (BaseSettings.canSyncVMValue) {
                value = newValue
            }
            onSave(editor, newValue)
            return true
        } catch (e: ClassCastException) {
            if (Logger.debug()) {
                throw e
            }
            // Release builds treat a type mismatch as no change.
            return false
        }
    }

    companion object {
        private var exposeEnable = true
        @JvmStatic
        var defaultExpose = true
    }
}
