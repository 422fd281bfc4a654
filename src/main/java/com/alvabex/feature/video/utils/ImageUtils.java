/*
 * Resolves a displayable URL from an ImageInfo by first converting it to an Image, which is
 * created once and cached on the ImageInfo. The search tries the url_list entries in order, then
 * the single url or, if that is empty, local_uri; with downloadedOnly set, a candidate counts only
 * if Fresco reports it already downloaded.
 */
package com.alvabex.feature.video.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.common.utility.StringUtils;
import com.alvabex.image.FrescoUtils;
import com.alvabex.image.Image;
import com.alvabex.image.model.ImageInfo;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class ImageUtils {
    private static volatile IFixer __fixer_ly06__;

    public static String getUrlFromImageInfo(ImageInfo imageInfo, boolean downloadedOnly) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getUrlFromImageInfo",
                    "(Lcom/alvabex/image/model/ImageInfo;Z)Ljava/lang/String;", null,
                    new Object[]{imageInfo, downloadedOnly});
            if (result != null) {
                return (String) result.value;
            }
        }
        if (imageInfo == null) {
            return null;
        }
        Image image = toImage(imageInfo);
        if (image == null) {
            return null;
        }
        if (image.url_list != null && image.url_list.size() > 0) {
            for (int index = 0; index < image.url_list.size(); index++) {
                String url = image.url_list.get(index).url;
                // Skips empty entries and, when downloadedOnly is true, entries not yet in the
                // image cache; for example a list of "" and "a" with downloadedOnly false returns
                // "a".
                if (!(StringUtils.isEmpty(url) || (downloadedOnly && !FrescoUtils.isImageDownloaded(Uri.parse(url))))) {
                    return url;
                }
            }
        }
        String localUri = TextUtils.isEmpty(image.url) ? image.local_uri : image.url;
        // Returns null when no candidate passes, including when the fallback string is empty.
        if (TextUtils.isEmpty(localUri) || (downloadedOnly && !FrescoUtils.isImageDownloaded(Uri.parse(localUri)))) {
            localUri = null;
        }
        return localUri;
    }

    public static Image toImage(ImageInfo imageInfo) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("convert", "(Lcom/alvabex/image/model/ImageInfo;)Lcom/alvabex/image/Image;",
                    null, new Object[]{imageInfo});
            if (result != null) {
                return (Image) result.value;
            }
        }
        if (imageInfo == null) {
            return null;
        }
        // Reuses the Image stored on the ImageInfo, so later calls return the same object and skip
        // createImage.
        if (imageInfo.mImage != null) {
            return imageInfo.mImage;
        }
        imageInfo.mImage = ImageInfo.createImage(imageInfo);
        return imageInfo.mImage;
    }
}
