/*
 * Video layer base that owns one dismissable tier widget and closes it in response to player
 * events. The constructor registers five event types. handleVideoEvent dismisses the tier for
 * types 300, 101 and 102, resetting the adapter first on the last two; for 307 it dismisses a
 * showing tier and consumes the event. Subclasses supply the tier through setTier and may override
 * getAdapter, and every path except the consumed 307 case ends in the superclass handler.
 */
package com.ss.android.videoshop.commonbase.widget;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.videoshop.event.IVideoLayerEvent;
import com.ss.android.videoshop.layer.stub.BaseVideoLayer;

import java.util.ArrayList;

public abstract class BaseTierLayer<T extends AbstractDismissLayer> extends BaseVideoLayer {
    private static volatile IFixer __fixer_ly06__;

    private T tier;

    /**
     * supportEvents is declared below, but Java runs field initializers before the constructor
     * body, so the list already exists when these adds run.
     */
    public BaseTierLayer() {
        // Event types this layer listens to
        supportEvents.add(Integer.valueOf(300));
        supportEvents.add(Integer.valueOf(101));
        supportEvents.add(Integer.valueOf(102));

        // Type 100 is registered but has no branch in handleVideoEvent, so it goes straight to the
        // superclass handler.
        supportEvents.add(Integer.valueOf(100));
        supportEvents.add(Integer.valueOf(307));
    }

    private final ArrayList<Integer> supportEvents = new ArrayList<>();

    @Override
    public ArrayList<Integer> getSupportEvents() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getSupportEvents", "()Ljava/util/ArrayList;", this, new Object[0]);
            if (fixerResult != null) {
                return (ArrayList<Integer>) fixerResult.value;
            }
        }

        // The live list is returned, not a copy, so a caller that modifies it changes which events
        // this layer reports.
        return supportEvents;
    }

    @Override
    public boolean handleVideoEvent(IVideoLayerEvent event) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("handleVideoEvent", "(Lcom/ss/android/videoshop/event/IVideoLayerEvent;)Z", this, new Object[] { event });
            if (fixerResult != null) {
                return (boolean) fixerResult.value;
            }
        }

        // A null event skips every getType call and goes straight to the superclass.
        if (event == null) {
            return super.handleVideoEvent(event);
        }

        if (event.getType() == 300) {
            T tier = this.tier;
            if (tier != null) {
                tier.dismissWithoutAnimation();
            }
        } else if (event.getType() == 307) {
            // Only a tier that is currently showing consumes type 307; a hidden or absent tier
            // lets the event fall through to the superclass.
            T tier = this.tier;
            if (tier != null) {
                if (tier.isShowing()) {
                    if (tier != null) {
                        tier.dismiss();
                    }
                    // Returning true here skips super.handleVideoEvent, so the superclass never
                    // sees this event.
                    return true;
                }
            }
        } else if (event.getType() == 101
                || event.getType() == 102) {
            // Runs before the tier is dismissed; with the base getAdapter, which returns null,
            // nothing is reset.
            resetAdapter();
            T tier = this.tier;
            if (tier != null) {
                tier.dismissWithoutAnimation();
            }
        }
        return super.handleVideoEvent(event);
    }

    private final void resetAdapter() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("resetAdapter", "()V", this, new Object[0]);
            if (fixerResult != null) {
                return;
            }
        }

        BaseListTierAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.reset();
        }
    }

    /**
     * Returns null in this class; subclasses can override it to supply the adapter that
     * resetAdapter resets.
     */
    public BaseListTierAdapter getAdapter() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getAdapter", "()Lcom/ss/android/videoshop/commonbase/widget/BaseListTierAdapter;", this, new Object[0]);
            if (fixerResult != null) {
                return (BaseListTierAdapter) fixerResult.value;
            }
        }

        return null;
    }

    /**
     * Returns the tier stored by setTier, or null before one has been set.
     */
    protected final T getTier() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getMTier", "()Lcom/ss/android/videoshop/commonbase/widget/BaseTier;", this, new Object[0]);
            if (fixerResult != null) {
                return (T) fixerResult.value;
            }
        }

        return this.tier;
    }

    protected final void setTier(T tier) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("setMTier", "(Lcom/ss/android/videoshop/commonbase/widget/BaseTier;)V", this, new Object[] { tier });
            if (fixerResult != null) {
                return;
            }
        }

        this.tier = tier;
    }
}
