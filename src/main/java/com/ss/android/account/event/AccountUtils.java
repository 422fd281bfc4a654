/*
 * Parses and validates phone numbers, verification codes and passwords, matches a fixed set of
 * avatar URLs, counts GBK bytes and builds a nested webview link for the feedback login page. Each
 * method with a body first offers its name, JVM signature and arguments to the shared
 * __fixer_ly06__ hook, and a non-null result from it replaces the local logic. Several checks rest
 * on isInlandMobile: input starting with "+86" is validated strictly, while other non-empty input
 * is accepted as is.
 */
package com.ss.android.account.event;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.constants.Constants;
import com.alvabex.base.pad.PadDeviceUtils;
import com.alvabex.utility.UrlBuilder2;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

import java.io.UnsupportedEncodingException;
import java.util.regex.Pattern;

public class AccountUtils {
    /**
     * Hook read at the top of every method; while it is null, each method runs its own code.
     * Copying it into a local means the null test and the call use the same reference.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * Splits on single spaces, so "+86 13812345678" gives ("+86", "13812345678") and "13812345678"
     * gives (null, "13812345678"). Three or more pieces give null, including a double space such
     * as "a  b". String.split drops trailing empty pieces, so "138 " still gives (null, "138").
     */
    public static Pair<String, String> extractMobileNum(String input) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("extractMobileNum", "(Ljava/lang/String;)Landroid/util/Pair;", null, new Object[]{input})) == null)) {
            return (Pair) fix.value;
        }
        if (TextUtils.isEmpty(input)) {
            return null;
        }
        String[] split = input.split(" ");
        if (split.length == 2) {
            return new Pair<>(split[0], split[1]);
        }
        if (split.length == 1) {
            return new Pair<>(null, split[0]);
        }
        return null;
    }

    /**
     * Adds a localized title and, when mHideThirdLoginEntrance is above 1, show_auth_problem=1. It
     * then percent-encodes the whole feedback URL into the url parameter of an sslocal webview
     * link, so the inner query string stays separate from the outer one. A null context skips all
     * of it.
     */
    public static void jumpToFeedBackLoginPage(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("jumpToFeedBackLoginPage", "(Landroid/content/Context;)V", null, new Object[]{context}) == null) && context != null) {
            UrlBuilder2 urlBuilder = new UrlBuilder2(Constants.FEEDBACK_LOGIN_PAGE);
            urlBuilder.addParam("title", context.getString(R.string.g2));
            if (AppSettings.inst().mHideThirdLoginEntrance.get().intValue() > 1) {
                urlBuilder.addParam("show_auth_problem", 1);
            }
            UrlBuilder2 goLoginPage = new UrlBuilder2("sslocal://webview?url=" + Uri.encode(urlBuilder.build()));
            goLoginPage.addParam("hide_more", 1);
            if (PadDeviceUtils.isPadAdapterEnable()) {
                goLoginPage.addParam("style", "dialog");
                goLoginPage.addParam("bg_transparent", true);
                goLoginPage.addParam("show_right_close_btn", true);
            }
            String url = goLoginPage.toString();
        }
    }

    public static void showLoginTip(Context context, String shortDes, boolean bindShow, String appName, boolean showBindMobileTip) {
    }

    /**
     * Checks length only: null or fewer than 4 characters fails, so "123" is false while "1234"
     * and "abcd" are true.
     */
    public static boolean checkAuthCode(CharSequence checkText) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("checkAuthCode", "(Ljava/lang/CharSequence;)Z", null, new Object[]{checkText})) == null)) {
            return ((Boolean) fix.value).booleanValue();
        }
        if (checkText == null || checkText.length() < 4) {
            return false;
        }
        return true;
    }

    /**
     * Like checkAuthCode but measured after trimming, so " 12 " becomes "12" and fails, while "
     * 1234 " passes.
     */
    public static boolean checkAuthCodeV2(CharSequence checkText) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("checkAuthCodeV2", "(Ljava/lang/CharSequence;)Z", null, new Object[]{checkText})) == null)) {
            return ((Boolean) fix.value).booleanValue();
        }
        if (checkText == null || TextUtils.isEmpty(checkText.toString()) || TextUtils.isEmpty(checkText.toString().trim()) || checkText.toString().trim().length() < 4) {
            return false;
        }
        return true;
    }

    /**
     * Input without "+86", null included, passes. Input with "+86" always starts with '+', so only
     * the length test decides: "+8613812345678" (14 chars) passes and "+861381234567" (13) fails.
     */
    public static boolean checkMobileNumLength(CharSequence mobile) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("checkMobileNumLength", "(Ljava/lang/CharSequence;)Z", null, new Object[]{mobile})) == null)) {
            return ((Boolean) fix.value).booleanValue();
        }
        return !isInlandMobile(mobile) || (mobile.length() >= 11 && mobile.charAt(0) != '+') || mobile.length() >= 14;
    }

    /**
     * Accepts 6 to 20 chars inclusive; null or empty fails.
     */
    public static boolean checkPassword(CharSequence password) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("checkPassword", "(Ljava/lang/CharSequence;)Z", null, new Object[]{password})) == null)) {
            return ((Boolean) fix.value).booleanValue();
        }
        if (TextUtils.isEmpty(password) || password.length() < 6 || password.length() > 20) {
            return false;
        }
        return true;
    }

    /**
     * Same logic as checkMobileNumLength but with a 15-char floor for "+86" input, so
     * "+8613812345678" (14 chars) fails here and passes there.
     */
    public static boolean checkPhoneNumLength(CharSequence mobile) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("checkPhoneNumLength", "(Ljava/lang/CharSequence;)Z", null, new Object[]{mobile})) == null)) {
            return ((Boolean) fix.value).booleanValue();
        }
        if (!isInlandMobile(mobile)) {
            return true;
        }
        if ((mobile.length() >= 11 && mobile.charAt(0) != '+') || mobile.length() >= 15) {
            return true;
        }
        return false;
    }

    /**
     * Exact, case-sensitive match against eleven fixed URLs; null, empty or any extra query string
     * gives false.
     */
    public static boolean isDefaultAvatar(String uri) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("isDefaultAvatar", "(Ljava/lang/String;)Z", null, new Object[]{uri})) == null)) {
            return ((Boolean) fix.value).booleanValue();
        }
        return !TextUtils.isEmpty(uri) && ("https://s0.image-cdn.example/image/avatar.png".equals(uri) || "https://p0.image-cdn.example/origin/3791/5035712059".equals(uri) || "https://p0.image-cdn.example/origin/3795/3033762272".equals(uri) || "https://p0.image-cdn.example/origin/3792/5112637127".equals(uri) || "https://p0.image-cdn.example/origin/3791/5070639578".equals(uri) || "https://p0.image-cdn.example/origin/3797/2889309425".equals(uri) || "https://p0.image-cdn.example/origin/3793/3114521287".equals(uri) || "https://p0.image-cdn.example/origin/3796/2975850990".equals(uri) || "https://p0.image-cdn.example/origin/3795/3044413937".equals(uri) || "https://p0.image-cdn.example/origin/3795/3047680722".equals(uri) || "https://p0.image-cdn.example/origin/3793/3131589739".equals(uri));
    }

    /**
     * Empty fails, and input without "+86" passes untested. A "+86" number has its spaces removed
     * and must then be an optional +86 or 86 prefix followed by 1 and ten digits: "+86 138 1234
     * 5678" becomes "+8613812345678" and matches.
     */
    public static boolean isMobileNum(CharSequence mobile) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("isMobileNum", "(Ljava/lang/CharSequence;)Z", null, new Object[]{mobile})) == null)) {
            return ((Boolean) fix.value).booleanValue();
        }
        if (TextUtils.isEmpty(mobile)) {
            return false;
        }
        if (!isInlandMobile(mobile)) {
            return true;
        }
        return Pattern.compile("^((\\+86)|(86))?(1\\d{10})$").matcher(mobile.toString().replace(" ", "")).matches();
    }

    /**
     * Plain prefix test: "+8613812345678" is true, while "8613812345678" without the plus is
     * false, as is null.
     */
    public static boolean isInlandMobile(CharSequence mobile) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("isInlandMobile", "(Ljava/lang/CharSequence;)Z", null, new Object[]{mobile})) == null)) {
            return ((Boolean) fix.value).booleanValue();
        }
        if (TextUtils.isEmpty(mobile)) {
            return false;
        }
        return mobile.toString().startsWith("+86");
    }

    /**
     * In GBK, ASCII takes one byte and common Chinese characters take two, so "ab中" counts 4. Null
     * or empty gives 0.
     */
    public static int getStrBytesLenGbk(String string) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("getStrBytesLenGbk", "(Ljava/lang/String;)I", null, new Object[]{string})) == null)) {
            return ((Integer) fix.value).intValue();
        }
        if (TextUtils.isEmpty(string)) {
            return 0;
        }
        try {
            return string.getBytes("gbk").length;
        } catch (UnsupportedEncodingException e) {
            return string.getBytes().length;
        }
    }
}
