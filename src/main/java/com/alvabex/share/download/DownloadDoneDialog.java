/*
 * Shows a dialog after a video download that invites the user to share the video to one of four
 * targets, and sends share events. The share SDK calls a() first, which stores the content, the
 * callback, the share style and the layout style. onCreate then picks one of two layouts by
 * dialogStyle, binds the views, and fills in text and drawables through handleNewType or
 * handleType according to shareStyle. The close icon and back key send a shut event, the share
 * button calls callback.a(true) and reports the style, and dismiss() calls callback.a(). Each
 * method first passes its work to the static fixer and runs its own body only when no fixer is set
 * or the fixer returns null.
 */
package com.alvabex.share.download;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.alvabex.commonui.view.dialog.SSDialog;
import com.alvabex.image.AsyncImageView;
import com.alvabex.share.IShareData;
import com.alvabex.share.downloadshare.DownloadShareReporter;
import com.alvabex.share.event.ShareEventEntity;
import com.alvabex.share.event.ShareEventManager;
import com.alvabex.share.model.ShareInfoModel;
import com.alvabex.share.utils.ShareDataUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class DownloadDoneDialog extends SSDialog implements com.bytedance.ug.sdk.share.api.b.i {
    /**
     * Checked at the start of every method. When it is set and fix() returns a non-null result for
     * the method name and descriptor, the method body is skipped; the getters return that result's
     * value instead.
     */
    private static volatile IFixer __fixer_ly06__;
    private TextView titleView;
    private TextView descView;
    private LinearLayout shareButton;
    private TextView shareButtonText;
    private ImageView iconView;
    /**
     * Share target code from ShareDataUtils.getShareStyle. Values 0 to 3 pick the text and
     * drawables in handleType and handleNewType; any other value keeps what the layout already
     * holds. It is package-private so the anonymous listeners can read it.
     */
    int shareStyle;
    private ImageView closeView;
    private IShareData shareData;
    private ShareContent shareContent;
    /**
     * Set by a() and possibly null, so every use checks it first.
     */
    com.bytedance.ug.sdk.share.api.b.i.a callback;
    // 2 selects the layout with a cover image
    private int dialogStyle = 2;
    private AsyncImageView coverView;
    /**
     * Taken from ShareEventManager at the end of onCreate, so it is null until the dialog has been
     * created. The same entity goes with every event this dialog sends.
     */
    ShareEventEntity eventEntity;
    private Activity activity;

    /**
     * The activity is kept for resource lookups in handleType and handleNewType; the dialog theme
     * comes from R.style.f1.
     */
    public DownloadDoneDialog(Activity activity) {
        super(activity, R.style.f1);
        this.activity = activity;
    }

    /**
     * This must run before the dialog is first shown, because onCreate reads dialogStyle and
     * shareStyle to choose the layout and its contents. If it never runs, dialogStyle stays 2 and
     * shareStyle stays 0. The fixer knows this method as initTokenDialog.
     */
    @Override
    public void a(ShareContent shareContent, com.bytedance.ug.sdk.share.api.b.i.a callback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("initTokenDialog", "(Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;Lcom/bytedance/ug/sdk/share/api/ui/IVideoShareDialog$ITokenDialogCallback;)V", this, new Object[]{shareContent, callback}) == null) {
            this.shareContent = shareContent;
            // shareContent must be non-null here. When the extra params are missing or not a
            // ShareInfoModel, shareData stays null and dialogStyle keeps its default of 2.
            com.bytedance.ug.sdk.share.api.entity.a extraParams = this.shareContent.getExtraParams();
            if (extraParams != null && extraParams.d() instanceof ShareInfoModel) {
                ShareInfoModel extraInfo = (ShareInfoModel) extraParams.d();
                this.shareData = extraInfo.getShareData();
                this.dialogStyle = extraInfo.getShareUi();
            }
            // The style comes from the channel type whether or not usable extra params were found
            // above.
            this.shareStyle = ShareDataUtils.getShareStyle(shareContent.getShareChanelType());
            this.callback = callback;
        }
    }

    public Activity getActivity() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getActivity", "()Landroid/app/Activity;", this, new Object[0]);
            if (fix != null) {
                return (Activity) fix.value;
            }
        }
        return this.activity;
    }

    public ShareContent getShareContent() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getShareContent", "()Lcom/bytedance/ug/sdk/share/api/entity/ShareContent;", this, new Object[0]);
            if (fix != null) {
                return (ShareContent) fix.value;
            }
        }
        return this.shareContent;
    }

    /**
     * The callback is told after the window closes. The close button's click also goes through
     * here, so that path reaches callback.a() as well.
     */
    @Override
    public void dismiss() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("dismiss", "()V", this, new Object[0]) == null) {
            super.dismiss();
            if (this.callback != null) {
                this.callback.a();
            }
        }
    }

    @Override
    public void onBackPressed() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onBackPressed", "()V", this, new Object[0]) == null) {
            // The shut event is sent before super.onBackPressed hands the key on to the base
            // dialog, using the entity captured in onCreate.
            ShareEventManager.getInstance().sendEvent("share_download_done_pop_shut", this.eventEntity);
            super.onBackPressed();
        }
    }

    /**
     * Fills the plain layout, used when dialogStyle is not 2. Styles 0 and 1 share button
     * background iq and icon il; styles 2 and 3 share icon ij, while each sets its own button
     * background. For example, shareStyle 1 gets the second title, the 分享视频 label with drawable im
     * on its left, background iq and icon il.
     */
    private void handleType() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("handleType", "()V", this, new Object[0]) == null) {
            if (this.shareStyle == 0 || 1 == this.shareStyle) {
                if (this.shareStyle == 0) {
                    this.titleView.setText("下载完成，分享给微信好友");
                    this.descView.setText("由于微信分享的限制，你可以发送视频给好友");
                    this.shareButtonText.setText("发送视频");
                    // The drawable is placed to the left of the label text and sized to its own
                    // intrinsic bounds.
                    this.shareButtonText.setCompoundDrawablesWithIntrinsicBounds(this.activity.getResources().getDrawable(R.drawable.il), null, null, null);
                } else {
                    this.titleView.setText("下载完成，分享到朋友圈");
                    this.descView.setText("由于微信分享的限制，你可以发送视频给好友");
                    this.shareButtonText.setText("分享视频");
                    this.shareButtonText.setCompoundDrawablesWithIntrinsicBounds(this.activity.getResources().getDrawable(R.drawable.im), null, null, null);
                }
                this.shareButton.setBackgroundResource(R.drawable.iq);
                this.iconView.setBackgroundResource(R.drawable.il);
            } else if (2 == this.shareStyle || 3 == this.shareStyle) {
                if (2 == this.shareStyle) {
                    this.titleView.setText("下载完成，分享给QQ好友");
                    this.descView.setText("由于QQ分享的限制，你可以发送视频给好友");
                    this.shareButtonText.setText("发送视频");
                    this.shareButton.setBackgroundResource(R.drawable.io);
                    this.shareButtonText.setCompoundDrawablesWithIntrinsicBounds(this.activity.getResources().getDrawable(R.drawable.ij), null, null, null);
                } else {
                    this.titleView.setText("下载完成，分享到QQ空间");
                    this.descView.setText("由于QQ空间分享的限制，你可以发送视频给好友");
                    this.shareButtonText.setText("分享视频");
                    this.shareButton.setBackgroundResource(R.drawable.ip);
                    this.shareButtonText.setCompoundDrawablesWithIntrinsicBounds(this.activity.getResources().getDrawable(R.drawable.ik), null, null, null);
                }
                this.iconView.setBackgroundResource(R.drawable.ij);
            }
        }
    }

    /**
     * Fills the cover layout, used when dialogStyle is 2. Unlike handleType it also sets a cover
     * background and a separate icon for each style, such as a28 and im for style 1. It writes to
     * coverView, which onCreate binds only for this layout. Only one of the four checks can match,
     * since shareStyle holds a single value.
     */
    private void handleNewType() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("handleNewType", "()V", this, new Object[0]) == null) {
            if (this.shareStyle == 0) {
                this.shareButton.setBackgroundResource(R.drawable.ih);
                this.titleView.setText("下载完成，分享给微信好友");
                this.descView.setText("由于微信分享的限制，你可以发送视频给好友");
                this.shareButtonText.setText("发送视频");
                this.shareButtonText.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.il), null, null, null);
                this.iconView.setBackgroundResource(R.drawable.il);
                this.coverView.setBackgroundResource(R.drawable.a29);
            }
            if (1 == this.shareStyle) {
                this.shareButton.setBackgroundResource(R.drawable.ih);
                this.titleView.setText("下载完成，分享到朋友圈");
                this.descView.setText("由于微信分享的限制，你可以发送视频给好友");
                this.shareButtonText.setText("分享视频");
                this.shareButtonText.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.im), null, null, null);
                this.iconView.setBackgroundResource(R.drawable.im);
                this.coverView.setBackgroundResource(R.drawable.a28);
            }
            if (2 == this.shareStyle) {
                this.shareButton.setBackgroundResource(R.drawable.ig);
                this.titleView.setText("下载完成，分享给QQ好友");
                this.descView.setText("由于QQ分享的限制，你可以发送视频给好友");
                this.shareButtonText.setText("发送视频");
                this.shareButton.setBackgroundResource(R.drawable.io);
                this.shareButtonText.setCompoundDrawablesWithIntrinsicBounds(this.activity.getResources().getDrawable(R.drawable.ij), null, null, null);
                this.iconView.setBackgroundResource(R.drawable.ij);
                this.coverView.setBackgroundResource(R.drawable.a26);
            }
            if (3 == this.shareStyle) {
                this.shareButton.setBackgroundResource(R.drawable.ip);
                this.titleView.setText("下载完成，分享到QQ空间");
                this.descView.setText("由于QQ空间分享的限制，你可以发送视频给好友");
                this.shareButtonText.setText("分享视频");
                this.shareButton.setBackgroundResource(R.drawable.ip);
                this.shareButtonText.setCompoundDrawablesWithIntrinsicBounds(this.activity.getResources().getDrawable(R.drawable.ik), null, null, null);
                this.iconView.setBackgroundResource(R.drawable.ik);
                this.coverView.setBackgroundResource(R.drawable.a27);
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onCreate", "(Landroid/os/Bundle;)V", this, new Object[]{bundle}) == null) {
            super.onCreate(bundle);
            // This choice must agree with the handleNewType/handleType choice below: only layout
            // j0 binds coverView, and handleNewType writes to it.
            if (this.dialogStyle == 2) {
                setContentView(R.layout.j0);
                this.coverView = (AsyncImageView) findViewById(R.id.amz);
            } else {
                setContentView(R.layout.ff);
            }
            this.titleView = (TextView) findViewById(R.id.amt);
            this.descView = (TextView) findViewById(R.id.vs);
            this.shareButton = (LinearLayout) findViewById(R.id.amp);
            this.shareButtonText = (TextView) findViewById(R.id.a_m);
            this.iconView = (ImageView) findViewById(R.id.icon);
            this.closeView = (ImageView) findViewById(R.id.ju);
            // The close icon is built from vector resource i6 against the current theme and then
            // tinted with color l5.
            VectorDrawableCompat closeIcon = VectorDrawableCompat.create(getContext().getResources(), R.drawable.i6, getContext().getTheme());
            closeIcon.setTint(getContext().getResources().getColor(R.color.l5));
            this.closeView.setImageDrawable(closeIcon);
            this.closeView.setOnClickListener(new View.OnClickListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onClick(View view) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onClick", "(Landroid/view/View;)V", this, new Object[]{view}) == null) {
                        ShareEventManager.getInstance().sendEvent("share_download_done_pop_shut", DownloadDoneDialog.this.eventEntity);
                        DownloadDoneDialog.this.dismiss();
                    }
                }
            });
            // Touches outside the dialog do not close it. The close icon and the back key are the
            // dialog's own ways to close.
            setCanceledOnTouchOutside(false);
            if (this.dialogStyle == 2) {
                handleNewType();
            } else {
                handleType();
            }
            // This click tells the callback a(true) but does not dismiss the dialog. The album
            // share event and DownloadShareReporter.report with the current shareStyle run whether
            // or not a callback is set.
            this.shareButton.setOnClickListener(new View.OnClickListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onClick(View view) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onClick", "(Landroid/view/View;)V", this, new Object[]{view}) == null) {
                        if (DownloadDoneDialog.this.callback != null) {
                            DownloadDoneDialog.this.callback.a(true);
                        }
                        ShareEventManager.getInstance().sendEvent("share_album_video", DownloadDoneDialog.this.eventEntity);
                        DownloadShareReporter.report(DownloadDoneDialog.this.shareStyle);
                    }
                }
            });
            // The entity is captured before any of the listeners above can fire, so later clicks
            // and back presses send the same entity as this display event.
            this.eventEntity = ShareEventManager.getInstance().getRecentEventEntity();
            ShareEventManager.getInstance().sendEvent("share_download_done_pop", this.eventEntity);
        }
    }
}
