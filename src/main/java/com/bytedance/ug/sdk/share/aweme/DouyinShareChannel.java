/*
 * Sends share requests from the share SDK into the target app through its open API. The
 * constructor creates the API client from the current top activity, and canShare is expected to
 * pass before any share path runs: it rejects a missing client, an absent app, or an app that
 * lacks support for the chosen route. Content goes either to a contact, when the channel type is
 * DOUYIN_IM, carrying a link card or an image, or to a regular publish carrying an image or a
 * video plus extras from parseExtra. Remote images and videos are downloaded first, and their
 * callbacks finish the share or report failure later. Each method apart from the constructor first
 * lets the static fixer override its result.
 */
package com.bytedance.ug.sdk.share.aweme;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;
import com.bytedance.sdk.open.douyin.ShareToContact;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.bytedance.sdk.open.douyin.model.ContactHtmlObject;
import com.bytedance.ug.sdk.share.api.entity.PlatformExtras;
import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.entity.ShareResult;
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;
import com.bytedance.ug.sdk.share.channel.aweme.model.DouyinExtra;
import com.bytedance.ug.sdk.share.impl.callback.ImageDownloadCallback;
import com.bytedance.ug.sdk.share.impl.callback.VideoDownloadCallback;
import com.bytedance.ug.sdk.share.impl.download.ImageDownloader;
import com.bytedance.ug.sdk.share.impl.download.VideoDownloader;
import com.bytedance.ug.sdk.share.impl.manager.ShareManager;
import com.bytedance.ug.sdk.share.impl.share.BaseShare;
import com.bytedance.ug.sdk.share.impl.utils.FileProviderUtils;
import com.bytedance.ug.sdk.share.impl.utils.ToastUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

import java.util.ArrayList;

public class DouyinShareChannel extends BaseShare {
    private static volatile IFixer __fixer_ly06__;

    /**
     * Stays null when there was no top activity at construction; canShare reports 10016 in that
     * case, and the share helpers use it without a check, so they rely on canShare having passed.
     */
    private DouYinOpenApi openApi;

    public DouyinShareChannel(Context context) {
        super(context);
        // The client is bound to the top activity, not the passed context; without an activity the
        // constructor returns early and leaves openApi null.
        Activity activity = ShareManager.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        // The factory is initialized with the client key from ShareManager before create runs, and
        // this happens again for every new channel object.
        DouYinOpenApiFactory.init(new DouYinOpenConfig(ShareManager.getInstance().getDouyinClientKey()));
        openApi = DouYinOpenApiFactory.create(activity);
    }

    @Override
    public String getPackageName() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixResult = fixer.fix("getPackageName", "()Ljava/lang/String;", this, new Object[0]);
            if (fixResult != null) {
                return (String) fixResult.value;
            }
        }
        return DouyinChannelProvider.PACKAGE_NAME;
    }

    /**
     * Copies optional extras onto a publish request: state only when non-empty, micro-app and
     * anchor info only when non-null, and the hashtag list only when it has at least one entry, so
     * absent values leave the request's own defaults untouched. Nothing is copied when the extras
     * are null or the stored extra is not a DouyinExtra.
     */
    private void parseExtra(ShareContent content, Share.Request request) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("parseExtra", "(Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;Lcom/bytedance/sdk/open/aweme/share/Share$Request;)V", this, new Object[]{content, request}) != null) {
            return;
        }
        PlatformExtras extras = content.getExtraParams();
        if (extras != null && extras.getDyExtra() instanceof DouyinExtra) {
            DouyinExtra dyExtra = (DouyinExtra) extras.getDyExtra();
            if (!TextUtils.isEmpty(dyExtra.getState())) {
                request.mState = dyExtra.getState();
            }
            if (dyExtra.getMicroAppInfo() != null) {
                request.mMicroAppInfo = dyExtra.getMicroAppInfo();
            }
            if (dyExtra.getAnchorInfo() != null) {
                request.mAnchorInfo = dyExtra.getAnchorInfo();
            }
            if (dyExtra.getHashTagList() != null && dyExtra.getHashTagList().size() > 0) {
                request.mHashTagList = dyExtra.getHashTagList();
            }
        }
    }

    /**
     * Shares one image that is already on the device. An empty path fails at once; otherwise the
     * path goes into a single-item list and is sent to a contact or published depending on
     * shareToContact. Extras are applied only on the publish route, since parseExtra takes a
     * Share.Request. onShareRequestSent runs only when the API accepts the request.
     */
    boolean shareImage(String path, ShareContent content) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixResult = fixer.fix("shareImage", "(Ljava/lang/String;Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;)Z", this, new Object[]{path, content});
            if (fixResult != null) {
                return ((Boolean) fixResult.value).booleanValue();
            }
        }
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        ArrayList<String> paths = new ArrayList<>();
        // When both the API and the file-provider utility allow it, a content URI built for the
        // target package replaces the raw file path.
        paths.add((openApi.isShareSupportFileProvider() && FileProviderUtils.shouldUseFileProvider())
                ? FileProviderUtils.getFileProviderUri(mContext, DouyinChannelProvider.PACKAGE_NAME, path)
                : path);
        ImageObject imageObject = new ImageObject();
        imageObject.mImagePaths = paths;
        MediaContent mediaContent = new MediaContent();
        mediaContent.mMediaObject = imageObject;

        if (shareToContact(content)) {
            ShareToContact.Request request = new ShareToContact.Request();
            request.mMediaContent = mediaContent;
            boolean result = openApi.shareToContacts(request);
            if (result) {
                onShareRequestSent();
                return true;
            }
        } else {
            Share.Request request = new Share.Request();
            request.mMediaContent = mediaContent;
            parseExtra(content, request);
            boolean result = openApi.share(request);
            if (result) {
                onShareRequestSent();
                return true;
            }
        }

        return false;
    }

    /**
     * Sends a link card to a contact; returns true only when the API accepts the request, after
     * onShareRequestSent has run.
     */
    private boolean shareHtmlObject(ContactHtmlObject htmlObject) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixResult = fixer.fix("shareHtmlObject", "(Lcom/bytedance/sdk/open/douyin/model/ContactHtmlObject;)Z", this, new Object[]{htmlObject});
            if (fixResult != null) {
                return ((Boolean) fixResult.value).booleanValue();
            }
        }
        ShareToContact.Request request = new ShareToContact.Request();
        request.htmlObject = htmlObject;
        if (openApi.shareToContacts(request)) {
            onShareRequestSent();
            return true;
        }
        return false;
    }

    /**
     * Counterpart of the image helper for a local video path, but video is only ever built into a
     * publish request with extras, never a contact request.
     */
    boolean shareVideo(ShareContent content, String path) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixResult = fixer.fix("shareVideo", "(Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;Ljava/lang/String;)Z", this, new Object[]{content, path});
            if (fixResult != null) {
                return ((Boolean) fixResult.value).booleanValue();
            }
        }
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        ArrayList<String> paths = new ArrayList<>();
        paths.add((openApi.isShareSupportFileProvider() && FileProviderUtils.shouldUseFileProvider())
                ? FileProviderUtils.getFileProviderUri(mContext, DouyinChannelProvider.PACKAGE_NAME, path)
                : path);
        VideoObject videoObject = new VideoObject();
        videoObject.mVideoPaths = paths;
        MediaContent mediaContent = new MediaContent();
        mediaContent.mMediaObject = videoObject;

        Share.Request request = new Share.Request();
        request.mMediaContent = mediaContent;
        parseExtra(content, request);

        boolean result = openApi.share(request);
        if (result) {
            onShareRequestSent();
            return true;
        }

        return false;
    }

    /**
     * The route is chosen solely by the channel type: DOUYIN_IM goes to a contact, and every other
     * type publishes.
     */
    private boolean shareToContact(ShareContent content) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixResult = fixer.fix("shareToContact", "(Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;)Z", this, new Object[]{content});
            if (fixResult != null) {
                return ((Boolean) fixResult.value).booleanValue();
            }
        }
        return content.getShareChanelType() == ShareChannelType.DOUYIN_IM;
    }

    @Override
    protected boolean shareH5(ShareContent content) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixResult = fixer.fix("shareH5", "(Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;)Z", this, new Object[]{content});
            if (fixResult != null) {
                return ((Boolean) fixResult.value).booleanValue();
            }
        }
        // Links can only go to a contact. The checks run in order contact route, URL (10022),
        // title (10021), so a non-contact share with no URL still reports 10020.
        if (!shareToContact(content)) {
            mErrorCode = 10020;
            return false;
        }

        String h5 = content.getTargetUrl();
        if (TextUtils.isEmpty(h5)) {
            mErrorCode = 10022;
            return false;
        }

        String title = content.getTitle();
        if (TextUtils.isEmpty(title)) {
            mErrorCode = 10021;
            return false;
        }

        ContactHtmlObject htmlObject = new ContactHtmlObject();
        htmlObject.setHtml(h5);
        htmlObject.setTitle(title);
        // Description and thumbnail are optional and set only when non-empty.
        if (!TextUtils.isEmpty(content.getText())) {
            htmlObject.setDiscription(content.getText());
        }
        if (!TextUtils.isEmpty(content.getImageUrl())) {
            htmlObject.setThumbUrl(content.getImageUrl());
        }

        return shareHtmlObject(htmlObject);
    }

    @Override
    protected boolean shareImageAndText(ShareContent content) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixResult = fixer.fix("shareImageAndText", "(Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;)Z", this, new Object[]{content});
            if (fixResult != null) {
                return ((Boolean) fixResult.value).booleanValue();
            }
        }
        // This channel offers no image-and-text route; it fails with 10030 unless the fixer
        // overrides the result.
        mErrorCode = 10030;
        return false;
    }

    @Override
    protected boolean shareText(ShareContent content) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixResult = fixer.fix("shareText", "(Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;)Z", this, new Object[]{content});
            if (fixResult != null) {
                return ((Boolean) fixResult.value).booleanValue();
            }
        }
        // Plain text has no route here either; it fails with 10040 unless the fixer overrides the
        // result.
        mErrorCode = 10040;
        return false;
    }

    @Override
    protected boolean shareVideo(ShareContent content) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixResult = fixer.fix("shareVideo", "(Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;)Z", this, new Object[]{content});
            if (fixResult != null) {
                return ((Boolean) fixResult.value).booleanValue();
            }
        }
        // Video sent to a contact is refused with 10060, since only a publish request carries
        // video.
        if (shareToContact(content)) {
            mErrorCode = 10060;
            return false;
        }

        String videoUrl = content.getVideoUrl();
        // A non-empty URL starts a download and returns true at once; the share itself happens in
        // onShareSuccess with the local URI, and a download failure is reported later as 10066. An
        // empty URL fails with 10061.
        if (!TextUtils.isEmpty(videoUrl)) {
            VideoDownloader downloader = new VideoDownloader();
            downloader.download(content, new VideoDownloadCallback() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onShareSuccess(String contentUri) {
                    IFixer fixer = __fixer_ly06__;
                    if (fixer != null && fixer.fix("onShareSuccess", "(Ljava/lang/String;)V", this, new Object[]{contentUri}) != null) {
                        return;
                    }
                    // Calls the two-argument shareVideo, which publishes the downloaded file; its
                    // boolean result is dropped because the outer call has already returned true.
                    shareVideo(content, contentUri);
                }

                @Override
                public void onShareFailed() {
                    IFixer fixer = __fixer_ly06__;
                    if (fixer != null && fixer.fix("onShareFailed", "()V", this, new Object[0]) != null) {
                        return;
                    }
                    ShareResult.sendFailedResult(10066, content);
                }
            });

            return true;
        }

        mErrorCode = 10061;
        return false;
    }

    @Override
    public boolean canShare(ShareContent content) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixResult = fixer.fix("canShare", "(Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;)Z", this, new Object[]{content});
            if (fixResult != null) {
                return ((Boolean) fixResult.value).booleanValue();
            }
        }
        // Checks run in order: no client (10016), app not installed (10011, plus a toast), then
        // route support (10015, plus a toast). Each failure is sent through ShareResult as well as
        // returning false.
        if (openApi == null) {
            ShareResult.sendFailedResult(10016, content);
            return false;
        }

        if (!openApi.isAppInstalled()) {
            ShareResult.sendFailedResult(10011, content);
            ToastUtils.showToast(mContext, 101, R.drawable.a2_, R.string.a6p);
            return false;
        }

        // Support is checked for the route the content will take: contact support for DOUYIN_IM,
        // general share support otherwise. Example: a DOUYIN_IM share to an app that supports
        // sharing but not contacts fails here with 10015.
        if ((shareToContact(content) && !openApi.isAppSupportShareToContacts())
                || (!shareToContact(content) && !openApi.isAppSupportShare())) {
            ShareResult.sendFailedResult(10015, content);
            ToastUtils.showToast(mContext, 114, R.drawable.a2_, R.string.a6q);
            return false;
        }
        return true;
    }

    @Override
    protected boolean shareImage(ShareContent content) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixResult = fixer.fix("shareImage", "(Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;)Z", this, new Object[]{content});
            if (fixResult != null) {
                return ((Boolean) fixResult.value).booleanValue();
            }
        }
        // An empty image URL fails with 10051 before any download is tried.
        if (TextUtils.isEmpty(content.getImageUrl())) {
            mErrorCode = 10051;
            return false;
        }

        ImageDownloader imageDownloader = new ImageDownloader();
        // A local image is shared as is; anything else is fetched first.
        if (imageDownloader.isLocalPath(content.getImageUrl())) {
            // This branch returns the helper's own result, so a rejected request gives false here
            // rather than true.
            return shareImage(content.getImageUrl(), content);
        } else {
            imageDownloader.download(content, new ImageDownloadCallback() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onShareSuccess(String path) {
                    IFixer fixer = __fixer_ly06__;
                    if (fixer != null && fixer.fix("onShareSuccess", "(Ljava/lang/String;)V", this, new Object[]{path}) != null) {
                        return;
                    }
                    // The downloaded path goes back into the local-path helper, and its result is
                    // dropped because the outer call has already returned true.
                    shareImage(path, content);
                }

                @Override
                public void onShareFailed() {
                    IFixer fixer = __fixer_ly06__;
                    if (fixer != null && fixer.fix("onShareFailed", "()V", this, new Object[0]) != null) {
                        return;
                    }
                    // A download failure is reported asynchronously as 10055, independent of the
                    // value returned earlier.
                    ShareResult.sendFailedResult(10055, content);
                }
            }, false);
        }
        // True is returned once a local share request is sent or a download is started; failures
        // after a download starts are reported asynchronously.
        return true;
    }

    @Override
    protected boolean shareContentByDefaultOrder(ShareContent content) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixResult = fixer.fix("shareContentByDefaultOrder", "(Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;)Z", this, new Object[]{content});
            if (fixResult != null) {
                return ((Boolean) fixResult.value).booleanValue();
            }
        }
        // Routes are tried in order link, video, image, then the base default, and the first one
        // that returns true wins. Example: a non-contact share with a video URL fails shareH5 with
        // 10020, then shareVideo starts the download and returns true, so shareImage is never
        // tried. Each failing step may overwrite mErrorCode, so only the code from the last
        // failure is kept.
        if (shareH5(content)) {
            return true;
        }

        if (shareVideo(content)) {
            return true;
        }

        if (shareImage(content)) {
            return true;
        }

        if (shareDefault()) {
            return true;
        }

        return false;
    }
}
