package com.bytedance.common.json;

import com.bytedance.common.utility.concurrent.TTExecutors;
import com.veldavia.builddependencies.fixer.IFixer;

public class IoTaskRunner {
  // Hot-fix hook: when a patch is installed it may take over the method.
  private static volatile IFixer __fixer_ly06__;

  public static void submitRunnable(Runnable runnable) {
    IFixer fixer = __fixer_ly06__;
    // This is a static method, so the fixer gets null as its receiver.
    if (fixer != null
        && fixer.fix("submitRunnable", "(Ljava/lang/Runnable;)V", null, new Object[]{runnable}) != null) {
      return;
    }
    // Does not wait; the runnable runs later on the IO pool.
    TTExecutors.getIOThreadPool().submit(runnable);
  }
}
