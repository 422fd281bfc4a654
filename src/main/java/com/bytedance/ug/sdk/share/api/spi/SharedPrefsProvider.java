/*
 * Declares a lookup that returns Android SharedPreferences for a given name.
 */
package com.bytedance.ug.sdk.share.api.spi;

import android.content.SharedPreferences;

public interface SharedPrefsProvider {
    SharedPreferences getSharedPreferences(String name);
}
