/*
 * Carries out QQ shares of web pages, images and files, building on the context, errorCode and
 * notifyShareSuccess that BaseShare supplies. Each share method checks its required fields first.
 * When one is empty, it sets errorCode and returns false. Otherwise it either shares at once or
 * starts a download and returns true, and the download callback finishes the share later. The
 * final send goes through shareH5Channel or shareImageChannel, which pick the QQ or QZone helper
 * from the content's channel type. Every method and callback first defers to its own
 * __fixer_ly06__ when that field is set and yields a non-null result.
 */
package com.bytedance.ug.sdk.share.qq.channel;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.entity.ShareResult;
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;
import com.bytedance.ug.sdk.share.qq.QqShareHelper;
import com.bytedance.ug.sdk.share.impl.callback.ShareFileCallback;
import com.bytedance.ug.sdk.share.impl.callback.ShareImageCallback;
import com.bytedance.ug.sdk.share.impl.download.FileDownloader;
import com.bytedance.ug.sdk.share.impl.download.ImageDownloader;
import com.bytedance.ug.sdk.share.impl.share.BaseShare;
import com.bytedance.ug.sdk.share.impl.utils.FileShareUtils;
import com.bytedance.ug.sdk.share.impl.utils.ToastUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class QqShare extends BaseShare {
    private static volatile IFixer __fixer_ly06__;

    public QqShare(Context context) {
        super(context);
    }

    @Override
    public String getPackageName() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getPackageName", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return "com.tencent.mobileqq";
    }

    @Override
    protected String getClassName() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getClassName", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        return "com.tencent.mobileqq.activity.JumpActivity";
    }

    @Override
    protected boolean shareH5(final ShareContent shareContent) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("shareH5", "(Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;)Z", this, new Object[]{shareContent});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // The target URL is checked before the title, so content with both empty gets 10022, not
        // 10021.
        if (TextUtils.isEmpty(shareContent.getTargetUrl())) {
            this.errorCode = 10022;
            return false;
        } else if (TextUtils.isEmpty(shareContent.getTitle())) {
            this.errorCode = 10021;
            return false;
        } else {
            ImageDownloader imageDownloader = new ImageDownloader();
            // An empty image URL, or one already local, needs no download. In that case the share
            // runs synchronously and this method returns the helper's result.
            if (TextUtils.isEmpty(shareContent.getImageUrl()) || imageDownloader.isLocalImage(shareContent.getImageUrl())) {
                return shareH5Channel(shareContent);
            }
            // Download the thumbnail first; on failure share without it
            imageDownloader.downloadImage(shareContent, new ShareImageCallback() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onShareSuccess(String str) {
                    IFixer fixer = __fixer_ly06__;
                    if (fixer == null || fixer.fix("onShareSuccess", "(Ljava/lang/String;)V", this, new Object[]{str}) == null) {
                        // This replaces the remote URL on the caller's own ShareContent with the
                        // string the downloader passes back. The boolean from shareH5Channel is
                        // not returned anywhere.
                        shareContent.setImageUrl(str);
                        QqShare.this.shareH5Channel(shareContent);
                    }
                }

                @Override
                public void onShareFailed() {
                    IFixer fixer = __fixer_ly06__;
                    if (fixer == null || fixer.fix("onShareFailed", "()V", this, new Object[0]) == null) {
                        // The caller's content object keeps this emptied URL after the share.
                        shareContent.setImageUrl("");
                        QqShare.this.shareH5Channel(shareContent);
                    }
                }
            }, false);
            // True here means only that the download was started. The real outcome arrives through
            // the callbacks, and on this path false comes only from the two field checks above.
            return true;
        }
    }

    @Override
    protected boolean shareImageAndText(ShareContent shareContent) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("shareImageAndText", "(Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;)Z", this, new Object[]{shareContent});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Without a fixer result this method fails every time with 10030 and never reads the
        // content.
        this.errorCode = 10030;
        return false;
    }

    @Override
    public boolean canShare(ShareContent shareContent) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("canShare", "(Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;)Z", this, new Object[]{shareContent});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // This is checked against this.context on every call. On failure the result is both
        // reported and shown as a toast, and the share stops.
        if (!QqShareHelper.supportShareToQQ(this.context)) {
            ShareResult.sendResult(10011, shareContent);
            ToastUtils.showToast(this.context, 105, R.drawable.a2_, R.string.a6r);
            return false;
        }
        return true;
    }

    @Override
    protected boolean shareImage(final ShareContent shareContent) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("shareImage", "(Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;)Z", this, new Object[]{shareContent});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Unlike shareH5, an image is required here, so an empty URL fails with 10051.
        if (TextUtils.isEmpty(shareContent.getImageUrl())) {
            this.errorCode = 10051;
            return false;
        }
        ImageDownloader imageDownloader = new ImageDownloader();
        if (imageDownloader.isLocalImage(shareContent.getImageUrl())) {
            return shareImageChannel(shareContent);
        }
        // A remote image must be downloaded first. If the download fails, no share is attempted
        // and 10055 is reported instead of the fallback shareH5 uses.
        imageDownloader.downloadImage(shareContent, new ShareImageCallback() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onShareSuccess(String str) {
                IFixer fixer = __fixer_ly06__;
                if (fixer == null || fixer.fix("onShareSuccess", "(Ljava/lang/String;)V", this, new Object[]{str}) == null) {
                    shareContent.setImageUrl(str);
                    QqShare.this.shareImageChannel(shareContent);
                }
            }

            @Override
            public void onShareFailed() {
                IFixer fixer = __fixer_ly06__;
                if (fixer == null || fixer.fix("onShareFailed", "()V", this, new Object[0]) == null) {
                    ShareResult.sendResult(10055, shareContent);
                }
            }
        }, false);
        return true;
    }

    /**
     * This is package-private so the anonymous callbacks can reach it through QqShare.this.
     * ShareChannelType.QQ goes to shareH5ToQQ; any other type, such as a QZone content, goes to
     * shareH5ToQZone, so one QqShare class serves both providers.
     */
    boolean shareH5Channel(ShareContent shareContent) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("shareH5Channel", "(Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;)Z", this, new Object[]{shareContent});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        boolean shareH5ToQQ = shareContent.getShareChanelType() == ShareChannelType.QQ ? QqShareHelper.shareH5ToQQ(this.context, shareContent) : QqShareHelper.shareH5ToQZone(this.context, shareContent);
        // Success is announced only when the helper returns true. A false return sends no
        // notification here.
        if (shareH5ToQQ) {
            notifyShareSuccess();
        }
        return shareH5ToQQ;
    }

    boolean shareImageChannel(ShareContent shareContent) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("shareImageChannel", "(Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;)Z", this, new Object[]{shareContent});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // This makes the same QQ-versus-other split as shareH5Channel, using the image helpers.
        boolean shareImageToQQ = shareContent.getShareChanelType() == ShareChannelType.QQ ? QqShareHelper.shareImageToQQ(this.context, shareContent) : QqShareHelper.shareImageToQZone(this.context, shareContent);
        if (shareImageToQQ) {
            notifyShareSuccess();
        }
        return shareImageToQQ;
    }

    @Override
    protected boolean shareFile(ShareContent shareContent) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("shareFile", "(Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;)Z", this, new Object[]{shareContent});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // The URL is checked before the name, so content missing both gets 10071.
        if (TextUtils.isEmpty(shareContent.getFileUrl())) {
            this.errorCode = 10071;
            return false;
        } else if (TextUtils.isEmpty(shareContent.getFileName())) {
            this.errorCode = 10072;
            return false;
        } else {
            // The download goes through the instance from FileDownloader.getInstance, and the
            // method returns true as soon as the download is handed off.
            FileDownloader.getInstance().downloadFile(shareContent, new ShareFileCallback() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onShareSuccess(String str) {
                    IFixer fixer = __fixer_ly06__;
                    if (fixer == null || fixer.fix("onShareSuccess", "(Ljava/lang/String;)V", this, new Object[]{str}) == null) {
                        // This reports 10000 for the original content first. It then passes a new
                        // content built from the downloaded path str to shareImageAndText and
                        // discards that method's return value.
                        ShareResult.sendResult(10000, shareContent);
                        QqShare.this.shareImageAndText(FileShareUtils.buildFileShareContent(str));
                    }
                }

                @Override
                public void onShareFailed() {
                    IFixer fixer = __fixer_ly06__;
                    if (fixer == null || fixer.fix("onShareFailed", "()V", this, new Object[0]) == null) {
                        // A failed download ends the share with 10073 and nothing is retried.
                        ShareResult.sendResult(10073, shareContent);
                    }
                }
            });
            return true;
        }
    }
}
