/*
 * Builds the video preload service under the ServiceFactory contract. createService forwards to
 * newService, which returns a new VideoPreloadManager per call unless the static fixer supplies
 * one.
 */
package com.alvabex.landscape.video.specific.service;

import android.app.Application;

import com.alvabex.landscape.video.protocol.preload.IVideoPreloadService;
import com.alvabex.landscape.video.specific.preload.VideoPreloadManager;
import com.veldavia.builddependencies.dependency.ServiceFactory;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class VideoPreloadServiceFactory implements ServiceFactory {
   private static volatile IFixer __fixer_ly06__;

   public IVideoPreloadService newService(Application context) {
      IFixer fix = __fixer_ly06__;
      if (fix != null) {
         FixerResult result = fix.fix("newService", "(Landroid/app/Application;)Lcom/alvabex/landscape/video/protocol/preload/IVideoPreloadService;", this, new Object[]{context});
         if (result != null) {
            return (IVideoPreloadService)result.value;
         }
      }

      // Reached when the fixer is unset or returns null; nothing is cached, so each call yields a
      // separate manager.
      return new VideoPreloadManager();
   }

   @Override
   public Object createService(Application context) {
      // The default path ignores the Application; only the fixer receives it.
      return this.newService(context);
   }
}
