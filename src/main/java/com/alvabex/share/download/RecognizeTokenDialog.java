/*
 * Shows a full-screen dialog for a recognized share token and sends the user to the page it links
 * to. The share SDK first calls a(bean, callback), which copies the cover, title, author, sharer
 * and URL fields from the bean into fields. onCreate then registers a configuration listener,
 * builds the common frame, inflates one body layout chosen by media type, and sends an "evoke_app"
 * event. Confirm taps send "evoke_confirm_ck", post the target URL to the main thread for the SDK
 * dependency to open, and dismiss; cancel paths send "evoke_cancel_ck" and dismiss. dismiss
 * notifies the callback and unregisters the listener, and every method first offers its call to
 * the static fixer, whose non-null result replaces the method body.
 */
package com.alvabex.share.download;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.bytedance.common.utility.Logger;
import com.bytedance.ug.sdk.share.api.entity.AuthorInfo;
import com.bytedance.ug.sdk.share.api.entity.TokenImageInfoBean;
import com.bytedance.ug.sdk.share.api.entity.TokenInfoBean;
import com.bytedance.ug.sdk.share.api.entity.TokenUserInfoBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.alvabex.commonui.view.avatar.XGAvatarView;
import com.alvabex.commonui.view.dialog.SSDialog;
import com.alvabex.share.IXGShareSDKDepend;
import com.alvabex.share.XGShareSDK;
import com.alvabex.share.event.ShareEvent;
import com.alvabex.share.event.ShareEventManager;
import com.alvabex.utility.GlobalHandler;
import com.alvabex.utility.XGContextCompat;
import com.alvabex.utility.XGUIUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

import java.util.ArrayList;
import java.util.List;

/**
 * If a(...) has not run before onCreate, mediaType stays 0, so no body layout is inflated and the
 * share-user row is hidden because shareUserName is null.
 */
public class RecognizeTokenDialog extends SSDialog implements com.bytedance.ug.sdk.share.api.b.d {
    /**
     * When non-null, each method first passes its name, JVM signature, receiver and arguments
     * here. A non-null result makes the method skip its own body, returning the result's value
     * where the method has a return value.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Media types accepted by isSupportedTokenType, filled once in the static block. They are the
     * same values that have their own case in initView's switch.
     */
    private static List<Integer> supportedTokenTypes = new ArrayList<>();
    /**
     * Chooses the body layout in initView. The values 3, 4, 7 and 8 each inflate a layout, and any
     * other value leaves the body empty.
     */
    private int mediaType;
    private SimpleDraweeView coverImage;
    private ImageView badgeIcon;
    private TextView titleText;
    private XGAvatarView authorAvatar;
    private TextView authorNameText;
    private TextView fansCountText;
    private TextView videoCountText;
    private LinearLayout shareUserLayout;
    private TextView shareUserNameView;
    private ImageView arrowIcon;
    private String coverUrl;
    private String title;
    private String authorAvatarUrl;
    private String authorName;
    private String shareUserName;
    private String userHomeUrl;
    private String openUrl;
    private Button jumpButton;
    /**
     * Registered on the context in onCreate and removed in dismiss, so that the context does not
     * keep a reference to this dialog after it closes.
     */
    private ComponentCallbacks orientationListener;
    private RelativeLayout rootLayout;
    private RelativeLayout bodyContainer;
    private ViewGroup contentContainer;
    private ImageView closeButton;
    private View statsView;
    /**
     * authType, videoPassNum and fansNum come from the author's extra JSON through parseAuthorData
     * and are read only by the UGC user body.
     */
    private String authType;
    private long videoPassNum;
    private long fansNum;
    /**
     * Told through a() on each call to dismiss, whichever button, key or orientation change caused
     * it.
     */
    private com.bytedance.ug.sdk.share.api.b.d.a callback;
    /**
     * Built from the token bean in a(...). It stays null if the bean was null, and it is passed
     * unchanged with every event this dialog sends.
     */
    ShareEvent shareEvent;

    public RecognizeTokenDialog(Context context) {
        super(context, R.style.f1);
    }

    static {
        supportedTokenTypes.add(4);
        supportedTokenTypes.add(3);
        supportedTokenTypes.add(7);
        supportedTokenTypes.add(8);
    }

    /**
     * Removes one pair of 【 】 only when the title both starts and ends with them: "【Film】" becomes
     * "Film", while "【Film" is returned unchanged. A null, empty or one-character title returns
     * "", and "【】" also gives "" through substring(1, 1).
     */
    private String stripTitleBrackets(String title) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("generateLongVideoRawTitle", "(Ljava/lang/String;)Ljava/lang/String;", this, new Object[]{title});
            if (fixerResult != null) {
                return (String) fixerResult.value;
            }
        }
        if (TextUtils.isEmpty(title) || title.length() < 2) {
            return "";
        }
        if (title.startsWith("【") && title.endsWith("】")) {
            return title.substring(1, title.length() - 1);
        }
        return title;
    }

    /**
     * Reads auth_type, video_pass_num and fans_num in that order inside one try block. A missing
     * key makes get return null, and the call that follows throws. The exception is only logged,
     * so fields read before the failure keep their new values and later ones keep their earlier
     * values.
     */
    private void parseAuthorData(JsonObject authorExtraData) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("parseAuthorData", "(Lcom/google/gson/JsonObject;)V", this, new Object[]{authorExtraData}) == null) {
            if (authorExtraData == null) {
                return;
            }
            try {
                this.authType = authorExtraData.get("auth_type").getAsString();
                this.videoPassNum = authorExtraData.get("video_pass_num").getAsLong();
                this.fansNum = authorExtraData.get("fans_num").getAsLong();
            } catch (Exception ex) {
                Logger.e(ex.toString());
            }
        }
    }

    /**
     * The method is static, so the fixer gets a null receiver. Otherwise the result is plain list
     * membership: 7 gives true and 5 gives false.
     */
    public static boolean isSupportedTokenType(int type) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("isSupportTokenType", "(I)Z", null, new Object[]{Integer.valueOf(type)});
            if (fixerResult != null) {
                return ((Boolean) fixerResult.value).booleanValue();
            }
        }
        return supportedTokenTypes.contains(Integer.valueOf(type));
    }

    /**
     * Null or empty URLs are ignored. The open is posted to the main handler, so when a click
     * handler calls this and then dismiss, the dismiss runs first and the page opens afterwards
     * using the dialog's context. Nothing opens if XGShareSDK has no share dependency.
     */
    private void openPageWithUrl(final String urlStr) {
        IFixer fixer = __fixer_ly06__;
        if ((fixer == null || fixer.fix("openPageWithUrl", "(Ljava/lang/String;)V", this, new Object[]{urlStr}) == null) && !TextUtils.isEmpty(urlStr)) {
            GlobalHandler.getMainHandler().post(new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                @Override // java.lang.Runnable
                public void run() {
                    IXGShareSDKDepend shareDepend;
                    IFixer fixer2 = __fixer_ly06__;
                    if ((fixer2 == null || fixer2.fix("run", "()V", this, new Object[0]) == null) && (shareDepend = XGShareSDK.getShareDepend()) != null) {
                        shareDepend.onOpenPageWithUrl(RecognizeTokenDialog.this.getContext(), urlStr);
                    }
                }
            });
        }
    }

    /**
     * A switch to landscape (orientation 2 in Configuration) is treated as a cancel: it sends
     * evoke_cancel_ck and dismisses. Other configuration changes and low-memory calls are ignored.
     */
    private void registerOrientationListener() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("initData", "()V", this, new Object[0]) == null) {
            this.orientationListener = new ComponentCallbacks() {
                private static volatile IFixer __fixer_ly06__;

                @Override // android.content.ComponentCallbacks
                public void onConfigurationChanged(Configuration newConfig) {
                    IFixer fixer2 = __fixer_ly06__;
                    if ((fixer2 == null || fixer2.fix("onConfigurationChanged", "(Landroid/content/res/Configuration;)V", this, new Object[]{newConfig}) == null) && newConfig != null && newConfig.orientation == 2) {
                        ShareEventManager.getInstance().sendEvent("evoke_cancel_ck", RecognizeTokenDialog.this.shareEvent);
                        RecognizeTokenDialog.this.dismiss();
                    }
                }

                @Override // android.content.ComponentCallbacks
                public void onLowMemory() {
                }
            };
            // The listener is registered on the dialog's context rather than the window, which is
            // why dismiss has to unregister it.
            getContext().registerComponentCallbacks(this.orientationListener);
        }
    }

    /**
     * bindCommonView must run before initCommonAction, because it assigns the view fields that
     * initCommonAction attaches listeners to. The body is added last, inside bodyContainer.
     */
    private void initView() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("initView", "()V", this, new Object[0]) == null) {
            // The content view must be set before any findViewById below.
            setContentView(R.layout.jy);
            Window window = getWindow();
            if (window != null) {
                // Both dimensions are MATCH_PARENT, so the dialog window fills the screen instead
                // of wrapping its content.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            bindCommonView();
            initCommonAction();
            switch (this.mediaType) {
                case 3:
                    initShortVideoTokenDialog();
                    return;
                case 4:
                    initLittleVideoTokenDialog();
                    return;
                // Types 5 and 6, and any value without a case, keep the common frame with an empty
                // body.
                case 5:
                case 6:
                default:
                    return;
                case 7:
                    initLongVideoTokenDialog();
                    return;
                case 8:
                    initUgcUserTokenDialog();
                    return;
            }
        }
    }

    /**
     * Close sends a cancel event and dismisses. The jump button and the share-user row go through
     * their jump methods, which send a confirm event, open a URL and dismiss.
     */
    private void initCommonAction() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("initCommonAction", "()V", this, new Object[0]) == null) {
            this.closeButton.setOnClickListener(new View.OnClickListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override // android.view.View.OnClickListener
                public void onClick(View v) {
                    IFixer fixer2 = __fixer_ly06__;
                    if (fixer2 == null || fixer2.fix("onClick", "(Landroid/view/View;)V", this, new Object[]{v}) == null) {
                        ShareEventManager.getInstance().sendEvent("evoke_cancel_ck", RecognizeTokenDialog.this.shareEvent);
                        RecognizeTokenDialog.this.dismiss();
                    }
                }
            });
            this.jumpButton.setOnClickListener(new View.OnClickListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override // android.view.View.OnClickListener
                public void onClick(View v) {
                    IFixer fixer2 = __fixer_ly06__;
                    if (fixer2 == null || fixer2.fix("onClick", "(Landroid/view/View;)V", this, new Object[]{v}) == null) {
                        RecognizeTokenDialog.this.jumpToDetailPage();
                    }
                }
            });
            this.shareUserLayout.setOnClickListener(new View.OnClickListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override // android.view.View.OnClickListener
                public void onClick(View v) {
                    IFixer fixer2 = __fixer_ly06__;
                    if (fixer2 == null || fixer2.fix("onClick", "(Landroid/view/View;)V", this, new Object[]{v}) == null) {
                        RecognizeTokenDialog.this.jumpToUserHomePage();
                    }
                }
            });
        }
    }

    /**
     * Reads shareUserName and userHomeUrl, so a(...) must have filled them before onCreate calls
     * this.
     */
    private void bindCommonView() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("bindCommonView", "()V", this, new Object[0]) == null) {
            this.rootLayout = (RelativeLayout) findViewById(R.id.o7);
            this.contentContainer = (ViewGroup) findViewById(R.id.aem);
            this.bodyContainer = (RelativeLayout) findViewById(R.id.aen);
            this.jumpButton = (Button) findViewById(R.id.y4);
            this.shareUserLayout = (LinearLayout) findViewById(R.id.a0e);
            this.shareUserNameView = (TextView) findViewById(R.id.agk);
            this.arrowIcon = (ImageView) findViewById(R.id.yb);
            this.closeButton = (ImageView) findViewById(R.id.a6s);
            // The share-user row shows only with a name. With a name but no home URL, the row
            // stays clickable but the arrow is hidden. jumpToUserHomePage then just
            // dismisses, since the URL is empty.
            if (!TextUtils.isEmpty(this.shareUserName)) {
                // The localized string R.string.aa4 is formatted with the sharer's name as its
                // single argument.
                this.shareUserNameView.setText(String.format(XGContextCompat.getString(getContext(), R.string.aa4), this.shareUserName));
                if (TextUtils.isEmpty(this.userHomeUrl)) {
                    this.arrowIcon.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            this.shareUserLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The body is inflated into bodyContainer, and its views are then looked up across the whole
     * dialog. The cover loads only when coverUrl is non-empty. An empty authorName leaves the
     * author text as the layout defines it. Tapping the cover works like the jump button.
     */
    private void initLittleVideoTokenDialog() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("initLittleVideoTokenDialog", "()V", this, new Object[0]) == null) {
            LayoutInflater.from(getContext()).inflate(R.layout.gg, this.bodyContainer, true);
            this.coverImage = (SimpleDraweeView) findViewById(R.id.afe);
            this.badgeIcon = (ImageView) findViewById(R.id.ya);
            this.titleText = (TextView) findViewById(R.id.an8);
            this.authorAvatar = (XGAvatarView) findViewById(R.id.fa);
            this.authorNameText = (TextView) findViewById(R.id.afk);
            if (!TextUtils.isEmpty(this.coverUrl)) {
                this.coverImage.setImageURI(Uri.parse(this.coverUrl));
            }
            this.titleText.setText(this.title);
            this.authorAvatar.setAvatarUrl(this.authorAvatarUrl);
            if (!TextUtils.isEmpty(this.authorName)) {
                this.authorNameText.setText(String.format(XGContextCompat.getString(getContext(), R.string.aa1), this.authorName));
            }
            this.coverImage.setOnClickListener(new View.OnClickListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override // android.view.View.OnClickListener
                public void onClick(View v) {
                    IFixer fixer2 = __fixer_ly06__;
                    if (fixer2 == null || fixer2.fix("onClick", "(Landroid/view/View;)V", this, new Object[]{v}) == null) {
                        RecognizeTokenDialog.this.jumpToDetailPage();
                    }
                }
            });
        }
    }

    /**
     * Runs the same steps as the type 4 body with its own layout, and it finds its views by the
     * same ids.
     */
    private void initShortVideoTokenDialog() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("initShortVideoTokenDialog", "()V", this, new Object[0]) == null) {
            LayoutInflater.from(getContext()).inflate(R.layout.gi, this.bodyContainer, true);
            this.coverImage = (SimpleDraweeView) findViewById(R.id.afe);
            this.badgeIcon = (ImageView) findViewById(R.id.ya);
            this.titleText = (TextView) findViewById(R.id.an8);
            this.authorAvatar = (XGAvatarView) findViewById(R.id.fa);
            this.authorNameText = (TextView) findViewById(R.id.afk);
            if (!TextUtils.isEmpty(this.coverUrl)) {
                this.coverImage.setImageURI(Uri.parse(this.coverUrl));
            }
            this.titleText.setText(this.title);
            this.authorAvatar.setAvatarUrl(this.authorAvatarUrl);
            if (!TextUtils.isEmpty(this.authorName)) {
                this.authorNameText.setText(String.format(XGContextCompat.getString(getContext(), R.string.aa1), this.authorName));
            }
            this.coverImage.setOnClickListener(new View.OnClickListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override // android.view.View.OnClickListener
                public void onClick(View v) {
                    IFixer fixer2 = __fixer_ly06__;
                    if (fixer2 == null || fixer2.fix("onClick", "(Landroid/view/View;)V", this, new Object[]{v}) == null) {
                        RecognizeTokenDialog.this.jumpToDetailPage();
                    }
                }
            });
        }
    }

    /**
     * Shows only the cover and the title. The bracket-stripped title is written back into the
     * title field before it is displayed.
     */
    private void initLongVideoTokenDialog() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("initLongVideoTokenDialog", "()V", this, new Object[0]) == null) {
            LayoutInflater.from(getContext()).inflate(R.layout.gh, this.bodyContainer, true);
            this.coverImage = (SimpleDraweeView) findViewById(R.id.afe);
            this.titleText = (TextView) findViewById(R.id.an8);
            if (!TextUtils.isEmpty(this.coverUrl)) {
                this.coverImage.setImageURI(Uri.parse(this.coverUrl));
            }
            this.title = stripTitleBrackets(this.title);
            this.titleText.setText(this.title);
            this.coverImage.setOnClickListener(new View.OnClickListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override // android.view.View.OnClickListener
                public void onClick(View v) {
                    IFixer fixer2 = __fixer_ly06__;
                    if (fixer2 == null || fixer2.fix("onClick", "(Landroid/view/View;)V", this, new Object[]{v}) == null) {
                        RecognizeTokenDialog.this.jumpToDetailPage();
                    }
                }
            });
        }
    }

    /**
     * Shows the avatar, its badge state from authType, the name and two counts. Each count goes
     * through XGUIUtils.getDisplayCountWithPair, and its two parts are joined before being
     * formatted into its string.
     */
    private void initUgcUserTokenDialog() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("initUgcUserTokenDialog", "()V", this, new Object[0]) == null) {
            LayoutInflater.from(getContext()).inflate(R.layout.gj, this.bodyContainer, true);
            this.authorAvatar = (XGAvatarView) findViewById(R.id.fa);
            this.authorNameText = (TextView) findViewById(R.id.afk);
            this.fansCountText = (TextView) findViewById(R.id.afj);
            this.videoCountText = (TextView) findViewById(R.id.afm);
            this.statsView = findViewById(R.id.afl);
            this.authorAvatar.setAvatarUrl(this.authorAvatarUrl);
            this.authorAvatar.setShiningStatusByType(this.authType);
            this.authorNameText.setText(this.authorName);
            // A count of 0 hides the whole statsView rather than only its own text, and either
            // count being 0 has this effect even when the other count is set.
            if (this.fansNum != 0) {
                Pair<String, String> fansCount = XGUIUtils.getDisplayCountWithPair(this.fansNum);
                this.fansCountText.setText(String.format(XGContextCompat.getString(getContext(), R.string.aa3), ((String) fansCount.first) + ((String) fansCount.second)));
            } else {
                this.statsView.setVisibility(View.GONE);
            }
            if (this.videoPassNum != 0) {
                Pair<String, String> videoCount = XGUIUtils.getDisplayCountWithPair(this.videoPassNum);
                this.videoCountText.setText(String.format(XGContextCompat.getString(getContext(), R.string.aa6), ((String) videoCount.first) + ((String) videoCount.second)));
                return;
            }
            this.statsView.setVisibility(View.GONE);
        }
    }

    /**
     * Sends evoke_confirm_ck, then asks for openUrl to be opened, then dismisses. Because the open
     * is posted, the dismiss finishes before the page opens.
     */
    void jumpToDetailPage() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("jumpToDetailActivity", "()V", this, new Object[0]) == null) {
            ShareEventManager.getInstance().sendEvent("evoke_confirm_ck", this.shareEvent);
            openPageWithUrl(this.openUrl);
            dismiss();
        }
    }

    /**
     * Called by the share SDK before the dialog is shown. The callback is stored even when bean is
     * null; in that case every data field keeps its default and shareEvent stays null.
     */
    @Override
    public void a(TokenInfoBean bean, com.bytedance.ug.sdk.share.api.b.d.a callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("initTokenDialog", "(Lcom/bytedance/ug/sdk/share/api/entity/TokenInfoBean;Lcom/bytedance/ug/sdk/share/api/ui/IRecognizeTokenDialog$ITokenDialogCallback;)V", this, new Object[]{bean, callback}) == null) {
            this.callback = callback;
            if (bean == null) {
                return;
            }
            this.shareEvent = ShareEventManager.getInstance().parseTokenInfoBean(bean);
            this.mediaType = bean.getMediaType();
            this.title = bean.getTitle();
            List<TokenImageInfoBean> images = bean.getPics();
            if (images != null) {
                // Use the first portrait image, or the last non-null one if none is portrait
                for (int i = 0; i < images.size(); i++) {
                    TokenImageInfoBean image = images.get(i);
                    if (image != null) {
                        this.coverUrl = image.getUrl();
                        // A width no greater than the height counts as portrait, so a square image
                        // also stops the loop. For example, with 1280x720 followed by 720x1280,
                        // the first image sets coverUrl, the second overwrites it and breaks, so
                        // the second image is used.
                        if (image.getWidth() <= image.getHeight()) {
                            break;
                        }
                    }
                }
            }
            TokenUserInfoBean shareUser = bean.getShareUserInfo();
            if (shareUser != null) {
                this.shareUserName = shareUser.getName();
                this.userHomeUrl = shareUser.getSourceOpenUrl();
            }
            this.openUrl = bean.getOpenUrl();
            AuthorInfo authorInfo = bean.getAuthorInfo();
            if (authorInfo != null) {
                this.authorAvatarUrl = authorInfo.getAvatarUrl();
                this.authorName = authorInfo.getName();
                parseAuthorData(authorInfo.getExtra());
            }
        }
    }

    /**
     * Works like jumpToDetailPage but with userHomeUrl. When that URL is empty, openPageWithUrl
     * skips it, so the tap only sends the confirm event and dismisses.
     */
    void jumpToUserHomePage() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("jumpToUserHomePage", "()V", this, new Object[0]) == null) {
            ShareEventManager.getInstance().sendEvent("evoke_confirm_ck", this.shareEvent);
            openPageWithUrl(this.userHomeUrl);
            dismiss();
        }
    }

    /**
     * Every close path in this class ends here. The base dismiss runs first, then the callback is
     * told and the configuration listener is removed.
     */
    @Override
    public void dismiss() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("dismiss", "()V", this, new Object[0]) == null) {
            super.dismiss();
            com.bytedance.ug.sdk.share.api.b.d.a callback = this.callback;
            if (callback != null) {
                callback.a();
            }
            if (this.orientationListener != null) {
                getContext().unregisterComponentCallbacks(this.orientationListener);
            }
        }
    }

    /**
     * The listener is registered before the views are built, and evoke_app is sent only after
     * initView has set up the body for the current mediaType.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("onCreate", "(Landroid/os/Bundle;)V", this, new Object[]{savedInstanceState}) == null) {
            super.onCreate(savedInstanceState);
            registerOrientationListener();
            initView();
            ShareEventManager.getInstance().sendEvent("evoke_app", this.shareEvent);
        }
    }
}
