package com.bytedance.platform.godzilla;

import android.app.Application;
import android.os.Looper;
import android.os.MessageQueue;

import com.bytedance.platform.godzilla.common.AnalysisResultStore;
import com.bytedance.platform.godzilla.common.Logger;
import com.bytedance.platform.godzilla.common.UncaughtHandler;
import com.bytedance.platform.godzilla.plugin.PluginBase;
import com.bytedance.platform.godzilla.plugin.StartType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runs the app's protection and optimisation plugins. init gives every plugin the application;
 * start starts the IMMEDIATE ones at once and the others when the main thread is first idle.
 * Plugins that are UncaughtHandlers get each uncaught exception first: one that handles it keeps
 * the process alive, otherwise the previous handler gets it; each answer is recorded in
 * AnalysisResultStore.
 */
public final class Godzilla {
    private static final String TAG = "Godzilla";
    private static volatile Godzilla sInstance;
    private final Config config;
    private boolean started;

    private Godzilla(Config config) {
        this.config = config;
    }

    public static synchronized Godzilla init(Config config) {
        if (sInstance == null) {
            Godzilla godzilla = new Godzilla(config);
            for (PluginBase plugin : config.plugins) {
                plugin.init(config.application);
            }
            godzilla.installUncaughtHandler();
            sInstance = godzilla;
        }
        return sInstance;
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        final List<PluginBase> idle = new ArrayList<>();
        for (PluginBase plugin : config.plugins) {
            if (plugin.getStartType() == StartType.IMMEDIATE) {
                startPlugin(plugin);
            } else {
                idle.add(plugin);
            }
        }
        if (!idle.isEmpty()) {
            Looper.getMainLooper().getQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                @Override
                public boolean queueIdle() {
                    for (PluginBase plugin : idle) {
                        startPlugin(plugin);
                    }
                    return false;
                }
            });
        }
    }

    private static void startPlugin(PluginBase plugin) {
        try {
            plugin.start();
        } catch (Throwable t) {
            Logger.error(TAG, "start " + plugin.getName() + " failed: " + t);
        }
    }

    private void installUncaughtHandler() {
        final List<UncaughtHandler> handlers = new ArrayList<>();
        for (PluginBase plugin : config.plugins) {
            if (plugin instanceof UncaughtHandler) {
                handlers.add((UncaughtHandler) plugin);
            }
        }
        if (handlers.isEmpty()) {
            return;
        }
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                for (UncaughtHandler handler : handlers) {
                    boolean handled;
                    try {
                        handled = handler.handle(thread, throwable);
                    } catch (Throwable t) {
                        handled = false;
                    }
                    AnalysisResultStore.getInstance().addAnalysisResult(thread, throwable, handler, handled);
                    if (handled) {
                        return;
                    }
                }
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }

    /**
     * The application and the plugins, in the order they were added.
     */
    public static final class Config {
        final Application application;
        final List<PluginBase> plugins;

        Config(Application application, List<PluginBase> plugins) {
            this.application = application;
            this.plugins = Collections.unmodifiableList(new ArrayList<>(plugins));
        }
    }

    public static final class Builder {
        private final Application application;
        private final List<PluginBase> plugins = new ArrayList<>();

        public Builder(Application application) {
            this.application = application;
        }

        public Builder plugin(PluginBase plugin) {
            if (plugin != null) {
                plugins.add(plugin);
            }
            return this;
        }

        public Config build() {
            return new Config(application, plugins);
        }
    }
}
