/*
 * A setting that reports whether it is enabled and takes a fragment as its listener.
 */
package com.alvabex.landscape.profile.specific.userhome.setting;

public interface SettingController {
    boolean isEnabled();

    void setListener(BaseSettingFragment baseSettingFragment);
}
