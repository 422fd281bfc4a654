/*
 * Supplies the layout for the default flash empty view; when the static __fixer_ly06__ hook is set
 * and its fix call returns a non-null result, that result's integer replaces R.layout.fl.
 */
package com.alvabex.commonui.view.pullrefresh;

import android.content.Context;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class DefaultFlashEmptyView extends FlashEmptyView {
   private static volatile IFixer __fixer_ly06__;

   public DefaultFlashEmptyView(Context context) {
      super(context);
   }

   @Override
   protected int getFlashEmptyLayoutResId() {
      IFixer fixer = __fixer_ly06__;
      if(fixer != null) {
         FixerResult result = fixer.fix("getFlashEmptyLayoutResId", "()I", this, new Object[0]);
         if(result != null) {
            return ((Integer)result.value).intValue();
         }
      }
      return R.layout.fl;
   }
}
