/*
 * Chooses how an article cell shows its picture: a large image, a multi-image row or a middle
 * image. getCellRefArticleDisplayType clears the shared static flag array, lets getImagePolicy
 * fill it, and turns the flags into a display type; getImagePolicy sizes the large image through
 * getImageHeight. The array is reused by every call, so its contents hold only until the next
 * call.
 */
package com.alvabex.base.utils;

import com.alvabex.base.model.CellRef;
import com.alvabex.framework.entity.feed.Article;
import com.alvabex.image.model.ImageInfo;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.Arrays;

public class ArticleImageUtils {
    private static volatile IFixer __fixer_ly06__;

    /**
     * Slots are large, multi and middle image, in that order.
     */
    private static boolean[] displayFlags = new boolean[3];

    /**
     * Sets at most one flag, preferring large over multi over middle, and returns the large-image
     * height, 0 when there is none; invalid input returns 0 and leaves the flags untouched.
     */
    private static int getImagePolicy(int containerWidth, int maxHeight, CellRef cellRef, boolean[] displayFlags) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult obj = iFixer.fix("getImagePolicy", "(IILcom/alvabex/base/model/CellRef;[Z)I", null, new Object[]{Integer.valueOf(containerWidth), Integer.valueOf(maxHeight), cellRef, displayFlags});
            if (obj != null) {
                return ((Integer) obj.value).intValue();
            }
        }
        if (cellRef == null || cellRef.article == null || displayFlags == null || displayFlags.length < 3) {
            return 0;
        }
        boolean isAd = cellRef.adId > 0;
        Article article = cellRef.article;
        int contentImageH = getImageHeight(article.mLargeImage, containerWidth, isAd, maxHeight);
        boolean showLargeImage = contentImageH > 0;
        boolean showMultiImage = (article.mImageInfoList != null && !article.mImageInfoList.isEmpty());
        boolean showMiddleImage = article.mMiddleImage != null;
        // Video articles with videoStyle 0 lose the large flag, yet their height is still
        // returned.
        if (cellRef.videoStyle == 0 && article.hasVideo()) {
            showLargeImage = false;
        }
        if (showLargeImage) {
            showMultiImage = false;
            showMiddleImage = false;
        } else if (showMultiImage) {
            showMiddleImage = false;
        }
        displayFlags[0] = showLargeImage;
        displayFlags[1] = showMultiImage;
        displayFlags[2] = showMiddleImage;
        return contentImageH;
    }

    public static int getCellRefArticleDisplayType(CellRef cellRef, int width, int maxHeight) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult obj = iFixer.fix("getCellRefArticleDisplayType", "(Lcom/alvabex/base/model/CellRef;II)I", null, new Object[]{cellRef, Integer.valueOf(width), Integer.valueOf(maxHeight)});
            if (obj != null) {
                return ((Integer) obj.value).intValue();
            }
        }
        if (cellRef == null || cellRef.article == null || cellRef.cellType != 0) {
            return -1;
        }
        Arrays.fill(displayFlags, false);
        getImagePolicy(width, maxHeight, cellRef, displayFlags);
        // Only large (2) and middle (0) have a type; a multi-image result, like a null cell or a
        // cellType other than 0, gives -1.
        if (displayFlags[0]) {
            return 2;
        }
        if (displayFlags[2]) {
            return 0;
        }
        return -1;
    }

    public static int getImageHeight(ImageInfo imageInfo, int containerWidth, boolean isAd, int maxHeight) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult obj = iFixer.fix("getImageHeight", "(Lcom/alvabex/image/model/ImageInfo;IZI)I", null, new Object[]{imageInfo, Integer.valueOf(containerWidth), Boolean.valueOf(isAd), Integer.valueOf(maxHeight)});
            if (obj != null) {
                return ((Integer) obj.value).intValue();
            }
        }
        int contentImageH = 0;
        if (imageInfo != null && containerWidth > 0 && imageInfo.mWidth != 0) {
            // Keeps the aspect ratio at the container width, e.g. 600x400 into 300 px gives
            // 400*300/600 = 200, rounded down by integer division; non-ads cap at maxHeight, ads
            // at 3000, and a null image, zero image width or non-positive container gives 0.
            contentImageH = (imageInfo.mHeight * containerWidth) / imageInfo.mWidth;
            if (!isAd && contentImageH > maxHeight) {
                contentImageH = maxHeight;
            }
            if (isAd && contentImageH > 3000) {
                contentImageH = 3000;
            }
        }
        return contentImageH;
    }
}
