/*
 * Recognises fission share content in clipboard text, stores the invitation code it carries, and
 * reports the match to callbacks and attribution. canHandle gates the text: it accepts a
 * "ttfission" prefix as is, or runs the configured regexes, where a hit stores the match in token
 * and starts attribution. For the prefix case, decode and handleClipText require the decoded text
 * to be a URI whose scheme is in the dependency's scheme list; the invitation code then comes from
 * the "ug_code" key of that URI's "zlink_data" query parameter. The token, originText, clipData
 * and uri fields are shared between calls, and handleClipData clears token before canHandle so
 * that its branch reflects only the current text. Each method first offers the call to the static
 * fixer and uses that result instead whenever it is non-null.
 */
package com.bytedance.ug.sdk.deeplink.fission;

import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ug.sdk.deeplink.ClipboardChecker;
import com.bytedance.ug.sdk.deeplink.ClipboardTrace;
import com.bytedance.ug.sdk.deeplink.ClipDataHandler;
import com.bytedance.ug.sdk.deeplink.DeepLinkApi;
import com.bytedance.ug.sdk.deeplink.DeepLinkGlobals;
import com.bytedance.ug.sdk.deeplink.callback.CallbackNotifier;
import com.bytedance.ug.sdk.deeplink.settings.DeepLinkUtils;
import com.bytedance.ug.sdk.deeplink.util.CollectionUtils;
import com.bytedance.ug.sdk.deeplink.util.DecodeUtils;
import com.bytedance.ug.sdk.deeplink.util.JsonUtils;
import com.bytedance.ug.sdk.deeplink.util.PreferenceStore;
import com.bytedance.ug.sdk.deeplink.util.ThreadUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class FissionClipboardHandler implements ClipDataHandler {
    // Hotfix hook, assigned reflectively by the fixer framework
    private static volatile IFixer __fixer_ly06__;

    /**
     * Clipboard data of the last text that handleClipData accepted; it is not set by
     * handleClipDataByText.
     */
    private ClipData clipData;
    /**
     * Raw, undecoded clipboard text of the last handleClipData success.
     */
    private String originText;
    /**
     * Last URI accepted by handleClipText, or whatever setUri stored.
     */
    private Uri uri;
    /**
     * Regex match that canHandle found in the clipboard text; it stays null when the text was
     * accepted only through the "ttfission" prefix.
     */
    private String token;

    /**
     * Compiled regexes keyed by their source string, created lazily on the first regex check so
     * that each regex is compiled once per instance.
     */
    private Map<String, Pattern> patternCache;

    /**
     * For accessors, a non-null FixerResult from the fixer replaces the field value.
     */
    public String getOriginText() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getOriginText", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return originText;
    }

    public ClipData getClipData() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getClipData", "()Landroid/content/ClipData;", this, new Object[0]);
            if (result != null) {
                return (ClipData) result.value;
            }
        }
        return clipData;
    }

    /**
     * For void methods, a non-null result from the fixer means the fixer handled the call and the
     * assignment is skipped.
     */
    public void setUri(Uri uri) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setUri", "(Landroid/net/Uri;)V", this, new Object[]{uri}) != null) {
            return;
        }
        this.uri = uri;
    }

    public String getToken() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getToken", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return token;
    }

    public void setOriginText(String originText) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setOriginText", "(Ljava/lang/String;)V", this, new Object[]{originText}) != null) {
            return;
        }

        this.originText = originText;
    }

    public void setToken(String token) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setToken", "(Ljava/lang/String;)V", this, new Object[]{token}) != null) {
            return;
        }
        this.token = token;
    }

    @Override
    public boolean handleClipDataById(final ClipboardTrace trace, final long id, final ClipData clipData) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("process",
                    "(Lcom/bytedance/ug/sdk/deeplink/ClipboardTrace;JLandroid/content/ClipData;)Z", this,
                    new Object[]{trace, id, clipData});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        // Delegates entirely to ClipboardChecker; any Throwable, including an Error, becomes false
        // rather than escaping to the clipboard reader.
        try {
            return ClipboardChecker.getInstance().processClipData(trace, id, clipData);
        } catch (Throwable e) {
            // ignore
        }
        return false;
    }

    @Override
    public boolean handleClipData(final Context context, final ClipboardTrace trace, final String text,
                                 final ClipData clipData) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("check",
                    "(Landroid/content/Context;Lcom/bytedance/ug/sdk/deeplink/ClipboardTrace;Ljava/lang/String;Landroid/content/ClipData;)Z",
                    this, new Object[]{context, trace, text, clipData});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        // Cleared first because canHandle sets token only on a regex match, so a value left over
        // from an earlier text would send the call down the wrong branch.
        token = null;
        if (canHandle(clipData, text)) {
            // An empty token means canHandle accepted the text by its "ttfission" prefix, so the
            // code must come from the decoded URI.
            if (TextUtils.isEmpty(token)) {
                final String decode = decode(text);
                if (handleClipText(decode)) {
                    originText = text;
                    this.clipData = clipData;
                    // Stores the invitation code before the callback is dispatched, which may
                    // happen later on the main thread.
                    saveInvitationCode(decode);
                    doDealWithClipboardOnMainThread(trace, clipData, decode, text);
                    return true;
                }
            } else {
                // Regex-match branch: the matched token is itself the invitation code, and
                // canHandle has already started attribution, so no callback is dispatched here.
                originText = text;
                this.clipData = clipData;
                saveInvitationCodeToSP(token);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean handleClipText(String text) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isSelf", "(Ljava/lang/String;)Z", this, new Object[]{text});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        if (TextUtils.isEmpty(text)) {
            return false;
        }

        Uri uri = null;

        try {
            uri = Uri.parse(text);
        } catch (Throwable e) {
            //ignore
        }

        if (uri == null) {
            return false;
        }

        String scheme = uri.getScheme();

        List<String> schemes = DeepLinkApi.getDeepLinkDepend().getSchemeList();
        if (TextUtils.isEmpty(scheme)) {
            return false;
        }

        if (schemes != null && !schemes.isEmpty()) {
            for (String allowScheme : schemes) {
                if (scheme.equals(allowScheme)) {
                    // Records the accepted URI as a side effect, so a call that returns true also
                    // overwrites the uri field.
                    this.uri = uri;
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public boolean handleClipDataByText(final ClipboardTrace trace, final String text, final ClipData clipData) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isMatch",
                    "(Lcom/bytedance/ug/sdk/deeplink/ClipboardTrace;Ljava/lang/String;Landroid/content/ClipData;)Z",
                    this, new Object[]{trace, text, clipData});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        // Unlike handleClipData, this does not clear token and does not store the invitation code
        // or originText. It only checks the text and dispatches the callback, and only when the
        // decoded text passes the scheme check.
        if (canHandle(clipData, text)) {
            final String decode = decode(text);
            if (handleClipText(decode)) {
                doDealWithClipboardOnMainThread(trace, clipData, decode, text);
                return true;
            }
        }
        return false;
    }

    private boolean canHandle(final ClipData clipData, final String text) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("canHandle", "(Landroid/content/ClipData;Ljava/lang/String;)Z", this,
                    new Object[]{clipData, text});
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        // Returns true in two cases: text starting with "ttfission", or text containing a
        // non-empty match of a configured regex. Regexes are tried in list order and the first
        // match wins, so for text "code AB12 here" and a regex matching "AB12", token becomes
        // "AB12" and attribution runs.
        if (TextUtils.isEmpty(text)) {
            return false;
        }

        if (text.startsWith("ttfission")) {
            return true;
        }

        //判断是否包含分享信息
        List<String> regexList = DeepLinkUtils.getClipboardRegexList(DeepLinkApi.getApplication());

        if (!CollectionUtils.isEmptyList(regexList)) {
            if (patternCache == null) {
                patternCache = new HashMap<>();
            }

            Pattern pattern;
            for (String regex : regexList) {
                pattern = patternCache.get(regex);

                // A regex that fails to compile, or any error while matching, is swallowed and the
                // loop moves on to the next regex.
                try {
                    if (pattern == null) {
                        pattern = Pattern.compile(regex);
                        patternCache.put(regex, pattern);
                    }

                    Matcher matcher = pattern.matcher(text);
                    if (matcher.find()) {
                        String group = matcher.group();
                        // A match of zero length, possible with patterns like "x*", does not count
                        // as a hit, so later regexes are still tried.
                        if (!TextUtils.isEmpty(group)) {
                            token = group;
                            attributeOnMainThread(clipData, text, group);
                            return true;
                        }
                    }
                } catch (Throwable ignore) {

                }
            }

        }

        return false;
    }

    private void doDealWithClipboardOnMainThread(final ClipboardTrace trace, final ClipData clipData, final String code, final String originalText) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("doDealWithClipboardOnMainThread",
                "(Lcom/bytedance/ug/sdk/deeplink/ClipboardTrace;Landroid/content/ClipData;Ljava/lang/String;Ljava/lang/String;)V",
                this, new Object[]{trace, clipData, code, originalText}) != null) {
            return;
        }
        // Does nothing when either string is empty or when DeepLinkGlobals has no dependency
        // installed.
        if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(originalText)) {
            if (DeepLinkGlobals.getDeepLinkDepend() == null) {
                return;
            }
            // Runs doCallback inline on the main thread; from any other thread it posts the call,
            // so it finishes after this method returns.
            if (ThreadUtils.isMainThread()) {
                doCallback(trace, clipData, code, originalText);
            } else {
                ThreadUtils.runOnMainThread(new Runnable() {
                    // The posted Runnable has its own fixer field that can replace run.
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void run() {
                        IFixer runFixer = __fixer_ly06__;
                        if (runFixer != null && runFixer.fix("run", "()V", this, new Object[0]) != null) {
                            return;
                        }
                        doCallback(trace, clipData, code, originalText);
                    }
                });
            }
        }
    }

    private void attributeOnMainThread(final ClipData clipData, final String text, final String code) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("attributeOnMainThread",
                "(Landroid/content/ClipData;Ljava/lang/String;Ljava/lang/String;)V", this,
                new Object[]{clipData, text, code}) != null) {
            return;
        }
        // Builds channel data of the form {"ug_code": code, "extra": {}} and hands it to
        // FissionManager together with the clipboard data and raw text.
        if (TextUtils.isEmpty(code)) {
            return;
        }

        final JSONObject extra = new JSONObject();
        JSONObject channelData = new JSONObject();
        JsonUtils.put(channelData, "ug_code", code);
        JsonUtils.put(channelData, "extra", extra);
        FissionManager.getInstance().doAttributionOnMainThread(clipData, text, channelData);
    }

    void doCallback(ClipboardTrace trace, ClipData clipData, String code, String originalText) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("doCallback",
                "(Lcom/bytedance/ug/sdk/deeplink/ClipboardTrace;Landroid/content/ClipData;Ljava/lang/String;Ljava/lang/String;)V",
                this, new Object[]{trace, clipData, code, originalText}) != null) {
            return;
        }
        // When the checker reports the clip as handled, the callback gets a null code so listeners
        // see no fresh code. Otherwise it gets the decoded code. Attribution data is then built
        // from the code and sent in both cases.
        boolean success = ClipboardChecker.getInstance().isHandled(clipData, originalText, code);
        CallbackNotifier.notifyCallback(trace, success ? null : code, originalText, clipData);
        JSONObject jsonObject = ClipboardChecker.getInstance().buildAttributionData(code);
        FissionManager.getInstance().doAttributionOnMainThread(clipData, originalText, jsonObject);
    }

    void saveInvitationCode(final String url) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("saveInvitationCode", "(Ljava/lang/String;)V", this, new Object[]{url}) != null) {
            return;
        }
        // Empty input gives no URI and so no code; query-parameter failures are swallowed.
        Uri uri = TextUtils.isEmpty(url) ? null : Uri.parse(url);
        String zlinkData = null;

        if (uri != null) {
            try {
                zlinkData = uri.getQueryParameter("zlink_data");
            } catch (Exception e) {
            }
        }

        String invitationCode = getInvitationCode(zlinkData);

        if (TextUtils.isEmpty(invitationCode)) {
            return;
        }

        saveInvitationCodeToSP(invitationCode);
    }

    void saveInvitationCodeToSP(String invitationCode) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("saveInvitationCodeToSP", "(Ljava/lang/String;)V", this,
                new Object[]{invitationCode}) != null) {
            return;
        }
        // Writes only when no invitation code is stored yet and the code differs from the stored
        // "self_invitation_code", so the first foreign code is kept. For example, with an empty
        // history and a self code of "ABC", the code "XYZ" is stored, a later "QQ" is ignored, and
        // "ABC" itself is never stored.
        if (TextUtils.isEmpty(invitationCode)) {
            return;
        }

        PreferenceStore preferenceStore = PreferenceStore.getInstance(DeepLinkApi.getApplication());

        if (preferenceStore == null) {
            return;
        }

        String history = preferenceStore.getString("invitation_code", "");

        String selfInvitationCode = preferenceStore.getString("self_invitation_code", "");

        // Both stored values default to "", and the empty check above rules out an empty code, so
        // this test is never true for an unset self code.
        if (selfInvitationCode.equals(invitationCode)) {
            return;
        }

        if (!TextUtils.isEmpty(history)) {
            return;
        }

        preferenceStore.putString("invitation_code", invitationCode);
    }

    String getInvitationCode(final String zlinkData) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getInvitationCode", "(Ljava/lang/String;)Ljava/lang/String;", this,
                    new Object[]{zlinkData});
            if (result != null) {
                return (String) result.value;
            }
        }
        // Empty input is returned unchanged, whether null or "". Text that is not valid JSON
        // leaves jsonObject null, and that null is still passed to JsonUtils. For zlinkData
        // {"ug_code":"A1"} the result is "A1".
        if (TextUtils.isEmpty(zlinkData)) {
            return zlinkData;
        }

        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject(zlinkData);
        } catch (JSONException e) {
            //ignore
        }

        return JsonUtils.optString(jsonObject, "ug_code");
    }

    public String findInvitationCode(String originalText) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("findInvitationCode", "(Ljava/lang/String;)Ljava/lang/String;", this,
                    new Object[]{originalText});
            if (result != null) {
                return (String) result.value;
            }
        }
        // Same lookup as saveInvitationCode, but it decodes the raw text first, returns "" for
        // empty input, and stores nothing.
        if (TextUtils.isEmpty(originalText)) {
            return "";
        }

        String decode = decode(originalText);

        Uri uri = TextUtils.isEmpty(decode) ? null : Uri.parse(decode);
        String zlinkData = null;

        if (uri != null) {
            try {
                zlinkData = uri.getQueryParameter("zlink_data");
            } catch (Exception e) {
                //ignore
            }
        }

        return getInvitationCode(zlinkData);
    }

    public String decode(String text) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("decode", "(Ljava/lang/String;)Ljava/lang/String;", this,
                    new Object[]{text});
            if (result != null) {
                return (String) result.value;
            }
        }
        // Null and "" are returned as is. Other text is passed to DecodeUtils with "ttfission" as
        // the second argument.
        if (TextUtils.isEmpty(text)) {
            return text;
        }

        return DecodeUtils.decode(text, "ttfission");
    }

    public void handleReserved(String originalText) {

    }
}
