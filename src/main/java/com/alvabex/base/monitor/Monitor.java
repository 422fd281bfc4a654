/*
 * A debug-only performance overlay that samples main-thread looper activity and frame rate and
 * shows them in a LaunchStatusWindow. monitorLooper installs a Printer that flips the shared
 * sLooperRunning flag on each dispatch log line, and monitorFrame attaches the single shared
 * FpsListener to an activity's decor view. Both then start one SyncStatusThread, which re-polls
 * these values after 10 ms delays and updates the window only when they change. Everything is
 * gated by enable(), which caches its answer in sEnable; setEnable clears that cache and either
 * hooks the main looper or calls stop() to undo the Printer, listener and thread. Apart from the
 * constructors, each method consults its static IFixer first and skips its body when fix returns
 * non-null.
 */
package com.alvabex.base.monitor;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Printer;
import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.common.utility.Logger;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.framework.ui.IComponent;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.veldavia.builddependencies.log.StackTraces;

import java.lang.ref.WeakReference;

public final class Monitor {
   public static final String TAG = "Monitor";
   private static volatile IFixer __fixer_ly06__;
   /**
    * Shared by all monitored activities; written on attach and read, then reset to 0 fps, by the
    * sync thread.
    */
   static FpsListener sOnPreDrawListener;
   /**
    * Cached answer of enable() or enableForService(); null means not yet computed, and setEnable
    * resets it to null.
    */
   private static Boolean sEnable;
   private static boolean sUseSwitch;
   private static Monitor.SyncStatusThread sSyncStatusThread;
   /**
    * Flipped by the looper Printer; starts true below API 14 and false otherwise. The sync thread
    * compares it with its own copy to detect changes.
    */
   static volatile boolean sLooperRunning = Build.VERSION.SDK_INT < 14;

   public static boolean enable() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("enable", "()Z", (Object)null, new Object[0]);
         if (result != null) {
            return ((Boolean)result.value).booleanValue();
         }
      }

      // Computed once and reused until setEnable clears sEnable; monitoring needs the local_test
      // channel, debug logging and the switch all on.
      Boolean cached = sEnable;
      if (cached == null) {
         boolean enabled;
         if (isTestChannel() && Logger.debug() && sUseSwitch) {
            enabled = true;
         } else {
            enabled = false;
         }

         cached = enabled;
         sEnable = cached;
      }

      return cached;
   }

   /**
    * Like enable() but ignores sUseSwitch. Both methods share the sEnable cache, so whichever
    * fills it first after a reset decides what the other returns until setEnable clears it again.
    */
   public static boolean enableForService() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("enableForService", "()Z", (Object)null, new Object[0]);
         if (result != null) {
            return ((Boolean)result.value).booleanValue();
         }
      }

      if (sEnable == null) {
         boolean enabled;
         if (isTestChannel() && Logger.debug()) {
            enabled = true;
         } else {
            enabled = false;
         }

         sEnable = enabled;
      }

      return sEnable;
   }

   public static boolean isTestChannel() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("isTestChannel", "()Z", (Object)null, new Object[0]);
         if (result != null) {
            return ((Boolean)result.value).booleanValue();
         }
      }

      // Any exception while reading the channel is swallowed and treated as not a test channel.
      try {
         if ("local_test".equals(AbsApplication.getInst().getChannel())) {
            return true;
         }
      } catch (Exception e) {
      }

      return false;
   }

   public static void monitorFrame(Activity activity) {
      IFixer fixer = __fixer_ly06__;
      if (fixer == null || fixer.fix("monitorFrame", "(Landroid/app/Activity;)V", (Object)null, new Object[]{activity}) == null) {
         if (enable()) {
            if (activity != null) {
               // Activities that implement IComponent are skipped once their view is no longer
               // valid; other non-null activities pass this check.
               if (!(activity instanceof IComponent) || ((IComponent)activity).isViewValid()) {
                  // The listener is created once. Later calls re-attach it, which first detaches
                  // it from the previous decor view, so only the latest activity is measured.
                  if (sOnPreDrawListener == null) {
                     sOnPreDrawListener = new Monitor.FpsListener(activity.getWindow().getDecorView());
                  } else {
                     sOnPreDrawListener.attach(activity.getWindow().getDecorView());
                  }

                  startSyncStatusThread();
               }
            }
         }
      }
   }

   public static void monitorLooper(Looper looper) {
      IFixer fixer = __fixer_ly06__;
      if (fixer == null || fixer.fix("monitorLooper", "(Landroid/os/Looper;)V", (Object)null, new Object[]{looper}) == null) {
         if (enable()) {
            if (looper != null) {
               // Replaces any message-logging Printer already set on this looper.
               looper.setMessageLogging(new Printer() {
                  private static volatile IFixer __fixer_ly06__;

                  @Override
                  public void println(String message) {
                     IFixer printerFixer = __fixer_ly06__;
                     if (printerFixer == null || printerFixer.fix("println", "(Ljava/lang/String;)V", this, new Object[]{message}) == null) {
                        // The looper prints once before and once after each dispatched message
                        Monitor.sLooperRunning ^= true;
                        Logger.d("Monitor", message);
                     }
                  }
               });
               startSyncStatusThread();
            }
         }
      }
   }

   /**
    * Does nothing when the switch is unchanged. Turning it on hooks the main looper, which still
    * takes effect only if enable() passes its channel and debug checks; turning it off calls
    * stop().
    */
   public static void setEnable(boolean useSwitch) {
      IFixer fixer = __fixer_ly06__;
      if (fixer == null || fixer.fix("setEnable", "(Z)V", (Object)null, new Object[]{useSwitch}) == null) {
         if (sUseSwitch != useSwitch) {
            sUseSwitch = useSwitch;
            sEnable = null;
            if (sUseSwitch) {
               monitorLooper(Looper.getMainLooper());
            } else {
               stop();
            }

         }
      }
   }

   /**
    * Creates and starts a thread only when none is held, so repeated monitor calls share one
    * thread.
    */
   private static void startSyncStatusThread() {
      IFixer fixer = __fixer_ly06__;
      if (fixer == null || fixer.fix("startSyncStatusThread", "()V", (Object)null, new Object[0]) == null) {
         if (sSyncStatusThread == null) {
            stopSyncStatusThread();
            sSyncStatusThread = new Monitor.SyncStatusThread();
            sSyncStatusThread.start();
         }
      }
   }

   /**
    * Removes the main looper's Printer, detaches the frame listener while keeping it for reuse,
    * and quits the sync thread.
    */
   private static void stop() {
      IFixer fixer = __fixer_ly06__;
      if (fixer == null || fixer.fix("stop", "()V", (Object)null, new Object[0]) == null) {
         Looper.getMainLooper().setMessageLogging((Printer)null);
         if (sOnPreDrawListener != null) {
            sOnPreDrawListener.detach();
         }

         stopSyncStatusThread();
      }
   }

   /**
    * The field is nulled right after quit(), so a later start creates a new thread even while the
    * old one is still running its posted shutdown.
    */
   private static void stopSyncStatusThread() {
      IFixer fixer = __fixer_ly06__;
      if (fixer == null || fixer.fix("stopSyncStatusThread", "()V", (Object)null, new Object[0]) == null) {
         if (sSyncStatusThread != null) {
            sSyncStatusThread.quit();
            sSyncStatusThread = null;
         }
      }
   }

   private static class FpsListener implements ViewTreeObserver.OnPreDrawListener {
      private static volatile IFixer __fixer_ly06__;
      /**
       * Written on the UI thread in onPreDraw and reset to 0 by the sync thread after each read,
       * hence volatile.
       */
      volatile int fps;
      /**
       * 0 means no frame has been seen since the last attach or detach.
       */
      long lastFrameTime;
      /**
       * Held weakly so the listener does not keep a destroyed activity's view alive.
       */
      WeakReference<View> viewRef;

      public FpsListener(View view) {
         this.attach(view);
      }

      public void detach() {
         IFixer fixer = __fixer_ly06__;
         if (fixer == null || fixer.fix("detach", "()V", this, new Object[0]) == null) {
            if (this.viewRef != null) {
               View view = this.viewRef.get();
               if (view != null) {
                  view.getViewTreeObserver().removeOnPreDrawListener(this);
               }

               this.viewRef = null;
            }

            this.lastFrameTime = 0L;
            this.fps = 0;
         }
      }

      public void attach(View view) {
         IFixer fixer = __fixer_ly06__;
         if (fixer == null || fixer.fix("attach", "(Landroid/view/View;)V", this, new Object[]{view}) == null) {
            // Detaching first keeps the listener on at most one view and resets timing, so the
            // first frame on the new view only records its time.
            this.detach();
            if (view != null) {
               // Removing before adding keeps the listener from being registered twice on the same
               // observer.
               view.getViewTreeObserver().removeOnPreDrawListener(this);
               view.getViewTreeObserver().addOnPreDrawListener(this);
               this.viewRef = new WeakReference<>(view);
            }

         }
      }

      @Override
      public boolean onPreDraw() {
         IFixer fixer = __fixer_ly06__;
         if (fixer != null) {
            FixerResult result = fixer.fix("onPreDraw", "()Z", this, new Object[0]);
            if (result != null) {
               return ((Boolean)result.value).booleanValue();
            }
         }

         // fps is 1000 divided by the gap since the previous frame, in whole milliseconds. Frames
         // 16 ms apart give 62, and a gap over 1000 ms gives 0. A zero or negative gap leaves fps
         // unchanged.
         long now = SystemClock.uptimeMillis();
         long last = this.lastFrameTime;
         if (last != 0L && now > last) {
            this.fps = 1000 / (int)(now - last);
         }

         this.lastFrameTime = now;
         // Returning true lets the draw proceed.
         return true;
      }
   }

   /**
    * Background thread that owns the status window and polls the shared monitor state on its own
    * looper.
    */
   private static class SyncStatusThread extends HandlerThread {
      private static volatile IFixer __fixer_ly06__;
      Handler handler;
      private LaunchStatusWindow dialog;
      /**
       * Starts false, so a true sLooperRunning at startup is shown on the first poll, while a
       * false one is shown only after it changes.
       */
      private boolean looperRunning;
      private int lastFps;
      /**
       * Set from the caller's thread in quit() and read by update() on this thread.
       */
      private volatile boolean quitRequested;
      private Runnable updateTask = new Runnable() {
         private static volatile IFixer __fixer_ly06__;

         @Override
         public void run() {
            IFixer fixer = __fixer_ly06__;
            if (fixer == null || fixer.fix("run", "()V", this, new Object[0]) == null) {
               Monitor.SyncStatusThread.this.update();
            }
         }
      };

      public SyncStatusThread() {
         super("Monitor-SyncStatusThread");
      }

      /**
       * Creates and shows the window on first use only, so it is created on this thread.
       */
      private void ensureMonitorDialog() {
         IFixer fixer = __fixer_ly06__;
         if (fixer == null || fixer.fix("ensureMonitorDialog", "()V", this, new Object[0]) == null) {
            if (this.dialog == null) {
               this.dialog = new LaunchStatusWindow();
               this.dialog.showWindow();
            }

         }
      }

      void dismissMonitorDialog() {
         IFixer fixer = __fixer_ly06__;
         if (fixer == null || fixer.fix("dismissMonitorDialog", "()V", this, new Object[0]) == null) {
            if (this.dialog != null) {
               this.dialog.dismiss();
               this.dialog = null;
            }

         }
      }

      /**
       * Runs on this thread's looper, first from onLooperPrepared and then every 10 ms through
       * updateTask. The chain ends when a quit has been requested or enable() returns false, and
       * nothing here posts it again after that.
       */
      void update() {
         IFixer fixer = __fixer_ly06__;
         if (fixer == null || fixer.fix("update", "()V", this, new Object[0]) == null) {
            if (!this.quitRequested) {
               if (Monitor.enable()) {
                  if (this.looperRunning != Monitor.sLooperRunning) {
                     this.looperRunning = Monitor.sLooperRunning;

                     try {
                        this.ensureMonitorDialog();
                        StringBuilder builder = new StringBuilder();
                        builder.append("Looper: ");
                        builder.append(this.looperRunning ? "running" : "idle");
                        this.dialog.setLooperStatusText(builder.toString());
                     } catch (Throwable e) {
                        Logger.d("Monitor", StackTraces.getStackTrace(e));
                     }
                  }

                  // Zeroing the listener's fps after each read makes a drawing pause visible.
                  // After "FPS: 58", if no frame arrives before the next poll, the value read is
                  // 0, which differs and is shown as "FPS: 0". An unchanged nonzero value is
                  // neither shown again nor reset.
                  if (Monitor.sOnPreDrawListener != null && this.lastFps != Monitor.sOnPreDrawListener.fps) {
                     this.lastFps = Monitor.sOnPreDrawListener.fps;
                     Monitor.sOnPreDrawListener.fps = 0;

                     try {
                        this.ensureMonitorDialog();
                        String text = "FPS: " + this.lastFps;
                        this.dialog.setFrameStatusText(text);
                        Logger.d("Monitor", text);
                     } catch (Throwable e) {
                        Logger.d("Monitor", StackTraces.getStackTrace(e));
                     }
                  }

                  this.handler.postDelayed(this.updateTask, 10L);
               }
            }
         }
      }

      @Override
      protected void onLooperPrepared() {
         IFixer fixer = __fixer_ly06__;
         if (fixer == null || fixer.fix("onLooperPrepared", "()V", this, new Object[0]) == null) {
            super.onLooperPrepared();
            // The handler exists only once the looper is prepared, so a quit() before this point
            // finds no handler and quits directly.
            this.handler = new Handler(this.getLooper());
            this.update();
         }
      }

      @Override
      public boolean quit() {
         IFixer fixer = __fixer_ly06__;
         if (fixer != null) {
            FixerResult result = fixer.fix("quit", "()Z", this, new Object[0]);
            if (result != null) {
               return ((Boolean)result.value).booleanValue();
            }
         }

         // Returns true at once when a quit is already pending. Otherwise it quits directly when
         // there is no handler yet, or posts a shutdown task that also removes pending updateTask
         // posts before the looper stops.
         boolean quitting;
         if (this.quitRequested) {
            quitting = this.quitRequested;
         } else if (this.handler == null) {
            quitting = super.quit();
         } else {
            // Dismiss the dialog on this thread before its looper stops
            this.handler.post(new Runnable() {
               private static volatile IFixer __fixer_ly06__;

               @Override
               public void run() {
                  IFixer runFixer = __fixer_ly06__;
                  if (runFixer == null || runFixer.fix("run", "()V", this, new Object[0]) == null) {
                     Monitor.SyncStatusThread.this.dismissMonitorDialog();
                     Monitor.SyncStatusThread.this.handler.removeCallbacksAndMessages((Object)null);
                     SyncStatusThread.super.quit();
                  }
               }
            });
            // Set after posting, so any update() that runs before the shutdown task stops
            // rescheduling itself.
            this.quitRequested = true;
            quitting = this.quitRequested;
         }

         return quitting;
      }
   }
}
