/*
 * Progress recorder that stores nothing: reads give -1 for every group id, and writes and listener
 * registration are ignored. The private constructor means the single shared instance is reached
 * through the static field.
 */
package com.alvabex.landscape.video.specific.progress;

import com.alvabex.landscape.video.protocol.download.DownloadManager2;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class NoOpVideoProgressRecorder implements DownloadManager2 {
   private static volatile IFixer __fixer_ly06__;
   public static final NoOpVideoProgressRecorder instance = new NoOpVideoProgressRecorder();

   private NoOpVideoProgressRecorder() {
   }

   @Override
   public int getProgressOf(long groupId) {
      IFixer fix = __fixer_ly06__;
      if (fix != null) {
         FixerResult result = fix.fix("get", "(J)I", this, new Object[]{groupId});
         if (result != null) {
            return (Integer)result.value;
         }
      }

      // Returned for every groupId, even right after setProgressOf, because nothing is stored.
      return -1;
   }

   @Override
   public void setProgressOf(long groupId, int progress) {
   }

   @Override
   public void addListener(DownloadProgressListener listener) {
   }

   @Override
   public void removeListener(DownloadProgressListener listener) {
   }
}
