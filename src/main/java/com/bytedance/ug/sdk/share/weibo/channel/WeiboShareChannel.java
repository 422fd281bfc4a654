/*
 * Sends share content to Weibo through the Weibo SDK. The ShareContent entry points (shareText,
 * shareImage, shareImageAndText, shareH5, shareVideo) check required fields in a fixed order. On
 * the first missing field they set mErrorCode and return false; otherwise they return true after
 * starting a direct or asynchronous path. Each path builds a WeiboMultiMessage from text, image
 * bytes or an image path, a webpage or a video, and sends it through realShare. On API 29 and
 * above images travel as compressed bytes, below it as file paths. Failures inside load or
 * permission callbacks go to ShareErrorReporter instead of the return value.
 */
package com.bytedance.ug.sdk.share.weibo.channel;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.ug.sdk.share.api.callback.PermissionCallback;
import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.entity.PlatformExtras;
import com.bytedance.ug.sdk.share.api.entity.ShareErrorReporter;
import com.bytedance.ug.sdk.share.impl.callback.BitmapCallback;
import com.bytedance.ug.sdk.share.impl.callback.FileCallback;
import com.bytedance.ug.sdk.share.impl.callback.PathCallback;
import com.bytedance.ug.sdk.share.impl.share.BaseChannel;
import com.bytedance.ug.sdk.share.impl.manager.ShareManager;
import com.bytedance.ug.sdk.share.impl.support.BitmapCompressor;
import com.bytedance.ug.sdk.share.impl.support.ChannelUiHelper;
import com.bytedance.ug.sdk.share.impl.support.PermissionHelper;
import com.bytedance.ug.sdk.share.impl.video.ImageLoader;
import com.bytedance.ug.sdk.share.impl.video.VideoDownloader;
import com.bytedance.ug.sdk.share.weibo.model.ExpandInfo;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.VideoSourceObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.ss.android.article.video.landscape.R;

import java.io.File;
import java.util.UUID;

public class WeiboShareChannel extends BaseChannel {

    /**
     * Created and registered in the constructor with the app key, redirect URL and scope from
     * ShareManager; realShare is the only place that sends through it.
     */
    private IWBAPI weiboApi;

    /**
     * Java requires the final size fields to be assigned here, before any share method can read
     * them; registerApp binds the API to the ShareManager credentials up front.
     */
    public WeiboShareChannel(Context context) {
        super(context);
        //微博的缩略图只有一丁点大
        thumbSize = 32;
        //微博图片支持500k
        imageSize = 500;
        weiboApi = WBAPIFactory.createWBAPI(context);
        weiboApi.registerApp(context, new AuthInfo(context, ShareManager.getInstance().getWeiboAppKey(),
                ShareManager.getInstance().getWeiboRedirectUrl(), ShareManager.getInstance().getWeiboScope()));
    }

    /**
     * Size target given to BitmapCompressor for the webpage thumbnail in shareH5(WebpageObject,
     * Bitmap, ShareContent).
     */
    private final int thumbSize;//Sina的参数
    /**
     * Size target for image bytes in the Bitmap-based shareImage and shareImageAndText, and for
     * the expand image in shareH5.
     */
    private final int imageSize;//Sina的参数

    @Override
    public String getPackageName() {
        return "com.sina.weibo";
    }

    /**
     * 纯分享一张图，不加任何文字
     */
    void shareImage(Bitmap bitmap) {
        // Used on API 29 and above, where the image is embedded as compressed bytes rather than
        // referenced by path.
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        ImageObject imageObject = new ImageObject();
        //微博分享支持的图片大小为500K，如果大于500，需要自行-压缩
        imageObject.imageData = BitmapCompressor.compressBitmapToByteArray(
                bitmap,
                imageSize);
        weiboMessage.imageObject = imageObject;
        realShare(weiboMessage);
    }

    /**
     * 加文字分享一张图
     */
    void shareImageAndText(Bitmap bitmap, String text) {
        // Same as shareImage(Bitmap) plus a TextObject; callers pass the content title as the
        // text.
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        ImageObject imageObject = new ImageObject();
        //微博分享支持的图片大小为500K，如果大于500，需要自行-压缩
        imageObject.imageData = BitmapCompressor.compressBitmapToByteArray(
                bitmap,
                imageSize);
        weiboMessage.imageObject = imageObject;

        TextObject textObject = new TextObject();
        textObject.text = text;

        weiboMessage.textObject = textObject;
        realShare(weiboMessage);
    }

    /**
     * Called only after permission is granted in shareVideo(ShareContent). It downloads the video
     * and attaches it as a file Uri to a message that already carries the title text.
     */
    void shareVideo(final ShareContent shareContent, final WeiboMultiMessage weiboMessage) {
        VideoDownloader downloader = new VideoDownloader();
        downloader.download(shareContent, new FileCallback() {
            @Override
            public void onShareSuccess(String result) {
                // result is the downloaded file's path; the message is sent only if that file
                // exists.
                File file = new File(result);
                if (file.exists()) {
                    VideoSourceObject videoSourceObject = new VideoSourceObject();
                    videoSourceObject.videoPath = Uri.fromFile(file);
                    weiboMessage.videoSourceObject = videoSourceObject;
                    realShare(weiboMessage);
                }
            }

            @Override
            public void onShareFailed() {
                // On a failed download, code 10066 is reported and no message is sent.
                ShareErrorReporter.report(10066, shareContent);
            }
        });
    }

    /**
     * Finishes a webpage share after the thumbnail step. thumb is null when the thumbnail load
     * failed, and the page is then sent without thumbData.
     */
    void shareH5(final WebpageObject mediaObject, final Bitmap thumb, final ShareContent shareContent) {
        final WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        if (thumb != null) {
            mediaObject.thumbData = BitmapCompressor.compressBitmapToByteArray(
                    thumb,
                    thumbSize);
        }

        weiboMessage.mediaObject = mediaObject;

        //更新消息类型
        do {
            // do/while(false) serves as a guard block. A missing extra, a non-ExpandInfo extra or
            // an empty image URL breaks to the single realShare at the end, carrying whatever has
            // been attached so far.
            PlatformExtras platformExtras = shareContent.getExtraParams();
            if (platformExtras == null) {
                break;
            }
            if (platformExtras.getWbExtra() == null) {
                break;
            }
            Object object = platformExtras.getWbExtra();
            if (!(object instanceof ExpandInfo)) {
                break;
            }
            ExpandInfo expandInfo = (ExpandInfo) object;
            String title = expandInfo.getExpandTitle();
            // A non-empty expand title adds a TextObject; it stays on the message even if the
            // image step below breaks or the load fails.
            if (!TextUtils.isEmpty(title)) {
                TextObject textObject = new TextObject();
                textObject.text = title;
                weiboMessage.textObject = textObject;
            }


            final String imageUrl = expandInfo.getExpandImageUrl();
            if (TextUtils.isEmpty(imageUrl)) {
                break;
            }
            // With an image URL, sending moves into the callback: a failed load sends the message
            // without an image, a successful one adds compressed image bytes first.
            new ImageLoader().loadBitmap(mActivity, shareContent, imageUrl, new BitmapCallback() {
                @Override
                public void onShareFailed() {
                    realShare(weiboMessage);
                }

                @Override
                public void onShareSuccess(Bitmap result) {
                    try {
                        ImageObject imageObject = new ImageObject();
                        //微博分享支持的图片大小为500K，如果大于500，需要自行-压缩
                        imageObject.imageData = BitmapCompressor.compressBitmapToByteArray(
                                result,
                                imageSize);
                        weiboMessage.imageObject = imageObject;
                        realShare(weiboMessage);
                    } catch (Throwable tr) {

                    }
                }
            });
            // Returning here skips the realShare after the loop, so the message is sent only once,
            // from the callback.
            return;
        } while (false);
        realShare(weiboMessage);
    }

    /**
     * Every send goes through here: the message is passed to the SDK's shareMessage with false,
     * then onShareLaunched runs.
     */
    void realShare(WeiboMultiMessage weiboMessage) {
        weiboApi.shareMessage(weiboMessage, false);
        onShareLaunched();
    }

    /**
     * Path-based variant used below API 29; the SDK is given imagePath instead of embedded bytes,
     * so no compression is applied.
     */
    void shareImage(String imagePath) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        //初始化图片资源
        ImageObject imageObject = new ImageObject();
        imageObject.imagePath = imagePath;
        //传入WeiboMessage
        weiboMessage.imageObject = imageObject;
        realShare(weiboMessage);
    }

    /**
     * Path-based counterpart of shareImageAndText(Bitmap, String), used below API 29.
     */
    void shareImageAndText(String imagePath, String text) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        ImageObject imageObject = new ImageObject();
        imageObject.imagePath = imagePath;
        weiboMessage.imageObject = imageObject;

        TextObject textObject = new TextObject();
        textObject.text = text;

        weiboMessage.textObject = textObject;
        realShare(weiboMessage);
    }

    /**
     * Checks the target URL (10022), the title (10021), then an image URL or Bitmap (10023), in
     * that order, so the first missing field decides mErrorCode; for example, an empty URL and
     * title gives 10022. It returns true once the webpage object is built, even when sending waits
     * on a thumbnail load.
     */
    @Override
    protected boolean shareH5(final ShareContent shareContent) {
        do {
            if (TextUtils.isEmpty(shareContent.getTargetUrl())) {
                mErrorCode = 10022;
                break;
            }
            if (TextUtils.isEmpty(shareContent.getTitle())) {
                mErrorCode = 10021;
                break;
            }
            if (TextUtils.isEmpty(shareContent.getImageUrl()) && shareContent.getImage() == null) {
                mErrorCode = 10023;
                break;
            }
            final WebpageObject webpageObject = new WebpageObject();

            // A random UUID gives each webpage object a distinct identify value.
            webpageObject.identify = UUID.randomUUID().toString();
            webpageObject.title = shareContent.getTitle();
            webpageObject.actionUrl = shareContent.getTargetUrl();
            if (!TextUtils.isEmpty(shareContent.getText())) {
                webpageObject.description = shareContent.getText();
            }

            // An image URL takes precedence over a supplied Bitmap. A failed thumbnail load still
            // shares the page, only without a thumbnail.
            if (!TextUtils.isEmpty(shareContent.getImageUrl())) {
                new ImageLoader().loadBitmap(shareContent, new BitmapCallback() {
                    @Override
                    public void onShareFailed() {
                        shareH5(webpageObject, null, shareContent);
                    }

                    @Override
                    public void onShareSuccess(Bitmap result) {
                        shareH5(webpageObject, result, shareContent);
                    }
                });
            } else {
                shareH5(webpageObject, shareContent.getImage(), shareContent);
            }

            return true;
        } while (false);
        return false;
    }

    /**
     * Requires an image URL or Bitmap (10032), then a title (10031). After that, the only path
     * that returns false is below API 29, when saving a supplied Bitmap yields an empty path, and
     * mErrorCode is then left unchanged. Failed loads report 10034 from the callback and still
     * return true.
     */
    @Override
    protected boolean shareImageAndText(final ShareContent shareContent) {
        do {
            String imageUrl = shareContent.getImageUrl();
            if (TextUtils.isEmpty(imageUrl) && shareContent.getImage() == null) {
                mErrorCode = 10032;
                break;
            }

            if (TextUtils.isEmpty(shareContent.getTitle())) {
                mErrorCode = 10031;
                break;
            }

            ImageLoader loader = new ImageLoader();

            //API 29特殊处理
            if (Build.VERSION.SDK_INT >= 29) {
                // API 29 and above: a URL is loaded into a Bitmap and sent as bytes, otherwise the
                // supplied Bitmap is sent directly.
                if (!TextUtils.isEmpty(shareContent.getImageUrl())) {
                    loader.loadBitmap(shareContent, new BitmapCallback() {

                        @Override
                        public void onShareFailed() {
                            ShareErrorReporter.report(10034, shareContent);
                        }

                        @Override
                        public void onShareSuccess(Bitmap result) {
                            try {
                                shareImageAndText(result, shareContent.getTitle());
                            } catch (Throwable tr) {
                            }
                        }
                    });
                    return true;
                } else {
                    shareImageAndText(shareContent.getImage(), shareContent.getTitle());
                    return true;
                }
            } else {
                if (!TextUtils.isEmpty(imageUrl)) {
                    // A cached URL is shared at once without a download; otherwise loadPath
                    // fetches it and the share continues in the callback with the returned path.
                    if (loader.isCached(imageUrl)) {
                        shareImageAndText(imageUrl, shareContent.getTitle());
                    } else {
                        loader.loadPath(shareContent, new PathCallback() {
                            @Override
                            public void onShareFailed() {
                                ShareErrorReporter.report(10034, shareContent);
                            }

                            @Override
                            public void onShareSuccess(String result) {
                                shareImageAndText(result, shareContent.getTitle());
                            }
                        }, false);
                    }
                    return true;
                } else if (shareContent.getImage() != null) {
                    // An empty path from saveBitmap skips the return true and falls through to
                    // return false.
                    String path = loader.saveBitmap(shareContent.getImage());
                    if (!TextUtils.isEmpty(path)) {
                        shareImageAndText(path, shareContent.getTitle());
                        return true;
                    }
                }
            }
        } while (false);
        return false;
    }

    /**
     * Sends the title alone as text; getText is not read here. A missing title sets 10041.
     */
    @Override
    protected boolean shareText(final ShareContent shareContent) {
        do {
            if (TextUtils.isEmpty(shareContent.getTitle())) {
                mErrorCode = 10041;
                break;
            }

            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

            TextObject textObject = new TextObject();
            textObject.text = shareContent.getTitle();
            weiboMessage.textObject = textObject;

            realShare(weiboMessage);
            return true;
        } while (false);
        return false;
    }

    /**
     * Validates the title (10041, the same code as shareText), then the video URL (10061). The
     * title text is attached before the permission request. The download starts only when
     * permission is granted, and a denial reports 10067. Returns true as soon as the request is
     * made.
     */
    @Override
    protected boolean shareVideo(final ShareContent shareContent) {
        do {
            if (TextUtils.isEmpty(shareContent.getTitle())) {
                mErrorCode = 10041;
                break;
            }

            if (TextUtils.isEmpty(shareContent.getVideoUrl())) {
                mErrorCode = 10061;
                break;
            }
            final WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

            TextObject textObject = new TextObject();
            textObject.text = shareContent.getTitle();
            weiboMessage.textObject = textObject;

            PermissionHelper.request(mActivity, shareContent, new PermissionCallback() {
                @Override
                public void onGranted() {
                    shareVideo(shareContent, weiboMessage);
                }

                @Override
                public void onDenied(String result) {
                    ShareErrorReporter.report(10067, shareContent);
                }
            });
            return true;
        } while (false);
        return false;
    }

    /**
     * Runs two checks in order: a null API reports 10016, and a missing Weibo app reports 10011
     * and shows an alert on mActivity. It returns true only when both pass.
     */
    @Override
    public boolean canShare(ShareContent shareContent) {
        if (weiboApi == null) {
            ShareErrorReporter.report(10016, shareContent);
            return false;
        }
        if (!weiboApi.isWBAppInstalled()) {
            ShareErrorReporter.report(10011, shareContent);

            ChannelUiHelper.showAlert(mActivity, 106, R.drawable.a2_, R.string.a6s);
            return false;
        }
        return true;
    }

    /**
     * Follows the same flow as shareImageAndText(ShareContent), but with no title requirement and
     * no text. A missing image sets 10051, and failed loads report 10055.
     */
    @Override
    protected boolean shareImage(final ShareContent shareContent) {
        do {
            String imageUrl = shareContent.getImageUrl();
            if (TextUtils.isEmpty(imageUrl) && shareContent.getImage() == null) {
                mErrorCode = 10051;
                break;
            }

            ImageLoader imageLoader = new ImageLoader();
            //API 29特殊处理
            if (Build.VERSION.SDK_INT >= 29) {
                // API 29 and above: the image is sent as a Bitmap, loaded from the URL when one is
                // present.
                if (!TextUtils.isEmpty(shareContent.getImageUrl())) {
                    imageLoader.loadBitmap(shareContent, new BitmapCallback() {

                        @Override
                        public void onShareFailed() {
                            ShareErrorReporter.report(10055, shareContent);
                        }

                        @Override
                        public void onShareSuccess(Bitmap result) {
                            try {
                                shareImage(result);
                            } catch (Throwable tr) {
                            }
                        }
                    });
                    return true;
                } else {
                    shareImage(shareContent.getImage());
                    return true;
                }
            } else {
                // Below API 29, the URL is shared by path, directly when cached and after loadPath
                // otherwise.
                if (!TextUtils.isEmpty(imageUrl)) {
                    if (imageLoader.isCached(imageUrl)) {
                        shareImage(imageUrl);
                    } else {
                        imageLoader.loadPath(shareContent, new PathCallback() {
                            @Override
                            public void onShareFailed() {
                                ShareErrorReporter.report(10055, shareContent);
                            }

                            @Override
                            public void onShareSuccess(String result) {
                                shareImage(result);
                            }
                        }, false);
                    }
                    return true;
                } else if (shareContent.getImage() != null) {
                    // A Bitmap without a URL is saved to a file first; an empty returned path
                    // leads to return false.
                    String path = imageLoader.saveBitmap(shareContent.getImage());
                    if (!TextUtils.isEmpty(path)) {
                        shareImage(path);
                        return true;
                    }
                }
            }
        } while (false);
        return false;
    }
}
