/*
 * Callback contract covering init, clear and save, JSON handling, SharedPreferences loading and
 * editing, and an enabled switch.
 */
package com.alvabex.base.appdata;

import android.content.SharedPreferences;

import org.json.JSONObject;

public interface AppDataListener {
    void clear();

    void init();

    boolean handleJson(JSONObject json);

    void onEditorReady(SharedPreferences.Editor editor);

    void onPreferencesLoaded(SharedPreferences sharedPreferences);

    void save();

    void setEnabled(boolean enabled);

}
