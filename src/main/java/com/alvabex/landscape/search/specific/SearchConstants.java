/*
 * Exposes the fixed "arguments" key string through a static getter.
 */
package com.alvabex.landscape.search.specific;

public final class SearchConstants {
    private static final String ARGUMENTS_KEY = "arguments";

    public static final String getArgumentsKey() {
        return ARGUMENTS_KEY;
    }
}
