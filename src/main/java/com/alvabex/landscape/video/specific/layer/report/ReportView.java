/*
 * Side panel that shows the report UI supplied by IXGReportService and relays its callbacks. The
 * constructor asks the service for a report view with this object as its ReportListener, adds the
 * panel to the root, wires an outside-tap handler and tracks the soft keyboard. show binds the
 * ReportItem and records the window's system UI flags. onDismissed notifies the listener, hides
 * the keyboard and puts those flags back while in full screen. clickSubmit, clickReason, onShow
 * and onReportDone each pass straight through to the ReportListener supplied by the layer.
 */
package com.alvabex.landscape.video.specific.layer.report;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.bytedance.common.utility.UIUtils;
import com.alvabex.base.utils.ImSoftKeyboardUtils;
import com.alvabex.commonui.view.DragableRelativeLayout;
import com.alvabex.feature.video.player.layer.decor.list.BasePanelLayer;
import com.alvabex.framework.ui.transition.SoftKeyboardUtils;
import com.alvabex.report.protocol.IXGReportService;
import com.alvabex.report.protocol.ReportListener;
import com.alvabex.report.protocol.ReportSubmitCallback;
import com.alvabex.report.protocol.bean.ReportItem;
import com.alvabex.report.protocol.bean.ReportSubmit;
import com.alvabex.utility.XGUIUtils;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.videoshop.layer.ILayer;

public class ReportView extends BasePanelLayer implements ReportListener {
    /**
     * When this is non-null and its fix call returns a result, each method below returns that
     * result or skips its own body.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Context after safeCastActivity; the UI-flag helpers tolerate a null activity, but getView
     * casts it to Activity and so requires one.
     */
    private final Context mContext;
    private final ILayer layer;
    private final ReportListener reportCallBack;
    /**
     * Service-side report view that builds the panel content and receives the item in show.
     */
    private final com.alvabex.report.protocol.ReportView reportService;
    /**
     * System UI flags read at the end of show and written back by onDismissed; 0 until show runs.
     */
    private int savedUiVisibility;
    private boolean dismissPending = false;
    View view;
    /**
     * Last keyboard visibility reported to the listener registered in the constructor.
     */
    boolean inputShown;

    public ReportView(Context context, ViewGroup viewGroup, com.ss.android.videoshop.layer.ILayerHost host, ILayer iLayer, boolean portrait, ReportListener reportListener) {
        super(context, viewGroup, host, iLayer, portrait);
        this.savedUiVisibility = 0;
        this.mContext = XGUIUtils.safeCastActivity(context);
        this.layer = iLayer;
        // The service gets this object as its listener, so its callbacks land in the overrides
        // below.
        this.reportService = ServiceManager.getService(IXGReportService.class).getReportView(XGUIUtils.safeCastActivity(context), this);
        this.reportCallBack = reportListener;
        setClickClose(false);
        setUseNewUI(8388693);
        addToRoot();
        // The casts assume the content view sits inside a DragableRelativeLayout whose parent is a
        // RelativeLayout; the instanceof View checks only rule out parents that are not views.
        ViewParent parent = getMContentView().getParent();
        if (parent instanceof View) {
            ViewParent grandparent = ((DragableRelativeLayout) parent).getParent();
            if (grandparent instanceof View) {
                ((RelativeLayout) grandparent).setOnClickListener(new View.OnClickListener() {
                    private static volatile IFixer __fixer_ly06__;

                    // A tap outside the panel first hides the keyboard, otherwise closes the panel
                    @Override
                    public void onClick(View view) {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer == null || iFixer.fix("onClick", "(Landroid/view/View;)V", this, new Object[]{view}) == null) {
                            if (ReportView.this.inputShown) {
                                SoftKeyboardUtils.hideSoftInputFromWindow(ReportView.this.view);
                            } else {
                                ReportView.this.dismiss();
                            }
                        }
                    }
                });
            }
        }
        // Keyboard changes are tracked against this.view; the listener only records whether input
        // is shown and ignores the height.
        ImSoftKeyboardUtils.assistActivity(XGUIUtils.safeCastActivity(context), this.view, new ImSoftKeyboardUtils.InputShowListener() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void inputShow(boolean shown, int height) {
                IFixer iFixer = __fixer_ly06__;
                if (iFixer == null || iFixer.fix("inputShow", "(ZI)V", this, new Object[]{Boolean.valueOf(shown), Integer.valueOf(height)}) == null) {
                    ReportView.this.inputShown = shown;
                }
            }
        });
    }

    public ReportView(Context context, ViewGroup viewGroup, com.ss.android.videoshop.layer.ILayerHost host, ILayer iLayer, boolean portrait, ReportListener reportListener, boolean isAd) {
        this(context, viewGroup, host, iLayer, portrait, reportListener);
    }

    /**
     * Reads the decor view's flags, or 0 when there is no activity, window or decor view.
     */
    private int getSystemUiVisibility() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getSystemUiVisibility", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        Activity activity = XGUIUtils.safeCastActivity(this.mContext);
        if (activity == null || activity.getWindow() == null || activity.getWindow().getDecorView() == null) {
            return 0;
        }
        return activity.getWindow().getDecorView().getSystemUiVisibility();
    }

    /**
     * Does nothing in the same missing-activity, window or decor-view cases.
     */
    private void setSystemUiVisibility(int visibility) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setSystemUiVisibility", "(I)V", this, new Object[]{Integer.valueOf(visibility)}) == null) {
            Activity activity = XGUIUtils.safeCastActivity(this.mContext);
            if (activity != null && activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
                activity.getWindow().getDecorView().setSystemUiVisibility(visibility);
            }
        }
    }

    /**
     * A submission from the service goes to the layer's listener with its callback unchanged.
     */
    @Override
    public void clickSubmit(ReportSubmit reportSubmit, ReportSubmitCallback reportSubmitCallback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("clickSubmit", "(Lcom/alvabex/report/protocol/bean/ReportSubmit;Lcom/alvabex/report/protocol/IReportSuccessCallBack;)V", this, new Object[]{reportSubmit, reportSubmitCallback}) == null) {
            this.reportCallBack.clickSubmit(reportSubmit, reportSubmitCallback);
        }
    }

    @Override
    protected void onViewAdded() {
    }

    /**
     * super.show opens the panel before the item is bound with the fixed arguments 1 and 1; the
     * flags are read after both steps, so they reflect the window once the panel is up.
     */
    public void show(Boolean portrait, ReportItem reportItem) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("show", "(Ljava/lang/Boolean;Lcom/alvabex/report/protocol/bean/ReportQueryResponse;)V", this, new Object[]{portrait, reportItem}) == null) {
            super.show(portrait.booleanValue());
            this.reportService.bindView(reportItem, 1, 1);
            // Remember the current UI flags so they can be restored on dismiss
            this.savedUiVisibility = getSystemUiVisibility();
        }
    }

    /**
     * Forwards the reason id, name and position unchanged.
     */
    @Override
    public void clickReason(String reasonId, String reasonName, int position) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("clickReason", "(Ljava/lang/String;Ljava/lang/String;I)V", this, new Object[]{reasonId, reasonName, Integer.valueOf(position)}) == null) {
            this.reportCallBack.clickReason(reasonId, reasonName, position);
        }
    }

    @Override
    protected int getLayoutId() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getLayoutId", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return 0;
    }

    @Override
    protected View getView() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getView", "()Landroid/view/View;", this, new Object[0]);
            if (fix != null) {
                return (View) fix.value;
            }
        }
        // Width is 344dp converted to pixels; height -1 is MATCH_PARENT, so the panel spans its
        // container vertically.
        View createView = this.reportService.createView((Activity) this.mContext, 1);
        createView.setLayoutParams(new ViewGroup.LayoutParams((int) UIUtils.dip2Px(this.mContext, 344.0f), -1));
        // The outside-tap handler and onDismissed hide the keyboard from this view.
        this.view = createView;
        return createView;
    }

    @Override
    public void onPrepareShow() {
    }

    /**
     * Close requested by the service. It runs the cleanup in onDismissed, then removes the panel
     * without animation.
     */
    @Override
    public void onDismiss() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onReportDismiss", "()V", this, new Object[0]) == null) {
            onDismissed();
            dismissWithoutAnimation();
        }
    }

    /**
     * Relays the service's show notice to the layer's listener.
     */
    @Override
    public void onShow() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onReportShow", "()V", this, new Object[0]) == null) {
            this.reportCallBack.onShow();
        }
    }

    /**
     * Runs base cleanup, then notifies the listener, hides the keyboard and restores the flags
     * last. Flags are written back only if they changed since show and the player reports full
     * screen; e.g. saved 0 with different current flags restores 0 in full screen but leaves them
     * as they are outside it.
     */
    @Override
    public void onDismissed() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onDismiss", "()V", this, new Object[0]) == null) {
            super.onDismissed();
            this.reportCallBack.onDismiss();
            SoftKeyboardUtils.hideSoftInputFromWindow(this.view);
            if (getSystemUiVisibility() != this.savedUiVisibility && this.layer != null && this.layer.getVideoStateInquirer() != null && this.layer.getVideoStateInquirer().isFullScreen()) {
                setSystemUiVisibility(this.savedUiVisibility);
            }
        }
    }

    @Override
    public void onDismissEnd() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onDismissEnd", "()V", this, new Object[0]) == null) {
            super.onDismissEnd();
            if (this.dismissPending) {
                this.dismissPending = false;
            }
        }
    }

    /**
     * Completion from the service goes to the layer's listener.
     */
    @Override
    public void onReportDone() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onReportDone", "()V", this, new Object[0]) == null) {
            this.reportCallBack.onReportDone();
        }
    }
}
