/*
 * Shows a download progress panel, made of a circular bar and a size/percent label, inside an
 * activity's content view, and removes it again. The constructor inflates the layout without a
 * parent and looks up the child views. Callers then use show, setProgress and dismiss. A shared
 * flag in DownloadProgressCfg decides, on each show and dismiss call, whether the panel goes into
 * a detail-page container or sits at the bottom of the content frame. Attachment is the only state
 * that shows whether the panel is up: isShowing reports whether the root view has a parent. Every
 * method first offers its call to the static IFixer, and it runs its own body only when that
 * returns null.
 */
package com.alvabex.share.download;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.UIUtils;
import com.alvabex.commonui.view.CircleProcessBar;
import com.alvabex.jupiter.WeakViewHolder;
import com.alvabex.share.XGShareSDK;
import com.alvabex.share.IXGShareSDKDepend;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.article.video.landscape.R;

import java.lang.ref.WeakReference;

public class DownloadProgressUi {
    /**
     * When this is set and fix returns a non-null FixerResult, that result replaces the method's
     * own work, and for value-returning methods its value is returned.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * Inflated once in the constructor and reused across every show and dismiss; its parent being
     * non-null is what isShowing reports.
     */
    private View rootView;

    private CircleProcessBar progressBar;

    private TextView textView;

    /**
     * Receives the listener passed to show; it has the same id as containerViewId.
     */
    private View clickView;

    private Activity activity;
    public static final int containerViewId = R.id.an3;

    /**
     * Must run after rootView is assigned, since findViewById searches rootView; it also applies
     * the current portrait state so the panel starts visible or invisible.
     */
    private void init() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("init", "()V", this, new Object[0]) == null) {
            this.progressBar = (CircleProcessBar) findViewById(R.id.rk);
            this.textView = (TextView) findViewById(R.id.a2j);
            this.clickView = findViewById(R.id.an3);
            updatePortrait(NonModelDownloadProgress.INSTANCE.isPortrait());
        }
    }

    /**
     * Builds the label text, rounding size to the nearest whole unit with 1024-based steps.
     */
    private String sizeStr(long size, int percent) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("sizeStr", "(JI)Ljava/lang/String;", this, new Object[]{Long.valueOf(size), Integer.valueOf(percent)});
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // With no size known, only the percent is shown: percent 37 gives "37%", and percent 0 or
        // below gives an empty string.
        if (size == 0) {
            return percent > 0 ? String.valueOf(percent) + "%" : "";
        } else {
            StringBuilder sb = new StringBuilder();
            // Example: size 1,572,864 is 1.5 in 1048576 units; adding 0.5 and truncating gives 2,
            // so with percent 40 the result is "2MB / 40%".
            if (size >= 1073741824) {
                sb.append((int) ((((double) size) / 1.073741824E9d) + 0.5d)).append("GB");
            } else if (size >= 1048576) {
                sb.append((int) ((((double) size) / 1048576.0d) + 0.5d)).append("MB");
            } else if (size >= 1024) {
                sb.append((int) ((((double) size) / 1024.0d) + 0.5d)).append("KB");
            } else if (size < 1024) {
                // Zero was handled above, so "0B" is reached only for a negative size.
                if (size > 0) {
                    sb.append((int) size).append("B");
                } else {
                    sb.append("0B");
                }
            }
            sb.append(" / ").append(percent).append("%");
            return sb.toString();
        }
    }

    /**
     * Does nothing while the panel is detached, so progress reported before show is dropped rather
     * than queued.
     */
    private void syncUi(long size, int percent) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("syncUi", "(JI)V", this, new Object[]{Long.valueOf(size), Integer.valueOf(percent)}) == null) {
            if (isShowing()) {
                // Only an exact 100 uses the overload with the extra true and 200L arguments;
                // every other value uses the plain setter.
                if (percent == 100) {
                    this.progressBar.setProgress(percent, true, 200L);
                } else {
                    this.progressBar.setProgress(percent);
                }
                this.textView.setText(getActivity().getString(R.string.z6, sizeStr(size, percent)));
            }
        }
    }

    /**
     * The null parent with attachToRoot false leaves rootView unattached, so isShowing is false
     * until a show method adds it.
     */
    public DownloadProgressUi(Activity activity) {
        this.activity = activity;
        this.rootView = LayoutInflater.from(this.activity).inflate(R.layout.j2, (ViewGroup) null, false);
        init();
    }

    public void setProgress(long size, int percent) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setProgress", "(JI)V", this, new Object[]{Long.valueOf(size), Integer.valueOf(percent)}) == null) {
            syncUi(size, percent);
        }
    }

    /**
     * Returns early when already attached, so repeated show calls do not add the same view twice.
     */
    private void showForOther(View.OnClickListener onClickListener) {
        IFixer fixer = __fixer_ly06__;
        if ((fixer == null || fixer.fix("showForOther", "(Landroid/view/View$OnClickListener;)V", this, new Object[]{onClickListener}) == null) && !isShowing()) {
            try {
                ViewGroup viewGroup = (ViewGroup) this.activity.findViewById(android.R.id.content);
                // Only a FrameLayout content view is used, because the gravity and margin below
                // are FrameLayout layout params; otherwise nothing is shown and no listener is
                // set.
                if (viewGroup == null || !(viewGroup instanceof FrameLayout)) {
                    return;
                }
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.BOTTOM;
                DownloadProgressCfg cfg = DownloadProgressCfg.getCfg(this.activity.getClass());
                // A per-activity-class margin from DownloadProgressCfg wins; a missing config or a
                // margin of 0 falls back to 58 dp converted to pixels.
                int bottomMargin = cfg == null ? 0 : cfg.getBottomMargin();
                if (bottomMargin == 0) {
                    bottomMargin = (int) UIUtils.dip2Px(this.activity, 58.0f);
                }
                layoutParams.bottomMargin = bottomMargin;
                viewGroup.addView(this.rootView, layoutParams);
            } catch (Exception unused) {
            }
            // This sits outside the try, so the listener is set even when addView threw, but not
            // after the early return above.
            this.clickView.setOnClickListener(onClickListener);
        }
    }

    private void showForShortVideoDetail(View.OnClickListener onClickListener) {
        IFixer fixer = __fixer_ly06__;
        if ((fixer == null || fixer.fix("showForShortVideoDetail", "(Landroid/view/View$OnClickListener;)V", this, new Object[]{onClickListener}) == null) && !isShowing()) {
            try {
                IXGShareSDKDepend shareDepend = XGShareSDK.getShareDepend();
                ViewGroup viewGroup = (ViewGroup) this.activity.findViewById(android.R.id.content);
                if (viewGroup == null) {
                    return;
                }
                // Searches only the direct children of the content view and takes the first one
                // whose id matches getDetailPageParentId and is a ViewGroup; with no match or no
                // depend object, the panel goes into the content view itself.
                if (shareDepend != null) {
                    int i = 0;
                    while (true) {
                        if (i >= viewGroup.getChildCount()) {
                            break;
                        }
                        View child = viewGroup.getChildAt(i);
                        if (child != null && child.getId() == shareDepend.getDetailPageParentId() && (child instanceof ViewGroup)) {
                            viewGroup = (ViewGroup) child;
                            break;
                        }
                        i++;
                    }
                }
                // Added with no explicit layout params, unlike showForOther, so the container's
                // default params apply.
                viewGroup.addView(this.rootView);
            } catch (Exception unused) {
            }
            this.clickView.setOnClickListener(onClickListener);
        }
    }

    public Activity getActivity() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getActivity", "()Landroid/app/Activity;", this, new Object[0]);
            if (fix != null) {
                return (Activity) fix.value;
            }
        }
        return this.activity;
    }

    public boolean isShowing() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("isShowing", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Attachment is the single source of truth: no separate flag is kept, so a removal by
        // other code also makes this false.
        return this.rootView.getParent() != null;
    }

    public void updatePortrait(boolean portrait) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("updatePortrait", "(Z)V", this, new Object[]{Boolean.valueOf(portrait)}) == null) {
            // INVISIBLE keeps the panel's layout space while hidden, and the view stays attached,
            // so isShowing is unaffected.
            if (portrait) {
                this.rootView.setVisibility(View.VISIBLE);
            } else {
                this.rootView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Records a weak reference to the view in the shared static holder before removing it; being
     * weak, the reference does not keep the view alive.
     */
    private void detachView(ViewGroup viewGroup, View view) {
        WeakViewHolder.viewRef = new WeakReference<>(view);
        viewGroup.removeView(view);
    }

    private void dismissForShortVideoDetail() {
        IFixer fixer = __fixer_ly06__;
        if ((fixer == null || fixer.fix("dismissForShortVideoDetail", "()V", this, new Object[0]) == null) && isShowing()) {
            try {
                ViewGroup viewGroup = (ViewGroup) this.activity.findViewById(android.R.id.content);
                if (viewGroup == null) {
                    return;
                }
                IXGShareSDKDepend shareDepend = XGShareSDK.getShareDepend();
                // Looks for the same detail-page container id used by showForShortVideoDetail so
                // the removal targets the group the panel was added to.
                if (shareDepend != null) {
                    for (int i = 0; i < viewGroup.getChildCount(); i++) {
                        View child = viewGroup.getChildAt(i);
                        if (child != null && child.getId() == shareDepend.getDetailPageParentId() && (child instanceof ViewGroup)) {
                            viewGroup = (ViewGroup) child;
                        }
                    }
                }
                detachView(viewGroup, this.rootView);
            } catch (Exception unused) {
            }
        }
    }

    /**
     * The result is cast unchecked to the caller's expected type, so a wrong type at the call site
     * fails only when the value is used.
     */
    public final <T extends View> T findViewById(int id) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("findViewById", "(I)Landroid/view/View;", this, new Object[]{Integer.valueOf(id)});
            if (fix != null) {
                return (T) fix.value;
            }
        }
        return this.rootView.findViewById(id);
    }

    /**
     * Removes from the content view directly, which matches where showForOther attaches the panel.
     */
    private void dismissForOther() {
        IFixer fixer = __fixer_ly06__;
        if ((fixer == null || fixer.fix("dismissForOther", "()V", this, new Object[0]) == null) && isShowing()) {
            try {
                ViewGroup viewGroup = (ViewGroup) this.activity.findViewById(android.R.id.content);
                if (viewGroup == null) {
                    return;
                }
                detachView(viewGroup, this.rootView);
            } catch (Exception unused) {
            }
        }
    }

    public void dismiss() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("dismiss", "()V", this, new Object[0]) == null) {
            // The flag is read afresh on every call, so dismiss takes the same path as the earlier
            // show only if the flag has not changed between them.
            if (DownloadProgressCfg.enabledFlag.get()) {
                Logger.d("NonModelDownloadProgessUI", "dismissForShortVideoDetail");
                dismissForShortVideoDetail();
                return;
            }
            Logger.d("NonModelDownloadProgessUI", "dismissForOther");
            dismissForOther();
        }
    }

    /**
     * Routes on the same flag as dismiss; both show paths ignore the call when the panel is
     * already attached.
     */
    public void show(View.OnClickListener onClickListener) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("show", "(Landroid/view/View$OnClickListener;)V", this, new Object[]{onClickListener}) == null) {
            if (DownloadProgressCfg.enabledFlag.get()) {
                Logger.d("NonModelDownloadProgessUI", "showForShortVideoDetail");
                showForShortVideoDetail(onClickListener);
                return;
            }
            Logger.d("NonModelDownloadProgessUI", "showForOther");
            showForOther(onClickListener);
        }
    }
}
