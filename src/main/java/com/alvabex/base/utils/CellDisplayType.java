/*
 * Maps a feed cell to an integer display type that selects how the cell is shown.
 * getCellDisplayType switches on cellType. Most types map straight to a fixed code, while article
 * cells go through checks on stick style, image display type, ad id, category, series and
 * settings, handing ad cells to getVideoAdType or getImageAdType. The image display type comes
 * from ArticleImageUtils, using cell dimensions that ensureDimenInit computes from the screen and
 * caches in static fields. Every method first offers its call to the static IFixer field and uses
 * a non-null result instead of its own logic.
 */
package com.alvabex.base.utils;

import android.content.res.Resources;

import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.model.CellRef;
import com.alvabex.utility.GlobalContext;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class CellDisplayType {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Both dimensions are in pixels and stay 0 until ensureDimenInit succeeds.
     */
    private static int cellHeight;
    private static int cellWidth;

    public static int getCellRefArticleDisplayType(CellRef cellRef) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix = fixer != null ? fixer.fix("getCellRefArticleDisplayType", "(Lcom/alvabex/base/model/CellRef;)I", null, new Object[]{cellRef}) : null;
        if (fix != null) {
            return ((Integer) fix.value).intValue();
        }
        // Dimensions must be ready before the lookup, since ArticleImageUtils receives them as
        // arguments.
        ensureDimenInit();
        return ArticleImageUtils.getCellRefArticleDisplayType(cellRef, cellWidth, cellHeight);
    }

    private static void ensureDimenInit() {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix = fixer != null ? fixer.fix("ensureDimenInit", "()V", null, new Object[0]) : null;
        // A cellHeight above 0 marks the work as done; if resources were null nothing is set and
        // the next call tries again.
        if (fix == null && cellHeight <= 0) {
            Resources resources = GlobalContext.getApplication().getResources();
            if (resources != null) {
                int widthPixels = resources.getDisplayMetrics().widthPixels;
                int heightPixels = resources.getDisplayMetrics().heightPixels;
                // Width is the screen width less a fixed margin, and height is twice the screen
                // height, falling back to the width when the height is 0 or less; for example a
                // 1080x1920 screen with a 30-pixel margin gives 1050 by 3840.
                cellWidth = widthPixels - resources.getDimensionPixelOffset(R.dimen.g5);
                if (heightPixels <= 0) {
                    heightPixels = widthPixels;
                }
                cellHeight = heightPixels * 2;
            }
        }
    }

    public static int getCellDisplayType(CellRef cellRef) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix = fixer != null ? fixer.fix("getCellDisplayType", "(Lcom/alvabex/base/model/CellRef;)I", null, new Object[]{cellRef}) : null;
        if (fix != null) {
            return ((Integer) fix.value).intValue();
        }
        // A null cell maps to 0, the same code as unknown cell types.
        if (cellRef == null) {
            return 0;
        }
        // For example cellType 0 with stickStyle 0, display type 2, videoStyle 3, adId 0, a plain
        // category and an article with neither series nor sequence extra gives 2 when minors
        // protection and visitor mode are off.
        int cellType = cellRef.cellType;
        // Types 0 and -3 take the article rules: a stuck cell gives 0; unless the image display
        // type is 2 with videoStyle above 2, non-ad or digg cells give 39 if they have a series
        // outside the digg categories with series enabled, else 1, and other ads use
        // getImageAdType; for video cells an ad uses getVideoAdType, follow categories give 38
        // with an enabled series else 13, a media sequence extra gives 28, no series gives 4 under
        // minors protection or visitor mode else 2, and a series gives 37 only with series enabled
        // and short-video-to-series off, else 2.
        if (cellType == 0 || cellType == -3) {
            // Article cells: sticky, video, ad and series variants
            return cellRef.stickStyle > 0 ? 0 : (getCellRefArticleDisplayType(cellRef) != 2 || cellRef.videoStyle <= 2) ? (cellRef.adId <= 0 || "__digg__".equals(cellRef.category)) ? (cellRef.article == null || cellRef.article.mSeries == null || "__digg__".equals(cellRef.category) || "__digg__series".equals(cellRef.category) || !AppSettings.inst().mPSeriesEnable.enable()) ? 1 : 39 : getImageAdType(cellRef) : cellRef.adId > 0 ? getVideoAdType(cellRef) : "subv_user_follow".equals(cellRef.category) || "subv_user_follow_timeline".equals(cellRef.category) || "xg_subv_landscape_subscribe".equals(cellRef.category) ? (cellRef.article == null || cellRef.article.mSeries == null || !AppSettings.inst().mPSeriesEnable.enable()) ? 13 : 38 : (cellRef.article == null || cellRef.article.mMediaSequenceExtra == null) ? (cellRef.article == null || cellRef.article.mSeries == null) ? (AppSettings.inst().mMinorsProtectionSwitch.enable() || AppSettings.inst().isVisitorModeEnable()) ? 4 : 2 : (!AppSettings.inst().mPSeriesEnable.enable() || AppSettings.inst().mEnableShortVideoToPSeries.enable()) ? 2 : 37 : 28;
        }
        switch (cellType) {
            case -5:
                return 11;
            case -4:
                return 7;
            case 10:
                return 6;
            case 25:
                return 3;
            case 32:
                return 20;
            case 48:
                return 12;
            case 49:
                return 49;
            case 304:
                return 17;
            case 305:
                return 16;
            case 306:
                // Story cells show as 14 only when the story switch is on or the category is
                // subv_user_follow; otherwise they give 0.
                return (AppSettings.inst().mFeedStorySwitch.enable() || "subv_user_follow".equals(cellRef.category)) ? 14 : 0;
            case 307:
                return 23;
            case 308:
                return 19;
            case 309:
                return 22;
            case 315:
                return 31;
            case 321:
                return 35;
            case 323:
                return 323;
            case 324:
            case 356:
                // Both 324 and 356 give 39 in the __digg__series category and 40 elsewhere.
                return "__digg__series".equals(cellRef.category) ? 39 : 40;
            case 338:
                return 44;
            case 341:
                return 37;
            case 344:
                return 344;
            case 347:
                return 347;
            case 353:
                return 353;
            case 500:
                return 500;
            case 501:
                return 555;
            default:
                return 0;
        }
    }

    private static int getVideoAdType(CellRef cellRef) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix = fixer != null ? fixer.fix("getVideoAdType", "(Lcom/alvabex/base/model/CellRef;)I", null, new Object[]{cellRef}) : null;
        if (fix != null) {
            return ((Integer) fix.value).intValue();
        }
        // The ad record is read from the cell's article here, unlike getImageAdType, which reads
        // it from the cell; without it the result is 0.
        if (cellRef.article == null || cellRef.article.mBaseAd == null) {
            return 0;
        }
        // The video_new_vertical category gives 101 and every other video ad gives 10.
        if ("video_new_vertical".equals(cellRef.category)) {
            return 101;
        }
        int adStyleType = cellRef.article.mBaseAd.mAdStyleType;
        return 10;
    }

    private static int getImageAdType(CellRef cellRef) {
        IFixer fixer = __fixer_ly06__;
        FixerResult fix = fixer != null ? fixer.fix("getImageAdType", "(Lcom/alvabex/base/model/CellRef;)I", null, new Object[]{cellRef}) : null;
        if (fix != null) {
            return ((Integer) fix.value).intValue();
        }
        if (cellRef.mBaseAd == null) {
            return 0;
        }
        // Ad style 2 or 3 gives 54; otherwise ad type 3 gives 5 and anything else gives 9.
        return (2 == cellRef.mBaseAd.mAdStyleType || 3 == cellRef.mBaseAd.mAdStyleType) ? 54 : cellRef.mBaseAd.mType == 3 ? 5 : 9;
    }
}
