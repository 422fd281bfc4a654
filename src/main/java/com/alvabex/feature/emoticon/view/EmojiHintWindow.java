/*
 * A popup window that can only be built through the static create factory, because its constructor
 * is private. The factory inflates the layout, measures it with no parent limit and records the
 * measured size in contentWidth and contentHeight, while the window itself wraps its content. The
 * two private setters are called once each by create. Each of these methods first consults
 * __fixer_ly06__ and returns early on a non-null result.
 */
package com.alvabex.feature.emoticon.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.alvabex.emoticon.protocol.EmoticonTag;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class EmojiHintWindow extends PopupWindow implements EmoticonTag{
    private static volatile IFixer __fixer_ly06__;
    private int contentWidth = 0;
    private int contentHeight = 0;

    private EmojiHintWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public static EmojiHintWindow create(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult r;
            // The receiver is null because create is static, and the fix call uses the name
            // newInstance rather than create.
            r = fixer.fix("newInstance", "(Landroid/content/Context;)Lcom/alvabex/feature/emoticon/view/EmojiHintWindow;", null, new Object[]{context});
            if (r != null) {
                return (EmojiHintWindow) r.value;
            }
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.mc, null);
        // A spec of 0 for both dimensions is MeasureSpec UNSPECIFIED, so the view reports its
        // natural size without constraints.
        contentView.measure(0, 0);// 这一句是测量出来一个view的大小
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        // The window is sized as WRAP_CONTENT; the measured numbers are kept separately and are
        // not applied to the window.
        EmojiHintWindow newInstance = new EmojiHintWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        newInstance.setContentWidth(width);
        newInstance.setContentHeight(height);
        return newInstance;
    }

    private void setContentWidth(int width) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setMeasuredWidth", "(I)V", this, new Object[]{Integer.valueOf(width)}) != null) {
            return;
        }
        this.contentWidth = width;
    }

    private void setContentHeight(int height) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setMeasuredHeight", "(I)V", this, new Object[]{Integer.valueOf(height)}) != null) {
            return;
        }
        contentHeight = height;
    }

    /**
     * Public, static and non-final, so a change made by any caller applies to every window.
     */
    public static int displayDuration = 5000;
}
