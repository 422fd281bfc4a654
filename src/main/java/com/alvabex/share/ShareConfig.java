/*
 * Turns share links into snssdk32 schema URLs and tells whether a link qualifies for that. It also
 * recognises short links by their host and hands short-to-long resolution to a ShortUrlResolver on
 * a ThreadPlus worker. The single instance comes from SingletonHolder, and the only shared state
 * is two static lists filled once in the static block. Each instance method first asks
 * __fixer_ly06__, and returns its value or returns at once when fix gives a non-null result.
 */
package com.alvabex.share;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.common.utility.concurrent.ThreadPlus;
import com.alvabex.share.shorturl.ShortUrlResolver;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShareConfig {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Types accepted by transformToSchemaEnable, matching the four non-default cases in
     * tryTransformToSchema; a type added here also needs a case there, or the link comes back
     * unchanged.
     */
    private static List<String> shareTypes = new ArrayList<>();
    private static List<String> supportedShareTypes = new ArrayList<>();

    private ShareConfig() {
    }

    public static ShareConfig getInstance() {
        return SingletonHolder.instance;
    }

    static {
        shareTypes.add("long_video");// 长视频
        shareTypes.add("short_video");// 短视频
        shareTypes.add("author");// 人主页
        shareTypes.add("webview"); // webview中分享


        supportedShareTypes.add("long_video");// 长视频
        supportedShareTypes.add("short_video");// 短视频
        supportedShareTypes.add("author");// 人主页
        supportedShareTypes.add("webview"); // webview中分享

    }


    private static class SingletonHolder {
        static ShareConfig instance = new ShareConfig();
    }

    /**
     * 将分享链接转换为 snssdk32 schema
     *
     * @param url 分享链接
     * @return schema；未知的分享类型原样返回，无法解析时返回空串
     */
    public String tryTransformToSchema(String url) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("tryTransformToSchema", "(Ljava/lang/String;)Ljava/lang/String;", this, new Object[]{url});
            if (fixerResult != null) {
                return (String) fixerResult.value;
            }
        }
        Uri uri = Uri.parse(url);
        // This substring test runs on the raw link before share_type is parsed, so any link
        // containing share_type=h5 comes back untouched.
        if (url.contains("share_type=h5")) {
            return url;
        }
        String shareType = uri.getQueryParameter("share_type");
        if (TextUtils.isEmpty(shareType)) {
            // A missing or empty share_type gives an empty string, while an unknown value falls to
            // the default case below and returns the link itself.
            return "";
        }
        String prefix = "";
        String value = "";
        switch (shareType) {
            case "long_video": // 长视频
                prefix = "snssdk32://lvideo_detail?&album_id=";
                break;
            case "short_video": // 短视频
                prefix = "snssdk32://detail?groupid=";
                break;
            case "author": // 作者主页
                prefix = "snssdk32://pgcprofile?user_id=";
                break;
            case "webview": // H5页面
                prefix = "snssdk32://webview?url=";
                break;
            default:
                return url;
        }

        // This second pass over the same type fills value, the part that goes after the prefix; if
        // value is still empty at the end, the whole result is an empty string.
        switch (shareType) {
            case "long_video":
            case "short_video": {
                // 从后往前取路径中第一段纯数字作为id
                Pattern pattern = Pattern.compile("[0-9]*");
                String[] p = null;
                try {
                    String path = uri.getPath();
                    if (!TextUtils.isEmpty(path)) {
                        p = path.split("/");
                    }
                } catch (Exception e) {
                }
                // A null or empty path leaves p null, so the link yields an empty string.
                if (p == null || p.length == 0) {
                    return "";
                }
                for (int i = p.length - 1; i >= 1; i--) {
                    Matcher matcher = pattern.matcher(p[i]);
                    if (matcher.matches()) {
                        value = p[i];
                        break;
                    }
                }
                break;

            }

            case "author":
                // A missing to_user_id becomes an empty value, which ends in an empty result.
                value = uri.getQueryParameter("to_user_id");
                if (value == null) {
                    value = "";
                }
                break;
            case "webview":
                String newUrl = url.replace("&share_type=webview", "");
                value = Uri.encode(newUrl);
                break;
            default:
                break;

        }
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return prefix + value;
    }

    /**
     * 将短链转长链
     *
     * @param url      短链接
     * @param callback 长链接回调
     */
    public void transformShortUrlToLong(String url, ShortUrlResolver.ResolveCallback callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("transformShortUrlToLong", "(Ljava/lang/String;Lcom/alvabex/share/network/TransformShortLinkRequest$TransformShortLinkCallback;)V", this, new Object[]{url, callback}) != null) {
            return;
        }
        // The call returns at once, and the long link reaches the caller only through callback.
        ThreadPlus.submitRunnable(new ShortUrlResolver(url, callback));
    }


    public boolean transformToSchemaEnable(String url) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("transformToSchemaEnable", "(Ljava/lang/String;)Z", this, new Object[]{url});
            if (fixerResult != null) {
                return ((Boolean) fixerResult.value).booleanValue();
            }
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if (!uri.isHierarchical()) {
            return false;
        }
        // webview found anywhere in the link, whether in the host, the path or the query, accepts
        // it without checking share_type.
        if (url.contains("webview")) {
            return true;
        }
        String shareType = uri.getQueryParameter("share_type");
        if (TextUtils.isEmpty(shareType)) {
            return false;
        }
        return shareTypes.contains(shareType);
    }

    public boolean isShortUrlFormat(String url) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("isShortUrlFormat", "(Ljava/lang/String;)Z", this, new Object[]{url});
            if (fixerResult != null) {
                return ((Boolean) fixerResult.value).booleanValue();
            }
        }
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return false;
        }
        // Only the exact host v.alvabex.com counts and the scheme and path are ignored; a link
        // with no host gives false.
        return "v.alvabex.com".equals(uri.getHost());
    }

}
