package com.alvabex.image;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * One picture as the server describes it: a stored uri, the urls it can be fetched from (tried in
 * order), a local uri for pictures still on the device, its size and its type (2 is a gif).
 * Gson fills it straight from the server's image json, so fields carry the json key names.
 */
public class Image implements Serializable {
    public static final int TYPE_GIF = 2;
    /** A picture counts as long when its height is more than this many times its width. */
    private static final int LONG_IMAGE_RATIO = 3;

    public String url;
    public String uri;
    public List<UrlItem> url_list;
    public String local_uri;
    public int width;
    public int height;
    public int type;

    public Image() {
    }

    public Image(String url) {
        this.url = url;
    }

    public boolean isGif() {
        return type == TYPE_GIF;
    }

    public boolean isLongImage() {
        return width > 0 && height > width * LONG_IMAGE_RATIO;
    }

    /** True when the picture is on the device: a local uri, or a url that is a file or content path. */
    public boolean isLocal() {
        if (!TextUtils.isEmpty(local_uri)) {
            return true;
        }
        return url != null && (url.startsWith("file://") || url.startsWith("content://")
                || (url.startsWith("/") && !url.startsWith("//")));
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(url) || !TextUtils.isEmpty(local_uri) || (url_list != null && !url_list.isEmpty());
    }

    public static class UrlItem implements Serializable {
        public String url;

        public UrlItem() {
        }

        public UrlItem(String url) {
            this.url = url;
        }
    }
}
