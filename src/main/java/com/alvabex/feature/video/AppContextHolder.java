/*
 * A singleton whose getApplication returns the Context held by VideoConfig.instance. When
 * __fixer_ly06__ is set and its fix call supplies a non-null result, that result's value is
 * returned instead.
 */
package com.alvabex.feature.video;

import android.content.Context;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class AppContextHolder {
  private static volatile IFixer __fixer_ly06__;
  /**
   * Eagerly created behind a private constructor, so INSTANCE is the only object of this class.
   */
  public static final AppContextHolder INSTANCE = new AppContextHolder();

  private AppContextHolder() {
  }

  public final Context getApplication() {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null) {
      FixerResult r;
      r = fixer.fix("getApplication", "()Landroid/content/Context;", this, new Object[0]);
      if (r != null) {
        return (Context) r.value;
      }
    }
    return VideoConfig.instance.getApplication();
  }
}
