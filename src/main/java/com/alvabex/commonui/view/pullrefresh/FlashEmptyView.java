/*
 * A vertical LinearLayout placeholder that inflates a shimmer layout and starts or stops every
 * shimmer mask inside it as one Animatable. start walks the child tree and calls startAnim on each
 * FeedFlashMaskView and FeedDarkFeedFlashMaskView it finds, descending into other ViewGroups. stop
 * walks the tree the same way with stopAnim. An instance flag keeps repeated start or stop calls
 * from walking twice, and a static flag can block starting for all instances.
 */
package com.alvabex.commonui.view.pullrefresh;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

public class FlashEmptyView extends LinearLayout implements Animatable {

    private static volatile IFixer __fixer_ly06__;
    /**
     * This flag is shared by all instances and gates start only.
     */
    private static boolean sCanAnimated = true;

    public FlashEmptyView(Context context) {
        super(context);
        init(context, 0);
    }

    public FlashEmptyView(Context context, int resId) {
        super(context);
        init(context, resId);
    }

    private void init(Context context, int resId) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("init", "(Landroid/content/Context;I)V", this, new Object[]{context, resId}) != null) {
            return;
        }

        // A positive resId picks the layout; 0 or a negative value falls back to
        // getFlashEmptyLayoutResId. The inflated views become children of this layout.
        int layoutRes = resId > 0 ? resId : getFlashEmptyLayoutResId();
        LayoutInflater.from(context).inflate(layoutRes, this);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Asks the parent to give this view its full width and height.
        setLayoutParams(params);
        setOrientation(LinearLayout.VERTICAL);
    }

    public static void setAnimateAble(boolean animateAble) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setAnimateAble", "(Z)V", null, new Object[]{animateAble}) != null) {
            return;
        }
        // Turning this off while a view is running does not block stop(), which still ends its
        // shines and clears isRunning.
        sCanAnimated = animateAble;
    }

    /**
     * Set only after a start walk and cleared only after a stop walk. isRunning therefore reports
     * this flag, not any animator's state, and it is true even when the tree held no mask views.
     */
    private boolean mIsAnimated;

    protected int getFlashEmptyLayoutResId() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getFlashEmptyLayoutResId", "()I", this, new Object[0]);
            if (result != null) {
                return (Integer) result.value;
            }
        }
        return R.layout.dd;
    }

    @Override
    public boolean isRunning() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isRunning", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return mIsAnimated;
    }

    @Override
    public void start() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("start", "()V", this, new Object[0]) != null) {
            return;
        }
        // A start while already running, or while the static flag is off, does nothing and leaves
        // isRunning unchanged.
        if (!mIsAnimated && sCanAnimated) {
            startForChild(this);
            mIsAnimated = true;
        }
    }

    @Override
    public void stop() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("stop", "()V", this, new Object[0]) != null) {
            return;
        }
        if (mIsAnimated) {
            stopForChild(this);
            mIsAnimated = false;
        }
    }

    private void startForChild(ViewGroup view) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null
                && fixer.fix("startForChild", "(Landroid/view/ViewGroup;)V", this, new Object[]{view}) != null) {
            return;
        }
        if (view == null) {
            return;
        }

        // Only the children present at this moment are reached, so masks added after start are not
        // started by it. A mask view is not searched further; any other ViewGroup is walked
        // recursively.
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            if (child instanceof FeedFlashMaskView) {
                ((FeedFlashMaskView) child).startAnim();
            } else if (child instanceof FeedDarkFeedFlashMaskView) {
                ((FeedDarkFeedFlashMaskView) child).startAnim();
            } else if (child instanceof ViewGroup) {
                startForChild((ViewGroup) child);
            }
        }
    }

    private void stopForChild(ViewGroup view) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null
                && fixer.fix("stopForChild", "(Landroid/view/ViewGroup;)V", this, new Object[]{view}) != null) {
            return;
        }
        if (view == null) {
            return;
        }

        // Mirrors startForChild, so stop reaches the same masks as long as the tree has not
        // changed.
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            if (child instanceof FeedFlashMaskView) {
                ((FeedFlashMaskView) child).stopAnim();
            } else if (child instanceof FeedDarkFeedFlashMaskView) {
                ((FeedDarkFeedFlashMaskView) child).stopAnim();
            } else if (child instanceof ViewGroup) {
                stopForChild((ViewGroup) child);
            }
        }
    }
}
