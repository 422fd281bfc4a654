/*
 * Holds one integer setting for mid-length video: per its description, watch history is reported
 * only after this many seconds have been watched, defaulting to 3. The item is added to the group
 * in its field initializer, and the getter returns a patch hook's non-null result when a hook is
 * installed, otherwise the stored item.
 */
package com.alvabex.base.appsetting.config2;

import com.alvabex.storage.sp.item.IItem;
import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsScope;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class MiddleVideoBusinessSettings extends ItemGroup {
   private static volatile IFixer __fixer_ly06__;
   @SettingsDesc("观看满XX秒再上报观看历史")
   @SettingsScope(
      business = "播放器",
      modules = "中视频业务"
   )
   private final IntItem reportHistoryInterval = (IntItem)this.addSubItem((IItem)(new IntItem("report_history_interval", 3, true, 5)));

   public MiddleVideoBusinessSettings() {
      super("video_mv_business_settings");
   }

   public final IntItem getReportHistoryInterval() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("getReportHistoryInterval", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
         if (result != null) {
            return (IntItem)result.value;
         }
      }
      return this.reportHistoryInterval;
   }
}
