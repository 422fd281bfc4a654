/*
 * Follows activity lifecycle events to know whether the app is in the foreground and which
 * activity is on top. lifecycleCallbacks keeps createdActivities and startedActivities in event
 * order and, on start and stop, moves a counter through checkEnterForeground and
 * checkEnterBackground. A start from a zero count triggers foreground handling, deferred on API 29
 * and above, and the stop that returns the count to zero queues
 * StrategyManager.handleAppBackground on a single-thread executor. getCurrentVisibleActivity reads
 * the last started activity.
 */
package com.bytedance.ug.sdk.clipboard;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;

import com.bytedance.ug.sdk.clipboard.strategy.StrategyManager;
import com.bytedance.ug.sdk.clipboard2.LogUtil;
import com.alvabex.jupiter.thread.XGThreadPoolManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;

public class LifeCycleManager {
   private static volatile IFixer __fixer_ly06__;
   /**
    * Started minus stopped activities, reset to 0 whenever it would drop to or below zero.
    */
   private int startedCount = 0;
   /**
    * True between a foreground transition and the next background transition, so neither handler
    * runs twice in a row.
    */
   private boolean foreground = false;
   private volatile boolean initialized = false;
   /**
    * A single thread, so background tasks run one at a time in submission order.
    */
   private ExecutorService executor = XGThreadPoolManager.newFixedThreadPool(1);
   /**
    * Plain LinkedLists without locks; Android delivers activity lifecycle callbacks on the main
    * thread.
    */
   final LinkedList<Activity> createdActivities = new LinkedList<>();
   final LinkedList<Activity> startedActivities = new LinkedList<>();
   private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
      private static volatile IFixer __fixer_ly06__;

      public void onActivityCreated(Activity activity, Bundle bundle) {
         IFixer fixer = __fixer_ly06__;
         if (fixer == null || fixer.fix("onActivityCreated", "(Landroid/app/Activity;Landroid/os/Bundle;)V", this, new Object[]{activity, bundle}) == null) {
            if (activity != null) {
               // Removing before adding moves a re-created activity to the end, so each activity
               // appears once and the last element is the newest.
               LifeCycleManager.this.createdActivities.remove(activity);
               LifeCycleManager.this.createdActivities.add(activity);
            }

         }
      }

      public void onActivityDestroyed(Activity activity) {
         IFixer fixer = __fixer_ly06__;
         if (fixer == null || fixer.fix("onActivityDestroyed", "(Landroid/app/Activity;)V", this, new Object[]{activity}) == null) {
            if (activity != null) {
               LifeCycleManager.this.createdActivities.remove(activity);
            }

         }
      }

      public void onActivityPaused(Activity activity) {
      }

      public void onActivityResumed(Activity activity) {
      }

      public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
      }

      public void onActivityStarted(Activity activity) {
         IFixer fixer = __fixer_ly06__;
         if (fixer == null || fixer.fix("onActivityStarted", "(Landroid/app/Activity;)V", this, new Object[]{activity}) == null) {
            if (activity != null) {
               LifeCycleManager.this.startedActivities.remove(activity);
               LifeCycleManager.this.startedActivities.add(activity);
            }

            // Runs even for a null activity, so the counter still goes up.
            LifeCycleManager.this.checkEnterForeground(activity);
         }
      }

      public void onActivityStopped(Activity activity) {
         IFixer fixer = __fixer_ly06__;
         if (fixer == null || fixer.fix("onActivityStopped", "(Landroid/app/Activity;)V", this, new Object[]{activity}) == null) {
            if (activity != null) {
               LifeCycleManager.this.startedActivities.remove(activity);
            }

            // Runs even for a null activity, so every stop lowers the count.
            LifeCycleManager.this.checkEnterBackground();
         }
      }
   };

   private LifeCycleManager() {
   }

   public static LifeCycleManager getInstance() {
      return LifeCycleManager.SingletonHolder.INSTANCE;
   }

   private void handleAppForeground(final Activity activity) {
      IFixer fixer = __fixer_ly06__;
      if (fixer == null || fixer.fix("handleAppForeground", "(Landroid/app/Activity;)V", this, new Object[]{activity}) == null) {
         // From API 29 on, defer until the window is shown or the main thread is idle
         if (Build.VERSION.SDK_INT >= 29) {
            try {
               // Posting to the decor view runs onAppForeground on the main thread through the
               // view's queue; without a window it waits for an idle main looper instead.
               if (activity != null && activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
                  activity.getWindow().getDecorView().post(new Runnable() {
                     private static volatile IFixer __fixer_ly06__;

                     public void run() {
                        IFixer runFixer = __fixer_ly06__;
                        if (runFixer == null || runFixer.fix("run", "()V", this, new Object[0]) == null) {
                           LifeCycleManager.this.onAppForeground();
                        }

                     }
                  });
               } else {
                  Looper.getMainLooper().getQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                     private static volatile IFixer __fixer_ly06__;

                     public boolean queueIdle() {
                        IFixer idleFixer = __fixer_ly06__;
                        FixerResult result;
                        if (idleFixer != null && (result = idleFixer.fix("queueIdle", "()Z", this, new Object[0])) != null) {
                           return (Boolean)result.value;
                        } else {
                           LifeCycleManager.this.onAppForeground();
                           // Returning false removes the idle handler after it runs, so it fires
                           // once.
                           return false;
                        }
                     }
                  });
               }
            } catch (Throwable e) {
               LogUtil.e("LifeCycleManager", e.toString());
            }
         } else {
            // Below API 29 it runs at once on the calling thread.
            this.onAppForeground();
         }

      }
   }

   private void handleAppBackground() {
      IFixer fixer = __fixer_ly06__;
      if (fixer == null || fixer.fix("handleAppBackground", "()V", this, new Object[0]) == null) {
         this.executor.submit(new Runnable() {
            private static volatile IFixer __fixer_ly06__;

            public void run() {
               IFixer runFixer = __fixer_ly06__;
               if (runFixer == null || runFixer.fix("run", "()V", this, new Object[0]) == null) {
                  StrategyManager.getInstance().handleAppBackground();
               }

            }
         });
      }
   }

   /**
    * Example: with count 0 and foreground false, the first start runs handleAppForeground, sets
    * foreground and makes the count 1; a second start only raises it to 2.
    */
   void checkEnterForeground(Activity activity) {
      IFixer fixer = __fixer_ly06__;
      if (fixer == null || fixer.fix("checkEnterForeground", "(Landroid/app/Activity;)V", this, new Object[]{activity}) == null) {
         // A count at or below zero is reset to 0 first, so missed start events cannot leave it
         // negative.
         if (this.startedCount <= 0) {
            this.startedCount = 0;
            if (!this.foreground) {
               this.handleAppForeground(activity);
               this.foreground = true;
            }
         }

         ++this.startedCount;
      }
   }

   /**
    * Example: from 2, one stop gives 1 and nothing happens; another gives 0, and since foreground
    * is true, background work is queued and foreground cleared. A stop at 0 gives -1, is reset to
    * 0 and does nothing while already in background.
    */
   void checkEnterBackground() {
      IFixer fixer = __fixer_ly06__;
      if (fixer == null || fixer.fix("checkEnterBackground", "()V", this, new Object[0]) == null) {
         --this.startedCount;
         if (this.startedCount <= 0) {
            this.startedCount = 0;
            if (this.foreground) {
               this.handleAppBackground();
               this.foreground = false;
            }
         }

      }
   }

   public void onAppForeground() {
   }

   public boolean isForeground() {
      IFixer fixer = __fixer_ly06__;
      FixerResult result;
      return fixer != null && (result = fixer.fix("isForeground", "()Z", this, new Object[0])) != null ? (Boolean)result.value : this.foreground;
   }

   public Activity getCurrentVisibleActivity() {
      IFixer fixer = __fixer_ly06__;
      FixerResult result;
      if (fixer != null && (result = fixer.fix("getCurrentVisibleActivity", "()Landroid/app/Activity;", this, new Object[0])) != null) {
         return (Activity)result.value;
      } else {
         Activity activity = null;

         try {
            if (!this.startedActivities.isEmpty()) {
               // The last activity started and not yet stopped, or null when there is none.
               activity = this.startedActivities.getLast();
            }

            return activity;
         } catch (Exception e) {
            // Any exception while reading the list also yields null.
            return null;
         }
      }
   }

   /**
    * Creates the single instance on first getInstance call through JVM class initialization.
    */
   private static class SingletonHolder {
      static final LifeCycleManager INSTANCE = new LifeCycleManager();
   }
}
