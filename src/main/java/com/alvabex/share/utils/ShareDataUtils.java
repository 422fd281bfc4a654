package com.alvabex.share.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;
import com.alvabex.share.IShareData;
import com.alvabex.share.XGShareSDK;
import com.alvabex.utility.UrlBuilder2;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 默认不需要传 token，传入 token_type 和 share_url 就行
 */
public class ShareDataUtils {


    /**
     * 小视频
     */
    public static final int SHARE_SHORT_VIDEO_TOKEN_TYPE = 2;
    /**
     * 文章
     */
    public static final int SHARE_ARTICLE_TOKEN_TYPE = 1;

    /**
     * 直播
     */
    public static final int SHARE_LIVE_VIDEO_TOKEN_TYPE = 6;
    /**
     * 长视频 专辑
     */
    public static final int SHARE_LVIDEO_ALBUM_TOKEN_TYPE = 7;
    /**
     * 长视频 eposide
     */
    public static final int SHARE_LVIDEO_EPISODE_TOKEN_TYPE = 8;
    /**
     * 抖音横版vevent
     */
    public static final int SHARE_AWEME_HOR_VIDEO = 39;
    /**
     * 抖音竖版vevent
     */
    public static final int SHARE_AWEME_FEED_SHORT_VIDEO_TOKEN_TYPE = 40;

    private static volatile IFixer __fixer_ly06__;

    /**
     * A null data gives share_url "" and no data token type. The listed share types map to fixed
     * constants: shareType 16 gives token_type 2 whatever data reports. An unlisted shareType such
     * as 3 uses data.getTokenType(), and falls back to 1 when data is null or its token type is
     * negative.
     */
    public static JSONObject getRequestData(IShareData data, int shareType) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getRequestData", "(Lcom/alvabex/share/IShareData;I)Lorg/json/JSONObject;", null, new Object[]{ data, Integer.valueOf(shareType) });
            if (result != null) {
                return (JSONObject) result.value;
            }
        }
        JSONObject json = new JSONObject();
        int tokenTypeFromShareType = -1;
        String shareUrl = "";
        if (data != null) {
            shareUrl = data.getShareUrl(8);
            tokenTypeFromShareType = data.getTokenType();
            // Folded before any mapping, so shareType 3 with data token type 14 sends token_type
            // 1.
            if (tokenTypeFromShareType == 14) {
                tokenTypeFromShareType = SHARE_ARTICLE_TOKEN_TYPE;
            }
        }
        try {
            int tokenType;
            if (shareType == 1 || shareType == 2
                    || shareType == 5
                    || shareType == 7
                    || shareType == 15
                    || shareType == 23) {
                tokenType = SHARE_ARTICLE_TOKEN_TYPE;
            } else if (shareType == 16 || shareType == 19 || shareType == 21) {
                tokenType = SHARE_SHORT_VIDEO_TOKEN_TYPE;
            } else if (shareType == 272) {
                tokenType = SHARE_AWEME_HOR_VIDEO;
            } else if (shareType == 22) {
                tokenType = SHARE_LIVE_VIDEO_TOKEN_TYPE;
            } else if (shareType == 24) {
                tokenType = SHARE_LVIDEO_ALBUM_TOKEN_TYPE;
            } else if (shareType == 25) {
                tokenType = SHARE_LVIDEO_EPISODE_TOKEN_TYPE;
            } else if (shareType == 280) {
                tokenType = SHARE_AWEME_FEED_SHORT_VIDEO_TOKEN_TYPE;
            } else if (tokenTypeFromShareType >= 0) {
                tokenType = tokenTypeFromShareType;
            } else {
                tokenType = SHARE_ARTICLE_TOKEN_TYPE;
            }
            // Applied after the mapping, so an unlisted shareType with data token type 10 sends
            // token_type 9.
            if (tokenType == 10) {
                tokenType = 9;
            }
            json.put("token_type", tokenType);
            json.put("share_url", shareUrl);

            // need_image_token is added when there is no depend or when its
            // getHiddenWatermarkSetting() returns true; only a depend returning false leaves it
            // out.
            if ((XGShareSDK.getShareDepend() == null) || (XGShareSDK.getShareDepend() != null && XGShareSDK.getShareDepend().getHiddenWatermarkSetting())) {
                json.put("need_image_token", 1);
            }
            // Types 12, 27 and 28 can only come from data.getTokenType(), because no shareType
            // branch produces them. data is therefore non-null whenever getTitle(8) is reached.
            if (tokenType == 12) {
                String openUrl = parseSchema(shareUrl, data.getTitle(8));
                json.put("open_url", openUrl);
            } else if (tokenType == 27 || tokenType == 28) {
                json.put("open_url", shareUrl);
            }
        } catch (JSONException e) {

        }
        // A JSONException from put is swallowed, so the object comes back with whatever keys were
        // added before it, and callers always get a non-null JSONObject.
        return json;
    }

    /**
     * Ids 0 to 4 and 8 map to named channels. Any other id, such as 5, 6, 7 or a negative number,
     * becomes SYSTEM.
     */
    public static ShareChannelType getShareChannelType(int shareChannelId) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getShareChannelType", "(I)Lcom/bytedance/ug/sdk/share/api/panel/ShareChannelType;", null, new Object[]{ Integer.valueOf(shareChannelId) });
            if (result != null) {
                return (ShareChannelType) result.value;
            }
        }
        switch (shareChannelId) {
            case 0:
                return ShareChannelType.WX;
            case 1:
                return ShareChannelType.WX_TIMELINE;
            case 2:
                return ShareChannelType.QQ;
            case 3:
                return ShareChannelType.QZONE;
            case 4:
                return ShareChannelType.WEIBO;
            case 8:
                return ShareChannelType.COPY_LINK;
            default:
                return ShareChannelType.SYSTEM;
        }
    }
    /**
     * Inverse of getShareChannelType for the six named channels, but SYSTEM and any other type
     * give 5, so getShareStyle(getShareChannelType(6)) returns 5, not 6. A null platform throws
     * NullPointerException at the enum switch.
     */
    public static int getShareStyle(ShareChannelType platform) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getShareStyle", "(Lcom/bytedance/ug/sdk/share/api/panel/ShareChannelType;)I", null, new Object[]{ platform });
            if (result != null) {
                return ((Integer) result.value).intValue();
            }
        }
        int style;
        switch (platform) {
            case WX:
                style = 0;
                break;
            case WX_TIMELINE:
                style = 1;
                break;
            case QQ:
                style = 2;
                break;
            case QZONE:
                style = 3;
                break;
            case WEIBO:
                style = 4;
                break;
            case COPY_LINK:
                style = 8;
                break;
            default:
                style = 5;
        }
        return style;
    }
    /**
     * An empty shareUrl returns "" before any parsing. Otherwise the webview base takes the
     * schema_params value after its question mark, with nothing there if the parameter is absent.
     * Title is added only when it is non-empty, and the url parameter carries shareUrl with
     * schema_params cut out.
     */
    private static String parseSchema(String shareUrl, String title) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("parseSchema", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", null, new Object[]{ shareUrl, title });
            if (result != null) {
                return (String) result.value;
            }
        }
        if (TextUtils.isEmpty(shareUrl)) {
            return "";
        }
        String schema_params = Uri.parse(shareUrl).getQueryParameter("schema_params");
        String host = (TextUtils.isEmpty(schema_params) ? "" : schema_params);
        UrlBuilder2 builder = new UrlBuilder2("sslocal://webview?" + host);
        if (!TextUtils.isEmpty(title)) {
            builder.addParam("title", title);
        }

        // strip the schema_params query parameter from the url
        int index = shareUrl.indexOf("schema_params");
        // When found, the cut starts at a preceding '&' and ends before the next '&'. A query
        // ?a=1&schema_params=x&b=2 becomes ?a=1&b=2, and ?a=1&schema_params=x, with no later '&',
        // becomes ?a=1.
        if (index >= 0) {
            // Searched from the unadjusted index. Moving index back first would make indexOf
            // return the preceding '&' itself, and the url would come out unchanged.
            int nextParamIndex = shareUrl.indexOf("&", index);
            if (index > 0 && shareUrl.charAt(index - 1) == '&') {
                index--;
            }
            if (nextParamIndex < 0) {
                shareUrl = shareUrl.substring(0, index);
            } else {
                shareUrl = shareUrl.substring(0, index) + shareUrl.substring(nextParamIndex);
            }
        }
        builder.addParam("url", shareUrl);
        return builder.toString();
    }
}
