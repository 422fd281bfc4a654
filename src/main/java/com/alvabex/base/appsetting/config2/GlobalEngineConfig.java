/*
 * Declares a named group of integer settings for the video engine and hands each item out through
 * a getter. Every item is created and added to the group in its own field initializer, so all are
 * attached once super(...) has named the group. Each getter first consults the static patch hook
 * and returns its value when the hook gives a non-null result; otherwise it returns the stored
 * item. Getters return the IntItem objects themselves, so callers read or observe values through
 * them.
 */
package com.alvabex.base.appsetting.config2;

import com.alvabex.storage.sp.item.IItem;
import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class GlobalEngineConfig extends ItemGroup {
   // Hotfix hook: when a patch is installed, it takes over the methods below
   private static volatile IFixer __fixer_ly06__;
   /**
    * Field initializers run after super(...) and in declaration order, so items join the group in
    * the order listed here; the field keeps whatever addSubItem returns, cast back to IntItem.
    */
   private final IntItem settingsEnable = (IntItem)this.addSubItem((IItem)(new IntItem("engine_settings_enable", 1, true, 60)));
   private final IntItem sendEngineMsgTimeout = (IntItem)this.addSubItem((IItem)(new IntItem("player_option_send_engine_msg_timeout", 4000, true, 60)));
   private final IntItem drmRootCheck = (IntItem)this.addSubItem((IItem)(new IntItem("player_option_drm_root_check", 0, true, 60)));
   private final IntItem httpDnsEnable = (IntItem)this.addSubItem((IItem)(new IntItem("video_http_dns_enable", 0, true, 60)));
   private final IntItem shortVideoMainDns = (IntItem)this.addSubItem((IItem)(new IntItem("short_video_main_dns", 0, true, 60)));
   private final IntItem shortVideoBackupDns = (IntItem)this.addSubItem((IItem)(new IntItem("short_video_backup_dns", 1, true, 60)));
   private final IntItem shortVideoEnableDash = (IntItem)this.addSubItem((IItem)(new IntItem("short_video_player_enable_dash", 1, true, 18)));

   public GlobalEngineConfig() {
      super("video_global_engine_config");
   }

   public final IntItem getSettingsEnable() {
      // The volatile hook is read once into a local so the null check and the fix call use the
      // same reference even if another thread replaces it in between.
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         // The hook is keyed by the getter's name and JVM descriptor, so renaming a getter or
         // changing its return type changes the key a patch must match.
         FixerResult result = fixer.fix("getSettingsEnable", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
         // A null result means the hook declined, and control falls through to the stored item.
         if (result != null) {
            return (IntItem)result.value;
         }
      }
      return this.settingsEnable;
   }

   public final IntItem getPlayerOptionSendEngineMsgTimeout() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("getPlayerOptionSendEngineMsgTimeout", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
         if (result != null) {
            return (IntItem)result.value;
         }
      }
      return this.sendEngineMsgTimeout;
   }

   public final IntItem getPlayerHttpDns() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("getPlayerHttpDns", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
         if (result != null) {
            return (IntItem)result.value;
         }
      }
      return this.httpDnsEnable;
   }

   public final IntItem getShortVideoMainDns() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("getShortVideoMainDns", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
         if (result != null) {
            return (IntItem)result.value;
         }
      }
      return this.shortVideoMainDns;
   }

   public final IntItem getShortVideoBackupDns() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("getShortVideoBackupDns", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
         if (result != null) {
            return (IntItem)result.value;
         }
      }
      return this.shortVideoBackupDns;
   }

   public final IntItem getMShortVideoEnableDash() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("getMShortVideoEnableDash", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
         if (result != null) {
            return (IntItem)result.value;
         }
      }
      return this.shortVideoEnableDash;
   }
}
