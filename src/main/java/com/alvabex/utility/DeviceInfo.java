package com.alvabex.utility;

/**
 * The app's build values, handed to GlobalContext at start (AppBuildConfig). The defaults give
 * the same values under the names callers read them by.
 */
public interface DeviceInfo {
    boolean isDebug();

    int getVersionCode();

    String getVersionName();

    int getSsVersionCode();

    String getSsVersionName();

    int getSsUpdateVersionCode();

    boolean bytest();

    boolean boeEnabled();

    boolean testCoverageEnabled();

    String getGitBranchName();

    String getGitCommitId();

    int getAppId();

    default int getAid() {
        return getAppId();
    }

    default int getBuildCode() {
        return getAppId();
    }

    default String getVersion() {
        return getVersionName();
    }

    default int getUpdateVersionCode() {
        return getSsUpdateVersionCode();
    }

    default int getManifestVersionCode() {
        return getSsVersionCode();
    }

    default String getManifestVersion() {
        return getSsVersionName();
    }

    /**
     * The version patches are built against: the update version code.
     */
    default int getPatchConfig() {
        return getSsUpdateVersionCode();
    }

    default boolean isBoeBuild() {
        return boeEnabled();
    }

    default boolean isByTestEnabled() {
        return bytest();
    }

    default boolean isCoverageEnabled() {
        return testCoverageEnabled();
    }

    /**
     * Launch monitoring by APM is a build option this build does not set.
     */
    default boolean isApmLaunchMonitorEnabled() {
        return false;
    }

    default String getBranch() {
        return getGitBranchName();
    }

    default String getCommit() {
        return getGitCommitId();
    }
}
