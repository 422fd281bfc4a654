/*
 * Builds two shared NitaLayoutConfig groups, indexes each by every layout id it covers and by
 * string names, and registers both with NitaManager. All of this happens once, in the static
 * initializer, so if the class is first loaded while ViewInflater.config is still null the maps
 * stay empty for the life of the process and getConfig returns null for every id.
 */
package com.vallaro;

import android.util.SparseArray;

import com.bytedance.nita.api.NitaLayoutConfig;
import com.bytedance.nita.api.NitaSchdulerType;
import com.bytedance.nita.api.NitaThreadMode;
import com.bytedance.nita.api.TtlType;
import com.ss.android.article.video.landscape.R;

import java.util.HashMap;

public class LayoutConfigRegistry {

    private static final SparseArray<NitaLayoutConfig> configsByLayout = new SparseArray<>();
    private static final HashMap<String, NitaLayoutConfig> configsByName = new HashMap<>();

    static {
        registerConfigs();
    }

    /**
     * Returns the group config shared by the id's layouts, e.g. R.layout.i7 gives the video layer
     * group; unregistered ids give null.
     */
    public static NitaLayoutConfig getConfig(int layoutResId) {
        return configsByLayout.get(layoutResId);
    }

    private static void registerConfigs() {
        // Bails out before building or registering anything when reached before ViewInflater.init;
        // ViewInflater reaches this class only after init has set config.
        if (ViewInflater.config == null) {
            return;
        }
        // One instance covers five layouts; each of the five ids in its array is then mapped to
        // this same object, so a lookup of any of them reaches the same config.
        NitaLayoutConfig feedConfig = new NitaLayoutConfig("feed_category_tab_fragment", new int[]{R.layout.fg, R.layout.ip, R.layout.hv, R.layout.gl, R.layout.hu}, NitaSchdulerType.AT_ONCE, TtlType.SHORT, NitaThreadMode.MUTIPLE, R.style.k0, 1);
        configsByLayout.put(R.layout.fg, feedConfig);
        configsByName.put("feed_category_tab_fragment", feedConfig);
        configsByLayout.put(R.layout.ip, feedConfig);
        configsByName.put("mid_video_view_holder_layout", feedConfig);
        configsByLayout.put(R.layout.hv, feedConfig);
        configsByName.put("long_video_view_holder_layout", feedConfig);
        configsByLayout.put(R.layout.gl, feedConfig);
        configsByName.put("land_main_activity", feedConfig);
        configsByLayout.put(R.layout.hu, feedConfig);
        configsByName.put("long_video_bottom_video_info", feedConfig);
        // Registration follows the map entries, so by the time NitaManager holds the group,
        // getConfig already answers for all five ids.
        com.bytedance.nita.core.NitaManager.register(feedConfig);
        // Same shape as the feed group, with the same scheduler, TTL, thread mode, style and
        // trailing argument, covering eight layout ids that are each mapped below.
        NitaLayoutConfig videoLayerConfig = new NitaLayoutConfig("megatron_video_layer_bottom_mask", new int[]{R.layout.i2, R.layout.i7, R.layout.i8, R.layout.g6, R.layout.i3, R.layout.i1, R.layout.i4, R.layout.io}, NitaSchdulerType.AT_ONCE, TtlType.SHORT, NitaThreadMode.MUTIPLE, R.style.k0, 1);
        configsByLayout.put(R.layout.i2, videoLayerConfig);
        configsByName.put("megatron_video_layer_bottom_mask", videoLayerConfig);
        configsByLayout.put(R.layout.i7, videoLayerConfig);
        configsByName.put("megatron_video_layer_loading", videoLayerConfig);
        configsByLayout.put(R.layout.i8, videoLayerConfig);
        configsByName.put("megatron_video_layer_logo", videoLayerConfig);
        configsByLayout.put(R.layout.g6, videoLayerConfig);
        configsByName.put("interact_video_layer_top_toolbar", videoLayerConfig);
        configsByLayout.put(R.layout.i3, videoLayerConfig);
        configsByName.put("megatron_video_layer_bottom_seekbar", videoLayerConfig);
        configsByLayout.put(R.layout.i1, videoLayerConfig);
        configsByName.put("megatron_video_interact_layer_bottom_seekbar", videoLayerConfig);
        configsByLayout.put(R.layout.i4, videoLayerConfig);
        configsByName.put("megatron_video_layer_bottom_toolbar", videoLayerConfig);
        configsByLayout.put(R.layout.io, videoLayerConfig);
        configsByName.put("mid_video_bottom_video_info", videoLayerConfig);
        com.bytedance.nita.core.NitaManager.register(videoLayerConfig);
    }
}
