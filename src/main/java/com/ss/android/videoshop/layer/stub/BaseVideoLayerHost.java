/*
 * Keeps a registry of video layers and routes player events to them. A layer is indexed by its
 * single type, by each event type it supports and by each event type that activates it, all in
 * ordered sets so dispatch and view stacking follow the layers' natural order. notifyEvent either
 * dispatches at once or reposts to the main thread; notifyEventInternal then activates layers,
 * delivers the event to the supporting layers, tells the listener and clears the received-event
 * history on type 101. Container, context, play-entity and texture queries are delegated to an
 * IVideoLayerHostProxy, which must be set with setHostProxy first; without it they return null or
 * 0.
 */
package com.ss.android.videoshop.layer.stub;

import android.content.Context;
import android.graphics.RectF;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.videoshop.api.LayerStateInquirer;
import com.ss.android.videoshop.api.VideoShop;
import com.ss.android.videoshop.api.VideoStateInquirer;
import com.ss.android.videoshop.command.IVideoLayerCommand;
import com.ss.android.videoshop.entity.PlayEntity;
import com.ss.android.videoshop.event.IVideoLayerEvent;
import com.ss.android.videoshop.layer.ILayer;
import com.ss.android.videoshop.layer.ILayerHost;
import com.ss.android.videoshop.layer.notify.IgnoreResultEvents;
import com.ss.android.videoshop.log.VideoLog;
import com.ss.android.videoshop.utils.MainHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Each method first consults the static hook sFixer. When that hook is set and returns a non-null
 * result for the method's name and signature, the method returns that result (or, for void
 * methods, does nothing) instead of running its own body.
 */
public class BaseVideoLayerHost implements ILayerHost {
    /**
     * Process-wide hook shared by all hosts; read once into a local per call so a concurrent
     * change cannot split one call between two values.
     */
    private static volatile IFixer sFixer;
    /**
     * Receives every event that reaches notifyEventInternal with a non-null event, after the
     * layers have been offered it.
     */
    private ILayerEventListener layerEventListener;
    /**
     * Event type to the layers that receive it, built from each layer's getSupportEvents in
     * addLayer.
     */
    private final SparseArray<TreeSet<ILayer>> layersBySupportEvent = new SparseArray<>();
    /**
     * Event type to the layers that become activated when that event arrives; only read while
     * useActiveLayers is on.
     */
    private final SparseArray<TreeSet<ILayer>> layersByActivateEvent = new SparseArray<>();
    /**
     * At most one layer per layer type; addLayer refuses a second layer of a type that is already
     * present.
     */
    private final SparseArray<ILayer> layersByType = new SparseArray<>();
    /**
     * Kept beside stateInquirersByClass so removal can find, by layer type, which class entry to
     * drop.
     */
    private final SparseArray<LayerStateInquirer> stateInquirersByType = new SparseArray<>();
    /**
     * Returned by getData(), and by getData(Class) only when it is an instance of the requested
     * class.
     */
    protected Object data;
    private IVideoLayerHostProxy hostProxy;
    /**
     * All registered layers in their natural (compareTo) order; findPositionForLayer relies on
     * this order to stack layer views.
     */
    private final TreeSet<ILayer> layers = new TreeSet<>();
    /**
     * Lets getLayerStateInquirer find an inquirer by its exact runtime class before falling back
     * to a scan.
     */
    private final Map<Class<? extends LayerStateInquirer>, LayerStateInquirer> stateInquirersByClass = new HashMap();
    /**
     * When false, every layer is treated as active for dispatch and is activated on registration;
     * when true, layers wait for one of their activate events.
     */
    private boolean useActiveLayers = false;
    /**
     * Together with useActiveLayers, makes a type 101 event deactivate all layers and arms the
     * one-time reactivation in notifyEventToActiveLayer.
     */
    private boolean deactiveLayerWhenRelease = false;
    /**
     * Second switch, alongside VideoShop.isNotifyEventOpt(), for the ignore-result dispatch path
     * in notifyEventInternal.
     */
    private boolean notifyEventOpt = false;
    /**
     * Event types seen since construction or since the last type 101 event, in arrival order;
     * addLayer checks it to activate late-registered layers at once.
     */
    private final Set<Integer> receivedEvents = new LinkedHashSet<>();
    /**
     * Set once the first event after a deactivating type 101 has activated the layers with no
     * activate events, so that pass runs only once per cycle.
     */
    private boolean activatedOnRelease = false;

    /**
     * Backing object the host forwards commands and view, entity, lifecycle and texture queries
     * to; the host adds only null checks around these calls.
     */
    public interface IVideoLayerHostProxy {
        void execCommand(IVideoLayerCommand iVideoLayerCommand);

        PlayEntity getBindPlayEntity();

        Context getContext();

        ViewGroup getLayerMainContainer();

        ViewGroup getLayerRootContainer();

        Lifecycle getObservedLifecycle();

        PlayEntity getPlayEntity();

        RectF getTextureRealRectF();

        float getTextureScaleX();

        float getTextureScaleY();

        VideoStateInquirer getVideoStateInquirer();

        /**
         * Returned as is by the host's isDispatchingEvent; false is used when no proxy is set.
         */
        boolean isDispatchingEvent();
    }

    /**
     * Adds the layer to the sorted set for eventType, creating that set on first use. A layer
     * added twice to the same type is kept once because TreeSet ignores an element that compares
     * equal.
     */
    private void addLayerToMap(SparseArray<TreeSet<ILayer>> sparseArray, int eventType, ILayer iLayer) {
        IFixer iFixer = sFixer;
        if (iFixer == null || iFixer.fix("addLayerToMap", "(Landroid/util/SparseArray;ILcom/ss/android/videoshop/layer/ILayer;)V", this, new Object[]{sparseArray, Integer.valueOf(eventType), iLayer}) == null) {
            if (sparseArray.indexOfKey(eventType) >= 0) {
                sparseArray.get(eventType).add(iLayer);
                return;
            }
            TreeSet<ILayer> treeSet = new TreeSet<>();
            treeSet.add(iLayer);
            sparseArray.put(eventType, treeSet);
        }
    }

    /**
     * Removes the layer from every event type's set. Sets that become empty stay in the array,
     * which is why readers check isEmpty as well as null.
     */
    private void removeLayerFromMap(SparseArray<TreeSet<ILayer>> sparseArray, ILayer iLayer) {
        IFixer iFixer = sFixer;
        if (iFixer == null || iFixer.fix("removeLayerFromMap", "(Landroid/util/SparseArray;Lcom/ss/android/videoshop/layer/ILayer;)V", this, new Object[]{sparseArray, iLayer}) == null) {
            if (sparseArray != null && iLayer != null) {
                for (int i = 0; i < sparseArray.size(); i++) {
                    if (sparseArray.valueAt(i) != null) {
                        sparseArray.valueAt(i).remove(iLayer);
                    }
                }
            }
        }
    }

    /**
     * Delivers the event without collecting a result. Layers that enable ignoring the result get
     * it through a main-thread post, so they see it after this call returns and after the listener
     * has been told; the others get it inline in set order.
     */
    private void notifyEventIgnoreResult(final IVideoLayerEvent iVideoLayerEvent, TreeSet<ILayer> treeSet) {
        IFixer iFixer = sFixer;
        if (iFixer == null || iFixer.fix("notifyEventIgnoreResult", "(Lcom/ss/android/videoshop/event/IVideoLayerEvent;Ljava/util/TreeSet;)V", this, new Object[]{iVideoLayerEvent, treeSet}) == null) {
            Iterator<ILayer> it = treeSet.iterator();
            while (it.hasNext()) {
                ILayer next = it.next();
                // The runnable applies the activation check when it runs, not when it is built, so
                // a posted delivery reflects the layer's state at delivery time.
                final Runnable runnable = new Runnable() {
                    private static volatile IFixer sFixer;

                    public void run() {
                        IFixer iFixer = sFixer;
                        if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                            // UnconditionalEventLayer instances get the event even when inactive;
                            // the other two branches require isLayerEnableHandleEvent.
                            if (next instanceof UnconditionalEventLayer) {
                                ((UnconditionalEventLayer) next).handleEvent(iVideoLayerEvent);
                            } else if (BaseVideoLayerHost.this.isLayerEnableHandleEvent(next) && (next instanceof ConditionalEventLayer)) {
                                ((ConditionalEventLayer) next).handleEvent(iVideoLayerEvent);
                            } else if (BaseVideoLayerHost.this.isLayerEnableHandleEvent(next)) {
                                next.handleVideoEvent(iVideoLayerEvent);
                            }
                        }
                    }
                };
                // Layers that ignore the result get the event posted to the main handler
                if (next.enableIgnoreNotifyEventResult()) {
                    MainHandler.get().post(runnable);
                } else {
                    runnable.run();
                }
            }
        }
    }

    /**
     * Copies the non-null layers into target so the dispatch loops iterate a snapshot; a handler
     * that adds or removes layers changes the live sets, not the one being walked.
     */
    private void transformTempLayerSet(TreeSet<ILayer> source, TreeSet<ILayer> target) {
        IFixer iFixer = sFixer;
        if (iFixer == null || iFixer.fix("transformTempLayerSet", "(Ljava/util/TreeSet;Ljava/util/TreeSet;)V", this, new Object[]{source, target}) == null) {
            Iterator<ILayer> it = source.iterator();
            while (it.hasNext()) {
                ILayer next = it.next();
                if (next != null) {
                    target.add(next);
                }
            }
        }
    }

    /**
     * Keeps the non-null layers whose type has no registered layer yet. For example, if type 5 is
     * registered, a new type-5 layer is dropped here; two new layers of one type both pass, and
     * addLayer then rejects the second.
     */
    private List<ILayer> differentLayers(List<? extends ILayer> list) {
        ILayer existing;
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("differentLayers", "(Ljava/util/List;)Ljava/util/List;", this, new Object[]{list});
            if (fix != null) {
                return (List) fix.value;
            }
        }
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            for (ILayer layer : list) {
                if (!(layer == null || (existing = this.layersByType.get(layer.getLayerType())) == layer || existing != null)) {
                    arrayList.add(layer);
                }
            }
        }
        return arrayList;
    }

    /**
     * Offers the event to every layer in the set, without stopping at the first that handles it,
     * and returns true when at least one reports it handled.
     */
    private boolean notifyEventWithResult(IVideoLayerEvent iVideoLayerEvent, TreeSet<ILayer> treeSet) {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("notifyEventWithResult", "(Lcom/ss/android/videoshop/event/IVideoLayerEvent;Ljava/util/TreeSet;)Z", this, new Object[]{iVideoLayerEvent, treeSet});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        Iterator<ILayer> it = treeSet.iterator();
        boolean handled = false;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ILayer next = it.next();
            // The UnconditionalEventLayer check comes first, so such a layer is never offered the
            // event through the ConditionalEventLayer branch or through handleVideoEvent.
            if (next instanceof UnconditionalEventLayer) {
                if (((UnconditionalEventLayer) next).handleEvent(iVideoLayerEvent)) {
                    handled = true;
                }
            } else if (isLayerEnableHandleEvent(next) && (next instanceof ConditionalEventLayer)) {
                if (((ConditionalEventLayer) next).handleEvent(iVideoLayerEvent)) {
                    handled = true;
                }
            } else if (isLayerEnableHandleEvent(next) && next.handleVideoEvent(iVideoLayerEvent)) {
                handled = true;
            }
        }
        return handled;
    }

    /**
     * Decides which event types notifyEvent must move onto the main thread when the player runs
     * asynchronously. For example, 113 and 117 are posted, while 101, 115 and 120 are not.
     */
    private boolean needPostEvent(IVideoLayerEvent iVideoLayerEvent) {
        FixerResult fix;
        IFixer iFixer = sFixer;
        if (iFixer != null && (fix = iFixer.fix("needPostEvent", "(Lcom/ss/android/videoshop/event/IVideoLayerEvent;)Z", this, new Object[]{iVideoLayerEvent})) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        int type = iVideoLayerEvent.getType();
        // Types outside the contiguous runs below are listed one by one here.
        if (type == 100 || type == 208 || type == 311 || type == 501 || type == 202 || type == 203) {
            return true;
        }
        // Three runs are accepted: 102 to 114, 116 to 119 and 121 to 123; any other value falls
        // through to false.
        switch (type) {
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
            case 109:
            case 110:
            case 111:
            case 112:
            case 113:
            case 114:
                return true;
            default:
                switch (type) {
                    case 116:
                    case 117:
                    case 118:
                    case 119:
                        return true;
                    default:
                        switch (type) {
                            case 121:
                            case 122:
                            case 123:
                                return true;
                            default:
                                return false;
                        }
                }
        }
    }

    /**
     * Runs before the event is delivered, so a layer activated by this event also receives it in
     * the same dispatch.
     */
    private void notifyEventToActiveLayer(IVideoLayerEvent iVideoLayerEvent) {
        IFixer iFixer = sFixer;
        if (iFixer == null || iFixer.fix("notifyEventToActiveLayer", "(Lcom/ss/android/videoshop/event/IVideoLayerEvent;)V", this, new Object[]{iVideoLayerEvent}) == null) {
            // Without active-layer mode, the first event after construction or after a type 101
            // event re-activates every layer, including ones deactivated by removal elsewhere.
            if (this.receivedEvents.isEmpty() && !this.useActiveLayers) {
                Iterator<ILayer> it = this.layers.iterator();
                while (it.hasNext()) {
                    ILayer next = it.next();
                    if (!next.isActivated()) {
                        next.setActivated(true);
                    }
                }
            }
            // Recorded before the activation passes so that addLayer, if called from a handler,
            // already sees this type as received.
            this.receivedEvents.add(Integer.valueOf(iVideoLayerEvent.getType()));
            // In active-layer mode only layers registered for this event type are activated, each
            // once, with onActivate given just this event type.
            if (this.useActiveLayers) {
                TreeSet<ILayer> activateLayers = this.layersByActivateEvent.get(iVideoLayerEvent.getType());
                if (activateLayers != null && !activateLayers.isEmpty()) {
                    // A snapshot, because onActivate may register or remove layers.
                    TreeSet<ILayer> tempLayers = new TreeSet<>();
                    transformTempLayerSet(activateLayers, tempLayers);
                    Iterator<ILayer> activateIterator = tempLayers.iterator();
                    while (activateIterator.hasNext()) {
                        ILayer activateLayer = activateIterator.next();
                        if (!activateLayer.isActivated()) {
                            activateLayer.setActivated(true);
                            activateLayer.onActivate(Collections.singletonList(Integer.valueOf(iVideoLayerEvent.getType())), getVideoStateInquirer());
                        }
                    }
                }
                // Layers without activate events are activated by the first event after a release
                if (!this.activatedOnRelease && this.deactiveLayerWhenRelease) {
                    Iterator<ILayer> allIterator = this.layers.iterator();
                    while (allIterator.hasNext()) {
                        ILayer layer = allIterator.next();
                        if (layer != null && layer.getActivateEvents() == null && !layer.isActivated()) {
                            layer.setActivated(true);
                            layer.onActivate(Collections.singletonList(Integer.valueOf(iVideoLayerEvent.getType())), getVideoStateInquirer());
                        }
                    }
                    // Set only inside this branch; clearEventIfRelease resets it when it
                    // deactivates the layers.
                    this.activatedOnRelease = true;
                }
            }
        }
    }

    /**
     * Called after the layers, whether or not any layer supports or handled the event.
     */
    private void notifyEventToListener(IVideoLayerEvent iVideoLayerEvent) {
        IFixer iFixer = sFixer;
        if (iFixer == null || iFixer.fix("notifyEventToListener", "(Lcom/ss/android/videoshop/event/IVideoLayerEvent;)V", this, new Object[]{iVideoLayerEvent}) == null) {
            ILayerEventListener listener = this.layerEventListener;
            if (listener != null) {
                listener.onLayerEvent(iVideoLayerEvent);
            }
        }
    }

    /**
     * Runs last in notifyEventInternal, so the type 101 event itself is still delivered and
     * recorded before the history is wiped.
     */
    private void clearEventIfRelease(IVideoLayerEvent iVideoLayerEvent) {
        IFixer iFixer = sFixer;
        if (iFixer == null || iFixer.fix("clearEventIfRelease", "(Lcom/ss/android/videoshop/event/IVideoLayerEvent;)V", this, new Object[]{iVideoLayerEvent}) == null) {
            if (iVideoLayerEvent.getType() == 101) {
                this.receivedEvents.clear();
                // Only when both flags are on are the layers deactivated; otherwise their
                // activation is kept across the cycle.
                if (this.useActiveLayers && this.deactiveLayerWhenRelease) {
                    Iterator<ILayer> it = this.layers.iterator();
                    while (it.hasNext()) {
                        ILayer next = it.next();
                        if (next != null) {
                            next.setActivated(false);
                        }
                    }
                    // Arms the pass in notifyEventToActiveLayer that re-activates layers with no
                    // activate events on the next event.
                    this.activatedOnRelease = false;
                }
            }
        }
    }

    /**
     * Linear search over the group's children by identity; returns -1 for a null view, a null
     * group or a view that is not a direct child.
     */
    protected int findPositionForChild(View view, ViewGroup viewGroup) {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("findPositionForChild", "(Landroid/view/View;Landroid/view/ViewGroup;)I", this, new Object[]{view, viewGroup});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        if (!(view == null || viewGroup == null)) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if (view == viewGroup.getChildAt(i)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Finds the child index for a layer's views so that they sit above the nearest lower layer
     * with UI and below the nearest higher one. For example, with layers A < B < C, A's last view
     * at index 2 gives 3 for B; if A has no UI and C's first view is at 4, B gets 4.
     */
    @Override
    public int findPositionForLayer(ILayer iLayer, ViewGroup viewGroup) {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("findPositionForLayer", "(Lcom/ss/android/videoshop/layer/ILayer;Landroid/view/ViewGroup;)I", this, new Object[]{iLayer, viewGroup});
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // -1 also covers a layer that is not registered here, since without membership lower and
        // higher would have nothing to anchor on.
        if (iLayer == null || viewGroup == null) {
            return -1;
        }
        TreeSet<ILayer> treeSet = this.layers;
        if (treeSet == null || !treeSet.contains(iLayer)) {
            return -1;
        }
        // Walks down past layers without UI until one with views is found or the set runs out.
        ILayer lower = this.layers.lower(iLayer);
        while (lower != null && !lower.hasUI()) {
            lower = this.layers.lower(lower);
        }
        // If the lower layer's last view is not in this group, the search falls back to the higher
        // neighbour instead of failing.
        if (lower != null) {
            int lowerPosition = findPositionForChild(lower.getLastAddedViewForGroup(viewGroup), viewGroup);
            if (lowerPosition >= 0) {
                return lowerPosition + 1;
            }
        }
        ILayer higher = this.layers.higher(iLayer);
        while (higher != null && !higher.hasUI()) {
            higher = this.layers.higher(higher);
        }
        if (higher != null) {
            int higherPosition = findPositionForChild(higher.getFirstAddedViewForGroup(viewGroup), viewGroup);
            if (higherPosition >= 0) {
                return higherPosition;
            }
        }
        // With no neighbour placed in this group, the views go on top, after all existing
        // children.
        return viewGroup.getChildCount();
    }

    /**
     * This and the other proxy-backed getters return null (or 0 for the scale getters) while no
     * host proxy is set.
     */
    @Override
    public ViewGroup getLayerRootContainer() {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getLayerRootContainer", "()Landroid/view/ViewGroup;", this, new Object[0]);
            if (fix != null) {
                return (ViewGroup) fix.value;
            }
        }
        IVideoLayerHostProxy iVideoLayerHostProxy = this.hostProxy;
        if (iVideoLayerHostProxy != null) {
            return iVideoLayerHostProxy.getLayerRootContainer();
        }
        return null;
    }

    /**
     * Prefers an exact class match; otherwise returns the first registered inquirer that is an
     * instance of cls, in HashMap iteration order, which is unspecified when several match.
     */
    @Override
    public <T extends LayerStateInquirer> T getLayerStateInquirer(Class<T> cls) {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getLayerStateInquirer", "(Ljava/lang/Class;)Lcom/ss/android/videoshop/api/LayerStateInquirer;", this, new Object[]{cls});
            if (fix != null) {
                return (T) ((LayerStateInquirer) fix.value);
            }
        }
        if (cls == null) {
            return null;
        }
        // containsKey is used because a key can only be present with the inquirer that addLayer
        // stored for it.
        if (this.stateInquirersByClass.containsKey(cls)) {
            return (T) this.stateInquirersByClass.get(cls);
        }
        for (LayerStateInquirer stateInquirer : this.stateInquirersByClass.values()) {
            if (cls.isInstance(stateInquirer)) {
                return (T) stateInquirer;
            }
        }
        return null;
    }

    /**
     * Same lookup as findLayer; null when no layer of that type is registered.
     */
    @Override
    public ILayer getLayer(int layerType) {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getLayer", "(I)Lcom/ss/android/videoshop/layer/ILayer;", this, new Object[]{Integer.valueOf(layerType)});
            if (fix != null) {
                return (ILayer) fix.value;
            }
        }
        SparseArray<ILayer> sparseArray = this.layersByType;
        if (sparseArray != null) {
            return sparseArray.get(layerType);
        }
        return null;
    }

    /**
     * Silently dropped when no host proxy is set.
     */
    @Override
    public void execCommand(IVideoLayerCommand iVideoLayerCommand) {
        IFixer iFixer = sFixer;
        if ((iFixer == null || iFixer.fix("execCommand", "(Lcom/ss/android/videoshop/command/IVideoLayerCommand;)V", this, new Object[]{iVideoLayerCommand}) == null) && this.hostProxy != null) {
            this.hostProxy.execCommand(iVideoLayerCommand);
        }
    }

    /**
     * Must be set before the getters and execCommand return real values.
     */
    public void setHostProxy(IVideoLayerHostProxy iVideoLayerHostProxy) {
        IFixer iFixer = sFixer;
        if (iFixer == null || iFixer.fix("setHostProxy", "(Lcom/ss/android/videoshop/layer/stub/BaseVideoLayerHost$IVideoLayerHostProxy;)V", this, new Object[]{iVideoLayerHostProxy}) == null) {
            this.hostProxy = iVideoLayerHostProxy;
        }
    }

    public void setLayerEventListener(ILayerEventListener listener) {
        IFixer iFixer = sFixer;
        if (iFixer == null || iFixer.fix("setLayerEventListener", "(Lcom/ss/android/videoshop/layer/stub/ILayerEventListener;)V", this, new Object[]{listener}) == null) {
            this.layerEventListener = listener;
        }
    }

    /**
     * Filters the list through differentLayers before registering, so types already registered are
     * skipped without the duplicate log that addLayer writes.
     */
    public void addLayers(List<? extends ILayer> list) {
        IFixer iFixer = sFixer;
        if (iFixer == null || iFixer.fix("addLayers", "(Ljava/util/List;)V", this, new Object[]{list}) == null) {
            for (ILayer iLayer : differentLayers(list)) {
                addLayer(iLayer);
            }
        }
    }

    public void setUseActiveLayers(boolean useActiveLayers) {
        IFixer iFixer = sFixer;
        if (iFixer == null || iFixer.fix("setUseActiveLayers", "(Z)V", this, new Object[]{Boolean.valueOf(useActiveLayers)}) == null) {
            this.useActiveLayers = useActiveLayers;
        }
    }

    /**
     * Same as the List overload; the array is wrapped by Arrays.asList.
     */
    public void addLayers(ILayer... iLayerArr) {
        IFixer iFixer = sFixer;
        if (iFixer == null || iFixer.fix("addLayers", "([Lcom/ss/android/videoshop/layer/ILayer;)V", this, new Object[]{iLayerArr}) == null) {
            for (ILayer iLayer : differentLayers(Arrays.asList(iLayerArr))) {
                addLayer(iLayer);
            }
        }
    }

    /**
     * Returns the real handled result only when dispatch runs inline. If the player is
     * asynchronous, this type needs posting and the caller is off the main thread, the event is
     * posted and false is returned at once.
     */
    @Override
    public boolean notifyEvent(final IVideoLayerEvent iVideoLayerEvent) {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("notifyEvent", "(Lcom/ss/android/videoshop/event/IVideoLayerEvent;)Z", this, new Object[]{iVideoLayerEvent});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Looper.getMainLooper() == Looper.myLooper() is true only on the main thread, so
        // main-thread callers always dispatch synchronously.
        if (!VideoShop.isPlayerAsync() || !needPostEvent(iVideoLayerEvent) || Looper.getMainLooper() == Looper.myLooper()) {
            return notifyEventInternal(iVideoLayerEvent);
        }
        MainHandler.get().post(new Runnable() {
            private static volatile IFixer sFixer;

            public void run() {
                IFixer iFixer = sFixer;
                if (iFixer == null || iFixer.fix("run", "()V", this, new Object[0]) == null) {
                    BaseVideoLayerHost.this.notifyEventInternal(iVideoLayerEvent);
                }
            }
        });
        // The posted dispatch's result is discarded, so callers cannot tell a posted event from
        // one no layer handled.
        return false;
    }

    /**
     * With active-layer mode off every layer passes; with it on, only layers whose isActivated()
     * is true.
     */
    boolean isLayerEnableHandleEvent(ILayer iLayer) {
        FixerResult fix;
        IFixer iFixer = sFixer;
        if (iFixer != null && (fix = iFixer.fix("isLayerEnableHandleEvent", "(Lcom/ss/android/videoshop/layer/ILayer;)Z", this, new Object[]{iLayer})) != null) {
            return ((Boolean) fix.value).booleanValue();
        }
        if (!this.useActiveLayers || iLayer.isActivated()) {
            return true;
        }
        return false;
    }

    @Override
    public ViewGroup getLayerMainContainer() {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getLayerMainContainer", "()Landroid/view/ViewGroup;", this, new Object[0]);
            if (fix != null) {
                return (ViewGroup) fix.value;
            }
        }
        IVideoLayerHostProxy iVideoLayerHostProxy = this.hostProxy;
        if (iVideoLayerHostProxy != null) {
            return iVideoLayerHostProxy.getLayerMainContainer();
        }
        return null;
    }

    /**
     * Returns the registered layer of this type, or null when none is registered.
     */
    protected ILayer findLayer(int layerType) {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("findLayer", "(I)Lcom/ss/android/videoshop/layer/ILayer;", this, new Object[]{Integer.valueOf(layerType)});
            if (fix != null) {
                return (ILayer) fix.value;
            }
        }
        SparseArray<ILayer> sparseArray = this.layersByType;
        if (sparseArray == null) {
            return null;
        }
        return sparseArray.get(layerType);
    }

    /**
     * Returns data cast to cls, or null when cls is null, data is null or data is of another type.
     */
    @Override
    public <T> T getData(Class<T> cls) {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getData", "(Ljava/lang/Class;)Ljava/lang/Object;", this, new Object[]{cls});
            if (fix != null) {
                return (T) fix.value;
            }
        }
        if (cls == null || !cls.isInstance(this.data)) {
            return null;
        }
        return cls.cast(this.data);
    }

    /**
     * Registers one layer under its type, its support events and its activate events. A second
     * layer of an already registered type is only logged, so the old one must be removed first.
     */
    public void addLayer(ILayer iLayer) {
        IFixer iFixer = sFixer;
        if ((iFixer == null || iFixer.fix("addLayer", "(Lcom/ss/android/videoshop/layer/ILayer;)V", this, new Object[]{iLayer}) == null) && iLayer != null) {
            if (this.layersByType.get(iLayer.getLayerType()) != null) {
                VideoLog.writeLog("BaseVideoLayerHost", "layerType:" + iLayer.getLayerType() + " already exist, remove the old before adding new one! " + hashCode());
                return;
            }
            VideoLog.writeLog("BaseVideoLayerHost", "add layer:" + iLayer.getClass().getSimpleName() + " layerType:" + iLayer.getLayerType() + " " + hashCode());
            this.layersByType.put(iLayer.getLayerType(), iLayer);
            // The sorted set decides stacking order in findPositionForLayer, and dispatch order.
            this.layers.add(iLayer);
            // onRegister runs before the inquirer and event lookups, so a layer may prepare those
            // lists when it is registered.
            iLayer.onRegister(this);
            LayerStateInquirer layerStateInquirer = iLayer.getLayerStateInquirer();
            if (layerStateInquirer != null) {
                this.stateInquirersByType.put(iLayer.getLayerType(), layerStateInquirer);
                this.stateInquirersByClass.put(layerStateInquirer.getClass(), layerStateInquirer);
            }
            // Without support events the layer is registered but never receives events through
            // notifyEventInternal.
            ArrayList<Integer> supportEvents = iLayer.getSupportEvents();
            if (supportEvents != null) {
                Iterator<Integer> it = supportEvents.iterator();
                while (it.hasNext()) {
                    addLayerToMap(this.layersBySupportEvent, it.next().intValue(), iLayer);
                }
            }
            // Outside active-layer mode the layer is active at once and onActivate is not called;
            // its activate events are still indexed in case the mode is switched on later.
            if (!this.useActiveLayers) {
                Set<Integer> activateEvents = iLayer.getActivateEvents();
                if (activateEvents != null && !activateEvents.isEmpty()) {
                    for (Integer eventType : activateEvents) {
                        addLayerToMap(this.layersByActivateEvent, eventType.intValue(), iLayer);
                    }
                }
                iLayer.setActivated(true);
                if (iLayer.getLayerType() == 3535) {
                    VideoLog.writeDebugLog("BaseVideoLayerHost", "addLayer. not useActiveLayers setActivated");
                }
            } else {
                // In active-layer mode, a layer with activate events is activated only if one of
                // them was already received. For example, events {200, 300} with 300 already seen
                // give onActivate([300]); with neither seen the layer waits.
                Set<Integer> activateEventSet = iLayer.getActivateEvents();
                ArrayList receivedActivateEvents = null;
                if (activateEventSet != null && !activateEventSet.isEmpty()) {
                    for (Integer eventType : activateEventSet) {
                        addLayerToMap(this.layersByActivateEvent, eventType.intValue(), iLayer);
                        if (this.receivedEvents.contains(eventType)) {
                            if (receivedActivateEvents == null) {
                                receivedActivateEvents = new ArrayList();
                            }
                            receivedActivateEvents.add(eventType);
                        }
                    }
                    // Stay inactive until one of the layer's activate events has been received
                    if (receivedActivateEvents == null || receivedActivateEvents.isEmpty()) {
                        return;
                    }
                }
                // Reached with receivedActivateEvents null when the layer declares no activate
                // events, so onActivate can receive null.
                iLayer.setActivated(true);
                iLayer.onActivate(receivedActivateEvents, getVideoStateInquirer());
            }
        }
    }

    /**
     * Only has an effect together with useActiveLayers; see clearEventIfRelease.
     */
    public void setDeactiveLayerWhenRelease(boolean deactiveLayerWhenRelease) {
        IFixer iFixer = sFixer;
        if (iFixer == null || iFixer.fix("setDeactiveLayerWhenRelease", "(Z)V", this, new Object[]{Boolean.valueOf(deactiveLayerWhenRelease)}) == null) {
            this.deactiveLayerWhenRelease = deactiveLayerWhenRelease;
        }
    }

    /**
     * Dispatches on the calling thread in a fixed order: activation, delivery to supporting
     * layers, listener, then the type 101 cleanup. A null event does nothing and returns false.
     */
    public boolean notifyEventInternal(IVideoLayerEvent iVideoLayerEvent) {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("notifyEventInternal", "(Lcom/ss/android/videoshop/event/IVideoLayerEvent;)Z", this, new Object[]{iVideoLayerEvent});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        boolean handled = false;
        if (!(iVideoLayerEvent == null || this.layersBySupportEvent == null)) {
            // Runs even when no layer supports this event type, so activation and the
            // received-event history advance for every event.
            notifyEventToActiveLayer(iVideoLayerEvent);
            TreeSet<ILayer> treeSet = this.layersBySupportEvent.get(iVideoLayerEvent.getType());
            if (treeSet != null && !treeSet.isEmpty()) {
                // Delivery iterates this snapshot, so changes made by handlers take effect from
                // the next event.
                TreeSet<ILayer> tempLayers = new TreeSet<>();
                transformTempLayerSet(treeSet, tempLayers);
                // The ignore-result path needs the global option, this host's option and the type
                // to be listed in IgnoreResultEvents; on that path handled stays false.
                if (VideoShop.isNotifyEventOpt() && this.notifyEventOpt && IgnoreResultEvents.getEventTypes().contains(Integer.valueOf(iVideoLayerEvent.getType()))) {
                    notifyEventIgnoreResult(iVideoLayerEvent, tempLayers);
                } else {
                    handled = notifyEventWithResult(iVideoLayerEvent, tempLayers);
                }
            }
            // The listener is told after the inline deliveries, but before any deliveries posted
            // by notifyEventIgnoreResult.
            notifyEventToListener(iVideoLayerEvent);
            // Kept last so the cleanup sees the state after the layers have seen the event.
            clearEventIfRelease(iVideoLayerEvent);
        }
        return handled;
    }

    /**
     * The state inquirer returned here is what onActivate receives during activation.
     */
    @Override
    public VideoStateInquirer getVideoStateInquirer() {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getVideoStateInquirer", "()Lcom/ss/android/videoshop/api/VideoStateInquirer;", this, new Object[0]);
            if (fix != null) {
                return (VideoStateInquirer) fix.value;
            }
        }
        IVideoLayerHostProxy iVideoLayerHostProxy = this.hostProxy;
        if (iVideoLayerHostProxy != null) {
            return iVideoLayerHostProxy.getVideoStateInquirer();
        }
        return null;
    }

    /**
     * Looks the layer up by type; an unregistered type yields null, which the other overload
     * ignores.
     */
    public void removeLayer(int layerType) {
        IFixer iFixer = sFixer;
        if (iFixer == null || iFixer.fix("removeLayer", "(I)V", this, new Object[]{Integer.valueOf(layerType)}) == null) {
            removeLayer(findLayer(layerType));
        }
    }

    /**
     * Unregisters a layer and deactivates it. Nothing happens unless some layer of its type is
     * registered.
     */
    public void removeLayer(ILayer iLayer) {
        IFixer iFixer = sFixer;
        if (iFixer == null || iFixer.fix("removeLayer", "(Lcom/ss/android/videoshop/layer/ILayer;)V", this, new Object[]{iLayer}) == null) {
            if (iLayer == null) {
                return;
            }
            if (this.layersByType != null && this.layersByType.get(iLayer.getLayerType()) != null) {
                VideoLog.writeLog("BaseVideoLayerHost", "removeLayer:" + iLayer.getClass().getSimpleName() + " layerType:" + iLayer.getLayerType());
                // Deleted before the event sets are cleaned so the type slot is free again for
                // addLayer.
                this.layersByType.delete(iLayer.getLayerType());
                removeLayerFromMap(this.layersBySupportEvent, iLayer);
                removeLayerFromMap(this.layersByActivateEvent, iLayer);
                // The inquirer entries and onUnregister are tied to membership in the sorted set,
                // so onUnregister runs at most once per registration.
                if (this.layers != null && this.layers.contains(iLayer)) {
                    this.layers.remove(iLayer);
                    LayerStateInquirer stateInquirer = this.stateInquirersByType.get(iLayer.getLayerType());
                    if (stateInquirer != null) {
                        this.stateInquirersByClass.remove(stateInquirer.getClass());
                    }
                    this.stateInquirersByType.remove(iLayer.getLayerType());
                    iLayer.onUnregister(this);
                }
                // Deactivated even when it was missing from the sorted set, so the layer does not
                // stay active after removal.
                iLayer.setActivated(false);
            }
        }
    }

    /**
     * Only has an effect when VideoShop.isNotifyEventOpt() is also true.
     */
    public void setNotifyEventOpt(boolean notifyEventOpt) {
        IFixer iFixer = sFixer;
        if (iFixer == null || iFixer.fix("setNotifyEventOpt", "(Z)V", this, new Object[]{Boolean.valueOf(notifyEventOpt)}) == null) {
            this.notifyEventOpt = notifyEventOpt;
        }
    }

    /**
     * False when no host proxy is set; otherwise whatever the proxy reports.
     */
    @Override
    public boolean isDispatchingEvent() {
        FixerResult fix;
        IFixer iFixer = sFixer;
        if (!(iFixer == null || (fix = iFixer.fix("isDispatchingEvent", "()Z", this, new Object[0])) == null)) {
            return ((Boolean) fix.value).booleanValue();
        }
        IVideoLayerHostProxy iVideoLayerHostProxy = this.hostProxy;
        if (iVideoLayerHostProxy == null || !iVideoLayerHostProxy.isDispatchingEvent()) {
            return false;
        }
        return true;
    }

    /**
     * Null when no host proxy is set.
     */
    @Override
    public Context getContext() {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getContext", "()Landroid/content/Context;", this, new Object[0]);
            if (fix != null) {
                return (Context) fix.value;
            }
        }
        IVideoLayerHostProxy iVideoLayerHostProxy = this.hostProxy;
        if (iVideoLayerHostProxy != null) {
            return iVideoLayerHostProxy.getContext();
        }
        return null;
    }

    /**
     * Returns the raw data object without any type check.
     */
    @Override
    public Object getData() {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getData", "()Ljava/lang/Object;", this, new Object[0]);
            if (fix != null) {
                return fix.value;
            }
        }
        return this.data;
    }

    @Override
    public PlayEntity getPlayEntity() {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getPlayEntity", "()Lcom/ss/android/videoshop/entity/PlayEntity;", this, new Object[0]);
            if (fix != null) {
                return (PlayEntity) fix.value;
            }
        }
        IVideoLayerHostProxy iVideoLayerHostProxy = this.hostProxy;
        if (iVideoLayerHostProxy != null) {
            return iVideoLayerHostProxy.getPlayEntity();
        }
        return null;
    }

    @Override
    public PlayEntity getBindPlayEntity() {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getBindPlayEntity", "()Lcom/ss/android/videoshop/entity/PlayEntity;", this, new Object[0]);
            if (fix != null) {
                return (PlayEntity) fix.value;
            }
        }
        IVideoLayerHostProxy iVideoLayerHostProxy = this.hostProxy;
        if (iVideoLayerHostProxy != null) {
            return iVideoLayerHostProxy.getBindPlayEntity();
        }
        return null;
    }

    @Override
    public Lifecycle getObservedLifecycle() {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getObservedLifecycle", "()Landroidx/lifecycle/Lifecycle;", this, new Object[0]);
            if (fix != null) {
                return (Lifecycle) fix.value;
            }
        }
        IVideoLayerHostProxy iVideoLayerHostProxy = this.hostProxy;
        if (iVideoLayerHostProxy != null) {
            return iVideoLayerHostProxy.getObservedLifecycle();
        }
        return null;
    }

    /**
     * The scale getters return 0 while no host proxy is set, so callers that divide by them must
     * handle that case.
     */
    @Override
    public float getTextureScaleX() {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getTextureScaleX", "()F", this, new Object[0]);
            if (fix != null) {
                return ((Float) fix.value).floatValue();
            }
        }
        IVideoLayerHostProxy iVideoLayerHostProxy = this.hostProxy;
        if (iVideoLayerHostProxy != null) {
            return iVideoLayerHostProxy.getTextureScaleX();
        }
        return 0.0f;
    }

    @Override
    public float getTextureScaleY() {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getTextureScaleY", "()F", this, new Object[0]);
            if (fix != null) {
                return ((Float) fix.value).floatValue();
            }
        }
        IVideoLayerHostProxy iVideoLayerHostProxy = this.hostProxy;
        if (iVideoLayerHostProxy != null) {
            return iVideoLayerHostProxy.getTextureScaleY();
        }
        return 0.0f;
    }

    @Override
    public RectF getTextureRealRectF() {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getTextureRealRectF", "()Landroid/graphics/RectF;", this, new Object[0]);
            if (fix != null) {
                return (RectF) fix.value;
            }
        }
        IVideoLayerHostProxy iVideoLayerHostProxy = this.hostProxy;
        if (iVideoLayerHostProxy != null) {
            return iVideoLayerHostProxy.getTextureRealRectF();
        }
        return null;
    }

    /**
     * Reflects setUseActiveLayers; layers already registered keep the activation state they got
     * under the old value.
     */
    public boolean isUseActiveLayers() {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isUseActiveLayers", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return this.useActiveLayers;
    }

    public boolean isDeactiveLayerWhenRelease() {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isDeactiveLayerWhenRelease", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        return this.deactiveLayerWhenRelease;
    }

    /**
     * May be null; notifyEventToListener skips the call in that case.
     */
    public ILayerEventListener getLayerEventListener() {
        IFixer iFixer = sFixer;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getLayerEventListener", "()Lcom/ss/android/videoshop/layer/stub/ILayerEventListener;", this, new Object[0]);
            if (fix != null) {
                return (ILayerEventListener) fix.value;
            }
        }
        return this.layerEventListener;
    }

    /**
     * Unregisters every layer in one pass; unlike removeLayer, it leaves each layer's isActivated
     * state as it was.
     */
    public void clearLayers() {
        IFixer iFixer = sFixer;
        if (iFixer == null || iFixer.fix("clearLayers", "()V", this, new Object[0]) == null) {
            if (this.layers == null) {
                return;
            }
            VideoLog.writeLog("BaseVideoLayerHost", "clearLayers");
            // The iterator's own remove is used because removing from the set directly while
            // iterating would throw ConcurrentModificationException.
            Iterator<ILayer> it = this.layers.iterator();
            while (it.hasNext()) {
                ILayer next = it.next();
                if (next != null) {
                    removeLayerFromMap(this.layersBySupportEvent, next);
                    removeLayerFromMap(this.layersByActivateEvent, next);
                    if (this.layers != null && this.layers.contains(next)) {
                        it.remove();
                        LayerStateInquirer stateInquirer = this.stateInquirersByType.get(next.getLayerType());
                        if (stateInquirer != null) {
                            this.stateInquirersByClass.remove(stateInquirer.getClass());
                        }
                        this.stateInquirersByType.remove(next.getLayerType());
                        this.layersByType.delete(next.getLayerType());
                        // onUnregister runs after the layer has left every index, so a callback
                        // that queries the host no longer finds it.
                        next.onUnregister(this);
                    }
                }
            }
        }
    }
}
