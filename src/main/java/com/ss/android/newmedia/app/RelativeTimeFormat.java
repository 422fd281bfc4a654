/*
 * Turns a past timestamp in milliseconds into a short relative label. The label is either a fixed
 * text for very recent times or a whole count followed by a resource string chosen by the size of
 * the gap. The strings are read once into a single shared instance.
 */
package com.ss.android.newmedia.app;

import android.content.Context;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

import java.text.SimpleDateFormat;

public class RelativeTimeFormat {
	private static volatile IFixer __fixer_ly06__;
	final String justNow;
	final String minutesSuffix;
	final String hoursSuffix;
	final String daysSuffix;
	final String weeksSuffix;
	final String monthsSuffix;
	final String yearsSuffix;
	private final SimpleDateFormat dateFormat;
	private static volatile RelativeTimeFormat instance;

	public RelativeTimeFormat(Context context) {
		this.dateFormat = new SimpleDateFormat("MM-dd HH:mm");
		this.minutesSuffix = context.getString(R.string.a8r);
		this.hoursSuffix = context.getString(R.string.a8q);
		this.justNow = context.getString(R.string.a8t);
		this.daysSuffix = context.getString(R.string.a8p);
		this.weeksSuffix = context.getString(R.string.a8u);
		this.monthsSuffix = context.getString(R.string.a8s);
		this.yearsSuffix = context.getString(R.string.a8v);
	}

	/**
	 * Only the first call's context matters, and the instance keeps that context's application
	 * context rather than the caller's.
	 */
	public static RelativeTimeFormat getInstance(Context context) {
		FixerResult result = null != __fixer_ly06__ ? __fixer_ly06__.fix("getInstance", "(Landroid/content/Context;)Lcom/ss/android/newmedia/app/DateTimeFormat;", (Object)null, new Object[]{context}) : null;
		if (result != null) {
			return (RelativeTimeFormat)result.value;
		} else {
			if (instance == null) {
				synchronized(RelativeTimeFormat.class) {
					if (instance == null) {
						instance = new RelativeTimeFormat(context.getApplicationContext());
					}
				}
			}

			return instance;
		}
	}

	public String format(long time) {
		FixerResult result = null != __fixer_ly06__ ? __fixer_ly06__.fix("format", "(J)Ljava/lang/String;", this, new Object[]{time}) : null;
		if (result != null) {
			return (String)result.value;
		} else {
			// Gives whole seconds, truncated; a time in the future gives a negative count and so
			// falls into the first branch.
			long seconds = (System.currentTimeMillis() - time) / 1000L;
			if (seconds < 60L) {
				return this.justNow;
			} else if (seconds < 3600L) {
				return seconds / 60L + this.minutesSuffix;
			} else if (seconds < 86400L) {
				// Each branch divides down to whole units: 5400 seconds (90 minutes) passes the
				// 3600 bound and gives 5400 / 3600 = 1 followed by hoursSuffix.
				return seconds / 3600L + this.hoursSuffix;
			} else if (seconds < 604800L) {
				return seconds / 86400L + this.daysSuffix;
			} else if (seconds < 2419200L) {
				// The week branch stops at 2419200 seconds (28 days), so from day 28 the month
				// branch is used.
				return seconds / 604800L + this.weeksSuffix;
			} else if (seconds < 31536000L) {
				// Months are 30-day blocks: 200 days is 17280000 seconds, and 17280000 / 2592000 =
				// 6.
				long months = seconds / 2592000L;
				StringBuilder builder;
				// Spans shorter than a 30-day month still read as one month.
				if (months == 0L) {
					builder = new StringBuilder();
					builder.append(1);
				} else {
					builder = new StringBuilder();
					builder.append(months);
				}

				builder.append(this.monthsSuffix);
				return builder.toString();
			} else {
				// Years are 365-day blocks with no leap-day adjustment, so 400 days gives 1.
				return seconds / 31536000L + this.yearsSuffix;
			}
		}
	}
}
