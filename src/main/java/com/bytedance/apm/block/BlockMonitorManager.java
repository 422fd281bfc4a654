/*
 * Lazily created singleton that subscribes itself to configuration callbacks when it is
 * constructed. When configuration is ready it starts the collector, and each refresh parses the
 * block monitor mode from the JSON and passes it to the collector. The parsed mode is also kept in
 * a field.
 */
package com.bytedance.apm.block;

import com.bytedance.apm.monitor.BlockMonitorRegistry;
import com.bytedance.apm.util.JsonUtils;
import com.bytedance.monitor.collector.ApmCollector;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.services.slardar.config.IConfigListener;
import com.bytedance.services.slardar.config.IConfigManager;

import org.json.JSONObject;

public class BlockMonitorManager implements IConfigListener {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile BlockMonitorManager instance = null;
    private int mode = 0;

    private BlockMonitorManager() {
        // Registration happens in the constructor, so the first getInstance call subscribes this
        // object to config changes.
        ServiceManager.getService(IConfigManager.class).registerConfigListener(this);
    }

    public static BlockMonitorManager getInstance() {
        if (instance == null) {
            synchronized (BlockMonitorManager.class) {
                if (instance == null) {
                    instance = new BlockMonitorManager();
                }
            }
        }
        return instance;
    }

    public void registerListener() {
        BlockMonitorRegistry.register(new BlockMonitorRegistry.BlockMonitorListener() {

        });
    }

    @Override
    public void onReady() {
        ApmCollector.getInstance().start();
    }

    @Override
    public void onRefresh(JSONObject jsonObject, boolean fromCache) {
        this.mode = parseMode(jsonObject);
        ApmCollector.getInstance().updateBlockMode(this.mode);
    }

    // Maps the configured block_monitor_mode (11, 101, 1001) to the collector's mode; anything else is 1
    public static int parseMode(JSONObject jsonObject) {
        int blockMode = JsonUtils.optInt(jsonObject, "performance_modules", "smooth", "block_monitor_mode");
        // For example, 11 gives 2, 101 gives 3 and 1001 gives 0.
        if (blockMode != 11) {
            if (blockMode != 101) {
                if (blockMode != 1001) {
                    return 1;
                }
                return 0;
            }
            return 3;
        }
        return 2;
    }
}
