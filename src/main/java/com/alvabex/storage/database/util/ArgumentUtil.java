package com.alvabex.storage.database.util;

/**
 * Builds the selection arguments of a query.
 */
public class ArgumentUtil {
    public static String[] get(String... args) {
        return args;
    }
}
