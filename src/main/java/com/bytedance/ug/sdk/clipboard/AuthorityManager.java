/*
 * Decides whether a clipboard feature key is allowed, using a per-key JSON config read from
 * ClipboardManager2. checkAuthority evaluates the "masterSwitch" key once and caches it, denies
 * every key while that switch is off, and otherwise evaluates the requested key. Each evaluation
 * gets the key's config through getConfigByKey, which falls back to an enabled config with an
 * empty black list, then matches the device's API level and ROM version against the black list
 * entries. checkAuthority, getMasterSwitch and both private helpers first hand the call to the
 * static fixer and return its value when it gives a non-null result.
 */
package com.bytedance.ug.sdk.clipboard;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.ug.sdk.clipboard2.LogUtil;
import com.bytedance.ug.sdk.clipboard2.RomInfo;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthorityManager {
   /**
    * When non-null, each method passes its name, JVM signature, receiver and arguments to fix(); a
    * non-null FixerResult's value is returned in place of the method's own work.
    */
   private static volatile IFixer __fixer_ly06__;
   /**
    * Starts true, so getMasterSwitch reports enabled until checkAuthority has evaluated the
    * switch; volatile so a write on one thread is seen by readers on others.
    */
   private volatile boolean masterSwitch = true;
   /**
    * Once true, the switch is never evaluated again, so later changes to the "masterSwitch" config
    * do not take effect.
    */
   private volatile boolean masterSwitchChecked;

   private AuthorityManager() {
   }

   public static AuthorityManager getInstance() {
      return AuthorityManager.SingletonHolder.INSTANCE;
   }

   private boolean checkInnerAuthority(String key) {
      IFixer fixer = __fixer_ly06__;
      FixerResult fixerResult;
      if (fixer != null && (fixerResult = fixer.fix("innerAuthority", "(Ljava/lang/String;)Z", this, new Object[]{key})) != null) {
         return (Boolean)fixerResult.value;
      } else {
         boolean result;
         try {
            JSONObject config = this.getConfigByKey(key);
            StringBuilder message = new StringBuilder();
            message.append("key= ");
            message.append(key);
            message.append(", 配置= ");
            message.append(config);
            LogUtil.d("AuthorityManager", message.toString());
            // A missing "enable" counts as enabled, while an explicit false skips the black list
            // and falls through to result = false.
            if (config.optBoolean("enable", true)) {
               JSONArray blackList = config.optJSONArray("black_list");
               // A missing or empty black list allows the key.
               if (blackList != null && blackList.length() >= 1) {
                  String rom;
                  // An unknown ROM version becomes "", which only startsWith an entry whose rom is
                  // empty or missing; for example {"os_api": 29} denies every API 29 device.
                  if (!TextUtils.isEmpty(RomInfo.getRomVersion())) {
                     rom = RomInfo.getRomVersion();
                  } else {
                     rom = "";
                  }

                  // Denied when both the OS API level and the ROM prefix match a black list entry
                  for(int i = 0; i < blackList.length(); ++i) {
                     // getJSONObject throws JSONException for an item that is not an object, which
                     // is caught below and allows the key.
                     JSONObject item = blackList.getJSONObject(i);
                     if (item != null) {
                        // An entry without os_api gets 0, which SDK_INT never equals, so that
                        // entry never matches.
                        int osApi = item.optInt("os_api", 0);
                        String romPrefix = item.optString("rom");
                        if (Build.VERSION.SDK_INT == osApi && rom.startsWith(romPrefix)) {
                           return false;
                        }
                     }
                  }
               }

               return true;
            }

            result = false;
         } catch (JSONException e) {
            LogUtil.w("AuthorityManager", e.getMessage(), e);
            result = true;
         }

         return result;
      }
   }

   /**
    * Returns the key's object from the shared authority config, or a default {enable: true,
    * black_list: []} when the key is empty, no config is provided, or the key has no object entry.
    */
   private JSONObject getConfigByKey(String key) throws JSONException {
      IFixer fixer = __fixer_ly06__;
      FixerResult fixerResult;
      if (fixer != null && (fixerResult = fixer.fix("getConfigByKey", "(Ljava/lang/String;)Lorg/json/JSONObject;", this, new Object[]{key})) != null) {
         return (JSONObject)fixerResult.value;
      } else {
         JSONObject allConfig = ClipboardManager2.getInstance().getAuthorityConfig();
         if (!TextUtils.isEmpty(key) && allConfig != null) {
            JSONObject keyConfig = allConfig.optJSONObject(key);
            JSONObject config = keyConfig;
            if (keyConfig == null) {
               config = new JSONObject("{\n        \"enable\": true,\n        \"black_list\": []\n    }");
            }

            return config;
         } else {
            return new JSONObject("{\n        \"enable\": true,\n        \"black_list\": []\n    }");
         }
      }
   }

   public boolean checkAuthority(String key) {
      IFixer fixer = __fixer_ly06__;
      FixerResult fixerResult;
      if (fixer != null && (fixerResult = fixer.fix("authority", "(Ljava/lang/String;)Z", this, new Object[]{key})) != null) {
         return (Boolean)fixerResult.value;
      } else if (TextUtils.isEmpty(key)) {
         return false;
      } else {
         if (!this.masterSwitchChecked) {
            // The switch is looked up through the same config path as any other key, under the
            // name "masterSwitch".
            this.masterSwitch = this.checkInnerAuthority("masterSwitch");
            this.masterSwitchChecked = true;
         }

         if (!this.masterSwitch) {
            LogUtil.i("AuthorityManager", "总开关关闭");
            return false;
         } else {
            return this.checkInnerAuthority(key);
         }
      }
   }

   public boolean getMasterSwitch() {
      IFixer fixer = __fixer_ly06__;
      FixerResult fixerResult;
      // Gives the cached value, which stays at its initial true until checkAuthority runs once
      // with a non-empty key.
      return fixer != null && (fixerResult = fixer.fix("masterSwitch", "()Z", this, new Object[0])) != null ? (Boolean)fixerResult.value : this.masterSwitch;
   }

   /**
    * The holder class creates the single instance on the first getInstance call, and JVM class
    * initialization makes that creation happen once.
    */
   private static class SingletonHolder {
      static final AuthorityManager INSTANCE = new AuthorityManager();
   }
}
