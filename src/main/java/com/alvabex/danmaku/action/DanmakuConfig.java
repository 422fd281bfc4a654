/*
 * Declares what the danmaku code needs from its host: settings reads (emoji switch, opacity, speed
 * level, tip and text), user and timing values, enable and playback state, reporting and logging,
 * dialogs and toasts, and an emoji settings fetch. Callbacks use Kotlin function types, so Kotlin
 * lambdas can be passed directly. The nested DanmakuConfigDefaults holds static helpers that fill
 * default arguments from a bit mask before calling the interface method.
 */
package com.alvabex.danmaku.action;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public interface DanmakuConfig {
    int getDanmakuEmojiEnableSettings(boolean update);

    long getStartTime();

    /** The signed-in user's id, 0 when signed out. */
    long getUserId();

    long getLastSendTime();

    int getDanmakuOpacity(boolean update);

    String getDanmakuTip();

    String getDanmakuText();

    void setDanmakuEnable(boolean disable);

    boolean isDanmakuEnable();

    boolean isDanmakuPlaying();
    boolean isDanmakuOpen();

    boolean isDanmakuSupported();

    boolean isEmojiEnabled();

    int getDanmakuSpeedLevel(boolean update);

    void refresh();

    void report(Activity activity, Map<String, String> params, long timeStamp, Function1<? super String, Unit> success, Function0<Unit> failed);

    void reportALog(String tag, String msg, boolean error);

    void uploadEvent(String event, int type, JSONObject params, JSONObject extra);

    void showDialog(Context context, String title, String message, String confirmText, String cancelText, Function0<Unit> onConfirm, Function0<Unit> onCancel, Function0<Unit> onDismiss);

    void showToast(Context context, String text);

    /** The send dialog closed; isOpen: whether danmaku are on when it closes. */
    void onDialogDismiss(boolean isOpen);

    /** The user ticked (or cleared) the danmaku protocol box in the send dialog. */
    void setProtocolChecked(boolean checked);

    void fetchEmojiSettings(Context context, int type, Map<String, String> param, Function1<? super Boolean, Unit> callback);

    /**
     * Each helper throws UnsupportedOperationException when handler is non-null; otherwise each
     * set mask bit replaces the matching argument with its default before delegating to obj.
     */
    static final class DanmakuConfigDefaults {
        public static int getDanmakuEmojiEnableSettings(DanmakuConfig obj, boolean update, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDanmakuEmojiEnableSettings");
            } else {
                // Bit 1 forces update to true; for example mask 1 with update false calls
                // getDanmakuEmojiEnableSettings(true).
                return obj.getDanmakuEmojiEnableSettings((mask & 1) != 0 ? true : update);
            }
        }

        public static void report(DanmakuConfig obj, Activity activity, Map params, long timeStamp, Function1 success, Function0 failed, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: report");
            } else {
                // Bit 8 drops success and bit 16 drops failed, so mask 24 calls report with both
                // callbacks null.
                if ((mask & 8) != 0) {
                    success = (Function1)null;
                }

                if ((mask & 16) != 0) {
                    failed = (Function0)null;
                }

                obj.report(activity, params, timeStamp, success, failed);
            }
        }

        public static void reportALog(DanmakuConfig obj, String tag, String msg, boolean error, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reportALog");
            } else {
                // Bit 4 forces error to false; with mask 0 the caller's error flag passes through
                // unchanged.
                obj.reportALog(tag, msg, (mask & 4) != 0 ? false : error);
            }
        }
    }
}
