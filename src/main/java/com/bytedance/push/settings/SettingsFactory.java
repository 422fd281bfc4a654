package com.bytedance.push.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.push.settings.annotation.Settings;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The push settings stores: an interface marked @Settings(storageKey) is answered from the
 * SharedPreferences of that name. A getter isX()/getX() reads the key "x" in snake case (false, 0
 * or null while unset), a setter setX(value) writes it.
 */
public final class SettingsFactory {
    private static final Map<Class<?>, Object> STORES = new ConcurrentHashMap<>();

    private SettingsFactory() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, Class<T> cls) {
        Object store = STORES.get(cls);
        if (store == null) {
            Settings settings = cls.getAnnotation(Settings.class);
            if (settings == null) {
                throw new IllegalArgumentException(cls.getName() + " is not a @Settings store");
            }
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            int mode = settings.supportMultiProcess() ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE;
            final SharedPreferences prefs = app.getSharedPreferences(settings.storageKey(), mode);
            store = Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[]{cls}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) {
                    return SettingsFactory.invoke(prefs, method, args);
                }
            });
            STORES.put(cls, store);
        }
        return (T) store;
    }

    static String key(String name) {
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (Character.isUpperCase(c)) {
                if (key.length() > 0) {
                    key.append('_');
                }
                key.append(Character.toLowerCase(c));
            } else {
                key.append(c);
            }
        }
        return key.toString();
    }

    static Object invoke(SharedPreferences prefs, Method method, Object[] args) {
        String name = method.getName();
        Class<?> type = method.getReturnType();
        if (method.getDeclaringClass() == Object.class) {
            return "toString".equals(name) ? "Settings(" + prefs + ")" : null;
        }
        if (name.startsWith("set") && args != null && args.length == 1) {
            String key = key(name.substring(3));
            Object value = args[0];
            SharedPreferences.Editor editor = prefs.edit();
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value == null) {
                editor.remove(key);
            } else {
                editor.putString(key, String.valueOf(value));
            }
            editor.apply();
            return null;
        }
        String key = key(name.startsWith("is") ? name.substring(2) : name.startsWith("get") ? name.substring(3) : name);
        if (type == boolean.class) {
            return prefs.getBoolean(key, false);
        } else if (type == int.class) {
            return prefs.getInt(key, 0);
        } else if (type == long.class) {
            return prefs.getLong(key, 0L);
        } else if (type == float.class) {
            return prefs.getFloat(key, 0f);
        } else if (type == String.class) {
            return prefs.getString(key, null);
        }
        return null;
    }
}
