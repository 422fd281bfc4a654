/*
 * Hosts the report panel over the video player. showReportLayer stores the item and listener and
 * fires event 100655, which handleVideoEvent routes to showReport; that builds a new ReportView
 * and shows it. Other supported events close the current panel: leaving full screen and event 115
 * remove it without animation, the latter through a posted action, and 100613 dismisses it
 * normally. isShowing reports the state of the most recently built panel.
 */
package com.alvabex.landscape.video.specific.layer.report;

import com.alvabex.feature.video.utils.PlayEntityUtils;
import com.alvabex.feature.video.player.layer.decor.list.BaseEntityLayer;
import com.alvabex.kotlin.commonfun.VideoViewUtilsKt;
import com.alvabex.landscape.video.specific.zindex.LandVideoLayerType;
import com.alvabex.report.protocol.ReportListener;
import com.alvabex.report.protocol.bean.ReportItem;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.videoshop.api.LayerStateInquirer;
import com.ss.android.videoshop.event.CommonLayerEvent;
import com.ss.android.videoshop.event.FullScreenChangeEvent;
import com.ss.android.videoshop.event.IVideoLayerEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ReportLayer extends BaseEntityLayer<ReportView> {
    /**
     * When this is non-null and its fix call returns a result, each method below returns that
     * result or skips its own body.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Panel from the most recent showReport; null until then, and each later call replaces it.
     */
    ReportView reportView;
    /**
     * The listener and the item below are set only by showReportLayer and read by showReport; both
     * are null until showReportLayer first runs.
     */
    private ReportListener reportCallBack;
    private ReportItem reportQueryResponse;
    /**
     * Event types this layer handles; getSupportEvents hands out this list itself.
     */
    private final ArrayList<Integer> supportEvents = new ArrayList<Integer>() {
        {
            add(Integer.valueOf(100655));
            add(300);
            add(115);
            add(100613);
        }
    };
    /**
     * Only 100655, the event that triggers showReport, is in the set returned by
     * getActivateEvents.
     */
    private final Set<Integer> activateEvents = new HashSet<Integer>() {
        {
            add(100655);
        }
    };

    /**
     * Builds a new panel with the stored listener and shows it with the stored item.
     */
    private void showReport() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("showReport", "()V", this, new Object[0]) == null) {
            // Ads always use the non-portrait panel
            if (getPlayEntity() == null || getPlayEntity().getAdId() <= 0) {
                this.reportView = new ReportView(getContext(), getLayerMainContainer(), getHost(), this, PlayEntityUtils.getVideoEntity(getPlayEntity()) != null && PlayEntityUtils.getVideoEntity(getPlayEntity()).isPortrait(), this.reportCallBack);
            } else {
                this.reportView = new ReportView(getContext(), getLayerMainContainer(), getHost(), this, false, this.reportCallBack, true);
            }
            ReportView currentView = this.reportView;
            ReportItem reportItem = this.reportQueryResponse;
            Boolean portrait = false;
            // The same portrait rule is recomputed for show, so the flag passed there matches the
            // one given to the constructor.
            if (getPlayEntity() == null || getPlayEntity().getAdId() <= 0) {
                portrait = PlayEntityUtils.getVideoEntity(getPlayEntity()) != null && PlayEntityUtils.getVideoEntity(getPlayEntity()).isPortrait();
            }
            currentView.show(portrait, reportItem);
        }
    }

    /**
     * Both values are stored before 100655 is fired, so showReport reads the new ones when the
     * event reaches handleVideoEvent.
     */
    public void showReportLayer(ReportItem reportItem, ReportListener reportListener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("ShowReportLayer", "(Lcom/alvabex/report/protocol/bean/ReportQueryResponse;Lcom/alvabex/report/protocol/IReportCallBack;)V", this, new Object[]{reportItem, reportListener}) == null) {
            this.reportQueryResponse = reportItem;
            this.reportCallBack = reportListener;
            notifyEvent(new CommonLayerEvent(100655));
        }
    }

    @Override
    public LayerStateInquirer createLayerStateInquirer() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("createLayerStateInquirer", "()Lcom/ss/android/videoshop/api/LayerStateInquirer;", this, new Object[0]);
            if (fix != null) {
                return (LayerStateInquirer) fix.value;
            }
        }
        // Returns an empty anonymous ReportStateInquirer, which adds nothing to
        // LayerStateInquirer.
        return new ReportStateInquirer() {
        };
    }

    @Override
    public Set<Integer> getActivateEvents() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getActivateEvents", "()Ljava/util/Set;", this, new Object[0]);
            if (fix != null) {
                return (Set) fix.value;
            }
        }
        return this.activateEvents;
    }

    @Override
    public ArrayList<Integer> getSupportEvents() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getSupportEvents", "()Ljava/util/ArrayList;", this, new Object[0]);
            if (fix != null) {
                return (ArrayList) fix.value;
            }
        }
        return this.supportEvents;
    }

    @Override
    public int getZIndex() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getZIndex", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // Stacking order comes from LandVideoLayerType.REPORT_LAYER.
        return LandVideoLayerType.REPORT_LAYER.getZIndex();
    }

    @Override
    public boolean handleVideoEvent(IVideoLayerEvent event) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("handleVideoEvent", "(Lcom/ss/android/videoshop/event/IVideoLayerEvent;)Z", this, new Object[]{event});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (event.getType() == 100655) {
            showReport();
        } else if (event.getType() == 300) {
            // Only a FullScreenChangeEvent that leaves full screen closes the panel, without
            // animation.
            if ((event instanceof FullScreenChangeEvent) && !((FullScreenChangeEvent) event).isFullScreen() && this.reportView != null) {
                this.reportView.dismissWithoutAnimation();
            }
        } else if (event.getType() == 115) {
            // For 115 the close is posted through postAction rather than done inline, and
            // reportView is read when the action runs.
            VideoViewUtilsKt.postAction(this, new Function0<Unit>() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public Unit invoke() {
                    return invokeAction();
                }

                public Unit invokeAction() {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer != null) {
                        FixerResult fix = iFixer.fix("invoke", "()Lkotlin/Unit;", this, new Object[0]);
                        if (fix != null) {
                            return (Unit) fix.value;
                        }
                    }
                    if (ReportLayer.this.reportView != null) {
                        ReportLayer.this.reportView.dismissWithoutAnimation();
                    }
                    return null;
                }
            });
        } else if (event.getType() == 100613 && this.reportView != null) {
            this.reportView.dismiss();
        }
        // Event 102 is answered false here without reaching the base class; every other type,
        // including those handled above, goes on to super.
        if (event.getType() == 102) {
            return false;
        }
        return super.handleVideoEvent(event);
    }

    @Override
    public boolean isShowing() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isShowing", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Not showing while no panel has been built; otherwise the panel's own state decides.
        if (this.reportView == null) {
            return false;
        }
        return this.reportView.isShowing();
    }
}
