/*
 * Looks in the user's newest album picture, and optionally the newest video, for a url string.
 * decodeImgFromAlbum drives the scan. The picture path must be non-empty and absent from the
 * stored PATHS set, and free heap must meet the option's minimum. The file must also be modified
 * within the last hour and have a pixel area at most 1.1 times the screen. handleDecodeImage then
 * cuts grid cells, and regionDecode and getUrlFromBitmap turn a cell into a url that checkUrl must
 * find absent from the URLS set. If the picture yields nothing and
 * ShareUtils.isShareQRCodeScanVideo() holds, deCodeImgFromVideo tries the newest video's first
 * frame. The seen sets live as JSON in the "DownloadShareHelper" preferences, and saveUrlToLocal
 * adds to URLS.
 */
package com.alvabex.share.downloadshare;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.bytedance.common.utility.UIUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvabex.share.utils.ShareUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ralvovio.Pluto;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class DownloadShareHelper {
    private static volatile IFixer __fixer_ly06__;

    private static String regionDecode(BitmapRegionDecoder bitmapRegionDecoder, Rect rect) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        if (iFixer != null && (fixerResult = iFixer.fix("regionDecode", "(Landroid/graphics/BitmapRegionDecoder;Landroid/graphics/Rect;)Ljava/lang/String;", null, new Object[]{bitmapRegionDecoder, rect})) != null) {
            return (String) fixerResult.value;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap decodeRegion = bitmapRegionDecoder.decodeRegion(rect, options);
        // A null region bitmap is handled by getUrlFromBitmap, which then returns the empty
        // string.
        String url = getUrlFromBitmap(decodeRegion);
        if (decodeRegion != null) {
            decodeRegion.recycle();
        }
        // A null url becomes the empty string, so callers only test for emptiness.
        return !TextUtils.isEmpty(url) ? url : "";
    }

    private static String deCodeImgFromVideo(DownLoadShareOption option) {
        // The outer catch passes any throwable, checked or not, through rethrowUnchecked, so it
        // leaves this method unchanged and undeclared.
        try {
            IFixer iFixer = __fixer_ly06__;
            FixerResult fixerResult;
            if (iFixer != null && (fixerResult = iFixer.fix("deCodeImgFromVideo", "(Lcom/alvabex/share/downloadshare/DownLoadShareOption;)Ljava/lang/String;", null, new Object[]{option})) != null) {
                return (String) fixerResult.value;
            }
            String firstVideoInAlbum = AlbumMediaFinder.getFirstVideoInAlbum();
            if (TextUtils.isEmpty(firstVideoInAlbum)) {
                return "";
            }
            // A video last modified more than an hour ago is skipped.
            if (!checkFileTimeInHour(firstVideoInAlbum)) {
                return "";
            }
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(firstVideoInAlbum);
                // A video above the option's size limits, or one with unreadable dimensions, gives
                // the empty string.
                if (!checkVideoSize(mediaMetadataRetriever, option)) {
                    return "";
                }
                // The frame is taken at time 0 microseconds, the start of the video.
                Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime(0L);
                com.ss.android.b.a.b.a decodeResult = com.ss.android.b.a.c.a.a(frameAtTime);
                if (frameAtTime != null) {
                    frameAtTime.recycle();
                }
                // A null result gives the empty string; otherwise the result's field a is
                // returned.
                return decodeResult == null ? "" : decodeResult.a;
            } catch (Exception ignored) {
                return "";
            } finally {
                // release runs on every exit from the inner try, including the early return after
                // the size check and the catch.
                mediaMetadataRetriever.release();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    private static String handleDecodeImage(String path, int columnCount, int rowCount) {
        BitmapRegionDecoder bitmapRegionDecoder;
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        if (iFixer != null && (fixerResult = iFixer.fix("handleDecodeImage", "(Ljava/lang/String;II)Ljava/lang/String;", null, new Object[]{path, columnCount, rowCount})) != null) {
            return (String) fixerResult.value;
        }
        // newInstance is called with isShareable true. A file that cannot be opened gives a null
        // decoder and the empty string.
        try {
            bitmapRegionDecoder = BitmapRegionDecoder.newInstance(path, true);
        } catch (IOException ignored) {
            bitmapRegionDecoder = null;
        }
        if (bitmapRegionDecoder == null) {
            return "";
        }
        // The cell size splits the image into columnCount by rowCount cells, so both counts must
        // be positive to avoid a division by zero. Example: a 1080x1920 image with 3 columns and 4
        // rows gives 360x480 cells.
        int width = bitmapRegionDecoder.getWidth() / columnCount;
        int height = bitmapRegionDecoder.getHeight() / rowCount;
        // An image narrower than columnCount pixels, or shorter than rowCount, gives a zero-sized
        // cell and skips decoding.
        if (width > 0 && height > 0) {
            // Try the last column's top cell first, then its bottom cell
            Rect rect = new Rect();
            // With 360-wide cells and 3 columns, left is 720, so the top cell spans x 720 to 1080
            // and y 0 to 480.
            int left = (columnCount - 1) * width;
            rect.left = left;
            rect.right = left + width;
            rect.top = 0;
            rect.bottom = height;
            String topUrl = regionDecode(bitmapRegionDecoder, rect);
            if (!TextUtils.isEmpty(topUrl)) {
                // The decoder is recycled before each return that follows its creation.
                bitmapRegionDecoder.recycle();
                return topUrl;
            }
            rect.left = left;
            rect.right = left + width;
            // With 4 rows of 480, top is 1440, so the bottom cell spans y 1440 to 1920. With a
            // single row, both tries decode the same cell.
            int top = (rowCount - 1) * height;
            rect.top = top;
            rect.bottom = top + height;
            String bottomUrl = regionDecode(bitmapRegionDecoder, rect);
            if (!TextUtils.isEmpty(bottomUrl)) {
                bitmapRegionDecoder.recycle();
                return bottomUrl;
            }
        }
        bitmapRegionDecoder.recycle();
        return "";
    }

    private static String getUrlFromBitmap(Bitmap bitmap) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        if (iFixer != null && (fixerResult = iFixer.fix("getUrlFromBitmap", "(Landroid/graphics/Bitmap;)Ljava/lang/String;", null, new Object[]{bitmap})) != null) {
            return (String) fixerResult.value;
        }
        if (bitmap == null) {
            return "";
        }
        // The result's field a is taken as the url candidate.
        com.ss.android.b.a.b.a decodeResult = com.ss.android.b.a.c.a.a(bitmap);
        if (decodeResult != null) {
            String url = decodeResult.a;
            Activity topActivity = ShareUtils.getTopActivity();
            // The top activity serves as the preferences context. If there is no top activity, or
            // the url is empty or already stored under URLS, the empty string is returned.
            return (topActivity == null || !checkUrl(topActivity, url)) ? "" : url;
        }
        return "";
    }

    /**
     * Adds url to the JSON string set under "URLS"; a missing stored value starts an empty set.
     * commit writes synchronously.
     */
    public static void saveUrlToLocal(Context context, String url) {
        IFixer iFixer = __fixer_ly06__;
        // A non-null fixer result skips the save entirely.
        if (iFixer == null || iFixer.fix("saveUrlToLocal", "(Landroid/content/Context;Ljava/lang/String;)V", null, new Object[]{context, url}) == null) {
            SharedPreferences preferences = Pluto.openPreferences(context, "DownloadShareHelper", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = preferences.edit();
            Set<String> hashSet = new HashSet<>();
            Gson gson = new Gson();
            // Unlike checkUrl, a parse failure here is not caught and propagates to the caller.
            hashSet = (Set) gson.fromJson(preferences.getString("URLS", null), new TypeToken<Set<String>>() {
            }.getType());
            if (hashSet == null) {
                hashSet = new HashSet<>();
            }
            hashSet.add(url);
            edit.putString("URLS", gson.toJson(hashSet));
            edit.commit();
        }
    }

    private static boolean checkVideoSize(MediaMetadataRetriever mediaMetadataRetriever, DownLoadShareOption option) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        if (iFixer != null && (fixerResult = iFixer.fix("checkVideoSize", "(Landroid/media/MediaMetadataRetriever;Lcom/alvabex/share/downloadshare/DownLoadShareOption;)Z", null, new Object[]{mediaMetadataRetriever, option})) != null) {
            return (Boolean) fixerResult.value;
        }
        try {
            // extractMetadata gives null when the key is absent. parseInt then throws, and the
            // catch returns false.
            int width = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            // Each dimension may exceed the option's maximum by up to 5%. For example, with a
            // maximum width of 720 the limit is 756.0: width 756 passes and 757 fails.
            return width > 0 && height > 0 && !(width > option.getMaxVideoWidth() * 1.05d) && !(height > option.getMaxVideoHeight() * 1.05d);
        } catch (Exception ignored) {
            return false;
        }
    }

    private static boolean checkFileTimeInHour(String path) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        if (iFixer != null && (fixerResult = iFixer.fix("checkFileTimeInHour", "(Ljava/lang/String;)Z", null, new Object[]{path})) != null) {
            return (Boolean) fixerResult.value;
        }
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        try {
            File file = new File(path);
            if (!file.exists()) {
                return false;
            }
            // 3600000 ms is one hour, so a file exactly an hour old still passes. A modification
            // time in the future gives a negative difference and also passes.
            return System.currentTimeMillis() - file.lastModified() <= 3600000;
        } catch (Exception ignored) {
            return false;
        }
    }

    private static boolean checkImageSize(String path, Activity activity) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        if (iFixer != null && (fixerResult = iFixer.fix("checkImageSize", "(Ljava/lang/String;Landroid/app/Activity;)Z", null, new Object[]{path, activity})) != null) {
            return (Boolean) fixerResult.value;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the bounds are decoded, so no pixel memory is allocated for the check.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // The image area may be at most 1.1 times the screen area. On a 1080x1920 screen
            // (2,073,600 pixels) the limit is 2,280,960 pixels.
            return options.outHeight * options.outWidth <= UIUtils.getScreenHeight(activity) * UIUtils.getScreenWidth(activity) * 1.1d;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Returns true when url is not yet stored under "URLS", including when nothing is stored. An
     * empty url or an unparsable stored value gives false.
     */
    public static boolean checkUrl(Context context, String url) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        if (iFixer != null && (fixerResult = iFixer.fix("checkUrl", "(Landroid/content/Context;Ljava/lang/String;)Z", null, new Object[]{context, url})) != null) {
            return (Boolean) fixerResult.value;
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        SharedPreferences preferences = Pluto.openPreferences(context, "DownloadShareHelper", Context.MODE_PRIVATE);
        Set<String> set;
        Gson gson = new Gson();
        try {
            set = (Set) gson.fromJson(preferences.getString("URLS", null), new TypeToken<Set<String>>() {
            }.getType());
        } catch (Exception ignored) {
            return false;
        }
        return set == null || !set.contains(url);
    }

    /**
     * Works like checkUrl but against the PATHS set. It returns true for a non-empty path that is
     * not stored, or when nothing is stored, and false for an empty path or an unparsable stored
     * value.
     */
    public static boolean checkPath(Context context, String path) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        if (iFixer != null && (fixerResult = iFixer.fix("checkPath", "(Landroid/content/Context;Ljava/lang/String;)Z", null, new Object[]{context, path})) != null) {
            return (Boolean) fixerResult.value;
        }
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        SharedPreferences preferences = Pluto.openPreferences(context, "DownloadShareHelper", Context.MODE_PRIVATE);
        Set<String> set;
        Gson gson = new Gson();
        try {
            set = (Set) gson.fromJson(preferences.getString("PATHS", null), new TypeToken<Set<String>>() {
            }.getType());
        } catch (Exception ignored) {
            return false;
        }
        return set == null || !set.contains(path);
    }

    /**
     * The cast to the type parameter T is unchecked, and at the call site T is inferred as an
     * unchecked type. Any throwable is therefore thrown unchanged, and the RuntimeException return
     * type only lets callers write throw; nothing is ever returned.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    public static String decodeImgFromAlbum(Activity activity, DownLoadShareOption option) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        if (iFixer != null && (fixerResult = iFixer.fix("decodeImgFromAlbum", "(Landroid/app/Activity;Lcom/alvabex/share/downloadshare/DownLoadShareOption;)Ljava/lang/String;", null, new Object[]{activity, option})) != null) {
            return (String) fixerResult.value;
        }
        String firstPictureInAlbum = AlbumMediaFinder.getFirstPictureInAlbum();
        // A rejected picture path ends the whole scan, so in that case the video fallback is not
        // tried.
        if (!checkPath(activity, firstPictureInAlbum)) {
            return "";
        }
        // freeMemory counts only unused space in the current heap, not room the heap could still
        // grow into.
        try {
            // Free memory in MB must reach the option's minimum
            if (((Runtime.getRuntime().freeMemory() * 1.0d) / 1048576.0d) < option.getMinFreeMemoryMb()) {
                return "";
            }
        } catch (Exception ignored) {
            return "";
        }
        if (!TextUtils.isEmpty(firstPictureInAlbum)) {
            // A stale or oversized picture is not decoded, but the scan still falls back to the
            // video when the flag is on.
            if (checkFileTimeInHour(firstPictureInAlbum) && checkImageSize(firstPictureInAlbum, activity)) {
                String url = handleDecodeImage(firstPictureInAlbum, option.getColumnCount(), option.getRowCount());
                // An empty grid result falls back to the video when
                // ShareUtils.isShareQRCodeScanVideo() is true; otherwise it ends with the empty
                // string.
                return !TextUtils.isEmpty(url) ? url : ShareUtils.isShareQRCodeScanVideo() ? deCodeImgFromVideo(option) : "";
            }
            return ShareUtils.isShareQRCodeScanVideo() ? deCodeImgFromVideo(option) : "";
        }
        return ShareUtils.isShareQRCodeScanVideo() ? deCodeImgFromVideo(option) : "";
    }
}
