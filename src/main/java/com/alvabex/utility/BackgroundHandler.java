/*
 * Lazily starts one shared background looper thread and posts runnables to it, either at once or
 * after a delay. Both post methods call ensureHandlerThread first. That method uses double-checked
 * locking on the class, so concurrent first calls create only one thread and one handler.
 */
package com.alvabex.utility;

import android.os.Handler;
import android.os.HandlerThread;

import com.veldavia.builddependencies.fixer.IFixer;

public class BackgroundHandler {
   /**
    * Each method checks this hook first: when it is set and its fix call returns non-null, the
    * method returns without running its own body.
    */
   private static volatile IFixer __fixer_ly06__;
   private static volatile HandlerThread handlerThread = null;
   private static volatile Handler handler = null;

   private static void ensureHandlerThread() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null && fixer.fix("ensureHandlerThread", "()V", (Object)null, new Object[0]) != null) {
         return;
      }
      // The outer check skips the lock once the thread exists, and the inner check stops a caller
      // that waited on the lock from starting a second thread.
      if (handlerThread == null) {
         synchronized(BackgroundHandler.class) {
            if (handlerThread == null) {
               // Priority 10 is the value android.os.Process defines as the background thread
               // priority.
               HandlerThread thread = new HandlerThread("XGHandlerThread", 10);
               thread.start();
               // handler is set before handlerThread, so another thread that sees handlerThread set
               // also sees handler. The post methods still check handler.
               handler = new Handler(thread.getLooper());
               handlerThread = thread;
            }
         }
      }
   }

   public static void postRunnableBackgroundThread(Runnable runnable) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null
            && fixer.fix("postRunnableBackgroundThread", "(Ljava/lang/Runnable;)V", (Object)null, new Object[]{runnable}) != null) {
         return;
      }
      ensureHandlerThread();
      if (handler != null) {
         handler.post(runnable);
      }
   }

   public static void postRunnableBackgroundThread(Runnable runnable, long delay) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null
            && fixer.fix("postRunnableBackgroundThread", "(Ljava/lang/Runnable;J)V", (Object)null, new Object[]{runnable, delay}) != null) {
         return;
      }
      ensureHandlerThread();
      if (handler != null) {
         // The delay is in milliseconds on the uptime clock, counted from this call.
         handler.postDelayed(runnable, delay);
      }
   }
}
