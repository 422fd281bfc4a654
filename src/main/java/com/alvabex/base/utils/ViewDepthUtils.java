/*
 * Measures how deeply a window's views are nested, for debug builds. showViewDepth walks the decor
 * view with computeViewDepth and reports the result as a log line and an optional toast.
 * computeViewDepth recurses through every ViewGroup and, for each leaf deeper than 19, posts a
 * task that logs the path from that leaf up to the root through dumpViewTree.
 */
package com.alvabex.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.UIUtils;
import com.alvabex.utility.GlobalContext;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.ref.WeakReference;

/**
 * 检测view的深度
 */

public class ViewDepthUtils {
    private static volatile IFixer __fixer_ly06__;

    /**
     * Gate for reporting: showViewDepth and dumpViewTree do nothing unless Logger.debug() was true
     * when the class loaded.
     */
    public static final boolean DEBUG = Logger.debug();

    /**
     * Application context read once at class load; toasts and resource names use it rather than
     * the activity.
     */
    static final Context appContext = GlobalContext.getApplication();

    /**
     * Returns the depth of the deepest view under view, counting view itself as depth; e.g. called
     * with depth 1 on a root whose only child is a leaf, the leaf returns 2 and so does the root.
     * A ViewGroup with no children returns depth unchanged.
     */
    static int computeViewDepth(final View view, final int depth) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult obj = fixer.fix("dfs", "(Landroid/view/View;I)I", null, new Object[]{view, Integer.valueOf(depth)});
            if (obj != null) {
                return ((Integer) obj.value).intValue();
            }
        }
        int dd = depth;
        if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;
            for (int i = 0; i < parent.getChildCount(); i++) {
                int cd = computeViewDepth(parent.getChildAt(i), depth + 1);
                dd = Math.max(cd, dd);
            }
        } else if (dd > 19) {
            final int postDepth = dd;
            // The dump runs later from the view's message queue, not during the walk; one dump is
            // queued per leaf deeper than 19.
            view.post(new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void run() {
                    IFixer fixer2 = __fixer_ly06__;
                    if (fixer2 == null || fixer2.fix("run", "()V", this, new Object[0]) == null) {
                        Logger.d("ViewDepthUtils", "=========================ViewDepthUtils.dumpViewTree, start=========================");
                        Resources res = ViewDepthUtils.appContext.getResources();
                        ViewDepthUtils.dumpViewTree(view, res, postDepth);
                        Logger.d("ViewDepthUtils", "=========================ViewDepthUtils:dumpViewTree, end  =========================");
                    }
                }
            });
        }
        return dd;
    }

    /**
     * Does nothing outside debug builds, for a null activity, or for one that is finishing. The
     * depth is measured on the UI thread one second after the call, and shown through an AsyncTask.
     */
    public static void showViewDepth(Activity activity, boolean showToast) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("showViewDepth", "(Landroid/app/Activity;Z)V", null, new Object[]{activity, Boolean.valueOf(showToast)}) == null) {
            if (DEBUG && activity != null && !activity.isFinishing()) {
                final View decorView = activity.getWindow().getDecorView();
                // Only a weak reference to the decor view is kept across the delay and the
                // background task, so a closed window can be collected; a cleared reference yields
                // -1, which is never reported.
                final WeakReference<View> viewRef = new WeakReference<>(decorView);
                final String activityCls = activity.getClass().getSimpleName();
                decorView.postDelayed(new Runnable() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void run() {
                        IFixer fixer2 = __fixer_ly06__;
                        if (fixer2 == null || fixer2.fix("run", "()V", this, new Object[0]) == null) {
                            View rootView = (View) viewRef.get();
                            // The depth is measured here on the UI thread, where views are walked;
                            // doInBackground only rechecks that the view is still reachable and
                            // passes the number on.
                            final int depthResult = rootView != null ? ViewDepthUtils.computeViewDepth(rootView, 1) : -1;
                            new AsyncTask<Void, Void, Integer>() {
                                private static volatile IFixer __fixer_ly06__;

                                @Override
                                protected Integer doInBackground(Void... params) {
                                    IFixer fixer3 = __fixer_ly06__;
                                    if (fixer3 != null) {
                                        FixerResult obj = fixer3.fix("doInBackground", "([Ljava/lang/Void;)Ljava/lang/Integer;", this, new Object[]{params});
                                        if (obj != null) {
                                            return (Integer) obj.value;
                                        }
                                    }
                                    View view = (View) viewRef.get();
                                    if (view != null) {
                                        return Integer.valueOf(depthResult);
                                    }
                                    return -1;
                                }

                                // Reports only non-negative results with a non-null app context;
                                // above 19 the message adds a StackOverflowError warning, the text
                                // goes to Logger.d, and the toast shows only when showToast is
                                // true.
                                protected void showDepth(Integer result) {
                                    IFixer fixer3 = __fixer_ly06__;
                                    if (fixer3 == null || fixer3.fix("onPostExecute", "(Ljava/lang/Integer;)V", this, new Object[]{result}) == null) {
                                        super.onPostExecute(result);
                                        if (ViewDepthUtils.appContext != null && result.intValue() >= 0) {
                                            String log;
                                            if (result.intValue() > 19) {
                                                log = activityCls + ", View depth: " + result + ", May cause StackOverflowError!!!";
                                                if (showToast) {
                                                    UIUtils.displayToast(ViewDepthUtils.appContext, log);
                                                }
                                            } else {
                                                log = activityCls + ", View depth: " + result;
                                                if (showToast) {
                                                    UIUtils.displayToast(ViewDepthUtils.appContext, log);
                                                }
                                            }
                                            Logger.d("ViewDepthUtils", log);
                                        }
                                    }
                                }

                                @Override
                                protected void onPostExecute(Integer num) {
                                    showDepth(num);
                                }
                            }.execute(new Void[0]);
                        }
                    }
                }, 1000L);
            }
        }
    }

    /**
     * Logs view and then each ancestor View, one line per level, with depth counting down by one
     * per step, e.g. a leaf at 21 logs 21, 20, 19 and so on upward; it stops at the first parent
     * that is not a View, such as the window's root.
     */
    static void dumpViewTree(View view, Resources res, int depth) {
        IFixer fixer = __fixer_ly06__;
        if ((fixer == null || fixer.fix("dumpViewTree", "(Landroid/view/View;Landroid/content/res/Resources;I)V", null, new Object[]{view, res, Integer.valueOf(depth)}) == null) && DEBUG && view != null && res != null) {
            int id = view.getId();
            try {
                // Views with a positive id print their resource entry name, others their class; a
                // lookup failure, such as an id that is not a resource, is ignored and skips that
                // line.
                Logger.d("ViewDepthUtils", "ViewTree[depth:" + depth + "]:" + (id > 0 ? "id " + res.getResourceEntryName(id) : view.getClass()));
            } catch (Exception e) {
            }
            ViewParent parent = view.getParent();
            if (parent instanceof View) {
                dumpViewTree((View) parent, res, depth - 1);
            }
        }
    }
}
