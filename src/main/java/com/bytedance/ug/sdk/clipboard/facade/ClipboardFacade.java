/*
 * Static entry points for reading, writing and clearing the clipboard, each passing its context,
 * data and scene string straight to the shared StrategyManager. Each method first offers the call
 * to the fixer with a null receiver, since the methods are static, and skips the StrategyManager
 * call when fix() returns a result.
 */
package com.bytedance.ug.sdk.clipboard.facade;

import android.content.ClipData;
import android.content.Context;

import com.bytedance.ug.sdk.clipboard.strategy.StrategyManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class ClipboardFacade {
   // Hotfix hook: when set, a patch may take over any method below
   private static volatile IFixer __fixer_ly06__;

   public static ClipData getClipboardDataSync(Context context, String scene) {
      IFixer fixer = __fixer_ly06__;
      FixerResult result;
      // Returns what StrategyManager.getClipData yields for the scene; on the fixer path its value
      // is cast to ClipData.
      return fixer != null && (result = fixer.fix("getClipboardDataSync", "(Landroid/content/Context;Ljava/lang/String;)Landroid/content/ClipData;", null, new Object[]{context, scene})) != null ? (ClipData)result.value : StrategyManager.getInstance().getClipData(context, scene);
   }

   public static void writeTextToClipboard(Context context, CharSequence label, CharSequence text, String scene) {
      IFixer fixer = __fixer_ly06__;
      if (fixer == null || fixer.fix("writeTextToClipboard", "(Landroid/content/Context;Ljava/lang/CharSequence;Ljava/lang/CharSequence;Ljava/lang/String;)V", null, new Object[]{context, label, text, scene}) == null) {
         // The label and text go through unchanged, and any checks for the scene happen inside
         // StrategyManager.
         StrategyManager.getInstance().writeText(context, label, text, scene);
      }

   }

   public static void clearClipboard(Context context, String label, String scene) {
      IFixer fixer = __fixer_ly06__;
      if (fixer == null || fixer.fix("clearClipboard", "(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;)V", null, new Object[]{context, label, scene}) == null) {
         // label is a String here, while writeTextToClipboard takes a CharSequence.
         StrategyManager.getInstance().clearClipboard(context, label, scene);
      }

   }
}
