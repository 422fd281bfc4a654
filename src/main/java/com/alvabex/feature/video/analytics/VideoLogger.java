/*
 * Forwards a v3 analytics event to AppLogNewUtils.onEventV3. When debug logging is on, it first
 * writes the event under the tag AppLog.v3 as the bracketed event name followed by the params
 * JSON.
 */
package com.alvabex.feature.video.analytics;

import com.bytedance.common.utility.Logger;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONObject;

public class VideoLogger {
  private static volatile IFixer __fixer_ly06__;

  public static void logEventV3(String event, JSONObject params) {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null && fixer.fix("onEventV3", "(Ljava/lang/String;Lorg/json/JSONObject;)V", null, new Object[]{event, params}) != null) {
      return;
    }
    if (Logger.debug()) {
      // A null params object logs as an empty suffix, for example "[play]" alone, and the null is
      // still passed on to AppLogNewUtils.
      Logger.d("AppLog.v3", "[" + event + "]" + (params == null ? "" : params.toString()));
    }
    AppLogNewUtils.onEventV3(event, params);
  }

}
