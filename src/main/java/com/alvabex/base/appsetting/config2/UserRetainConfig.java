/*
 * Declares one boolean setting recording whether the feed guide has been shown, defaulting to
 * false. It is built as a field and added to the group in the constructor, after super(...) has
 * set the group name. The getter uses a patch hook's non-null result when a hook is installed and
 * otherwise returns the stored item.
 */
package com.alvabex.base.appsetting.config2;

import com.alvabex.storage.sp.item.BooleanItem;
import com.alvabex.storage.sp.item.IItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsScope;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class UserRetainConfig extends ItemGroup {
   private static volatile IFixer __fixer_ly06__;
   @SettingsDesc("是否已经显示过, 1:显示过, 0:无")
   @SettingsScope(
      business = "用户体验",
      modules = "用户留存"
   )
   private final BooleanItem feedGuideShowed = new BooleanItem("feed_guide_showed", false, false, 113);

   public UserRetainConfig() {
      super("land_xg_video_user_retain_config");
      this.addSubItem((IItem)this.feedGuideShowed);
   }

   public final BooleanItem getFeedGuideShowed() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("getFeedGuideShowed", "()Lcom/alvabex/storage/sp/item/BooleanItem;", this, new Object[0]);
         if (result != null) {
            return (BooleanItem)result.value;
         }
      }
      return this.feedGuideShowed;
   }
}
