/*
 * Groups child items under one key and keeps them in a map keyed by each child's key. load, save,
 * setCallback and update are passed on to every child. A child added through addSubItem receives
 * this group as parent, along with the group's current file name and callback, so either value
 * reaches children whether it is set before or after they are added. update hands children the
 * nested JSON object under the group's key and notifies group observers once if any child changed.
 */
package com.alvabex.storage.sp.item

import android.content.SharedPreferences
import android.text.TextUtils
import com.alvabex.storage.sp.BaseSettings
import com.alvabex.storage.sp.DuplicatedSettingsChecker
import com.alvabex.storage.sp.SettingsRegistry
import com.alvabex.storage.sp.observe.ObservableValue
import org.json.JSONObject

open class ItemGroup(key: String) : ObservableValue<Any>(), ItemParent {
    private val key: String
    private val serverKey: String
    /**
     * Adding a second child with the same key replaces the first.
     */
    private val items = HashMap<String, IItem<*>>()

    private var fileName: String? = null

    override fun getKey() = key

    override fun getServerKey() = serverKey

    override fun getFileName() = fileName

    // Setting a non-null file name passes it on to all sub items
    override fun setFileName(value: String?) {
        fileName = value
        if (value != null && items.isNotEmpty()) {
            for (item in getAllItems()) {
                item.setFileName(value)
            }
        }
    }

    /**
     * 添加子settings encapsulation
     * @param item 子settings item
     */
    open fun <ITEM : IItem<*>> addSubItem(item: ITEM): ITEM {
        items[item.key] = item
        item.setParent(this)
        // The group's file name is passed on even when it is still null.
        item.setFileName(fileName)
        callback?.let { item.setCallback(it) }
        fileName?.let {
            // Duplicate checking runs only in debug mode, and only once the group has a file name.
            if (SettingsRegistry.isDebugMode) {
                DuplicatedSettingsChecker.getInstance(it).check(item)
            }
        }
        return item
    }

    /**
     * 根据子settingskey名称查找子 item
     * @param queryKey key 名称
     * @return item 或null
     */
    open fun findItemByKey(queryKey: String): IItem<*>? {
        // Looks only at direct children, whereas containsKey also searches nested groups.
        if (TextUtils.isEmpty(queryKey)) return null
        return items[queryKey]
    }

    override fun get(): Any {
        return getAllItems()
    }

    override fun get(expose: Boolean): Any {
        return getItems(expose)
    }

    open fun getItems(expose: Boolean): List<IItem<*>> {
        // The expose flag is not used here. A copy is returned, so callers cannot change the map
        // through it.
        return ArrayList(items.values)
    }

    override fun set(o: Any?): Boolean {
        // A value that is not a List fails this cast. The elements are only checked as addSubItem
        // uses them.
        return setItems(o as List<IItem<*>>)
    }

    open fun setItems(items: List<IItem<*>>): Boolean {
        // Existing children are cleared first, so the group holds exactly the given list. The
        // result is false even though the children were replaced.
        this.items.clear()
        for (i in items) {
            addSubItem(i)
        }
        return false
    }

    /**
     * Kept so that children added later also receive it.
     */
    private var callback: BaseSettings.ValueSetCallback? = null
    override fun setCallback(callback: BaseSettings.ValueSetCallback?) {
        this.callback = callback
        for (value in items.values) {
            value.setCallback(callback)
        }
    }

    open fun getAllItems(): List<IItem<*>> {
        return ArrayList(items.values)
    }

    /**
     * Groups do not store a sync mode, and getValueSyncMode reports 0.
     */
    override fun <ITEM : IItem<*>?> setValueSyncMode(syncMode: Int): ITEM {
        return this as ITEM
    }

    override fun getValueSyncMode() = 0

    override fun containsKey(key: String?): Boolean {
        // Direct keys are checked first, then each child's containsKey, so keys inside nested
        // groups also match.
        if (items.containsKey(key)) return true
        for (item in items.values) {
            if (item.containsKey(key)) return true
        }
        return false
    }

    override fun load(sharedPreferences: SharedPreferences?) {
        for (item in items.values) {
            item.load(sharedPreferences)
        }
    }

    override fun save(editor: SharedPreferences.Editor) {
        for (item in items.values) {
            item.save(editor)
        }
    }

    override fun update(json: JSONObject, editor: SharedPreferences.Editor): Boolean {
        var changed = false
        // Example: with key "a" and json {"a":{...}}, the children see only the inner object. If
        // "a" is missing or is not an object, nothing is updated and false is returned.
        val jsonObject = json.optJSONObject(key)
        if (jsonObject != null) {
            for (item in items.values) {
                if (item.update(jsonObject, editor)) {
                    changed = true
                }
            }
            if (changed) {
                // A single notification covers the whole group and carries no old or new value.
                mObservable?.notifyChanged(null, null)
            }
        }
        return changed
    }

    init {
        this.key = key
        serverKey = key
    }
}
