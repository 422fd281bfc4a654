/*
 * Provides fixed build metadata through DeviceInfo: version codes and names, an update version
 * code, three feature flags that are all off, a branch name, a commit id and an app id. Each
 * getter first asks the static __fixer_ly06__ hook and returns the hook's value when it gives a
 * non-null FixerResult; otherwise it returns a literal. ArticleApplication's constructor installs
 * an instance with GlobalContext.setBuildConfig before anything else runs. Several literals are
 * repeated by hand in ArticleApplication: 11200, 112, "1.1.2" and 265136. A change here must be
 * copied there, or the request parameters and the reported build info will disagree.
 */
package com.ss.android.article.video;

import com.alvabex.utility.DeviceInfo;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

class AppBuildConfig implements DeviceInfo {
    /**
     * Shared by every getter in this class. While it is null, all getters return their literals.
     */
    private static volatile IFixer __fixer_ly06__;

    @Override // com.alvabex.utility.DeviceInfo
    public int getVersionCode() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getVersionCode", "()I", this, new Object[0]);
            if (fix != null) {
                // The hook's value is unboxed from an Integer. Any other type throws
                // ClassCastException, and a null value throws NullPointerException.
                return ((Integer) fix.value).intValue();
            }
        }
        // Same literal as getSsVersionCode and as the version_code request parameter in
        // ArticleApplication.
        return 112;
    }

    @Override // com.alvabex.utility.DeviceInfo
    public String getVersionName() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getVersionName", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // Same string as getSsVersionName and the version_name request parameter.
        return "1.1.2";
    }

    @Override // com.alvabex.utility.DeviceInfo
    public int getSsVersionCode() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getSsVersionCode", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // Kept equal to getVersionCode; the two are separate literals, not derived from each
        // other.
        return 112;
    }

    @Override // com.alvabex.utility.DeviceInfo
    public String getSsVersionName() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getSsVersionName", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // Kept equal to getVersionName.
        return "1.1.2";
    }

    @Override // com.alvabex.utility.DeviceInfo
    public int getSsUpdateVersionCode() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getSsUpdateVersionCode", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // Equals 112 × 100 = 11200. It is the same number ArticleApplication passes to
        // PatchManager and sends as update_version_code.
        return 11200;
    }

    @Override // com.alvabex.utility.DeviceInfo
    public boolean isDebug() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isDebug", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // A release configuration: debug reporting is off unless the hook says otherwise.
        return false;
    }

    @Override // com.alvabex.utility.DeviceInfo
    public boolean bytest() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("bytest", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Off by default; only the hook can turn it on.
        return false;
    }

    @Override // com.alvabex.utility.DeviceInfo
    public boolean boeEnabled() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("boeEnabled", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Off by default; only the hook can turn it on.
        return false;
    }

    @Override // com.alvabex.utility.DeviceInfo
    public boolean testCoverageEnabled() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("testCoverageEnabled", "()Z", this, new Object[0]);
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Off by default; only the hook can turn it on.
        return false;
    }

    @Override // com.alvabex.utility.DeviceInfo
    public String getGitBranchName() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getGitBranchName", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // Fixed branch label that matches version 112.
        return "release/112";
    }

    @Override // com.alvabex.utility.DeviceInfo
    public String getGitCommitId() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getGitCommitId", "()Ljava/lang/String;", this, new Object[0]);
            if (fix != null) {
                return (String) fix.value;
            }
        }
        // Fixed commit hash, returned exactly as written.
        return "a2e9902702f5ff951b4a5d31eb625271ca052a96";
    }

    @Override // com.alvabex.utility.DeviceInfo
    public int getAppId() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("getAppId", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        // Same id that ArticleApplication passes to BaseApplication's constructor and sends as the
        // aid request parameter.
        return 265136;
    }
}
