/*
 * Holds one process-wide Gson, created eagerly when the class loads. That Gson has a
 * BooleanTypeAdapter registered for both boxed and primitive booleans, so every caller of getGson
 * shares the same boolean handling. A non-null fixer result can replace the Gson at build time or
 * on each getGson call.
 */
package com.bytedance.geckox.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * Gson Provider
 */
public class GsonProvider {
    private static volatile IFixer __fixer_ly06__;

    /**
     * Creating this at class initialisation runs buildGson once, so the fixer is consulted for
     * building only at that moment.
     */
    private static GsonProvider instance = new GsonProvider();
    private Gson gson;

    private GsonProvider() {
        gson = buildGson();
    }

    public static GsonProvider getInstance() {
        return instance;
    }

    private static Gson buildGson() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            // The method is static, so null is passed as the instance.
            FixerResult fixerResult = fixer.fix("buildGson", "()Lcom/google/gson/Gson;", null, new Object[0]);
            if (fixerResult != null) {
                return (Gson) fixerResult.value;
            }
        }

        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Boolean.class, new BooleanTypeAdapter());
        // Gson treats Boolean.class and the primitive type as distinct, so the adapter must be
        // registered for both to cover boolean fields and Boolean fields.
        builder.registerTypeAdapter(Boolean.TYPE, new BooleanTypeAdapter());
        return builder.create();
    }

    public Gson getGson() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            // The fixer is asked under the name "gson", not "getGson".
            FixerResult fixerResult = fixer.fix("gson", "()Lcom/google/gson/Gson;", this, new Object[0]);
            if (fixerResult != null) {
                return (Gson) fixerResult.value;
            }
        }
        return gson;
    }

}
