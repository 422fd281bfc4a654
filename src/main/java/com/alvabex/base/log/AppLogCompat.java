/*
 * Funnels analytics events into AppLogNewUtils.onEventV3, which every overload reaches with an
 * event name and a JSONObject body. Overloads that take String varargs first turn them into a
 * JSONObject through a JsonUtil helper. One of them also attaches a caller-supplied object under
 * "log_pb". The background variants hand the send to BackgroundHandler's thread instead. Each
 * method, and each posted Runnable, first asks its static IFixer, and when that field is set and
 * fix returns non-null it returns at once and skips the normal path. The synchronous overloads
 * also print the event to the debug log when Logger.debug() is on.
 */
package com.alvabex.base.log;

import com.bytedance.common.utility.Logger;
import com.alvabex.utility.BackgroundHandler;
import com.alvabex.utility.JsonUtil;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.common.lib.AppLogNewUtils;

import java.util.Arrays;

import org.json.JSONObject;

public class AppLogCompat {
   private static volatile IFixer __fixer_ly06__;
   public static final int PUSH_CACHE = 102;

   public static void onEventV3(String eventName) {
      IFixer iFixer = __fixer_ly06__;
      if (iFixer != null && iFixer.fix("onEventV3", "(Ljava/lang/String;)V", (Object)null, new Object[]{eventName}) != null) {
         return;
      }

      // Delegates with a null body, so the debug line shows just "[name]" and AppLogNewUtils
      // receives null params.
      onEventV3(eventName, (JSONObject)null);
   }

   public static void onEventV3(String eventName, JSONObject params) {
      IFixer iFixer = __fixer_ly06__;
      if (iFixer != null && iFixer.fix("onEventV3", "(Ljava/lang/String;Lorg/json/JSONObject;)V", (Object)null, new Object[]{eventName, params}) != null) {
         return;
      }

      // The log string is built only when debug logging is on, and a null params adds nothing
      // after the bracketed name.
      if (Logger.debug()) {
         Logger.d("AppLog.v3", "[" + eventName + "]" + (params == null ? "" : params.toString()));
      }

      AppLogNewUtils.onEventV3(eventName, params);
   }

   /**
    * The debug line below prints only the varargs, not pbJSONObject.
    */
   public static void onEventV3(String eventName, JSONObject pbJSONObject, String... params) {
      IFixer iFixer = __fixer_ly06__;
      if (iFixer != null && iFixer.fix("onEventV3", "(Ljava/lang/String;Lorg/json/JSONObject;[Ljava/lang/String;)V", (Object)null, new Object[]{eventName, pbJSONObject, params}) != null) {
         return;
      }

      if (Logger.debug()) {
         Logger.d("AppLog.v3", "[" + eventName + "]" + Arrays.toString(params));
      }

      JSONObject jsonObject = JsonUtil.buildJsonObject(params);
      // Adds pbJSONObject to the body built from params under the "log_pb" key before sending.
      JsonUtil.appendJsonObject(jsonObject, "log_pb", pbJSONObject);
      AppLogNewUtils.onEventV3(eventName, jsonObject);
   }

   public static void onEventV3(String eventName, String... params) {
      IFixer iFixer = __fixer_ly06__;
      if (iFixer != null && iFixer.fix("onEventV3", "(Ljava/lang/String;[Ljava/lang/String;)V", (Object)null, new Object[]{eventName, params}) != null) {
         return;
      }

      if (Logger.debug()) {
         Logger.d("AppLog.v3", "[" + eventName + "]" + Arrays.toString(params));
      }

      // This overload builds its body with com.alvabex.framework.entity.util.JsonUtil, not the
      // imported com.alvabex.utility.JsonUtil used above.
      AppLogNewUtils.onEventV3(eventName, com.alvabex.framework.entity.util.JsonUtil.buildJsonObject(params));
   }

   public static void onEventV3BackgroundThread(final String eventName, final JSONObject params) {
      IFixer iFixer = __fixer_ly06__;
      if (iFixer != null && iFixer.fix("onEventV3BackgroundThread", "(Ljava/lang/String;Lorg/json/JSONObject;)V", (Object)null, new Object[]{eventName, params}) != null) {
         return;
      }

      // The Runnable captures the same params reference, so changes made to that JSONObject after
      // this call returns but before the background run are sent too. No debug line is logged on
      // this path.
      BackgroundHandler.postRunnableBackgroundThread(new Runnable() {
         private static volatile IFixer __fixer_ly06__;

         @Override
         public void run() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null && iFixer.fix("run", "()V", this, new Object[0]) != null) {
               return;
            }

            AppLogNewUtils.onEventV3(eventName, params);
         }
      });
   }

   public static void onEventV3BackgroundThread(final String eventName, final String... params) {
      IFixer iFixer = __fixer_ly06__;
      if (iFixer != null && iFixer.fix("onEventV3BackgroundThread", "(Ljava/lang/String;[Ljava/lang/String;)V", (Object)null, new Object[]{eventName, params}) != null) {
         return;
      }

      BackgroundHandler.postRunnableBackgroundThread(new Runnable() {
         private static volatile IFixer __fixer_ly06__;

         @Override
         public void run() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null && iFixer.fix("run", "()V", this, new Object[0]) != null) {
               return;
            }

            // The JSON body is built inside run, on the background thread, from the captured
            // varargs array.
            AppLogNewUtils.onEventV3(eventName, com.alvabex.framework.entity.util.JsonUtil.buildJsonObject(params));
         }
      });
   }
}
