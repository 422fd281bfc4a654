/*
 * Groups the in-feed pre-render settings: a master switch and separate mid-length and long-video
 * switches, plus short-video tuning for range size, how many videos to pre-render, how long the
 * current video must play and how far its buffer must lead before the next is pre-rendered
 * (separate values for Dash and mp4), and whether pre-render ignores preload. Every item is
 * created and added to the group in its own field initializer, in declaration order, after
 * super(...) has named the group. Each getter returns a patch hook's non-null result when a hook
 * is installed, otherwise the stored item.
 */
package com.alvabex.base.appsetting.config2;

import com.alvabex.storage.sp.item.IItem;
import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsScope;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public final class VideoPrepareConfig extends ItemGroup {
   private static volatile IFixer __fixer_ly06__;
   /**
    * The master switch defaults to 1, and so do the mid and long switches below, so pre-rendering
    * starts enabled for all three.
    */
   @SettingsDesc("预渲染总开关")
   @SettingsScope(
      business = "播放器",
      modules = "内流预渲染"
   )
   private final IntItem videoPrepareEnable = (IntItem)this.addSubItem((IItem)(new IntItem("video_prepare_enable", 1, true, 5)));
   private final IntItem middleVideoPrepareEnable = (IntItem)this.addSubItem((IItem)(new IntItem("middle_video_prepare_enable", 1, true, 5)));
   private final IntItem longVideoPrepareEnable = (IntItem)this.addSubItem((IItem)(new IntItem("long_video_prepare_enable", 1, true, 5)));
   /**
    * Defaults to 307200. Its getter is named getShortPrepareRangeSize rather than after this
    * field, and a patch hook matches that getter name.
    */
   @SettingsDesc("mp4 range size")
   @SettingsScope(
      business = "播放器",
      modules = "内流预渲染"
   )
   private final IntItem shortPrepareRangeOffset = (IntItem)this.addSubItem((IItem)(new IntItem("short_prepare_range_offset", 307200, true, 18)));
   /**
    * Defaults to 1, so by default a single video is pre-rendered ahead.
    */
   @SettingsDesc("预渲染个数")
   @SettingsScope(
      business = "播放器",
      modules = "内流预渲染"
   )
   private final IntItem shortVideoPrepareMaxCount = (IntItem)this.addSubItem((IItem)(new IntItem("short_video_prepare_max_count", 1, true, 18)));
   /**
    * The Dash play-time threshold defaults to 10000, twice the mp4 value of 5000 below; both
    * buffer thresholds default to 8000, so by default only the play-time gate differs between the
    * two formats.
    */
   @SettingsDesc("Dash视频当前播放视频多少时间后，才允许预渲染下一个")
   @SettingsScope(
      business = "播放器",
      modules = "内流预渲染"
   )
   private final IntItem shortDashVideoPreparePlayTime = (IntItem)this.addSubItem((IItem)(new IntItem("short_dash_video_prepare_play_time", 10000, true, 31)));
   @SettingsDesc("当前mp4播放视频多少时间后，才允许预渲染下一个")
   @SettingsScope(
      business = "播放器",
      modules = "内流预渲染"
   )
   private final IntItem shortVideoPreparePlayTime = (IntItem)this.addSubItem((IItem)(new IntItem("short_video_prepare_play_time", 5000, true, 31)));
   @SettingsDesc("Dash视频当前播放时间buffer 大于播放时间多少时，才允许预渲染下一个")
   @SettingsScope(
      business = "播放器",
      modules = "内流预渲染"
   )
   private final IntItem shortDashVideoPrepareBufferTime = (IntItem)this.addSubItem((IItem)(new IntItem("short_dash_video_prepare_buffer_time", 8000, true, 31)));
   @SettingsDesc("当前mp4 播放时间buffer 大于播放时间多少时，才允许预渲染下一个")
   @SettingsScope(
      business = "播放器",
      modules = "内流预渲染"
   )
   private final IntItem shortVideoPrepareBufferTime = (IntItem)this.addSubItem((IItem)(new IntItem("short_video_prepare_buffer_time", 8000, true, 31)));
   /**
    * Defaults to 1, which per its description means pre-rendering does not depend on preload; 0
    * makes it depend.
    */
   @SettingsDesc("预渲染是否忽略预加载. 0:表示依赖，1表示忽略")
   @SettingsScope(
      business = "播放器",
      modules = "内流预渲染"
   )
   private final IntItem shortVideoPrepareIgnorePreload = (IntItem)this.addSubItem((IItem)(new IntItem("short_video_prepare_ignore_preload", 1, true, 31)));
   private final IntItem disableCurrentDashSourceVid = (IntItem)this.addSubItem((IItem)(new IntItem("video_prepare_disable_current_dash_source_vid", 1, true, 31)));

   public VideoPrepareConfig() {
      super("video_prepare_config");
   }

   public final IntItem getVideoPrepareEnable() {
      // The volatile hook is read once into a local so the null check and the fix call use the
      // same reference.
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         // A null result falls through to the stored item; a non-null one is cast to IntItem and
         // returned.
         FixerResult result = fixer.fix("getVideoPrepareEnable", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
         if (result != null) {
            return (IntItem)result.value;
         }
      }
      return this.videoPrepareEnable;
   }

   /**
    * The hook key is getMidVideoPrepareEnable while the field is middleVideoPrepareEnable;
    * renaming the getter or its key string breaks the match with an installed patch.
    */
   public final IntItem getMidVideoPrepareEnable() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("getMidVideoPrepareEnable", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
         if (result != null) {
            return (IntItem)result.value;
         }
      }
      return this.middleVideoPrepareEnable;
   }

   public final IntItem getLongVideoPrepareEnable() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("getLongVideoPrepareEnable", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
         if (result != null) {
            return (IntItem)result.value;
         }
      }
      return this.longVideoPrepareEnable;
   }

   public final IntItem getShortPrepareRangeSize() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("getShortPrepareRangeSize", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
         if (result != null) {
            return (IntItem)result.value;
         }
      }
      return this.shortPrepareRangeOffset;
   }

   public final IntItem getShortVideoPrepareMaxCount() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("getShortVideoPrepareMaxCount", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
         if (result != null) {
            return (IntItem)result.value;
         }
      }
      return this.shortVideoPrepareMaxCount;
   }

   public final IntItem getShortDashVideoPreparePlayTime() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("getShortDashVideoPreparePlayTime", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
         if (result != null) {
            return (IntItem)result.value;
         }
      }
      return this.shortDashVideoPreparePlayTime;
   }

   public final IntItem getShortVideoPreparePlayTime() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("getShortVideoPreparePlayTime", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
         if (result != null) {
            return (IntItem)result.value;
         }
      }
      return this.shortVideoPreparePlayTime;
   }

   public final IntItem getShortDashVideoPrepareBufferTime() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("getShortDashVideoPrepareBufferTime", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
         if (result != null) {
            return (IntItem)result.value;
         }
      }
      return this.shortDashVideoPrepareBufferTime;
   }

   public final IntItem getShortVideoPrepareBufferTime() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("getShortVideoPrepareBufferTime", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
         if (result != null) {
            return (IntItem)result.value;
         }
      }
      return this.shortVideoPrepareBufferTime;
   }

   /**
    * Returns the short-video ignore-preload item even though the getter name omits "Short", and
    * the hook key follows the getter name.
    */
   public final IntItem getVideoPrepareIgnorePreload() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("getVideoPrepareIgnorePreload", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
         if (result != null) {
            return (IntItem)result.value;
         }
      }
      return this.shortVideoPrepareIgnorePreload;
   }

   public final IntItem getShortPrepareDisableCurrentDashSourceVid() {
      IFixer fixer = __fixer_ly06__;
      if (fixer != null) {
         FixerResult result = fixer.fix("getShortPrepareDisableCurrentDashSourceVid", "()Lcom/alvabex/storage/sp/item/IntItem;", this, new Object[0]);
         if (result != null) {
            return (IntItem)result.value;
         }
      }
      return this.disableCurrentDashSourceVid;
   }
}
