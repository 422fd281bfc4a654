/*
 * Turns comment text and the link list in a RichContent into styled, clickable text.
 * handleLinkAndPeople first runs convertUrl2Link, which swaps each URL link's raw range for an
 * icon-and-label span from getUrlLinkSpan and shifts link starts to match the new text.
 * showFindPeople then lays click spans over type-1 links at those shifted starts. Both steps sort
 * richContent.links in place and rewrite fields on the shared ShortContentLink objects, so the
 * order of the two calls matters. Each step returns the text it was given when richContent is
 * null, when it finds no matching links, or when it catches an exception.
 */
package com.alvabex.feature.comment.image;

import android.app.Application;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.UIUtils;
import com.bytedance.frameworks.baselib.network.http.util.UrlBuilder;
import com.alvabex.base.ui.PaddedImageSpan;
import com.alvabex.comment.protocol.CommentCallbacks;
import com.alvabex.commonui.utils.OnSingleTapUtils;
import com.alvabex.commonui.utils.spans.ClickableTextSpan;
import com.alvabex.feature.comment.comment2.log.CommentPerfReporter;
import com.alvabex.framework.entity.comment.RichContent;
import com.alvabex.framework.entity.comment.ShortContentLink;
import com.alvabex.framework.ui.ActivityStack;
import com.alvabex.landscape.browser.protocol.IBrowserService;
import com.alvabex.router.RouterManager;
import com.alvabex.utility.GlobalContext;
import com.alvabex.utility.url.UrlUtils2;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RichSpanHelper {
    private static final String TAG = "b";
    private static volatile IFixer __fixer_ly06__;

    /**
     * Returns a six-character placeholder followed by the link text. The placeholder carries a
     * tinted icon span, one drawable for type 3 and another for any other type, and the text
     * carries a click span in the given colours. The result is always six characters longer than
     * the link text, and convertUrl2Link uses that length for its length changes. A null text is
     * appended as "null" by string concatenation.
     */
    private static CharSequence getUrlLinkSpan(final ShortContentLink shortContentLink, final CommentCallbacks.Callback2 callback2, final int normalColor, final int pressedColor) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getUrlLinkSpan", "(Lcom/alvabex/framework/entity/comment/ShortContentLink;Lcom/alvabex/comment/protocol/IContentRichSpan$RichContentCallBack;II)Ljava/lang/CharSequence;", null, new Object[]{shortContentLink, callback2, Integer.valueOf(normalColor), Integer.valueOf(pressedColor)});
            if (fix != null) {
                return (CharSequence) fix.value;
            }
        }
        String linkText = shortContentLink.text;
        Application application = GlobalContext.getApplication();
        // The first six characters are covered by the link icon span
        SpannableString spannableString = new SpannableString("xgl1n&" + linkText);
        try {
            Drawable drawable = AppCompatResources.getDrawable(application, shortContentLink.type == 3 ? R.drawable.t7 : R.drawable.uu);
            drawable.setColorFilter(ContextCompat.getColor(GlobalContext.getApplication(), R.color.d), PorterDuff.Mode.SRC_ATOP);
            // Scales the icon to 18/24 of its intrinsic size with integer division: 24x24 becomes
            // 18x18, and 20x20 becomes 15x15.
            drawable.setBounds(0, 0, (drawable.getIntrinsicWidth() * 18) / 24, (drawable.getIntrinsicHeight() * 18) / 24);
            PaddedImageSpan paddedImageSpan = new PaddedImageSpan(drawable);
            ClickableTextSpan clickableTextSpan = new ClickableTextSpan(shortContentLink.link, new ClickableTextSpan.OnSpanClickListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onSpanClick(String url) {
                    IFixer iFixer2 = __fixer_ly06__;
                    // Ignores empty URLs and any tap that OnSingleTapUtils does not report as a
                    // single tap.
                    if ((iFixer2 == null || iFixer2.fix("onSpanClick", "(Ljava/lang/String;)V", this, new Object[]{url}) == null) && !StringUtils.isEmpty(url)) {
                        if (!OnSingleTapUtils.isSingleTap()) {
                            return;
                        }
                        Uri uri = Uri.parse(url);
                        String scheme = uri.getScheme();
                        if (!StringUtils.isEmpty(scheme)) {
                            url = scheme.toLowerCase() + url.substring(scheme.length());
                        }
                        UrlBuilder urlBuilder = new UrlBuilder(url);
                        // The router gets the first chance. Failing that, only http URLs open in
                        // the browser service, under the bundle key "url"; any other URL opens
                        // nothing.
                        if (RouterManager.INSTANCE.canOpen(urlBuilder.build())) {
                            RouterManager.INSTANCE.open(ActivityStack.getTopActivity(), urlBuilder.build());
                        } else if (UrlUtils2.isHttpUrl(url)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", url);
                            ServiceManager.getService(IBrowserService.class).startBrowserActivity(ActivityStack.getTopActivity(), bundle);
                        }
                        // The callback runs whether or not anything was opened. A TextCallback
                        // receives the normalised URL, any other non-null callback gets onDone,
                        // and a null callback gets nothing.
                        CommentCallbacks.Callback2 callback = callback2;
                        if (callback instanceof CommentCallbacks.TextCallback) {
                            ((CommentCallbacks.TextCallback) callback).onTextInput(url);
                        } else if (callback != null) {
                            callback.onDone();
                        }
                    }
                }
            }, normalColor, pressedColor);
            paddedImageSpan.setLeftPadding((int) UIUtils.dip2Px(application, 4.0f));
            paddedImageSpan.setRightPadding((int) UIUtils.dip2Px(application, 4.0f));
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The icon covers characters 0 to 6 and the
            // click span covers the rest.
            spannableString.setSpan(paddedImageSpan, 0, 6, 33);
            spannableString.setSpan(clickableTextSpan, 6, spannableString.length(), 33);
            return spannableString;
        } catch (Exception unused) {
            return spannableString;
        }
    }

    /**
     * Adds a click span over each type-1 link whose range fits inside the text, reading link
     * starts as they stand; inside handleLinkAndPeople these are the starts already shifted by
     * convertUrl2Link. A null richContent is reported as a failure and returns the input. A list
     * with no type-1 links returns the input without a report.
     */
    public static CharSequence showFindPeople(CharSequence charSequence, RichContent richContent, final int normalColor, final int pressedColor) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("showFindPeople", "(Ljava/lang/CharSequence;Lcom/alvabex/framework/entity/comment/RichContent;II)Ljava/lang/CharSequence;", null, new Object[]{charSequence, richContent, Integer.valueOf(normalColor), Integer.valueOf(pressedColor)});
            if (fix != null) {
                return (CharSequence) fix.value;
            }
        }
        if (richContent == null) {
            CommentPerfReporter.onParseAtPeopleShowResult(false, "response_content_rich_span_null");
            return charSequence;
        }
        try {
            ArrayList peopleLinks = new ArrayList();
            if (richContent.links != null) {
                // Sorts richContent.links in place by the links' natural ordering, so the caller's
                // list stays reordered afterwards.
                Collections.sort(richContent.links);
            }
            for (int i = 0; richContent.links != null && i < richContent.links.size(); i++) {
                if (richContent.links.get(i).type == 1) {
                    peopleLinks.add(richContent.links.get(i));
                }
            }
            SpannableString spannable = SpannableString.valueOf(charSequence);
            if (peopleLinks.size() == 0) {
                return charSequence;
            }
            for (int i = 0; i < peopleLinks.size(); i++) {
                ShortContentLink shortContentLink = (ShortContentLink) peopleLinks.get(i);
                // Out-of-range links are skipped without a report. Example: in a 20-character
                // text, a link at 15 with length 6 would end at 21, so it gets no span.
                if (shortContentLink != null && shortContentLink.start >= 0 && shortContentLink.length + shortContentLink.start <= spannable.length()) {
                    spannable.setSpan(new ClickableTextSpan(shortContentLink.link, new ClickableTextSpan.OnSpanClickListener() {
                        private static volatile IFixer __fixer_ly06__;

                        @Override
                        public void onSpanClick(String url) {
                            IFixer iFixer2 = __fixer_ly06__;
                            if ((iFixer2 == null || iFixer2.fix("onSpanClick", "(Ljava/lang/String;)V", this, new Object[]{url}) == null) && !StringUtils.isEmpty(url)) {
                                if (!OnSingleTapUtils.isSingleTap()) {
                                    return;
                                }
                                String scheme = Uri.parse(url).getScheme();
                                if (!StringUtils.isEmpty(scheme)) {
                                    url = scheme.toLowerCase() + url.substring(scheme.length());
                                }
                                // Unlike URL links, people links go straight to the router, with
                                // no canOpen check, no browser fallback and no callback.
                                RouterManager.INSTANCE.buildRoute(ActivityStack.getTopActivity(), new UrlBuilder(url).build()).open();
                            }
                        }
                    }, normalColor, pressedColor), shortContentLink.start, shortContentLink.length + shortContentLink.start, 33);
                }
            }
            return spannable;
        } catch (Exception unused) {
            // Any exception is reported as a parse failure, and the input text is returned.
            CommentPerfReporter.onParseAtPeopleShowResult(false, "parse_link_fail");
            if (Logger.debug()) {
                Logger.d(TAG, "convertUrl2ExternalLink error");
            }
            return charSequence;
        }
    }

    /**
     * Both steps get the same richContent. The link starts that convertUrl2Link shifts are
     * therefore the ones showFindPeople reads against the converted text.
     */
    public static CharSequence handleLinkAndPeople(CharSequence charSequence, RichContent richContent, CommentCallbacks.Callback2 callback2, int normalColor, int pressedColor) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("handleLinkAndPeople", "(Ljava/lang/CharSequence;Lcom/alvabex/framework/entity/comment/RichContent;Lcom/alvabex/comment/protocol/IContentRichSpan$RichContentCallBack;II)Ljava/lang/CharSequence;", null, new Object[]{charSequence, richContent, callback2, Integer.valueOf(normalColor), Integer.valueOf(pressedColor)});
            if (fix != null) {
                return (CharSequence) fix.value;
            }
        }
        return showFindPeople(convertUrl2Link(charSequence, richContent, callback2, normalColor, pressedColor), richContent, normalColor, pressedColor);
    }

    /**
     * Builds a new SpannableStringBuilder in which each URL link's range is replaced by its
     * getUrlLinkSpan text, and rewrites the link objects to match. A link with empty showedText is
     * treated as new, so its original range, content and length change are recorded. A link that
     * already has showedText only gets a fresh span, and its urlEnds and lengthChanges slots stay
     * 0.
     */
    public static CharSequence convertUrl2Link(CharSequence charSequence, RichContent richContent, CommentCallbacks.Callback2 callback2, int normalColor, int pressedColor) {
        CharSequence urlLinkSpan;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("convertUrl2Link", "(Ljava/lang/CharSequence;Lcom/alvabex/framework/entity/comment/RichContent;Lcom/alvabex/comment/protocol/IContentRichSpan$RichContentCallBack;II)Ljava/lang/CharSequence;", null, new Object[]{charSequence, richContent, callback2, Integer.valueOf(normalColor), Integer.valueOf(pressedColor)});
            if (fix != null) {
                return (CharSequence) fix.value;
            }
        }
        if (richContent == null) {
            return charSequence;
        }
        try {
            ArrayList urlLinks = new ArrayList();
            if (richContent.links != null) {
                Collections.sort(richContent.links);
            }
            for (int i = 0; richContent.links != null && i < richContent.links.size(); i++) {
                ShortContentLink shortContentLink = richContent.links.get(i);
                if (shortContentLink.isUrlLink()) {
                    urlLinks.add(shortContentLink);
                }
            }
            if (urlLinks.size() == 0) {
                return charSequence;
            }
            // End offsets of the original url links and the accumulated length change up to each of them
            int[] urlEnds = new int[urlLinks.size()];
            int[] lengthChanges = new int[urlLinks.size()];
            int length = urlEnds.length;
            for (int i = 0; i < length; i++) {
                ShortContentLink urlLink = (ShortContentLink) urlLinks.get(i);
                if (urlLink != null) {
                    if (TextUtils.isEmpty(urlLink.showedText)) {
                        urlLinkSpan = getUrlLinkSpan(urlLink, callback2, normalColor, pressedColor);
                        urlEnds[i] = urlLink.start + urlLink.length;
                        if (i == 0) {
                            // Example: a link at 10 with length 20 and text "abc" becomes a 9-char
                            // span, a change of -11. A second link at 40 with length 15 and text
                            // "xy" becomes 8 chars, a change of -7, cumulative -18. This gives
                            // urlEnds = {30, 55} and lengthChanges = {-11, -18}.
                            lengthChanges[i] = urlLinkSpan.length() - urlLink.length;
                        } else {
                            lengthChanges[i] = (urlLinkSpan.length() - urlLink.length) + lengthChanges[i - 1];
                        }
                        urlLink.showedText = urlLinkSpan;
                        // The raw URL text is taken from the input. A range past the end of the
                        // text makes substring throw, which lands in the catch and returns the
                        // input.
                        urlLink.originalContent = charSequence.toString().substring(urlLink.start, urlLink.start + urlLink.length);
                        urlLink.originalLength = urlLink.length;
                        urlLink.originalStart = urlLink.start;
                    } else {
                        urlLinkSpan = getUrlLinkSpan(urlLink, callback2, normalColor, pressedColor);
                        urlLink.showedText = urlLinkSpan;
                    }
                    // From here on, the link's length describes its span in the new text, not the
                    // raw URL.
                    urlLink.length = urlLinkSpan.length();
                }
            }
            // Move the start of every link behind a replaced url link by the accumulated length change
            for (int i = 0; richContent.links != null && i < richContent.links.size(); i++) {
                ShortContentLink link = richContent.links.get(i);
                for (int j = 0; j < urlEnds.length; j++) {
                    // Non-URL links record their start at the top of each j, before any shift in
                    // that pass, so originalStart holds the start as it was read.
                    if (!link.isUrlLink()) {
                        link.originalStart = link.start;
                    }
                    if (link.start != 0) {
                        // Continuing the example above with urlEnds {30, 55} and lengthChanges
                        // {-11, -18}: a link at 35 moves to 24, the second URL link at 40 moves to
                        // 29, and a link at 60 moves to 42. A link at 5, before the first end,
                        // keeps its start.
                        if (j < urlLinks.size() - 1 && link.start >= urlEnds[j] && link.start < urlEnds[j + 1]) {
                            // A shifted start of zero or below is clamped to 0.
                            link.start = link.start + lengthChanges[j] > 0 ? link.start + lengthChanges[j] : 0;
                            break;
                        } else if (j == urlLinks.size() - 1 && link.start >= urlEnds[j]) {
                            link.start += lengthChanges[j];
                            break;
                        }
                    } else {
                        // A link at 0 stays at 0, and with no break the loop runs on through every
                        // j.
                        link.start = 0;
                    }
                }
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
            // Replaces from the last URL link back to the first, so each originalStart still
            // points into text that has not yet changed. Going forward instead, the first
            // replacement would move every later range. Passing showedText as a Spanned source
            // carries its icon and click spans into the result.
            for (int size = urlLinks.size() - 1; size >= 0; size--) {
                ShortContentLink urlLink = (ShortContentLink) urlLinks.get(size);
                spannableStringBuilder.replace(urlLink.originalStart, urlLink.originalStart + urlLink.originalLength, urlLink.showedText, 0, urlLink.showedText.length());
            }
            return spannableStringBuilder;
        } catch (Exception unused) {
            if (Logger.debug()) {
                Logger.d(TAG, "convertUrl2ExternalLink error");
            }
            return charSequence;
        }
    }
}
