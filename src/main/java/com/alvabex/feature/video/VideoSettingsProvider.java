/*
 * A static accessor that returns the settings dependency held by VideoConfig.instance. When
 * __fixer_ly06__ yields a non-null result, that value is cast and returned instead; the fix call
 * passes null as the receiver and uses the name getVideoSettingsDepend.
 */
package com.alvabex.feature.video;

import com.alvabex.feature.video.setting.IVideoSettingsDepend;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class VideoSettingsProvider {
  private static volatile IFixer __fixer_ly06__;

  public static final IVideoSettingsDepend getSettingsDepend() {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult r;
      r = fixer.fix("getVideoSettingsDepend", "()Lcom/alvabex/feature/video/setting/IVideoSettingsDepend;", null, new Object[0]);
      if (r != null) {
        return (IVideoSettingsDepend) r.value;
      }
    }
    return VideoConfig.instance.getSettingDepend();
  }
}
