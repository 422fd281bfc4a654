/*
 * Reacts to activity lifecycle events: forwards create, destroy and resume to ICommonService, and
 * on each pause schedules two delayed main-thread jobs, a push configuration after 10 seconds and
 * an AotOptimizeHelper run after 60 seconds. A resume cancels a pending push job through the
 * configPushScheduled flag, so push is configured only if no resume arrives within ten seconds;
 * the 60-second job is not cancelled. Every handler first offers its work to the static fixer and
 * skips its body when that returns a result.
 */
package com.alvabex.lifecycle;

import android.app.Activity;

import com.alvabex.articlebase.protocol.ICommonService;
import com.alvabex.base.extension.OnceRunner;
import com.alvabex.base.profile.AotOptimizeHelper;
import com.alvabex.framework.ui.ActivityStack;
import com.alvabex.jupiter.ClassLoaderHelper;
import com.alvabex.push.protocol.INotificationService;
import com.alvabex.utility.GlobalContext;
import com.alvabex.utility.GlobalHandler;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.agilelogger.ALog;

import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AppLifecycleListener extends ActivityStack.BaseActivityCallbacks {
   private static volatile IFixer __fixer_ly06__;
   /**
    * Fetches the notification service at run time and calls configPush; posted by afterPaused and
    * removed by afterResumed.
    */
   private final Runnable pushConfigTask = new Runnable() {
      private static volatile IFixer __fixer_ly06__;

      @Override
      public void run() {
         IFixer fixer = __fixer_ly06__;
         if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
            ;
         } else {
            ServiceManager.getService(INotificationService.class).configPush();
         }
      }
   };
   private final Runnable dex2OatTask = new Runnable() {
      private static volatile IFixer __fixer_ly06__;

      @Override
      public void run() {
         IFixer fixer = __fixer_ly06__;
         if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
            ;
         } else {
            ALog.d("AotOptimizeHelper", "configDex2OatCmd");
            // OnceRunner.onceInDay receives the key "dex2opt" with two functions: the first runs
            // AotOptimizeHelper, the second does nothing; both call methods return null, which
            // invoke passes on.
            OnceRunner.onceInDay("dex2opt", new Function0() {
               private static volatile IFixer __fixer_ly06__;

               public Unit call() {
                  IFixer fixer = __fixer_ly06__;
                  if (fixer != null) {
                     FixerResult result = fixer.fix("invoke", "()Lkotlin/Unit;", this, new Object[0]);
                     if (result != null) {
                        return (Unit)result.value;
                     }
                  }

                  AotOptimizeHelper.INSTANCE.run();
                  return null;
               }

               @Override
               public Object invoke() {
                  return this.call();
               }
            }, new Function0() {
               private static volatile IFixer __fixer_ly06__;

               public Unit call() {
                  IFixer fixer = __fixer_ly06__;
                  if (fixer != null) {
                     FixerResult result = fixer.fix("invoke", "()Lkotlin/Unit;", this, new Object[0]);
                     if (result != null) {
                        return (Unit)result.value;
                     }
                  }

                  return null;
               }

               @Override
               public Object invoke() {
                  return this.call();
               }
            });
         }
      }
   };
   /**
    * True from the moment afterPaused posts pushConfigTask until afterResumed removes it; Android
    * delivers these lifecycle callbacks on the main thread.
    */
   private boolean configPushScheduled;

   public AppLifecycleListener(boolean isMainProcess) {
      super(isMainProcess);
   }

   @Override
   protected void afterCreated(Activity activity) {
      IFixer fixer = __fixer_ly06__;
      // The fixer is asked under the name onCreated, not afterCreated; a non-null result means the
      // event is taken as handled and the service call is skipped.
      if (fixer != null && fixer.fix("onCreated", "(Landroid/app/Activity;)V", this, new Object[]{activity}) != null) {
         ;
      } else {
         ServiceManager.getService(ICommonService.class).onActivityCreated(activity);
      }
   }

   @Override
   protected void afterDestroyed(Activity activity) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null && fixer.fix("onDestroy", "(Landroid/app/Activity;)V", this, new Object[]{activity}) != null) {
         ;
      } else {
         ServiceManager.getService(ICommonService.class).onActivityDestroy(activity);
         // Coverage builds upload the Jacoco report through reflection
         if (GlobalContext.getBuildConfig().isCoverageEnabled()) {
            try {
               // Invoking with a null receiver only works if uploadCoverageFileNow is static; a
               // missing class or method, an access failure or an exception inside it lands in the
               // empty catch, so destroy handling carries on.
               Method uploadMethod = ClassLoaderHelper.forName("com.alvabex.base.utils.JacocoUtils").getDeclaredMethod("uploadCoverageFileNow");
               uploadMethod.setAccessible(true);
               uploadMethod.invoke((Object)null);
            } catch (Exception ignored) {
            }
         }

      }
   }

   @Override
   protected void afterPaused(Activity activity) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null && fixer.fix("onPaused", "(Landroid/app/Activity;)V", this, new Object[]{activity}) != null) {
         ;
      } else {
         // Posted on every pause and never removed, so each pause queues another run, e.g. three
         // pauses within a minute leave three pending tasks.
         GlobalHandler.getMainHandler().postDelayed(this.dex2OatTask, 60000L);
         if (ServiceManager.getService(INotificationService.class).isNeedConfigedPush()) {
            this.configPushScheduled = true;
            // Repeated pauses can queue this Runnable more than once; Handler.removeCallbacks in
            // afterResumed drops every pending copy at once.
            GlobalHandler.getMainHandler().postDelayed(this.pushConfigTask, 10000L);
         }

      }
   }

   @Override
   protected void afterResumed(Activity activity) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null && fixer.fix("onResumeMainProgress", "(Landroid/app/Activity;)V", this, new Object[]{activity}) != null) {
         ;
      } else {
         // super runs first, then any scheduled push job is cancelled, e.g. a pause at 0 s and a
         // resume at 4 s mean configPush never runs for that pause.
         super.afterResumed(activity);
         activity.getApplicationContext();
         if (this.configPushScheduled) {
            GlobalHandler.getMainHandler().removeCallbacks(this.pushConfigTask);
            this.configPushScheduled = false;
         }

      }
   }

   @Override
   public void onActivityResumed(Activity activity) {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null && fixer.fix("onActivityResumed", "(Landroid/app/Activity;)V", this, new Object[]{activity}) != null) {
         ;
      } else {
         // Overrides the public callback rather than an after* hook; the superclass handling runs
         // before the service is told.
         super.onActivityResumed(activity);
         ServiceManager.getService(ICommonService.class).onActivityResume(activity);
      }
   }
}
