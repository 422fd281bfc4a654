/*
 * Turns time mentions in comment text into clickable spans that seek the current video.
 * handleTimestamp finds candidates with a regex, filters them with isTimeNumberVail, converts them
 * with chooseTimestamp, which reads each number group through calculateTime, and spans only times
 * below the video duration. A click on a span logs an event, then seeks or restarts playback and
 * shows a toast. Both the show and click events go through CommentEventLogger keyed by the group
 * id, so group data cached there is merged into them.
 */
package com.alvabex.feature.comment;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import com.alvabex.base.utils.TimeFormatter;
import com.alvabex.base.utils.ToastUtils;
import com.alvabex.commonui.utils.spans.ClickableTextSpan;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;
import com.ss.android.videoshop.context.VideoContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommentTimestamps {
    private static volatile IFixer __fixer_ly06__;

    /**
     * Returns "" for null or empty text, otherwise a SpannableString over the same characters; any
     * exception while matching stops further spans but still returns the spans already set.
     */
    public static CharSequence handleTimestamp(final Context context, CharSequence charSequence, final int color, final long commentId, final long groupId, final String position) {
        IFixer iFixer = __fixer_ly06__;
        FixerResult fixerResult;
        if (iFixer != null && (fixerResult = iFixer.fix("handleTimestamp", "(Landroid/content/Context;Ljava/lang/CharSequence;IJJLjava/lang/String;)Ljava/lang/CharSequence;", null, new Object[]{context, charSequence, Integer.valueOf(color), Long.valueOf(commentId), Long.valueOf(groupId), position})) != null) {
            return (CharSequence) fixerResult.value;
        } else if (charSequence == null || charSequence.length() <= 0) {
            return "";
        } else {
            SpannableString spannable = SpannableString.valueOf(charSequence);
            try {
                // Matches h:m:s and m:s forms (also with Chinese hour/minute/second units) and plain seconds
                Matcher matcher = Pattern.compile("(?:(?:([0-9]+)(?::|：|小时))?([0-9]+)[:：分]([0-9]+)秒?)|(?:([0-9]+)秒)").matcher(charSequence);
                while (true) {
                    if (!matcher.find()) {
                        break;
                    }
                    final int start = matcher.start();
                    final int end = matcher.end();
                    final String timeText = String.valueOf(charSequence.subSequence(start, end));
                    if (isTimeNumberVail(timeText)) {
                        final VideoContext videoContext = VideoContext.getVideoContext(context);
                        // The comparison treats getDuration in the same millisecond unit
                        // chooseTimestamp returns: "1:30" gives 90000 and is spanned only when the
                        // duration exceeds 90000.
                        if (videoContext != null && videoContext.getLayerHostMediaLayout() != null && chooseTimestamp(timeText) < videoContext.getDuration()) {
                            spannable.setSpan(new ClickableTextSpan(timeText, new ClickableTextSpan.OnSpanClickListener() {
                                private static volatile IFixer __fixer_ly06__;

                                @Override // com.alvabex.commonui.utils.spans.ClickableTextSpan.OnSpanClickListener
                                public void onSpanClick(String text) {
                                    IFixer iFixer = __fixer_ly06__;
                                    // Returns without logging when the fixer handled the click or
                                    // the span text is empty.
                                    if ((iFixer != null && iFixer.fix("onSpanClick", "(Ljava/lang/String;)V", this, new Object[]{text}) != null) || TextUtils.isEmpty(text)) {
                                        return;
                                    }
                                    CommentEventLogger.onEventV3(String.valueOf(groupId), "click_comment_time", "comment_id", String.valueOf(commentId), "group_id", String.valueOf(groupId), "position", position);
                                    long timestamp = CommentTimestamps.chooseTimestamp(timeText);
                                    // -1 marks text that chooseTimestamp could not parse.
                                    if (timestamp != -1) {
                                        // Clicks act only while the video is paused, playing,
                                        // started or completed; in any other state they are
                                        // ignored, although the click event has already been
                                        // logged.
                                        if (!videoContext.isPaused()) {
                                            if (!videoContext.isPlaying() && !videoContext.isStarted() && !videoContext.isPlayCompleted()) {
                                                return;
                                            }
                                        }
                                        // Clamps the target to the duration, since it may have
                                        // changed since the span was created.
                                        long seekTime = Math.min(videoContext.getDuration(), timestamp);
                                        if (seekTime >= 0) {
                                            // A completed video is restarted from the target time
                                            // instead of sought, and the cast keeps only the int
                                            // range of the milliseconds.
                                            if (videoContext.isPlayCompleted()) {
                                                videoContext.setStartTime((int) seekTime);
                                                videoContext.play();
                                            } else {
                                                videoContext.seekTo(seekTime);
                                            }
                                            ToastUtils.showToast(context, context.getResources().getString(R.string.mh, TimeFormatter.formatMillisToTimer(seekTime)));
                                        }
                                    }
                                }
                            }, color, color), start, end, 33);
                            // Logged once per spanned match every time the text is processed, with
                            // the matched text as comment_time.
                            CommentEventLogger.onEventV3(String.valueOf(groupId), "comment_time_show", "comment_id", String.valueOf(commentId), "group_id", String.valueOf(groupId), "position", position, "comment_time", timeText);
                        }
                    }
                }
            } catch (Exception e) {
            }
            return spannable;
        }
    }

    /**
     * With three numbers, hours must be under 100 and minutes and seconds under 60; with any other
     * count, every number must be under 60. "99:59:59" passes, "100:00:00" and "1:75" fail.
     */
    private static boolean isTimeNumberVail(String timeText) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("isTimeNumberVail", "(Ljava/lang/String;)Z", null, new Object[]{timeText});
            if (fixerResult != null) {
                return (Boolean) fixerResult.value;
            }
        }
        try {
            ArrayList numbers = new ArrayList();
            Matcher matcher = Pattern.compile("[0-9]+").matcher(timeText);
            while (matcher.find()) {
                // A digit run too large for an int throws NumberFormatException, which the catch
                // below turns into false.
                numbers.add(Integer.valueOf(Integer.valueOf(String.valueOf(timeText.subSequence(matcher.start(), matcher.end()))).intValue()));
            }
            if (numbers.size() == 3) {
                if (((Integer) numbers.get(0)).intValue() >= 100) {
                    return false;
                }
                if (((Integer) numbers.get(1)).intValue() >= 60) {
                    return false;
                }
                if (((Integer) numbers.get(2)).intValue() >= 60) {
                    return false;
                }
                return true;
            }
            Iterator it = numbers.iterator();
            while (it.hasNext()) {
                if (((Integer) it.next()).intValue() >= 60) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Only one- or two-digit strings give their value: "07" gives 7, an empty string gives 0,
     * three or more digits give 0, and a non-digit character gives -1.
     */
    private static int calculateTime(String digits) {
        int value;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("calculateTime", "(Ljava/lang/String;)I", null, new Object[]{digits});
            if (fixerResult != null) {
                return ((Integer) fixerResult.value).intValue();
            }
        }
        if (TextUtils.isEmpty(digits)) {
            return 0;
        }
        try {
            if (digits.length() == 2) {
                value = (Integer.parseInt(String.valueOf(digits.charAt(0))) * 10) + Integer.parseInt(String.valueOf(digits.charAt(1)));
            } else if (digits.length() == 1) {
                value = Integer.parseInt(String.valueOf(digits.charAt(0)));
            } else {
                value = 0;
            }
            return value;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // Converts a time text into milliseconds, or -1 if it cannot be parsed
    static long chooseTimestamp(String timeText) {
        IFixer iFixer = __fixer_ly06__;
        long millis = 0;
        if (iFixer != null) {
            FixerResult fixerResult = iFixer.fix("chooseTimestamp", "(Ljava/lang/String;)J", null, new Object[]{timeText});
            if (fixerResult != null) {
                return ((Long) fixerResult.value).longValue();
            }
        }
        try {
            // Every run of non-digits ends a group, so "1:02:03" yields 1, 2 and 3.
            Matcher matcher = Pattern.compile("\\D+").matcher(timeText);
            int groupStart = 0;
            ArrayList parts = new ArrayList();
            while (matcher.find()) {
                // Negative results are left out, so only parsed groups enter the sum.
                int part = calculateTime(timeText.substring(groupStart, matcher.start()));
                if (part >= 0) {
                    parts.add(Integer.valueOf(part));
                }
                groupStart = matcher.end();
            }
            // Catches digits after the last non-digit run, such as the 30 in "1:30"; text ending
            // in a unit like "45秒" ends exactly at a run and adds nothing here.
            if (groupStart < timeText.length()) {
                int lastPart = calculateTime(timeText.substring(groupStart, timeText.length()));
                if (lastPart >= 0) {
                    parts.add(Integer.valueOf(lastPart));
                }
            }
            if (parts.size() > 0) {
                int multiplier = 1;
                // The rightmost part counts as seconds and each step left multiplies by 60:
                // "1小时02分03秒" gives 3 + 2×60 + 1×3600 = 3723 seconds, then 3723000 ms; with no
                // parts the result stays 0.
                for (int size = parts.size() - 1; size >= 0; size--) {
                    millis += (long) (((Integer) parts.get(size)).intValue() * multiplier);
                    multiplier *= 60;
                }
                millis *= 1000;
            }
            return millis;
        } catch (Exception e) {
            return -1;
        }
    }
}
