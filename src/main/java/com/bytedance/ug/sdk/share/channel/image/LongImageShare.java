/*
 * Shares a long image by opening a second share panel for it. doShare uses the bitmap already in
 * the content. Otherwise it loads the hidden image URL behind a progress dialog and, once the
 * image arrives, sets the bitmap on the main thread; both routes end in showDialog. showDialog
 * builds a panel config from the ImagePanelExtra in the content's extras and attaches an
 * ImageItemClickHandler. It then reports to ShareMonitor whether the panel was shown and how long
 * that took. Each method first offers the call to the static fixer, and a non-null result replaces
 * the normal path.
 */
package com.bytedance.ug.sdk.share.channel.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.ug.sdk.share.api.callback.ImageLoadCallback;
import com.bytedance.ug.sdk.share.api.entity.PlatformExtras;
import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;
import com.bytedance.ug.sdk.share.api.panel.SharePanelConfig;
import com.bytedance.ug.sdk.share.channel.image.extra.ImagePanelExtra;
import com.bytedance.ug.sdk.share.impl.manager.ShareManager;
import com.bytedance.ug.sdk.share.impl.monitor.ShareMonitor;
import com.bytedance.ug.sdk.share.impl.panel.base.ShareChannel;
import com.bytedance.ug.sdk.share.impl.channel.AbstractShare;
import com.bytedance.ug.sdk.share.impl.support.ProgressDialogHelper;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.ref.WeakReference;

public class LongImageShare extends AbstractShare {
    private static volatile IFixer __fixer_ly06__;

    public LongImageShare(Context context) {
        super(context);
    }

    @Override
    public boolean doShare(final ShareContent shareContent) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("doShare", "(Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;)Z", this, new Object[]{shareContent});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // The content is stored before the null check, so the previous content is replaced even on
        // a call that returns false.
        mShareContent = shareContent;
        if (shareContent == null) {
            return false;
        }
        // The panel needs a host activity, so the share fails at once when there is no top
        // activity.
        final Activity activity = ShareManager.getInstance().getTopActivity();
        if (activity == null) {
            return false;
        }
        if (shareContent.getImage() != null) {
            showDialog(activity, shareContent);
            return true;
        } else if (TextUtils.isEmpty(shareContent.getHiddenImageUrl())) {
            return false;
        } else {
            ProgressDialogHelper.showProgressDialog(shareContent);
            // Only a weak reference crosses the asynchronous load, so a pending load does not keep
            // the activity alive. The runnable below skips the panel if the activity has been
            // collected.
            final WeakReference weakReference = new WeakReference(activity);
            ShareManager.getInstance().loadImage(shareContent.getHiddenImageUrl(), new ImageLoadCallback() {
                private static volatile IFixer __fixer_ly06__;

                @Override // com.bytedance.ug.sdk.share.api.callback.ImageLoadCallback
                public void onFailed() {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onFailed", "()V", this, new Object[0]) == null) {
                        // A failed load only closes the progress dialog. doShare has already
                        // returned true, so the caller never hears of the failure.
                        ProgressDialogHelper.dismissProgressDialog();
                    }
                }

                @Override // com.bytedance.ug.sdk.share.api.callback.ImageLoadCallback
                public void onSuccess(final Bitmap bitmap) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onSuccess", "(Landroid/graphics/Bitmap;)V", this, new Object[]{bitmap}) == null) {
                        ProgressDialogHelper.dismissProgressDialog();
                        // The dialog is dismissed on the callback's thread. Setting the image and
                        // opening the panel are posted to the main looper.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            private static volatile IFixer __fixer_ly06__;

                            @Override // java.lang.Runnable
                            public void run() {
                                IFixer iFixer = __fixer_ly06__;
                                if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                                    Bitmap loadedBitmap = bitmap;
                                    // A null or recycled bitmap is skipped, and so is a host
                                    // activity that has gone away.
                                    if (loadedBitmap != null && !loadedBitmap.isRecycled()) {
                                        Activity hostActivity = (Activity) weakReference.get();
                                        if (hostActivity != null && shareContent != null) {
                                            shareContent.setImage(bitmap);
                                            LongImageShare.this.showDialog(hostActivity, shareContent);
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
            });
            return true;
        }
    }

    void showDialog(Activity activity, ShareContent shareContent) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("showDialog", "(Landroid/app/Activity;Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;)V", this, new Object[]{activity, shareContent}) == null) {
            // This start time feeds the elapsed milliseconds in every reportPanelShow call, so
            // each early exit still reports status 1 with its duration.
            long currentTimeMillis = System.currentTimeMillis();
            PlatformExtras extraParams = shareContent.getExtraParams();
            // The panel config must come from an ImagePanelExtra. Missing extras, a missing extra,
            // or an extra of another type all end here as a failure.
            if (extraParams == null || extraParams.getImagePanelExtra() == null || !(extraParams.getImagePanelExtra() instanceof ImagePanelExtra)) {
                ShareMonitor.reportPanelShow(1, System.currentTimeMillis() - currentTimeMillis);
                return;
            }
            SharePanelConfig panelConfig = ((ImagePanelExtra) extraParams.getImagePanelExtra()).getPanelConfig();
            if (panelConfig == null) {
                ShareMonitor.reportPanelShow(1, System.currentTimeMillis() - currentTimeMillis);
                return;
            }
            // Marks the content as coming from the long image channel before it is copied into the
            // new config.
            shareContent.setFromChannel(ShareChannelType.LONG_IMAGE);
            SharePanelConfig.Builder builder = new SharePanelConfig.Builder(activity);
            builder.setShareContent(shareContent);
            if (!TextUtils.isEmpty(panelConfig.getTitle())) {
                builder.setTitle(panelConfig.getTitle());
            }
            // The panel and resource ids fall back to the content's own values when the config's
            // are empty. For example, an empty config panel id and a content panel id of X give X.
            builder.setPanelId(!TextUtils.isEmpty(panelConfig.getPanelId()) ? panelConfig.getPanelId() : shareContent.getPanelId());
            builder.setResourceId(!TextUtils.isEmpty(panelConfig.getResourceId()) ? panelConfig.getResourceId() : shareContent.getResourceId());
            if (panelConfig.getPanelItems() != null) {
                builder.setPanelItems(panelConfig.getPanelItems());
            }
            if (panelConfig.getPanelCallback() != null) {
                builder.setPanelCallback(panelConfig.getPanelCallback());
            }
            if (panelConfig.getEventCallback() != null) {
                builder.setEventCallback(panelConfig.getEventCallback());
            }
            if (panelConfig.getShareChannel() != null) {
                builder.setShareChannel(panelConfig.getShareChannel());
            }
            SharePanelConfig config = builder.build();
            ShareChannel shareChannel = config.getShareChannel();
            // A channel set in the config is used as it is, and the content's from field becomes
            // undefined. Otherwise a channel is created for the config's activity and content, and
            // a null result is reported as a failure.
            if (shareChannel != null) {
                config.getShareContent().setFrom("undefined");
            } else {
                shareChannel = ShareManager.getInstance().createShareChannel(config.getActivity(), config.getShareContent());
                if (shareChannel == null) {
                    ShareMonitor.reportPanelShow(1, System.currentTimeMillis() - currentTimeMillis);
                    return;
                }
            }
            ImageItemClickHandler imageItemClickHandler = new ImageItemClickHandler(config, shareChannel);
            // 1 reports that the panel could not be shown
            int status = 0;
            // The handler's show result alone decides the reported status.
            if (!imageItemClickHandler.show()) {
                status = 1;
            }
            ShareMonitor.reportPanelShow(status, System.currentTimeMillis() - currentTimeMillis);
        }
    }
}
