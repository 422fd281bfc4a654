/*
 * Holds one integer setting that chooses where long-video auto-play goes next: per its
 * description, 0 moves to the next item in the list and 1 to the next episode in the album, with 0
 * as the default. The item is added to the group in its field initializer, and the getter returns
 * a patch hook's non-null result when a hook is installed, otherwise the stored item.
 */
package com.alvabex.base.appsetting.config2;

import com.alvabex.storage.sp.item.IItem;
import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsScope;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class LongVideoBusinessSettings extends ItemGroup {
   private static volatile IFixer __fixer_ly06__;
   @SettingsDesc("长视频自动播放下一集是否为Album下一集.0:列表下一集，1：Album下一集")
   @SettingsScope(
      business = "播放器",
      modules = "长视频业务"
   )
   private final IntItem autoPlayNextType = (IntItem)this.addSubItem((IItem)(new IntItem("auto_play_next_type", 0, true, 60)));

   public LongVideoBusinessSettings() {
      super("video_lv_business_settings");
   }

   public final IntItem getAutoPlayNextType() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("getAutoPlayNextType", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
         if (result != null) {
            return (IntItem)result.value;
         }
      }
      return this.autoPlayNextType;
   }
}
