package com.alvabex.utility;

import com.google.gson.Gson;

/**
 * The app's one shared Gson.
 */
public class GsonManager {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
