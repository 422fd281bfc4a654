/*
 * Hands out the DRM checker. Each getChecker call builds a new DefaultLongVideoEngineDepend, so
 * DRM reports enabled by default, unless the static fixer returns a checker first.
 */
package com.alvabex.landscape.video.specific.longvideo;

import com.alvabex.feature.drm.api.DrmChecker;
import com.alvabex.feature.drm.api.DrmProvider;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class LongVideoEngineDependProvider implements DrmProvider {
   private static volatile IFixer __fixer_ly06__;

   @Override
   public DrmChecker getChecker() {
      IFixer fix = __fixer_ly06__;
      Object value;
      if (fix != null) {
         FixerResult result = fix.fix("getLongVideoEngineDepend", "()Lcom/alvabex/feature/longvideo/depend/ILvEngineDepend;", this, new Object[0]);
         if (result != null) {
            value = result.value;
            return (DrmChecker)value;
         }
      }

      // A fresh instance on every call; no checker is cached between calls.
      value = new DefaultLongVideoEngineDepend();
      return (DrmChecker)value;
   }
}
