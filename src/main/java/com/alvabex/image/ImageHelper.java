/*
 * Static helpers that connect the image model to AsyncImageView. They convert an ImageInfo into a
 * cached Image, bind it to a view, test whether text is an http or https URL, and build the biz
 * tag caller context. createMap and createTTCallerContext share the key "biz_tag", so a map from
 * the first can feed the second. Each method first offers its call to the static IFixer.
 */
package com.alvabex.image;

import androidx.collection.ArrayMap;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.net.TTCallerContext;
import com.alvabex.image.model.ImageInfo;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.Map;

public class ImageHelper {
    private static volatile IFixer __fixer_ly06__;

    public static TTCallerContext createTTCallerContext(Map<String, String> map) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        // Reads "biz_tag" from the map and hands it to the new context under the same key. A map
        // without that key passes null.
        return (iFixer == null || (fix = iFixer.fix("createTTCallerContext", "(Ljava/util/Map;)Lcom/facebook/net/TTCallerContext;", null, new Object[]{map})) == null) ? new TTCallerContext().a("biz_tag", map.get("biz_tag")) : (TTCallerContext) fix.value;
    }

    /**
     * Caches the result on imageInfo.mImage. The first call creates it through
     * ImageInfo.createImage, and later calls return that same object. Null input gives null.
     */
    public static Image convert(ImageInfo imageInfo) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("convert", "(Lcom/alvabex/image/model/ImageInfo;)Lcom/alvabex/image/Image;", null, new Object[]{imageInfo})) == null)) {
            return (Image) fix.value;
        }
        if (imageInfo == null) {
            return null;
        }
        if (imageInfo.mImage != null) {
            return imageInfo.mImage;
        }
        imageInfo.mImage = ImageInfo.createImage(imageInfo);
        return imageInfo.mImage;
    }

    public static void bindImage(AsyncImageView asyncImageView, ImageInfo imageInfo) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("bindImage", "(Lcom/alvabex/image/AsyncImageView;Lcom/alvabex/image/model/ImageInfo;)V", null, new Object[]{asyncImageView, imageInfo}) == null) {
            bindImage(asyncImageView, imageInfo, (BaseControllerListener) null);
        }
    }

    /**
     * Does nothing when the view, the info or the converted image is null. Otherwise it loads
     * through setImage, whose overload chain turns on autoplaying animations.
     */
    public static void bindImage(AsyncImageView asyncImageView, ImageInfo imageInfo, BaseControllerListener baseControllerListener) {
        Image convert;
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("bindImage", "(Lcom/alvabex/image/AsyncImageView;Lcom/alvabex/image/model/ImageInfo;Lcom/facebook/drawee/controller/BaseControllerListener;)V", null, new Object[]{asyncImageView, imageInfo, baseControllerListener}) == null) && asyncImageView != null && imageInfo != null && (convert = convert(imageInfo)) != null) {
            asyncImageView.setImage(convert, baseControllerListener);
        }
    }

    public static boolean isUrl(String text) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("isUrl", "(Ljava/lang/String;)Z", null, new Object[]{text})) == null)) {
            return ((Boolean) fix.value).booleanValue();
        }
        String lowerCase = text != null ? text.toLowerCase() : null;
        return lowerCase != null && (lowerCase.startsWith("http://") || lowerCase.startsWith("https://"));
    }

    /**
     * Returns a new single-entry map each time, even when the tag is null.
     */
    public static Map<String, String> createMap(String bizTag) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && (fix = iFixer.fix("createMap", "(Ljava/lang/String;)Ljava/util/Map;", (Object) null, new Object[]{bizTag})) != null) {
            return (Map) fix.value;
        }
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("biz_tag", bizTag);
        return arrayMap;
    }
}
