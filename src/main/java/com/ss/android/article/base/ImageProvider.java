/*
 * Serves cached feed images as read-only files through a content provider. The request URI's
 * segments carry a compressed, Base64-encoded JSON description of the origin and thumbnail images.
 * getImageFile decodes that description and looks for the requested size on disk, in the cache's
 * main path and then its internal path. If nothing is cached and the URI allows it, the image is
 * queued on a shared AsyncLoader and null is returned. The loader's ImageFetcher later downloads
 * the image into the same cache paths. It then tells every registered ImageLoadListener the
 * outcome, keyed by the timestamp and scale from the URI. The loader, fetcher, listener set and
 * decompression buffer are static, so every provider instance and caller shares them.
 */
package com.ss.android.article.base;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Base64;

import com.bytedance.common.utility.DigestUtils;
import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.collection.WeakContainer;
import com.alvabex.base.imagecache.ImageCache;
import com.alvabex.base.network.NetworkUtilsCompat;
import com.alvabex.component.loader.AsyncLoader;
import com.alvabex.image.model.ImageUrl2;
import com.alvabex.jupiter.CompatStringFactory;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.common.applog.AppLog;
import com.ss.android.newmedia.util.AppUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.Inflater;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImageProvider extends ContentProvider {
    /**
     * When set and its fix call returns a non-null result, each method returns that value instead
     * of running its body; ImageFetcher and RequestInfo keep their own fixer fields.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Created together with fetcher on the first cache miss that may fetch; it stays null until
     * then.
     */
    static AsyncLoader<String, String, RequestInfo, Void, String> loader;
    /**
     * Single shared decompression target; every inflate into it happens under a lock on this
     * array, because concurrent requests would otherwise overwrite each other's JSON.
     */
    static final byte[] inflateBuffer = new byte[4096];
    /**
     * Weakly held listeners, so a registered listener does not stay alive just because it is here;
     * all of them hear about every finished load.
     */
    static WeakContainer<ImageLoadListener> listeners = new WeakContainer<>();
    /**
     * Holds the context and ImageCache of the first fetching request for the life of the process;
     * later requests reuse them.
     */
    static ImageFetcher fetcher = null;

    /**
     * Worker for the shared loader: doInBackground resolves a cache key to a local file path,
     * downloading when needed, and onLoaded broadcasts whether a path came back.
     */
    static class ImageFetcher implements AsyncLoader.ImageTaskCallback<String, String, RequestInfo, Void, String> {
        private static volatile IFixer __fixer_ly06__;
        final Context context;
        final ImageCache imageCache;

        public ImageFetcher(Context context, ImageCache imageCache) {
            this.context = context;
            this.imageCache = imageCache;
        }

        @Override
        public void onLoaded(String key, String url, RequestInfo requestInfo, Void extra, String result) {
            boolean success;
            IFixer iFixer = __fixer_ly06__;
            if ((iFixer == null || iFixer.fix("onLoaded", "(Ljava/lang/String;Ljava/lang/String;Lcom/ss/android/article/base/ImageProvider$RequestInfo;Ljava/lang/Void;Ljava/lang/String;)V", this, new Object[]{key, url, requestInfo, extra, result}) == null)) {
                // A null result, for a missing key, no network, a failed download or an exception,
                // is reported as a failure.
                if (result != null) {
                    success = true;
                } else {
                    success = false;
                }
                Iterator<ImageLoadListener> it = ImageProvider.listeners.iterator();
                while (it.hasNext()) {
                    ImageLoadListener next = it.next();
                    // A listener whose weak reference has been cleared comes back as null and is
                    // skipped, as is a load with no request info.
                    if (!(next == null || requestInfo == null)) {
                        next.onImageReady(requestInfo.timestamp, requestInfo.scale, success, requestInfo.isOrigin);
                    }
                }
            }
        }

        @Override
        public String doInBackground(String key, String url, RequestInfo requestInfo) {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("doInBackground", "(Ljava/lang/String;Ljava/lang/String;Lcom/ss/android/article/base/ImageProvider$RequestInfo;)Ljava/lang/String;", this, new Object[]{key, url, requestInfo});
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            // A null key yields null without touching the cache or network.
            if (key == null) {
                return null;
            }
            try {
                // The main cache path is tried before the internal one, matching the lookup order
                // in getImageFile, so a file found here is what the provider would serve.
                String imagePath = this.imageCache.getImagePath(key);
                if (new File(imagePath).isFile()) {
                    return imagePath;
                }
                String internalImagePath = this.imageCache.getInternalImagePath(key);
                if (new File(internalImagePath).isFile()) {
                    return internalImagePath;
                }
                // When offline the load ends as a failure instead of trying a download.
                if (!NetworkUtilsCompat.isNetworkOn()) {
                    return null;
                }
                // The URI from the request plus its fallback url list are downloaded under the
                // key's directory and name, and both paths are checked again because the file may
                // land in either location.
                if (AppUtil.downloadImageWithRetry(this.context, -1, url, requestInfo.urls, this.imageCache.getImageDir(key), this.imageCache.getInternalImageDir(key), this.imageCache.getImageName(key), null, null, null)) {
                    if (new File(imagePath).isFile()) {
                        return imagePath;
                    }
                    if (new File(internalImagePath).isFile()) {
                        return internalImagePath;
                    }
                } else if (Logger.debug()) {
                    Logger.v("ImageProvider", "fetch image fail: " + url);
                }
            } catch (Throwable t) {
                // Any throwable ends the load as a failure and is only logged in debug builds.
                if (Logger.debug()) {
                    Logger.v("ImageProvider", "fetch image exception: " + t);
                }
            }
            return null;
        }
    }

    /**
     * Tag for one queued load: timestamp, scale and isOrigin identify the request to listeners;
     * urls is only the download fallback list.
     */
    static class RequestInfo {
        private static volatile IFixer __fixer_ly06__;
        public final boolean isOrigin;
        public final int scale;
        public final long timestamp;
        public final List<ImageUrl2> urls;

        public RequestInfo(long timestamp, int scale, List<ImageUrl2> urls, boolean isOrigin) {
            this.timestamp = timestamp;
            this.scale = scale;
            this.urls = urls;
            this.isOrigin = isOrigin;
        }

        @Override
        public boolean equals(Object obj) {
            IFixer iFixer = __fixer_ly06__;
            boolean same = true;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("equals", "(Ljava/lang/Object;)Z", this, new Object[]{obj});
                if (fix != null) {
                    return ((Boolean) fix.value).booleanValue();
                }
            }
            if (!(obj instanceof RequestInfo)) {
                return false;
            }
            RequestInfo requestInfo = (RequestInfo) obj;
            // Equality ignores urls, so two requests with the same timestamp, scale and origin
            // flag are equal even with different url lists.
            if (this.timestamp != requestInfo.timestamp || this.scale != requestInfo.scale || this.isOrigin != requestInfo.isOrigin) {
                same = false;
            }
            return same;
        }

        @Override
        public int hashCode() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("hashCode", "()I", this, new Object[0]);
                if (fix != null) {
                    return ((Integer) fix.value).intValue();
                }
            }
            // Mixes the timestamp and scale, e.g. timestamp 3 and scale 2 give (3 << 4) | 2 = 50;
            // objects that are equal share both fields, so they share this hash.
            return (int) ((this.timestamp << 4) | ((long) this.scale));
        }

        @Override
        public String toString() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null) {
                FixerResult fix = iFixer.fix("toString", "()Ljava/lang/String;", this, new Object[0]);
                if (fix != null) {
                    return (String) fix.value;
                }
            }
            return "RequestInfo(" + this.timestamp + " " + this.scale + ")";
        }
    }

    /**
     * Returns a cached file for the URI, or null when the URI is malformed, nothing is cached, or
     * a background fetch has just been queued.
     */
    public static File getImageFile(Context context, Uri uri) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getImageFile", "(Landroid/content/Context;Landroid/net/Uri;)Ljava/io/File;", null, new Object[]{context, uri});
            if (fix != null) {
                return (File) fix.value;
            }
        }
        if (Logger.debug()) {
            Logger.v("ImageProvider", "== request image " + uri);
        }
        if (uri == null) {
            return null;
        }
        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments == null) {
            return null;
        }
        int size = pathSegments.size();
        // Expected segment layout: type, mode, encoded data and, for getimage, timestamp and
        // scale.
        if (size < 3) {
            return null;
        }
        String type = pathSegments.get(0);
        String mode = pathSegments.get(1);
        // Mode "origin" asks for the full image; any other mode asks for the thumbnail, and for
        // getimage the mode "none" also forbids fetching.
        boolean isOrigin = "origin".equals(mode);
        String data = pathSegments.get(2);
        boolean canFetch = false;
        // Plain image URIs must have exactly 3 segments and never trigger a download; getimage
        // URIs need exactly 5, e.g. getimage/thumb/DATA/1234/2 may fetch while
        // getimage/none/DATA/1234/2 may not.
        if ("image".equals(type)) {
            if (size != 3) {
                return null;
            }
        } else if ("getimage".equals(type)) {
            if (size != 5) {
                return null;
            }
            if (!"none".equals(mode)) {
                canFetch = true;
            }
        } else {
            return null;
        }
        try {
            ArrayList originUrls = new ArrayList();
            ArrayList thumbUrls = new ArrayList();
            // Flag 8 is Base64.URL_SAFE, so the data segment uses the URL-safe alphabet, then it
            // is zlib-inflated.
            byte[] compressed = Base64.decode(data, 8);
            Inflater inflater = new Inflater();
            inflater.setInput(compressed);
            String jsonText;
            // The inflater is always ended, even if inflate throws, and its native resources are
            // freed before the buffer lock is released.
            synchronized (inflateBuffer) {
                int inflate;
                try {
                    inflate = inflater.inflate(inflateBuffer);
                } finally {
                    inflater.end();
                }
                // Empty output, or output that fills the whole buffer and may have been cut short,
                // is rejected, so the JSON must inflate to at most 4095 bytes.
                if (inflate <= 0 || inflate >= inflateBuffer.length) {
                    return null;
                }
                jsonText = CompatStringFactory.newStringFromBytesWithCharsetName(inflateBuffer, 0, inflate, "UTF-8");
            }
            // Needs both "origin" and "thumb" objects, each with a "uri" string and a "urls"
            // array; a missing key throws and ends in the bad-uri report below.
            JSONObject json = new JSONObject(jsonText);
            JSONObject origin = json.getJSONObject("origin");
            String originUri = origin.getString("uri");
            // The cache key of each image is the MD5 hex of its uri, the same key ImageFetcher
            // passes to ImageCache.
            String originKey = DigestUtils.md5Hex(originUri);
            JSONArray originUrlArray = origin.getJSONArray("urls");
            int length = originUrlArray.length();
            for (int i = 0; i < length; i++) {
                String url = originUrlArray.getString(i);
                // Empty url strings are dropped from the fallback lists.
                if (!StringUtils.isEmpty(url)) {
                    originUrls.add(new ImageUrl2(url));
                }
            }
            JSONObject thumb = json.getJSONObject("thumb");
            String thumbUri = thumb.getString("uri");
            String thumbKey = DigestUtils.md5Hex(thumbUri);
            JSONArray thumbUrlArray = thumb.getJSONArray("urls");
            int length2 = thumbUrlArray.length();
            for (int i2 = 0; i2 < length2; i2++) {
                String url = thumbUrlArray.getString(i2);
                if (!StringUtils.isEmpty(url)) {
                    thumbUrls.add(new ImageUrl2(url));
                }
            }
            // A fresh ImageCache is built per call for the disk lookups; only the first one
            // reaches the shared fetcher.
            ImageCache imageCache = new ImageCache(context);
            File thumbFile = null;
            File originFile = null;
            // Each image is looked up in the main cache path first and then the internal one; a
            // miss in both leaves the file null.
            if (originKey != null) {
                originFile = new File(imageCache.getImagePath(originKey));
                if (!originFile.isFile()) {
                    originFile = new File(imageCache.getInternalImagePath(originKey));
                    if (!originFile.isFile()) {
                        originFile = null;
                    }
                }
            }
            // An origin request returns the full image as soon as it is cached, without looking up
            // the thumbnail.
            if (isOrigin && originFile != null) {
                return originFile;
            }
            if (thumbKey != null) {
                thumbFile = new File(imageCache.getImagePath(thumbKey));
                if (!thumbFile.isFile()) {
                    thumbFile = new File(imageCache.getInternalImagePath(thumbKey));
                    if (!thumbFile.isFile()) {
                        thumbFile = null;
                    }
                }
            }
            // A thumbnail request is served the thumbnail first.
            if (!isOrigin && thumbFile != null) {
                return thumbFile;
            }
            // Once the preferred size is missing, a cached origin image is served for either mode.
            if (originFile != null) {
                return originFile;
            }
            // Plain image URIs, and getimage URIs in mode none, stop here on a miss.
            if (!canFetch) {
                return null;
            }
            // origin requests fetch the origin image instead of the thumbnail
            if (isOrigin) {
                thumbUrls = originUrls;
                thumbUri = originUri;
                thumbKey = originKey;
            }
            // Unparsable numbers throw NumberFormatException and go to the catch below.
            long timestamp = Long.parseLong(pathSegments.get(3));
            int scale = Integer.parseInt(pathSegments.get(4));
            // A timestamp of zero or less, or a negative scale, is treated as a malformed URI and
            // returns null without queueing.
            if (thumbKey == null || timestamp <= 0 || scale < 0) {
                return null;
            }
            if (Logger.debug()) {
                Logger.v("ImageProvider", "image cache miss, inqueue: " + thumbUri);
            }
            // The fetcher and loader are created together under the class lock, so concurrent
            // first misses share one loader.
            synchronized (ImageProvider.class) {
                if (fetcher == null) {
                    fetcher = new ImageFetcher(context, imageCache);
                    loader = new AsyncLoader<>(80, 2, fetcher, true);
                }
            }
            // The download runs in the background; this call still returns null, and the result
            // reaches ImageLoadListener.onImageReady through ImageFetcher.onLoaded.
            loader.loadData(thumbKey, thumbUri, new RequestInfo(timestamp, scale, thumbUrls, isOrigin), null);
        } catch (Exception e) {
            // Any failure while decoding, parsing or queueing is logged and reported, and the
            // request gets null.
            Logger.w("ImageProvider", "proivde image exception: " + e);
            reportBadUri(e, uri);
            return null;
        }
        return null;
    }

    private static void reportBadUri(Throwable t, Uri uri) {
        IFixer iFixer = __fixer_ly06__;
        // Reports go out only when AppLog's debug network-error switch is on; the uri's text is
        // sent with the label bad_image_uri.
        if ((iFixer == null || iFixer.fix("reportBadUri", "(Ljava/lang/Throwable;Landroid/net/Uri;)V", null, new Object[]{t, uri}) == null) && AppLog.getDebugNetError()) {
            AppLog.reportNetError(t, uri.toString(), "bad_image_uri");
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("delete", "(Landroid/net/Uri;Ljava/lang/String;[Ljava/lang/String;)I", this, new Object[]{uri, selection, selectionArgs});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // Writes are not supported: delete reports zero rows, as insert, update and query below
        // also do nothing.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getType", "(Landroid/net/Uri;)Ljava/lang/String;", this, new Object[]{uri});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("insert", "(Landroid/net/Uri;Landroid/content/ContentValues;)Landroid/net/Uri;", this, new Object[]{uri, contentValues});
            if (fix != null) {
                return (Uri) fix.value;
            }
        }
        return null;
    }

    @Override
    public boolean onCreate() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("onCreate", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // No setup happens here; all state is static and built lazily on the first fetching
        // request.
        return false;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("openFile", "(Landroid/net/Uri;Ljava/lang/String;)Landroid/os/ParcelFileDescriptor;", this, new Object[]{uri, mode});
            if (fix != null) {
                return (ParcelFileDescriptor) fix.value;
            }
        }
        File imageFile = getImageFile(getContext(), uri);
        if (imageFile != null) {
            // The flag value is ParcelFileDescriptor.MODE_READ_ONLY; a null file, including one
            // still being fetched, yields a null descriptor rather than an exception.
            return ParcelFileDescriptor.open(imageFile, 268435456);
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("query", "(Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;", this, new Object[]{uri, projection, selection, selectionArgs, sortOrder});
            if (fix != null) {
                return (Cursor) fix.value;
            }
        }
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("update", "(Landroid/net/Uri;Landroid/content/ContentValues;Ljava/lang/String;[Ljava/lang/String;)I", this, new Object[]{uri, contentValues, selection, selectionArgs});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return 0;
    }

    /**
     * Receives one callback per finished background load; timestamp and scale are the values from
     * the request URI, and success is whether a local file path came back.
     */
    public interface ImageLoadListener {
        void onImageReady(long timestamp, int scale, boolean success, boolean isOrigin);
    }
}
