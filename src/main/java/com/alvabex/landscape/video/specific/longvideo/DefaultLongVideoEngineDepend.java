/*
 * Supplies a DRM checker whose isEnabled answer is true, unless the static fixer returns a result
 * first.
 */
package com.alvabex.landscape.video.specific.longvideo;

import com.alvabex.feature.drm.api.DrmChecker;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class DefaultLongVideoEngineDepend implements DrmChecker {
   private static volatile IFixer __fixer_ly06__;

   @Override
   public boolean isEnabled() {
      IFixer fix = __fixer_ly06__;
      if (fix != null) {
         FixerResult result = fix.fix("isDrmEnable", "()Z", this, new Object[0]);
         if (result != null) {
            return (Boolean)result.value;
         }
      }

      // Reached when the fixer is unset or returns null.
      return true;
   }
}
