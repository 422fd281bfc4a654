/*
 * Declares the quality-optimisation group with five integer switches, all defaulting to 1 except
 * the one behind getPlatformSwitchTea, which defaults to 0. Items are built bare as fields and
 * attached in the constructor, after which initItems places an observer on the content-check item
 * so that its next change is pushed once into Fresco's content-check flag. The getters, initItems
 * and the int onChanged each use a non-null patch-hook result in place of their normal path.
 */
package com.alvabex.base.appsetting.config2;

import com.alvabex.image.FrescoUtils;
import com.alvabex.storage.sp.item.IItem;
import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.observe.SettingsObserver;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsScope;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class QualityOptSettings extends ItemGroup {
   private static volatile IFixer __fixer_ly06__;
   @SettingsDesc("流畅度指标采集开关")
   @SettingsScope(
      business = "性能品质",
      modules = "流畅度指标"
   )
   private final IntItem enableFpsMonitor = new IntItem("enable_fps_monitor", 1, true, 113);
   private final IntItem platformSwitchSlardar = new IntItem("platform_switch_slardar", 1, true, 113);
   private final IntItem platformSwitchTea = new IntItem("platform_switch_tea", 0, true, 113);
   private final IntItem frescoContentCheckEnabled = new IntItem("fresco_content_check_enabled", 1, true, 113);
   @SettingsDesc("Fresco 采样优化")
   @SettingsScope(
      business = "基础能力",
      modules = "fresco 采样优化"
   )
   private final IntItem frescoSampleOpt = new IntItem("fresco_sample_opt", 1, true, 113);

   public QualityOptSettings() {
      super("quality_opt_settings");
      // Field initializers have already run by this point, so every field is non-null, and the
      // order of these calls sets the order of items in the group.
      this.addSubItem((IItem)this.enableFpsMonitor);
      this.addSubItem((IItem)this.platformSwitchSlardar);
      this.addSubItem((IItem)this.platformSwitchTea);
      this.addSubItem((IItem)this.frescoContentCheckEnabled);
      this.addSubItem((IItem)this.frescoSampleOpt);
      // initItems must come after frescoContentCheckEnabled is assigned and added, because it
      // registers an observer on that item.
      this.initItems();
   }

   private final void initItems() {
      IFixer fixer = __fixer_ly06__;
      // A non-null hook result skips observer registration entirely, so content checking then
      // follows the setting only if the patch registers its own observer.
      if (fixer != null && fixer.fix("initItems", "()V", this, new Object[0]) != null) {
         return;
      }
      // Applies the first received value to Fresco, then stops listening
      this.frescoContentCheckEnabled.registerObserver((SettingsObserver)(new SettingsObserver() {
         // This hook belongs to the anonymous observer class and is separate from the outer
         // class's hook of the same name.
         private static volatile IFixer __fixer_ly06__;

         public void onChanged(int old, int value) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("onChanged", "(II)V", this, new Object[]{old, value}) != null) {
               return;
            }
            // Unregistering goes through the getter, so if a patch redirects that getter, removal
            // targets the item the getter returns. Because removal comes first, later changes are
            // ignored even if setContentCheck throws.
            QualityOptSettings.this.getFrescoContentCheckEnabled().unregisterObserver((SettingsObserver)this);
            // Any positive value turns the check on: 1 gives true, while 0 or a negative value
            // gives false.
            FrescoUtils.setContentCheck(value > 0);
         }

         @Override
         public void onChanged(Object old, Object value) {
            // Both values are unboxed as Number and forwarded to the int overload; a null or
            // non-numeric value throws here before that overload runs.
            onChanged(((Number)old).intValue(), ((Number)value).intValue());
         }
      }));
   }

   public final IntItem getEnableFPSMonitor() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("getEnableFPSMonitor", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
         if (result != null) {
            return (IntItem)result.value;
         }
      }
      return this.enableFpsMonitor;
   }

   public final IntItem getPlatformSwitchSlardar() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("getPlatformSwitchSlardar", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
         if (result != null) {
            return (IntItem)result.value;
         }
      }
      return this.platformSwitchSlardar;
   }

   public final IntItem getPlatformSwitchTea() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("getPlatformSwitchTea", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
         if (result != null) {
            return (IntItem)result.value;
         }
      }
      return this.platformSwitchTea;
   }

   public final IntItem getFrescoContentCheckEnabled() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("getFrescoContentCheckEnabled", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
         if (result != null) {
            return (IntItem)result.value;
         }
      }
      return this.frescoContentCheckEnabled;
   }

   public final IntItem getFrescoSampleOpt() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("getFrescoSampleOpt", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
         if (result != null) {
            return (IntItem)result.value;
         }
      }
      return this.frescoSampleOpt;
   }
}
