/*
 * Reads the clipboard off the main thread, extracts a share link with two regexes taken from
 * settings and applied one after the other, and reports on the main thread whether a link was
 * found. compatibleParseCopy either posts to the main handler or calls parseCopyLink directly,
 * depending on the platform version. parseCopyLink checks two gates, runs parseGroupId on a
 * ThreadPlus worker, then posts the result back to the main handler, where an empty result
 * triggers the fallback share. parseGroupId reads through a cached ClipboardManager or through
 * ClipboardFacade, as a setting chooses, and clears the clipboard when it finds a match. The
 * compiled patterns and the manager reference are static state shared by every call.
 */
package com.alvabex.base.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.common.utility.concurrent.ThreadPlus;
import com.bytedance.ug.sdk.clipboard.facade.ClipboardFacade;
import com.alvabex.articlebase.protocol.IShareUrlParser;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.helper.ClipboardControlHelper;
import com.alvabex.base.log.AppLogCompat;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.share.ActivityHookShareUtils;
import com.alvabex.share.utils.DownloadShareHelper;
import com.alvabex.share.utils.ShareUtils;
import com.alvabex.utility.GlobalHandler;
import com.alvabex.utility.ReferenceUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClipboardLinkParser {

  /**
   * When set and its fix call returns a non-null result, each of the four methods here returns
   * that result (or just returns) instead of running its own body.
   */
  private static volatile IFixer __fixer_ly06__;
  /**
   * Weak, so the cache does not keep the manager alive; parseGroupId looks the service up again
   * once it is collected and refreshes this reference after every lookup that finds a manager.
   */
  private static WeakReference<ClipboardManager> clipboardRef;
  /**
   * Compiled lazily on first use from settings and never recompiled afterwards, so a later change
   * to the setting has no effect while the class stays loaded.
   */
  private static Pattern firstPattern;
  private static Pattern secondPattern;

  /**
   * Returns the first matching substring, or "" when nothing matches; for example the pattern \d+
   * on "ab12cd34" gives "12".
   */
  private static String findFirst(Pattern pattern, String text) {
    FixerResult fix = null;
    if (__fixer_ly06__ != null && (fix = __fixer_ly06__.fix("findFirst", "(Ljava/util/regex/Pattern;Ljava/lang/String;)Ljava/lang/String;", null, new Object[] { pattern, text })) != null) {
      return (String) fix.value;
    }

    Matcher matcher = pattern.matcher(text);
    if (matcher.find()) {
      text = matcher.group();
    } else {
      text = "";
    }
    return text;
  }


  /**
   * 兼容Android 9以上版本限制后台读取剪切板的逻辑
   */
  public static void compatibleParseCopy() {
    FixerResult fix = null;
    if (__fixer_ly06__ != null && (fix = __fixer_ly06__.fix("compatibleParseCopy", "()V", null, new Object[0])) != null) {
      return;
    }

    // Above API 28 the parse is posted to the main handler, so it starts on a later main-loop turn
    // instead of inline; on 28 and below it runs immediately. Both paths pass a null callback and
    // ask for the fallback share.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
      AbsApplication.getMainHandler().post(new Runnable() {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public void run() {
          FixerResult fix = null;
          if (__fixer_ly06__ != null && (fix = __fixer_ly06__.fix("run", "()V", this, new Object[0])) != null) {
            return;
          }

          parseCopyLink(null, true);
        }
      });
    } else {
      parseCopyLink(null, true);
    }
  }

  /**
   * shouldShare asks for ActivityHookShareUtils.doShare(null) when no link is found; callback,
   * when non-null, receives true only if a link was extracted.
   */
  public static void parseCopyLink(final IShareUrlParser.IPickJumpCallback callback, final boolean shouldShare) {
    FixerResult fix = null;
    if (__fixer_ly06__ != null && (fix = __fixer_ly06__.fix("parseCopyLink", "(Lcom/alvabex/articlebase/protocol/IShareUrlParser$IPickJumpCallback;Z)V", null, new Object[] { callback, Boolean.valueOf(shouldShare) })) != null) {
      return;
    }

    // With the dialog setting off, the clipboard is never read; the fallback share and the false
    // result happen synchronously on the calling thread.
    if (!AppSettings.inst().mShowShareLinkDialog.enable()) {
      if (shouldShare) {
        ActivityHookShareUtils.doShare(null);
      }
      if (null != callback) {
        callback.onResult(false);
      }
      return;
    }

    // When the control helper returns true, nothing else happens: no share and no callback
    // invocation at all.
    if (ClipboardControlHelper.clipboardControl()) {
      return;
    }
    // Clipboard access and regex matching run on a worker thread; only the outcome is handed back
    // to the main thread.
    ThreadPlus.submitRunnable(new Runnable() {
      private static volatile IFixer __fixer_ly06__;

      @Override
      public void run() {
        FixerResult fix_inner = null;
        if (__fixer_ly06__ != null && (fix_inner = __fixer_ly06__.fix("run", "()V", this, new Object[0])) != null) {
          return;
        }

        try {
          final String groupId = parseGroupId();
          GlobalHandler.getMainHandler().post(new Runnable() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void run() {

              FixerResult fix_inner_inner = null;
              if (__fixer_ly06__ != null && (fix_inner_inner = __fixer_ly06__.fix("run", "()V", this, new Object[0])) != null) {
                return;
              }

              // Only an empty result triggers the fallback share; a found link leaves the sharing
              // to the callback's owner.
              if (TextUtils.isEmpty(groupId)) {
                if (shouldShare) {
                  ActivityHookShareUtils.doShare(null);
                }
              }
              if (null != callback) {
                callback.onResult(!TextUtils.isEmpty(groupId));
              }
            }
          });
        } catch (Exception ignored) {
          // Runs on the worker thread, not the main thread, and skips the fallback share even when
          // shouldShare is true.
          if (null != callback) {
            callback.onResult(false);
          }
        }

      }
    });
  }

  /**
   * Returns the link text that both patterns matched, or "" when the clipboard is empty, unchanged
   * since the last copy, unmatched, or the patterns fail.
   */
  static String parseGroupId() {
    String grText = "";
    FixerResult fix = null;
    if (__fixer_ly06__ != null && (fix = __fixer_ly06__.fix("parseGroupId", "()Ljava/lang/String;", null, new Object[0])) != null) {
      return (String) fix.value;
    }

    Context mContext = ShareUtils.getApplicationContext();
    ClipboardManager cb = null;
    CharSequence grCharText;
    // The setting chooses direct ClipboardManager access or the SDK facade; each path logs its own
    // event before reading.
    if (!AppSettings.inst().mGrSettings.getMainUseClipboardSDK().enable()) {
      cb = ReferenceUtils.unwrapRef(clipboardRef);
      AppLogCompat.onEventV3("read_clipboard");
      // cb stays null only when the weak reference is empty and no context is available, which
      // leaves the text null.
      if (cb == null && mContext != null) {
        cb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
      }
      grCharText = cb == null ? null : cb.getText();
      if (cb != null) {
        clipboardRef = new WeakReference<>(cb);
      }
    } else {
      AppLogCompat.onEventV3("read_clipboard_by_sdk");
      ClipData clipData = ClipboardFacade.getClipboardDataSync(mContext, "main");
      // Only the first clip item's text is used; a null ClipData or null item yields null text.
      grCharText = clipData != null && clipData.getItemAt(0) != null ? clipData.getItemAt(0).getText() : null;
    }

    final String grText2 = (grCharText == null) ? "" : grCharText.toString();

    //过滤掉已经复制过的文本
    if (TextUtils.isEmpty(grText2) || grText2.equals(DownloadShareHelper.getLastCopy())) {
      // Returning here skips pattern compilation and leaves the clipboard untouched.
      return "";
    }

    // Two stages: the second pattern searches only inside the first match. If the first pattern
    // finds nothing, the second is skipped and "" is returned. A bad pattern or a settings failure
    // also gives "".
    try {
      if (null == firstPattern) {
        firstPattern = Pattern.compile(AppSettings.inst().mShareLinkFirstPattern.get());
      }
      if (null == secondPattern) {
        secondPattern = Pattern.compile(AppSettings.inst().mShareLinkSecondPattern.get());
      }
      grText = findFirst(firstPattern, grText2);
      if (!TextUtils.isEmpty(grText)) {
        grText = findFirst(secondPattern, grText);
      }
    } catch (Exception ignored) {
      return "";
    }

    // The clipboard is cleared only when a link was found, so the same text is not parsed again. A
    // failure while clearing is ignored and the link is still returned.
    try {
      if (!TextUtils.isEmpty(grText)) {
        if (!AppSettings.inst().mGrSettings.getMainUseClipboardSDK().enable()) {
          if (null != cb) {
            // cb may be null if no manager was obtained while reading.
            cb.setText("");
          }
        } else {
          // The SDK path passes the original full text, not the extracted link.
          ClipboardFacade.clearClipboard(mContext, grText2, "main");
        }
      }
    } catch (Exception ignored) {
    }

    return grText;
  }

}
