/*
 * Holds the video progress switches and continue-play timings as static fields with built-in
 * defaults. They are loaded from AppSettings on first use. managerEnable triggers that load
 * through the synchronized ensureInit, which reads the settings at most once unless the static
 * fixer takes over the call.
 */
package com.alvabex.landscape.video.specific.progress;

import com.alvabex.base.appsetting.AppSettings;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class VideoProgressConfig {
   private static volatile IFixer __fixer_ly06__;
   public static final VideoProgressConfig instance = new VideoProgressConfig();
   /**
    * Defaults: both switches true and both times 5000. They stay in place until ensureInit has
    * loaded the settings.
    */
   private static boolean managerEnable = true;
   private static boolean continuePlayEnable = true;
   private static int continuePlayFrontTime = 5000;
   private static int continuePlayEndTime = 5000;
   private static boolean initialized;

   private VideoProgressConfig() {
   }

   // Reads the progress settings once
   private final synchronized void ensureInit() {
      IFixer fix = __fixer_ly06__;
      // A non-null fixer result means the fixer handled initialization, so the settings are not
      // read on that call.
      if (fix == null || fix.fix("ensureInit", "()V", this, new Object[0]) == null) {
         if (!initialized) {
            // The flag is set before the reads, and synchronized stops concurrent first callers
            // from loading twice.
            initialized = true;
            managerEnable = AppSettings.inst().mVideoProgressManagerEnable.enable();
            continuePlayEnable = AppSettings.inst().mVideoProgressContinuePlayEnable.enable();
            continuePlayFrontTime = ((Number)AppSettings.inst().mVideoProgressContinuePlayFrontTime.get()).intValue();
            continuePlayEndTime = ((Number)AppSettings.inst().mVideoProgressContinuePlayEndTime.get()).intValue();
         }
      }
   }

   public final boolean managerEnable() {
      IFixer fix = __fixer_ly06__;
      if (fix != null) {
         FixerResult result = fix.fix("managerEnable", "()Z", this, new Object[0]);
         if (result != null) {
            return (Boolean)result.value;
         }
      }

      this.ensureInit();
      return managerEnable;
   }
}
