package com.tt.android.qualitystat.config;

/**
 * The settings in force, and the switches they give: a statistic runs when the SDK is enabled
 * and that statistic is on.
 */
public class ConfigHolder {
    public static final ConfigHolder instance = new ConfigHolder();
    public static volatile StatConfig config = StatConfig.createDefault();

    public static StatConfig getConfig() {
        return config;
    }

    public static void setConfig(StatConfig statConfig) {
        if (statConfig != null) {
            config = statConfig;
        }
    }

    public static void reset() {
        config = StatConfig.createDefault();
    }

    public StatConfig config() {
        return config;
    }

    public static boolean isUserPerceptibleTime() {
        return config.getEnabled() && config.getTimingStatEnabled();
    }

    public static boolean isUserPerceptibleError() {
        return config.getEnabled() && config.getErrorStatEnabled();
    }

    public static boolean isReportEnabled() {
        return isUserPerceptibleTime();
    }

    public static boolean isErrorReportEnabled() {
        return isUserPerceptibleError();
    }
}
