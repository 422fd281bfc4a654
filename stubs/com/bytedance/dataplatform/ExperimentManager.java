// Stands in for the vendor A/B SDK's experiment manager. It fetches the server's experiment values
// once at init (through the host's INetworkService, GET url with the extra parameters), keeps them
// in memory, and answers getExperimentValue from them; an experiment the server did not send is
// split locally by its ClientDataSource, at a position in [0, 1) drawn once per layer and kept in
// the app's preferences, so a user stays in the same group (sticky or not). Reads with exposure report the vid through LayoutCarrier.
package com.bytedance.dataplatform;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.bytedance.dataplatform.client.ClientDataSource;
import com.bytedance.dataplatform.client.ExperimentGroup;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public final class ExperimentManager {
    private static final Map<String, String> extraParameters = new ConcurrentHashMap<>();
    private static final Map<String, Object> serverValues = new ConcurrentHashMap<>();
    private static final Map<String, String> serverVids = new ConcurrentHashMap<>();
    private static volatile SharedPreferences storage;
    private static volatile ISettings settings;
    private static volatile LayoutCarrier layoutCarrier;

    public static void init(Application application, final String url, boolean mainProcess, ISettings iSettings,
                            ISerializationService serialization, LayoutCarrier carrier, final INetworkService network) {
        storage = application.getSharedPreferences("dataplatform_experiment", Context.MODE_PRIVATE);
        settings = iSettings;
        layoutCarrier = carrier;
        if (!mainProcess || network == null) {
            return;
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                fetch(url, network);
            }
        }, "experiment-fetch");
        thread.setDaemon(true);
        thread.start();
    }

    static void fetch(String url, INetworkService network) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : extraParameters.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        String body = network.request(builder.build().toString());
        if (body == null) {
            return;
        }
        try {
            JSONObject data = new JSONObject(body).optJSONObject("data");
            if (data == null) {
                return;
            }
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject experiment = data.optJSONObject(key);
                if (experiment == null || !experiment.has("val")) {
                    continue;
                }
                serverValues.put(key, experiment.get("val"));
                serverVids.put(key, experiment.optString("vid", ""));
            }
        } catch (Exception ignored) {
        }
    }

    public static void addExtraParameter(Map<String, String> parameters) {
        if (parameters != null) {
            extraParameters.putAll(parameters);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getExperimentValue(String key, Class<T> clazz, Object defaultValue, boolean sticky, boolean enable,
                                           boolean exposure, ClientDataSource dataSource) {
        ISettings overrides = settings;
        if (overrides != null) {
            T override = overrides.getValue(key, clazz, null);
            if (override != null) {
                return override;
            }
        }
        if (!enable) {
            return convert(defaultValue, clazz);
        }
        Object server = serverValues.get(key);
        if (server != null) {
            T value = convert(server, clazz);
            if (value != null) {
                if (exposure) {
                    expose(serverVids.get(key));
                }
                return value;
            }
        }
        if (dataSource == null) {
            return convert(defaultValue, clazz);
        }
        ExperimentGroup<T> group = dataSource.groupAt(layerPosition(dataSource.layer));
        if (group == null) {
            return convert(defaultValue, clazz);
        }
        if (exposure) {
            expose(group.vid);
        }
        return group.value;
    }

    private static void expose(String vid) {
        LayoutCarrier carrier = layoutCarrier;
        if (carrier != null && vid != null && !vid.isEmpty()) {
            carrier.expose(vid);
        }
    }

    private static double layerPosition(String layer) {
        SharedPreferences sp = storage;
        String key = "layer_" + layer;
        if (sp == null) {
            return new Random().nextDouble();
        }
        synchronized (ExperimentManager.class) {
            if (!sp.contains(key)) {
                sp.edit().putFloat(key, new Random().nextFloat()).apply();
            }
            return sp.getFloat(key, 0f);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T convert(Object value, Class<T> clazz) {
        if (value == null || clazz.isInstance(value)) {
            return (T) value;
        }
        if (clazz == Integer.class && value instanceof Number) {
            return (T) Integer.valueOf(((Number) value).intValue());
        }
        if (clazz == Long.class && value instanceof Number) {
            return (T) Long.valueOf(((Number) value).longValue());
        }
        if (clazz == Boolean.class && value instanceof Number) {
            return (T) Boolean.valueOf(((Number) value).intValue() > 0);
        }
        if (clazz == String.class) {
            return (T) value.toString();
        }
        return null;
    }
}
