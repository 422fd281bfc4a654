/*
 * Declares a typed setting kept in a SharedPreferences file, with a key, server key, file name,
 * parent, sync mode and value-set callback, plus methods that load from preferences, save through
 * an editor and take updates from a JSONObject.
 */
package com.alvabex.storage.sp.item;

import android.content.SharedPreferences;

import com.alvabex.storage.sp.BaseSettings;

import org.json.JSONObject;

public interface IItem<T> {
    // Qualified so the initializer does not refer to this field by its simple name.
    public static final Companion Companion = IItem.Companion.INSTANCE;
    /**
     * Values for setValueSyncMode and getValueSyncMode.
     */
    public static final int VALUE_SYNC_MODE_APP_BACKGROUD = 2;
    public static final int VALUE_SYNC_MODE_COLD_LAUNCH = 1;
    public static final int VALUE_SYNC_MODE_IMMEDIATELY = 0;

    boolean containsKey(String key);

    T get();

    T get(boolean expose);

    String getFileName();

    String getKey();

    ItemParent getParent();

    String getServerKey();

    int getValueSyncMode();

    void load(SharedPreferences sharedPreferences);

    void save(SharedPreferences.Editor editor);

    boolean set(T value);

    void setCallback(BaseSettings.ValueSetCallback valueSetCallback);

    void setFileName(String fileName);

    void setParent(ItemParent itemParent);

    <ITEM extends IItem<?>> ITEM setValueSyncMode(int syncMode);

    boolean update(JSONObject json, SharedPreferences.Editor editor);

    /**
     * Has no members; its one instance backs the Companion field.
     */
    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }
}
