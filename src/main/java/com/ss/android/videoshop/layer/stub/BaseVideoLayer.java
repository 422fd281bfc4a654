package com.ss.android.videoshop.layer.stub;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.ss.android.videoshop.api.LayerStateInquirer;
import com.ss.android.videoshop.api.VideoStateInquirer;
import com.ss.android.videoshop.command.IVideoLayerCommand;
import com.ss.android.videoshop.entity.PlayEntity;
import com.ss.android.videoshop.event.IVideoLayerEvent;
import com.ss.android.videoshop.layer.ILayer;
import com.ss.android.videoshop.layer.ILayerHost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base of every player layer. On register it builds its views with onCreateView and stacks them in
 * the host's main container at the place its z-index gives; events come in through
 * handleVideoEvent, commands and events go out through the host. Messages posted to its handler
 * come back in handleMsg.
 */
public abstract class BaseVideoLayer implements ILayer {
    private ILayerHost host;
    private boolean activated;
    private LayerStateInquirer layerStateInquirer;
    private boolean inquirerCreated;
    // Views this layer added, per container, in the order they were added
    private final Map<ViewGroup, List<View>> addedViews = new HashMap<>();
    protected final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            handleMsg(msg);
        }
    };

    /** The z-index orders layers; the default puts a layer at the bottom. */
    public int getZIndex() {
        return 0;
    }

    /** One layer per type in a host; by default the type is the z-index. */
    @Override
    public int getLayerType() {
        return getZIndex();
    }

    @Override
    public ArrayList<Integer> getSupportEvents() {
        return new ArrayList<>();
    }

    @Override
    public Set<Integer> getActivateEvents() {
        return null;
    }

    @Override
    public boolean handleVideoEvent(IVideoLayerEvent event) {
        return false;
    }

    @Override
    public boolean enableIgnoreNotifyEventResult() {
        return false;
    }

    /** Views to add over the video, with their params; null adds none. */
    public List<Pair<View, RelativeLayout.LayoutParams>> onCreateView(Context context, LayoutInflater inflater) {
        return null;
    }

    protected LayerStateInquirer createLayerStateInquirer() {
        return null;
    }

    @Override
    public LayerStateInquirer getLayerStateInquirer() {
        if (!inquirerCreated) {
            inquirerCreated = true;
            layerStateInquirer = createLayerStateInquirer();
        }
        return layerStateInquirer;
    }

    /** The inquirer of any layer in the same host that implements cls. */
    public <T extends LayerStateInquirer> T getLayerStateInquirer(Class<T> cls) {
        return host != null ? host.getLayerStateInquirer(cls) : null;
    }

    public void handleMsg(Message message) {
    }

    @Override
    public void onRegister(ILayerHost host) {
        this.host = host;
        Context context = host.getContext();
        if (context == null) {
            return;
        }
        List<Pair<View, RelativeLayout.LayoutParams>> views = onCreateView(context, LayoutInflater.from(context));
        ViewGroup container = host.getLayerMainContainer();
        if (views == null || container == null) {
            return;
        }
        for (Pair<View, RelativeLayout.LayoutParams> pair : views) {
            if (pair != null && pair.first != null) {
                addViewToContainer(pair.first, container, pair.second);
            }
        }
    }

    @Override
    public void onUnregister(ILayerHost host) {
        handler.removeCallbacksAndMessages(null);
        for (Map.Entry<ViewGroup, List<View>> entry : addedViews.entrySet()) {
            for (View view : entry.getValue()) {
                entry.getKey().removeView(view);
            }
        }
        addedViews.clear();
        this.host = null;
    }

    private void addViewToContainer(View view, ViewGroup container, ViewGroup.LayoutParams params) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        int position = host != null ? host.findPositionForLayer(this, container) : -1;
        List<View> list = addedViews.get(container);
        if (list == null) {
            list = new ArrayList<>();
            addedViews.put(container, list);
        }
        // Views of the same layer keep their order after the ones it already added
        View last = list.isEmpty() ? null : list.get(list.size() - 1);
        if (last != null && container.indexOfChild(last) >= 0) {
            position = container.indexOfChild(last) + 1;
        }
        if (position < 0 || position > container.getChildCount()) {
            position = container.getChildCount();
        }
        if (params != null) {
            container.addView(view, position, params);
        } else {
            container.addView(view, position);
        }
        list.add(view);
    }

    /** Adds a view of this layer to a container of the host, stacked by this layer's z-index. */
    @Override
    public void addView2Host(View view, ViewGroup container, ViewGroup.LayoutParams params) {
        if (view == null || container == null) {
            return;
        }
        addViewToContainer(view, container, params);
    }

    /** Removes a view this layer added. */
    @Override
    public void removeViewFromHost(View view) {
        if (view == null) {
            return;
        }
        for (Map.Entry<ViewGroup, List<View>> entry : addedViews.entrySet()) {
            if (entry.getValue().remove(view)) {
                entry.getKey().removeView(view);
            }
        }
    }

    @Override
    public void onActivate(List<Integer> activateEvents, VideoStateInquirer videoStateInquirer) {
    }

    @Override
    public boolean isActivated() {
        return activated;
    }

    @Override
    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    @Override
    public boolean hasUI() {
        for (List<View> views : addedViews.values()) {
            if (!views.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public View getFirstAddedViewForGroup(ViewGroup viewGroup) {
        List<View> views = addedViews.get(viewGroup);
        return views == null || views.isEmpty() ? null : views.get(0);
    }

    @Override
    public View getLastAddedViewForGroup(ViewGroup viewGroup) {
        List<View> views = addedViews.get(viewGroup);
        return views == null || views.isEmpty() ? null : views.get(views.size() - 1);
    }

    /** Whether one of this layer's views shows; layers with their own show state override it. */
    @Override
    public boolean isShowing() {
        for (List<View> views : addedViews.values()) {
            for (View view : views) {
                if (view.getVisibility() == View.VISIBLE) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the layer of this type in the same host is showing. */
    public boolean isLayerShowing(int layerType) {
        ILayer layer = host != null ? host.getLayer(layerType) : null;
        return layer != null && layer.isShowing();
    }

    /** Whether any of the layers of these types is showing. */
    public boolean isLayerShowing(int[] layerTypes) {
        if (layerTypes == null) {
            return false;
        }
        for (int type : layerTypes) {
            if (isLayerShowing(type)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int compareTo(ILayer other) {
        if (other == this) {
            return 0;
        }
        int byZ = Integer.compare(getZIndex(), other.getZIndex());
        if (byZ != 0) {
            return byZ;
        }
        int byType = Integer.compare(getLayerType(), other.getLayerType());
        return byType != 0 ? byType : Integer.compare(System.identityHashCode(this), System.identityHashCode(other));
    }

    public ILayerHost getHost() {
        return host;
    }

    public Context getContext() {
        return host != null ? host.getContext() : null;
    }

    public ViewGroup getLayerMainContainer() {
        return host != null ? host.getLayerMainContainer() : null;
    }

    public ViewGroup getLayerRootContainer() {
        return host != null ? host.getLayerRootContainer() : null;
    }

    public VideoStateInquirer getVideoStateInquirer() {
        return host != null ? host.getVideoStateInquirer() : null;
    }

    public PlayEntity getPlayEntity() {
        return host != null ? host.getPlayEntity() : null;
    }

    public androidx.lifecycle.Lifecycle getObservedLifecycle() {
        return host != null ? host.getObservedLifecycle() : null;
    }

    /** Sends an event to the other layers of the host; true when one of them handled it. */
    public boolean notifyEvent(IVideoLayerEvent event) {
        return host != null && host.notifyEvent(event);
    }

    /** Sends a command to the player. */
    public void execCommand(IVideoLayerCommand command) {
        if (host != null) {
            host.execCommand(command);
        }
    }
}
