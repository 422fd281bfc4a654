/*
 * Declares one boolean setting, default false, in the SDK settings group. A single field
 * initializer creates the item, adds it to the group and calls setValueSyncMode(1), and the field
 * keeps that call's result cast to BooleanItem. The getter returns a patch hook's non-null result
 * when a hook is installed, otherwise the stored item.
 */
package com.alvabex.base.appsetting.config2;

import com.alvabex.storage.sp.item.BooleanItem;
import com.alvabex.storage.sp.item.IItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsScope;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class SdkSettingsConfig extends ItemGroup {
   private static volatile IFixer __fixer_ly06__;
   @SettingsDesc("applog预加载开关")
   @SettingsScope(
      business = "基础能力",
      modules = "SDK开关"
   )
   private final BooleanItem appLogInitPreload = (BooleanItem)((BooleanItem)this.addSubItem((IItem)(new BooleanItem("applog_init_preload", false, true, 149)))).setValueSyncMode(1);

   public SdkSettingsConfig() {
      super("sdk_settings_config");
   }

   public final BooleanItem getMAppLogInitPreload() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("getMAppLogInitPreload", "()Lcom/alvabex/storage/sp/item/BooleanItem;", this, new Object[0]);
         if (result != null) {
            return (BooleanItem)result.value;
         }
      }
      return this.appLogInitPreload;
   }
}
