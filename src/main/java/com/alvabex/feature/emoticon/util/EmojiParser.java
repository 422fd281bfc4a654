/*
 * Static helpers that find bracketed emoji tokens in text, turn the recognised ones into image
 * spans sized from a text size, count them, and choose a column count for an emoji grid.
 * EmojiManager's singleton decides which tokens are known and supplies their drawables.
 * doParseEmoJi and updateEmojiSize both size drawables through getEmojiDrawableHeight and
 * getEmojiDrawableWidth, so freshly parsed and resized spans get the same bounds. A separate
 * code-point range test backs getSystemEmojiCount. Every method first asks the static fixer; when
 * it is set and returns a non-null FixerResult, that value is returned in place of the method's
 * own result.
 */
package com.alvabex.feature.emoticon.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.bytedance.common.utility.UIUtils;
import com.alvabex.emoticon.protocol.EmoticonImageSpan;
import com.alvabex.feature.emoticon.manager.EmojiManager;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.utility.XGUIUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiParser {
    /**
     * Each method copies this into a local once per call; while it is null, every method runs its
     * own body.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Matches one bracketed token of ASCII letters, digits or characters in the listed CJK range,
     * such as "[ab1]". Empty brackets and nested brackets never match, and matches found by find()
     * do not overlap.
     */
    private static final Pattern emojiPattern = Pattern.compile("\\[[a-zA-Z0-9\\u4e00-\\u9fa5]+\\]");
    /**
     * Computed when the class is first loaded, so AbsApplication.getInst() must already return the
     * application by then.
     */
    private static float emojiMinSize = UIUtils.dip2Px(AbsApplication.getInst(), 15.0f);
    private static float emojiMaxSize = UIUtils.dip2Px(AbsApplication.getInst(), 20.0f);

    public static float getEmojiDrawableWidth(float size, Drawable drawable, boolean scaleDown, double ratio) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("getEmojiDrawableWidth", "(FLandroid/graphics/drawable/Drawable;ZD)F", null, new Object[]{Float.valueOf(size), drawable, Boolean.valueOf(scaleDown), Double.valueOf(ratio)})) == null) {
            // Keeps the drawable's intrinsic aspect ratio at the computed height. For example, a
            // 64x48 intrinsic drawable at height 40 gets width 64/48*40 ≈ 53.3. A null drawable
            // gives 0.
            return drawable == null ? 0.0f : (((float) drawable.getIntrinsicWidth()) / (((float) drawable.getIntrinsicHeight()) + 0.0f)) * getEmojiDrawableHeight(size, scaleDown, ratio);
        }
        return ((Float) fix.value).floatValue();
    }

    public static float getEmojiDrawableHeight(float size, boolean scaleDown, double ratio) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("getEmojiDrawableHeight", "(FZD)F", null, new Object[]{Float.valueOf(size), Boolean.valueOf(scaleDown), Double.valueOf(ratio)})) == null) {
            // With scaleDown the size is divided by ratio. For example, size 40 with the default
            // ratio 0.8 from parseEmoJi gives 50. Without scaleDown the size is returned
            // unchanged.
            return scaleDown ? (float) (((double) size) / ratio) : size;
        }
        return ((Float) fix.value).floatValue();
    }

    public static int getUnitedEmojiColumns(Context context) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("getUnitedEmojiColumns", "(Landroid/content/Context;)I", null, new Object[]{context})) == null) {
            // Starts the search at 6 columns with 32dp as the item width. Side padding is 32dp
            // only when orientation is 2 (landscape) and EmoticonLayoutUtils reports a
            // full-display screen; otherwise it is 16dp.
            return getBestEmojiColumns(context, 6, XGUIUtils.dp2Px(context, 57.0f), XGUIUtils.dp2Px(context, 32.0f), ((context.getResources().getConfiguration().orientation == 2) && EmoticonLayoutUtils.isFullDisPlayScreen(context)) ? XGUIUtils.dp2Px(context, 32.0f) : XGUIUtils.dp2Px(context, 16.0f), 0);
        }
        return ((Integer) fix.value).intValue();
    }

    // Steps the column count up or down until the gap between items stays above 16dp, at most 30 steps deep.
    public static int getBestEmojiColumns(Context context, int columns, int itemHeight, int itemWidth, int horizontalPadding, int depth) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (!(iFixer == null || (fix = iFixer.fix("getBestEmojiColumns", "(Landroid/content/Context;IIIII)I", null, new Object[]{context, Integer.valueOf(columns), Integer.valueOf(itemHeight), Integer.valueOf(itemWidth), Integer.valueOf(horizontalPadding), Integer.valueOf(depth)})) == null)) {
            return ((Integer) fix.value).intValue();
        }
        // Stops the recursion after 30 steps and returns whatever count was reached.
        if (depth > 30) {
            return columns;
        }
        int availableWidth = UIUtils.getScreenWidth(context) - (horizontalPadding * 2);
        int fewerColumns = columns - 1;
        // The gap is the leftover width split across columns - 1 gaps. For example, on a 1080px
        // screen at 3x density with 16dp padding: availableWidth 984, itemWidth 96, and 6 columns
        // give (984-576)/5 = 81px.
        int spacing = (availableWidth - (columns * itemWidth)) / fewerColumns;
        int minSpacing = XGUIUtils.dp2Px(context, 16.0f);
        // The gap is wide enough, so try one more column. Its gap count equals the current
        // columns, hence the division by columns on the next line. Continuing the example: 7
        // columns give (984-672)/6 = 52 > 48, so the search recurses. At 7, trying 8 gives
        // (984-768)/7 = 30, so 7 is returned.
        if (spacing > minSpacing) {
            int moreColumns = columns + 1;
            if ((availableWidth - (moreColumns * itemWidth)) / columns > minSpacing) {
                return getBestEmojiColumns(context, moreColumns, itemHeight, itemWidth, horizontalPadding, depth + 1);
            }
            return columns;
        }
        // Two or fewer columns are never reduced further.
        if (columns <= 2) {
            return columns;
        }
        // With one column fewer there are columns - 2 gaps. If that layout clears the minimum gap
        // it is returned directly; otherwise the search keeps shrinking.
        if ((availableWidth - (fewerColumns * itemWidth)) / (columns - 2) > minSpacing) {
            return fewerColumns;
        }
        return getBestEmojiColumns(context, fewerColumns, itemHeight, itemWidth, horizontalPadding, depth + 1);
    }

    public static int getEmojiCount(CharSequence charSequence) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("getEmojiCount", "(Ljava/lang/CharSequence;)I", null, new Object[]{charSequence})) == null) {
            if (charSequence == null) {
                return 0;
            }
            int count = 0;
            // Only tokens EmojiManager knows are counted, so an unknown token like "[xyz]" adds
            // nothing.
            for (Matcher matcher = emojiPattern.matcher(charSequence); matcher.find(); ) {
                if (EmojiManager.getInstance().hasEmoji(matcher.group())) {
                    count++;
                }
            }
            return count;
        }
        return ((Integer) fix.value).intValue();
    }

    public static int updateMaxLengthWithEmoji(CharSequence charSequence, int maxLength) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("updateMaxLengthWithEmoji", "(Ljava/lang/CharSequence;I)I", null, new Object[]{charSequence, Integer.valueOf(maxLength)})) == null) {
            // Limits below 2 are returned without scanning the text.
            if (maxLength < 2) {
                return maxLength;
            }
            int newMaxLength = maxLength;
            for (Matcher matcher = emojiPattern.matcher(charSequence); matcher.find(); ) {
                String group = matcher.group();
                if (EmojiManager.getInstance().hasEmoji(group)) {
                    // Each known token adds its length minus 2 to the limit. For example,
                    // maxLength 10 with one known "[ab]" (length 4) gives 12. Unknown tokens leave
                    // the limit unchanged.
                    newMaxLength += group.length() - 2;
                }
            }
            return newMaxLength;
        }
        return ((Integer) fix.value).intValue();
    }

    public static SpannableString parseEmoJi(Context context, CharSequence charSequence, float size, boolean scaleDown) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        // Returns null for null or empty text or a null context; otherwise parses with a ratio of
        // 0.8.
        return (iFixer == null || (fix = iFixer.fix("parseEmoJi", "(Landroid/content/Context;Ljava/lang/CharSequence;FZ)Landroid/text/SpannableString;", null, new Object[]{context, charSequence, Float.valueOf(size), Boolean.valueOf(scaleDown)})) == null) ? (TextUtils.isEmpty(charSequence) || context == null) ? null : doParseEmoJi(context, charSequence, size, scaleDown, 0.8d) : (SpannableString) fix.value;
    }

    public static SpannableString parseEmoJi(Context context, CharSequence charSequence, float size, boolean scaleDown, double ratio) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        // Same null rules as the four-argument overload, but uses the caller's ratio.
        return (iFixer == null || (fix = iFixer.fix("parseEmoJi", "(Landroid/content/Context;Ljava/lang/CharSequence;FZD)Landroid/text/SpannableString;", null, new Object[]{context, charSequence, Float.valueOf(size), Boolean.valueOf(scaleDown), Double.valueOf(ratio)})) == null) ? (TextUtils.isEmpty(charSequence) || context == null) ? null : doParseEmoJi(context, charSequence, size, scaleDown, ratio) : (SpannableString) fix.value;
    }

    public static void updateEmojiSize(CharSequence charSequence, float size, boolean scaleDown, double ratio) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("updateEmojiSize", "(Ljava/lang/CharSequence;FZD)V", null, new Object[]{charSequence, Float.valueOf(size), Boolean.valueOf(scaleDown), Double.valueOf(ratio)}) == null) {
            // Only SpannableString input is touched; any other CharSequence is left as is. Each
            // EmoticonImageSpan's drawable gets new bounds in place, using the same rounding as
            // doParseEmoJi, so the text must be redrawn to show the change.
            if (charSequence instanceof SpannableString) {
                for (EmoticonImageSpan emoticonImageSpan : (EmoticonImageSpan[]) ((SpannableString) charSequence).getSpans(0, charSequence.length(), EmoticonImageSpan.class)) {
                    Drawable drawable = emoticonImageSpan.getDrawable();
                    if (drawable != null) {
                        int height = (int) (getEmojiDrawableHeight(size, scaleDown, ratio) + 0.5f);
                        drawable.setBounds(0, 0, (int) (getEmojiDrawableWidth(size, drawable, scaleDown, ratio) + 0.5f), height);
                    }
                }
            }
        }
    }

    public static boolean isSystemEmojiCharacter(int codePoint) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        // True when the code point falls in any of the 25 inclusive ranges. Everything below 128
        // is false, so 65 gives false while 200 gives true.
        return (iFixer == null || (fix = iFixer.fix("isSystemEmojiCharacter", "(I)Z", null, new Object[]{Integer.valueOf(codePoint)})) == null) ? (codePoint >= 128 && codePoint <= 687) || (codePoint >= 768 && codePoint <= 1023) || (codePoint >= 1536 && codePoint <= 1791) || (codePoint >= 3072 && codePoint <= 3199) || (codePoint >= 7616 && codePoint <= 7679) || (codePoint >= 7680 && codePoint <= 7935) || (codePoint >= 8192 && codePoint <= 8351) || (codePoint >= 8400 && codePoint <= 8527) || (codePoint >= 8592 && codePoint <= 9215) || (codePoint >= 9312 && codePoint <= 9727) || (codePoint >= 9728 && codePoint <= 10223) || (codePoint >= 10496 && codePoint <= 10751) || (codePoint >= 11008 && codePoint <= 11263) || (codePoint >= 11360 && codePoint <= 11391) || (codePoint >= 11776 && codePoint <= 11903) || (codePoint >= 42128 && codePoint <= 42191) || (codePoint >= 57344 && codePoint <= 63743) || (codePoint >= 65024 && codePoint <= 65039) || (codePoint >= 65072 && codePoint <= 65103) || (codePoint >= 126976 && codePoint <= 127023) || (codePoint >= 127136 && codePoint <= 127231) || (codePoint >= 127232 && codePoint <= 128591) || (codePoint >= 128640 && codePoint <= 128767) || (codePoint >= 129296 && codePoint <= 129387) || (codePoint >= 129408 && codePoint <= 129504) : ((Boolean) fix.value).booleanValue();
    }

    public static SpannableString doParseEmoJi(Context context, CharSequence charSequence, float size, boolean scaleDown, double ratio) {
        FixerResult fix;
        EmoticonImageSpan[] spans;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("doParseEmoJi", "(Landroid/content/Context;Ljava/lang/CharSequence;FZD)Landroid/text/SpannableString;", null, new Object[]{context, charSequence, Float.valueOf(size), Boolean.valueOf(scaleDown), Double.valueOf(ratio)})) == null) {
            if (!(TextUtils.isEmpty(charSequence) || context == null)) {
                // Strips existing emoticon spans from the caller's text itself.
                // SpannableString.valueOf returns a SpannableString argument without copying, so
                // parsing the same text twice does not stack a second span on each token.
                if ((charSequence instanceof Spannable) && (spans = (EmoticonImageSpan[]) ((Spannable) charSequence).getSpans(0, charSequence.length(), EmoticonImageSpan.class)) != null && spans.length > 0) {
                    for (EmoticonImageSpan emoticonImageSpan : spans) {
                        ((Spannable) charSequence).removeSpan(emoticonImageSpan);
                    }
                }
                // A plain CharSequence is copied into a new SpannableString here; spans are added
                // to this result, not to the input.
                SpannableString spannableString = SpannableString.valueOf(charSequence);
                Matcher matcher = emojiPattern.matcher(charSequence);
                // Every span gets 1dp margins on both sides, which is computed once before the
                // loop.
                int margin = XGUIUtils.dp2Px(context, 1.0f);
                while (matcher.find()) {
                    String group = matcher.group();
                    int start = matcher.start();
                    int end = matcher.end();
                    Drawable drawableByEmojiValue = EmojiManager.getInstance().getDrawableByEmojiValue(context, group);
                    // Tokens without a drawable stay as plain bracketed text.
                    if (drawableByEmojiValue != null) {
                        // Both dimensions are rounded to the nearest pixel by adding 0.5 before
                        // truncating. For example, a height of 50.4 gives 50 and a width of 53.3
                        // gives 53.
                        int height = (int) (getEmojiDrawableHeight(size, scaleDown, ratio) + 0.5f);
                        drawableByEmojiValue.setBounds(0, 0, (int) (getEmojiDrawableWidth(size, drawableByEmojiValue, scaleDown, ratio) + 0.5f), height);
                        EmoticonImageSpan span = new EmoticonImageSpan(drawableByEmojiValue);
                        span.marginEnd = margin;
                        span.marginStart = margin;
                        // The span covers the whole token, brackets included, so the image
                        // replaces the token text when drawn.
                        spannableString.setSpan(span, start, end, 33);
                    }
                }
                return spannableString;
            }
            return null;
        }
        return (SpannableString) fix.value;
    }

    public static boolean hasEmoji(CharSequence charSequence) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("hasEmoji", "(Ljava/lang/CharSequence;)Z", null, new Object[]{charSequence})) == null) {
            if (charSequence == null) {
                return false;
            }
            // Returns at the first known token instead of scanning the rest of the text.
            for (Matcher matcher = emojiPattern.matcher(charSequence); matcher.find(); ) {
                if (EmojiManager.getInstance().hasEmoji(matcher.group())) {
                    return true;
                }
            }
            return false;
        }
        return ((Boolean) fix.value).booleanValue();
    }

    public static int getSystemEmojiCount(CharSequence charSequence) {
        FixerResult fix;
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || (fix = iFixer.fix("getSystemEmojiCount", "(Ljava/lang/CharSequence;)I", null, new Object[]{charSequence})) == null) {
            int index = 0;
            if (charSequence == null) {
                return 0;
            }
            int count = 0;
            // Advances one char at a time, not one code point. A code point above 65535 spans two
            // chars. At its second index codePointAt returns a lone low surrogate (56320–57343),
            // which falls outside every range, so the pair is counted at most once.
            while (index < charSequence.length()) {
                if (isSystemEmojiCharacter(Character.codePointAt(charSequence, index))) {
                    count++;
                }
                index++;
            }
            return count;
        }
        return ((Integer) fix.value).intValue();
    }
}
