/*
 * Tab keys as two index-aligned arrays: a tab's config key and its image base name share one
 * index.
 */
package com.alvabex.base.utils.skin;

public class TabSkinKeys {
    public static final String[] iconNames = {"tab_home", "tab_little_video", "tab_follow", "tab_mine", "tab_lvideo", "tab_live", "tab_channel", "tab_publish", "", "tab_message"};
    public static final String[] configKeys = {"video", "hotsoon_video", "follow", "mine", "long_video", "xigua_live", "channel", "publish", "", "message"};
}
