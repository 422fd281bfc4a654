/*
 * Builds the video init service under the ServiceFactory contract. createService forwards to
 * newService, which returns a new VideoInitServiceImpl per call unless the static fixer supplies
 * one.
 */
package com.alvabex.landscape.video.specific.service;

import android.app.Application;

import com.alvabex.landscape.video.protocol.service.IVideoInitService;
import com.veldavia.builddependencies.dependency.ServiceFactory;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class VideoInitServiceFactory implements ServiceFactory {
   private static volatile IFixer __fixer_ly06__;

   public IVideoInitService newService(Application context) {
      IFixer fix = __fixer_ly06__;
      Object value;
      if (fix != null) {
         FixerResult result = fix.fix("newService", "(Landroid/app/Application;)Lcom/alvabex/landscape/video/protocol/service/IVideoInitService;", this, new Object[]{context});
         if (result != null) {
            value = result.value;
            return (IVideoInitService)value;
         }
      }

      // Reached when the fixer is unset or returns null; nothing is cached, so each call yields a
      // separate instance.
      value = new VideoInitServiceImpl();
      return (IVideoInitService)value;
   }

   @Override
   public Object createService(Application context) {
      // The default path ignores the Application; only the fixer receives it.
      return this.newService(context);
   }
}
