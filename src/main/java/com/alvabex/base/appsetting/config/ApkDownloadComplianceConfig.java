/*
 * Declares the APK download compliance settings group: an int mode switch, a boolean whitelist
 * toggle, and a nested rules group holding four string-set lists for equals, startsWith, regex and
 * path matching. The rule items are attached to the nested group while fields initialise. The
 * constructor then attaches the switch, the toggle and the nested group to this top-level group.
 */
package com.alvabex.base.appsetting.config;

import com.alvabex.storage.sp.item.BooleanItem;
import com.alvabex.storage.sp.item.IntItem;
import com.alvabex.storage.sp.item.ItemGroup;
import com.alvabex.storage.sp.item.StringSetItem;
import com.alvabex.storage.sp.util.SettingsDesc;
import com.alvabex.storage.sp.util.SettingsScope;

/**
 * 下载合规
 */
public final class ApkDownloadComplianceConfig extends ItemGroup {

    /**
     * @功能：下载合规功能开关
     */
    @SettingsDesc("下载合规功能选项 0：默认；1：都不拦截；2：都拦截")
    @SettingsScope(business = "基础能力")
    private final IntItem apkDownloadComplianceSwitch = new IntItem("apk_download_compliance_switch", 0, true, 0X2B);


    /**
     * @功能：下载合规白名单功能开关
     */
    @SettingsDesc("下载合规白名单功能，是否启用")
    @SettingsScope(business = "基础能力")
    private final BooleanItem apkDownloadComplianceWhitelistEnable = new BooleanItem("apk_download_compliance_whitelist_enable", true, true, 0X2B);


    /**
     * @功能：下载合规白名单规则
     */
    private final ItemGroup apkDownloadComplianceRules = new ItemGroup("apk_download_compliance_rules");

    /**
     * Field initialisers run in text order, so apkDownloadComplianceRules must stay declared above
     * these rule items, or addSubItem would be called on null. Every rule set defaults to null,
     * not an empty set.
     */
    @SettingsDesc("下载合规白名单功能，equals 匹配项")
    @SettingsScope(business = "基础能力")
    private final StringSetItem equalsRules = apkDownloadComplianceRules.addSubItem(new StringSetItem("equals_rules", null, true, 0X2B));

    @SettingsDesc("下载合规白名单功能，startsWith 匹配项")
    @SettingsScope(business = "基础能力")
    private final StringSetItem startWithRules = apkDownloadComplianceRules.addSubItem(new StringSetItem("start_with_rules", null, true, 0X2B));

    @SettingsDesc("下载合规白名单功能，regex 匹配项")
    @SettingsScope(business = "基础能力")
    private final StringSetItem regexRules = apkDownloadComplianceRules.addSubItem(new StringSetItem("regex_rules", null, true, 0X2B));

    @SettingsDesc("下载合规白名单功能，path 匹配项")
    @SettingsScope(business = "基础能力")
    private final StringSetItem pathRules = apkDownloadComplianceRules.addSubItem(new StringSetItem("path_rules", null, true, 0X2B));


    /**
     * Java runs the field initialisers after super returns and before the rest of this body, so
     * every field is already built when addSubItem is called below.
     */
    public ApkDownloadComplianceConfig() {
        super("xigua_apk_download_compliance_settings");

        addSubItem(this.apkDownloadComplianceSwitch);
        addSubItem(this.apkDownloadComplianceWhitelistEnable);
        // The four rule sets join this group only through the nested group; a new rule set belongs
        // on apkDownloadComplianceRules, not here.
        addSubItem(this.apkDownloadComplianceRules);
    }

}
