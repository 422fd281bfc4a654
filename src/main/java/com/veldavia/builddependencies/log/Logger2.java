/*
 * Logging helpers with info, error, warn and debug signatures whose bodies are empty, so every
 * call returns without output.
 */
package com.veldavia.builddependencies.log;

public final class Logger2 {

    public static void info(String format, String mode) {
    }

    public static void error(String tag, String msg, Throwable exception) {
    }


    public static void warn(String tag, String msg) {
    }

    public static void debug(String name, String test) {
    }
}
